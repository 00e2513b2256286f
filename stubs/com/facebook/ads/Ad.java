package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad SDK (no network, no ad content): an ad that reports to a listener. */
public interface Ad {
    void loadAd();
}
