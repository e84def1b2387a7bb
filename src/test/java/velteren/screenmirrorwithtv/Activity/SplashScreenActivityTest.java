/*
 * Tests the home screen under Robolectric, started through the same launcher intent a device would
 * use. Helpers click a view and return the intent it started, collect log messages by tag,
 * register placeholder activities so intent resolution has targets, and advance the main looper
 * clock. The ad classes log each load, show, close and destroy. Most checks compare the exact
 * ordered list of those messages, so they also fix when ads are loaded and shown relative to
 * clicks and lifecycle calls.
 */
package velteren.screenmirrorwithtv.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppLinks;
import velteren.screenmirrorwithtv.R;

/**
 * Robolectric builds a new application for each test, so the field is fresh per test.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher's intent, found through the manifest's MAIN/LAUNCHER. */
    private Intent launchIntent() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A manifest change that moves MAIN/LAUNCHER off the home screen fails every test that
        // launches from here.
        assertEquals(SplashScreenActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the home screen as the launcher does. */
    private ActivityController<SplashScreenActivity> launch() {
        // setup runs create, start, resume and visible, so the resume-time ad schedule is already
        // in place.
        return Robolectric.buildActivity(SplashScreenActivity.class, launchIntent()).setup();
    }

    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity pops the oldest intent not yet taken, or null when nothing was
        // started. With checkActivities on, a failed start therefore yields null.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Only the message text is kept, in logged order; a tag with no entries gives an empty list.
     */
    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private void install(String packageName, IntentFilter filter) {
        // A placeholder ".Main" activity in the given package gives the filter something to
        // resolve to once checkActivities is on.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private static IntentFilter filter(String action, String category) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        return filter;
    }

    /**
     * idleFor runs every main-looper task due within the span and moves the clock forward by it.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launcherStartsHomeScreenWithButtonsNativeAdAndInterstitial() {
        Activity activity = launch().get();
        for (int id : new int[] {R.id.widiBtn, R.id.helpBtn, R.id.rateBtn, R.id.moreBtn}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertTrue(activity.findViewById(R.id.native_ad_container).isShown());
        // Exactly one line is expected: launch loads the interstitial once and shows nothing.
        assertEquals(List.of("loaded screenmirror_interstitial"), log("AdMob"));
    }

    @Test
    public void castOpensWifiDisplaySettingsThenInterstitialWhoseCloseLoadsTheNext() {
        Activity activity = launch().get();
        Intent intent = click(activity, R.id.widiBtn);
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", intent.getAction());
        // The click shows the interstitial and the ad class closes it at once. The close triggers
        // the next load, giving these four lines in this order.
        assertEquals(List.of("loaded screenmirror_interstitial", "shown screenmirror_interstitial",
                "closed screenmirror_interstitial", "loaded screenmirror_interstitial"), log("AdMob"));
    }

    @Test
    public void castTurnsWifiOnWhenItIsOff() {
        Activity activity = launch().get();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched off after launch, so only the click can turn it back on.
        wifi.setWifiEnabled(false);
        Intent intent = click(activity, R.id.widiBtn);
        assertTrue(wifi.isWifiEnabled());
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", intent.getAction());
    }

    @Test
    public void castFallsBackToSamsungPickerThenCastSettingsThenDeviceNotSupported() {
        Activity activity = launch().get();
        // From here on, starting an intent that nothing resolves throws, so each install adds a
        // target. The order proves the fallback. With nothing installed the click starts nothing
        // and toasts. Cast settings are used once present. The vendor picker wins over cast
        // settings. Wi-Fi display settings win over both.
        shadowOf(app).checkActivities(true);

        assertNull(click(activity, R.id.widiBtn));
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());

        install("com.cast", filter("android.settings.CAST_SETTINGS", Intent.CATEGORY_DEFAULT));
        assertEquals("android.settings.CAST_SETTINGS", click(activity, R.id.widiBtn).getAction());

        String samsung = "com.samsung.wfd.LAUNCH_WFD_PICKER_DLG";
        // The picker is registered through a MAIN/LAUNCHER filter and is checked by package name,
        // not by action.
        install(samsung, filter(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER));
        assertEquals(samsung, click(activity, R.id.widiBtn).getComponent().getPackageName());

        install("com.display",
                filter("android.settings.WIFI_DISPLAY_SETTINGS", Intent.CATEGORY_DEFAULT));
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS",
                click(activity, R.id.widiBtn).getAction());
    }

    @Test
    public void guideOpensGuideScreenThenInterstitial() {
        Activity activity = launch().get();
        Intent intent = click(activity, R.id.helpBtn);
        assertEquals(guide.class.getName(), intent.getComponent().getClassName());
        // contains is used because the load lines around the show are not what this test checks.
        assertTrue(log("AdMob").contains("shown screenmirror_interstitial"));

        // The guide is started from the captured intent to check that its layout shows the steps
        // text.
        Activity guideScreen = Robolectric.buildActivity(guide.class, intent).setup().get();
        ArrayList<View> steps = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the
        // string, ignoring case.
        guideScreen.findViewById(android.R.id.content).findViewsWithText(steps,
                guideScreen.getString(R.string.guide_steps), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(steps.get(0).isShown());
    }

    @Test
    public void rateOpensStoreInFreshTask() {
        Intent intent = click(launch().get(), R.id.rateBtn);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(AppLinks.RATE_APP_URL, intent.getDataString());
        // The flags must be exactly these two; any extra flag fails the comparison.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                intent.getFlags());
    }

    @Test
    public void moreAppsOpensPublisherPage() {
        Intent intent = click(launch().get(), R.id.moreBtn);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(AppLinks.MORE_APPS_URL, intent.getDataString());
    }

    @Test
    public void rateAndMoreAppsToastWhenNoAppOpensTheStore() {
        Activity activity = launch().get();
        shadowOf(app).checkActivities(true);
        for (int id : new int[] {R.id.rateBtn, R.id.moreBtn}) {
            // Clearing toasts before each button stops the second check from passing on the first
            // button's toast.
            ShadowToast.reset();
            assertNull(click(activity, id));
            assertEquals("You don't have Google Play installed",
                    ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void nativeAdFillsItsUnitAndTakesClicksOnTitleAndCallToActionOnly() {
        Activity activity = launch().get();
        LinearLayout container = activity.findViewById(R.id.native_ad_container);
        // The container must hold exactly one inflated ad view, so adding the ad twice would fail
        // here.
        assertEquals(1, container.getChildCount());
        TextView title = activity.findViewById(R.id.native_ad_title);
        assertTrue(title.getText().toString().contains("screenmirror_native"));
        assertTrue(((TextView) activity.findViewById(R.id.native_ad_call_to_action))
                .getText().length() > 0);
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.ad_choices_container))
                .getChildCount());

        // performClick returns false when no listener is set, so the body takes no clicks. The
        // title and call to action each log one click.
        assertFalse(activity.findViewById(R.id.native_ad_body).performClick());
        assertTrue(title.performClick());
        assertTrue(activity.findViewById(R.id.native_ad_call_to_action).performClick());
        assertEquals(List.of("loaded screenmirror_native", "clicked screenmirror_native",
                "clicked screenmirror_native"), log("NativeAd"));
    }

    @Test
    public void offlineHidesNativeAdContainerAndAsksForNoAd() {
        ConnectivityManager cm =
                (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see the device as offline before the screen is
        // created.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity activity = launch().get();
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_container).getVisibility());
        // An empty log shows no native ad load was even requested.
        assertTrue(log("NativeAd").isEmpty());
    }

    @Test
    public void fullScreenAdShows4000msAfterResumeAndIsNotScheduledAfterADismissal() {
        // Not made visible: drawing the window would move the clock on.
        ActivityController<SplashScreenActivity> controller =
                Robolectric.buildActivity(SplashScreenActivity.class, launchIntent())
                        .create().start().resume();
        // Nothing shows at 3999 ms; one more millisecond shows it, so the delay is exactly 4000 ms
        // from resume.
        idle(3999);
        assertFalse(log("InterstitialAd").contains("displayed screenmirror_fb_interstitial"));
        idle(1);
        // The display and dismissal are logged together, and the dismissal loads a replacement.
        assertEquals(List.of("loaded screenmirror_fb_interstitial",
                "displayed screenmirror_fb_interstitial", "dismissed screenmirror_fb_interstitial",
                "loaded screenmirror_fb_interstitial"), log("InterstitialAd"));

        // Pause then resume destroys the loaded ad and loads a new one. Ten seconds later there is
        // still no display.
        controller.pause().resume();
        idle(10000);
        // The resume replaces the ad with a new one and schedules no show.
        assertEquals(List.of("loaded screenmirror_fb_interstitial",
                "displayed screenmirror_fb_interstitial", "dismissed screenmirror_fb_interstitial",
                "loaded screenmirror_fb_interstitial", "destroyed screenmirror_fb_interstitial",
                "loaded screenmirror_fb_interstitial"),
                log("InterstitialAd"));
    }

    @Test
    public void pauseCancelsTheScheduledFullScreenAd() {
        // launch resumes the screen, so a show is scheduled; pausing must remove it, leaving only
        // the first load after ten seconds.
        launch().pause();
        idle(10000);
        assertEquals(List.of("loaded screenmirror_fb_interstitial"), log("InterstitialAd"));
    }

    @Test
    public void backShowsFullScreenAdAndClosesHomeScreen() {
        Activity activity = launch().get();
        // Back shows the ad immediately, in the same call that finishes the screen.
        activity.onBackPressed();
        assertTrue(log("InterstitialAd").contains("displayed screenmirror_fb_interstitial"));
        assertTrue(activity.isFinishing());
    }
}
