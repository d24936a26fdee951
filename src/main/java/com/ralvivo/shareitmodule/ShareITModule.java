/*
 * Implements the SDK contract over an AdMob wrapper and a Firebase analytics wrapper, and also
 * serves as the AdMob wrapper's callback receiver. The constructor sets the ad unit ids and builds
 * the wrapper with itself as callback, init passes it the Application, and setActivity binds both
 * wrappers to the Activity. Reward outcomes return through OnRewardResult and are forwarded to the
 * Runnables stored by the two reward setters; ctx, needed by the no-fill toast, is only set in
 * setActivity.
 */
package com.ralvivo.shareitmodule;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.widget.Toast;

import com.ralvivo.sdk_module_admob.AdConfig;
import com.ralvivo.sdk_module_admob.AdmobAdvert;
import com.ralvivo.sdk_module_admob.IAdvertCB;
import com.ralvivo.sdk_module_core.IGameActivity;
import com.ralvivo.sdk_module_core.analy.AnalyPacket;
import com.ralvivo.sdk_module_firebase.AnalyFirebase;
import com.cyviza.libandroid.ILibAndroid;

import org.json.JSONArray;

public class ShareITModule implements ILibAndroid, IAdvertCB {

    private Application app;
    private Activity ctx;
    /**
     * Built with the no-argument constructor, so it is tied to the Looper of whichever thread
     * constructs this module.
     */
    private Handler handler = new Handler();

    private Runnable rewardSuccessCB;
    private Runnable rewardCloseCB;

    /**
     * Static pass flag attached to every LogEvent; JsHandler sets it from a GameOver message just
     * before logging that event, so later events keep carrying the last result until the next
     * GameOver.
     */
    public static boolean isPass = false;

    @Override
    public void init(Application app, Class mainCls) {
        this.app = app;

        advert.OnApplication(app);

    }

    /**
     * Static ad unit ids on AdConfig are assigned before AdmobAdvert is created, and this module
     * is handed in as its IAdvertCB.
     */
    public ShareITModule() {
        AdConfig.AdUnitBanner = "YOUR_ADMOB_BANNER_UNIT_ID";
        AdConfig.AdUnitInterstitial = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
        AdConfig.AdUnitReward = "YOUR_ADMOB_REWARD_UNIT_ID";
        advert = new AdmobAdvert(this);
    }

    private AdmobAdvert advert;

    private final AnalyFirebase analy = new AnalyFirebase();

    @Override
    public ILibAndroid setActivity(Activity ctx) {
        this.ctx = ctx;

        advert.OnCreate(ctx);
        // The cast throws ClassCastException unless the Activity implements IGameActivity.
        analy.SetActivity((IGameActivity) ctx);
        return this;
    }

    @Override
    public ILibAndroid setOnRewardSuccess(Runnable cb) {
        this.rewardSuccessCB = cb;
        return this;
    }

    @Override
    public ILibAndroid setOnRewardClose(Runnable cb) {
        this.rewardCloseCB = cb;
        return this;
    }


    @Override
    public void onDestroy() {
    }


    @Override
    public void showBanner() {
        advert.BannerShow();
    }

    @Override
    public void hideBanner() {
        advert.BannerHide();

    }

    @Override
    public void checkReward(String scenePortal, JSONArray subPortals) {
        // A null array gives an empty name list instead of an exception, so the badge check still
        // runs with no sub portals.
        String[] names = new String[subPortals == null ? 0 : subPortals.length()];
        for (int i = 0; i < names.length; i++) {
            names[i] = subPortals.optString(i);
        }
        advert.RewardBadgeCheck(scenePortal, names);
    }

    @Override
    public void showInterstitial(String scenePortal) {
        advert.InterstitialShow(scenePortal);

    }

    @Override
    public void showReward(Runnable cb, String scene, String subPortal) {

        // Map game-side portal names to the ad module's keys
        if ("Home".equals(scene)) {
            scene = "home";
        } else if ("LuckyGift".equals(scene)) {
            scene = "lucky";
        } else if ("Revive".equals(scene)) {
            scene = "revive";
        }
        if ("PropHammer".equals(subPortal)) {
            subPortal = "hammer";
        } else if ("PropRefresh".equals(subPortal)) {
            subPortal = "refresh";
        }
        // Names not in the tables pass through unchanged, e.g. scene "Shop" stays "Shop"; a null
        // stays null because equals is called on the literal.
        advert.RewardShow(scene, subPortal);
    }

    @Override
    public void LogEvent(String eventId, String key) {
        // Value -1 makes AnalyFirebase log the key as the label, or -1 when the key is empty.
        analy.AnalyLog(new AnalyPacket("firebase").SetData(eventId, eventId, key, -1, isPass));
    }


    @Override
    public void OnAdBannerFill() {

    }

    @Override
    public void OnAdBannerNoFill() {
    }

    @Override

    public void OnRewardResult(boolean isRewarded, Object reward, String scene, String portal) {

        // isRewarded true runs the success callback, anything else runs the close callback. A callback
        // that was never set is skipped.
        if (isRewarded) {
            if (this.rewardSuccessCB != null) {
                this.rewardSuccessCB.run();
            }
        } else {
            if (this.rewardCloseCB != null) {
                this.rewardCloseCB.run();
            }
        }
    }

    @Override
    public void OnAdSplashClose() {

    }


    @Override
    public void OnAdInterstNoFill() {

    }

    @Override
    public void OnAdRewardNoFill() {

        // Posting moves the toast onto the handler's thread whatever thread reports the no-fill;
        // ctx comes from setActivity.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ctx, "Ads is not ready，please try later or check your network.", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void OnInterstitialResult(boolean finished, String scenePortal) {

    }


}
