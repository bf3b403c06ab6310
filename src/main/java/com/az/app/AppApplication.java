/*
 * Starts the push SDK when the application process is created, giving it the app's push service
 * and the intent service that receives its messages.
 */
package com.az.app;

import android.app.Application;

import com.igexin.sdk.PushManager;

public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        //个推
        PushManager.getInstance().initialize(getApplicationContext(), MfsPushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), MfsPushIntentService.class);

    }
}
