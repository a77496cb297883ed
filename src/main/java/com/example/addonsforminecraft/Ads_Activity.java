package com.example.addonsforminecraft;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened when MainActivity is left with Back: shows the interstitial and closes with it.
 */
public class Ads_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsHelp.getInstance().showInterstitialAd(new AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }
}
