/*
 * Stand-in for the Start.io ad SDK (an ad service, not rebuilt here): a banner view that
 * inflates from a layout and loads nothing.
 */
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Banner extends View {
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
    }
}
