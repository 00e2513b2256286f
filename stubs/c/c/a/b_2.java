package c.c.a;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the image-loading library's entry point (minified Glide): gives a request manager. */
public class b_2 {
    public static h d(Context context) {
        return new h(context);
    }

    public static h e(Activity activity) {
        return new h(activity);
    }
}
