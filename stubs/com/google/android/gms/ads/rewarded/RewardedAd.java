/*
 * Stand-in for AdMob's rewarded ad: loaded from the fill until show, which reports the earned
 * reward, then closed.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class RewardedAd extends FullScreenAd {

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        load("RewardedAd", new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                callback.onRewardedAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded() {
                callback.onRewardedAdLoaded();
            }
        });
    }

    public void show(Activity activity, final RewardedAdCallback callback) {
        show("RewardedAd", new Runnable() {
            @Override
            public void run() {
                // The reward and the close follow at once here, with no user. A real rewarded ad
                // reports them as the user watches and dismisses it, and can close without any
                // reward.
                Log.i(MobileAds.TAG, "RewardedAd reward earned");
                callback.onUserEarnedReward(new RewardItem());
                Log.i(MobileAds.TAG, "RewardedAd closed");
                callback.onRewardedAdClosed();
            }
        });
    }
}
