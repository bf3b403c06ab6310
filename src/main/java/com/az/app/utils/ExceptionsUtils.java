/*
 * Returns the throwable's stack trace as text through StackTraceUtil.toStackString.
 */
package com.az.app.utils;

import com.ellebex.opentalk.core.crypto.StackTraceUtil;

public class ExceptionsUtils {

    public static String getStackTrace(Throwable e) {
        return StackTraceUtil.toStackString(e);
    }
}
