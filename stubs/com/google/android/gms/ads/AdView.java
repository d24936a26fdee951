/*
 * Stand-in for AdMob's banner view: an empty view whose loads go through MobileAds.load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdListener listener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // The request is ignored here, unlike AdMob, which sends it to the ad network.
        MobileAds.load("AdView " + adSize, adUnitId, listener);
    }
}
