// Stand-in for the page runtime's helper that returns a plug-in's result to the page's callback.
package io.dcloud.common.util;

import io.dcloud.PageWebview;
import io.dcloud.common.DHInterface.IWebview;

public class JSUtil {
    public static int OK = 1;
    public static int ERROR = 2;

    /**
     * Hands message to the page's callback callbackId (OK: success callback, ERROR: fail callback;
     * keepCallback false makes it one-shot). The stand-in page prints it as
     * "callback ID OK|ERROR message".
     */
    public static void execCallback(IWebview webview, String callbackId, String message, int status, boolean keepCallback) {
        String line = "callback " + callbackId + " " + (status == OK ? "OK" : "ERROR") + " " + message;
        if (webview instanceof PageWebview) {
            ((PageWebview) webview).print(line);
        } else {
            System.out.println(line);
        }
    }
}
