/*
 * Creates Facebook Audience Network ads for one activity, using placement IDs from string
 * resources. A banner is added to the caller's container before it is loaded, while loadAd builds
 * an interstitial whose listener shows it as soon as it has loaded; errors, clicks and impressions
 * are ignored.
 */
package com.image.video.gif.maker.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.image.video.gif.maker.R;

/**
 * Puts a banner ad into a container, and shows an interstitial once it has loaded.
 */
public class FacebookAdManager {
    public final Activity activity;
    public InterstitialAd interstitialAd;

    public FacebookAdManager(Activity activity) {
        this.activity = activity;
    }

    public void showfbBannerAd(LinearLayout container) {
        AdView adView = new AdView(activity, activity.getString(R.string.fb_bannerID), AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }

    public void loadAd() {
        interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitialID));
        // onAdLoaded reads the field rather than its ad argument, so it shows whichever
        // interstitial the latest loadAd call stored.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }
}
