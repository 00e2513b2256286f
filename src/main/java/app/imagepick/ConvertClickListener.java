/*
 * Checks how many paths the ImagesActivity has selected and, once there are at least two, opens
 * ConvertImageGiFDialogActivity with those paths and an intent code of 1.
 */
package app.imagepick;

import android.content.Intent;
import android.view.View;

import app.common.GifIntent;

import com.image.video.gif.maker.selectImages.ConvertImageGiFDialogActivity;
import com.image.video.gif.maker.selectImages.ImagesActivity;

import util.toast.ToastHelper;

public class ConvertClickListener implements View.OnClickListener {

    public final ImagesActivity activity;

    public ConvertClickListener(ImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty selection and a single selection each show their own toast and start nothing,
        // so the dialog is only opened with two or more paths.
        if (activity.selectedPaths.isEmpty()) {
            ToastHelper.show(activity, "please select photos");
        } else if (activity.selectedPaths.size() == 1) {
            ToastHelper.show(activity, "please select min 2 photos");
        } else {
            // The static GifIntent.intentCode is overwritten with 1, and that same value is also
            // sent in the intent_code extra.
            GifIntent.intentCode = 1;
            Intent addIntent = new Intent(activity, ConvertImageGiFDialogActivity.class);
            addIntent.putStringArrayListExtra("images_array_uri", activity.selectedPaths);
            addIntent.putExtra("intent_code", GifIntent.intentCode);
            activity.startActivity(addIntent);
        }
    }
}
