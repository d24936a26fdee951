/*
 * Contract for driving ads from the app: lifecycle hooks first, then banner toggles, interstitial
 * and reward shows, and readiness checks keyed by scene or location.
 */
package com.ralvivo.sdk_module_admob;

import android.app.Activity;
import android.app.Application;

public interface IAdvert {
    void OnApplication(Application app);
    void OnCreate(Activity act);
    void BannerShow();
    void BannerHide();
    void InterstitialShow(String location);
    boolean InterstitialIsReady(String location);
    void RewardShow(String scene,String action);
    boolean RewardIsReady(String scene, String names);
	void RewardBadgeCheck(String scene, String... names);
}
