/*
 * Click handler whose only action is to dismiss the dialog it was built with, so the GIF and the
 * preview stay as they are.
 */
package com.image.video.gif.maker.activities;

import android.app.Dialog;
import android.view.View;

public class VideoGifCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public VideoGifCancelListener(VideoGIFPreviewActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
