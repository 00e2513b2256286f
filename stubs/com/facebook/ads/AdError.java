package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad SDK (no network, no ad content): a load error; never reported here. */
public class AdError {
}
