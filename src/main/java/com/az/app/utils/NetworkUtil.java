package com.az.app.utils;

import android.content.Context;

import com.ellebex.opentalk.core.crypto.NetworkUtil2;

public class NetworkUtil {

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil2.isNetworkAvailable(context);
    }
}
