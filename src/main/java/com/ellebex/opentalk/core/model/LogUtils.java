/*
 * Writes the message to Android's debug log under the given tag.
 */
package com.ellebex.opentalk.core.model;

import android.util.Log;

public class LogUtils {
    public static void LogShitou(String tag, String msg) {
        Log.d(tag, msg);
    }
}
