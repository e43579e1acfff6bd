package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the full-screen ad of Google Mobile Ads, an ad service that is not served here. No
 * ad is ever loaded, so isLoaded() answers false and show() has nothing to show.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always false here; the library answers true once an ad has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
