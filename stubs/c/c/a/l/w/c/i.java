package c.c.a.l.w.c;

/** Stand-in for the image-loading library's centre-crop transformation. */
public class i {
}
