package com.evririo.shabadgurbani;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Holds the one interstitial ad of the app. A shown ad stores the time it was closed, so callers
 * can space ads by TIME_INTERVAL, and the next ad is loaded at once.
 */
public class InterstitialUtils {
    /**
     * One minute in milliseconds: 60 * 1000 = 60000.
     */
    public static final long TIME_INTERVAL = 60 * 1000;

    private static final InterstitialUtils sharedInstance = new InterstitialUtils();
    private Context context;
    private InterstitialAd interstitialAd;
    private AdCloseListener adCloseListener;

    public static InterstitialUtils getSharedInstance() {
        return sharedInstance;
    }

    public void init(Context context) {
        // The application context is kept because this static instance outlives any activity it is
        // passed from.
        this.context = context.getApplicationContext();
        interstitialAd = new InterstitialAd(this.context, context.getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                PreferencesUtil.setCurrentTimeStamp(InterstitialUtils.this.context, System.currentTimeMillis());
                // Loading again here means the next showInterstitialAd finds an ad ready.
                interstitialAd.loadAd();
                // Set by showInterstitialAd just before show, which is the only call here that
                // displays an ad.
                adCloseListener.onAdClosed();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Shows the loaded ad and runs the listener when it is closed; with no ad loaded the listener
     * runs at once.
     */
    public void showInterstitialAd(AdCloseListener adCloseListener) {
        // Before init the ad is null, so callers never wait on an ad that cannot come.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            this.adCloseListener = adCloseListener;
            interstitialAd.show();
        } else {
            adCloseListener.onAdClosed();
        }
    }

    public interface AdCloseListener {
        void onAdClosed();
    }
}
