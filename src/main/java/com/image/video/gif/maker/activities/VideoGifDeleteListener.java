/*
 * Click handler for the preview's delete dialog: it removes the file named by the preview
 * activity's gifUri and, once that succeeds, returns to the saved GIF list.
 */
package com.image.video.gif.maker.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.image.video.gif.maker.myGifs.SavedGifActivity;

import java.io.File;

import util.toast.ToastHelper;

public class VideoGifDeleteListener implements View.OnClickListener {
    public final VideoGIFPreviewActivity activity;
    public final Dialog dialog;

    public VideoGifDeleteListener(VideoGIFPreviewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The path is gifUri's string form, so deleting works only when that string is a plain
        // file path.
        File file = new File(String.valueOf(activity.gifUri));
        // A missing file gets no toast, but the dialog is still dismissed below.
        if (file.exists()) {
            if (file.delete()) {
                activity.startActivity(new Intent(activity, SavedGifActivity.class));
                ToastHelper.show(activity, "GIF deleted successfully!");
                activity.finish();
            } else
                ToastHelper.show(activity, "GIF not deleted! Something went wrong");
        }
        dialog.dismiss();
    }
}
