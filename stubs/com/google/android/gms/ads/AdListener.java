package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad listener. onAdClosed() fires when a shown ad is
 * closed, onAdOpened() when it opens, onAdLoaded() when a load completes.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
