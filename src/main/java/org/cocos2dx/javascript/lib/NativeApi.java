/*
 * Bridges the Java side and the Cocos JavaScript runtime in both directions. Script calls enter at
 * onJsCall, are parsed on the UI thread and handed to the JsHandler field; outgoing events are
 * JSON objects with module and method keys, evaluated on the GL thread as a call to onNativeCall
 * with the object as its argument. The single instance is created lazily and must receive the
 * activity through init before either direction is used.
 */
package org.cocos2dx.javascript.lib;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class NativeApi {

    private static NativeApi _instance;
    public AppActivity ctx;

    public static NativeApi instance() {
        if (_instance == null) {
            _instance = new NativeApi();
        }
        return _instance;
    }

    public final JsHandler handler = new JsHandler();

    private NativeApi() {

    }

    public void init(AppActivity ctx) {
        this.ctx = ctx;
        this.handler.init(ctx, this);
    }


    /**
     * instance().ctx is read first, so a call before init throws NullPointerException; any
     * exception from parsing args or handling the message is caught and printed, dropping a
     * malformed message.
     */
    public static void onJsCall(final String args) {
        instance().ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    instance().handler.handle(new JSONObject(args));
                } catch (Exception x) {
                    x.printStackTrace();
                }
            }
        });
    }

    public void sendToJs(JSONObject object) {
        try{
            // Nothing is sent without an activity or while it is finishing; the JSON text is built
            // here so the GL-thread Runnable only captures a String.
            if (ctx == null || ctx.isFinishing()) return;
            final String data = object.toString();

            ctx.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("onNativeCall(" + data + ")");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendOnOrientationChanged(Configuration newConfig) {
        JSONObject object = new JSONObject();
        try {
            object.put(JsHandler.KeyModule, JsHandler.ModuleApp);
            object.put(JsHandler.KeyMethod, JsHandler.AppOrientation);
            // Configuration.orientation is 1 for portrait and 2 for landscape.
            object.put("value", newConfig.orientation);
            System.out.println(1);
            System.out.println(newConfig.orientation);
        } catch (Exception x) {
            x.printStackTrace();
        }
        sendToJs(object);
    }

    public void sendAdvertBannerHeight() {
        JSONObject object = new JSONObject();
        try {
            object.put(JsHandler.KeyModule, JsHandler.ModuleAdvertise);
            object.put(JsHandler.KeyMethod, "bannerHeight");
            DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
            // Banner height scaled to the design resolution, plus a margin
            float value = DesignHeight / metrics.heightPixels * 50.f + 10f;
            // Float division: with heightPixels 1920, 1280 / 1920 * 50 + 10 is about 43.3; at 1280
            // pixels it is exactly 60.
            object.put("value", value);
        } catch (Exception x) {
            x.printStackTrace();
        }
        sendToJs(object);
    }

    /**
     * Static, so it already holds 1280 when sendAdvertBannerHeight runs even though it is declared
     * below it.
     */
    private static float DesignHeight = 1280;

    /**
     * Reward and fromStop notices carry only module and method; the script tells them apart by the
     * method string.
     */
    public void sendAdvertOnRewardSuccess() {
        JSONObject object = new JSONObject();
        try {
            object.put(JsHandler.KeyModule, JsHandler.ModuleAdvertise);
            object.put(JsHandler.KeyMethod, "On Reward Success");
        } catch (Exception x) {
            x.printStackTrace();
        }
        sendToJs(object);
    }

    public void sendAdvertOnRewardClose() {
        JSONObject object = new JSONObject();
        try {
            object.put(JsHandler.KeyModule, JsHandler.ModuleAdvertise);
            object.put(JsHandler.KeyMethod, "On Reward Close");
        } catch (Exception x) {
            x.printStackTrace();
        }
        sendToJs(object);
    }

    public void sendFromStop() {
        JSONObject object = new JSONObject();
        try {
            object.put(JsHandler.KeyModule, JsHandler.ModuleAdvertise);
            object.put(JsHandler.KeyMethod, "fromStop");
        } catch (Exception x) {
            x.printStackTrace();
        }
        sendToJs(object);
    }

}
