package c.c.a.l.w.e;

/** Stand-in for the image-loading library's drawable transition options. */
public class c_2 extends c.c.a.i {
}
