package c.c.a.l.w.g;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

/** Stand-in for the image-loading library's GIF drawable: shows the first frame, keeps its play state. */
public class c_2 extends BitmapDrawable implements Animatable {
    private boolean running;

    public c_2(Resources resources, Bitmap firstFrame) {
        super(resources, firstFrame);
    }

    @Override
    public void start() {
        // Only records the flag; Glide animates the frames.
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
