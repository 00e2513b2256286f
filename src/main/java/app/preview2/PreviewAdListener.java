/*
 * Listens to native ad events for ImageGifPreviewActivity and fills the ad view through
 * populateNativeAd when the activity's current ad reports that it has loaded or that its media has
 * downloaded. Clicks, errors and impressions have empty handlers.
 */
package app.preview2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.image.video.gif.maker.myGifs.ImageGifPreviewActivity;

public class PreviewAdListener implements NativeAdListener {
    public final ImageGifPreviewActivity previewActivity;

    public PreviewAdListener(ImageGifPreviewActivity activity) {
        this.previewActivity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        NativeAd nativeAd = previewActivity.nativeAd;
        // The reference check against the activity's nativeAd drops callbacks from any other ad
        // object, such as one that has since been replaced.
        if (nativeAd != null && nativeAd == ad) {
            ImageGifPreviewActivity.populateNativeAd(previewActivity, nativeAd);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = previewActivity.nativeAd;
        // Both this and onMediaDownloaded can populate the view for the same ad, so
        // populateNativeAd may run twice.
        if (nativeAd != null && nativeAd == ad) {
            ImageGifPreviewActivity.populateNativeAd(previewActivity, nativeAd);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onError(Ad ad, AdError adError) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
