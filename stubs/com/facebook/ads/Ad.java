package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad SDK (no network, no ad content): an ad, as its listeners receive it. */
public interface Ad {
}
