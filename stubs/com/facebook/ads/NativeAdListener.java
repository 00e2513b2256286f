package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad SDK (no network, no ad content): a native ad's callbacks. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
