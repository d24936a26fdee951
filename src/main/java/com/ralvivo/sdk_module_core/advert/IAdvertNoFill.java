/*
 * Callbacks for banner fill and no-fill, and for interstitial no-fill.
 */
package com.ralvivo.sdk_module_core.advert;

public interface IAdvertNoFill {

    // Banner
    void OnAdBannerNoFill();
    void OnAdBannerFill();
    //Interstitial
    void OnAdInterstNoFill();



}
