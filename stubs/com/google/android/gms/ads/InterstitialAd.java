/*
 * Stand-in for AdMob's interstitial: loaded from the fill until show, which reports opened, then
 * closed.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd extends FullScreenAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        load("InterstitialAd", listener);
    }

    public void show() {
        show("InterstitialAd", new Runnable() {
            @Override
            public void run() {
                // Closes at once here; a real interstitial closes only when the user dismisses it.
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
