// Stand-in for the mobile ads SDK's InterstitialAd: no ad service here, so nothing ever loads or shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** With no ad service, no ad ever arrives. */
    public void loadAd(AdRequest request) {
    }

    /** With no ad shown, the listener is never called. */
    public void setAdListener(AdListener listener) {
    }

    /** Never: no ad loads. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad; there never is one. */
    public void show() {
    }
}
