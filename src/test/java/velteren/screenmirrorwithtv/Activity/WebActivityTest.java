/*
 * Tests the privacy policy screen started by an explicit intent. Each test reads the screen's
 * WebView and the client Robolectric recorded on it. Client callbacks are called directly to check
 * which links stay in the page, which go to other apps, and how load errors surface.
 */
package velteren.screenmirrorwithtv.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppLinks;
import velteren.screenmirrorwithtv.R;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private Activity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void loadsPrivacyPolicyWithJavaScriptAndBackClosesTheScreen() {
        Activity activity = start();
        WebView webView = activity.findViewById(R.id.wvPrivacyPolicy);
        assertEquals(AppLinks.PRIVACY_POLICY_URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webLinksStayInsideAndOtherSchemesGoOut() {
        WebView webView = start().findViewById(R.id.wvPrivacyPolicy);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // False means the WebView loads the link itself. Both http and https stay inside.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://velteren.github.io/"));
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://velteren.github.io/"));
        // No intent is started for those web links.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // True means the client handled the link itself, here by starting an ACTION_VIEW intent
        // with the link as data.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:help@velteren.example"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("mailto:help@velteren.example", intent.getDataString());
    }

    @Test
    public void otherSchemeWithNoAppForItLeavesTheScreenOpen() {
        Activity activity = start();
        WebView webView = activity.findViewById(R.id.wvPrivacyPolicy);
        // With checkActivities on, starting an intent no app resolves throws. The test passes only
        // if the client handles that failure and the screen stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(webView).getWebViewClient()
                .shouldOverrideUrlLoading(webView, "mailto:help@velteren.example"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loadErrorShowsItsDescription() {
        WebView webView = start().findViewById(R.id.wvPrivacyPolicy);
        // The four-argument callback is called directly. Its description string becomes the toast
        // text unchanged.
        shadowOf(webView).getWebViewClient().onReceivedError(webView,
                WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED",
                AppLinks.PRIVACY_POLICY_URL);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }
}
