package com.image.video.gif.maker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.madgag.gif.fmsware.AnimatedGifEncoder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Pictures and GIFs on the test device's storage, and sharing one as Android 7.1 would. */
public class TestFiles {

    /** Writes a solid-colour JPEG of that size to the file. */
    public static String jpeg(File file, int width, int height, int color) throws IOException {
        // Creates any missing folders, so callers can pass nested paths.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** Adds a picture to the media store as a camera or download would, and returns its URI. */
    public static Uri mediaStorePicture(String name) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/");
        // The row is inserted first, and the JPEG is then written at the DATA path the store
        // assigned, so the URI points to real bytes.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        jpeg(new File(pathOf(uri)), 8, 8, 0xff00ff00);
        return uri;
    }

    /**
     * Expects the URI to name an existing row; a null or empty cursor throws.
     */
    public static String pathOf(Uri mediaStoreUri) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(mediaStoreUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /** Writes a one-frame GIF to the file. */
    public static String gif(File file) {
        file.getParentFile().mkdirs();
        // Uses the library's encoder rather than GifEncoder, so the preview and list tests don't
        // depend on the app's writer.
        AnimatedGifEncoder encoder = new AnimatedGifEncoder();
        encoder.start(file.getAbsolutePath());
        encoder.addFrame(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB));
        encoder.finish();
        return file.getAbsolutePath();
    }

    /** Taps the share control with SDK_INT at Android 7.1 (API 25) and returns the shared stream. */
    public static Uri shareOnAndroid7(Activity activity, View share) {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static final, so it is set by reflection; the finally restores it even if the
        // click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            share.performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The started intent is the chooser, and the shared URI sits on the send intent inside it.
        return shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                .getParcelableExtra(Intent.EXTRA_STREAM);
    }
}
