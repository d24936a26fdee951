package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import com.ralvivo.sdk_module_core.IGameActivity;

import org.cocos2dx.javascript.lib.GameApp;
import org.cocos2dx.javascript.lib.NativeApi;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game screen. JS reaches it through NativeApi, and the SDK gets it in onCreate.
 */
public class AppActivity extends Cocos2dxActivity implements IGameActivity {

    /**
     * Set by JsHandler's finish, which has already torn the SDK down.
     */
    public boolean isStop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeApi.instance().init(this);

        // Reward Show passes no callback: the outcome reaches JS through these two.
        GameApp.instance().sdk.setActivity(this).setOnRewardSuccess(new Runnable() {
            @Override
            public void run() {
                NativeApi.instance().sendAdvertOnRewardSuccess();
            }
        }).setOnRewardClose(new Runnable() {
            @Override
            public void run() {
                NativeApi.instance().sendAdvertOnRewardClose();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NativeApi.instance().sendOnOrientationChanged(newConfig);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        NativeApi.instance().sendFromStop();
    }

    @Override
    protected void onDestroy() {
        if (!isStop) {
            GameApp.instance().sdk.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public Activity GetCtx() {
        return this;
    }

    @Override
    public Handler GetHandler() {
        return GameApp.instance().handler;
    }

    // Nothing in this program calls the members below.
    @Override
    public void SendMsgToUnity(String method, String params) {
    }

    @Override
    public void OnAdvertRewardOk() {
    }

    @Override
    public void OnAdvertRewardClose() {
    }

    @Override
    public void OnAdvertRewardNoFill() {
    }

    @Override
    public void OnAdvertInterstitialOk() {
    }
}
