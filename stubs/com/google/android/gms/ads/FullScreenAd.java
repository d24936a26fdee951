/*
 * The AdMob stand-in's own base of InterstitialAd and RewardedAd: an ad is loaded from its fill
 * until it is shown.
 */
package com.google.android.gms.ads;

import android.util.Log;

public abstract class FullScreenAd {

    protected String adUnitId;
    private boolean loaded;

    protected void load(String what, final AdListener listener) {
        loaded = false;
        MobileAds.load(what, adUnitId, new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                listener.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded() {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * events runs later on the main looper, as the shown ad reports them.
     */
    protected void show(String what, Runnable events) {
        if (!loaded) {
            Log.i(MobileAds.TAG, what + " show: not loaded");
            return;
        }
        loaded = false;
        Log.i(MobileAds.TAG, what + " show " + adUnitId);
        MobileAds.post(events);
    }
}
