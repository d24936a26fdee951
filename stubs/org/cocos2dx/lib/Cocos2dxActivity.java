/*
 * Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here: there is no GL view and
 * no GL thread, so runOnGLThread runs the task on the UI thread in its place.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
