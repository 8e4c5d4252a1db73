// Stand-in for the ad service's SDK: a banner is a plain empty view of its size; no ad is fetched.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    /**
     * Does nothing here; the real SDK fetches a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
