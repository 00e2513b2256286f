package b.b.c;

import android.app.Activity;

/** Stand-in for AppCompat's minified AppCompatActivity: a plain Activity, nothing added. */
public class i extends Activity {
}
