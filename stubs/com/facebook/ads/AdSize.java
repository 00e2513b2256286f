package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad SDK (no network, no ad content): a banner's height. */
public enum AdSize {
    BANNER_HEIGHT_50
}
