/*
 * Initialises AdsHelp and the Audience Network SDK once per process, before any activity starts.
 */
package com.example.addonsforminecraft;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        AdsHelp.getInstance().init(MainApplication.this);
        AudienceNetworkAds.initialize(this);
    }
}
