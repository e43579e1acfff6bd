package com.google.android.gms.ads;

/**
 * Stand-in for the ad listener of Google Mobile Ads, an ad service that is not served here.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
