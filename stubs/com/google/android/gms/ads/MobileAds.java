/*
 * Stand-in for the AdMob SDK (play-services-ads is not served): no ad network is reached. A load
 * answers later on the main looper, filling when the ad unit id is set and failing otherwise. Each
 * step is logged under the tag "MobileAds".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static final String TAG = "MobileAds";

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        Log.i(TAG, "initialize " + context.getPackageName());
        post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "initialization complete");
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
        Log.i(TAG, "test devices " + configuration.getTestDeviceIds());
    }

    /**
     * The stand-in's own load: listener hears onAdLoaded or onAdFailedToLoad after the caller
     * returns.
     */
    public static void load(final String what, final String adUnitId, final AdListener listener) {
        Log.i(TAG, what + " loadAd " + adUnitId + " test devices " + requestConfiguration.getTestDeviceIds());
        post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    LoadAdError error = new LoadAdError(1, "no ad unit id");
                    Log.i(TAG, what + " failed " + error);
                    listener.onAdFailedToLoad(error);
                } else {
                    Log.i(TAG, what + " filled " + adUnitId);
                    listener.onAdLoaded();
                }
            }
        });
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
