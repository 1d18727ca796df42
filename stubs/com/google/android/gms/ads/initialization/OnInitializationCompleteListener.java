/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): hears that the
 * SDK has started, which the stand-in never says.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
