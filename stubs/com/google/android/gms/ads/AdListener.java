package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener: there is no ad network here, so nothing calls it.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
