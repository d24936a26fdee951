/*
 * Holds the ad unit ids that AdmobAdvert reads in its constructor; they start empty, and SetDebug
 * swaps in fixed test ids and registers a test device with the ads SDK.
 */
package com.ralvivo.sdk_module_admob;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;

public class AdConfig {
	public static String AdUnitBanner = "";
	public static String AdUnitInterstitial = "";
	public static String AdUnitReward = "";

	/**
	 * Must run before an AdmobAdvert is constructed, because each ad wrapper copies its unit id
	 * there.
	 */
	public static void SetDebug() {
		AdUnitBanner = "ca-app-pub-3940256099942544/6300978111";
		AdUnitInterstitial = "ca-app-pub-3940256099942544/1033173712";
		AdUnitReward = "ca-app-pub-3940256099942544/5224354917";
		// Test ID Device
		RequestConfiguration requestConfiguration
				= new RequestConfiguration.Builder()
				.setTestDeviceIds(Arrays.asList("6829C2DA49DED9280C7B2BDC84091AFC"))
				.build();
		MobileAds.setRequestConfiguration(requestConfiguration);
	}
}
