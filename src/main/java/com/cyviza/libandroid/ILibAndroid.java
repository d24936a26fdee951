/*
 * Contract for an ad and analytics SDK: set up with an Application, bound to an Activity, then
 * asked to show banner, interstitial and rewarded ads, check reward badges and log events.
 */
package com.cyviza.libandroid;

import android.app.Activity;
import android.app.Application;

import org.json.JSONArray;

public interface ILibAndroid {

    void init(Application application, Class mainCls);

    void LogEvent(String eventId, String key);

    ILibAndroid setActivity(Activity act);


    void showInterstitial(String scenePortal);

    void showReward(Runnable cb, String scene, String subPortal);

    void showBanner();
    void hideBanner();

    ILibAndroid setOnRewardSuccess(Runnable cb);
    ILibAndroid setOnRewardClose(Runnable cb);

    void onDestroy();

    void checkReward(String scenePortal, JSONArray subPortals);

}
