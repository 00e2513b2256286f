package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Facebook Audience Network ad SDK (no network, no ad content): an empty banner view. */
public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Fetches nothing; the real SDK loads a banner.
     */
    public void loadAd() {
    }
}
