/*
 * AdListener used by both activities' banners and interstitials. It stores the given context and
 * gives every overridden callback an empty body, so ad events have no visible effect.
 */
package com.quanotra.newyear2016.diwali;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {

    private Context mContext;

    public ToastAdListener(Context context) {

        mContext = context;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        switch(errorCode){
        	default:
        		break;
        }
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
    }
    
}
