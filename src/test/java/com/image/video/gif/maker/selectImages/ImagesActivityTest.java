/*
 * Drives ImagesActivity under Robolectric against pictures that TestFiles registers with the media
 * store. It then reads the activity's views and its items and selectedPaths fields to check
 * selection behaviour. The grid in recycler_view holds a Camera tile at child 0 and a Folder tile
 * at child 1, then one checkable picture cell per picture from child 2 on, so the helpers address
 * cells by child position. Camera and folder actions are answered by feeding results back through
 * the shadow activity. The Done button and strip taps are checked through the intents the activity
 * starts. Pictures are registered before open(), because the tests read the grid right after
 * setup.
 */
package com.image.video.gif.maker.selectImages;

import static com.image.video.gif.maker.TestFiles.mediaStorePicture;
import static com.image.video.gif.maker.TestFiles.pathOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.image.video.gif.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImagesActivityTest {

    /**
     * setup() runs the activity through create, start and resume, so the grid exists before any
     * cell is read.
     */
    private ImagesActivity open() {
        return Robolectric.buildActivity(ImagesActivity.class).setup().get();
    }

    /**
     * Index 0 is the Camera tile and 1 the Folder tile, with pictures after them; a position
     * matches the same index in activity.items.
     */
    private static View cell(ImagesActivity activity, int position) {
        return ((ViewGroup) activity.findViewById(R.id.recycler_view)).getChildAt(position);
    }

    private static boolean checked(ImagesActivity activity, int position) {
        return ((CheckBox) cell(activity, position).findViewById(R.id.circle)).isChecked();
    }

    /**
     * countertxt shows the number of selected pictures as text, so the tests compare strings such
     * as "0".
     */
    private static String counter(ImagesActivity activity) {
        return ((TextView) activity.findViewById(R.id.countertxt)).getText().toString();
    }

    @Test
    public void opensWithCameraAndFolderTilesThenOneCheckableCellPerPicture() throws Exception {
        mediaStorePicture("a.jpg");
        mediaStorePicture("b.jpg");
        ImagesActivity activity = open();

        // Two tiles plus two pictures give four children.
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.recycler_view)).getChildCount());
        // The grid's column count is the layout manager's span, four per row.
        assertEquals(4, ((android.widget.GridLayout) activity.findViewById(R.id.recycler_view)).getColumnCount());
        int[] icons = {R.drawable.ic_camera_white_30dp, R.drawable.ic_folder_white_30dp};
        String[] titles = {"Camera", "Folder"};
        for (int i = 0; i < 2; i++) {
            ImageView icon = cell(activity, i).findViewById(R.id.image);
            // getCreatedFromResId tells which drawable resource the tile's icon came from.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(titles[i], ((TextView) cell(activity, i).findViewById(R.id.title)).getText().toString());
        }
        assertFalse(checked(activity, 2));
        assertFalse(checked(activity, 3));
        // A picture cell starts unchecked but already shows an image.
        assertTrue(((ImageView) cell(activity, 2).findViewById(R.id.image)).getDrawable() != null);
        assertEquals("0", counter(activity));
    }

    @Test
    public void tappingPhotosTogglesTheirSelectionStripAndCounter() throws Exception {
        String first = pathOf(mediaStorePicture("a.jpg"));
        String second = pathOf(mediaStorePicture("b.jpg"));
        ImagesActivity activity = open();
        // The media store gives no fixed order, so this finds which of cells 2 and 3 holds the
        // first picture; 5 - firstCell then picks the other one (2 gives 3, 3 gives 2).
        int firstCell = activity.items.get(2).path.equals(first) ? 2 : 3;
        int secondCell = 5 - firstCell;

        cell(activity, firstCell).performClick();
        assertTrue(checked(activity, firstCell));
        assertEquals("1", counter(activity));
        assertEquals(Arrays.asList(first), activity.selectedPaths);

        cell(activity, secondCell).performClick();
        // A newly selected path goes to the front of selectedPaths, so second comes before first.
        assertEquals(Arrays.asList(second, first), activity.selectedPaths);
        // The selection strip keeps one child per selected path.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.selected_recycler_view)).getChildCount());

        // Tapping a checked cell again unchecks it and drops its path from the list, the strip and
        // the counter.
        cell(activity, firstCell).performClick();
        assertFalse(checked(activity, firstCell));
        assertEquals(Arrays.asList(second), activity.selectedPaths);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.selected_recycler_view)).getChildCount());
        assertEquals("1", counter(activity));
    }

    @Test
    public void cameraTileTakesAPhotoThatIsAddedChecked() {
        ImagesActivity activity = open();
        cell(activity, 0).performClick();

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // Request code 1 marks the camera result; the folder picker uses 2.
        assertEquals(1, request.requestCode);
        File photo = new File(((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), photo.getParentFile());
        // The output file already exists when the camera is launched, named IMG_ and .jpg under
        // the public Pictures folder.
        assertTrue(photo.getName().startsWith("IMG_") && photo.getName().endsWith(".jpg") && photo.exists());

        // A cancelled result adds nothing, so items still holds just the two tiles.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, activity.items.size());

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        // An OK result inserts the photo right after the tiles, checked and selected.
        assertEquals(photo.getAbsolutePath(), activity.items.get(2).path);
        assertTrue(checked(activity, 2));
        assertEquals(Arrays.asList(photo.getAbsolutePath()), activity.selectedPaths);
        assertEquals("1", counter(activity));
    }

    @Test
    public void folderTileAddsPickedPicturesOnce() throws Exception {
        Uri a = mediaStorePicture("a.jpg");
        Uri b = mediaStorePicture("b.jpg");
        Uri c = mediaStorePicture("c.jpg");
        ImagesActivity activity = open();
        // Child 1 is the Folder tile, which asks for several images at once.
        cell(activity, 1).performClick();

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertEquals(2, request.requestCode);

        Intent several = new Intent();
        // Several picks arrive as ClipData items, and each one in turn goes to the front, so a
        // then b ends as [b, a].
        ClipData clip = ClipData.newRawUri("", a);
        clip.addItem(new ClipData.Item(b));
        several.setClipData(clip);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, several);
        assertEquals(Arrays.asList(pathOf(b), pathOf(a)), activity.selectedPaths);
        assertTrue(checked(activity, 2) && checked(activity, 3));

        // A single pick arrives as the intent's data; c is new and goes to the front, while a is
        // already selected and is not added twice.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(c));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(a));
        assertEquals(Arrays.asList(pathOf(c), pathOf(b), pathOf(a)), activity.selectedPaths);
        // Five items are the two tiles and the three registered pictures, so picking pictures
        // already in the grid adds no cell.
        assertEquals(5, activity.items.size());
        assertEquals("3", counter(activity));
    }

    @Test
    public void doneNeedsTwoPhotosThenStartsTheConversion() throws Exception {
        String first = pathOf(mediaStorePicture("a.jpg"));
        mediaStorePicture("b.jpg");
        ImagesActivity activity = open();
        View done = activity.findViewById(R.id.done);

        // With nothing selected Done only shows a toast; with one picture it asks for two and
        // starts nothing.
        done.performClick();
        assertEquals("please select photos", ShadowToast.getTextOfLatestToast());
        cell(activity, 2).performClick();
        done.performClick();
        assertEquals("please select min 2 photos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        cell(activity, 3).performClick();
        done.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConvertImageGiFDialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.selectedPaths, started.getStringArrayListExtra("images_array_uri"));
        assertTrue(started.getStringArrayListExtra("images_array_uri").contains(first));
        assertEquals(1, started.getIntExtra("intent_code", 0));
    }

    @Test
    public void stripPhotoOpensFullImageWithBannerAndBackButton() throws Exception {
        String path = pathOf(mediaStorePicture("a.jpg"));
        ImagesActivity activity = open();
        // Selecting the picture puts it in the strip as its first child, which is then tapped.
        cell(activity, 2).performClick();
        ((ViewGroup) activity.findViewById(R.id.selected_recycler_view)).getChildAt(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(path, started.getStringExtra("image"));

        // Building FullImageActivity from the started intent lets it read the path from the image
        // extra.
        FullImageActivity full = Robolectric.buildActivity(FullImageActivity.class, started).setup().get();
        assertEquals(8, full.imageView.getDrawable().getIntrinsicWidth());
        // The banner container's first child is the Facebook AdView.
        assertTrue(((ViewGroup) full.findViewById(R.id.fb_banner_container)).getChildAt(0) instanceof AdView);
        full.backButton.performClick();
        assertTrue(full.isFinishing());
    }
}
