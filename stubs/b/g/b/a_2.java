package b.g.b;

import android.app.Activity;

/** Stand-in for AndroidX core's minified ActivityCompat: the permission request. */
public class a_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        // No pre-API-23 fallback, unlike ActivityCompat.
        activity.requestPermissions(permissions, requestCode);
    }
}
