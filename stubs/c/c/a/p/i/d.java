package c.c.a.p.i;

/** Stand-in for the image-loading library's transition type. */
public interface d {
}
