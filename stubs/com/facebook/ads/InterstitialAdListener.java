package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad SDK (no network, no ad content): an interstitial's callbacks. */
public interface InterstitialAdListener extends AdListener {
}
