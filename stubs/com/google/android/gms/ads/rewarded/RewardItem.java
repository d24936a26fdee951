/*
 * Stand-in for AdMob's reward item: what the user earned.
 */
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
