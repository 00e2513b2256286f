/*
 * Casts the delivered resource to the drawable type c_2, starts it, and places it in the preview
 * activity's fullImageView.
 */
package app.preview2;

import c.c.a.p.h.g;

import com.image.video.gif.maker.myGifs.ImageGifPreviewActivity;

public class GifPreviewTarget extends g {

    public final ImageGifPreviewActivity previewActivity;

    public GifPreviewTarget(ImageGifPreviewActivity activity) {
        this.previewActivity = activity;
    }

    @Override
    public void c(Object resource, c.c.a.p.i.d type) {
        // A resource of any other type makes this cast throw ClassCastException.
        c.c.a.l.w.g.c_2 glideDrawable = (c.c.a.l.w.g.c_2) resource;
        glideDrawable.start();
        previewActivity.fullImageView.setImageDrawable(glideDrawable);
    }
}
