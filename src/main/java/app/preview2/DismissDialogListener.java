/*
 * Closes the given dialog on click; the activity argument is accepted but never stored.
 */
package app.preview2;

import android.app.Dialog;
import android.view.View;

import com.image.video.gif.maker.myGifs.ImageGifPreviewActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(ImageGifPreviewActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
