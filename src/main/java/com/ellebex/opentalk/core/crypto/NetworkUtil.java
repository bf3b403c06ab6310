/*
 * Reads the active network from ConnectivityManager. Both public checks go through
 * getActiveNetworkInfo, so a missing service or no active network gives false from one and -1 from
 * the other.
 */
package com.ellebex.opentalk.core.crypto;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * Whether the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network can be active while it is still connecting, so isConnected is checked as well.
        return info != null && info.isConnected();
    }

    /**
     * The active network's type (ConnectivityManager.TYPE_*), or -1 without one.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info == null ? -1 : info.getType();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Guarded because getSystemService may return null.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
