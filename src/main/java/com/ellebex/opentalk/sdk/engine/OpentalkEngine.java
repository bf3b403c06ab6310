/*
 * Wraps one OpentalkCore behind the IOpentalkEngine calls. The constructor builds the core, wraps
 * the app's RawOpentalkSdkCallback in an InnerCallback and applies a server config; start() then
 * brings up media, heartbeat and the websocket, and stop() tears them down. Most methods pass
 * straight to the core, but the group and member queries also store their results in the GlobalSdk
 * singleton. Whether the local user may talk depends on user levels looked up in GlobalSdk, both
 * on pttDown and when the packet sender asks. Every other method uses core, which is set only when
 * the constructor got a non-null context.
 */
package com.ellebex.opentalk.sdk.engine;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ellebex.opentalk.core.IOpentalkCore;
import com.ellebex.opentalk.core.OpentalkCore;
import com.ellebex.opentalk.core.OpentalkCore.Logger;
import com.ellebex.opentalk.core.model.GroupBean;
import com.ellebex.opentalk.core.model.MembersBean;
import com.ellebex.opentalk.core.state.ChatSessionManager;
import com.ellebex.opentalk.core.state.Comparison;
import com.ellebex.opentalk.core.state.Settings;
import com.ellebex.opentalk.network.rtp.audio.RtpStreamReceiver;
import com.ellebex.opentalk.sdk.GlobalSdk;
import com.ellebex.opentalk.sdk.InnerCallback;
import com.ellebex.opentalk.sdk.RawOpentalkSdkCallback;
import com.ellebex.opentalk.sdk.SimpleOpentalkSdkCallback;
import com.ellebex.opentalk.sdk.constant.Constant;

import java.io.File;
import java.util.List;

public class OpentalkEngine implements IOpentalkEngine {

    /**
     * Kept for tryInChat, which reads the last saved group through it.
     */
    private Context context = null;
    private OpentalkCore core = null;
    /**
     * Never null after a construction that had a context, because a SimpleOpentalkSdkCallback
     * takes the place of a missing one.
     */
    private RawOpentalkSdkCallback callback = null;
    private IOpentalkCore.OpentalkCoreCallback innerCallback = null;
    private static final String TAG = "OpentalkEngine";
    private Logger logger = null;
    /**
     * Set by an accepted press and cleared by pttUp, so repeated presses reach pressPtt only once.
     */
    private boolean pttDown = false;

    /**
     * Only Constant.HTTP_RELEASE (2) selects the release channel; HTTP_TEST (1) or any other
     * value, such as 0, selects test.
     */
    public OpentalkEngine(Context context, int timeout, int sdkEnv, RawOpentalkSdkCallback callback, Logger logger) {
        this(context, timeout, sdkEnv == Constant.HTTP_RELEASE ? Settings.BuildChannel.release : Settings.BuildChannel.test, callback, logger);
    }


    private OpentalkEngine(Context context,
                           int timeout,
                           Settings.BuildChannel env,
                           RawOpentalkSdkCallback callback,
                           Logger logger) {

        this.logger = (logger == null ? Logger.DEFAULT : logger);

        // On a null context the constructor stops here, leaving context, callback, core and
        // innerCallback null.
        if (context == null) {
            this.logger.e(TAG, "context null");
            return;
        }
        this.context = context;
        this.callback = (callback == null ? new SimpleOpentalkSdkCallback() : callback);


        core = new OpentalkCore();
        // The InnerCallback is built around the core before core.init receives it, so core events
        // reach the app callback from initialisation on.
        innerCallback = new InnerCallback(core, this.callback);

        core.init(context, innerCallback, this.logger);

        OpentalkCore.ServerConfig config = new OpentalkCore.ServerConfig();

        // The public constructor always supplies a channel, so this fallback to release only
        // covers a direct null.
        if (env == null) {
            env = Settings.BuildChannel.release;
        }


        Settings.Category platform = Settings.Category.NONE;
        Settings.FeatureSwitch authConfig = Settings.FeatureSwitch.DISABLE;


        // Only 1 to 3 are accepted; any other value, such as 0 or 5, is replaced by 3 through the
        // assignment inside the log message, so setTimeout later receives 3.
        if (timeout < 1 || timeout > 3) {
            this.logger.d(TAG, "param type out of range. set type=" + (timeout = 3));
        }

        config.setRetryCount(4);
        // A failure to set the environment is printed and ignored, so the remaining settings are
        // still applied.
        try {
            config.setEnvironment(env);
        } catch (Exception e) {
            e.printStackTrace();
        }
        config.setPlatform(platform);
        config.setAuthConfig(authConfig);
        config.setLogPolicy(Settings.SignType.md5);
        config.setTimeout(timeout);

        this.logger.d(TAG, "env=" + env + ", knobType=" + platform + ", noScreen=" + authConfig + ", type=" + timeout);

        // Applied only after every setter above has run, so the core sees the complete config.
        core.applyServerConfig(config);

        core.setWsConnectTimeout(5000L);
        core.setWsOptionA(1000L);
        core.setWsOptionC(5000L);

    }

    /**
     * 检查说话优先级
     */
    @NonNull
    private Comparison checkTalkPriority() {
        // The result is from the local user's side, and GT means the local user may talk. If no
        // remote talker is set (uid 0 or below) the result is GT. Otherwise the levels are
        // compared, and a remote talker with no GlobalSdk info counts as level 0. Example: remote
        // level 3 against local level 5 gives GT, 5 against 3 gives LT, and equal levels give EQ.
        int talkingUid = core.getUserSession().getRemoteUid();
        if (talkingUid <= 0) {
            return Comparison.GT;
        }
        int sendUid = core.getUserSession().getLocalUid();
        int talkingUserLevel = 0;
        MembersBean usersBean = GlobalSdk.getInstance().getUserInfo(talkingUid);
        if (usersBean != null) {
            talkingUserLevel = usersBean.getLevel();
        }
        MembersBean sendUserBean = GlobalSdk.getInstance().getUserInfo(sendUid);
        if (sendUserBean != null) {
            int sendUserLevel = sendUserBean.getLevel();
            logger.d(TAG, "remoteUid=" + talkingUid + " level=" + talkingUserLevel + ", localUid=" + sendUid
                    + " level=" + sendUserLevel);
            return talkingUserLevel > sendUserLevel ? Comparison.LT : talkingUserLevel < sendUserLevel
                    ? Comparison.GT : Comparison.EQ;
        } else {
            // If the local user's info is missing the result is EQ, which pttDown treats as a
            // refusal.
            return Comparison.EQ;
        }
    }

    @NonNull
    private Comparison checkTalkPriority(int uid1, int uid2) {
        // The result is from uid1's side. A non-positive or unknown uid1 gives LT, an unknown uid2
        // gives EQ, and otherwise a higher uid1 level gives GT. Example: level 2 against level 4
        // gives LT.
        if (uid1 <= 0) {
            return Comparison.LT;
        }
        MembersBean usersBean1 = GlobalSdk.getInstance().getUserInfo(uid1);
        int uid1UserLevel = 0;
        if (usersBean1 != null) {
            uid1UserLevel = usersBean1.getLevel();
            MembersBean usersBean2 = GlobalSdk.getInstance().getUserInfo(uid2);
            if (usersBean2 != null) {
                int uid2UserLevel = usersBean2.getLevel();
                logger.d(TAG, "uid1=" + uid1 + " level1=" + uid1UserLevel + ", uid2=" + uid2
                        + " level2=" + uid2UserLevel);
                return uid1UserLevel > uid2UserLevel ? Comparison.GT : uid1UserLevel < uid2UserLevel
                        ? Comparison.LT : Comparison.EQ;
            } else {
                return Comparison.EQ;
            }
        } else {
            return Comparison.LT;
        }
    }

    @Override
    public void start() {

        core.initAudioMedia();
        core.startMedia();

        core.startHeartbeat(true, true);

        // Both onCheck variants defer to the level comparisons above, so the packet sender and
        // pttDown apply the same rule; the callback is installed before connectWs is called.
        core.getPacketSender().setCallback(new RtpStreamReceiver.CheckCallback() {
            @Override
            public Comparison onCheck() {
                return checkTalkPriority();
            }

            @Override
            public Comparison onCheck(int uid1, int uid2) {
                return checkTalkPriority(uid1, uid2);
            }
        });
        core.connectWs();
    }

    @Override
    public void stop() {

        // Releases media, stops the heartbeat and closes all connections, a rough mirror of
        // start().
        core.releaseMedia();
        core.stopHeartbeat();
        core.disconnectAll();
    }

    @Override
    public boolean login(String username, String password, IOpentalkCore.OnLoginListener listener) {

        // Besides the credentials, every login sends the fixed model code "sdk1" and SOFT_VERSION
        // 1.
        return core.login(username, password, Constant.sdkModelCode, Constant.SOFT_VERSION, listener);
    }

    @Override
    public void logout(IOpentalkCore.OnLogoutListener listener) {
        core.logout(listener);
    }

    @Override
    public void getUserInfo(int userId, IOpentalkCore.OnGetUserInfoListener listener) {
        core.queryUserInfo(userId, listener);
    }

    @Override
    public void getGroups(IOpentalkCore.OnGroupQueryListener listener) {
        // The listener is wrapped so that a successful result is stored in GlobalSdk.groupList
        // before it is forwarded, even when listener is null; a failure leaves the stored list
        // unchanged.
        core.queryGroups(new IOpentalkCore.OnGroupQueryListener() {
            @Override
            public void onSuccess(List<GroupBean> result) {
                GlobalSdk.getInstance().groupList = result;
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(throwable);
                }
            }
        });
    }

    @Override
    public void getGroupsAndUsers(IOpentalkCore.OnGetGroupListener listener) {
        core.getGroups(listener);
    }


    @Override
    public void groupMemberQueryById(Context context, int groupId, int groupType, IOpentalkCore.OnGroupMemberQueryByIdListener listener) {
        // Each success overwrites GlobalSdk.currentGroupMembers, so it holds the members of the
        // most recently queried group only.
        core.queryGroupMemberById(context, groupId, groupType, new IOpentalkCore.OnGroupMemberQueryByIdListener() {
            @Override
            public void onSuccess(List<MembersBean> result) {
                GlobalSdk.getInstance().currentGroupMembers = result;
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(throwable);
                }
            }
        });
    }

    @Override
    public void groupMemberOnlineQueryById(int groupId, IOpentalkCore.OnGroupMemberOnlineQueryByIdListener listener) {
        core.queryMemberOnlineById(groupId, listener);
    }

    @Override
    public void groupMemberLocationQuery(int groupId, IOpentalkCore.OnGroupMemberLocationQueryListener listener) {
        core.queryMemberLocation(groupId, listener);
    }

    @Override
    public void videoUpload(File videoFile, IOpentalkCore.OnVideoUploadListener listener) {
        core.uploadVideo(videoFile, listener);
    }

    @Override
    public void getVideoPlayAuth(String vid, IOpentalkCore.OnGetVideoPlayAuthListener listener) {
        core.queryVideoPlayAuth(vid, listener);
    }

    @Override
    public void getUserDepartmentRelation(IOpentalkCore.OnGetUserDepartmentRelationListener listener) {
        core.queryDepartmentRelation(listener);
    }

    @Override
    public void locationQueryByIds(String ids, IOpentalkCore.OnGroupMemberLocationQueryListener listener) {
        core.queryLocationsByIds(ids, listener);
    }

    @Override
    public void getUserDepartmentUserInfo(String departmentCode, IOpentalkCore.OnGetUserDepartmentRelationListener listener) {
        core.queryDepartmentRelationByUser(departmentCode, listener);
    }

    @Override
    public void companyUserInfoQuery(Context context, IOpentalkCore.OnCompanyUserInfoQueryListener listener) {
        core.queryCompanyUserInfo(context, listener);
    }

    @Override
    public void inChatGroup(int groupId) {
        core.joinGroup(groupId);
    }


    /**
     * Rejoins the last saved group. It does nothing if GlobalSdk has no last group. With no state
     * entry it builds a STATE_CHAT_IN entry for that group. An existing STATE_CHAT_IN entry gets
     * the last group's id written into it. Entries in any other state keep their values.
     */
    public void tryInChat() {
        ChatSessionManager.StateEntry entry = core.getStateAccessor().getStateEntry();
        if (GlobalSdk.getInstance().getLastGroup(context) == null) {
            return;
        }
        if (entry == null) {
            entry = new ChatSessionManager.StateEntry(ChatSessionManager.ChatState.STATE_CHAT_IN, GlobalSdk.getInstance().getLastGroup(context).getGroupId());
        } else {
            if (entry.state == ChatSessionManager.ChatState.STATE_CHAT_IN) {
                entry.groupId = GlobalSdk.getInstance().getLastGroup(context).getGroupId();
            }
        }
        if (entry != null) {
            // Only STATE_CHAT_IN enters a group; every other state joins none.
            switch (entry.state) {
                case STATE_CHAT_IN:
                    core.joinGroup(entry.groupId);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void outChatGroup() {
        core.sendChatOut();
    }

    @Override
    public void inSingleGroup(final int uid) {
        // The uid is sent as a decimal string, so 42 becomes "42". On success the chat starts with
        // the group id the core returned and the caller's uid.
        core.createSingleChat("" + uid, new IOpentalkCore.OnCreateSingleListener() {
            @Override
            public void onSuccess(int groupId, int eruid) {
                core.startSingleChat(groupId, uid);
            }

            @Override
            public void onFailed(Throwable throwable) {
                try {
                    // Creation failures are reported as code 2, and an exception thrown by the
                    // callback is printed rather than passed on.
                    innerCallback.onSingleInActiveFailed(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void outSingleGroup() {
        core.exitSingleChat();
    }

    @Override
    public String getVersion() {
        // The literal matches SDK_VERSIONNAME followed by SDK_VERSIONCODE, but it is not read from
        // Constant, so both must be changed together.
        return "1.3.4";
    }

    @Override
    public void inTemporaryGroup(List<Integer> uids) {
        core.createTempGroup(uids, new IOpentalkCore.OnCreateTempGroupListener() {
            @Override
            public void onSuccess(int tempId) {
                // The chat is started only with the id the server assigned to the new temporary
                // group.
                core.startTempChat(tempId);
            }

            @Override
            public void onFailed(Throwable t) {

                try {
                    // As with single chats, failures are reported as code 2 and any exception from
                    // the callback is swallowed after printing.
                    innerCallback.onTemporaryInActiveFailed(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void outTemporaryGroup() {
        core.exitTempChat();
    }

    @Override
    public void pttDown() {
        // Only GT allows a press, meaning nobody else is talking or the local user outranks the
        // talker. EQ and LT both lead to onSendStartError and leave the pttDown flag unchanged.
        if (checkTalkPriority() == Comparison.GT) {
            if (!pttDown) {
                pttDown = true;
                core.pressPtt();
            }
        } else {
            try {
                if (callback != null) {
                    callback.onSendStartError();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void pttUp() {
        // The flag is cleared and the core released even when the matching press was refused, so a
        // refused press needs no special handling here.
        pttDown = false;
        core.releasePtt();
    }

    @Override
    public void removeTemporaryGroup(int uid) {
        core.removeTemporaryMember(uid);

    }

    @Override
    public void addTemporaryGroup(List<Integer> uids) {
        // The uids are handed to the core's addGroupMembers as a single list.
        core.addGroupMembers(uids);
    }

    @Override
    public void getTemporaryGroupMembers(int tempChatId, IOpentalkCore.OnGetTemporaryGroupMembers temporaryGroupMembersListener) {
        core.queryTempGroupMembers(tempChatId, temporaryGroupMembersListener);
    }

}
