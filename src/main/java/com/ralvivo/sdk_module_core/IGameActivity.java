/*
 * Contract the host activity offers modules: its Android Activity and Handler, a way to send a
 * named method with a string of params, and callbacks for ad outcomes.
 */
package com.ralvivo.sdk_module_core;

import android.app.Activity;
import android.os.Handler;

public interface IGameActivity {
    Activity GetCtx();
    Handler  GetHandler();

    void SendMsgToUnity(final String method, final String params);
    void OnAdvertRewardOk();
    void OnAdvertRewardClose();
    void OnAdvertRewardNoFill();
    void OnAdvertInterstitialOk();
}
