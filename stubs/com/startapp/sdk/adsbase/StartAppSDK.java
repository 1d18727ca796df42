/*
 * Stand-in for the Start.io ad SDK (an ad service, not rebuilt here): consent is not kept,
 * and the extras are the app's own SharedPreferences.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.content.SharedPreferences;

public class StartAppSDK {
    public static void setUserConsent(Context context, String consentType, long timestamp,
                                      boolean enabled) {
    }

    public static SharedPreferences getExtras(Context context) {
        return context.getSharedPreferences("startapp_extras", Context.MODE_PRIVATE);
    }
}
