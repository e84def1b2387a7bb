package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the other ad network's interstitial ad, under its built name. No ad network is
 * reached: a load completes at once, and a shown ad is closed at once, as a person closing it
 * would. Each step is logged under the tag "amt".
 */
public final class amt {
    private static final String TAG = "amt";
    private String unitId;
    private amm listener;
    private boolean loaded;

    public amt(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(amm listener) {
        this.listener = listener;
    }

    public void a(amo request) {
        loaded = true;
        Log.i(TAG, "loaded " + unitId);
        listener.c();
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
        Log.i(TAG, "shown " + unitId);
        listener.b();
        Log.i(TAG, "closed " + unitId);
        listener.a();
    }
}
