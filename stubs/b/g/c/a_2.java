package b.g.c;

import android.content.Context;
import android.os.Process;

/** Stand-in for AndroidX core's minified ContextCompat: the permission check. */
public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
