package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook Audience Network ad SDK (no network, no ad content): SDK start-up, which does nothing here. */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
