// Stand-in for the native templates of the Google Mobile Ads samples: a plain "Ad" placeholder.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
