/*
 * Callbacks that an IAdvert implementation uses to report ad results and fill state back to the
 * app.
 */
package com.ralvivo.sdk_module_admob;

public interface IAdvertCB {
	void OnInterstitialResult(boolean IsViewAd, String location);
	void OnRewardResult(boolean IsRewarded, Object reward, String scene, String portal);

	void OnAdSplashClose();
	void OnAdBannerNoFill();
	void OnAdBannerFill();
	void OnAdInterstNoFill();
	void OnAdRewardNoFill();
}
