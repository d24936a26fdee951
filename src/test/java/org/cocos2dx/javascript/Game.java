package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import org.cocos2dx.javascript.lib.NativeApi;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The app as the host runs it: GameApp from the manifest, AppActivity launched. play takes one
 * line of the start command's input; output tells what happened since it was last called.
 */
public class Game {

    public final ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
    public final AppActivity activity = controller.get();
    private int logsSeen;
    private int toastsSeen;

    /**
     * A JSON object goes to NativeApi.onJsCall, "rotate" turns the screen, "background" stops the
     * activity and brings it back.
     */
    public void play(String line) {
        if ("rotate".equals(line)) {
            boolean land = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            RuntimeEnvironment.setQualifiers(land ? "+port" : "+land");
            controller.configurationChange();
        } else if ("background".equals(line)) {
            controller.pause().stop().restart().resume();
        } else {
            NativeApi.onJsCall(line);
        }
        idle();
    }

    /**
     * Runs what is posted to the main looper: ad answers, callbacks, Toasts.
     */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The log lines, started activities and Toasts since the last call.
     */
    public String output() {
        StringBuilder out = new StringBuilder();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem item : logs.subList(logsSeen, logs.size())) {
            out.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        logsSeen = logs.size();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            out.append("started ").append(describe(intent)).append('\n');
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("toast ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    private static String describe(Intent intent) {
        StringBuilder out = new StringBuilder(intent.getAction() + " " + intent.getData());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                out.append(' ').append(key).append('=')
                        .append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
            }
        }
        return out.toString();
    }
}
