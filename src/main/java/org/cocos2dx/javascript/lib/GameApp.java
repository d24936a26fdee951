/*
 * Application subclass that builds the ILibAndroid module when the process starts, initialises it
 * in onCreate with AppActivity as the main class, and exposes itself through a static instance.
 */
package org.cocos2dx.javascript.lib;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.ralvivo.shareitmodule.ShareITModule;
import com.cyviza.libandroid.ILibAndroid;

import org.cocos2dx.javascript.AppActivity;

public class GameApp extends Application {

    private static GameApp instance;

    public static GameApp instance() {
        return instance;
    }

    public final ILibAndroid sdk = new ShareITModule();

    @Override
    public void onCreate() {
        super.onCreate();

        GameApp.instance = this;

        sdk.init(this, AppActivity.class);


    }

    public GameApp() {
    }

    public Handler handler = new Handler();

    /**
     * Valid only after onCreate has stored instance; earlier calls throw NullPointerException.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }

}
