// Stand-in for the ad service's SDK: what an interstitial reports to the app.
package com.facebook.ads;

/**
 * Unlike the SDK's, this lacks the AdListener callbacks such as onError.
 */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
