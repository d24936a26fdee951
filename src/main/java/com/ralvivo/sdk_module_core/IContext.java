/*
 * Lifecycle hooks a module receives from the host: binding to the game activity, application
 * creation, activity results and the splash screen closing.
 */
package com.ralvivo.sdk_module_core;

import android.app.Application;
import android.content.Intent;

public interface IContext {
    void SetActivity(IGameActivity ctx);
    void OnAppCreate(Application application);
    void onActivityResult(final int requestCode, final int resultCode, Intent data);
    void OnSplashClose();
}
