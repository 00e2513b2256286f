/*
 * Checks under Robolectric that the package manager resolves the app's launcher intent to the
 * menu, then builds that menu from the same intent and taps both buttons, reading each started
 * intent back from the activity's shadow.
 */
package com.image.video.gif.maker.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.image.video.gif.maker.R;
import com.image.video.gif.maker.myGifs.SavedGifActivity;
import com.image.video.gif.maker.selectImages.ImagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void launcherStartsMenuWhoseButtonsOpenPickerAndSavedGifs() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = packageManager.getLaunchIntentForPackage("com.image.video.gif.maker");
        assertEquals(MenuActivity.class.getName(), packageManager.resolveActivity(launch, 0).activityInfo.name);

        // setup runs create, start and resume, so the listeners set in onCreate exist before the
        // clicks.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
        menu.findViewById(R.id.makeGifButton).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // second click's intent.
        assertEquals(ImagesActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.savedGifsButton).performClick();
        assertEquals(SavedGifActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
