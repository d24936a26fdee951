/*
 * Implements IAdvert by routing banner, interstitial and rewarded calls to one AdBanner,
 * AdInterstitial and AdReward. The constructor builds each of them with its unit from AdConfig and
 * a reference back to this object. They read ctx and callback from here, so OnCreate stores the
 * activity first, then calls each OnCreate and then each OnInit. OnApplication starts the Mobile
 * Ads SDK with an empty completion listener, and buildRequest gives every load a default
 * AdRequest.
 */
package com.ralvivo.sdk_module_admob;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class AdmobAdvert implements IAdvert {
	public static String TAG = "AdmobAdvert";
	private final AdBanner bannerAd;
	private final AdInterstitial interstitialAd;
	private final AdReward rewardAd;
	/**
	 * InterstitialShow skips any scene in this list, and no result callback is sent for it.
	 */
	public final List<String> ignore=new ArrayList<>();
	/**
	 * Package-private so the ad classes read these directly; ctx stays null until OnCreate.
	 */
	IAdvertCB callback;
	Activity ctx;

	public AdmobAdvert(IAdvertCB callback) {
		this.callback = callback;
		bannerAd = new AdBanner(this, AdConfig.AdUnitBanner);
		interstitialAd = new AdInterstitial(this, AdConfig.AdUnitInterstitial);
		rewardAd = new AdReward(this, AdConfig.AdUnitReward);
	}

	@Override
	public void OnApplication(Application app) {
		MobileAds.initialize(app, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
	}

	@Override
	public void OnCreate(Activity act) {
		ctx = act;
		bannerAd.OnCreate();
		interstitialAd.OnCreate();
		rewardAd.OnCreate();
		bannerAd.OnInit();
		interstitialAd.OnInit();
		rewardAd.OnInit();
	}

	// BANNER ADS
	@Override
	public void BannerShow() {
		bannerAd.Show();
	}

	@Override
	public void BannerHide() {
		bannerAd.Hide();
	}

	// INTERSTITIAL ADS
	@Override
	public void InterstitialShow(String scene) {
		if (!ignore.contains(scene)) interstitialAd.Show(scene);
	}
	@Override
	public boolean InterstitialIsReady(String scene) {
		// The scene argument is not used, so every scene gets the same readiness.
		return interstitialAd.IsReady();
	}

	// REWARD ADS
	@Override
	public void RewardShow(String scene, String portal) {
		rewardAd.Show(scene,portal);
	}

	@Override
	public boolean RewardIsReady(String scene,String name) {
		// Passes false so this query never starts a load, unlike RewardShow and RewardBadgeCheck.
		return rewardAd.IsReady(false);
	}

	public static AdRequest buildRequest() {
		return new AdRequest.Builder().build();
	}

	@Override
	public void RewardBadgeCheck(String scene,String... names) {
		// Starts a reward load when none is ready, so the badge has an ad behind it.
		rewardAd.IsReady(true);
	}
}
