/*
 * Handles push SDK callbacks, of which only the client-id and transparent-message ones do
 * anything. A message payload is turned into a string and stored in Global.pushInfo. When Global
 * holds a web view, the payload is also passed to the page's getReceiveInfo function.
 */
package com.az.app;

import android.content.Context;
import android.util.Log;

import com.ellebex.opentalk.core.model.LogUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class MfsPushIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Log.d("getui", "--------onReceiveClientId-------------"+clientId);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        byte[] payload = gtTransmitMessage.getPayload();
        // Decodes the payload with the platform default charset, which is UTF-8 on Android.
        String msg = new String(payload);
        LogUtils.LogShitou("GTIntentService","----getui1----" + msg);
        Global.getInstance().pushInfo = msg;

        if(Global.getInstance().webView != null){
            LogUtils.LogShitou("GTIntentService","----getui2----" + msg);
            // 转义后放入JS字符串字面量，避免消息内容被当作脚本执行
            String escaped = msg.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            // Backslashes are doubled before quotes and line breaks are escaped, so the escapes
            // added later are not doubled again; for example, a'b reaches the page as 'a\'b'.
            Global.getInstance().webView.evalJS("javascript:getReceiveInfo('"+escaped+"')");
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }
}
