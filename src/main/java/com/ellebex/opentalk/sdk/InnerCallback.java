/*
 * Adapts the core's OpentalkCoreCallback events to a RawOpentalkSdkCallback supplied at
 * construction. Each core event is either forwarded with its arguments unchanged, sometimes to a
 * differently named method, or dropped by an empty body. The forwarding methods read and change no
 * state, so events reach the listener in exactly the order the core calls them. Exceptions thrown
 * by the raw callback propagate back to the core, except in onTemporaryAdd and onTemporaryRemove,
 * which catch and print them. The callback must be non-null by the time the core delivers any
 * forwarded event.
 */
package com.ellebex.opentalk.sdk;

import android.content.Context;

import com.ellebex.opentalk.core.IOpentalkCore;
import com.ellebex.opentalk.core.OpentalkCore;
import com.ellebex.opentalk.core.model.MembersBean;
import com.ellebex.opentalk.core.model.body.Body_cmd_10;
import com.ellebex.opentalk.core.model.body.Body_cmd_11;
import com.ellebex.opentalk.core.model.body.Body_cmd_12;
import com.ellebex.opentalk.core.model.body.Body_cmd_21;
import com.ellebex.opentalk.core.model.body.Body_cmd_27;
import com.ellebex.opentalk.core.model.body.Body_cmd_8;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered with the core as its callback. The boolean returns of onChatInSuccess,
 * onRecoverFailed and onRecoverSuccess are fixed here rather than taken from the raw callback.
 */
public class InnerCallback implements IOpentalkCore.OpentalkCoreCallback {

    private OpentalkCore core;

    /**
     * Every forwarded event goes to this object. If it is null, each forwarding method throws
     * NullPointerException.
     */
    private RawOpentalkSdkCallback callback = null;

    public InnerCallback(OpentalkCore core, RawOpentalkSdkCallback callback) {
        super();
        this.core = core;
        this.callback = callback;
    }

    private Map<Integer, MembersBean> map = new HashMap<>();

    @Override
    public void on8001Connected() throws Exception {
        // Forwarded unchanged. on8013Connected below has an empty body, so the raw callback's
        // on8013Connected receives nothing from this class.
        callback.on8001Connected();
    }

    @Override
    public void on8013Connected() throws Exception {
    }

    /**
     * The broadcast events, up to onBroadcastOut, have no counterpart in RawOpentalkSdkCallback
     * and are dropped.
     */
    @Override
    public void onBroadcastActiveInReconnection(int targetId) throws Exception {
    }

    @Override
    public void onBroadcastIn(int targetId) throws Exception {
    }

    @Override
    public void onBroadcastInFailed(int targetId) throws Exception {
    }

    @Override
    public void onBroadcastInReconnection(int targetId) throws Exception {
    }

    @Override
    public void onBroadcastOut() throws Exception {
    }

    @Override
    public void onChatEnd() {
    }

    @Override
    public void onChatInFailed(int targetId) throws Exception {
        callback.onChatInFailed(targetId);
    }

    @Override
    public boolean onChatInSuccess(int targetId) throws Exception {
        // The raw method returns void, so the core always gets true regardless of what the
        // listener did.
        callback.onChatInSuccess(targetId);
        return true;
    }

    /**
     * Not forwarded, so onChatInWaiting on the raw callback receives nothing from this class.
     */
    @Override
    public void onChatInWaiting(int targetId) throws Exception {
    }

    @Override
    public void onChatOut() throws Exception {
        callback.onChatOut();
    }

    @Override
    public void onConnected() throws Exception {
        callback.onConnected();
    }

    /**
     * Dropped: the raw onDisconnected is not called from here, while onConnected and onReconnected
     * are.
     */
    @Override
    public void onDisconnected() throws Exception {
    }

    /**
     * Group enable, disable and delete changes are dropped, because the raw interface has no
     * method for them.
     */
    @Override
    public void onGroupStatusChangeDelete(int groupId) {

    }

    @Override
    public void onGroupStatusChangeDisable(int groupId) {

    }

    @Override
    public void onGroupStatusChangeEnable(int groupId) {

    }

    /**
     * The monitor, live, location, meeting and message-notice events, through onMonitorTimeOut,
     * have no counterpart in the raw interface and end here.
     */
    @Override
    public void onInMonitor(int targetId) throws Exception {
    }

    @Override
    public void onInMonitorFailed(int targetId) throws Exception {
    }

    @Override
    public void onLiveActiveOut(Body_cmd_11 body) {
        //直播结束
    }

    @Override
    public void onLiveActiveRemoteBusy(int userId) {

    }

    @Override
    public void onLiveActiveRemoteReject(int userId) {

    }

    @Override
    public void onLiveIn(int userId) {
    }

    @Override
    public void onLiveInActive(Body_cmd_27 body) {
        //观众进入直播
    }

    @Override
    public void onLiveInActiveFailed(int reason) {
        //观众未能进入直播
    }

    @Override
    public void onLiveInActiveReconnection(int userId) {
        //观众在直播中断开重连
    }

    @Override
    public void onLiveInActiveTimeout(int userId) {
        //观众进入直播超时
    }

    @Override
    public void onLiveInFailed() {
    }

    @Override
    public void onLiveInReconnection(int userId) {
        //直播中断开重连
    }

    @Override
    public void onLiveInTimeout(int userId) {
    }

    @Override
    public void onLiveOut(Body_cmd_12 body) {
        //直播结束
    }

    @Override
    public void onLiveReceive(Body_cmd_10 body) {
    }

    @Override
    public void onLocationChanged(
            int targetId,
            double latitude,
            double longitude,
            long locateTime
    ) {
        //位置更新
    }

    @Override
    public void onMeetingIn() {
    }

    @Override
    public void onMeetingOut() {
    }

    @Override
    public void onMessageNotice(int targetId, int newMessageCount, int messageType) {
    }

    @Override
    public void onMonitorInFailedAll() throws Exception {
    }

    @Override
    public void onMonitorOut(String targetId) throws Exception {
    }

    @Override
    public void onMonitorOutAll() throws Exception {
    }

    @Override
    public void onMonitorOutFailed(String targetId) throws Exception {
    }

    @Override
    public void onMonitorTimeOut(String targetId) throws Exception {
    }

    @Override
    public void onNotice(int uid, int groupId) throws Exception {
        callback.onNotice(uid, groupId);
    }

    @Override
    public void onReceiveDtmfEnd() throws Exception {
        callback.onReceiveDtmfEnd();
    }

    @Override
    public void onReceiveDtmfStart() throws Exception {
        callback.onReceiveDtmfStart();
    }

    @Override
    public void onReceiveEnd() throws Exception {
        callback.onReceiveEnd();
    }

    @Override
    public void onReceiveEndSilent() throws Exception {
        callback.onReceiveEndSilent();
    }

    /**
     * target arrives in the raw callback's userId parameter, and channelId passes through as is.
     */
    @Override
    public void onReceiveStart(int target, int channelId) throws Exception {
        callback.onReceiveStart(target, channelId);
    }

    @Override
    public void onReconnected() throws Exception {
        callback.onReconnected();
    }

    /**
     * Answers false itself. The raw callback's onRecoverFailed, which also returns a boolean, is
     * not called.
     */
    @Override
    public boolean onRecoverFailed(int code) throws Exception {
        return false;
    }

    /**
     * Forwards the group id, then returns false whatever the callback did.
     */
    @Override
    public boolean onRecoverSuccess(int groupId) throws Exception {
        callback.onRecoverSuccess(groupId);
        return false;
    }

    @Override
    public void onSendEnd() throws Exception {
        callback.onSendEnd();
    }

    /**
     * Renamed: the core's onSendStart becomes onSendStartSuccess, the counterpart of
     * onSendStartError below.
     */
    @Override
    public void onSendStart() throws Exception {
        callback.onSendStartSuccess();
    }

    @Override
    public void onSendStartError() throws Exception {
        callback.onSendStartError();
    }

    /**
     * The PttUp variant of the start error is dropped, so only onSendStartError reaches the raw
     * callback.
     */
    @Override
    public void onSendStartErrorPttUp() throws Exception {
    }

    @Override
    public void onSingleActiveOut() throws Exception {
        callback.onSingleActiveOut();
    }

    /**
     * For an incoming one-to-one invitation, the Body_cmd_8 object is handed on as
     * onSingleInPassiveSuccess.
     */
    @Override
    public void onSingleIn(Body_cmd_8 body) throws Exception {
        callback.onSingleInPassiveSuccess(body);
    }

    @Override
    public void onSingleInActive(int targetId) throws Exception {
        callback.onSingleInActiveSuccess(targetId);
    }

    @Override
    public void onSingleInActiveFailed(int targetId) throws Exception {
        callback.onSingleInActiveFailed(targetId);
    }

    /**
     * onSingleInFailed maps to the passive failure, mirroring how onSingleIn above maps to the
     * passive success.
     */
    @Override
    public void onSingleInFailed(int targetId) throws Exception {
        callback.onSingleInPassiveFailed(targetId);
    }

    @Override
    public void onSingleInReconnection(int targetId) throws Exception {
        // The raw onSingleInReconnection declares no exceptions, so anything it throws is
        // unchecked when it reaches the core.
        callback.onSingleInReconnection(targetId);
    }

    /**
     * Dropped, unlike onSingleActiveOut and onSinglePassiveOut, which are forwarded.
     */
    @Override
    public void onSingleOut() throws Exception {
    }

    @Override
    public void onSinglePassiveOut() throws Exception {
        callback.onSinglePassiveOut();
    }

    @Override
    public void onSingleRemoteIn(int targetId) throws Exception {
        callback.onSingleRemoteIn(targetId);
    }

    @Override
    public void onTemporaryActiveOut() throws Exception {
        callback.onTemporaryActiveOut();
    }

    /**
     * Catches any exception from the raw callback and prints its stack trace, because this
     * override declares no checked exceptions.
     */
    @Override
    public void onTemporaryAdd(boolean result) {
        try {
            callback.onTemporaryAdd(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTemporaryEmptyTimeout() throws Exception {
        callback.onTemporaryEmptyTimeout();
    }

    /**
     * Of the onTemporaryIn overloads, only the Body_cmd_21 one is forwarded, as
     * onTemporaryInPassiveSuccess(Body_cmd_21). The int overload of that raw method is not called
     * from here.
     */
    @Override
    public void onTemporaryIn(int targetId) throws Exception {
    }

    @Override
    public void onTemporaryIn(
            int targetId,
            int groupId
    ) throws Exception {
    }

    @Override
    public void onTemporaryIn(Body_cmd_21 body) throws Exception {
        callback.onTemporaryInPassiveSuccess(body);
    }

    /**
     * Only the single-argument onTemporaryInActive and onTemporaryInActiveFailed forward. Their
     * two-argument overloads, which take temporaryChatId, are dropped.
     */
    @Override
    public void onTemporaryInActive(int targetId) throws Exception {
        callback.onTemporaryInActiveSuccess(targetId);
    }

    @Override
    public void onTemporaryInActive(
            int targetId,
            int temporaryChatId
    ) throws Exception {
    }

    @Override
    public void onTemporaryInActiveFailed(int targetId) throws Exception {
        callback.onTemporaryInActiveFailed(targetId);
    }

    @Override
    public void onTemporaryInActiveFailed(
            int targetId,
            int temporaryChatId
    ) throws Exception {
    }

    /**
     * Forwarded as the passive failure. The two-argument overload below is dropped.
     */
    @Override
    public void onTemporaryInFailed(int targetId) throws Exception {
        callback.onTemporaryInPassiveFailed(targetId);
    }

    @Override
    public void onTemporaryInFailed(
            int targetId,
            int temporaryChatId
    ) throws Exception {
    }

    @Override
    public void onTemporaryInReconnection(int targetId) throws Exception {
        callback.onTemporaryInReconnection(targetId);
    }

    @Override
    public void onTemporaryOut() throws Exception {
    }

    @Override
    public void onTemporaryOutAll() throws Exception {
        callback.onTemporaryOutAll();
    }

    @Override
    public void onTemporaryPassiveOut() throws Exception {
        callback.onTemporaryPassiveOut();
    }

    @Override
    public void onTemporaryRemoteIn(int temporaryChatId) throws Exception {
        callback.onTemporaryRemoteIn(temporaryChatId);
    }

    @Override
    public void onTemporaryRemoteOut(int temporaryChatId) throws Exception {
        callback.onTemporaryRemoteOut(temporaryChatId);
    }

    /**
     * Uses the same catch-and-print handling as onTemporaryAdd.
     */
    @Override
    public void onTemporaryRemove(boolean result) {
        try {
            callback.onTemporaryRemove(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTimerScheduled() {

    }

    /**
     * User deletion, level change and enable or disable status events are dropped, and their
     * Context argument is ignored.
     */
    @Override
    public void onUserDelete(
            Context context,
            int targetId
    ) {

    }

    /**
     * userType is passed into the raw callback's role parameter, and the group and target ids keep
     * their order.
     */
    @Override
    public void onUserJoinGroup(
            int groupId,
            int targetId,
            int userType
    ) throws Exception {
        callback.onUserJoinGroup(groupId, targetId, userType);
    }

    @Override
    public void onUserLevelChanged(
            int targetId,
            int userLevel
    ) {

    }

    /**
     * The argument order here, target then group, matches the raw onUserOffline and onUserOnline.
     */
    @Override
    public void onUserOffline(
            int targetId,
            int groupId
    ) throws Exception {
        callback.onUserOffline(targetId, groupId);
    }

    @Override
    public void onUserOnline(
            int targetId,
            int groupId
    ) throws Exception {
        callback.onUserOnline(targetId, groupId);
    }

    @Override
    public void onUserOutGroup(
            int groupId,
            int targetId,
            int userType
    ) throws Exception {
        callback.onUserOutGroup(groupId, targetId, userType);
    }

    @Override
    public void onUserReLogin() throws Exception {
        callback.onUserReLogin();
    }

    @Override
    public void onUserStatusChangeDisable(
            Context context,
            int userId

    ) {

    }

    @Override
    public void onUserStatusChangeEnable(
            Context context,
            int targetId
    ) {

    }
}
