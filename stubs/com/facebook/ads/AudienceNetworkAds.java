// Stand-in for the ad service's SDK: no ad network is reached here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here; the real SDK initializes itself.
     */
    public static void initialize(Context context) {
    }
}
