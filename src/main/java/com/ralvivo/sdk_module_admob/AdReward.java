/*
 * Holds one rewarded ad and reports reward outcomes through the owner's callback. OnInit starts
 * the first load, and IsReady can start another when nothing is loaded. Show stores scene and
 * portal in fields so the GameRewardCallback made for that Show can pass them back. After each
 * show closes, a forced load replaces adReward. One IsRewardLoading flag is shared by every ad
 * this object creates.
 */
package com.ralvivo.sdk_module_admob;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdReward {
	private final AdmobAdvert advert;
	private RewardedAd adReward;
	private final String AdRewardUnit;
	private boolean isInitOk = false;
	/**
	 * Hold the values from the most recent Show; GameRewardCallback reads them when the reward or
	 * close event arrives.
	 */
	private String scene="";
	private String portal="";
	public AdReward (AdmobAdvert advert, String unit) {
		this.advert=advert;
		this.AdRewardUnit=unit;
	}

	public void OnCreate() {
	}


	public void OnInit() {
		if (isInitOk) return;
		isInitOk = true;
		// Force is true so the first load ignores the loading flag.
		adReward = createAndLoadRewardedAd(true);
	}


	public void Show(String scene, String portal) {
		this.scene = scene;
		this.portal = portal;
		if (IsReady(true)) { // starts a new load when no reward is ready
			adReward.show(advert.ctx, new GameRewardCallback(this, this));
		} else {
			advert.callback.OnAdRewardNoFill();
		}
	}

	public boolean IsReady(boolean IsAutoLoad) {
		// IsRew reflects the ad before any new load. When IsAutoLoad starts one, the result is
		// still false; a loaded ad returns true and starts nothing.
		boolean IsRew = adReward != null && adReward.isLoaded();
		if (!IsRew && IsAutoLoad) {
			adReward = createAndLoadRewardedAd(false);
		}
		return IsRew;
	}
	// Load
	private boolean IsRewardLoading = false;
	private RewardedAd createAndLoadRewardedAd(boolean Force) {
		// Without Force, a pending load on the current ad is kept. With Force, or when adReward is
		// null, a new RewardedAd is built.
		if (IsRewardLoading && !Force && adReward != null) return adReward;
		RewardedAd ad = new RewardedAd(advert.ctx, AdRewardUnit);
		RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
			@Override
			public void onRewardedAdLoaded() {
				IsRewardLoading = false;
				Log.i(AdmobAdvert.TAG,"AdReward AdLoad");
			}
			@Override
			public void onRewardedAdFailedToLoad(LoadAdError errorCode) {
				IsRewardLoading = false;
				Log.i(AdmobAdvert.TAG,"AdReward AdFailedToLoad " + errorCode.toString());
			}
		};
		ad.loadAd(AdmobAdvert.buildRequest(), adLoadCallback);
		// Set after loadAd is called. Callbacks from any earlier ad also write this same shared
		// flag.
		IsRewardLoading = true;
		return ad;
	}

	/**
	 * One instance is made per Show. isRewarded records whether onUserEarnedReward fired, so the
	 * close reports a failure only when it did not.
	 */
	private static class GameRewardCallback extends RewardedAdCallback {
		private boolean isRewarded = false;
		private final AdReward reward;
		private final AdReward item;

		/**
		 * Show passes the same AdReward as both arguments: reward supplies the result data and
		 * item is reloaded.
		 */
		GameRewardCallback(AdReward reward, AdReward item) {
			this.reward = reward;
			this.item = item;
		}

		@Override
		public void onUserEarnedReward(RewardItem rewardItem) {
			isRewarded = true;
			reward.advert.callback.OnRewardResult(true, rewardItem, reward.scene, reward.portal);
		}

		@Override
		public void onRewardedAdClosed() {
			super.onRewardedAdClosed();
			// A close without an earned reward reports false with a null RewardItem.
			if (!isRewarded) {
				reward.advert.callback.OnRewardResult(false, null, reward.scene, reward.portal);
			}
			// Load ads sau khi đóng ads
			// Start Load Ad
			item.adReward = item.createAndLoadRewardedAd(true);
		}
	}
}
