/*
 * Wraps one interstitial ad that the owning AdmobAdvert shows per scene. OnInit must run once
 * before Show: it creates the ad on the owner's activity, registers this object as its listener
 * and starts the first load. The listener callbacks clear the loading flag and set readiness.
 * Closing the ad, or a Show with nothing loaded, starts the next load.
 */
package com.ralvivo.sdk_module_admob;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class AdInterstitial extends AdListener {
	private final AdmobAdvert advert;
	private InterstitialAd interstitialAd;
	private final String AdInterstitialUnit;
	private boolean isReady;
	/**
	 * Guards Load so only one request is pending at a time; onAdLoaded and onAdFailedToLoad clear
	 * it.
	 */
	private boolean isLoading = false;
	private boolean isInitOk = false;
	public AdInterstitial (AdmobAdvert advert, String unit) {
		this.advert=advert;
		this.AdInterstitialUnit=unit;
	}

	public void OnCreate() {
	}

	public void OnInit() {
		// Repeat calls return early, so the ad object and its listener are created only once.
		if (isInitOk) return;
		isInitOk = true;
		// Reads advert.ctx, so the owner must set its activity first, as AdmobAdvert.OnCreate does
		// before calling OnInit.
		interstitialAd = new InterstitialAd(advert.ctx);
		interstitialAd.setAdUnitId(AdInterstitialUnit);
		interstitialAd.setAdListener(this);
		Load();
	}

	private void Load() {
		// A call made while a request is pending is dropped; isReady stays false until onAdLoaded
		// reports the new ad.
		if (isLoading) return;
		isLoading = true;
		isReady = false;
		interstitialAd.loadAd(AdmobAdvert.buildRequest());
	}

	public void Show(String scene) {
		// Before OnInit interstitialAd is null, so Show returns without reporting any result.
		if (!isInitOk) return;
		// Readiness comes from the SDK's isLoaded, not from isReady; the callback hears true
		// before the ad shows, or false followed by a new load.
		if (interstitialAd.isLoaded()) {
			isReady = false;
			advert.callback.OnInterstitialResult(true, scene);
			interstitialAd.show();
		} else {
			advert.callback.OnInterstitialResult(false, scene);
			Load();
		}
	}

	public boolean IsReady() {
		return isReady;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		super.onAdFailedToLoad(loadAdError);
		Log.i(AdmobAdvert.TAG,"AdInterstitial onAdFailedToLoad - "+loadAdError.toString());
		// Only the loading flag is cleared, so a later Show or close can start another load.
		isLoading = false;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		Log.i(AdmobAdvert.TAG,"AdInterstitial onAdLoaded");
		isLoading = false;
		isReady = true;
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
		Log.i(AdmobAdvert.TAG,"AdInterstitial onAdOpened");
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		// Reloading on close gives the next Show an ad to display.
		Load();
		Log.i(AdmobAdvert.TAG,"AdInterstitial onAdClosed");
	}

	@Override
	public void onAdImpression() {
		super.onAdImpression();
		Log.i(AdmobAdvert.TAG,"AdInterstitial onAdImpression");
	}

	@Override
	public void onAdClicked() {
		super.onAdClicked();
		Log.i(AdmobAdvert.TAG,"AdInterstitial onAdClicked");
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
		Log.i(AdmobAdvert.TAG,"AdInterstitial onAdLeftApplication");
	}
}
