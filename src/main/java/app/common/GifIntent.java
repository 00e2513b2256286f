package app.common;

/**
 * The intent code shared between the picker, the conversion and the preview: 1 means the preview
 * opens a GIF that was just made.
 */
public class GifIntent {
    /**
     * Static, so one value is shared by the whole process, and it is back to 0 whenever the
     * process restarts.
     */
    public static int intentCode;
}
