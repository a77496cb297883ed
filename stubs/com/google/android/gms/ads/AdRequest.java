// Stand-in for the Google Mobile Ads SDK: loads succeed on the main looper, with a plain "Ad" placeholder.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
