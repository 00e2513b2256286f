package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network ad SDK (no network, no ad content): an interstitial whose load
 * succeeds at once and whose show() draws nothing.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Reports a load synchronously; the real SDK loads asynchronously.
        if (listener != null) listener.onAdLoaded(this);
    }

    public void show() {
    }
}
