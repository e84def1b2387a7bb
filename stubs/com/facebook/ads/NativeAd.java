package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in for the Audience Network SDK's native ad. No ad network is reached: loadAd reports a
 * loaded ad at once, whose texts name its placement id, and the views registered for interaction
 * report their clicks. Each step is logged under the tag "NativeAd".
 */
public class NativeAd implements Ad {
    private static final String TAG = "NativeAd";
    private final String placementId;
    private AdListener listener;

    /** The ad's icon; the stand-in has no image to download and shows a plain square. */
    public static class Image {
    }

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i(TAG, "loaded " + placementId);
        listener.onAdLoaded(this);
    }

    public String getAdTitle() {
        return "Ad " + placementId;
    }

    public String getAdSocialContext() {
        return "Stand-in ad";
    }

    public String getAdBody() {
        return "No ad network is reached for placement " + placementId;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public Image getAdIcon() {
        return new Image();
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        imageView.setImageDrawable(new ColorDrawable(Color.GRAY));
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "clicked " + placementId);
                    listener.onAdClicked(NativeAd.this);
                }
            });
        }
    }

    public void destroy() {
        Log.i(TAG, "destroyed " + placementId);
    }
}
