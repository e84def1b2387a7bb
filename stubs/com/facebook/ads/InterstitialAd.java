package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Audience Network SDK's interstitial ad. No ad network is reached: loadAd
 * reports a loaded ad at once, and show() reports it displayed, then dismissed, as a person
 * closing it would. Each step is logged under the tag "InterstitialAd".
 */
public class InterstitialAd implements Ad {
    private static final String TAG = "InterstitialAd";
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        Log.i(TAG, "loaded " + placementId);
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Log.i(TAG, "displayed " + placementId);
        listener.onInterstitialDisplayed(this);
        Log.i(TAG, "dismissed " + placementId);
        listener.onInterstitialDismissed(this);
        return true;
    }

    public void destroy() {
        loaded = false;
        Log.i(TAG, "destroyed " + placementId);
    }
}
