package c.c.a;

/** Stand-in for the image-loading library's transition options; only holds the transition. */
public class i {
    public c.c.a.p.i.a_2 c_4;
}
