// Stand-in for the push SDK's entry point: keeps the per-install client id, starts the push service
// and tells the app's intent service its client id.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    /** Starts the push service. */
    public void initialize(Context context, Class<?> pushService) {
        getClientid(context);
        context.startService(new Intent(context, pushService));
    }

    /** The service that gets pass-through messages and the client id in this (the app's) process. */
    public void registerPushIntentService(Context context, Class<?> intentService) {
        context.startService(new Intent(context, intentService)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, getClientid(context)));
    }

    /** The id this install is known by; made once and kept. */
    public String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        String id = prefs.getString("clientid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", id).commit();
        }
        return id;
    }
}
