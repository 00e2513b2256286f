package c.c.a.p.h;

/** Stand-in for the image-loading library's target base: receives the loaded resource. */
public abstract class g {
    public abstract void c(Object resource, c.c.a.p.i.d transition);
}
