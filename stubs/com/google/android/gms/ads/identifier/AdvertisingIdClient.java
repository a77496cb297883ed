// Stand-in for the Google Mobile Ads SDK: loads succeed on the main looper, with a plain "Ad" placeholder.
package com.google.android.gms.ads.identifier;

import android.content.Context;

/** No advertising id is to be had here: the id is all zeros, as with ad tracking limited. */
public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info();
    }

    public static class Info {
        public String getId() {
            return "00000000-0000-0000-0000-000000000000";
        }
    }
}
