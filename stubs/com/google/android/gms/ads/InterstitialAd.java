package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial ad. No ad network is reached: a load
 * completes at once, and a shown ad is closed at once, as a person closing it would. Each step is
 * logged under the tag "AdMob".
 */
public final class InterstitialAd {
    private static final String TAG = "AdMob";
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        Log.i(TAG, "loaded " + adUnitId);
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i(TAG, "shown " + adUnitId);
        listener.onAdOpened();
        Log.i(TAG, "closed " + adUnitId);
        listener.onAdClosed();
    }
}
