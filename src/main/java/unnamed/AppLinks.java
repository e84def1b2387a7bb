/*
 * Fixed link strings that the tests compare started intents and loaded pages against.
 */
package unnamed;

/**
 * The addresses that the app's screens open.
 */
public final class AppLinks {
    public static final String RATE_APP_URL = "market://details?id=velteren.screenmirrorwithtv";
    public static final String MORE_APPS_URL = "market://search?q=pub:Velteren";
    public static final String PRIVACY_POLICY_URL = "https://velteren.github.io/privacy-policy.html";

    /**
     * The private constructor stops instances; only the constants are used.
     */
    private AppLinks() {
    }
}
