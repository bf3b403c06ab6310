/*
 * Forwards a message to Android's debug log under the given tag.
 */
package com.aliyun.vodplayer.utils;

import android.util.Log;

public class VcPlayerLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
