package c.c.a.p;

/** Stand-in for the image-loading library's base request options: placeholder and centre crop. */
public class a_2 {
    public int placeholder;
    public boolean centerCrop;

    /** Sets the placeholder resource. */
    public a_2 h(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    /** Asks for a centre crop. */
    public a_2 o(c.c.a.l.w.c.l strategy, c.c.a.l.w.c.i transformation) {
        centerCrop = true;
        return this;
    }
}
