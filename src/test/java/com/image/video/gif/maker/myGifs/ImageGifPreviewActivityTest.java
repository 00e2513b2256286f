/*
 * Opens ImageGifPreviewActivity in its two ways: as a just-made GIF, with intent_code 1 and the
 * path in image_gif_uri, and as a listed GIF, with the path in priview_intent. The checks cover
 * pausing and resuming playback, the native ad with its AdChoices view, sharing through the
 * FileProvider, closing, and the delete dialog.
 */
package com.image.video.gif.maker.myGifs;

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
import android.view.ViewGroup;

import com.facebook.ads.AdOptionsView;
import com.image.video.gif.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageGifPreviewActivityTest {

    @Test
    public void madeGifPlaysPausesSharesAndCloses() {
        String path = gif(new File(Environment.getExternalStorageDirectory(), "DCIM/TESTFOLDER/made.gif"));
        Intent intent = new Intent().putExtra("intent_code", 1).putExtra("image_gif_uri", path);
        ImageGifPreviewActivity activity = Robolectric.buildActivity(ImageGifPreviewActivity.class, intent).setup().get();

        // Keeping the first drawable shows that taps pause and restart one animation instead of
        // loading a new one.
        Animatable gifDrawable = (Animatable) activity.fullImageView.getDrawable();
        assertTrue(gifDrawable.isRunning());
        activity.fullImageView.performClick();
        assertFalse(gifDrawable.isRunning());
        activity.fullImageView.performClick();
        assertTrue(gifDrawable.isRunning());

        ViewGroup adLayout = activity.findViewById(R.id.fb_nativeAd_id);
        // Both ad checks run right after setup, so the native ad's layout and AdChoices view must
        // be built during launch.
        assertEquals(1, adLayout.getChildCount());
        assertTrue(((ViewGroup) activity.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);

        activity.shareImage.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share tap starts a chooser; the stream is read from the send intent it wraps, and
        // must be a content URI of the app's file provider ending with the GIF's path.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.image.video.gif.maker.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(path));

        activity.crossImage.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOnAndroid7SendsAContentUri() {
        String path = gif(new File(Environment.getExternalStorageDirectory(), "saved.gif"));
        // Only priview_intent is set here, so the activity is on its listed-GIF path, with no
        // intent_code.
        Intent intent = new Intent().putExtra("priview_intent", path);
        ImageGifPreviewActivity activity = Robolectric.buildActivity(ImageGifPreviewActivity.class, intent).setup().get();
        assertEquals("content", shareOnAndroid7(activity, activity.shareImage).getScheme());
    }

    @Test
    public void listedGifIsKeptOnCancelAndDeletedOnDelete() {
        File file = new File(gif(new File(Environment.getExternalStorageDirectory(), "saved.gif")));
        Intent intent = new Intent().putExtra("priview_intent", file.getAbsolutePath());
        ImageGifPreviewActivity activity = Robolectric.buildActivity(ImageGifPreviewActivity.class, intent).setup().get();
        // The listed path must still give an animated drawable, not a still image.
        assertTrue(activity.fullImageView.getDrawable() instanceof Animatable);

        activity.deleteImage.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The delete tap shows the dialog; cancel closes it and leaves the file, and the second
        // tap opens a new one that is looked up afresh.
        assertTrue(dialog.isShowing());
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
