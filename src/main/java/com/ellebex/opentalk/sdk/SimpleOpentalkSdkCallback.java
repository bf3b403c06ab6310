/*
 * Gives every RawOpentalkSdkCallback method an empty body, so a caller can extend it and override
 * only the events it handles. The single boolean method, onRecoverFailed, answers false.
 */
package com.ellebex.opentalk.sdk;

import com.ellebex.opentalk.core.model.body.Body_cmd_21;
import com.ellebex.opentalk.core.model.body.Body_cmd_8;

/**
 * Extending this class fixes the throws clause of several overrides. onSingleRemoteOut,
 * onSingleRemoteIn and onSingleInReconnection declare none, so a subclass override of them cannot
 * throw checked exceptions.
 */
public class SimpleOpentalkSdkCallback implements RawOpentalkSdkCallback {
    @Override
    public void onSendStartSuccess() throws Exception {

    }

    @Override
    public void onSinglePassiveOut() throws Exception {

    }

    @Override
    public void onTemporaryEmptyTimeout() throws Exception {

    }

    @Override
    public void onSendStartError() throws Exception {

    }

    /**
     * InnerCallback has no event that calls this method.
     */
    @Override
    public void onSingleRemoteOut() {

    }

    @Override
    public void onSendEnd() throws Exception {

    }

    /**
     * Receives as userId the value the core passed to InnerCallback as target.
     */
    @Override
    public void onReceiveStart(
            int userId,
            int channelId
    ) throws Exception {

    }

    @Override
    public void onReceiveEnd() throws Exception {

    }

    @Override
    public void onReceiveEndSilent() throws Exception {

    }

    @Override
    public void onReceiveDtmfStart() throws Exception {

    }

    @Override
    public void onReceiveDtmfEnd() throws Exception {

    }

    @Override
    public void onNotice(
            int uid,
            int groupId
    ) throws Exception {

    }

    @Override
    public void onConnected() throws Exception {

    }

    @Override
    public void on8001Connected() throws Exception {

    }

    /**
     * InnerCallback leaves both on8013Connected and onDisconnected empty, so it forwards neither
     * to this class.
     */
    @Override
    public void on8013Connected() throws Exception {

    }

    @Override
    public void onDisconnected() throws Exception {

    }

    @Override
    public void onReconnected() throws Exception {

    }

    /**
     * An override cannot change what the core receives here, because InnerCallback answers
     * recovery success itself with false.
     */
    @Override
    public void onRecoverSuccess(int groupId) throws Exception {

    }

    /**
     * Returning false matches what InnerCallback returns to the core; InnerCallback does not call
     * this method.
     */
    @Override
    public boolean onRecoverFailed(int code) throws Exception {
        return false;
    }

    @Override
    public void onUserJoinGroup(
            int groupId,
            int target,
            int role
    ) throws Exception {

    }

    @Override
    public void onUserOutGroup(
            int groupId,
            int target,
            int role
    ) throws Exception {

    }

    @Override
    public void onUserOnline(
            int target,
            int groupId
    ) throws Exception {

    }

    @Override
    public void onUserOffline(
            int target,
            int groupId
    ) throws Exception {

    }

    @Override
    public void onUserReLogin() throws Exception {

    }

    @Override
    public void onSingleInActiveFailed(int srcuserId) throws Exception {

    }

    @Override
    public void onSingleInActiveSuccess(int srcuserId) throws Exception {

    }

    /**
     * The same holds for chat success: InnerCallback tells the core true independently of this
     * method.
     */
    @Override
    public void onChatInSuccess(int userId) throws Exception {

    }

    @Override
    public void onChatInFailed(int userId) throws Exception {

    }

    /**
     * Not called by InnerCallback, whose onChatInWaiting has an empty body.
     */
    @Override
    public void onChatInWaiting(int userId) throws Exception {

    }

    @Override
    public void onChatOut() throws Exception {

    }

    @Override
    public void onSingleActiveOut() throws Exception {

    }

    @Override
    public void onTemporaryOutAll() throws Exception {

    }

    /**
     * InnerCallback calls this inside a try block, so an exception thrown here is printed there
     * rather than reaching the core.
     */
    @Override
    public void onTemporaryAdd(boolean result) throws Exception {

    }

    @Override
    public void onTemporaryInActiveSuccess(int srcuserId) throws Exception {

    }

    @Override
    public void onTemporaryInActiveFailed(int srcuserId) throws Exception {

    }

    @Override
    public void onSingleInPassiveFailed(int srcuserId) throws Exception {

    }

    @Override
    public void onSingleInPassiveSuccess(Body_cmd_8 body) throws Exception {

    }

    @Override
    public void onSingleRemoteIn(int targetId) {

    }

    @Override
    public void onSingleInReconnection(int srcuserId) {

    }

    /**
     * InnerCallback forwards only the Body_cmd_21 overload below, so this int overload is not
     * called from it.
     */
    @Override
    public void onTemporaryInPassiveSuccess(int channel) throws Exception {

    }

    @Override
    public void onTemporaryInPassiveSuccess(Body_cmd_21 body) throws Exception {

    }

    @Override
    public void onTemporaryInPassiveFailed(int userId) throws Exception {

    }

    @Override
    public void onTemporaryInReconnection(int srcuserId) throws Exception {

    }

    @Override
    public void onTemporaryPassiveOut() throws Exception {

    }

    @Override
    public void onTemporaryActiveOut() throws Exception {

    }

    @Override
    public void onTemporaryRemoteIn(int id) throws Exception {

    }

    @Override
    public void onTemporaryRemoteOut(int channelId) throws Exception {

    }

    /**
     * InnerCallback handles this with the same try-and-print as onTemporaryAdd.
     */
    @Override
    public void onTemporaryRemove(boolean result) throws Exception {

    }
}
