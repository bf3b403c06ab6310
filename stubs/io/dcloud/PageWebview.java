// Stand-in for the page runtime's web view: a page that prints what it receives (evalJS, loadUrl,
// callbacks) to System.out and keeps the lines so they can be read back.
package io.dcloud;

import android.app.Activity;
import android.content.Context;

import io.dcloud.common.DHInterface.IWebview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PageWebview implements IWebview {
    private final Activity activity;
    /** Every line the page received, oldest first. */
    public final List<String> lines = Collections.synchronizedList(new ArrayList<String>());

    public PageWebview(Activity activity) {
        this.activity = activity;
    }

    public void print(String line) {
        System.out.println(line);
        lines.add(line);
    }

    @Override
    public void evalJS(String js) {
        print("evalJS " + js);
    }

    @Override
    public void loadUrl(String url) {
        print("loadUrl " + url);
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }
}
