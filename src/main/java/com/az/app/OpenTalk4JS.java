/*
 * Bridges a hybrid web page and a push-to-talk engine. onStart registers the push service, builds
 * the engine with the inner callback object and publishes it through Global. Each page-callable
 * method reads its arguments from the JSONArray, where index 0 is the callback id, calls the
 * engine, and answers through JSUtil.execCallback, usually with a Gson-serialized result. Engine
 * events come back through the inner callback class, which calls named JavaScript functions on the
 * stored webView field. So onStart must run before any engine method, and init or Login must set
 * webView before any script-evaluating event arrives.
 */
package com.az.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.az.app.utils.DataCleanManager;
import com.az.app.utils.DownloadSaveImg;
import com.ellebex.opentalk.core.IOpentalkCore;
import com.ellebex.opentalk.core.OpentalkCore;
import com.ellebex.opentalk.core.model.GroupBean;
import com.ellebex.opentalk.core.model.LogUtils;
import com.ellebex.opentalk.core.model.LoginUser;
import com.ellebex.opentalk.core.model.MembersBean;
import com.ellebex.opentalk.core.model.UserOnlineVO;
import com.ellebex.opentalk.core.model.body.Body_cmd_21;
import com.ellebex.opentalk.core.model.body.Body_cmd_8;
import com.ellebex.opentalk.sdk.GlobalSdk;
import com.ellebex.opentalk.sdk.RawOpentalkSdkCallback;
import com.ellebex.opentalk.sdk.constant.Constant;
import com.ellebex.opentalk.sdk.engine.OpentalkEngine;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;
import io.dcloud.common.util.JSUtil;

import java.util.List;

import org.json.JSONArray;

public class OpenTalk4JS extends StandardFeature {

    private static final String TAG = "OpenTalk4JS";

    /**
     * Created with the object, so it already exists when onStart hands it to the engine; its event
     * methods read the engine and webView fields of this outer object.
     */
    private OpenTalk4JSCallBack         callBack         = new OpenTalk4JSCallBack();
    private OpentalkEngine              engine           = null;
    private Context                     context          = null;
    /**
     * Target of every script the event callbacks run; init and Login both replace it, so events go
     * to whichever page set it last.
     */
    private IWebview webView          = null;
    /**
     * Filled only by a successful login and then sent to the page as JSON; it stays null before
     * that.
     */
    private LoginUser                   currtLoginUser   = null;



    public void onStart(Context context, Bundle bundle, String[] strings) {
        this.context = context;
        PushManager.getInstance().registerPushIntentService(this.context.getApplicationContext(),
                MfsPushIntentService.class);
        engine = new OpentalkEngine(context,3, Constant.HTTP_RELEASE, callBack, OpentalkCore.Logger.DEFAULT);
        // Also stored in Global so code outside this class reaches the same engine instance; each
        // onStart call replaces both references.
        Global.getInstance().engine = engine;
    }

    public void init(IWebview webView) {
        this.webView = webView;
    }

    /**
     * Expects [callbackId, user name, password]; optString turns missing entries into empty
     * strings, and the login request still goes to the engine.
     */
    public void Login(final IWebview pWebview, final JSONArray array) {
        final String CallBackID = array.optString(0);
        String infoName = array.optString(1);
        String password = array.optString(2);
        // Both the Global copy and the field point to this page before the outcome is known, so
        // later engine events target it even if the login fails.
        Global.getInstance().webView = pWebview;
        webView = pWebview;
        engine.login(infoName, password, new IOpentalkCore.OnLoginListener() {
            @Override
            public void onSuccess(LoginUser loginUser) {
                // The engine is started only after the login succeeds; the logged-in user is then
                // serialized with Gson and returned to the page with OK status.
                engine.start();
                currtLoginUser = loginUser;
                String jsStr = new Gson().toJson(currtLoginUser);
                JSUtil.execCallback(pWebview, CallBackID,jsStr,JSUtil.OK, false);
            }

            @Override
            public void onFailed(Throwable t) {
                // On failure the page gets a fixed message string with ERROR status; the throwable
                // is only printed and is not passed to the page.
                JSUtil.execCallback(pWebview,CallBackID,"登录失败",JSUtil.ERROR,false);
                t.printStackTrace();
            }
        });
    }

    /**
     * Answers with the push client id; if the lookup or the callback throws, the exception is only
     * printed and the page gets no reply.
     */
    public void getClientId(IWebview webView,final JSONArray array) {
        try {
            Global.getInstance().webView = webView;
            String callBackId = array.optString(0);
            String clientid = PushManager.getInstance().getClientid(webView.getContext().getApplicationContext());
            LogUtils.LogShitou(TAG, "---getClientId---" + clientid);
            JSUtil.execCallback(webView, callBackId, clientid, JSUtil.OK, false);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void getPushInfo(IWebview webView,final JSONArray array){
        try {
            Global.getInstance().webView = webView;
            String callBackId = array.optString(0);
            // The stored value is passed on as is, with no check; after clearPushInfo it is an
            // empty string.
            String pushInfo = Global.getInstance().pushInfo;
            LogUtils.LogShitou(TAG, "---getPushInfo---" +  pushInfo);
            JSUtil.execCallback(webView, callBackId, pushInfo, JSUtil.OK, false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void clearPushInfo(IWebview webview, final JSONArray array) {
        // No callback is sent, so the page gets no confirmation of the reset.
        Global.getInstance().pushInfo = "";
    }
    //视频上传
    public void videoUpload(IWebview webView, final JSONArray array){
        // Records the calling page in Global before the camera activity starts; nothing is
        // returned to the page here.
        Global.getInstance().webView = webView;
        Intent intent = new Intent(webView.getActivity(), CustomClipCameraActivity.class);
        webView.getActivity().startActivity(intent);
    }

    //视频播放本地
    public void videoPlayLocal(IWebview webview, final JSONArray array){
        // Launches the player in LOCAL mode, where VideoPlayActivity takes its path from
        // Global.videoLocalUrl instead of an intent extra, with the controller shown.
        Intent intent = new Intent(webview.getActivity(), VideoPlayActivity.class);
        intent.putExtra(VideoPlayActivity.PLAY_TYPE,VideoPlayActivity.LOCAL);
        webview.getActivity().startActivity(intent);
    }
    //视频播放
    public void videoPlay(IWebview webview, final JSONArray array){
        // Expects [callbackId, url, isFull]; the callback id is read but no reply is sent. isFull
        // reaches the player as VIDEO_TYPE, where true hides the media controller.
        String callBackId = array.optString(0);
        String url = array.optString(1);
        boolean isFull = array.optBoolean(2);
        Intent intent = new Intent(webview.getActivity(), VideoPlayActivity.class);
        intent.putExtra(VideoPlayActivity.URL,url);
        intent.putExtra(VideoPlayActivity.VIDEO_TYPE, isFull);
        intent.putExtra(VideoPlayActivity.PLAY_TYPE, VideoPlayActivity.ORIGIN);
        webview.getActivity().startActivity(intent);
    }

    public void loginOut(IWebview pWebview, final JSONArray array) {
        // The engine is stopped before logout is requested, and the page then receives the same OK
        // message whether logout succeeds or fails.
        engine.stop();
        final String CallBackID = array.optString(0);
        engine.logout(new IOpentalkCore.OnLogoutListener() {
            @Override
            public void onSuccess() {
                JSUtil.execCallback(pWebview,CallBackID,"退出登录成功",JSUtil.OK,false);
            }

            @Override
            public void onFailed(Throwable t) {
                JSUtil.execCallback(pWebview,CallBackID,"退出登录成功",JSUtil.OK,false);
                t.printStackTrace();
            }
        });
    }

    /**
     * Deletes the page runtime's update folder, a sibling of the external cache directory: for
     * ".../Android/data/pkg/cache" it is ".../Android/data/pkg/apps/H50A68FFB/doc/update". No
     * callback is sent either way.
     */
    public void cleanApplicationData(IWebview webview, final JSONArray array) {
        try {
            String callBackId = array.optString(0);
            // If getExternalCacheDir returns null, the exception lands in the catch below and
            // nothing is deleted.
            String cachePath = context.getExternalCacheDir().getParent() + "/apps/H50A68FFB/doc/update";
            DataCleanManager.deleteFolderFile(cachePath,true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void downloadImageAndSave(IWebview webview, final JSONArray array) {
        try {
            Log.d(TAG,"-----------downloadImageAndSave------------");
            // Expects [callbackId, imageUrl]; the download and save are left to DownloadSaveImg,
            // and no reply is sent to the page.
            String callBackId = array.optString(0);
            String imgUrl = array.optString(1);
            DownloadSaveImg.downloadImg(context,imgUrl);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * On failure the page callback gets ERROR. The same holds for the two member queries below.
     */
    public void getGroups(final IWebview pWebview, JSONArray array) {
        final String CallBackID = array.optString(0);
        engine.getGroups(new IOpentalkCore.OnGroupQueryListener() {
            @Override
            public void onSuccess(List<GroupBean> groupBeans) {
                // Gson turns the whole list into a JSON array of group objects, which the page
                // receives as one string.
                String jsStr = new Gson().toJson(groupBeans);
                JSUtil.execCallback(pWebview,CallBackID,jsStr,JSUtil.OK,false);
            }

            @Override
            public void onFailed(Throwable t) {
                JSUtil.execCallback(pWebview,CallBackID,"查询失败",JSUtil.ERROR,false);
                t.printStackTrace();
            }
        });
    }

    public void groupMemberQueryById(final IWebview pWebview, JSONArray array) {
        final String CallBackID = array.optString(0);
        // Arguments arrive as [callbackId, page, groupId], but the engine takes groupId before
        // page; optInt turns a missing or non-numeric entry into 0.
        int page = array.optInt(1);
        int groupId = array.optInt(2);
        engine.groupMemberQueryById(context, groupId, page, new IOpentalkCore.OnGroupMemberQueryByIdListener() {
            @Override
            public void onSuccess(List<MembersBean> membersBeans) {
                String jsStr = new Gson().toJson(membersBeans);
                JSUtil.execCallback(pWebview,CallBackID,jsStr,JSUtil.OK,false);
            }

            @Override
            public void onFailed(Throwable t) {
                JSUtil.execCallback(pWebview,CallBackID,"查询失败",JSUtil.ERROR,false);
                t.printStackTrace();
            }
        });
    }

    public void groupMemberOnlineQueryById(final IWebview pWebview, JSONArray array) {
        final String CallBackID = array.optString(0);
        // Expects [callbackId, groupId]; unlike the member query above, this call takes no page
        // number.
        int groupId = array.optInt(1);
        engine.groupMemberOnlineQueryById(groupId, new IOpentalkCore.OnGroupMemberOnlineQueryByIdListener() {
            @Override
            public void onSuccess(List<UserOnlineVO> userOnlineVOList) {
                String jsStr = new Gson().toJson(userOnlineVOList);
                JSUtil.execCallback(pWebview,CallBackID,jsStr,JSUtil.OK,false);
            }

            @Override
            public void onFailed(Throwable t) {
                JSUtil.execCallback(pWebview,CallBackID,"查询失败",JSUtil.ERROR,false);
                t.printStackTrace();
            }
        });
    }

    public void inChatGroup(IWebview webview, final JSONArray array) {
        // No reply is sent although a callback id is read; the page hears about the outcome only
        // if the engine raises the chat-in events, which call talkOnChatInSuccess,
        // talkOnChatInWaiting or talkOnChatInFailed.
        String callBackId = array.optString(0);
        int groupId = array.optInt(1);
        engine.inChatGroup(groupId);
    }

    public void outChatGroup(IWebview webview, final JSONArray array) {
        // Like pttDown and pttUp below, this takes nothing from the page array and sends no reply.
        engine.outChatGroup();
    }

    public void pttDown(IWebview webview, final JSONArray array) {
        engine.pttDown();
    }

    public void pttUp(IWebview webview, final JSONArray array) {
        engine.pttUp();
    }

    // Escapes text placed inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // Null passes straight through, so string concatenation puts the text null inside the
        // script literal.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added by the later replacements are not
        // doubled again; for a\b'c the result is a\\b\'c. Line breaks become \n and \r so the
        // literal stays on one line, and </ becomes <\/ so the text cannot close an enclosing
        // script tag.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("</", "<\\/");
    }

    /**
     * Receives the engine's events; most handlers are empty, and the rest either call a page
     * function through webView or ask the engine to leave a group or retry chat.
     */
    private class OpenTalk4JSCallBack implements RawOpentalkSdkCallback {

        public OpenTalk4JSCallBack(){

        }
        @Override
        public void onUserReLogin() throws Exception {

        }

        @Override
        public void onConnected() throws Exception {
        }

        @Override
        public void onDisconnected() throws Exception {
        }

        @Override
        public void onReconnected() throws Exception {
        }

        @Override
        public void on8001Connected() throws Exception {
        }

        @Override
        public void on8013Connected() throws Exception {

        }

        @Override
        public void onChatInSuccess(int lockPersonId) throws Exception {
            webView.evalJS(("javascript:talkOnChatInSuccess()"));
        }

        @Override
        public void onChatInWaiting(int lockPersonId) throws Exception {
            // lockPersonId goes inside quotes, so the page function receives text such as '42'
            // rather than a number; onChatInFailed does the same.
            webView.evalJS(("javascript:talkOnChatInWaiting('" + lockPersonId +"')"));
        }

        @Override
        public void onChatInFailed(int lockPersonId) throws Exception {
            webView.evalJS(("javascript:talkOnChatInFailed('"+lockPersonId+"')"));
        }

        @Override
        public void onChatOut() throws Exception {
            webView.evalJS(("javascript:talkOnChatOut()"));
        }

        @Override
        public void onSendStartSuccess() throws Exception {
            // Unlike the other events, this one runs its script through loadUrl instead of evalJS.
            webView.loadUrl("javascript:talkOnSendStartSuccess()");
            Log.d("cmd","------onSendStartSuccess------");
        }

        @Override
        public void onSendStartError() throws Exception {
            webView.evalJS(("javascript:talkOnSendStartError()"));
            Log.d("cmd","------onSendStartError------");
        }

        @Override
        public void onSendEnd() throws Exception {
            webView.evalJS(("javascript:talkOnSendEnd()"));
            Log.d("cmd","------onSendEnd------");
        }

        @Override
        public void onReceiveStart(final int memberId, int percent) throws Exception {
            // The locally held user details are tried first; only when they are missing is the
            // engine asked, and the page function is then called from that listener instead of
            // here.
            MembersBean membersBean = GlobalSdk.getInstance().getUserInfo(memberId);
            Log.d("cmd","------onReceiveStart------");
            if (membersBean != null){
                // The user name is escaped because it sits inside a single-quoted script literal;
                // the percent argument is not forwarded to the page.
                webView.evalJS(("javascript:talkOnReceiveStart('" + escapeJs(membersBean.getUserName())  + "')"));
            }else {
                engine.getUserInfo(memberId, new IOpentalkCore.OnGetUserInfoListener() {
                    @Override
                    public void onSuccess(MembersBean membersBean) {
                        if (membersBean !=null) {
                            webView.evalJS(("javascript:talkOnReceiveStart('" + escapeJs(membersBean.getUserName()) + "')"));
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        // On lookup failure the numeric member id is sent in place of a name, so
                        // the page receives either a name or an id string; a successful lookup
                        // that yields null calls nothing.
                        webView.evalJS(("javascript:talkOnReceiveStart('" + memberId + "')"));
                    }
                });
            }

        }

        @Override
        public void onReceiveEnd() throws Exception {
            webView.evalJS(("javascript:talkOnReceiveEnd()"));
            Log.d("cmd","------onReceiveEnd------");
        }

        @Override
        public void onReceiveEndSilent() throws Exception {
            webView.evalJS(("javascript:talkOnReceiveEndSilent()"));
            Log.d("cmd","------onReceiveEndSilent------");
        }

        @Override
        public void onReceiveDtmfStart() throws Exception {

        }

        @Override
        public void onReceiveDtmfEnd() throws Exception {

        }

        @Override
        public void onNotice(int noticeId, int groupId) throws Exception {

        }

        @Override
        public void onSingleRemoteIn(final int groupId) throws Exception {

        }

        @Override
        public void onSingleRemoteOut() throws Exception {

        }

        @Override
        public void onSingleInActiveSuccess(int groupId) throws Exception {

        }

        @Override
        public void onSingleInActiveFailed(int groupId) throws Exception {

        }

        @Override
        public void onSingleInPassiveSuccess(Body_cmd_8 message) throws Exception {
            // Leaving the single group is posted to the main looper and runs 100 ms later rather
            // than inside this callback; the null check reads the engine field when the task runs.
            Handler handler =new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (engine != null){
                        engine.outSingleGroup();
                    }
                }
            },100);
        }

        @Override
        public void onSinglePassiveOut() throws Exception {
            // When the single group ends, the engine is asked to try rejoining chat; the
            // active-out and temporary-group handlers below follow the same pattern.
            if (engine != null){
                engine.tryInChat();
            }
        }

        @Override
        public void onSingleInReconnection(int groupId) {

        }

        @Override
        public void onSingleInPassiveFailed(int groupId) throws Exception {

        }

        @Override
        public void onSingleActiveOut() throws Exception {
            if (engine != null){
                engine.tryInChat();
            }
        }

        @Override
        public void onTemporaryRemoteIn(int groupId) throws Exception {

        }

        @Override
        public void onTemporaryRemoteOut(int groupId) throws Exception {

        }

        @Override
        public void onTemporaryInActiveSuccess(int groupId) throws Exception {

        }

        @Override
        public void onTemporaryInActiveFailed(int groupId) throws Exception {

        }

        @Override
        public void onTemporaryInPassiveSuccess(Body_cmd_21 message) throws Exception {
            // Same delayed exit as the single-group case, here leaving the temporary group after
            // 100 ms on the main looper.
            Handler handler =new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (engine != null){
                        engine.outTemporaryGroup();
                    }
                }
            },100);
        }

        @Override
        public void onTemporaryPassiveOut() throws Exception {
            if (engine != null){
                engine.tryInChat();
            }
        }

        @Override
        public void onTemporaryActiveOut() throws Exception {
            if (engine != null){
                engine.tryInChat();
            }
        }

        @Override
        public void onTemporaryInPassiveSuccess(int groupId) throws Exception {

        }

        @Override
        public void onTemporaryEmptyTimeout() throws Exception {

        }

        @Override
        public void onTemporaryInPassiveFailed(int operateGroupId) throws Exception {

        }

        @Override
        public void onTemporaryOutAll() throws Exception {
            if (engine != null){
                engine.tryInChat();
            }
        }

        @Override
        public void onTemporaryAdd(boolean ok) throws Exception {

        }

        @Override
        public void onTemporaryRemove(boolean ok) throws Exception {

        }

        @Override
        public void onTemporaryInReconnection(int groupId) throws Exception {

        }

        @Override
        public void onUserOnline(int userId, int groupId) throws Exception {
            // Only the user id is sent and groupId is dropped; onUserOffline does the same.
            webView.evalJS(("javascript:talkOnUserOnline('" + userId + "')"));
        }

        @Override
        public void onUserJoinGroup(int userId, int groupId, int version) throws Exception {
            // userId and groupId go into one quoted argument joined by a comma, for example user
            // 12 in group 3 gives talkOnUserJoinGroup('12,3'), so the page must split it; version
            // is not sent. onUserOutGroup uses the same format.
            webView.evalJS(("javascript:talkOnUserJoinGroup('" + userId + "," + groupId + "')"));
            Log.d("cmd","------talkOnUserJoinGroup------");
        }

        @Override
        public void onUserOutGroup(int userId, int groupId, int version) throws Exception {
            webView.evalJS(("javascript:talkOnUserOutGroup('" + userId + "," + groupId + "')"));
            Log.d("cmd","------talkOnUserOutGroup------");
        }

        @Override
        public void onUserOffline(int userId, int groupId) throws Exception {
            webView.evalJS(("javascript:talkOnUserOffline('" + userId + "')"));
        }

        @Override
        public void onRecoverSuccess(int groupId) throws Exception {

        }

        @Override
        public boolean onRecoverFailed(int groupId) throws Exception {
            // Returns false for every group id.
            return false;
        }
    }
}
