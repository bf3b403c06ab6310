/*
 * Renders a throwable's full stack trace into a string.
 */
package com.ellebex.opentalk.core.crypto;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtil {

    public static String toStackString(Throwable e) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer, true);
        // The writer auto-flushes, so the buffer holds the full trace.
        e.printStackTrace(printWriter);
        return writer.getBuffer().toString();
    }
}
