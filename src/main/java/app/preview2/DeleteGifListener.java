/*
 * Deletes the GIF at the preview activity's gifPath when the dialog button is clicked, then opens
 * SavedGifActivity and finishes the preview.
 */
package app.preview2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.image.video.gif.maker.myGifs.ImageGifPreviewActivity;
import com.image.video.gif.maker.myGifs.SavedGifActivity;

import java.io.File;

import util.toast.ToastHelper;

public class DeleteGifListener implements View.OnClickListener {
    public final ImageGifPreviewActivity activity;
    public final Dialog dialog;

    public DeleteGifListener(ImageGifPreviewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.fromFile(new File(activity.gifPath));
        File file = new File(uri.getPath());
        // If the file is missing, the only thing that happens is that the dialog is dismissed; no
        // toast is shown.
        if (file.exists()) {
            boolean deleted = file.delete();
            if (deleted) {
                // On success SavedGifActivity is started and the preview activity is finished, so
                // going back does not return to the deleted GIF.
                activity.startActivity(new Intent(activity, SavedGifActivity.class));
                ToastHelper.show(activity, "GIF deleted successfully!");
                activity.finish();
            } else
                ToastHelper.show(activity, "GIF not deleted! Something went wrong");
        }
        // Runs on every branch, including after finish(), so the dialog is always dismissed after
        // a click.
        dialog.dismiss();
    }
}
