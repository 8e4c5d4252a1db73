// Stand-in for the ad service's SDK: with no network, loadAd loads a blank ad at once, and show
// reports it displayed and then dismissed, as if the user closed it.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;
    private boolean adLoaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        adLoaded = true;
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public boolean show() {
        if (!adLoaded) {
            return false;
        }
        adLoaded = false;
        adListener.onInterstitialDisplayed(this);
        // Dismissal follows at once here; the real ad waits for the user.
        adListener.onInterstitialDismissed(this);
        return true;
    }
}
