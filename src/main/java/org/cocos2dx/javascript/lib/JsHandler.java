/*
 * Routes JSON messages from the script side to native actions. Each message names a module and a
 * method: handle picks the module branch, and each module handler picks the method, reading extra
 * fields with defaulting opt getters so missing keys never throw. App messages leave the app, open
 * the store page, share, or log game events; advertise messages drive the SDK held by GameApp on
 * the UI thread. init must supply the activity before app or advertise messages are handled.
 */
package org.cocos2dx.javascript.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ralvivo.shareitmodule.ShareITModule;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONArray;
import org.json.JSONObject;

public class JsHandler {

    //<editor-fold desc="app module">
    public static final String ModuleApp = "app";

    public static final String AppOrientation = "orientation";

    public static final String AppFinish = "finish";
    //</editor-fold>

    //<editor-fold desc="oauth module">

    public static final String ModuleOauth = "oauth";

    public static final String OAuthToken = "token";

    public static final String OAuthRedo = "redo";

    public static final String OAuthUID = "uid";

    public static final String OAuthNick = "nick";

    public static final String OAuthIcon = "icon";

    public static final String OAuthInfo = "info";

    //</editor-fold>

    //<editor-fold desc="charge module">

    public static final String ModuleCharge = "charge";

    //</editor-fold>

    //<editor-fold desc="advertise module">
    public static final String ModuleAdvertise = "advertise";
    //</editor-fold>

    //<editor-fold desc="error module">

    public static final String ModuleError = "error";

    //</editor-fold>

    //<editor-fold desc="Send">

    public static final String KeyModule = "module";
    /**
     * Keys read from each incoming message: method selects the action inside a module, and rpc is
     * read with optInt, defaulting to 0.
     */
    public static final String KeyMethod = "method";
    public static final String KeyRPC = "rpc";
    //</editor-fold>

    private NativeApi api;
    private AppActivity ctx;

    public JsHandler() {
    }

    public void init(AppActivity ctx, NativeApi api) {
        this.ctx = ctx;
        this.api = api;
    }

    /**
     * A message whose module matches none of the four names is dropped; module reads as "" when
     * the key is missing.
     */
    public void handle(final JSONObject obj) {

        final String module = obj.optString(KeyModule);
        final int rpc = obj.optInt(KeyRPC);

        if (ModuleApp.equals(module)) {
            handApp(obj, rpc);
        } else if (ModuleOauth.equals(module)) {
            handOauth(obj, rpc);
        } else if (ModuleCharge.equals(module)) {
            handCharge(obj, rpc);
        } else if (ModuleAdvertise.equals(module)) {
            // When handle already runs on the UI thread, as it does when called from
            // NativeApi.onJsCall, runOnUiThread executes the Runnable immediately.
            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handAdvertise(obj, rpc);
                }
            });
        }
    }

    private void handApp(JSONObject object, int rpc) {
        String method = object.optString(KeyMethod);
        if (AppFinish.equals(method)) {
            // The home intent is started first, then isStop is set and the SDK torn down, and only
            // then is the activity finished.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            ctx.startActivity(intent);
            ctx.isStop = true;
            GameApp.instance().sdk.onDestroy();
            ctx.finish();
        } else if ("star".equals(method)) {
            star(ctx);
        } else if ("share".equals(method)) {
            String title = object.optString("title");
            String content = object.optString("content");
            nativeShare(title, content);
        } else if ("GameStart".equals(method)) {
            int level = object.optInt("level");
            // The level is made one-based for logging while negatives pass through: level 0 logs
            // "1", level -1 logs "-1", and a missing level reads as 0 and logs "1".
            if (level >= 0) {
                level = level + 1;
            }
            GameApp.instance().sdk.LogEvent("GameStart", ("" + level));
        } else if ("GameOver".equals(method)) {
            int level = object.optInt("level");
            if (level >= 0) {
                level = level + 1;
            }
            // Stored before LogEvent because LogEvent reads ShareITModule.isPass when it builds
            // the event; a missing pass reads as false.
            ShareITModule.isPass = object.optBoolean("pass");
            GameApp.instance().sdk.LogEvent("GameOver", ("" + level));
        } else if ("GameLoaded".equals(method)) {
            GameApp.instance().sdk.LogEvent("GameLoaded", "");
        }
    }

    private void nativeShare(String title, String content) {
        // Shares the store link built from the package name, e.g. the details URL ending in
        // id=com.example.game; title becomes the chooser heading.
        String appPkg = GameApp.instance().getPackageName();
        String appMarket = "https://play.google.com/store/apps/details?id=" + appPkg;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, appMarket);
        ctx.startActivity(Intent.createChooser(intent, title));
    }


    /**
     * Method strings are matched exactly, spaces included, e.g. "Banner Show"; an unmatched method
     * does nothing.
     */
    private void handAdvertise(JSONObject object, int rpc) {
        final String method = object.optString(KeyMethod);

        if ("onShowBanner".equals(method)) {
            NativeApi.instance().sendAdvertBannerHeight();
        } else if ("Banner Show".equals(method)) {
            GameApp.instance().sdk.showBanner();
        } else if ("Banner Hide".equals(method)) {
            GameApp.instance().sdk.hideBanner();
        } else if ("Interstitial Show".equals(method)) {
            String scenePortal = object.optString("ScenePortal");
            GameApp.instance().sdk.showInterstitial(scenePortal);
        } else if ("Reward Show".equals(method)) {
            String scenePortal = object.optString("ScenePortal");
            String subPortal = object.optString("SubPortal");
            // Passes null as the callback, so the reward outcome reaches the game only through the
            // Runnables set with setOnRewardSuccess and setOnRewardClose.
            GameApp.instance().sdk.showReward(null, scenePortal, subPortal);
        } else if ("Reward Check".equals(method)) {
            String scenePortal = object.optString("ScenePortal");
            // optJSONArray returns null when SubPortal is missing or not an array; checkReward
            // then uses an empty name list.
            JSONArray subPortals = object.optJSONArray("SubPortal");
            GameApp.instance().sdk.checkReward(scenePortal, subPortals);
        }

    }




    private void handOauth(JSONObject object, int rpc) {

    }

    private void handCharge(JSONObject object, int rpc) {
    }

    /**
     * Opens the store listing for this package through the market scheme first.
     */
    public void star(Activity ctx) {
        String packageName = GameApp.instance().getPackageName();
        try {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
            // No market app installed: fall back to the web store page
            ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
