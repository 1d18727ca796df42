/*
 * Stand-in for the Start.io ad SDK (an ad service, not rebuilt here): there is no ad to
 * show on a back press.
 */
package com.startapp.sdk.adsbase;

import android.app.Activity;

public class StartAppAd {
    public static void onBackPressed(Activity activity) {
    }
}
