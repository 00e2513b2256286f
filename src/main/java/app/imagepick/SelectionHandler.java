/*
 * Turns a tapped grid position into an action on the ImagesActivity. Position 0 starts the camera
 * with request code 1, position 1 opens a multi-image content picker with request code 2, and any
 * other position toggles that item's selection. Before the camera starts, the output file and its
 * absolute path are stored in the activity's cameraFile and cameraImagePath fields.
 */
package app.imagepick;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;

import com.image.video.gif.maker.selectImages.ImagesActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SelectionHandler implements ImagesAdapter.ItemSelectListener {
    public final ImagesActivity activity;

    public SelectionHandler(ImagesActivity activity) {
        this.activity = activity;
    }

    public void handleSelection(int position, View view) {
        if (position == 0) {
            StrictMode.VmPolicy builder = new StrictMode.VmPolicy.Builder().build();
            StrictMode.setVmPolicy(builder);
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The prefix is IMG_, then the formatted time, then an underscore; createTempFile adds
            // a unique part and the .jpg suffix.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String prefix = "IMG_" + timeStamp + "_";
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            try {
                activity.cameraFile = File.createTempFile(prefix, ".jpg", storageDir);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If createTempFile throws, cameraFile keeps its earlier value, and the camera starts
            // only when that value is non-null.
            if (activity.cameraFile != null) {
                activity.cameraImagePath = activity.cameraFile.getAbsolutePath();
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.cameraFile));
                activity.startActivityForResult(intentCamera, 1);
            }
        }
         else if (position == 1) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            activity.startActivityForResult(intent, 2);
        } else {
            try {
                // The item's current flag decides whether to select or deselect, and after either
                // call the counter text is refreshed from selectedPaths.size().
                if (!activity.items.get(position).selected) {
                    activity.selectItem(position);
                    activity.selectedCount = activity.selectedPaths.size();
                    activity.counterText.setText(String.valueOf(activity.selectedCount));
                } else {
                    activity.deselectItem(position);
                    activity.selectedCount = activity.selectedPaths.size();
                    activity.counterText.setText(String.valueOf(activity.selectedCount));
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
