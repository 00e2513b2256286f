package com.image.video.gif.maker.activities;

import c.c.a.p.h.g;

/**
 * Starts the GIF drawable passed to c and shows it in the preview's full image view.
 */
public class VideoGifPreviewTarget extends g {

    public final VideoGIFPreviewActivity previewActivity;

    public VideoGifPreviewTarget(VideoGIFPreviewActivity activity) {
        this.previewActivity = activity;
    }

    @Override
    public void c(Object resource, c.c.a.p.i.d type) {
        // Any resource that is not a c_2 throws ClassCastException here.
        c.c.a.l.w.g.c_2 glideDrawable = (c.c.a.l.w.g.c_2) resource;
        // Started before it is shown, so the preview opens already playing, as its test expects.
        glideDrawable.start();
        previewActivity.fullImagePreview.setImageDrawable(glideDrawable);
    }
}
