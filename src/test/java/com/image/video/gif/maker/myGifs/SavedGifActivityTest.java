/*
 * Fills external storage with GIFs at the top, in a nested folder and under a dot-folder, then
 * launches SavedGifActivity. It checks the storage request and its replayed result, the two-column
 * grid of found GIFs, the banner, opening a tapped GIF, and back; a second test covers empty
 * storage.
 */
package com.image.video.gif.maker.myGifs;

import static com.image.video.gif.maker.TestFiles.gif;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.facebook.ads.AdView;
import com.image.video.gif.maker.R;
import com.image.video.gif.maker.activities.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SavedGifActivityTest {

    @Test
    public void asksForStorageThenListsGifsInTwoColumnsAndOpensTheTappedOne() {
        File root = Environment.getExternalStorageDirectory();
        String top = gif(new File(root, "top.gif"));
        String nested = gif(new File(root, "DCIM/TESTFOLDER/nested.gif"));
        // The dot-folder GIF must be left out: only the top and nested paths appear below.
        gif(new File(root, ".hidden/skipped.gif"));

        SavedGifActivity activity = Robolectric.buildActivity(SavedGifActivity.class).setup().get();
        // Launch asks for storage with request code 220; the test grants it on the shadow
        // application and replays the result by hand, since Robolectric shows no prompt.
        assertEquals(220, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        activity.onRequestPermissionsResult(220, permissions, new int[]{PackageManager.PERMISSION_GRANTED});

        GridLayout grid = activity.findViewById(R.id.savedGifrecyclerVeiw);
        assertEquals(2, grid.getColumnCount());
        assertEquals(2, grid.getChildCount());
        // Compared as sets because the order of gifPaths is not fixed by this test.
        assertEquals(new HashSet<>(activity.gifPaths), Set.of(top, nested));
        assertEquals(View.GONE, activity.findViewById(R.id.emptytxt).getVisibility());
        assertTrue(((ViewGroup) activity.findViewById(R.id.fb_banner_container)).getChildAt(0) instanceof AdView);

        grid.getChildAt(1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGifPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The second cell opens the preview with gifPaths entry 1 as priview_intent, so cells
        // follow gifPaths order.
        assertEquals(activity.gifPaths.get(1), preview.getStringExtra("priview_intent"));

        activity.onBackPressed();
        // Back starts the menu and finishes the list instead of just leaving it.
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheEmptyTextWithoutGifs() {
        // Permission is granted before setup and no result is replayed, so the activity must list
        // straight away; fresh storage holds no GIFs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SavedGifActivity activity = Robolectric.buildActivity(SavedGifActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptytxt).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.savedGifrecyclerVeiw)).getChildCount());
    }
}
