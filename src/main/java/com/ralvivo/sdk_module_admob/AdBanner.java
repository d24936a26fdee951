/*
 * Places a fixed-size banner ad at the bottom of an activity and keeps only one load request
 * pending at a time. OnCreate must run before OnInit, because OnInit builds the AdView inside the
 * container that OnCreate adds to the current activity; OnInit then starts the first load. The
 * class listens to its own AdView, so the load callbacks clear isLoading and allow the next Load
 * call to go through. Show and Hide only toggle the container's visibility.
 */
package com.ralvivo.sdk_module_admob;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdBanner extends AdListener {

	private final AdmobAdvert advert;
	private final String AdBannerUnit;
	private AdView bannerView;
	private FrameLayout bannerContainer;
	private Activity ctx;
	private boolean isLoading = false;
	private boolean isInitOk = false;
	public AdBanner (AdmobAdvert advert,String unit) {
		this.advert=advert;
		AdBannerUnit=unit;
	}

	public void OnCreate() {
		// A new activity gets its own container, and OnInit then builds a banner in it.
		if (ctx != advert.ctx) {
			ctx = advert.ctx;
			// Reset so that OnInit builds a new AdView for the new activity instead of returning
			// early.
			isInitOk = false;
			bannerContainer = new FrameLayout(advert.ctx);
			// The container is one dp taller than the 50dp banner; at density 2.0 that gives 102px
			// for the container against 100px for the banner.
			int bannerHeight = (int) (51 * ctx.getResources().getDisplayMetrics().density); // 51dp
			FrameLayout.LayoutParams cont = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight);
			cont.gravity = Gravity.CENTER | Gravity.BOTTOM;
			ctx.addContentView(bannerContainer, cont);
		}
	}

	public void OnInit() {
		if (isInitOk) return;
		isInitOk = true;
		bannerView = new AdView(ctx);
		bannerView.setAdListener(this);
		bannerView.setAdSize(AdSize.BANNER);
		bannerView.setAdUnitId(AdBannerUnit);
		int bannerHeight = (int) (50 * ctx.getResources().getDisplayMetrics().density); // 50dp
		FrameLayout.LayoutParams banner = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight);
		bannerView.setLayoutParams(banner);
		bannerContainer.addView(bannerView);
		Load();
	}

	public void Show() {
		bannerContainer.setVisibility(View.VISIBLE);
	}

	public void Hide() {
		// INVISIBLE keeps the container's 51dp of layout space, unlike GONE.
		bannerContainer.setVisibility(View.INVISIBLE);
	}

	public void Load() {
		// Repeated calls while a request is pending are dropped; isLoading clears only in
		// onAdLoaded or onAdFailedToLoad.
		if (isLoading) return;
		isLoading = true;
		bannerView.loadAd(AdmobAdvert.buildRequest());
	}
	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		super.onAdFailedToLoad(loadAdError);
		Log.i(AdmobAdvert.TAG,"AdBanner onAdFailedToLoad - "+loadAdError.toString());
		isLoading = false;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		Log.i(AdmobAdvert.TAG,"AdBanner onAdLoaded");
		isLoading = false;
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
		Log.i(AdmobAdvert.TAG,"AdBanner onAdOpened");
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		Log.i(AdmobAdvert.TAG,"AdBanner onAdClosed");
	}

	@Override
	public void onAdImpression() {
		super.onAdImpression();
		Log.i(AdmobAdvert.TAG,"AdBanner onAdImpression");
	}

	@Override
	public void onAdClicked() {
		super.onAdClicked();
		Log.i(AdmobAdvert.TAG,"AdBanner onAdClicked");
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
		Log.i(AdmobAdvert.TAG,"AdBanner onAdLeftApplication");
	}
}
