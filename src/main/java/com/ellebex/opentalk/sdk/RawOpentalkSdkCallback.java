package com.ellebex.opentalk.sdk;

import com.ellebex.opentalk.core.model.body.Body_cmd_21;
import com.ellebex.opentalk.core.model.body.Body_cmd_8;

/**
 * SDK-facing events, called by InnerCallback with renamed core events. onSingleInReconnection
 * alone declares no checked exceptions, so implementations cannot throw Exception from it.
 * SimpleOpentalkSdkCallback supplies empty versions of all of them.
 */
public interface RawOpentalkSdkCallback {
    /**
     * 上报开始，要求播放提示音等准备数据
     *
     * @throws Exception
     */
    void onSendStartSuccess() throws Exception;

    /**
     * 停止与一对一对讲
     *
     * @throws Exception
     */
    void onSingleRemoteOut() throws Exception;

    /**
     * 上报开始，但当前状态不适合说话
     *
     * @throws Exception
     */
    void onSendStartError() throws Exception;


    /**
     * 发起方上报结束
     *
     * @throws Exception
     */
    void onSendEnd() throws Exception;

    /**
     * 接收方上报开始
     *
     * @throws Exception
     */
    void onReceiveStart(int userId, int channelId) throws Exception;


    /**
     * 接收方上报结束
     *
     * @throws Exception
     */
    void onReceiveEnd() throws Exception;

    /**
     * 上报静音
     *
     * @throws Exception
     */
    void onReceiveEndSilent() throws Exception;


    /**
     * DTMF开始
     *
     * @throws Exception
     */
    void onReceiveDtmfStart() throws Exception;

    /**
     * DTMF结束
     *
     * @throws Exception
     */
    void onReceiveDtmfEnd() throws Exception;


    /**
     * Receives the uid and group id of the core's notice unchanged.
     */
    void onNotice(int uid, int groupId) throws Exception;


    /**
     * 连接IM服务器成功
     *
     * @throws Exception
     */
    void onConnected() throws Exception;

    /**
     * Fired when the core reports on8001Connected.
     */
    void on8001Connected() throws Exception;

    /**
     * InnerCallback never calls this one.
     */
    void on8013Connected() throws Exception;

    /**
     * IM服务器连接断开
     *
     * @throws Exception
     */
    void onDisconnected() throws Exception;

    /**
     * IM服务器重连成功
     *
     * @throws Exception
     */
    void onReconnected() throws Exception;

    /**
     * 本地恢复成功
     */

    void onRecoverSuccess(int groupId) throws Exception;

    /**
     * 本地恢复失败
     */

    boolean onRecoverFailed(int code) throws Exception;

    /**
     * 进入群
     *
     * @param groupId
     * @param target
     * @param role
     * @throws Exception
     */

    void onUserJoinGroup(int groupId, int target, int role) throws Exception;

    /**
     * 离开群
     *
     * @param groupId
     * @param target
     * @param role
     * @throws Exception
     */
    void onUserOutGroup(int groupId, int target, int role) throws Exception;

    /**
     * 用户上线
     *
     * @param target
     * @param groupId
     * @throws Exception
     */
    void onUserOnline(int target, int groupId) throws Exception;

    /**
     * 用户下线
     *
     * @param target
     * @throws Exception
     */
    void onUserOffline(int target, int groupId) throws Exception;

    /**
     * 用户需要重新登录
     *
     * @throws Exception
     */
    void onUserReLogin() throws Exception;

    /**
     * 发起与一对一单独对讲失败
     *
     * @param srcuserId
     * @throws Exception
     */
    void onSingleInActiveFailed(int srcuserId) throws Exception;


    /**
     * 发起与一对一单独对讲成功，现在自由说话
     *
     * @throws Exception
     */
    void onSingleInActiveSuccess(int srcuserId) throws Exception;


    /**
     * 聊天对讲成功
     *
     * @throws Exception
     */
    void onChatInSuccess(int userId) throws Exception;

    /**
     * 聊天对讲失败
     *
     * @throws Exception
     */
    void onChatInFailed(int userId) throws Exception;

    /**
     * 聊天对讲等待
     *
     * @throws Exception
     */
    void onChatInWaiting(int userId) throws Exception;

    /**
     * 停止聊天对讲
     *
     * @throws Exception
     */
    void onChatOut() throws Exception;

    /**
     * 停止与一对一单独对讲
     *
     * @throws Exception
     */
    void onSingleActiveOut() throws Exception;

    /**
     * 已结束被邀请的一对一对讲
     *
     * @throws Exception
     */
    void onSinglePassiveOut() throws Exception;

    /**
     * 发起与全部加入的临时对讲结束
     *
     * @throws Exception
     */
    void onTemporaryOutAll() throws Exception;

    /**
     * 发起临时收录一名及以上用户的结果
     *
     * @throws Exception
     */
    void onTemporaryAdd(boolean result) throws Exception;

    /**
     * Exceptions thrown from this method, and from onTemporaryAdd, are caught and printed by
     * InnerCallback rather than propagated to the core.
     */
    void onTemporaryRemove(boolean result) throws Exception;

    /**
     * 发起与临时收录成功，现在自由说话
     *
     * @param srcuserId
     * @throws Exception
     */
    void onTemporaryInActiveSuccess(int srcuserId) throws Exception;

    /**
     * 发起与临时收录失败
     *
     * @param srcuserId
     * @throws Exception
     */
    void onTemporaryInActiveFailed(int srcuserId) throws Exception;

    /**
     * 被邀请单对单对讲，自动失败
     *
     * @throws Exception
     */
    void onSingleInPassiveFailed(int srcuserId) throws Exception;

    /**
     * 被邀请单对单对讲
     *
     * @param body
     * @throws Exception
     */
    void onSingleInPassiveSuccess(Body_cmd_8 body) throws Exception;


    /**
     * Receives the core's targetId unchanged.
     */
    void onSingleRemoteIn(int targetId) throws Exception;

    /**
     * 单对单对讲断开重连
     *
     * @param srcuserId
     */
    void onSingleInReconnection(int srcuserId);


    /**
     * 被一个或以上用户临时收录
     *
     * @param channel
     * @throws Exception
     */
    void onTemporaryInPassiveSuccess(int channel) throws Exception;

    /**
     * 被一个或以上用户临时收录
     *
     * @throws Exception
     */
    void onTemporaryInPassiveSuccess(Body_cmd_21 body) throws Exception;

    /**
     * 被一个或以上用户临时收录,但未能成功
     *
     * @param userId
     * @throws Exception
     */
    void onTemporaryInPassiveFailed(int userId) throws Exception;

    /**
     * 临时收录断开重连
     *
     * @param srcuserId
     * @throws Exception
     */
    void onTemporaryInReconnection(int srcuserId) throws Exception;

    /**
     * 一个或以上用户主动停止一对多对讲
     *
     * @throws Exception
     */
    void onTemporaryPassiveOut() throws Exception;

    /**
     * 发起临时对讲结束
     *
     * @throws Exception
     */
    void onTemporaryActiveOut() throws Exception;

    /**
     * 临时对讲监听成功
     *
     * @param id
     * @throws Exception
     */
    void onTemporaryRemoteIn(int id) throws Exception;

    /**
     * 发起临时对讲的时候，
     * 被结束组号为形参id
     *
     * @param channelId
     * @throws Exception
     */
    void onTemporaryRemoteOut(int channelId) throws Exception;

    /**
     * 空的临时组等待超时
     *
     * @throws Exception
     */
    void onTemporaryEmptyTimeout() throws Exception;
}
