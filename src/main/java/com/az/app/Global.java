/*
 * Eagerly created singleton holding state shared across components: the recorded video path, the
 * last push message, the page's web view and the upload engine.
 */
package com.az.app;

import com.ellebex.opentalk.sdk.engine.OpentalkEngine;

import io.dcloud.common.DHInterface.IWebview;

public class Global {
    private static Global global=new Global();
    public static Global getInstance(){
        return global;
    }

    /**
     * 录制完成视频保存地址
     */

    public String videoLocalUrl = "";

    /**
     * 推送消息内容
     */
    public String pushInfo = "";


    /**
     * webView
     */
    public IWebview webView = null;

    /**
     * opentalkEngine
     */
    public OpentalkEngine engine = null;
}
