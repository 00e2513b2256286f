package c.c.a.p.i;

/** Stand-in for the image-loading library's cross-fade factory; its settings are only kept. */
public class a_2 {
    public final int duration;
    public final boolean crossFade;

    public a_2(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }
}
