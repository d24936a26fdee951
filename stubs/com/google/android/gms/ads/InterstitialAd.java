/*
 * Stand-in for AdMob's interstitial: loaded from the fill until show, which reports opened, then
 * closed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = false;
        MobileAds.load("InterstitialAd", adUnitId, new AdListener() {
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

    public void show() {
        if (!loaded) {
            Log.i(MobileAds.TAG, "InterstitialAd show: not loaded");
            return;
        }
        loaded = false;
        Log.i(MobileAds.TAG, "InterstitialAd show " + adUnitId);
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
