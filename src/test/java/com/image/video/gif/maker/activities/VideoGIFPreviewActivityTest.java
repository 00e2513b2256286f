/*
 * Opens VideoGIFPreviewActivity under Robolectric on a one-frame GIF written to external storage,
 * handing its absolute path as the gif_uri extra. The tests tap the image to pause and resume it,
 * share it as a FileProvider content URI on the current SDK and with SDK_INT at 25, close the
 * screen, and try the delete dialog's cancel and delete buttons in turn.
 */
package com.image.video.gif.maker.activities;

import static com.image.video.gif.maker.TestFiles.gif;
import static com.image.video.gif.maker.TestFiles.shareOnAndroid7;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Environment;

import com.image.video.gif.maker.R;
import com.image.video.gif.maker.myGifs.SavedGifActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoGIFPreviewActivityTest {

    /**
     * setup takes the activity through create, start and resume, so the GIF view is filled before
     * a test reads it.
     */
    private VideoGIFPreviewActivity open(File file) {
        return Robolectric.buildActivity(VideoGIFPreviewActivity.class,
                new Intent().putExtra("gif_uri", file.getAbsolutePath())).setup().get();
    }

    @Test
    public void gifPlaysPausesSharesAndCloses() {
        File file = new File(gif(new File(Environment.getExternalStorageDirectory(), "video.gif")));
        VideoGIFPreviewActivity activity = open(file);

        // The drawable is read once and kept, so the checks below show that taps stop and restart
        // this same animation rather than replacing it.
        Animatable gifDrawable = (Animatable) activity.fullImagePreview.getDrawable();
        assertTrue(gifDrawable.isRunning());
        activity.fullImagePreview.performClick();
        assertFalse(gifDrawable.isRunning());
        activity.fullImagePreview.performClick();
        assertTrue(gifDrawable.isRunning());

        activity.shareImage.performClick();
        // Sharing starts a chooser, and the GIF's URI sits in the wrapped send intent's
        // EXTRA_STREAM.
        Uri stream = shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                .getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.image.video.gif.maker.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(file.getAbsolutePath()));

        activity.crossImage.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOnAndroid7SendsAContentUri() {
        File file = new File(gif(new File(Environment.getExternalStorageDirectory(), "video.gif")));
        VideoGIFPreviewActivity activity = open(file);
        // Same share tap, but done with SDK_INT pinned at 25, where the URI must still use the
        // content scheme.
        assertEquals("content", shareOnAndroid7(activity, activity.shareImage).getScheme());
    }

    @Test
    public void gifIsKeptOnCancelAndDeletedOnDelete() {
        File file = new File(gif(new File(Environment.getExternalStorageDirectory(), "video.gif")));
        VideoGIFPreviewActivity activity = open(file);

        activity.deleteImage.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel must close the dialog and keep the file; the next tap opens a new dialog, so the
        // latest one is looked up again.
        dialog.findViewById(R.id.nobtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(file.exists());

        activity.deleteImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deletbtn).performClick();
        assertFalse(file.exists());
        assertEquals("GIF deleted successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(SavedGifActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
