/*
 * AdsHelp calls it once its interstitial closes, or at once if none is loaded.
 */
package com.example.addonsforminecraft;

public interface AdCloseListener {
    void onAdClosed();
}
