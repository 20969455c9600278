// Stand-in for the mobile ads SDK's interstitial ad (obfuscated name kept): no ad service here, so nothing ever loads or shows.
package g.b.b.a.a;

import android.content.Context;

public class j_2 {
    public j_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads an ad; with no ad service, none ever arrives. */
    public void a(e_2 request) {
    }

    /** Sets the ad listener; with no ad shown, it is never called. */
    public void a(c_2 listener) {
    }

    /** Is an ad loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; there never is one. */
    public void b() {
    }
}
