/*
 * Shows the privacy policy page in a WebView with JavaScript enabled. The client keeps http and
 * https links inside the view, hands links with any other scheme to other apps, and reports load
 * errors as a toast. Back closes the screen.
 */
package velteren.screenmirrorwithtv.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import velteren.screenmirrorwithtv.R;

import unnamed.AppLinks;

public class WebActivity extends Activity {

    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);


        webView = findViewById(R.id.wvPrivacyPolicy);
        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            // Returning false lets the WebView load the page itself. Example: a mailto: link fails
            // both prefix checks, so it is sent out as an intent and true is returned, which keeps
            // it out of the view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean stat = false;
                if (!url.startsWith("http:")&&!url.startsWith("https:")) {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Hand non-web links to another app; where none answers, the link is dropped
                    try {
                        startActivity(webIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                    stat = true;
                }
                return stat;
            }
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // The error description is shown as it is; the page is not reloaded.
                Toast.makeText(WebActivity.this, description, Toast.LENGTH_SHORT).show();

            }
        });
        webView.loadUrl(AppLinks.PRIVACY_POLICY_URL);
    }


    @Override
    public void onBackPressed() {

      finish();

    }

}
