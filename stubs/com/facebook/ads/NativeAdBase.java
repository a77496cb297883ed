// Stand-in for the Facebook Audience Network SDK (no ad network is reachable here).
package com.facebook.ads;

public class NativeAdBase implements Ad {
    public enum MediaCacheFlag { ALL }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        config.load(this);
    }
}
