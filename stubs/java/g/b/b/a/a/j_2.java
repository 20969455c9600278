// Stand-in for the mobile ads SDK's interstitial ad (obfuscated name kept): no ad service here, so nothing ever loads or shows.
package g.b.b.a.a;

import android.content.Context;
import android.util.Log;

public class j_2 {
    public final Context context;
    public String adUnitId;
    public e_2 request;
    public c_2 listener;
    public boolean loaded;

    public j_2(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad; with no ad service, none ever arrives. */
    public void a(e_2 request) {
        this.request = request;
        Log.d("Ads", "Interstitial load requested for " + adUnitId + "; no ad service available");
    }

    /** Sets the ad listener. */
    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Is an ad loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad if one is loaded. */
    public void b() {
        if (!loaded) {
            Log.d("Ads", "Interstitial not loaded; nothing to show");
        }
    }
}
