package com.example.addonsforminecraft;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The one interstitial of the app: init loads it, showInterstitialAd shows it and then loads the
 * next one.
 */
public class AdsHelp {
    private static AdsHelp instance;
    private InterstitialAd interstitialAd;
    private AdCloseListener adCloseListener;

    public static AdsHelp getInstance() {
        if (instance == null) {
            instance = new AdsHelp();
        }
        return instance;
    }

    public void init(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adCloseListener.onAdClosed();
                loadInterstitialAd();
            }
        });
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * listener hears onAdClosed when the ad closes, or at once when no ad is loaded yet.
     */
    public void showInterstitialAd(AdCloseListener listener) {
        adCloseListener = listener;
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            listener.onAdClosed();
            loadInterstitialAd();
        }
    }
}
