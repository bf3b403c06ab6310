// Stand-in for the page runtime's base class of native plug-ins ("features").
package io.dcloud.common.DHInterface;

import org.json.JSONArray;

import java.lang.reflect.Method;

public class StandardFeature {
    /**
     * What the runtime does for a page call plus.bridge.exec(feature, action, [callbackId, args...]):
     * calls the plug-in's public method action(IWebview, JSONArray).
     */
    public void execute(IWebview webview, String action, JSONArray args) throws Exception {
        Method method = getClass().getMethod(action, IWebview.class, JSONArray.class);
        method.invoke(this, webview, args);
    }
}
