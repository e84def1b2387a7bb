/*
 * Runs the app's main menu: its buttons open the system wireless display screen, a guide screen,
 * the store rating page and a more-apps page, while the screen also carries a native ad and two
 * interstitials. onCreate builds and loads the Google interstitial and the native ad, and the
 * guide and display buttons try to show that interstitial after starting their target. Each
 * onResume rebuilds the Facebook interstitial and, until one has been dismissed, posts a task that
 * tries to show it 4000 ms later. onPause cancels that task, and the interstitialShown flag stops
 * it from being posted again. onDestroy releases both Facebook ad objects.
 */
package velteren.screenmirrorwithtv.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import velteren.screenmirrorwithtv.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLinks;

public class SplashScreenActivity extends Activity {

    private ImageView widiButton, helpButton, moreButton, rateButton;
    SharedPreferences prefs;
    WifiManager wifiManager;

    /**
     * Google interstitial, created once in onCreate and reused for every show; it is reloaded
     * after each close.
     */
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private LinearLayout adUnitView, nativeAdContainer;
    private NativeAd nativeAd;
    /**
     * Facebook interstitial, replaced on every onResume, so it only holds the instance from the
     * latest resume.
     */
    private InterstitialAd fbInterstitial;
    /**
     * Becomes true when a Facebook interstitial is dismissed and never goes back to false in this
     * activity instance, so later resumes stop posting the timed show.
     */
    private boolean interstitialShown = false;
    /**
     * Created with the looper of the thread that builds the activity; it runs the delayed show
     * task.
     */
    private Handler handler = new Handler();
    /**
     * Shows the Facebook interstitial when one is loaded. onResume posts it 4000 ms ahead; onPause
     * and a dismissal cancel it.
     */
    private Runnable showFbInterstitialTask = new Runnable() {
        @Override
        public void run() {
            showFbInterstitial();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Must be assigned before loadInterstitialAd, which calls loadAd on this field.
        interstitialAd=createInterstitialAd();
        loadInterstitialAd();
        loadNativeAd();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The WifiManager is taken from the application context rather than from the activity.
        wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        widiButton = findViewById(R.id.widiBtn);
        widiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableWifiAndCast();
            }
        });

        helpButton = findViewById(R.id.helpBtn);
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashScreenActivity.this, guide.class);
                startActivity(intent);
                // The guide is started first, so a loaded interstitial appears over it.
                showInterstitialAd();
            }
        });



        rateButton = findViewById(R.id.rateBtn);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp();
            }
        });

        moreButton = findViewById(R.id.moreBtn);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMoreApps();
            }
        });
    }

    /**
     * Opens the rating link with ACTION_VIEW. NEW_TASK together with CLEAR_TASK starts the target
     * in its own task and clears that task's existing activities. If no app can handle the link, a
     * toast is shown instead.
     */
    public void rateApp() {
        Uri uri = Uri.parse( AppLinks.RATE_APP_URL );
        Intent rateAppIntent = new Intent(Intent.ACTION_VIEW , uri);
        rateAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(rateAppIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then returns
     * null. Otherwise it returns true for a network that is connected or still connecting.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return (ni != null && ni.isConnectedOrConnecting());
    }
    /**
     * Requests the native ad only when a network is present; with no network the container is
     * hidden and no request is made. Errors are ignored, so after a failed load the container
     * stays visible but empty.
     */
    private void loadNativeAd() {
        nativeAdContainer = findViewById(R.id.native_ad_container);
        if (isNetworkConnected())
        {
            nativeAdContainer.setVisibility(View.VISIBLE);
            nativeAd = new NativeAd(this, getString(R.string.native_fb));
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("onAdLoaded", "true");
                    LayoutInflater inflater = LayoutInflater.from(SplashScreenActivity.this);
                    // Inflated with attachToRoot false and then added by hand, so the view takes
                    // layout params from the container without being attached twice.
                    adUnitView = (LinearLayout) inflater.inflate(R.layout.ad_unit,nativeAdContainer,false);
                    nativeAdContainer.addView(adUnitView);
                    // Add the AdUnit container to the Activity's layout

                    ImageView nativeAdIcon = adUnitView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adUnitView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adUnitView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adUnitView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adUnitView.findViewById(R.id.native_ad_body);
                    Button nativeAdCallToAction = adUnitView.findViewById(R.id.native_ad_call_to_action);

                    nativeAdTitle.setText(nativeAd.getAdTitle());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    nativeAdBody.setText(nativeAd.getAdBody());
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

// Add the Media View and Ad Choices Icon to their respective ViewGroups
                    nativeAdMedia.setNativeAd(nativeAd);
                    // The AdChoices holder is looked up in the activity layout, not inside the
                    // inflated ad unit.
                    LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(SplashScreenActivity.this, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView);
                    Log.e("native_ad_container", "native_ad_container");
                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // The whole container is registered, but only the title and the call-to-action
                    // button in the list respond to clicks.
                    nativeAd.registerViewForInteraction(nativeAdContainer,clickableViews);
                    Log.e("native_ad_container", "native_ad_container");
                }
                @Override
                public void onAdClicked(Ad ad) {

                }
                @Override
                public void onLoggingImpression(Ad ad) {

                }
                @Override
                public void onError(Ad ad, AdError adError) {

                }
            });
            nativeAd.loadAd();
        }
        else
        {
            nativeAdContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Unlike rateApp this sets no intent flags, so the page opens in the current task.
     */
    private void openMoreApps() {
        Uri uri = Uri.parse( AppLinks.MORE_APPS_URL );
        Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW , uri);
        try {
            startActivity(moreAppsIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Both branches end in openWifiDisplaySettings; when Wi-Fi is off, setWifiEnabled(true) is
     * requested first.
     */
    public void enableWifiAndCast(){
        boolean isWifiEnabled = wifiManager.isWifiEnabled();

        if (isWifiEnabled){
            openWifiDisplaySettings();

        } else {
            wifiManager.setWifiEnabled(true);
            openWifiDisplaySettings();
        }
    }
    /**
     * Tries three targets in order: the wireless display settings action string, then the launch
     * intent for the given package name, then the system cast settings. The last two catch any
     * Exception, not only ActivityNotFoundException, so any failure moves on to the next step, and
     * a toast appears only when all three fail.
     */
    public void openWifiDisplaySettings() {
        try {
            Intent intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {

            e.printStackTrace();
            try {
                Intent intent = getPackageManager().
                        getLaunchIntentForPackage("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG");
                startActivity(intent);
            } catch (Exception e2) {
                try {
                    Intent intent = new Intent(Settings.ACTION_CAST_SETTINGS);
                    startActivity(intent);
                } catch (Exception e3) {
                    Toast.makeText(getApplicationContext(), "Device not supported", Toast.LENGTH_SHORT).show();
                }
            }

        }
        // Runs whichever branch succeeded, including the toast case, so an interstitial can appear
        // even when nothing was opened.
        showInterstitialAd();
    }

// Interstitial Init
    private com.google.android.gms.ads.InterstitialAd createInterstitialAd() {
        final com.google.android.gms.ads.InterstitialAd ad = new com.google.android.gms.ads.InterstitialAd(this);
        ad.setAdUnitId(getString(R.string.interstitial_full_screen));
        // Its onAdClosed() callback reloads the ad, so a fresh one is requested each time it
        // fires.
        ad.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
        return ad;
    }

    /**
     * Each call builds a fresh empty AdRequest.
     */
    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void showInterstitialAd() {
        try {
            // The ad is shown only when isLoaded() reports true. Exceptions are swallowed, so the
            // screen never fails because of the ad.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showFbInterstitial();
        finish();
    }

    private void loadFbInterstitial() {

        // A new InterstitialAd is built on every onResume; the previous instance is destroyed.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        fbInterstitial = new InterstitialAd(this,getResources().getString(R.string.fb_interstitial));
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Requests the next ad, sets the flag and removes any pending task, so the
                // dismissed ad is not followed by another timed show.
                fbInterstitial.loadAd();
                interstitialShown = true;
                handler.removeCallbacks(showFbInterstitialTask);

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }
        });
        // isAdLoaded stays false until this request completes, so the timed task shows an ad only
        // if loading finished within its delay.
        fbInterstitial.loadAd();
    }
    /**
     * Does nothing when no ad is loaded; any exception from show is swallowed.
     */
    private void showFbInterstitial() {
        try {
            if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                fbInterstitial.show();
            }
        } catch (Exception e) {
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        loadFbInterstitial();

        if (!interstitialShown) {
            handler.postDelayed(showFbInterstitialTask, 4000);
        } else {
            handler.removeCallbacks(showFbInterstitialTask);
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Without this removal the delayed show could fire after the user has left for another
        // screen.
        handler.removeCallbacks(showFbInterstitialTask);

    }

    @Override
    protected void onDestroy() {
        // Both Facebook objects are released before super.onDestroy.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
