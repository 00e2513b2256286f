package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the image-loading library's request builder: decodes the picture with BitmapFactory
 * on the calling thread and shows it, or hands a GIF drawable to a target.
 */
public class g extends c.c.a.p.a_2 {
    /** Transition options and their flag; kept, not played. */
    public i G;
    public boolean J;
    private final Context context;
    private String model;

    public g(Context context) {
        this.context = context;
    }

    /** Applies the options and returns this request. */
    public g a(c.c.a.p.a_2 options) {
        if (options.centerCrop) centerCrop = true;
        if (options.placeholder != 0) placeholder = options.placeholder;
        return this;
    }

    /** Sets the picture's path or URI string. */
    public g w(String model) {
        this.model = model;
        return this;
    }

    /** Decodes the picture into the view, or shows the placeholder when nothing decodes. */
    public void v(ImageView view) {
        Bitmap bitmap = decode();
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (bitmap != null) view.setImageBitmap(bitmap);
        else if (placeholder != 0) view.setImageResource(placeholder);
    }

    /** Loads the GIF and hands its drawable to the target; nothing reaches it when nothing decodes. */
    public void t(c.c.a.p.h.g target) {
        Bitmap bitmap = decode();
        if (bitmap != null) target.c(new c.c.a.l.w.g.c_2(context.getResources(), bitmap), null);
    }

    private Bitmap decode() {
        if (model == null) return null;
        Uri uri = Uri.parse(model);
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getScheme() == null ? model : uri.getPath());
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
