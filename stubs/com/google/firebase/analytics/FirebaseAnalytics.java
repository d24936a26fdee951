/*
 * Stand-in for Firebase Analytics (not served): nothing is sent anywhere. Events, user id and user
 * properties are logged under the tag "FirebaseAnalytics" while collection is enabled.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final Context app;
    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    private boolean enabled = true;

    private FirebaseAnalytics(Context app) {
        this.app = app;
    }

    /**
     * One instance, and so one app instance id, for each app.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        log("logEvent " + name + " " + params);
    }

    public void setUserId(String id) {
        log("setUserId " + id);
    }

    public void setUserProperty(String name, String value) {
        log("setUserProperty " + name + "=" + value);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
        Log.i(TAG, "collection " + (enabled ? "enabled" : "disabled"));
    }

    public void setSessionTimeoutDuration(long milliseconds) {
        log("session timeout " + milliseconds + " ms");
    }

    public Task<String> getAppInstanceId() {
        return Tasks.forResult(appInstanceId);
    }

    private void log(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }
}
