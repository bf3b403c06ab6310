package com.az.app.utils;

import android.content.Context;

public class NetworkUtil {

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        return com.ellebex.opentalk.core.crypto.NetworkUtil.isNetworkAvailable(context);
    }
}
