/*
 * Forwards AnalyPacket records to Firebase Analytics. SetActivity must run first: it gets the
 * FirebaseAnalytics instance from the activity's context. AnalyLog then sends each packet one of
 * two ways. A packet whose action is "User" sets the user id and user properties from the JSON in
 * its label. Any other packet becomes a single-parameter event, whose name and parameter key go
 * through validateKey and whose string values are cut to 100 chars. mAnalytics is the state shared
 * by every method, and only AnalyLog checks it for null.
 */
package com.ralvivo.sdk_module_firebase;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralvivo.sdk_module_core.IContext;
import com.ralvivo.sdk_module_core.IGameActivity;
import com.ralvivo.sdk_module_core.analy.AnalyPacket;
import com.ralvivo.sdk_module_core.analy.IAnaly;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;

import org.json.JSONObject;

public class AnalyFirebase implements IAnaly, IContext {
    /**
     * Stored for SetActivity's own use; the other methods read only mAnalytics.
     */
    private IGameActivity        ctx;
    /**
     * Null until SetActivity succeeds. AnalyLog checks for this, but SetUserInfo, logEvent and the
     * settings methods dereference it directly.
     */
    private FirebaseAnalytics mAnalytics;

    @Override
    public void SetActivity(final IGameActivity ctx) {
        this.ctx = ctx;

        // Obtain the FirebaseAnalytics instance.
        try{
            // A null ctx or a failing getInstance is caught here and leaves mAnalytics as it was,
            // so if the first call fails, AnalyLog does nothing.
            mAnalytics = FirebaseAnalytics.getInstance( this.ctx.GetCtx());
        }catch (Exception e) {
                e.printStackTrace();
        }
    }

    @Override
    public void AnalyLog(AnalyPacket packet) {
        // 业务数据打点
        if(null == mAnalytics || null == packet.action || packet.action.isEmpty()){
            return;
        }

        // 是上报用户数据
        if(AnalyPacket.KeyUserInfo.equals(packet.action)){
            try{
                // A label that is null or isn't valid JSON throws here and is only printed, so no
                // user data is set.
                SetUserInfo(new JSONObject( packet.label));
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            // A non-negative value wins even when a label is present: value 5 with label "stage3"
            // logs the number 5.
            if(packet.value >= 0){
               logEvent(packet.category, packet.action, packet.value);
            }else if(null != packet.label && !packet.label.isEmpty()){
                // Reached only for a negative value: value -1 with label "stage3" logs the string
                // "stage3" under the action key, in an event named after the category.
                logEvent(packet.category, packet.action, packet.label);
            }else{
                // A negative value with no label still sends the event, with -1 as its number.
                logEvent(packet.category, packet.action, -1);
            }
        }
    }

    public void SetUserInfo(JSONObject obj)
    {
        // optString returns "" when "uid" is absent, and the user id is then set to that empty
        // string.
        mAnalytics.setUserId(obj.optString("uid"));

        Iterator<String> it = obj.keys();
        // Every key, "uid" included, also becomes a user property, and non-string JSON values are
        // passed in their string form.
        while(it.hasNext()) {
            String key = it.next();
            mAnalytics.setUserProperty(key, obj.optString(key));
        }
    }

    public void logEvent(String event, String action, String label){
        Bundle bundle = new Bundle();
        // Each event carries exactly one parameter, keyed by the checked action, while the
        // category becomes the event name.
        bundle.putString(validateKey(action), cutStringIfNecessary(label));

        mAnalytics.logEvent(validateKey(event), bundle);
    }

    public void logEvent(String event, String action, long value){
        Bundle bundle = new Bundle();
        bundle.putLong(validateKey(action), value);

        mAnalytics.logEvent(validateKey(event), bundle);
    }

    /**
     * Keeps the first 100 chars, so a 150-char label loses its last 50; null and empty strings
     * pass through unchanged.
     */
    private String cutStringIfNecessary(String source) {
        if (!TextUtils.isEmpty(source) && source.length() > 100) {
            return source.substring(0, 100);
        }
        return source;
    }

    /**
     * 如果字符串的首字母不是字母，则前边添加字母 K,
     * 字符串长度超过最大长度，则进行截取，
     * 字母、数字或者下划线除外，都改为下划线,
     * 整个过程从左向右进行，先做校验，在做其他操作。
     * @param source key、value
     * @return 校验过的key、value
     */
    private String validateKey(String source) {
        if (!TextUtils.isEmpty(source)) {
            // Character.isLetter accepts any Unicode letter, not only ASCII.
            if (!Character.isLetter(source.charAt(0))) {
                source = "K" + source;
            }

            if (source.length() > 40) {
                // The cut comes after the "K" prefix is added, so the prefix counts toward the 40
                // chars.
                source = source.substring(0, 40);
            }

            for(int index = 0; index < source.length(); index++) {
                if (!(Character.isLetterOrDigit(source.charAt(index)) || source.charAt(index) == '_')) {
                    // String.replace swaps every copy of that char at once, so later copies are
                    // already '_' when the loop reaches them. Example: "1st-level.x" becomes
                    // "K1st-level.x", then "K1st_level.x", then "K1st_level_x".
                    source = source.replace(source.charAt(index), '_');
                }
            }
        }

        // Null or empty input comes back unchanged.
        return source;
    }

    /**
     * Sets whether analytics collection is enabled for this app on this device.
     *
     * @param enabled true to enable analytics collection, false to disable.
     */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
        mAnalytics.setAnalyticsCollectionEnabled(enabled);
    }
    /**
     * Sets the duration of inactivity that terminates the current session.
     *
     * @param milliseconds The duration of inactivity that terminates the current session.
     */
    public void setSessionTimeoutDuration(long milliseconds) {
        mAnalytics.setSessionTimeoutDuration(milliseconds);
    }

    /**
     * Retrieves the app instance id; the listener gets an empty string if it can't be read.
     */
    public void getAppInstanceId(final getAppInstanceIdListener appInstanceIdListener) {
        // task.getResult throws when the task failed, and the catch turns that into the empty
        // string. With a null listener the result is dropped.
        mAnalytics.getAppInstanceId()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if(null != appInstanceIdListener){
                            try{
                                appInstanceIdListener.setAppInstanceId(task.getResult());
                            }catch (Exception e){
                                appInstanceIdListener.setAppInstanceId("");
                            }
                        }
                    }
                });
    }

    public interface getAppInstanceIdListener{
        void  setAppInstanceId(String data);

    }

    ///////////////////////////////////////////////////////
    // Context
    @Override
    public void OnAppCreate(Application application){

    }


    @Override
    public void OnSplashClose(){}

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {

    }

}
