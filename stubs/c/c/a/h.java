package c.c.a;

import android.content.Context;

/** Stand-in for the image-loading library's request manager: starts picture and GIF requests. */
public class h {
    /** The options of a GIF request. */
    public static final c.c.a.p.a_2 o = new c.c.a.p.a_2();
    private final Context context;

    public h(Context context) {
        this.context = context;
    }

    /** A request for a picture: a file path, or a file: or content: URI string. */
    public g k(String model) {
        return new g(context).w(model);
    }

    /** A request decoded as the given resource class (the GIF drawable). */
    public g i(Class<?> resourceClass) {
        // resourceClass is ignored; Glide decodes as that class.
        return new g(context);
    }
}
