// Stand-in for the mobile ads SDK's OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

@FunctionalInterface
public interface OnInitializationCompleteListener {
    /** Called once initialization is done; the status is an (empty) map of adapter name to state. */
    void onInitializationComplete(Object initializationStatus);
}
