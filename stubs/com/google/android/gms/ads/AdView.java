package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the banner view of Google Mobile Ads, an ad service that is not served here. It
 * takes its place in the layout and never shows an ad.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing here; the library's AdView requests an ad and shows it.
     */
    public void loadAd(AdRequest request) {
    }
}
