/*
 * Ad operations a module implements: banner show and hide, native load, show and hide, and
 * per-packet readiness checks and display for reward and interstitial ads, plus an int-returning
 * AdvertEliminateTime.
 */
package com.ralvivo.sdk_module_core.advert;

public interface IAdvert {
    // banner
    void AdvertBannerShow();
    void AdvertBannerHide();

    void AdvertNativeLoad(int width, int height);
    void AdvertNativeShow();
    void AdvertNativeHide();


    int  AdvertEliminateTime();

    boolean AdvertRewardIsReady(AdvertPacket packet);
    void AdvertRewardShow(AdvertPacket packet);
    void AdvertRewardBadgeCheck(AdvertPacket packet);
    void AdvertInterstitialShow(AdvertPacket packet);
    boolean AdvertInterstitialIsReady(AdvertPacket packet);
}
