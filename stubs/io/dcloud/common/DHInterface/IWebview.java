// Stand-in for the page runtime's web view interface (the host program's page, as the plug-in sees it).
package io.dcloud.common.DHInterface;

import android.app.Activity;
import android.content.Context;

public interface IWebview {
    /** Runs the script in the page. */
    void evalJS(String js);

    /** Loads the URL in the page; a "javascript:" URL runs the script. */
    void loadUrl(String url);

    Context getContext();

    Activity getActivity();
}
