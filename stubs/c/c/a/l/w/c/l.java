package c.c.a.l.w.c;

/** Stand-in for the image-loading library's downsample strategy; c_4 is the centre-outside one. */
public class l {
    public static final l c_4 = new l();
}
