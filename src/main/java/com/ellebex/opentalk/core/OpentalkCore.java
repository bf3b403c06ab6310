/*
 * Wraps a single ChatSessionManager (fsm) that init builds and hands this core to, and forwards
 * most public calls to it; when init has not yet created it, those calls log and return early,
 * with false for the boolean ones. Push-to-talk press and release change the dispatch call state,
 * start or stop the RTP session, queue a signal on a one-thread executor and notify the client
 * callback. The inner classes UserSession, PacketSender, FsmStateAccessor and FsmDebugger all read
 * the same fsm field, so they only give results after init. ServerConfig picks endpoint URLs by
 * build channel, and Logger sends to Android Log by default.
 */
package com.ellebex.opentalk.core;

import android.content.Context;
import android.util.Log;

import com.ellebex.opentalk.core.state.ChatSessionManager;
import com.ellebex.opentalk.core.state.DispatchController;
import com.ellebex.opentalk.core.state.Settings.BuildChannel;
import com.ellebex.opentalk.core.state.Settings.Category;
import com.ellebex.opentalk.core.state.Settings.FeatureSwitch;
import com.ellebex.opentalk.core.state.Settings.SignType;
import com.ellebex.opentalk.network.rtp.audio.RtpStreamReceiver;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class OpentalkCore implements IOpentalkCore {
    /**
     * Stays null until init receives a non-null callback; a later init called with null keeps the
     * earlier callback.
     */
    protected OpentalkCoreCallback callback = null;//对外接口

    /**
     * 对讲状态机
     */
    protected ChatSessionManager fsm = null;

    /**
     * Starts as Logger.DEFAULT so the null-fsm guards can log even before init runs.
     */
    protected Logger logger = Logger.DEFAULT;

    protected FsmDebugger statusDebugger = null;

    protected UserSession userSession = null;

    protected PacketSender packetSender = null;

    protected FsmStateAccessor stateAccessor = null;

    protected Placeholder placeholder;

    public OpentalkCore.OpentalkCoreCallback getCallback() {
        return this.callback;
    }

    // One thread, so the release signal never runs before the press signal it follows.
    protected ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
    /**
     * Held while a task sends its signal and adjusts pendingTasks.
     */
    protected final Object lock = new Object();
    /**
     * Each start or stop task decrements this once as it finishes.
     */
    protected int pendingTasks = 0;

    // Signals the media sender that PTT was pressed
    protected Runnable startTask = new Runnable() {
        @Override
        public void run() {
            // When fsm, its RTP session or the sender is absent, nothing is sent, but the counter
            // is still decremented.
            synchronized (lock) {
                if (fsm != null) {
                    if (fsm.getRtpSession() != null && fsm.getRtpSession().getSender() != null) {
                        // The press is signalled with the character '1'; stopTask sends '2'.
                        fsm.getRtpSession().getSender().sendSignal('1');
                    }
                }
                pendingTasks--;
            }
        }
    };

    // Signals the media sender that PTT was released
    protected Runnable stopTask = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                if (fsm != null) {
                    if (fsm.getRtpSession() != null && fsm.getRtpSession().getSender() != null) {
                        fsm.getRtpSession().getSender().sendSignal('2');
                    }
                }
                pendingTasks--;
            }
        }
    };

    public class Placeholder {
    }

    /**
     * Can be called more than once: each helper object is created only while still null, the
     * logger is replaced on every call (null falls back to Logger.DEFAULT) and the callback only
     * when a non-null one is given.
     */
    public void init(Context context, OpentalkCoreCallback callback, Logger logger) {
        if (logger != null) {
            this.logger = logger;
        } else {
            this.logger = Logger.DEFAULT;
        }
        this.logger.d("OpentalkCore", "init");
        if (fsm == null) {
            // fsm gets this core so it can reach getCallback later, as pressPtt does through
            // fsm.getOpentalkCore().
            fsm = new ChatSessionManager(context, this, this.logger);
        } else {
            this.logger.i("OpentalkCore", "fsm not null");
        }

        if (callback != null) {
            this.callback = callback;
        }
        if (statusDebugger == null) {
            statusDebugger = new FsmDebugger();
        }
        if (userSession == null) {
            userSession = new UserSession();
        }

        if (this.packetSender == null) {
            packetSender = new PacketSender();
        }

        if (this.stateAccessor == null) {
            stateAccessor = new FsmStateAccessor();
        }

        if (this.placeholder == null) {
            placeholder = new Placeholder();
        }

    }

    /**
     * Like most delegating methods below, this only logs and returns when init has not created
     * fsm.
     */
    public void sendChatOut() {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.sendChatOut();
    }

    public void stopHeartbeat() {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.stopHeartbeat();
    }

    public void exitSingleChat() {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.sendExitMeeting(-1, -1L);
    }

    public void initAudioMedia() {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.initAudioMedia();
    }

    public void startMedia() {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.startMedia();
    }

    public void startHeartbeat(boolean tcp, boolean rtp) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.startHeartbeat(tcp, rtp);
    }

    public void removeTemporaryMember(int uid) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.removeTemporaryMember(uid);
    }

    public void disconnectAll() {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.disconnectAll();
    }

    public void releaseMedia() {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.releaseMedia();
    }

    /**
     * Returns false without connecting when fsm is null; otherwise returns whatever fsm.connectWs
     * reports.
     */
    public boolean connectWs() {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return false;
        }
        return fsm.connectWs();
    }

    /**
     * A press while pttDown is already set, or while no RTP session exists, is ignored, so
     * repeated presses queue only one start signal.
     */
    public void pressPtt() {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        if (fsm.getGlobalBundle().pttDown) {
            return;
        }
        if (fsm.getRtpSession() == null) {
            return;
        }
        // Sending starts only when no broadcast is incoming or awaited and the call state is not
        // already TRUE; otherwise the press is dropped without setting pttDown or calling
        // onSendStart.
        if (!this.fsm.isBroadcastIn() && !this.fsm.isBroadcastInWait() && this.fsm.mediaController.dispatchState.callState != DispatchController.DispatchState.CallState.TRUE) {
            // Setting TRUE before queueing makes a second press in this state fail the check
            // above.
            this.fsm.mediaController.dispatchState.callState = DispatchController.DispatchState.CallState.TRUE;
            if (fsm.getRtpSession() != null) {
                // Clears the stopped flag that releasePtt sets, so the session can send again.
                fsm.getRtpSession().setStopped(false);
            }
            // Queued rather than run inline so the caller does not wait on the lock; the single
            // worker thread keeps it ahead of any later stop task.
            executor.execute(this.startTask);

            // releasePtt reads this flag to decide whether a stop signal and onSendEnd are due.
            fsm.getGlobalBundle().pttDown = true;
            if (fsm.getOpentalkCore().getCallback() != null) {
                fsm.getLogger().d("OpentalkCore", "fsm.getOpentalkCore().getCallback().onSendStart()");
                // Exceptions thrown by the client callback are printed and swallowed, so the press
                // state set above stays in place.
                try {
                    fsm.getOpentalkCore().getCallback().onSendStart();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Unlike pressPtt, this always sets the call state to FALSE, marks the session stopped and
     * cancels the sender's alarmIntent, even if no press was recorded; only the stop signal and
     * onSendEnd depend on pttDown.
     */
    public void releasePtt() {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        if (this.fsm.mediaController.dispatchState.callState != DispatchController.DispatchState.CallState.FALSE) {
            this.fsm.mediaController.dispatchState.callState = DispatchController.DispatchState.CallState.FALSE;
        }
        if (fsm.getRtpSession() != null) {
            this.fsm.getRtpSession().setStopped(true);
            this.fsm.getRtpSession().getReceiver();
            if (fsm.getRtpSession().getSender() != null && this.fsm.getRtpSession().getSender().alarmIntent != null) {
                this.fsm.getRtpSession().getSender().alarmIntent.cancel();
            }
        }
        // Example: a press dropped because a broadcast was incoming leaves pttDown false, so this
        // release stops the session but queues no '2' signal and calls no onSendEnd.
        if (!fsm.getGlobalBundle().pttDown) {
            return;
        }
        fsm.getGlobalBundle().pttDown = false;
        executor.execute(this.stopTask);
        if (fsm.getOpentalkCore().getCallback() != null) {
            try {
                fsm.getOpentalkCore().getCallback().onSendEnd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public UserSession getUserSession() {
        return userSession;
    }

    /**
     * Reads the ids through fsm on each call, returning 0 whenever fsm or a needed part of it is
     * absent.
     */
    public class UserSession {

        public int getLocalUid() {
            if (fsm == null) {
                return 0;
            }
            return fsm.getGlobalBundle().userid;

        }

        public int getRemoteUid() {
            if (fsm == null) {
                return 0;
            }
            if (fsm.getRtpSession() == null) {
                return 0;
            }
            if (fsm.getRtpSession().getReceiver() == null) {
                return 0;
            }
            // The remote uid is taken from the receiver's getStatus value.
            return fsm.getRtpSession().getReceiver().getStatus();
        }
    }


    public PacketSender getPacketSender() {
        return packetSender;
    }

    /**
     * Only forwards a receiver check callback to fsm, logging instead when fsm is null.
     */
    public class PacketSender {

        public void setCallback(RtpStreamReceiver.CheckCallback callback) {
            if (fsm == null) {
                logger.i("OpentalkCore", "fsm null");
                return;
            }
            fsm.setCheckCallback(callback);
        }
    }


    public FsmStateAccessor getStateAccessor() {
        return stateAccessor;
    }

    /**
     * Has no null guard, so getStateEntry needs init to have created fsm first.
     */
    public class FsmStateAccessor {
        public ChatSessionManager.StateEntry getStateEntry() {
            return fsm.peekGroupState();
        }
    }


    public void joinGroup(int groupId) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.joinGroup(groupId);
    }

    public void applyServerConfig(ServerConfig config) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.setSdkConfig(config);
    }


    /**
     * Enters the temporary-chat wait with NONE as the prior state and 1 as the last argument.
     */
    @Deprecated
    public void startTempChat(int groupid) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.enterTemporaryInWait(ChatSessionManager.ChatState.NONE, groupid, 1);
    }

    public void startSingleChat(int groupid, int eruid) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        // Enters the single-chat wait with NONE as the prior state and the target user as eruid.
        fsm.enterSingleActiveWait(ChatSessionManager.ChatState.NONE, groupid, eruid);
    }

    /**
     * This setter and the two after it skip the null guard and call fsm directly, so they need
     * init to have run.
     */
    public void setWsConnectTimeout(long timeout) {
        fsm.setWsConnectTimeout(timeout);
    }

    public void setWsOptionA(long value) {
        fsm.setWsOptionA(value);
    }

    public void setWsOptionC(long value) {
        fsm.setWsOptionC(value);
    }


    public void exitTempChat() {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        // Exits naming STATE_CHAT_TEMPORARY_ACTIVE_IN as the state being left, with -1L as the
        // second argument.
        fsm.exitTemporary(ChatSessionManager.ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN, -1L);
    }


    public void createTempGroup(List<Integer> ids, OnCreateTempGroupListener listener) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        // A null or empty id list is ignored, and the listener is not called.
        if (ids != null && !ids.isEmpty()) {
            fsm.createTemporaryGroup(ids, listener);
        }
    }

    public void addGroupMembers(List<Integer> ids) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        // As with createTempGroup, a null or empty list does nothing.
        if (ids != null && !ids.isEmpty()) {
            fsm.addTemporaryMembers(ids);
        }
    }

    public void queryGroupMemberById(Context context, int groupId, int groupType, OnGroupMemberQueryByIdListener listener) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.queryGroupMemberById(context, groupId, groupType, listener);
    }

    public void queryLocationsByIds(String ids, OnGroupMemberLocationQueryListener listener) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.queryLocationsByIds(ids, listener);
    }


    public void queryVideoPlayAuth(String videoId, OnGetVideoPlayAuthListener listener) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.getVideoPlayAuth(videoId, listener);
    }

    public void queryDepartmentRelationByUser(String departmentCode, OnGetUserDepartmentRelationListener listener) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.queryUserDepartmentRelation(departmentCode, listener);
    }

    public void createSingleChat(String userId, OnCreateSingleListener listener) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.createSingleGroup(userId, listener);
    }

    public void uploadVideo(File file, OnVideoUploadListener listener) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.uploadVideo(file, listener);
    }

    /**
     * Forwards to queryGroupMemberLocations, not to queryGroups, which queryGroups below uses.
     */
    public void getGroups(OnGetGroupListener listener) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.queryGroupMemberLocations(listener);
    }

    public void queryGroups(OnGroupQueryListener listener) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.queryGroups(listener);
    }

    public void queryMemberLocation(int groupId, OnGroupMemberLocationQueryListener listener) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.queryGroupMemberLocation(groupId, listener);
    }

    public void queryDepartmentRelation(OnGetUserDepartmentRelationListener listener) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.queryDepartmentRelation(listener);
    }

    public void queryCompanyUserInfo(Context context, OnCompanyUserInfoQueryListener listener) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.queryCompanyUserInfo(context, listener);
    }

    public void queryTempGroupMembers(int tempGroupId, OnGetTemporaryGroupMembers listener) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.getTemporaryGroupMembers(tempGroupId, listener);
    }

    public void queryUserInfo(int groupMemberId, OnGetUserInfoListener listener) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.queryUserInfo(groupMemberId, listener);
    }


    public void queryMemberOnlineById(int groupId, OnGroupMemberOnlineQueryByIdListener listener) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.queryGroupMemberOnline(groupId, listener);
    }

    /**
     * Returns false without calling the listener when fsm is null; otherwise returns the result of
     * fsm.login.
     */
    public boolean login(String account,
                         String passwd, String modelCode, int softVersion, OnLoginListener listener) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return false;
        }
        // The device-id argument is always the fixed string "deviceId", since callers have no
        // parameter for it.
        return fsm.login(account, passwd, modelCode, "deviceId", softVersion, listener);
    }

    public void logout(OnLogoutListener listener) {
        if (fsm == null) {
            logger.i("OpentalkCore", "fsm null");
            return;
        }
        fsm.logout(listener);
    }

    /**
     * toString shows the current fsm state and throws if init has not created fsm.
     */
    public class FsmDebugger {
        @Override
        public String toString() {
            return fsm.state.toString();
        }
    }


    /**
     * URL fields are set only by setEnvironment, so the URL getters return null until it has been
     * called; timeout starts at 3 and retryCount at 0.
     */
    public static class ServerConfig {
        private int timeout = 3;
        private String wsUrl;
        private String httpUrl;
        private String mfsUrl;
        private BuildChannel environment;
        private Category platform;
        private FeatureSwitch authConfig;
        private SignType logPolicy;
        private int retryCount = 0;


        public FeatureSwitch getAuthConfig() {
            return authConfig;
        }

        /**
         * Sets platform YOUJI and the test channel, so all three URLs are filled in.
         */
        public static ServerConfig createDefault() {
            ServerConfig config = new ServerConfig();
            config.setPlatform(Category.YOUJI);
            config.setEnvironment(BuildChannel.test);
            return config;
        }

        public void setTimeout(int time) {
            timeout = time;
        }

        public void setEnvironment(BuildChannel environment) {
            this.environment = environment;
            // Each of the four listed channels sets all three URLs; a null environment makes this
            // switch throw NullPointerException.
            switch (environment) {
                case dev:
                    httpUrl = "http://192.168.1.20:8020/fn/";
                    wsUrl = "ws://192.168.1.20:8087/fn-ws";
                    mfsUrl = "http://mfs-test.example/mfs-http/";
                    break;
                case test:
                    httpUrl = "http://203.0.113.10/fn/";
                    wsUrl = "ws://203.0.113.10:8087/fn-ws";
                    mfsUrl = "http://mfs-test.example/mfs-http/";
                    break;
                case yace:
                    httpUrl = "http://203.0.113.20/fn/";
                    wsUrl = "ws://203.0.113.20:8087/fn-ws";
                    mfsUrl = "http://203.0.113.21/mfs-http/";
                    break;
                case release:
                    httpUrl = "https://203.0.113.30/fn/";
                    wsUrl = "wss://203.0.113.30:8087/fn-ws";
                    mfsUrl = "https://mfs-release.example/mfs-http/";
                    break;
            }
            // When the opentalk.server system property is set, it replaces all three URLs after
            // the switch, always over plain http and ws whatever the channel; the value goes
            // between scheme and path, so it must carry any port itself.
            String server = System.getProperty("opentalk.server");
            if (server != null) {
                httpUrl = "http://" + server + "/fn/";
                wsUrl = "ws://" + server + "/fn-ws";
                mfsUrl = "http://" + server + "/mfs-http/";
            }
        }

        public void setPlatform(Category p) {
            this.platform = p;
        }

        public void setAuthConfig(FeatureSwitch authConfig) {
            this.authConfig = authConfig;
        }

        public void setLogPolicy(SignType logPolicy) {
            this.logPolicy = logPolicy;
        }

        public SignType getLogPolicy() {
            return this.logPolicy;
        }

        public void setRetryCount(int retryCount) {
            this.retryCount = retryCount;
        }

        public String getBaseUrl() {
            return httpUrl;
        }

        public String getServiceBaseUrl() {
            return mfsUrl;
        }

        public String getWsUrl() {
            return wsUrl;
        }

        public int getTimeoutValue() {
            return timeout;
        }

        public int getUserType() {
            // ENABLE maps to 2, DISPATCHER to 1, and any other value, including null, to 3.
            return authConfig == FeatureSwitch.ENABLE ? 2 : authConfig == FeatureSwitch.DISPATCHER ? 1 : 3;
        }
    }

    /**
     * DEFAULT passes each level to android.util.Log using the module as tag; debug and info just
     * call d and i.
     */
    public interface Logger {
        Logger DEFAULT = new Logger() {
            @Override
            public void d(String module, String msg) {
                Log.d(module, msg);
            }

            @Override
            public void e(String module, String msg) {
                Log.e(module, msg);
            }

            @Override
            public void i(String module, String msg) {
                Log.i(module, msg);
            }

            @Override
            public void v(String module, String msg) {
                Log.v(module, msg);
            }

            @Override
            public void w(String module, String msg) {
                Log.w(module, msg);
            }
        };

        void d(String module, String msg);

        void e(String module, String msg);

        void i(String module, String msg);

        void v(String module, String msg);

        void w(String module, String msg);

        default void debug(String module, String msg) {
            d(module, msg);
        }

        default void info(String module, String msg) {
            i(module, msg);
        }
    }
}
