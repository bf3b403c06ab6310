/*
 * Runs a client's voice session. It logs in over HTTP, keeps a socket connection through wsClient,
 * and moves a chat state machine through plain group, temporary, single, broadcast, live and
 * monitor modes as server commands arrive. Incoming text frames are queued to a dedicated handler
 * thread, which parses cmd, body and msgid and routes them to handleLoginAck, handleSystemError,
 * handleChatInResult, handleRecoverResponse or the dispatchCommand switch. Those handlers share
 * the state field, paired pending and active group ids per mode, and a stack of StateEntry
 * records: for group, temporary, single and broadcast modes the pending id is set when a request
 * goes out and the active id when the 8003 or 8013 reply arrives. A Timer ticks heartbeats and
 * reconnects, a single-thread executor applies RTP server details to the AudioLauncher, and
 * results reach the app through the OpentalkCore callback; login must succeed before connectWs
 * will run.
 */
package com.ellebex.opentalk.core.state;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ellebex.opentalk.core.IOpentalkCore;
import com.ellebex.opentalk.core.OpentalkCore;
import com.ellebex.opentalk.core.OpentalkException;
import com.ellebex.opentalk.core.crypto.HashUtil;
import com.ellebex.opentalk.core.crypto.NetworkUtil;
import com.ellebex.opentalk.core.crypto.PrefStore;
import com.ellebex.opentalk.core.crypto.SimInfo;
import com.ellebex.opentalk.core.crypto.StackTraceUtil;
import com.ellebex.opentalk.core.model.BaseResult;
import com.ellebex.opentalk.core.model.CompanyUserVo;
import com.ellebex.opentalk.core.model.FileVO;
import com.ellebex.opentalk.core.model.GlobalBundle;
import com.ellebex.opentalk.core.model.GroupBean;
import com.ellebex.opentalk.core.model.GroupMemberGeoItemVO;
import com.ellebex.opentalk.core.model.Live;
import com.ellebex.opentalk.core.model.LoginUser;
import com.ellebex.opentalk.core.model.MembersBean;
import com.ellebex.opentalk.core.model.Monitor;
import com.ellebex.opentalk.core.model.Temporary;
import com.ellebex.opentalk.core.model.UserDepartmentRelation;
import com.ellebex.opentalk.core.model.UserOnlineVO;
import com.ellebex.opentalk.core.model.body.Bodies;
import com.ellebex.opentalk.core.model.body.Body_cmd_10;
import com.ellebex.opentalk.core.model.body.Body_cmd_11;
import com.ellebex.opentalk.core.model.body.Body_cmd_12;
import com.ellebex.opentalk.core.model.body.Body_cmd_21;
import com.ellebex.opentalk.core.model.body.Body_cmd_27;
import com.ellebex.opentalk.core.model.body.Body_cmd_8;
import com.ellebex.opentalk.core.model.body.Body_cmd_8009;
import com.ellebex.opentalk.core.model.body.Body_cmd_8028;
import com.ellebex.opentalk.core.protocol.ProtocolInfo;
import com.ellebex.opentalk.network.ErrorCodes;
import com.ellebex.opentalk.network.HttpRequest;
import com.ellebex.opentalk.network.TcpJsonMaker;
import com.ellebex.opentalk.network.rtp.Codecs.Codecs;
import com.ellebex.opentalk.network.rtp.RtpConfig;
import com.ellebex.opentalk.network.rtp.audio.AudioLauncher;
import com.ellebex.opentalk.network.rtp.audio.RtpStreamReceiver;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.net.BindException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatSessionManager {

    private OpentalkCore opentalkCore = null;

    /**
     * Current mode of the state machine. dispatchCommand cases 8 and 21 accept a new invitation
     * only from STATE_CHAT_IN or STATE_CHAT_IN_WAIT, and handleChatInResult switches on it to
     * decide which pending request an 8003 reply answers.
     */
    public ChatState state = ChatState.IDLE;
    /**
     * Set to STATE_WS_CONNECTING by connectWs, to STATE_WS_CONNECTED by the listener's a() in
     * connectWs, and back to STATE_WS_IDLE by disconnectAll. reconnectWs reads it so that a
     * connect already in progress is not restarted and so that an idle manager with no client does
     * not reconnect on its own.
     */
    public WsState wsState = WsState.STATE_WS_IDLE;
    /**
     * One shared slot for the guarded HTTP calls (login, createSingleGroup, createTemporaryGroup,
     * queryGroupMemberLocations). While it is not STATE_HTTP_IDLE, incoming single (8) and
     * temporary (21) invitations are dropped, and commands 6 and 23 are ignored during the
     * TEMPORARY, SINGLE and BROADCAST values.
     */
    public HttpState httpState = HttpState.STATE_HTTP_IDLE;

    /**
     * Group last requested by joinGroup; chatGroupId takes the value only when the 8003 success
     * arrives. Command 24 falls back to this id when chatGroupId is not positive, and
     * handleChatInResult compares it with the reply's gid when resumeManually is true.
     */
    public int pendingGroupId = -1;
    public int chatGroupId = -1;

    /**
     * Temporary group awaiting its 8003 reply. handleChatInResult requires the reply's gid to
     * equal this before promoting it to temporaryGroupId; completeTemporary resets both to -1.
     */
    public int temporaryPendingGroupId = -1;
    public int temporaryGroupId = -1;

    /**
     * Broadcast group announced by command 17. broadcastGroupIdActive is set from the matching
     * 8003 or an 8013 recover reply and is the group named in the notices of onBroadcastInWait8003
     * and exitBroadcast.
     */
    public int broadcastGroupId = -1;
    public int broadcastGroupIdActive = -1;

    /**
     * Single-call group awaiting 8003. The matching reply copies it into singleGroupId, command 6
     * must name it to end the call, and completeSingle resets both to -1.
     */
    public int singleGroupIdPending = -1;
    public int singleGroupId = -1;

    public int liveGroupIdPending = -1;
    /**
     * Current live group; getLive falls back to it when asked for group 0.
     */
    public int liveGroupId = -1;

    private int spareCounter = 0;

    /**
     * Peer user of the current single call, set by command 8 or enterSingleActiveWait. A 9006 for
     * that uid while a single call is active ends the call locally and resets this to 0.
     */
    public int singleEruid = 0;

    /**
     * Sender uid from command 17, later passed to onBroadcastIn.
     */
    private int broadcastUid = 0;
    /**
     * Uid named in the last remove request that produced JSON.
     */
    private int removedUid = 0;

    /**
     * Holds the temporary group's remote uid set, the uids added with their add time, and the
     * check and timeout timers that TemporaryEmptyCheckTask and TemporaryEmptyTimeoutTask run on.
     */
    private Temporary temporaryState = new Temporary();

    /**
     * Message ids keyed by command number. Keys 8, 17 and 21 hold the server msgid of an
     * invitation so the later 8003 handling can echo it in its notice; keys 25 and 26 hold locally
     * made ids for add and remove requests. When a key is missing, handleChatInResult uses the
     * current time instead.
     */
    public Map<Integer, Long> pendingMsgIds = new HashMap<Integer, Long>();

    /**
     * Modes entered, pushed by onChatInWait8003, onBroadcastInWait8003, onTemporaryInWait8003 and
     * resumeSingleIn. Exit paths pop only when the top entry belongs to their mode, while join
     * paths pop by ChatState code range before pushing.
     */
    private Stack<StateEntry> stateStack = new Stack<StateEntry>();

    /**
     * Created by connectWs and set to null by disconnectAll. Outgoing JSON strings are passed to
     * its a(String); senders check for null first and skip or log when there is no client.
     */
    private a.a.a.e wsClient = null;

    private Timer pollTimer = null;
    private Timer retryTimer = null;
    private Timer heartbeatTimer = null;
    private ScheduledExecutorService singleExecutor = null;
    private ScheduledExecutorService temporaryExecutor = null;
    private ScheduledExecutorService broadcastExecutor = null;
    private PendingIntent alarmIntent = null;

    private Timer liveTimer = null;

    private long loginToken = -1;

    private boolean reserved = false;

    /**
     * First local RTP port tried; initAudioMedia raises it by one after each BindException while
     * it is below 18800.
     */
    private int localRtpPort = 8181;
    private int rtpFailCount = 0;

    private AudioLauncher rtpSession = null;

    private HandlerThread handlerThread = null;
    private Handler handler = null;
    /**
     * Guards startHeartbeatTimer so a second call does not start a second timer; stopHeartbeat
     * clears it.
     */
    private boolean heartbeatStarted = false;
    /**
     * Set by startHeartbeatTimer; heartbeatTcp does nothing while it is false.
     */
    private boolean heartbeatEnabled = false;
    /**
     * TCP heartbeats sent since the last clearing 8002 reply or reconnect. At four or more,
     * heartbeatTcp calls reconnectWs(false) instead of sending.
     */
    private int heartbeatMisses = 0;

    private Intent alarmIntentHolder = null;
    private PendingIntent alarmPendingIntent = null;
    private AlarmManager alarmManager = null;

    /**
     * True only after a successful HTTP login; logout clears it before its request goes out, so a
     * failed logout still leaves it false. connectWs and several queries refuse to run while it is
     * false.
     */
    private boolean loggedIn = false;

    /**
     * Login results, credentials and the current RTP server bundle, read whenever a message is
     * built.
     */
    private GlobalBundle globalBundle = new GlobalBundle();

    private ErrorCodes networkHolder = null;

    private OpentalkCore.Logger logger = null;

    /**
     * Options written by setWsConnectTimeout, setWsOptionA and setWsOptionC. connectWs fills a
     * fresh config from it on each connect, so a change is picked up by the next connectWs call.
     */
    protected a.a.a.i wsConfig = new a.a.a.i();

    private HttpRequest httpRequest = null;

    public OpentalkCore.ServerConfig sdkConfig = new OpentalkCore.ServerConfig();

    /**
     * One worker thread, so RtpConnectTask instances run one at a time in the order
     * connectRtpAsync submits them.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public double latitude = 0;
    public double longitude = 0;

    private final Gson gson = new Gson();

    /**
     * Last parsed body per command, plus liveMap and monitorMap keyed by group id.
     */
    private Bodies bodies = new Bodies();

    /**
     * Monitored group ids in order; getMonitor(0) uses the first. Removal casts to Integer so
     * List.remove(Object) removes the value rather than an index.
     */
    public List<Integer> monitorGroupIds = new ArrayList<Integer>();

    /**
     * handleMonitorInResult runs for an 8028 reply only when the reply's msgid equals this;
     * onMonitorOut sets it to 0 once the last monitor is gone.
     */
    private long monitorMsgId = 0L;

    /**
     * Kind of temporary group, taken from command 21 or enterTemporaryInWait and defaulting to 1.
     * With value 1 the temporary callbacks fire both the single-argument form and the form that
     * also carries businessType; with other values only the latter fires.
     */
    private int businessType = 1;

    /**
     * Set by a successful 8001 or 8013 reply and cleared by disconnectAll; heartbeatTcp sends
     * nothing until it is true.
     */
    private boolean authReceived = false;

    private Context context;

    private TcpJsonMaker messageBuilder;

    public DispatchController mediaController;


    /**
     * Null context or core throws NullPointerException before anything is built. The logger falls
     * back to DEFAULT, but TcpJsonMaker and the HttpRequest kept at the end receive l exactly as
     * passed.
     */
    public ChatSessionManager(Context context, OpentalkCore opentalkCore, OpentalkCore.Logger l) {

        if (l != null) {
            logger = l;
        } else {
            logger = OpentalkCore.Logger.DEFAULT;
        }
        if (context != null) {
        } else {
            throw new NullPointerException("Context null");
        }
        if (opentalkCore != null) {
        } else {
            throw new NullPointerException("OpentalkCore null");
        }

        this.opentalkCore = opentalkCore;
        this.context = context;
        this.messageBuilder = new TcpJsonMaker(l);
        // setSdkConfig also builds an HttpRequest from the defaulted logger; the next statement
        // replaces that instance with one built from l.
        setSdkConfig(OpentalkCore.ServerConfig.createDefault());
        this.httpRequest = new HttpRequest(l, this);

        mediaController = new DispatchController(this);
        // Runs last because it reads sdkConfig and context, both assigned above.
        initNetworkState();
    }

    /**
     * 8028 进入监听的结果
     *
     * @param bodyCmd8028
     */
    private void handleMonitorInResult(Body_cmd_8028 bodyCmd8028) {
        // Reply to a monitor request. On success the group's Monitor records the audio server
        // address and session, and the RTP sender is told about the monitor; on failure the group
        // is dropped from both monitor collections and onInMonitorFailed reports it.
        try {
            int sessionId = bodyCmd8028.sid;
            int groupId = bodyCmd8028.gid;
            String aip = bodyCmd8028.aip;
            int aport = bodyCmd8028.aport;
            if (bodyCmd8028.err == ErrorCodes.ErrorCode.SUCCESS.getCode()) {
                // getMonitor creates and stores a Monitor when none exists for a non-zero group
                // id, so this is not null here unless gid is 0.
                Monitor monitorTemp = getMonitor(groupId);
                monitorTemp.stateMonitor = ChatState.STATE_MONITOR_IN;
                monitorTemp.aip = aip;
                monitorTemp.aport = aport;
                monitorTemp.sid = sessionId;
                getOpentalkCore().getCallback().onInMonitor(groupId);
                // The sender is updated only if an AudioLauncher with a sender exists now; a later
                // AudioLauncher does not learn about this monitor.
                if (getRtpSession() != null && getRtpSession().getSender() != null) {
                    getRtpSession().getSender().addMonitor(bodyCmd8028);
                }

            } else {
                bodies.monitorMap.remove(groupId);
                // The Integer cast selects List.remove(Object); passing the int directly would
                // remove by index, e.g. group 3 would drop the fourth element.
                monitorGroupIds.remove((Integer) groupId);
                getOpentalkCore().getCallback().onInMonitorFailed(groupId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Passes businessType 0, so RtpConnectTask leaves the stored uid in PrefStore untouched.
     */
    private void connectRtp(String ip, int port, int sessionId, int callId) {
        connectRtpAsync(ip, port, sessionId, callId, 0);
    }

    /**
     * 8013-上传状态的回应
     *
     * @param msg
     * @param msgId
     */
    private void handleRecoverResponse(JSONObject msg, long msgId) {
        // Reply to a state upload after reconnection. It rebuilds the mode named by type and
        // reconnects RTP with the server details in the same message.
        try {
            // All seven fields are read before branching; if any is missing, JSONException is
            // caught below and neither onRecoverSuccess nor onRecoverFailed fires. aport is not
            // read here but handleRtpInfo requires it.
            int groupState = msg.getInt("stat");
            int err = msg.getInt("err");
            int callId = msg.getInt("cid");
            int sessionId = msg.getInt("sid");
            int groupId = msg.getInt("gid");
            String aip = msg.getString("aip");
            int type = msg.getInt("type");


            if (err == ErrorCodes.ErrorCode.SUCCESS.getCode()) {
                Log.d("FSM", "receiveRecover state=" + state);
                // Lets heartbeatTcp send again, the same as a successful 8001.
                authReceived = true;
                // type picks the mode: 3 broadcast, 5 temporary, 4 single, 1 plain group, 2 live.
                // Types 3, 5, 4 and 1 first pop entries with code at or above STATE_CHAT_IN (101),
                // which removes group, temporary (2xx), broadcast (3xx) and single (5xx) entries
                // until the top is IDLE, STATE_CHAT_IN_WAIT or the stack is empty.
                if (type == 3) {
                    while (peekGroupState() != null && peekGroupState().state.getCode() >= ChatState.STATE_CHAT_IN.getCode()) {
                        popGroupState();
                    }

                    broadcastGroupIdActive = groupId;
                    onBroadcastInWait8003(ChatState.STATE_CHAT_BROADCAST_IN_WAIT, msgId);
                    handleRtpInfo(msg, msgId);
                } else if (type == 5) {
                    while (peekGroupState() != null && peekGroupState().state.getCode() >= ChatState.STATE_CHAT_IN.getCode()) {
                        popGroupState();
                    }
                    temporaryGroupId = groupId;

                    // onTemporaryInWait8003 stores true for a group this client set up through the
                    // 8020 path and false for one it was invited to, so the reconnection resumes
                    // on the same side.
                    if (PrefStore.getInstance(getContext().getApplicationContext()).isTemporaryActive()) {
                        onTemporaryInWait8003(ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN_RECONNECTION, msg, msgId, true);
                    } else {
                        onTemporaryInWait8003(ChatState.STATE_CHAT_TEMPORARY_IN_WAIT_8003, msg, msgId, true);
                    }
                    handleRtpInfo(msg, msgId);


                } else if (type == 4) {
                    while (peekGroupState() != null && peekGroupState().state.getCode() >= ChatState.STATE_CHAT_IN.getCode()) {
                        popGroupState();
                    }
                    singleGroupId = groupId;
                    resumeSingleIn(ChatState.STATE_CHAT_SINGLE_IN_RECONNECTION, msgId);
                    handleRtpInfo(msg, msgId);
                } else if (type == 1) {
                    while (peekGroupState() != null && peekGroupState().state.getCode() >= ChatState.STATE_CHAT_IN.getCode()) {
                        popGroupState();
                    }
                    chatGroupId = groupId;
                    // chatGroupId must be set first because onChatInWait8003 pushes an entry
                    // carrying it.
                    onChatInWait8003(msg, msgId);
                    handleRtpInfo(msg, msgId);
                    if (getOpentalkCore().getCallback() != null) {
                        getOpentalkCore().getCallback().onRecoverSuccess(groupId);
                    }
                } else if (type == 2) {
                    // Live recovery only sets liveGroupId and the Live entry's state; it neither
                    // touches the stack nor reconnects RTP.
                    liveGroupId = groupId;
                    onLiveInActiveReconnection(state, groupId);
                }
                // The receiver is unmuted for every successful type, including types this method
                // does not otherwise handle.
                if (getRtpSession() != null && getRtpSession().getReceiver() != null) {
                    getRtpSession().getReceiver().setMuted(false);
                }
                if (getOpentalkCore().getCallback() != null) {
                    getOpentalkCore().getCallback().on8013Connected();
                }
            } else {
                if (getOpentalkCore().getCallback() != null) {
                    getOpentalkCore().getCallback().onRecoverFailed(err);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            getLogger().info("FSM", StackTraceUtil.toStackString(e));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 单呼进组应答到来后，按之前的状态切到单呼通话状态
     */
    private void resumeSingleIn(ChatState chatState, long msgId) {
        // Pushes a SINGLE_IN entry for every incoming state, so enterSingleOutWait and command
        // 9006 later find it on top and pop it. chatGroupId is cleared in each handled case,
        // meaning no plain group is current during the call.
        getLogger().debug("FSM", "Chat_Single_In_Waiting_8003_2_Chat_Single_In");
        pushGroupState(new StateEntry(ChatState.STATE_CHAT_SINGLE_IN, singleGroupId));
        switch (chatState) {
            // A recovered single call always becomes STATE_CHAT_SINGLE_ACTIVE_IN, whichever side
            // started it, and reports the peer id saved in PrefStore.
            case STATE_CHAT_SINGLE_IN_RECONNECTION:
                chatGroupId = -1;
                state = ChatState.STATE_CHAT_SINGLE_ACTIVE_IN;
                if (getOpentalkCore().getCallback() != null) {
                    try {
                        getOpentalkCore().getCallback().onSingleInReconnection(PrefStore.getInstance(getContext().getApplicationContext()).getSingleUserId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case STATE_CHAT_SINGLE_IN_WAIT_8003:
                chatGroupId = -1;
                state = ChatState.STATE_CHAT_SINGLE_IN;

                // msgId here is the invitation msgid saved under key 8 (or the current time), so
                // the notice answers that invitation.
                String strJson1 = messageBuilder.createStatusNotice(msgId, singleGroupId, globalBundle.userid);
                if (strJson1 != null) {
                    // 发送服务器
                    if (wsClient != null) {
                        wsClient.a(strJson1);
                    } else {
                        getLogger().debug("FSM", "mConnection null");
                    }

                    // onSingleIn fires only when the notice JSON was built, even if no client was
                    // there to take it.
                    if (getOpentalkCore().getCallback() != null) {
                        try {
                            getOpentalkCore().getCallback().onSingleIn(bodies.body_8);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    getLogger().info("FSM", "createMeetingSingleResponseMessage json null");
                }
                break;
            // Caller side of a single call: reports singleEruid, recorded by
            // enterSingleActiveWait.
            case STATE_CHAT_SINGLE_ACTIVE_IN_WAIT_8003:
                chatGroupId = -1;
                state = ChatState.STATE_CHAT_SINGLE_ACTIVE_IN;
                if (getOpentalkCore().getCallback() != null) {
                    try {
                        getOpentalkCore().getCallback().onSingleInActive(singleEruid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
        if (getRtpSession() != null && getRtpSession().getReceiver() != null) {
            getRtpSession().getReceiver().setMuted(false);
        }
    }

    /**
     * Group 0 means the current liveGroupId. A missing entry yields a new Live that is not put
     * into liveMap, so the result is never null but writes to such an object are not kept.
     */
    private Live getLive(int groupId) {
        Live live = (groupId != 0 ? bodies.liveMap.get(groupId) : bodies.liveMap.get(liveGroupId));

        return (live == null ? new Live() : live);
    }

    /**
     * With a non-zero id this creates and stores an empty Monitor when none exists, so it returns
     * non-null; with id 0 it returns the first listed monitor or null and creates nothing.
     */
    private Monitor getMonitor(int monitorId) {

        Monitor monitorTemp = null;

        if (monitorId != 0) {
            monitorTemp = bodies.monitorMap.get(monitorId);
        } else {
            if (monitorGroupIds.size() > 0) {
                monitorTemp = bodies.monitorMap.get(monitorGroupIds.get(0));
            }
        }
        if (monitorTemp == null) {
            if (monitorId != 0) {
                monitorTemp = new Monitor();
                bodies.monitorMap.put(monitorId, monitorTemp);
            }
        }

        return monitorTemp;
    }


    /**
     * Reached from an 8007 with non-zero err: drops back to STATE_CHAT_IN and reports err. The
     * chatState argument is not read.
     */
    private void failSingleInActive(ChatState chatState, int err) {

        getLogger().debug("FSM", "Chat_Single_In_Waiting_2_Chat_Single_Error");
        state = ChatState.STATE_CHAT_IN;


        if (getOpentalkCore().getCallback() != null) {
            try {

                getOpentalkCore().getCallback().onSingleInActiveFailed(err);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Acts only from STATE_CHAT_SINGLE_ACTIVE_IN_WAIT, reached after an 8007 success: moves to the
     * _WAIT_8003 state and sends the type 4 join for gid. The receiver is unmuted whether or not
     * the state matched.
     */
    private void moveSingleActiveInWait8003(ChatState chatState, int gid) {
        getLogger().debug("FSM", "Chat_Single_In_Waiting_2_Chat_Single_In_Waiting_8003");
        switch (chatState) {

            case STATE_CHAT_SINGLE_ACTIVE_IN_WAIT:
                state = ChatState.STATE_CHAT_SINGLE_ACTIVE_IN_WAIT_8003;
                sendSingleInRequest(gid);
                break;
            default:
                break;

        }

        if (getRtpSession() != null && getRtpSession().getReceiver() != null) {
            getRtpSession().getReceiver().setMuted(false);
        }

    }


    /**
     * Returns to STATE_CHAT_IN after an 8020 failure and reports err through the temporary failure
     * callbacks.
     */
    private void failTemporaryActiveIn(ChatState chatState, int err) {


        getLogger().debug("FSM", "Chat_Temporary_In_Waiting_2_Chat_Temporary_Error");
        state = ChatState.STATE_CHAT_IN;

        if (getOpentalkCore().getCallback() != null) {
            // With businessType 1 both the old one-argument and the two-argument callbacks fire;
            // otherwise only the two-argument one.
            if (businessType == 1) {

                try {
                    getOpentalkCore().getCallback().onTemporaryInActiveFailed(err);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            try {

                getOpentalkCore().getCallback().onTemporaryInActiveFailed(err, businessType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * One TCP heartbeat tick, run from the heartbeat timer when reconnectWs(true) returned false.
     */
    private void heartbeatTcp() {
        getLogger().info("FSM", "Tcp HB=" + heartbeatMisses + ", " + heartbeatEnabled);
        if (heartbeatEnabled == false) {
            return;
        }
        // At a 10 s interval with no clearing 8002: ticks 1 to 4 send and raise the count to 4,
        // and tick 5 reconnects instead; reconnectWs resets the count there.
        if (heartbeatMisses >= 4) {
            reconnectWs(false);
        } else {
            long token = -1;
            try {
                // A non-numeric userToken leaves token at -1 and the request is still built.
                token = Long.parseLong(getGlobalBundle().userToken);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Until an 8001 or 8013 success sets authReceived, the tick returns without sending
            // and without counting a miss.
            if (authReceived == false) {
                getLogger().debug("FSM", "is8001or8013Received false");
                return;
            }

            String strJson1 = messageBuilder.createTokenLoginRequest(
                    globalBundle.companyId
                    , globalBundle.userid
                    , token
            );
            if (wsClient != null) {
                wsClient.a(strJson1);
            }

            // Counted even when wsClient is null; handleSystemError resets it on a matching 8002.
            heartbeatMisses++;
        }
    }

    private void heartbeatRtp() {
        // RTP timestamps wrap at 32 bits: 4294967396 ms gives 100. Math.pow makes this a double
        // remainder before the cast back to long.
        long ts = (long) (System.currentTimeMillis() % Math.pow(2, 32));
        getLogger().info("FSM", "Rtp HB::local port=" + localRtpPort
                + ", server ip/port=" + getGlobalBundle().rtpBundle.aip + ":" + getGlobalBundle().rtpBundle.aport
                + ", sid=" + getGlobalBundle().rtpBundle.sid
                + ", cid=" + getGlobalBundle().rtpBundle.cid);
        try {
            // Locks the manager itself, the same monitor that reconnectWs and disconnectAll hold,
            // so heartbeats and those methods do not run at once.
            synchronized (this) {

                if (getRtpSession() != null && getRtpSession().getReceiver() != null) {
                    getRtpSession().getReceiver().sendHeartbeat(getGlobalBundle().rtpBundle.aip, getGlobalBundle().rtpBundle.aport, this.getGlobalBundle().rtpBundle.sid,
                            getGlobalBundle().rtpBundle.cid,
                            getGlobalBundle().userid,
                            ts
                    );
                }
                if (getRtpSession() != null && getRtpSession().getSender() != null) {

                    getRtpSession().getSender().sendKeepAlive();
                }
            }
            // Reached only when neither send threw.
            rtpFailCount = 0;
        } catch (Exception e) {
            e.printStackTrace();
            getLogger().info("FSM", "心跳包发送错误\n" + StackTraceUtil.toStackString(e));
        }

    }

    public Context getContext() {
        return context;
    }


    /**
     * 退出单呼
     */
    public void sendExitMeeting(int type, long msgId) {

        // Type 6 answers the server with a status report echoing msgId; other types send a switch
        // request for the single group. Both use callId and sessionId stored in ProtocolInfo by
        // RtpConnectTask.
        if (type != 6) {
            String strJson1 = getMessageBuilder().createSwitchRequest(ProtocolInfo.getInstance().callId,
                    ProtocolInfo.getInstance().sessionId,
                    singleGroupId,
                    getGlobalBundle().userid
            );
            if (strJson1 != null) {
                if (wsClient != null) {
                    wsClient.a(strJson1);
                } else {
                    getLogger().debug("FSM", "mConnection null");
                }
                // Unmutes only when the JSON was built, whether or not a client was there.
                if (getRtpSession() != null && getRtpSession().getReceiver() != null) {
                    getRtpSession().getReceiver().setMuted(false);
                }

            } else {
                getLogger().info("FSM", "createExitMeetingSingleMessage json null");
            }
        } else {
            String strJson1 = getMessageBuilder().createStatusReport(msgId
                    , ProtocolInfo.getInstance().callType
                    , ProtocolInfo.getInstance().callId
                    , ProtocolInfo.getInstance().sessionId
                    , singleGroupId
                    , getGlobalBundle().userid);
            if (strJson1 != null) {
                if (wsClient != null) {
                    wsClient.a(strJson1);

                } else {
                    getLogger().debug("FSM", "mConnection null");
                }
                if (getRtpSession() != null && getRtpSession().getReceiver() != null) {
                    getRtpSession().getReceiver().setMuted(false);
                }

            } else {
                getLogger().info("FSM", "createExitMeetingSingleResponseMessage json null");
            }
        }


    }

    /**
     * Unlike several other queries this does not check loggedIn. success forwards to handleResult;
     * a String failure is wrapped in OpentalkException; a null listener drops every outcome.
     */
    public void getTemporaryGroupMembers(int gid, final IOpentalkCore.OnGetTemporaryGroupMembers listener) {
        httpRequest.getTemporaryGroupMembers(globalBundle.userid, gid, globalBundle.userToken, globalBundle.companyId, new HttpRequest.ILoadFinish<List<Integer>>() {


            public void handleResult(List<Integer> strings) {
                if (listener != null) {
                    listener.onSuccess(strings);
                }
            }

            @Override
            public void fail(String rtnMsg) {
                if (listener != null) {
                    listener.onFailed(new OpentalkException(rtnMsg));
                }
            }

            @Override
            public void fail(Throwable e) {
                if (listener != null) {
                    listener.onFailed(e);
                }
            }

            @Override
            public void success(List<Integer> strings) {
                handleResult(strings);
            }
        });

    }


    /**
     * 查询用户坐标
     *
     * @param listener listener
     */
    public void queryGroupMemberLocation(int groupId, final IOpentalkCore.OnGroupMemberLocationQueryListener listener) {

        /* 需登录 */
        if (loggedIn == false) {
            // When not logged in the method returns silently, so listener never hears back.
            getLogger().debug("FSM", "not logined");
            return;
        }

        // Uses the id, company and token saved by login; the result list passes straight to
        // listener.onSuccess.
        httpRequest.groupMemberLocationQuery(globalBundle.userid, globalBundle.companyId, globalBundle.userToken, groupId, new HttpRequest.ILoadFinish<List<GroupMemberGeoItemVO>>() {


            public void handleResult(List<GroupMemberGeoItemVO> strings) {
                if (listener != null) {
                    listener.onSuccess(strings);
                }
            }

            @Override
            public void fail(String rtnMsg) {
                if (listener != null) {
                    listener.onFailed(new OpentalkException(rtnMsg));
                }
            }

            @Override
            public void fail(Throwable e) {
                if (listener != null) {
                    listener.onFailed(e);
                }
            }

            @Override
            public void success(List<GroupMemberGeoItemVO> s) {
                handleResult(s);
            }
        });

    }


    /**
     * 根据群组id查询在线用户
     *
     * @param groupId  groupId
     * @param listener listener
     */
    public void queryGroupMemberOnline(int groupId, final IOpentalkCore.OnGroupMemberOnlineQueryByIdListener listener) {

        // Same silent return as the other guarded queries when not logged in.
        if (loggedIn == false) {
            getLogger().debug("FSM", "not logined");
            return;
        }

        httpRequest.groupMemberOnlineQueryById(globalBundle.userid, globalBundle.companyId, globalBundle.userToken, groupId, new HttpRequest.ILoadFinish<List<UserOnlineVO>>() {


            public void handleResult(List<UserOnlineVO> strings) {
                if (listener != null) {
                    listener.onSuccess(strings);
                }
            }

            @Override
            public void fail(String rtnMsg) {
                if (listener != null) {
                    listener.onFailed(new OpentalkException(rtnMsg));
                }
            }

            @Override
            public void fail(Throwable e) {
                if (listener != null) {
                    listener.onFailed(e);
                }
            }

            @Override
            public void success(List<UserOnlineVO> s) {
                handleResult(s);
            }
        });

    }

    /**
     * 分发服务器下发的命令
     *
     * @param command command
     * @param msg     消息
     * @param msgId   mid
     */
    public void dispatchCommand(int command, JSONObject msg, long msgId) {
        // Handles every cmd the handler thread does not route elsewhere; a null body is ignored.
        // JSONException from a required field in any case ends the command and is logged by the
        // catch at the bottom.
        if (msg == null) {
            return;
        }

        int eruidTemp = -1;
        try {
            switch (command) {
                case 6: {
                    getLogger().debug("FSM", "尝试被结束单呼");
                    int groupId = msg.getInt("gid");
                    // Ends an incoming single call only when no guarded HTTP create is running,
                    // the state is one of the six single states, and gid equals
                    // singleGroupIdPending; otherwise the command is logged and ignored.
                    if (httpState == HttpState.STATE_HTTP_TEMPORARY
                            || httpState == HttpState.STATE_HTTP_SINGLE
                            || httpState == HttpState.STATE_HTTP_BROADCAST
                            || (state != ChatState.STATE_CHAT_SINGLE_ACTIVE_IN
                            && state != ChatState.STATE_CHAT_SINGLE_ACTIVE_IN_WAIT
                            && state != ChatState.STATE_CHAT_SINGLE_ACTIVE_IN_WAIT_8003
                            && state != ChatState.STATE_CHAT_SINGLE_IN
                            && state != ChatState.STATE_CHAT_SINGLE_IN_WAIT
                            && state != ChatState.STATE_CHAT_SINGLE_IN_WAIT_8003)
                            || groupId != singleGroupIdPending) {
                        getLogger().debug("FSM", "但当前httpState=" + httpState + ", state=" + state + ", chatSingleGroupIdTemp=" + singleGroupIdPending);
                        return;
                    }
                    // enterSingleOutWait with SINGLE_OUT_WAIT calls completeSingle, which answers
                    // the server and resets the single ids, then pops the single entry and returns
                    // to IDLE.
                    beforeSingleOut(msgId);
                    enterSingleOutWait(ChatState.STATE_CHAT_SINGLE_OUT_WAIT, msgId);
                    if (getOpentalkCore().getCallback() != null) {
                        getOpentalkCore().getCallback().onSingleOut();
                        getOpentalkCore().getCallback().onSinglePassiveOut();
                    }
                    break;
                }
                case 8: {
                    getLogger().debug("FSM", "尝试被建立单呼");
                    // An incoming single call is accepted only when idle on HTTP and in or joining
                    // a plain group; other states drop it.
                    if (!(httpState == HttpState.STATE_HTTP_IDLE &&
                            (state == ChatState.STATE_CHAT_IN || state == ChatState.STATE_CHAT_IN_WAIT))) {
                        getLogger().debug("FSM", "但当前httpState=" + httpState + ", state=" + state);
                        return;
                    }
                    Body_cmd_8 body8;
                    try {
                        body8 = JSON.parseObject(msg.toString(), Body_cmd_8.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        body8 = new Body_cmd_8();
                    }
                    bodies.body_8 = body8;
                    // Records the caller so a later 9006 from that uid can end the call.
                    singleEruid = body8.eruid;

                    // Saved so the 8003 reply can echo this invitation's msgid in its status
                    // notice.
                    pendingMsgIds.put(8, msgId);
                    state = ChatState.IDLE;

                    // Two steps: enterSingleInWait records the gid as pending, then
                    // enterSingleInWait8003 moves to _WAIT_8003 and sends the type 4 join;
                    // handleChatInResult completes the call when 8003 arrives.
                    enterSingleInWait(ChatState.IDLE, bodies.body_8.gid);
                    enterSingleInWait8003(ChatState.STATE_CHAT_SINGLE_IN_WAIT, singleGroupIdPending);
                    break;
                }
                case 10: {
                    try {
                        // A live invitation: a new Live holds the body and msgid, and
                        // LiveInTimeoutTask is scheduled so an unanswered invitation is removed
                        // and reported by onLiveInTimeout. An existing Live for the same gid is
                        // replaced.
                        Body_cmd_10 body10 = JSON.parseObject(msg.toString(), Body_cmd_10.class);
                        Live live = new Live();
                        live.body_10 = body10;
                        live.msgId = msgId;
                        live.scheduleTimer_10(new LiveInTimeoutTask(body10.gid));
                        bodies.liveMap.put(body10.gid, live);
                        if (getOpentalkCore().getCallback() != null) {
                            getOpentalkCore().getCallback().onLiveReceive(body10);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        getLogger().debug("FSM", StackTraceUtil.toStackString(e));
                    }
                    break;
                }
                case 12: {
                    try {
                        Body_cmd_12 body12 = JSON.parseObject(msg.toString(), Body_cmd_12.class);
                        // Stored before onLiveOutWait, which reads gid, cid and sid from it.
                        bodies.body_12 = body12;
                        enterLiveXInOutWait(state, msgId, body12);
                    } catch (Exception e) {
                        e.printStackTrace();
                        getLogger().debug("FSM", StackTraceUtil.toStackString(e));
                    }
                    break;
                }
                case 15: {
                    try {
                        msg.getInt("uid");
                        msg.getDouble("lat");
                        msg.getDouble("lng");
                        msg.getLong("createtime");
                        getOpentalkCore().getCallback();
                    } catch (Exception e) {
                        e.printStackTrace();
                        getLogger().debug("FSM", StackTraceUtil.toStackString(e));
                    }
                    break;
                }
                case 17: {
                    int groupId = msg.getInt("gid");
                    // Broadcast invitation: the sender uid is kept for onBroadcastIn, and the
                    // msgid under key 17 for the 8003 notice.
                    broadcastUid = msg.getInt("uid");
                    pendingMsgIds.put(17, msgId);
                    state = ChatState.IDLE;
                    // enterBroadcastWait records the group; enterBroadcastInWait sends the type 3
                    // join, and the 8003 reply is handled in handleChatInResult's broadcast case.
                    enterBroadcastWait(ChatState.IDLE, groupId);
                    enterBroadcastInWait(ChatState.STATE_CHAT_BROADCAST_IN_WAIT, broadcastGroupId);
                    break;
                }
                case 19: {
                    // Ends a broadcast without checking state: onBroadcastOutWait sends the exit
                    // notice, pops the broadcast entry and returns to IDLE.
                    beforeBroadcastOut(msgId);

                    onBroadcastOutWait(msgId);

                    if (getOpentalkCore().getCallback() != null) {
                        getOpentalkCore().getCallback().onBroadcastOut();
                    }
                    break;
                }
                case 21: {
                    getLogger().debug("FSM", "尝试被建立临时组");
                    Body_cmd_21 bodyCmd21;
                    try {
                        // Parsed with Gson, unlike the other bodies, and stored before the state
                        // check, so bodies.body_21 is replaced even when the invitation is then
                        // dropped.
                        bodyCmd21 = gson.fromJson(msg.toString(), new TypeToken<Body_cmd_21>() {
                        }.getType());
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        bodyCmd21 = new Body_cmd_21();
                    }
                    bodies.body_21 = bodyCmd21;

                    // Same acceptance rule as case 8: HTTP idle and in or joining a plain group.
                    if (!(httpState == HttpState.STATE_HTTP_IDLE &&
                            (state == ChatState.STATE_CHAT_IN || state == ChatState.STATE_CHAT_IN_WAIT))) {
                        getLogger().debug("FSM", "但当前httpState=" + httpState + ", state=" + state);
                        return;
                    }

                    final int gidX = msg.getInt("gid");
                    try {
                        // eruid is optional; when absent, -1 is saved as the initiator uid.
                        eruidTemp = msg.getInt("eruid");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // A missing businessType resets it to 1, so a value left from an earlier
                        // group does not carry over.
                        businessType = msg.getInt("businessType");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        businessType = 1;
                    }
                    PrefStore.getInstance(getContext().getApplicationContext()).setInitiatorUid(eruidTemp);
                    pendingMsgIds.put(21, msgId);
                    state = ChatState.IDLE;
                    // enterTemporaryWait records the pending gid and moves to
                    // STATE_CHAT_TEMPORARY_IN_WAIT_8003; enterTemporaryInWait8003 then sends the
                    // type 5 join, and handleChatInResult finishes on 8003.
                    enterTemporaryWait(ChatState.IDLE, gidX);
                    enterTemporaryInWait8003(ChatState.STATE_CHAT_TEMPORARY_IN_WAIT_8003, temporaryPendingGroupId);
                    break;
                }
                case 23: {
                    getLogger().debug("FSM", "尝试被结束临时组");
                    int groupId = msg.getInt("gid");

                    // Ends an incoming temporary group only when no guarded HTTP create runs, the
                    // state is one of the six temporary states, and gid matches the active
                    // temporaryGroupId.
                    if (httpState == HttpState.STATE_HTTP_TEMPORARY
                            || httpState == HttpState.STATE_HTTP_SINGLE
                            || httpState == HttpState.STATE_HTTP_BROADCAST
                            || (state != ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN
                            && state != ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT
                            && state != ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT_8003
                            && state != ChatState.STATE_CHAT_TEMPORARY_IN
                            && state != ChatState.STATE_CHAT_TEMPORARY_IN_WAIT
                            && state != ChatState.STATE_CHAT_TEMPORARY_IN_WAIT_8003)
                            || groupId != temporaryGroupId) {
                        getLogger().debug("FSM", "但当前httpState=" + httpState + ", state=" + state + ", chatTemporaryGroupIdTemp=" + temporaryPendingGroupId);
                        return;
                    }

                    // With NONE, exitTemporary only cancels the temporary timers and sets the
                    // state; no query request goes out.
                    exitTemporary(ChatState.NONE, msgId);

                    // STATE_CHAT_TEMPORARY_OUT_WAIT makes onTemporaryOutWait call
                    // completeTemporary, which answers the server with msgId and resets both
                    // temporary ids, then pops the temporary entry.
                    onTemporaryOutWait(ChatState.STATE_CHAT_TEMPORARY_OUT_WAIT, msgId);

                    if (getOpentalkCore().getCallback() != null) {
                        try {
                            getOpentalkCore().getCallback().onTemporaryOut();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            getOpentalkCore().getCallback().onTemporaryPassiveOut();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 24: {
                    // Each field has a fallback instead of aborting: sid 0, type 1, gid -1.
                    int sessionId = 0;
                    try {
                        sessionId = msg.getInt("sid");
                    } catch (Exception e) {
                        e.printStackTrace();
                        getLogger().debug("FSM", StackTraceUtil.toStackString(e));
                        getLogger().debug("FSM", "parse sid error");
                    }
                    int type;
                    try {
                        type = msg.getInt("type");
                    } catch (Exception e) {
                        e.printStackTrace();
                        getLogger().debug("FSM", StackTraceUtil.toStackString(e));
                        getLogger().debug("FSM", "parse type error");
                        type = 1;
                    }
                    int groupId;
                    try {
                        groupId = msg.getInt("gid");
                    } catch (Exception e) {
                        e.printStackTrace();
                        getLogger().debug("FSM", StackTraceUtil.toStackString(e));
                        getLogger().debug("FSM", "parse gid error");
                        groupId = -1;
                    }

                    // Type 6 ends monitoring; the gid is passed as text, so a missing gid becomes
                    // "-1".
                    if (type == 6) {
                        onMonitorOut("" + groupId);
                        getLogger().debug("FSM", "------monitor  24------");
                        return;
                    }
                    // For other types the whole stack is cleared and the client rejoins its plain
                    // group: chatGroupId when positive, otherwise pendingGroupId. Example:
                    // chatGroupId -1 and pendingGroupId 12 rejoin group 12.
                    clearGroupState();
                    getLogger().debug("FSM", "chatGroupId=" + chatGroupId + ", chatGroupIdTemp=" + pendingGroupId);

                    int defaultId = (chatGroupId > 0 ? chatGroupId : pendingGroupId);

                    joinGroup(defaultId);
                    break;
                }
                case 27: {
                    try {
                        Body_cmd_27 body27 = JSON.parseObject(msg.toString(), Body_cmd_27.class);
                        bodies.body_27 = body27;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    } finally {
                        // The finally block runs before the catch's return, so the live's first
                        // timer is cancelled even on a parse failure, using bodies.body_27 as it
                        // was before this message.
                        Live live = getLive(bodies.body_27.gid);
                        if (live != null) {
                            live.cancelTimer_9();
                        }
                    }
                    // Live invitation answered: sets liveGroupId and sends the call status notice.
                    onLiveActiveInResult(state, bodies.body_27, msgId);
                    break;
                }
                case 8004: {
                    // 本端退出group的响应
                    chatGroupId = -1;
                    state = ChatState.STATE_CHAT_IN;
                    if (getOpentalkCore().getCallback() != null) {
                        getOpentalkCore().getCallback().onChatOut();
                    }
                    break;
                }
                case 8005: {
                    // err is read only to require it; a body without err throws and nothing below
                    // runs.
                    msg.getInt("err");
                    // ACTIVE_OUT_WAIT skips completeSingle, so singleGroupId keeps its value; the
                    // single entry is still popped and the state set to IDLE.
                    enterSingleOutWait(ChatState.STATE_CHAT_SINGLE_ACTIVE_OUT_WAIT, msgId);
                    if (getOpentalkCore().getCallback() != null) {
                        getOpentalkCore().getCallback().onSingleOut();
                        getOpentalkCore().getCallback().onSingleActiveOut();
                    }
                    break;
                }
                case 8007: {
                    int err = msg.getInt("err");
                    // Reply to the request sent by enterSingleActiveWait: success sends the type 4
                    // join for the returned gid, failure drops back to STATE_CHAT_IN.
                    if (err == 0) {
                        int sgid = msg.getInt("gid");
                        moveSingleActiveInWait8003(ChatState.STATE_CHAT_SINGLE_ACTIVE_IN_WAIT, sgid);
                    } else {
                        failSingleInActive(ChatState.STATE_CHAT_SINGLE_ACTIVE_IN_WAIT, err);
                    }
                    break;
                }
                case 8009: {
                    try {
                        Body_cmd_8009 body8009 = JSON.parseObject(msg.toString(), Body_cmd_8009.class);
                        bodies.body_8009 = body8009;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Read from bodies.body_8009, which the parse above replaced when it
                    // succeeded. stat 0 is handled as a remote reject, 3 as busy, and other values
                    // end the command.
                    int stat = bodies.body_8009.stat;
                    if (stat == 0) {

                        Live live = getLive(bodies.body_8009.gid);
                        if (live != null) {
                            live.cancelTimer_9();
                        }
                        onLiveActiveRemoteReject(state, bodies.body_8009);

                    } else if (stat == 3) {

                        Live live = getLive(bodies.body_8009.gid);
                        if (live != null) {
                            live.cancelTimer_9();
                        }
                        onLiveActiveInBusy(state, bodies.body_8009);
                    } else {
                        return;
                    }
                    break;
                }
                case 8011: {
                    try {
                        // The live we started ended: the ids are reset and the entry removed by
                        // onLiveActiveOut.
                        Body_cmd_11 body11 = JSON.parseObject(msg.toString(), Body_cmd_11.class);

                        onLiveActiveOut(state, body11);
                    } catch (Exception e) {
                        e.printStackTrace();
                        getLogger().debug("FSM", StackTraceUtil.toStackString(e));
                    }
                    break;
                }
                case 8020: {
                    int err = msg.getInt("err");
                    // Success sends the type 5 join for the returned gid, awaiting 8003 in
                    // STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT_8003; failure drops back to
                    // STATE_CHAT_IN.
                    if (err == 0) {
                        int stat = msg.getInt("stat");
                        int gidX = msg.getInt("gid");

                        enterTemporaryActiveWait(ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT, gidX);

                    } else {

                        failTemporaryActiveIn(ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT, err);
                    }
                    break;
                }
                case 8022: {
                    // err is required but not checked; the group is left either way.
                    // STATE_CHAT_TEMPORARY_ACTIVE_OUT_WAIT only sets IDLE and pops the temporary
                    // entry, keeping temporaryGroupId.
                    int err = msg.getInt("err");
                    onTemporaryOutWait(ChatState.STATE_CHAT_TEMPORARY_ACTIVE_OUT_WAIT, msgId);
                    if (getOpentalkCore().getCallback() != null) {
                        getOpentalkCore().getCallback().onTemporaryOut();
                        getOpentalkCore().getCallback().onTemporaryActiveOut();
                    }
                    break;
                }
                case 8025: {
                    int err = msg.getInt("err");
                    int gid = msg.getInt("gid");

                    // Clears the msgid that addTemporaryMembers saved under key 25.
                    if (pendingMsgIds.containsKey(25)) {
                        pendingMsgIds.remove(Integer.valueOf(25));
                    }
                    // For this reply err 1000 counts as success; case 8026 uses 0. On success the
                    // returned gid becomes both temporary ids.
                    if (err == 1000) {
                        onTemporaryAddResult(ChatState.STATE_CHAT_TEMPORARY_ACTIVE_ADD_WAIT, gid, msgId, true);
                    } else {
                        onTemporaryAddResult(ChatState.STATE_CHAT_TEMPORARY_ACTIVE_ADD_WAIT, gid, msgId, false);

                    }
                    break;
                }
                case 8026: {
                    int err = msg.getInt("err");
                    int gid = msg.getInt("gid");

                    if (pendingMsgIds.containsKey(8026)) {
                        pendingMsgIds.remove(Integer.valueOf(8026));
                    }
                    if (err == 0) {
                        // Either outcome returns the state to STATE_CHAT_TEMPORARY_ACTIVE_IN.
                        onTemporaryRemoveResult(ChatState.STATE_CHAT_TEMPORARY_ACTIVE_REMOVE_WAIT, gid, msgId, true);
                    } else {
                        onTemporaryRemoveResult(ChatState.STATE_CHAT_TEMPORARY_ACTIVE_REMOVE_WAIT, gid, msgId, false);

                    }
                    break;
                }
                case 8028: {
                    // Replies whose msgid differs from monitorMsgId are ignored.
                    if (monitorMsgId != msgId) {
                        return;
                    }
                    try {
                        Body_cmd_8028 body13 = JSON.parseObject(msg.toString(), Body_cmd_8028.class);
                        bodies.body_8028 = body13;
                        handleMonitorInResult(bodies.body_8028);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 8029: {
                    int err = msg.getInt("err");
                    String gidStr = msg.getString("gid");
                    // The gid is kept as text so onMonitorOut can split a comma-separated list.
                    if (err == ErrorCodes.ErrorCode.SUCCESS.getCode()) {

                        onMonitorOut(gidStr);
                        getLogger().debug("FSM", "-----out monitor 8029--------");
                    } else {

                        getOpentalkCore().getCallback().onMonitorOutFailed(gidStr);
                    }
                    break;
                }
                case 9001: {
                    // 有用户上线
                    int uid = msg.getInt("uid");
                    if (getOpentalkCore().getCallback() != null) {
                        getOpentalkCore().getCallback().onUserOnline(uid, 0);
                    }
                    break;
                }
                case 9002: {
                    // 有用户下线
                    int uid = msg.getInt("uid");
                    if (getOpentalkCore().getCallback() != null) {
                        getOpentalkCore().getCallback().onUserOffline(uid, 0);
                    }
                    break;
                }
                case 9003: {
                    // 有用户进组
                    int uid = msg.getInt("uid");
                    int type = msg.getInt("type");
                    int gid = msg.getInt("gid");
                    if (getOpentalkCore().getCallback() != null) {
                        // The join is reported only for groups this session tracks in a group,
                        // temporary or single role, pending or active.
                        if (
                                gid == chatGroupId ||
                                        gid == temporaryPendingGroupId ||
                                        gid == temporaryGroupId ||
                                        gid == singleGroupIdPending ||
                                        gid == singleGroupId
                                ) {
                            getOpentalkCore().getCallback().onUserJoinGroup(uid, gid, type);
                        }
                    }
                    // While this client runs a temporary group it records joining members; the set
                    // is what the empty check and 9006 test against.
                    if (state == ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN) {
                        if (gid == temporaryGroupId) {
                            temporaryState.chatTemporaryRemoteUids.add(uid);
                        }
                    } else if (state == ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT
                            || state == ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT_8003
                    ) {
                        if (gid == temporaryPendingGroupId) {
                            temporaryState.chatTemporaryRemoteUids.add(uid);
                        }
                    }
                    break;
                }
                case 9006: {
                    // 有用户退组
                    int uid = msg.getInt("uid");
                    int type = msg.getInt("type");
                    int gid = msg.getInt("gid");
                    if (getOpentalkCore().getCallback() != null) {
                        if (
                                gid == chatGroupId ||
                                        gid == temporaryPendingGroupId ||
                                        gid == temporaryGroupId ||
                                        gid == singleGroupIdPending ||
                                        gid == singleGroupId
                                ) {
                            getOpentalkCore().getCallback().onUserOutGroup(uid, gid, type);
                        }
                    }

                    // For states other than the three active single states, a leaving member is
                    // removed from the temporary member set; when the set empties,
                    // onTemporaryOutAll fires. In the active single states the leave may end the
                    // call instead.
                    if (!(state == ChatState.STATE_CHAT_SINGLE_ACTIVE_IN ||
                            state == ChatState.STATE_CHAT_SINGLE_ACTIVE_IN_WAIT ||
                            state == ChatState.STATE_CHAT_SINGLE_ACTIVE_IN_WAIT_8003)) {
                        if (state == ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN) {
                            if (gid == temporaryGroupId) {
                                // Cast to Integer so Set or List removal works by value.
                                temporaryState.chatTemporaryRemoteUids.remove((Integer) uid);
                                if (getOpentalkCore().getCallback() != null) {
                                    getOpentalkCore().getCallback().onTemporaryRemoteOut(uid);
                                }
                                if (temporaryState.chatTemporaryRemoteUids.isEmpty()) {
                                    if (getOpentalkCore().getCallback() != null) {
                                        getOpentalkCore().getCallback().onTemporaryOutAll();
                                    }
                                }
                            }
                        } else if (state == ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT
                                || state == ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT_8003
                        ) {
                            if (gid == temporaryPendingGroupId) {
                                temporaryState.chatTemporaryRemoteUids.remove((Integer) uid);
                                if (temporaryState.chatTemporaryRemoteUids.isEmpty()) {
                                    if (getOpentalkCore().getCallback() != null) {
                                        getOpentalkCore().getCallback().onTemporaryOutAll();
                                    }
                                }
                            }
                        }
                    } else {
                        if (gid == singleGroupId) {
                            getLogger().debug("FSM", "本端认为对端已经进入 " + uid);

                            // The peer is recognised by singleEruid or by the single user id saved
                            // in PrefStore.
                            if (uid == singleEruid || uid == PrefStore.getInstance(getContext().getApplicationContext()).getSingleUserId()) {
                                singleEruid = 0;
                                state = ChatState.IDLE;


                                // When the stack is empty the fallback entry is STATE_CHAT_IN,
                                // which is never popped here; a pop happens only when a single
                                // entry is on top.
                                StateEntry stateEntry = peekGroupState();
                                if (stateEntry == null) {
                                    if (chatGroupId < 0) {
                                        stateEntry = new StateEntry(ChatState.STATE_CHAT_IN, PrefStore.getInstance(getContext().getApplicationContext()).getInt("lastgroupid", -1));
                                    } else {
                                        stateEntry = new StateEntry(ChatState.STATE_CHAT_IN, chatGroupId);
                                    }
                                }
                                if (stateEntry != null) {
                                    if (stateEntry.state == ChatState.STATE_CHAT_SINGLE_ACTIVE_IN
                                            || stateEntry.state == ChatState.STATE_CHAT_SINGLE_IN
                                            ) {
                                        popGroupState();
                                    }
                                }


                                if (getOpentalkCore().getCallback() != null) {
                                    getOpentalkCore().getCallback().onSingleOut();
                                    getOpentalkCore().getCallback().onSinglePassiveOut();
                                }
                            }
                        }
                    }
                    break;
                }
                case 9100: {
                    int companyId = msg.getInt("_company_id");
                    int userId = msg.getInt("_user_id");
                    int messageId = msg.getInt("_message_id");
                    // Required though unused: a body without _theme throws before onMessageNotice.
                    String theme = msg.getString("_theme");
                    if (getOpentalkCore().getCallback() != null) {
                        getOpentalkCore().getCallback().onMessageNotice(companyId, userId, messageId);
                    }
                    break;
                }
                case 10101: {
                    // 用户禁用
                    if (wsClient != null && messageBuilder != null) {
                        // 回复服务器
                        wsClient.a(messageBuilder.createCommandRequest(command, msgId));
                    }
                    // The server's command is acknowledged first, so a body without uid is still
                    // acknowledged before the return.
                    int uid;
                    try {
                        uid = msg.getInt("uid");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    try {
                        String tipStr = msg.getString("tipStr");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getLogger().info("FSM", StackTraceUtil.toStackString(e));
                    }
                    if (getOpentalkCore().getCallback() != null) {
                        getOpentalkCore().getCallback().onUserStatusChangeDisable(getContext(), uid);
                    }
                    break;
                }
                case 10102: {
                    // 用户启用
                    if (wsClient != null && messageBuilder != null) {
                        // 回复服务器
                        wsClient.a(messageBuilder.createCommandRequest(command, msgId));
                    }
                    // Same order as 10101: acknowledge, then read uid, returning when it is
                    // missing.
                    int uid;
                    try {
                        uid = msg.getInt("uid");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    try {
                        String tipStr = msg.getString("tipStr");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getLogger().info("FSM", StackTraceUtil.toStackString(e));
                    }
                    if (getOpentalkCore().getCallback() != null) {
                        getOpentalkCore().getCallback().onUserStatusChangeEnable(getContext(), uid);
                    }
                    break;
                }
                case 10103: {
                    // 用户删除
                    if (wsClient != null && messageBuilder != null) {
                        // 回复服务器
                        wsClient.a(messageBuilder.createCommandRequest(command, msgId));
                    }
                    // Same order as 10101; userName and tipStr are read but a missing one only
                    // logs.
                    int uid;
                    try {
                        uid = msg.getInt("uid");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getLogger().info("FSM", StackTraceUtil.toStackString(e));
                        return;
                    }
                    try {
                        String userName = msg.getString("userName");
                        String tipStr = msg.getString("tipStr");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getLogger().info("FSM", StackTraceUtil.toStackString(e));
                    }

                    if (getOpentalkCore().getCallback() != null) {
                        getOpentalkCore().getCallback().onUserDelete(getContext(), uid);
                    }
                    break;
                }
                case 10105: {
                    // 用户等级变化
                    if (wsClient != null && messageBuilder != null) {
                        // 回复服务器
                        wsClient.a(messageBuilder.createCommandRequest(command, msgId));
                    }
                    try {
                        int uid = msg.getInt("uid");
                        // The level is read as an integer from the tipStr field; a non-numeric
                        // value throws and the callback is skipped.
                        int level = msg.getInt("tipStr");
                        if (getOpentalkCore().getCallback() != null) {
                            getOpentalkCore().getCallback().onUserLevelChanged(uid, level);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getLogger().info("FSM", StackTraceUtil.toStackString(e));
                    }
                    break;
                }
                case 10201: {
                    // 群组状态变化 禁用
                    if (wsClient != null && messageBuilder != null) {
                        // 回复服务器
                        wsClient.a(messageBuilder.createCommandRequest(command, msgId));
                    }
                    // Acknowledged before gid is read, so a body without gid is still
                    // acknowledged.
                    try {
                        int gidT = msg.getInt("gid");
                        if (getOpentalkCore().getCallback() != null) {
                            getOpentalkCore().getCallback().onGroupStatusChangeDisable(gidT);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getLogger().info("FSM", StackTraceUtil.toStackString(e));
                    }
                    break;
                }
                case 10202: {
                    // 群组状态变化 启用
                    if (wsClient != null && messageBuilder != null) {
                        // 回复服务器
                        wsClient.a(messageBuilder.createCommandRequest(command, msgId));
                    }
                    try {
                        int gidT = msg.getInt("gid");
                        if (getOpentalkCore().getCallback() != null) {
                            getOpentalkCore().getCallback().onGroupStatusChangeEnable(gidT);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getLogger().info("FSM", StackTraceUtil.toStackString(e));
                    }
                    break;
                }
                case 10203: {
                    // 群组状态变化 删除
                    if (wsClient != null && messageBuilder != null) {
                        // 回复服务器
                        wsClient.a(messageBuilder.createCommandRequest(command, msgId));
                    }
                    try {
                        int gidT = msg.getInt("gid");
                        if (getOpentalkCore().getCallback() != null) {
                            getOpentalkCore().getCallback().onGroupStatusChangeDelete(gidT);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getLogger().info("FSM", StackTraceUtil.toStackString(e));
                    }
                    break;
                }
                // Both notice commands share one handler and one callback; acknowledgement echoes
                // the actual command number.
                case 10301:
                case 10302: {
                    // 通知变化
                    if (wsClient != null && messageBuilder != null) {
                        // 回复服务器
                        wsClient.a(messageBuilder.createCommandRequest(command, msgId));
                    }
                    try {
                        int uid = msg.getInt("uid");
                        int gidT = msg.getInt("gid");
                        if (getOpentalkCore().getCallback() != null) {
                            getOpentalkCore().getCallback().onNotice(uid, gidT);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getLogger().info("FSM", StackTraceUtil.toStackString(e));
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            getLogger().info("FSM", StackTraceUtil.toStackString(e));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Narrowed to int: 3000000000 becomes -1294967296. Takes effect on the next connectWs, which
     * copies wsConfig.
     */
    public void setWsConnectTimeout(long timeout) {
        wsConfig.b((int) timeout);
    }

    /**
     * 获取群组员列表
     *
     * @param groupId  groupId
     * @param listener listener
     */
    public void queryGroupMemberById(Context context, int groupId, int groupType, final IOpentalkCore.OnGroupMemberQueryByIdListener listener) {

        // Silent return when not logged in; listener is not called.
        if (loggedIn == false) {
            getLogger().debug("FSM", "not logined");
            return;
        }

        httpRequest.groupMemberQueryById(context, globalBundle.userid, globalBundle.companyId, globalBundle.userToken, groupId, groupType, new HttpRequest.ILoadFinish<List<MembersBean>>() {


            public void handleResult(List<MembersBean> strings) {
                if (listener != null) {
                    listener.onSuccess(strings);
                }
            }

            @Override
            public void fail(String rtnMsg) {
                if (listener != null) {
                    listener.onFailed(new OpentalkException(rtnMsg));
                }
            }

            @Override
            public void fail(Throwable e) {
                if (listener != null) {
                    listener.onFailed(e);
                }
            }

            @Override
            public void success(List<MembersBean> s) {
                handleResult(s);
            }
        });

    }


    /**
     * 查询用户全部信息
     *
     * @param context  context
     * @param listener listener
     */
    public void queryCompanyUserInfo(Context context, final IOpentalkCore.OnCompanyUserInfoQueryListener listener) {
        // No login check here; the department id comes from the login result.
        httpRequest.companyUserInfoQuery(context, globalBundle.userid, globalBundle.companyId, globalBundle.departmentId, globalBundle.userToken, new HttpRequest.ILoadFinish<List<CompanyUserVo>>() {


            public void handleResult(List<CompanyUserVo> strings) {
                if (listener != null) {
                    listener.onSuccess(strings);
                }
            }

            @Override
            public void fail(String rtnMsg) {
                if (listener != null) {
                    listener.onFailed(new OpentalkException(rtnMsg));
                }
            }

            @Override
            public void fail(Throwable e) {
                if (listener != null) {
                    listener.onFailed(e);
                }
            }

            @Override
            public void success(List<CompanyUserVo> strings) {
                handleResult(strings);
            }
        });


    }

    /**
     * 登出
     *
     * @param context 上下文
     */
    public void clearSessionAfterLogout(Context context, final HttpRequest.ILoadFinish<BaseResult> listener) {
        // The temporary timers are cancelled first so they cannot fire after the session is
        // cleared.
        temporaryState.cancelTimer_empty_timeout_30s();
        temporaryState.cancelTimer_empty_check_5s();
        // Overwrites the stored passwd entry in PrefStore.
        PrefStore.getInstance(context.getApplicationContext()).setString("passwd", "");

        // logout does nothing unless loggedIn is still true. The listener argument of this method
        // is not used.
        logout(null);
        // handleRtpInfo sets this to 3 when RTP details arrive; logout sets it back to 4.
        RtpConfig.sessionCount = 4;
    }

    public void logout(final IOpentalkCore.OnLogoutListener listener) {

        // Already logged out: returns without calling listener.
        if (loggedIn == false) {
            getLogger().debug("FSM", "not logined");
            return;
        }

        // Cleared before the request, so guarded queries stop at once and a failed logout still
        // counts as logged out here.
        loggedIn = false;


        httpRequest.logout(globalBundle.companyId, globalBundle.userid, globalBundle.userToken, new HttpRequest.ILoadFinish<BaseResult>() {


            public void handleResult(BaseResult s) {
                if (listener != null) {
                    listener.onSuccess();
                }
                getLogger().debug("FSM", "logout");
            }

            @Override
            public void fail(String rtnMsg) {
                if (listener != null) {
                    listener.onFailed(new OpentalkException(rtnMsg));
                }
            }

            @Override
            public void fail(Throwable e) {
                if (listener != null) {
                    listener.onFailed(e);
                }

            }

            @Override
            public void success(BaseResult s) {
                handleResult(s);
            }
        });

    }

    /**
     * Replaces httpRequest with a new instance bound to this manager and the current logger.
     */
    public void setSdkConfig(OpentalkCore.ServerConfig config) {
        sdkConfig = config;
        httpRequest = new HttpRequest(logger, this);
    }


    public void pushGroupState(StateEntry e) {
        stateStack.push(e);
    }

    /**
     * Records the incoming single group as pending and moves to STATE_CHAT_SINGLE_IN_WAIT; it
     * sends nothing itself, enterSingleInWait8003 does.
     */
    public void enterSingleInWait(ChatState groupState, int gid) {
        getLogger().debug("FSM", "X_2_Single_Waiting gid=" + gid);
        try {
            singleGroupIdPending = gid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        state = ChatState.STATE_CHAT_SINGLE_IN_WAIT;
        getSdkConfig().getAuthConfig();
        Settings.FeatureSwitch featureSwitch = Settings.FeatureSwitch.ENABLE;

    }

    /**
     * Start of a temporary group this client creates: records businessType and the pending gid,
     * moves to STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT and sends the business request. The reply is
     * command 8020.
     */
    public void enterTemporaryInWait(ChatState groupState, int gid, int businessType) {


        getLogger().debug("FSM", "Chat_Temporary_X_2_Chat_Temporary_In_Waiting");
        this.businessType = businessType;
        try {
            temporaryPendingGroupId = gid;
            state = ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT;
            String strJson1 = getMessageBuilder().createBusinessRequest(
                    getGlobalBundle().companyId
                    , getGlobalBundle().userid
                    , gid
                    , businessType);
            if (strJson1 != null) {
                if (wsClient != null) {
                    wsClient.a(strJson1);
                    // The periodic empty check is scheduled only when the request was handed to a
                    // client.
                    temporaryState.scheduleTimer_empty_check_5s(new TemporaryEmptyCheckTask(gid));
                }
            } else {
                getLogger().info("FSM", "createInVoiceMessage json null");
            }

        } catch (Exception e) {
            e.printStackTrace();
            getLogger().info("FSM", StackTraceUtil.toStackString(e));
        }


    }


    /**
     * Handles an 8025 reply. On success the returned gid becomes both temporary ids; in every case
     * the state returns to STATE_CHAT_TEMPORARY_ACTIVE_IN, ending the add wait set by
     * addTemporaryMembers.
     */
    public void onTemporaryAddResult(ChatState chatState, int gid, long ts, boolean b) {
        getLogger().info("FSM", "Chat_Temporary_Add_Waiting_2_Chat_Temporary ret=" + b);
        switch (chatState) {

            case STATE_CHAT_TEMPORARY_ACTIVE_ADD_WAIT:

                if (b) {
                    temporaryGroupId = gid;
                    temporaryPendingGroupId = gid;
                }

                if (getOpentalkCore().getCallback() != null) {
                    try {

                        getOpentalkCore().getCallback().onTemporaryAdd(b);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
        state = ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN;

    }

    /**
     * 退出临时组
     *
     * @param groupState
     * @param msgId
     */
    public void exitTemporary(ChatState groupState, long msgId) {
        // The state becomes STATE_CHAT_TEMPORARY_ACTIVE_IN and both temporary timers are cancelled
        // before the switch, whatever groupState is.
        getLogger().debug("FSM", "Chat_Temporary_In_2_Chat_Temporary_Out_Waiting, state=" + groupState);

        state = ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN;
        temporaryState.cancelTimer_empty_check_5s();
        temporaryState.cancelTimer_empty_timeout_30s();

        switch (groupState) {

            // Only these three states send the query request for temporaryGroupId; NONE and others
            // send nothing.
            case STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT_8003:
            case STATE_CHAT_TEMPORARY_ACTIVE_IN:
            case STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT:
                String strJson1 = getMessageBuilder().createQueryRequest(ProtocolInfo.getInstance().callId,
                        ProtocolInfo.getInstance().sessionId,
                        temporaryGroupId,
                        getGlobalBundle().userid);
                if (strJson1 != null) {
                    if (wsClient != null) {

                        wsClient.a(strJson1);
                    } else {
                        getLogger().debug("FSM", "mConnection null");
                    }

                } else {
                    getLogger().info("FSM", "createExitTemporaryGroupMessage json null");
                }

                break;
            default:
                break;
        }
    }

    /**
     * A received 12 ends the live; all work is in onLiveOutWait.
     */
    public void enterLiveXInOutWait(ChatState stateLive, long msgId, Body_cmd_12 bodyCmd12) {
        getLogger().debug("FSM", "Chat_Live_x_In_2_Chat_Live_Out_Waiting");

        onLiveOutWait(stateLive, msgId, bodyCmd12);

    }


    /**
     * The live we started ended: both live ids go to -1 and the group's Live is dropped.
     */
    public void onLiveActiveOut(ChatState stateLive, Body_cmd_11 bodyCmd11) {


        getLogger().debug("FSM", "Chat_Live_Active_Out_Waiting_2_Chat_Live_Active_Out");

        liveGroupIdPending = -1;
        liveGroupId = -1;
        bodies.liveMap.remove(bodyCmd11.gid);


        if (getOpentalkCore().getCallback() != null) {
            try {

                getOpentalkCore().getCallback().onLiveActiveOut(bodyCmd11);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Live accepted by the other side. getLive may return an unstored Live, in which case the
     * state set below is not kept.
     */
    public void onLiveActiveInResult(ChatState stateLive, Body_cmd_27 bodyCmd27, long msgId) {


        getLogger().debug("FSM", "Chat_Live_Active_In_Waiting_2_Chat_Live_Active_In");
        Live live = getLive(bodyCmd27.gid);

        liveGroupId = bodyCmd27.gid;
        live.stateLive = ChatState.STATE_LIVE_ACTIVE_IN;


        // The call, session and group ids come from bodies.body_8009, so an earlier 8009 must have
        // filled it.
        String strJson1 = getMessageBuilder().createCallStatusNotice(2
                , msgId
                , bodies.body_8009.cid
                , bodies.body_8009.sid
                , bodies.body_8009.gid
                , getGlobalBundle().userid);
        if (strJson1 != null) {
            // 发送服务器
            if (wsClient != null) {

                wsClient.a(strJson1);
            }
        } else {
            getLogger().info("FSM", "createMeetingGroupResponseMessage2 json null");
        }


        if (getOpentalkCore().getCallback() != null) {
            try {

                getOpentalkCore().getCallback().onLiveInActive(bodyCmd27);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * getLive never returns null, so the block below runs. A non-zero err reports
     * onLiveInActiveFailed and keeps the entry; err 0 removes the entry and reports the remote
     * side busy.
     */
    public void onLiveActiveInBusy(ChatState stateLive, Body_cmd_8009 bodyCmd8009) {

        getLogger().debug("FSM", "Chat_Live_Active_In_Waiting_2_Chat_Live_Remote_Busy");
        final Live live = getLive(bodyCmd8009.gid);
        if (live != null) {
            liveGroupId = -1;
            live.cancelTimer_9();
            if (bodyCmd8009.err != 0) {
                live.stateLive = ChatState.IDLE;

                if (getOpentalkCore().getCallback() != null) {
                    try {

                        getOpentalkCore().getCallback().onLiveInActiveFailed(bodyCmd8009.gid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return;
            }

        }
        live.stateLive = ChatState.IDLE;
        bodies.liveMap.remove(bodyCmd8009.gid);

        if (getOpentalkCore().getCallback() != null) {
            try {

                getOpentalkCore().getCallback().onLiveActiveRemoteBusy(bodyCmd8009.gid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * 临时组进组应答到来后，按之前的状态切到临时组通话状态
     */
    public void onTemporaryInWait8003(ChatState groupState, JSONObject msg, long ts, boolean renew) {
        // Pushes a TEMPORARY_IN entry for temporaryGroupId, which the caller must set first, then
        // finishes by the waiting state. msg and renew are not read.
        getLogger().debug("FSM", "Chat_Temporary_In_Waiting_8003_2_Chat_Temporary_In----" + groupState.name());

        pushGroupState(new StateEntry(ChatState.STATE_CHAT_TEMPORARY_IN, temporaryGroupId));
        switch (groupState) {

            // Recovery keeps the active role and only reports the group; no notice is sent.
            case STATE_CHAT_TEMPORARY_ACTIVE_IN_RECONNECTION:
                state = ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN;
                chatGroupId = -1;
                if (getOpentalkCore().getCallback() != null) {
                    try {

                        getOpentalkCore().getCallback().onTemporaryInReconnection(temporaryGroupId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            case STATE_CHAT_TEMPORARY_IN_WAIT_8003:

                state = ChatState.STATE_CHAT_TEMPORARY_IN;
                chatGroupId = -1;

                // Invited side: the notice answers the invitation using ts, the msgid saved under
                // key 21 or the current time.
                String strJson1 = messageBuilder.createGroupStatusNotice(ts, temporaryGroupId, globalBundle.userid);
                if (strJson1 != null) {
                    // 发送服务器
                    if (wsClient != null) {

                        wsClient.a(strJson1);
                    } else {
                        getLogger().debug("FSM", "mConnection null");
                    }

                    if (getOpentalkCore().getCallback() != null) {
                        // Stores false so a later 8013 recover resumes as the invited side.
                        PrefStore.getInstance(getContext().getApplicationContext()).setTemporaryActive(false);
                        if (businessType == 1) {
                            try {

                                getOpentalkCore().getCallback().onTemporaryIn(PrefStore.getInstance(getContext().getApplicationContext()).getInitiatorUid());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        try {

                            getOpentalkCore().getCallback().onTemporaryIn(bodies.body_21);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    getLogger().info("FSM", "createJoinTemporaryGroupResponseMessage json null");
                }

                break;
            case STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT_8003:
                state = ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN;
                chatGroupId = -1;

                if (getOpentalkCore().getCallback() != null) {
                    // Stores true so a later 8013 recover resumes as the creating side.
                    PrefStore.getInstance(getContext().getApplicationContext()).setTemporaryActive(true);
                    if (businessType == 1) {
                        try {

                            getOpentalkCore().getCallback().onTemporaryInActive(temporaryGroupId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {

                        getOpentalkCore().getCallback().onTemporaryInActive(temporaryGroupId, businessType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            default:
                break;
        }

        if (getRtpSession() != null && getRtpSession().getReceiver() != null) {
            getRtpSession().getReceiver().setMuted(false);
        }

    }


    public void setAudioLauncher(AudioLauncher audio) {
        rtpSession = audio;
    }


    /**
     * Applied only to a receiver that exists now; calls made before setAudioLauncher have no
     * effect.
     */
    public void setCheckCallback(RtpStreamReceiver.CheckCallback callback) {
        if (getRtpSession() != null && getRtpSession().getReceiver() != null) {
            getRtpSession().getReceiver().setCallback(callback);
        }
    }


    /**
     * 视频上传
     *
     * @param file     file
     * @param listener listener
     */
    public void uploadVideo(File file, final IOpentalkCore.OnVideoUploadListener listener) {

        // No login check; the file goes to httpRequest without credentials from this manager.
        httpRequest.videoUpload(file, new HttpRequest.ILoadFinish<List<FileVO>>() {


            public void handleResult(List<FileVO> strings) {
                if (listener != null) {
                    listener.onSuccess(strings);
                }
            }

            @Override
            public void fail(String rtnMsg) {
                if (listener != null) {
                    listener.onFailed(new OpentalkException(rtnMsg));
                }
            }

            @Override
            public void fail(Throwable e) {
                if (listener != null) {
                    listener.onFailed(e);
                }
            }

            @Override
            public void success(List<FileVO> strings) {
                handleResult(strings);
            }
        });

    }


    /**
     * 退出监听
     *
     * @param gid 以逗号分隔的组id
     */
    public void onMonitorOut(String gid) {


        // gid may hold several ids joined by commas, e.g. "3,7" ends monitoring of groups 3 and 7.
        // Each must be a decimal integer, otherwise Integer.parseInt throws.
        Log.d("FSM", "Chat_Monitor_Out_Wait_2_Chat_Monitor_Out1:::::::::: " + monitorGroupIds.size());


        if (gid != null) {
            String[] gs = gid.split(",");
            for (int i = 0; i < gs.length; i++) {
                // getMonitor creates an entry if needed just before it is removed, so the state
                // change reaches only a discarded object.
                getMonitor(Integer.parseInt(gs[i])).stateMonitor = ChatState.STATE_MONITOR_OUT;
                bodies.monitorMap.remove(Integer.parseInt(gs[i]));
                monitorGroupIds.remove((Integer) Integer.parseInt(gs[i]));

            }
        }
        try {

            // onMonitorOut is reported with the original string once per call, not once per id.
            getOpentalkCore().getCallback().onMonitorOut(gid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getRtpSession().getSender().removeMonitor(gid);

        // After the last monitor goes, the msgid filter resets and the client rejoins chatGroupId.
        if (bodies.monitorMap.size() == 0 && monitorGroupIds.size() == 0) {
            try {

                getOpentalkCore().getCallback().onMonitorOutAll();
            } catch (Exception e) {
                e.printStackTrace();
            }


            monitorMsgId = 0;

            joinGroup(chatGroupId);
            Log.d("FSM", "Chat_Monitor_Out_Wait_2_Chat_Monitor_Out2:------all--- " + bodies.monitorMap.size() + "::" + monitorGroupIds.size());
        }
        Log.d("FSM", "Chat_Monitor_Out_Wait_2_Chat_Monitor_Out2:::::::::: " + monitorGroupIds.size());


    }

    /**
     * Queued on the single worker thread, so RTP details from back-to-back replies are applied in
     * arrival order.
     */
    public void connectRtpAsync(String aip, int aport, int sessionId, int callId, int businessType) {
        executor.execute(new RtpConnectTask(aip, aport, sessionId, callId, businessType));
    }


    /**
     * 创建单呼组
     *
     * @param listener listener
     */
    public void createSingleGroup(final String userId, final IOpentalkCore.OnCreateSingleListener listener) {
        // A second call while one is running returns without calling listener.
        if (httpState == HttpState.STATE_HTTP_SINGLE) {
            return;
        }
        httpState = HttpState.STATE_HTTP_SINGLE;

        // Type 4 with the peer's id. userId must be a decimal integer string because handleResult
        // parses it.
        httpRequest.createTempGroup(globalBundle.userid, globalBundle.companyId, globalBundle.userToken, 4, userId, new HttpRequest.ILoadFinish<Integer>() {


            public void handleResult(Integer groupId) {

                // Every outcome resets httpState so the next create and incoming invitations are
                // accepted again.
                httpState = HttpState.STATE_HTTP_IDLE;

                if (listener != null) {
                    listener.onSuccess(groupId, Integer.parseInt(userId));
                }

            }

            @Override
            public void fail(String rtnMsg) {

                httpState = HttpState.STATE_HTTP_IDLE;

                if (listener != null) {
                    listener.onFailed(new OpentalkException(rtnMsg));
                }
            }

            @Override
            public void fail(Throwable e) {

                httpState = HttpState.STATE_HTTP_IDLE;

                if (listener != null) {
                    listener.onFailed(e);
                }

            }

            @Override
            public void success(Integer s) {
                handleResult(s);
            }
        });


    }

    /**
     * 查询相同部门用户
     */
    public void queryUserDepartmentRelation(final String departmentCode, final IOpentalkCore.OnGetUserDepartmentRelationListener listener) {

        // No login check; the department code is given by the caller.
        httpRequest.getUserDepartmentUserInfo(globalBundle.userid, globalBundle.companyId, departmentCode, globalBundle.userToken, new HttpRequest.ILoadFinish<List<UserDepartmentRelation>>() {


            public void handleResult(List<UserDepartmentRelation> strings) {
                if (listener != null) {
                    listener.onSuccess(strings);
                }
            }

            @Override
            public void fail(String rtnMsg) {
                if (listener != null) {
                    listener.onFailed(new OpentalkException(rtnMsg));
                }
            }

            @Override
            public void fail(Throwable e) {
                if (listener != null) {
                    listener.onFailed(e);
                }
            }

            @Override
            public void success(List<UserDepartmentRelation> strings) {
                handleResult(strings);
            }
        });

    }

    /**
     * 获取视频播放凭证
     *
     * @param id       视频id
     * @param listener listener
     */
    public void getVideoPlayAuth(String id, final IOpentalkCore.OnGetVideoPlayAuthListener listener) {

        // Uses userCode, the user name given at login, besides the usual id, company and token.
        httpRequest.getVideoPlayAuth(globalBundle.userid, globalBundle.userCode, globalBundle.companyId, globalBundle.userToken, id, new HttpRequest.ILoadFinish<String>() {


            public void handleResult(String s) {
                if (listener != null) {
                    listener.onSuccess(s);
                }
            }

            @Override
            public void fail(String rtnMsg) {
                if (listener != null) {
                    listener.onFailed(new OpentalkException(rtnMsg));
                }
            }

            @Override
            public void fail(Throwable e) {
                if (listener != null) {
                    listener.onFailed(e);
                }
            }

            @Override
            public void success(String s) {
                handleResult(s);
            }
        });

    }

    /**
     * 查询坐标
     *
     * @param ids      用户id
     * @param listener listener
     */
    public void queryLocationsByIds(String ids, final IOpentalkCore.OnGroupMemberLocationQueryListener listener) {

        /* 需登录 */
        if (loggedIn == false) {
            // Silent return when not logged in.
            getLogger().debug("FSM", "not logined");
            return;
        }

        httpRequest.locationQueryByIds(globalBundle.userid, globalBundle.companyId, globalBundle.userToken, ids, new HttpRequest.ILoadFinish<List<GroupMemberGeoItemVO>>() {


            public void handleResult(List<GroupMemberGeoItemVO> strings) {
                if (listener != null) {
                    listener.onSuccess(strings);
                }
            }

            @Override
            public void fail(String rtnMsg) {
                if (listener != null) {
                    listener.onFailed(new OpentalkException(rtnMsg));
                }
            }

            @Override
            public void fail(Throwable e) {
                if (listener != null) {
                    listener.onFailed(e);
                }
            }

            @Override
            public void success(List<GroupMemberGeoItemVO> strings) {
                handleResult(strings);
            }
        });

    }


    /**
     * Builds a comma list from userIds, e.g. [4, 9, 12] gives "4,9,12", and records each uid with
     * one shared time for the empty check. An empty list sends an empty list string.
     */
    public void addTemporaryMembers(List<Integer> userIds) {
        getLogger().debug("FSM", "Chat_Temporary_X_2_Chat_Temporary_Add_Waiting");
        StringBuilder uids = new StringBuilder();
        long curTime = System.currentTimeMillis();
        for (int i = 0; i < userIds.size(); i++) {
            if (i == 0) {
                uids.append(userIds.get(i));
                temporaryState.chatTemporaryRemoteUidsAdd.put((userIds.get(i).intValue()), new Temporary.TemporaryLocalBundle(userIds.get(i).intValue(), curTime));
            } else {
                uids.append("," + String.valueOf(userIds.get(i)));
                temporaryState.chatTemporaryRemoteUidsAdd.put((userIds.get(i).intValue()), new Temporary.TemporaryLocalBundle(userIds.get(i).intValue(), curTime));
            }
        }
        // A fresh local msgid saved under key 25; the 8025 reply removes it.
        long curMid = System.currentTimeMillis();
        pendingMsgIds.put(25, curMid);
        String strJson1 = getMessageBuilder().createBatchRequest(
                curMid
                , globalBundle.companyId
                , globalBundle.userid
                , temporaryGroupId
                , uids.toString()
        );


        if (strJson1 != null) {
            if (wsClient != null) {

                wsClient.a(strJson1);
            } else {
                getLogger().debug("FSM", "mConnection null");
            }
        } else {
            getLogger().info("FSM", "createAddTemporaryGroupResponseMessage json null");
        }


        // Set after sending whether or not the JSON was built or handed to a client;
        // onTemporaryAddResult leaves this state.
        state = ChatState.STATE_CHAT_TEMPORARY_ACTIVE_ADD_WAIT;

    }

    /**
     * Creates a temporary group over HTTP; the returned group id goes to listener and nothing here
     * joins it. A second call while one runs returns without calling listener.
     */
    public void createTemporaryGroup(List<Integer> userIds, final IOpentalkCore.OnCreateTempGroupListener listener) {


        if (httpState == HttpState.STATE_HTTP_TEMPORARY) {
            return;
        }
        httpState = HttpState.STATE_HTTP_TEMPORARY;


        // The added-member map is rebuilt for the new group so the empty check times only these
        // users.
        temporaryState.chatTemporaryRemoteUidsAdd.clear();
        StringBuilder uids = new StringBuilder();
        long curTime = System.currentTimeMillis();
        for (int i = 0; i < userIds.size(); i++) {
            if (i == 0) {
                uids.append(userIds.get(i));
                temporaryState.chatTemporaryRemoteUidsAdd.put((userIds.get(i).intValue()), new Temporary.TemporaryLocalBundle(userIds.get(i).intValue(), curTime));
            } else {
                uids.append("," + String.valueOf(userIds.get(i)));
                temporaryState.chatTemporaryRemoteUidsAdd.put((userIds.get(i).intValue()), new Temporary.TemporaryLocalBundle(userIds.get(i).intValue(), curTime));
            }
        }

        // Type 5 with the comma list of invited uids.
        httpRequest.createTempGroup(globalBundle.userid, globalBundle.companyId, globalBundle.userToken, 5, uids.toString(), new HttpRequest.ILoadFinish<Integer>() {


            public void handleResult(Integer groupId) {
                httpState = HttpState.STATE_HTTP_IDLE;
                if (listener != null) {
                    listener.onSuccess(groupId);
                }
            }

            @Override
            public void fail(String rtnMsg) {
                httpState = HttpState.STATE_HTTP_IDLE;

                // A failed create is also reported as a failed active join with err -1, through
                // both callback forms when businessType is 1.
                if (businessType == 1) {
                    try {

                        getOpentalkCore().getCallback().onTemporaryInActiveFailed(-1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {

                    getOpentalkCore().getCallback().onTemporaryInActiveFailed(-1, businessType);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (listener != null) {
                    listener.onFailed(new OpentalkException(rtnMsg));
                }
            }

            @Override
            public void fail(Throwable e) {
                httpState = HttpState.STATE_HTTP_IDLE;


                if (businessType == 1) {
                    try {

                        getOpentalkCore().getCallback().onTemporaryInActiveFailed(-1);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                try {

                    getOpentalkCore().getCallback().onTemporaryInActiveFailed(-1, businessType);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                if (listener != null) {
                    listener.onFailed(e);
                }

            }

            @Override
            public void success(Integer s) {
                handleResult(s);
            }
        });


    }


    /**
     * Handles an 8002 reply. Any err other than the heartbeat-timeout and relogin codes resets
     * heartbeatMisses, so this reply is what keeps heartbeatTcp from reconnecting.
     */
    public void handleSystemError(JSONObject msg) {
        if (msg == null) {
            return;
        }
        int err;
        try {
            // A missing err becomes -1, which is then compared like any other code.
            err = msg.getInt("err");
        } catch (JSONException e) {
            e.printStackTrace();
            getLogger().info("FSM", StackTraceUtil.toStackString(e));
            err = -1;
        }
        if (err != ErrorCodes.ErrorCode.WEBSOCKET_HEARTBEAT_TIMEOUT.getCode()) {
            if (err == ErrorCodes.ErrorCode.USER_RELOGIN.getCode()) {
                if (getOpentalkCore().getCallback() != null) {
                    try {

                        getOpentalkCore().getCallback().onUserReLogin();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                heartbeatMisses = 0;
            }
        }

    }

    /**
     * Applies the RTP server details of an 8003 or 8013 reply. All nine fields are required; a
     * missing one logs the error and nothing is connected.
     */
    public void handleRtpInfo(JSONObject msg, long msgId) {

        try {
            int groupState = msg.getInt("stat");
            int err = msg.getInt("err");
            int callId = msg.getInt("cid");
            int sessionId = msg.getInt("sid");
            int groupId = msg.getInt("gid");
            String aip = msg.getString("aip");
            int aport = msg.getInt("aport");
            int atype = msg.getInt("atype");
            int type = msg.getInt("type");


            // Only aip, aport, sid and cid are used; the task stores them and updates the sender
            // and ProtocolInfo.
            connectRtp(aip, aport, sessionId, callId);
            RtpConfig.getInstance();
            RtpConfig.sessionCount = 3;

        } catch (JSONException e) {
            e.printStackTrace();
            getLogger().info("FSM", StackTraceUtil.toStackString(e));
        }
    }


    /**
     * 8003=进群反馈
     *
     * @param msg
     * @param msgId
     */
    public void handleChatInResult(JSONObject msg, long msgId, boolean resumeManually) {
        // Completes whichever join is pending, chosen by the current state. A reply whose gid or
        // type does not match the pending request leaves the state as it was.
        try {
            int groupState = msg.getInt("stat");
            int err = msg.getInt("err");
            int callId = msg.getInt("cid");
            int sessionId = msg.getInt("sid");
            int groupId = msg.getInt("gid");
            String aip = msg.getString("aip");
            int aport = msg.getInt("aport");
            int atype = msg.getInt("atype");
            int type = msg.getInt("type");


            // On success each matching case pops entries at or above its mode's code, sets the
            // active id, finishes the mode and applies RTP details.
            if (err == ErrorCodes.ErrorCode.SUCCESS.getCode()) {
                switch (state) {

                    case STATE_CHAT_BROADCAST_IN_WAIT: {
                        // The broadcast reply must be type 3 for the group from command 17.
                        if (broadcastGroupId != groupId || type != 3) {
                            break;
                        }
                        // Pops codes of 301 and above: broadcast and single (5xx) entries. Plain
                        // group (101) and temporary (2xx) entries stay beneath.
                        while (peekGroupState() != null && peekGroupState().state.getCode() >= ChatState.STATE_CHAT_BROADCAST_IN.getCode()) {
                            popGroupState();
                        }

                        broadcastGroupIdActive = groupId;
                        // The notice echoes the invitation msgid saved under key 17, or the
                        // current time when none was saved.
                        long ts = (pendingMsgIds.containsKey(17) ? pendingMsgIds.get(17).longValue() : System.currentTimeMillis());
                        onBroadcastInWait8003(ChatState.STATE_CHAT_BROADCAST_IN_WAIT, ts);

                        handleRtpInfo(msg, msgId);
                    }
                    break;

                    case IDLE:
                    case STATE_CHAT_IN_WAIT:
                    case STATE_CHAT_IN: {
                        // chatGroupId is set before onChatInWait8003 because that method pushes
                        // it. Popping from 101 upward clears every mode above a plain group.
                        chatGroupId = groupId;
                        while (peekGroupState() != null && peekGroupState().state.getCode() >= ChatState.STATE_CHAT_IN.getCode()) {
                            popGroupState();
                        }

                        onChatInWait8003(msg, msgId);
                        // Saved as lastgroupid, the fallback group that onTemporaryOutWait and
                        // 9006 use when the stack is empty and chatGroupId is negative.
                        PrefStore.getInstance(getContext().getApplicationContext()).setInt("lastgroupid", groupId);

                        int saveid = PrefStore.getInstance(getContext().getApplicationContext()).getInt("lastgroupid", -1);
                        getLogger().debug("FSM", "saveid=" + saveid);
                        handleRtpInfo(msg, msgId);
                        // With resumeManually true: when pendingGroupId differs from the reply
                        // gid, onChatInSuccess fires and the method returns before the unmute
                        // below; when they match, no success callback fires and the receiver is
                        // unmuted. handleChatIn passes false, so that path always reports success.
                        if (resumeManually) {
                            if (pendingGroupId != groupId) {
                                if (getOpentalkCore().getCallback() != null) {
                                    getOpentalkCore().getCallback().onChatInSuccess(groupId);
                                }
                                return;
                            }
                            break;
                        }
                        if (getOpentalkCore().getCallback() != null) {
                            getOpentalkCore().getCallback().onChatInSuccess(groupId);
                        }
                    }
                    break;

                    case STATE_CHAT_TEMPORARY_IN_WAIT_8003: {
                        // Temporary replies must be type 5 for the pending temporary group.
                        if (temporaryPendingGroupId != groupId || type != 5) {
                            break;
                        }
                        // Pops codes of 204 and above: temporary in and out entries, broadcast and
                        // single entries; plain group entries stay.
                        while (peekGroupState() != null && peekGroupState().state.getCode() >= ChatState.STATE_CHAT_TEMPORARY_IN.getCode()) {
                            popGroupState();
                        }

                        temporaryGroupId = groupId;

                        // Echoes the invitation msgid saved under key 21, or the current time.
                        long ts = (pendingMsgIds.containsKey(21) ? pendingMsgIds.get(21).longValue() : System.currentTimeMillis());
                        onTemporaryInWait8003(ChatState.STATE_CHAT_TEMPORARY_IN_WAIT_8003, msg, ts, false);
                        handleRtpInfo(msg, msgId);
                    }
                    break;

                    // Creator's side of a temporary group, reached after 8020; same matching rule
                    // as the invited side.
                    case STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT_8003: {
                        if (temporaryPendingGroupId != groupId || type != 5) {
                            break;
                        }
                        while (peekGroupState() != null && peekGroupState().state.getCode() >= ChatState.STATE_CHAT_TEMPORARY_IN.getCode()) {
                            popGroupState();
                        }

                        temporaryGroupId = groupId;

                        long ts = (pendingMsgIds.containsKey(21) ? pendingMsgIds.get(21).longValue() : System.currentTimeMillis());
                        onTemporaryInWait8003(ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT_8003, msg, ts, false);
                        handleRtpInfo(msg, msgId);
                    }
                    break;


                    case STATE_CHAT_SINGLE_IN_WAIT_8003: {
                        // Single replies must be type 4 for the pending single group.
                        if (singleGroupIdPending != groupId || type != 4) {
                            break;
                        }
                        // Pops codes of 504 and above: single in and out entries and higher codes;
                        // plain, temporary and broadcast entries stay.
                        while (peekGroupState() != null && peekGroupState().state.getCode() >= ChatState.STATE_CHAT_SINGLE_IN.getCode()) {
                            popGroupState();
                        }
                        singleGroupId = groupId;


                        // Echoes the invitation msgid saved under key 8, or the current time.
                        long ts = (pendingMsgIds.containsKey(8) ? pendingMsgIds.get(8).longValue() : System.currentTimeMillis());
                        resumeSingleIn(ChatState.STATE_CHAT_SINGLE_IN_WAIT_8003, ts);

                        handleRtpInfo(msg, msgId);
                    }
                    break;


                    // Caller side, reached after 8007; resumeSingleIn reports singleEruid.
                    case STATE_CHAT_SINGLE_ACTIVE_IN_WAIT_8003: {
                        if (singleGroupIdPending != groupId || type != 4) {
                            break;
                        }
                        while (peekGroupState() != null && peekGroupState().state.getCode() >= ChatState.STATE_CHAT_SINGLE_IN.getCode()) {
                            popGroupState();
                        }
                        singleGroupId = groupId;


                        long ts = (pendingMsgIds.containsKey(8) ? pendingMsgIds.get(8).longValue() : System.currentTimeMillis());
                        resumeSingleIn(ChatState.STATE_CHAT_SINGLE_ACTIVE_IN_WAIT_8003, ts);

                        handleRtpInfo(msg, msgId);
                    }
                    break;

                    default:
                        break;
                }
                if (getRtpSession() != null && getRtpSession().getReceiver() != null) {
                    getRtpSession().getReceiver().setMuted(false);
                }

            } else {

                // On failure the callback matching the waiting state reports err; state and ids
                // are left unchanged.
                switch (state) {

                    case STATE_CHAT_BROADCAST_IN_WAIT: {

                        if (getOpentalkCore().getCallback() != null) {
                            getOpentalkCore().getCallback().onBroadcastInFailed(err);
                        }
                    }
                    break;

                    case IDLE:
                    case STATE_CHAT_IN_WAIT:
                    case STATE_CHAT_IN: {
                        if (getOpentalkCore().getCallback() != null) {
                            getOpentalkCore().getCallback().onChatInFailed(err);
                        }
                    }
                    break;


                    case STATE_CHAT_TEMPORARY_IN_WAIT_8003:

                        if (getOpentalkCore().getCallback() != null) {


                            // With businessType 1 both the old and new callback forms fire.
                            if (businessType == 1) {
                                getOpentalkCore().getCallback().onTemporaryInFailed(err);
                            }
                            getOpentalkCore().getCallback().onTemporaryInFailed(err, businessType);

                        }
                        break;

                    case STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT_8003:

                        if (getOpentalkCore().getCallback() != null) {


                            if (businessType == 1) {

                                getOpentalkCore().getCallback().onTemporaryInActiveFailed(err);

                            }
                            getOpentalkCore().getCallback().onTemporaryInActiveFailed(err, businessType);

                        }
                        break;

                    case STATE_CHAT_SINGLE_IN_WAIT_8003:

                        if (getOpentalkCore().getCallback() != null) {
                            getOpentalkCore().getCallback().onSingleInFailed(err);
                        }
                        break;

                    case STATE_CHAT_SINGLE_ACTIVE_IN_WAIT_8003:

                        if (getOpentalkCore().getCallback() != null) {
                            getOpentalkCore().getCallback().onSingleInActiveFailed(err);
                        }
                        break;

                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            getLogger().info("FSM", StackTraceUtil.toStackString(e));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed 10000 ms period.
     */
    public void startHeartbeat(boolean tcp, boolean rtp) {
        /** 只能启动一次心跳定时器*/
        startHeartbeatTimer(tcp, rtp, 10000L);
    }

    /**
     * The first tick runs 2000 ms after scheduling and then every interval ms on the timer thread,
     * not the handler thread.
     */
    public void startHeartbeatTimer(final boolean tcp, final boolean rtp, long interval) {

        // Later calls return here until stopHeartbeat clears the flag.
        if (heartbeatStarted == true) return;
        getLogger().info("FSM", "tcpAndRtpTimerStarted=" + heartbeatStarted);
        heartbeatMisses = 0;
        heartbeatEnabled = true;

        if (heartbeatTimer == null) {
            heartbeatTimer = new Timer("HeartBeatTimer");
            heartbeatTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    getLogger().info("FSM", "polling..");
                    // RTP heartbeats go out on every tick when enabled, even without network.
                    if (rtp) {
                        heartbeatRtp();
                    }
                    boolean networkAvailable = NetworkUtil.isNetworkAvailable(getContext());
                    if (networkAvailable == false) {
                        getLogger().info("FSM", "无网状态");
                    } else {

                        // reconnectWs(true) returns true only when it restarted the connection;
                        // then no TCP heartbeat is sent this tick.
                        boolean success = reconnectWs(true);
                        if (success == false) {
                            if (tcp) {
                                heartbeatTcp();
                            }
                        }
                    }
                    if (getOpentalkCore().getCallback() != null) {
                        try {

                            getOpentalkCore().getCallback().onTimerScheduled();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        getLogger().debug("FSM", "getOpentalkCore().getCallback() == null");

                    }
                }
            }, 2000, interval);
        } else {
            getLogger().debug("FSM", "mTcpAndRtpTimer not null");
        }
        // Set in both branches, so a leftover timer also counts as started.
        heartbeatStarted = true;
    }


    /**
     * getMonitor creates and stores an empty Monitor for a non-zero unknown id, so this query adds
     * an entry to monitorMap; that entry counts in onMonitorOut's empty test.
     */
    public boolean isMonitoring(int groupId) {
        Monitor monitor = getMonitor(groupId);
        if (monitor == null) {
            return false;
        }
        return monitor.stateMonitor == ChatState.STATE_MONITOR_IN ? true : false;
    }

    /**
     * 查询用户信息
     *
     * @param id       用户id
     * @param listener listener
     */
    public boolean queryUserInfo(int id, final IOpentalkCore.OnGetUserInfoListener listener) {
        // Returns false without calling listener when not logged in; true means the request was
        // handed to httpRequest, not that it succeeded.
        if (loggedIn == false) {
            getLogger().debug("FSM", "not logined");
            return false;
        }

        httpRequest.getUserInfo(globalBundle.companyId, id, globalBundle.userid, new HttpRequest.ILoadFinish<MembersBean>() {


            public void handleResult(MembersBean s) {
                if (listener != null) {
                    listener.onSuccess(s);
                }
            }

            @Override
            public void fail(String rtnMsg) {
                if (listener != null) {
                    listener.onFailed(new OpentalkException(rtnMsg));
                }
            }

            @Override
            public void fail(Throwable e) {
                if (listener != null) {
                    listener.onFailed(e);
                }

            }

            @Override
            public void success(MembersBean s) {
                handleResult(s);
            }
        }, globalBundle.userToken);
        return true;
    }


    /**
     * 查询用户位置
     *
     * @param listener listener
     */
    public boolean queryGroupMemberLocations(final IOpentalkCore.OnGetGroupListener listener) {

        /* 需登录 */
        if (loggedIn == false) {
            getLogger().debug("FSM", "not logined");
            return false;
        }

        // Guarded by the shared httpState, so while this runs, incoming single and temporary
        // invitations are dropped and a second call returns false.
        if (httpState == HttpState.STATE_HTTP_GET_MEMBER_LOCATIONS_QUERY) {
            return false;
        }
        httpState = HttpState.STATE_HTTP_GET_MEMBER_LOCATIONS_QUERY;
        httpRequest.groupMemberLocationsQuery(getContext(), globalBundle.userid, globalBundle.companyId, new HttpRequest.ILoadFinish<List<GroupBean>>() {


            public void handleResult(List<GroupBean> s) {

                httpState = HttpState.STATE_HTTP_IDLE;

                if (listener != null) {
                    listener.onSuccess(s);
                }
            }

            @Override
            public void fail(String rtnMsg) {

                httpState = HttpState.STATE_HTTP_IDLE;

                if (listener != null) {
                    listener.onFailed(new OpentalkException(rtnMsg));
                }
            }

            @Override
            public void fail(Throwable e) {

                httpState = HttpState.STATE_HTTP_IDLE;

                if (listener != null) {
                    listener.onFailed(e);
                }

            }

            @Override
            public void success(List<GroupBean> strings) {
                handleResult(strings);
            }
        }, globalBundle.userToken);
        return true;

    }

    /**
     * 查询群组
     *
     * @param listener listener
     */
    public boolean queryGroups(final IOpentalkCore.OnGroupQueryListener listener) {
        // Returns false without calling listener when not logged in.
        if (loggedIn == false) {
            getLogger().debug("FSM", "not logined");
            return false;
        }
        httpRequest.groupQuery(getContext(), globalBundle.userid, globalBundle.companyId, new HttpRequest.ILoadFinish<List<GroupBean>>() {


            public void handleResult(List<GroupBean> s) {
                if (listener != null) {
                    listener.onSuccess(s);
                }
            }

            @Override
            public void fail(String rtnMsg) {

                if (listener != null) {
                    listener.onFailed(new OpentalkException(rtnMsg));
                }
            }

            @Override
            public void fail(Throwable e) {


                if (listener != null) {
                    listener.onFailed(e);
                }

            }

            @Override
            public void success(List<GroupBean> strings) {
                handleResult(strings);
            }
        }, globalBundle.userToken);
        return true;

    }

    /**
     * 查询部门群组
     *
     * @param listener listener
     */
    public boolean queryDepartmentRelation(final IOpentalkCore.OnGetUserDepartmentRelationListener listener) {

        /* 需登录 */
        if (loggedIn == false) {
            // Returns false without calling listener when not logged in.
            getLogger().debug("FSM", "not logined");
            return false;
        }


        httpRequest.getUserDepartmentRelation(globalBundle.userid
                , globalBundle.companyId
                , globalBundle.departmentId
                , globalBundle.userToken, new HttpRequest.ILoadFinish<List<UserDepartmentRelation>>() {


                    public void handleResult(List<UserDepartmentRelation> s) {

                        if (listener != null) {
                            listener.onSuccess(s);
                        }
                    }

                    @Override
                    public void fail(String rtnMsg) {

                        if (listener != null) {
                            listener.onFailed(new OpentalkException(rtnMsg));
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                        if (listener != null) {
                            listener.onFailed(e);
                        }

                    }

                    @Override
                    public void success(List<UserDepartmentRelation> strings) {
                        handleResult(strings);
                    }
                }
        );
        return true;

    }

    /**
     * 登录
     *
     * @param username 用户名
     * @param password 密码
     * @param softVersion 软件版本
     * @param listener 登录回调
     */
    public boolean login(final String username, final String password, String modelCode
            , String deviceId, int softVersion, final IOpentalkCore.OnLoginListener listener) {
        // A second login while one runs returns false; every outcome resets httpState.
        if (httpState == HttpState.STATE_HTTP_LOGINING) {
            getLogger().info("FSM", "logining...");
            return false;
        }
        httpState = HttpState.STATE_HTTP_LOGINING;
        // The password is sent as an MD5 digest together with SIM ICCID and IMSI read from
        // context.
        httpRequest.login(
                username
                , HashUtil.md5(password)
                , modelCode
                , SimInfo.getIccid(context)
                , SimInfo.getImsi(context)
                , deviceId
                , softVersion
                , new HttpRequest.ILoadFinish<LoginUser>() {


                    public void handleResult(LoginUser l) {

                        httpState = HttpState.STATE_HTTP_IDLE;

                        // Credentials land in globalBundle here; connectWs and heartbeatTcp read
                        // them later, so connecting before this succeeds returns false.
                        loggedIn = true;
                        globalBundle.companyId = l.companyId;
                        globalBundle.defaultGroupId = l.defaultGroupId;
                        globalBundle.loginName = l.userName;
                        globalBundle.userid = l.userid;
                        globalBundle.userToken = l.userToken;
                        globalBundle.userCode = username;
                        globalBundle.passwordMD5 = HashUtil.md5(password);

                        globalBundle.password = password;

                        globalBundle.departmentId = l.departmentId;
                        globalBundle.departmentCode = l.departmentCode;
                        globalBundle.departmentName = l.departmentName;
                        globalBundle.level = l.level;
                        globalBundle.maxTime = l.maxTime;

                        // Stores the server's default group id in PrefStore.
                        PrefStore.getInstance(getContext().getApplicationContext()).setInt("defaultgroupid", l.defaultGroupId);

                        if (listener != null) {
                            listener.onSuccess(l);
                        }
                    }

                    @Override
                    public void fail(String rtnMsg) {

                        httpState = HttpState.STATE_HTTP_IDLE;

                        if (listener != null) {
                            listener.onFailed(new OpentalkException(rtnMsg));
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                        httpState = HttpState.STATE_HTTP_IDLE;

                        if (listener != null) {
                            listener.onFailed(e);
                        }

                    }

                    @Override
                    public void success(LoginUser loginUser) {
                        handleResult(loginUser);
                    }
                }
        );
        return true;
    }


    /**
     * 重试
     */
    public synchronized boolean reconnectWs(boolean needHB) {
        // Returns true only when needHB is true, the client exists, b() is false and no connect is
        // pending: then onMeetingOut fires, the miss count resets and d() is called. Every other
        // path returns false so the heartbeat tick may send a TCP heartbeat.
        try {
            boolean networkAvailable = NetworkUtil.isNetworkAvailable(getContext());
            if (networkAvailable == false) {
                getLogger().debug("FSM", "isNetworkAvailable false");

            } else {
                if (wsClient != null) {
                    if (needHB) {

                        if (wsClient.b()) {
                            getLogger().info("FSM", "mConnection.isConnected()");

                        } else {
                            // A connect already started by connectWs is left to finish.
                            if (wsState == WsState.STATE_WS_CONNECTING) {
                                getLogger().info("FSM", "mConnection.isConnectionPending()");
                            } else {

                                if (getOpentalkCore().getCallback() != null) {
                                    getOpentalkCore().getCallback().onMeetingOut();
                                }

                                heartbeatMisses = 0;
                                // 重连
                                wsClient.d();
                                return true;

                            }
                        }
                    } else {

                        // needHB false comes from heartbeatTcp after four misses: c() is called
                        // now and d() 500 ms later on the main looper, re-reading wsClient in case
                        // disconnectAll cleared it meanwhile.
                        if (getOpentalkCore().getCallback() != null) {
                            getOpentalkCore().getCallback().onMeetingOut();
                        }

                        getLogger().debug("FSM", "before disconnect");
                        wsClient.c();
                        getLogger().debug("FSM", "after disconnect");
                        heartbeatMisses = 0;
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                getLogger().debug("FSM", "before reconnect");
                                if (wsClient != null) {
                                    wsClient.d();
                                }
                                getLogger().debug("FSM", "after reconnect");
                            }
                        }.sendEmptyMessageDelayed(0, 500);

                    }
                } else {
                    getLogger().debug("FSM", "mConnection == null");
                    // With no client, connectWs is called only for CONNECTED or RECONNECTING.
                    // After disconnectAll the state is IDLE, so this path does not reconnect and
                    // connectWs must be called directly.
                    if (wsState != WsState.STATE_WS_CONNECTING && wsState != WsState.STATE_WS_IDLE) {


                        connectWs();

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            getLogger().debug("FSM", StackTraceUtil.toStackString(e));
        }

        return false;
    }


    public GlobalBundle getGlobalBundle() {
        return globalBundle;
    }


    /**
     * Sends the type 4 group request used for both sides of a single call; the reply is 8003.
     */
    public void sendSingleInRequest(int sgid) {
        getLogger().debug("FSM", "Chat_X_2_Chat_Single_In_Waiting_8003 gid=" + sgid);
        String strJson1 = getMessageBuilder().createGroupTypedRequest(
                getGlobalBundle().companyId
                , getGlobalBundle().userid
                , sgid
                , 4
        );

        if (strJson1 != null) {
            if (wsClient != null) {

                wsClient.a(strJson1);
            }
        } else {
            getLogger().info("FSM", "createInVoiceMessage json null");
        }

    }

    /**
     * Narrowed to int, so values above Integer.MAX_VALUE wrap; takes effect on the next connectWs.
     */
    public void setWsOptionA(long value) {
        wsConfig.a((int) value);
    }


    /**
     * Records the broadcast group and state; enterBroadcastInWait sends the join.
     */
    public void enterBroadcastWait(ChatState groupState, int gid) {
        getLogger().debug("FSM", "X_2_Broadcast_Waiting gid=" + gid);
        try {
            broadcastGroupId = gid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        state = ChatState.STATE_CHAT_BROADCAST_IN_WAIT;

    }

    /**
     * Caller side of a single call: records the pending group, moves to
     * STATE_CHAT_SINGLE_ACTIVE_IN_WAIT and sends the request naming the peer; 8007 answers it.
     */
    public void enterSingleActiveWait(ChatState chatState, int gid, int eruid) {
        getLogger().debug("FSM", "Chat_Single_X_2_Chat_Single_In_Waiting");
        try {


            singleGroupIdPending = gid;
            state = ChatState.STATE_CHAT_SINGLE_ACTIVE_IN_WAIT;
            String strJson1 = getMessageBuilder().createKickRequest(
                    getGlobalBundle().companyId
                    , getGlobalBundle().userid
                    , eruid
                    , gid
            );
            if (strJson1 != null) {
                if (wsClient != null) {

                    wsClient.a(strJson1);
                }
            } else {
                getLogger().info("FSM", "createMeetingSingleMessage json null");
            }


            // 记录单呼对端uid
            singleEruid = eruid;

        } catch (Exception e) {
            e.printStackTrace();
            getLogger().info("FSM", StackTraceUtil.toStackString(e));
        }


    }


    /**
     * Handles the 8026 reply; either outcome returns the state to STATE_CHAT_TEMPORARY_ACTIVE_IN.
     */
    public void onTemporaryRemoveResult(ChatState chatState, int gid, long ts, boolean b) {
        getLogger().info("FSM", "Chat_Temporary_Remove_Waiting_2_Chat_Temporary ret=" + b + ", " + chatState.toString());
        switch (chatState) {
            case STATE_CHAT_TEMPORARY_ACTIVE_REMOVE_WAIT:

                if (getOpentalkCore().getCallback() != null) {
                    try {

                        getOpentalkCore().getCallback().onTemporaryRemove(b);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
        state = ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN;
    }

    /**
     * STATE_CHAT_TEMPORARY_OUT_WAIT also answers the server and resets the temporary ids through
     * completeTemporary; the active variant keeps them. Both end in IDLE.
     */
    public void onTemporaryOutWait(ChatState groupState, long msgId) {
        getLogger().debug("FSM", "Chat_Temporary_Out_Waiting_2_Chat_Idle----" + groupState);
        switch (groupState) {


            case STATE_CHAT_TEMPORARY_ACTIVE_OUT_WAIT:

                state = ChatState.IDLE;
                break;


            case STATE_CHAT_TEMPORARY_OUT_WAIT:

                completeTemporary(msgId);
                break;

            default:
                break;
        }


        // When the stack is empty the fallback entry is STATE_CHAT_IN for chatGroupId or the saved
        // lastgroupid; it is never popped. Only a TEMPORARY_IN entry on top is removed.
        StateEntry e = peekGroupState();

        if (e == null) {
            if (chatGroupId < 0) {
                e = new StateEntry(ChatState.STATE_CHAT_IN, PrefStore.getInstance(getContext().getApplicationContext()).getInt("lastgroupid", -1));
            } else {
                e = new StateEntry(ChatState.STATE_CHAT_IN, chatGroupId);
            }
        }
        if (e != null) {
            if (e.state == ChatState.STATE_CHAT_TEMPORARY_IN) {
                popGroupState();
            }
        }


        state = ChatState.IDLE;


    }

    /**
     * Cancels both live timers, removes the group's Live, resets both live ids, then acknowledges
     * with msgId and the ids from the 12 body before reporting onLiveOut.
     */
    public void onLiveOutWait(ChatState stateLive, long msgId, Body_cmd_12 bodyCmd12) {


        getLogger().debug("FSM", "Chat_Live_x_Out_Waiting_2_Chat_x_Out");

        final Live live = getLive(bodyCmd12.gid);

        live.stateLive = ChatState.IDLE;
        live.cancelTimer_9();
        live.cancelTimer_10();
        bodies.liveMap.remove(bodyCmd12.gid);
        liveGroupIdPending = -1;
        liveGroupId = -1;

        try {

            String strJson1 = getMessageBuilder().createCallNotice(
                    msgId
                    , bodyCmd12.cid
                    , bodyCmd12.sid
                    , bodyCmd12.gid
                    , getGlobalBundle().userid
            );
            if (strJson1 != null) {
                if (wsClient != null) {
                    wsClient.a(strJson1);
                } else {
                    getLogger().debug("FSM", "mConnection null");
                }

            } else {
                getLogger().info("FSM", "createTemporaryGroupMessage json null");
            }

        } catch (Exception e) {
            e.printStackTrace();
            getLogger().info("FSM", StackTraceUtil.toStackString(e));
        }

        if (getOpentalkCore().getCallback() != null) {
            try {

                getOpentalkCore().getCallback().onLiveOut(bodyCmd12);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * getLive never returns null, so the block runs. A non-zero err reports onLiveInActiveFailed
     * and keeps the entry; err 0 removes it and reports the reject.
     */
    public void onLiveActiveRemoteReject(ChatState chatState, Body_cmd_8009 bodyCmd8009) {

        getLogger().debug("FSM", "Chat_Live_Active_In_Waiting_2_Chat_Live_Remote_Reject");
        final Live live = getLive(bodyCmd8009.gid);
        if (live != null) {
            liveGroupId = -1;
            live.cancelTimer_9();
            if (bodyCmd8009.err != 0) {
                live.stateLive = ChatState.IDLE;

                if (getOpentalkCore().getCallback() != null) {
                    try {

                        getOpentalkCore().getCallback().onLiveInActiveFailed(bodyCmd8009.gid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return;
            }
        }
        live.stateLive = ChatState.IDLE;
        bodies.liveMap.remove(bodyCmd8009.gid);

        if (getOpentalkCore().getCallback() != null) {
            try {

                getOpentalkCore().getCallback().onLiveActiveRemoteReject(bodyCmd8009.gid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 8001=登陆 的反馈
     *
     * @param msg
     */
    public void handleLoginAck(JSONObject msg) {
        // Handles an 8001 reply. err starts at -1, so a body without err counts as failure.
        if (msg == null) {
            return;
        }
        int err = -1;
        try {
            err = msg.getInt("err");
            // token is read after err, so a missing token still leaves err parsed and a success
            // goes ahead.
            loginToken = msg.getLong("token");
        } catch (JSONException e) {
            e.printStackTrace();
            getLogger().info("FSM", StackTraceUtil.toStackString(e));
        }

        if (err == ErrorCodes.ErrorCode.SUCCESS.getCode()) {
            // Enables heartbeatTcp and then fires the two connected callbacks.
            authReceived = true;
            if (getOpentalkCore().getCallback() != null) {
                try {

                    getOpentalkCore().getCallback().onConnected();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (getOpentalkCore().getCallback() != null) {
                try {

                    getOpentalkCore().getCallback().on8001Connected();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * 8003=进群反馈
     *
     * @param msg
     * @param msgId
     */
    public void handleChatIn(JSONObject msg, long msgId) {

        // false makes every matching plain-group success report onChatInSuccess.
        handleChatInResult(msg, msgId, false);
    }

    public OpentalkCore getOpentalkCore() {
        return opentalkCore;
    }

    /**
     * Sends the type 3 group request; the reply is the broadcast case of handleChatInResult.
     */
    public void sendBroadcastIn(int gid) throws JSONException {
        getLogger().debug("FSM", "Chat_X_2_Chat_Broadcast_In_Waiting gid=" + gid);
        String strJson1 = getMessageBuilder().createGroupTypedRequest(
                getGlobalBundle().companyId
                , getGlobalBundle().userid
                , gid
                , 3
        );
        if (strJson1 != null) {
            if (wsClient != null) {
                wsClient.a(strJson1);
            }
        } else {
            getLogger().info("FSM", "createInVoiceMessage json null");
        }
    }

    /**
     * Narrowed to int; takes effect on the next connectWs.
     */
    public void setWsOptionC(long value) {
        wsConfig.c((int) value);
    }

    /**
     * Records the invited temporary group and moves straight to STATE_CHAT_TEMPORARY_IN_WAIT_8003
     * so the following enterTemporaryInWait8003 sends the join.
     */
    public void enterTemporaryWait(ChatState groupState, int gid) {
        getLogger().debug("FSM", "X_2_Temporary_Waiting gid=" + gid);
        try {
            temporaryPendingGroupId = gid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        state = ChatState.STATE_CHAT_TEMPORARY_IN_WAIT_8003;
    }

    /**
     * SINGLE_OUT_WAIT answers the server through completeSingle; ACTIVE_OUT_WAIT skips it and
     * keeps singleGroupId. Both pop a single entry on top, go IDLE and turn the RTP sender back
     * on.
     */
    public void enterSingleOutWait(ChatState groupState, long msgId) {
        getLogger().debug("FSM", "Chat_Single_Out_Waiting_2_Chat_Idle");
        switch (groupState) {
            case STATE_CHAT_SINGLE_ACTIVE_OUT_WAIT:
                break;
            case STATE_CHAT_SINGLE_OUT_WAIT:
                completeSingle(msgId);
                break;
            default:
                break;
        }

        StateEntry e = peekGroupState();
        if (e == null) {
            e = new StateEntry(ChatState.STATE_CHAT_IN, chatGroupId);
        }
        if (e != null) {
            if (e.state == ChatState.STATE_CHAT_SINGLE_ACTIVE_IN || e.state == ChatState.STATE_CHAT_SINGLE_IN) {
                popGroupState();
            }
        }
        state = ChatState.IDLE;
        if (getRtpSession() != null && getRtpSession().getSender() != null) {
            getRtpSession().getSender().setSending(true);
        }
    }

    /**
     * Pushes an entry for chatGroupId as it is now, so callers set chatGroupId first; then the
     * state becomes STATE_CHAT_IN and the receiver is unmuted.
     */
    public void onChatInWait8003(JSONObject msg, long msgId) {
        getLogger().debug("FSM", "Chat_In_Waiting_8003_2_Chat_In");
        pushGroupState(new StateEntry(ChatState.STATE_CHAT_IN, chatGroupId));
        state = ChatState.STATE_CHAT_IN;
        if (getRtpSession() != null && getRtpSession().getReceiver() != null) {
            getRtpSession().getReceiver().setMuted(false);
        }
    }

    public OpentalkCore.ServerConfig getSdkConfig() {
        return sdkConfig;
    }

    /**
     * Records gid as pending and sends the type 5 group request; does not change state.
     */
    public void sendTemporaryIn(int gid) {
        getLogger().debug("FSM", "Chat_X_2_Chat_Temporary_In_Waiting gid=" + gid);
        temporaryPendingGroupId = gid;
        String strJson1 = getMessageBuilder().createGroupTypedRequest(
                getGlobalBundle().companyId
                , getGlobalBundle().userid
                , temporaryPendingGroupId
                , 5
        );
        if (strJson1 != null) {
            if (wsClient != null) {
                wsClient.a(strJson1);
            } else {
                getLogger().debug("FSM", "mConnection null");
            }
        } else {
            getLogger().info("FSM", "json null");
        }
    }

    /**
     * Answers the server for the temporary group and resets both temporary ids to -1 before going
     * IDLE.
     */
    public void completeTemporary(long msgId) {
        getLogger().debug("FSM", "Chat_Temporary_X_2_Completed");
        String strJson1 = getMessageBuilder().createChannelNotice(msgId
                , ProtocolInfo.getInstance().callType
                , ProtocolInfo.getInstance().callId
                , ProtocolInfo.getInstance().sessionId
                , temporaryGroupId
                , getGlobalBundle().userid
        );
        if (strJson1 != null) {
            if (wsClient != null) {
                wsClient.a(strJson1);
            } else {
                getLogger().debug("FSM", "mConnection null");
            }
        } else {
            getLogger().info("FSM", "createExitTemporaryGroupResponseMessage json null");
        }
        temporaryGroupId = -1;
        temporaryPendingGroupId = -1;
        state = ChatState.IDLE;
    }

    /**
     * Pushes a BROADCAST_IN entry for broadcastGroupIdActive, which callers set first, and clears
     * chatGroupId. Only the invitation state sends the notice and fires onBroadcastIn; the recover
     * path in handleRecoverResponse passes that state too.
     */
    public void onBroadcastInWait8003(ChatState groupState, long msgId) {
        getLogger().debug("FSM", "Chat_Broadcast_In_Waiting_8003_2_Chat_Broadcast_In");
        pushGroupState(new StateEntry(ChatState.STATE_CHAT_BROADCAST_IN, broadcastGroupIdActive));
        state = ChatState.STATE_CHAT_BROADCAST_IN;
        chatGroupId = -1;
        switch (groupState) {
            case STATE_CHAT_BROADCAST_IN_WAIT:
                String strJson1 = messageBuilder.createChannelStatusNotice(msgId, broadcastGroupIdActive, globalBundle.userid);
                if (strJson1 != null) {
                    if (wsClient != null) {
                        wsClient.a(strJson1);
                    } else {
                        getLogger().debug("FSM", "mConnection null");
                    }
                    if (getOpentalkCore().getCallback() != null) {
                        try {
                            getOpentalkCore().getCallback().onBroadcastIn(broadcastUid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    getLogger().info("FSM", "createBroadcastResponseMessage json null");
                }
                break;
            default:
                break;
        }
        if (getRtpSession() != null && getRtpSession().getSender() != null) {
            getRtpSession().getSender().setSending(true);
        }
        if (getRtpSession() != null && getRtpSession().getReceiver() != null) {
            getRtpSession().getReceiver().setMuted(false);
        }
    }

    public TcpJsonMaker getMessageBuilder() {
        return messageBuilder;
    }

    /**
     * The local msgid goes under key 26 and the state moves to
     * STATE_CHAT_TEMPORARY_ACTIVE_REMOVE_WAIT whether or not the request went out.
     */
    public void removeTemporaryMember(int uid) {
        getLogger().debug("FSM", "Chat_Temporary_X_2_Chat_Temporary_Remove_Waiting");
        long curMid = System.currentTimeMillis();
        pendingMsgIds.put(26, curMid);
        String strJson1 = getMessageBuilder().createTerminateRequest(curMid
                , ProtocolInfo.getInstance().callId
                , ProtocolInfo.getInstance().sessionId
                , temporaryGroupId
                , globalBundle.userid
                , uid
        );
        if (strJson1 != null) {
            removedUid = uid;
            if (wsClient != null) {
                wsClient.a(strJson1);
            } else {
                getLogger().debug("FSM", "mConnection null");
            }
        } else {
            getLogger().info("FSM", "createRemoveTemporaryGroupResponseMessage json null");
        }
        state = ChatState.STATE_CHAT_TEMPORARY_ACTIVE_REMOVE_WAIT;
    }

    public void beforeBroadcastOut(long msgId) {
    }

    public OpentalkCore.Logger getLogger() {
        return logger;
    }

    public void beforeSingleOut(long msgId) {
    }


    /**
     * Acts only on STATE_CHAT_SINGLE_IN_WAIT, which enterSingleInWait just set; other states do
     * nothing.
     */
    public void enterSingleInWait8003(ChatState groupState, int gid) {
        getLogger().debug("FSM", "Chat_X_2_Chat_Single_In_Waiting_8003");

        try {


            switch (groupState) {

                case STATE_CHAT_SINGLE_IN_WAIT:

                    state = ChatState.STATE_CHAT_SINGLE_IN_WAIT_8003;

                    sendSingleInRequest(gid);
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
            getLogger().info("FSM", StackTraceUtil.toStackString(e));
        }

    }


    /**
     * Acts only on STATE_CHAT_BROADCAST_IN_WAIT; a JSONException from the send is logged.
     */
    public void enterBroadcastInWait(ChatState groupState, int gid) {
        getLogger().debug("FSM", "Chat_X_2_Chat_Broadcast_In_Waiting");
        try {
            switch (groupState) {

                case STATE_CHAT_BROADCAST_IN_WAIT:


                    state = ChatState.STATE_CHAT_BROADCAST_IN_WAIT;
                    sendBroadcastIn(gid);

                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
            getLogger().info("FSM", StackTraceUtil.toStackString(e));
        }

    }

    /**
     * Only sends the join; the state was already set by enterTemporaryWait.
     */
    public void enterTemporaryInWait8003(ChatState groupState, int gid) {
        getLogger().debug("FSM", "Chat_X_2_Chat_Temporary_In_Waiting");

        try {
            switch (groupState) {

                case STATE_CHAT_TEMPORARY_IN_WAIT_8003:


                    sendTemporaryIn(gid);

                    break;
                default:


            }

        } catch (Exception e) {
            e.printStackTrace();
            getLogger().info("FSM", StackTraceUtil.toStackString(e));
        }

    }


    /**
     * Returns true only when a client exists and b() is true; then the state becomes
     * STATE_CHAT_IN_WAIT and pendingGroupId is set before the request is sent. Otherwise nothing
     * changes and false is returned.
     */
    public boolean joinGroup(int groupId) {


        getLogger().debug("FSM", "inGroup " + groupId);
        try {

            if (getWsClient() != null) {


                if (getWsClient().b()) {

                    state = ChatState.STATE_CHAT_IN_WAIT;


                    pendingGroupId = groupId;

                    if (wsClient != null) {
                        String strJson = messageBuilder.createGroupEnterRequest(
                                globalBundle.companyId
                                , globalBundle.userid
                                , groupId);
                        wsClient.a(strJson);
                        getLogger().debug("FSM", "sendMessage end");
                    } else {
                        getLogger().debug("FSM", "mConnection null");
                    }
                    return true;

                } else {
                    getLogger().debug("FSM", "mConnection not connected");
                }

            } else {
                getLogger().debug("FSM", "mConnection null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            getLogger().info("FSM", StackTraceUtil.toStackString(e));
        }

        return false;
    }


    public AudioLauncher getRtpSession() {
        return rtpSession;
    }

    /**
     * Answers the server for the single group, resets both single ids to -1 and goes IDLE.
     */
    public void completeSingle(long msgId) {
        getLogger().debug("FSM", "Chat_Single_X_2_Completed");
        String strJson1 = getMessageBuilder().createStatusReport(msgId
                , ProtocolInfo.getInstance().callType
                , ProtocolInfo.getInstance().callId
                , ProtocolInfo.getInstance().sessionId
                , singleGroupId
                , getGlobalBundle().userid
        );
        if (strJson1 != null) {
            if (wsClient != null) {
                wsClient.a(strJson1);
            } else {
                getLogger().debug("FSM", "mConnection null");
            }
        } else {
            getLogger().info("FSM", "createExitMeetingSingleResponseMessage json null");
        }


        singleGroupId = -1;
        singleGroupIdPending = -1;

        state = ChatState.IDLE;
    }

    /**
     * Acts only from STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT after an 8020 success; the receiver is
     * unmuted either way.
     */
    public void enterTemporaryActiveWait(ChatState groupState, int gidX) {

        getLogger().debug("FSM", "Chat_Temporary_In_Waiting_2_Chat_Temporary_In_Waiting_8003");

        switch (groupState) {

            case STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT:

                state = ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT_8003;
                sendTemporaryIn(gidX);

                break;
            default:
                break;

        }

        if (getRtpSession() != null && getRtpSession().getReceiver() != null) {
            getRtpSession().getReceiver().setMuted(false);
        }

    }


    public a.a.a.e getWsClient() {
        return wsClient;
    }


    /**
     * Exit notice for broadcastGroupIdActive using the call and session ids saved in ProtocolInfo;
     * does not change state.
     */
    public void exitBroadcast(long msgId) {
        String strJson1 = getMessageBuilder()
                .createUserStatusNotice(msgId, ProtocolInfo.getInstance().callType, ProtocolInfo.getInstance().callId, ProtocolInfo.getInstance().sessionId, broadcastGroupIdActive, getGlobalBundle().userid);
        if (strJson1 != null) {
            if (wsClient != null) {

                wsClient.a(strJson1);
            } else {
                getLogger().debug("FSM", "mConnection null");
            }
        } else {
            getLogger().info("FSM", "createExitBroadcastResponseMessage json null");
        }
    }

    /**
     * Removes the group's Live and reports the timeout.
     */
    public void onLiveInActiveTimeout(ChatState chatState, int liveGroupIdTemp) {

        bodies.liveMap.remove(liveGroupIdTemp);

        if (getOpentalkCore().getCallback() != null) {
            try {

                getOpentalkCore().getCallback().onLiveInActiveTimeout(liveGroupIdTemp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Returns null for an empty stack; a null element on top is replaced by a STATE_CHAT_IN entry
     * for chatGroupId. Logs the whole stack on each call.
     */
    public StateEntry peekGroupState() {
        getLogger().debug("FSM", "getLastGroupState::stack=" + stateStack.toString());
        if (stateStack.empty()) {
            return null;
        }
        StateEntry e = stateStack.peek();

        return (e == null ? new StateEntry(ChatState.STATE_CHAT_IN, chatGroupId) : e);
    }


    /**
     * 退出广播后回到空闲状态
     */
    public void onBroadcastOutWait(long msgId) {

        // Sends the exit notice, pops a BROADCAST_IN entry on top, goes IDLE and turns the sender
        // back on. The fallback entry for an empty stack is never popped.
        getLogger().debug("FSM", "Chat_Broadcast_Out_Waiting_2_Chat_Idle");

        exitBroadcast(msgId);


        StateEntry e = peekGroupState();

        if (e == null) {
            e = new StateEntry(ChatState.STATE_CHAT_IN, chatGroupId);
        }
        if (e != null) {
            if (e.state == ChatState.STATE_CHAT_BROADCAST_IN) {
                popGroupState();
            }
        }


        state = ChatState.IDLE;
        if (getRtpSession() != null && getRtpSession().getSender() != null) {

            getRtpSession().getSender().setSending(true);
        }
    }

    /**
     * Run by LiveInTimeoutTask, scheduled when command 10 arrives; removes the Live and reports
     * it.
     */
    public void onLiveInTimeout(ChatState chatState, int liveGroupIdTemp) {
        bodies.liveMap.remove(liveGroupIdTemp);

        if (getOpentalkCore().getCallback() != null) {
            try {

                getOpentalkCore().getCallback().onLiveInTimeout(liveGroupIdTemp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns null instead of throwing on an empty stack.
     */
    public StateEntry popGroupState() {
        if (!stateStack.empty()) {
            return stateStack.pop();
        }
        return null;
    }

    /**
     * The Live's state follows the isLiveActive flag in PrefStore.
     */
    public void onLiveInActiveReconnection(ChatState chatState, int gid) {
        final Live live = getLive(gid);
        liveGroupId = gid;
        live.stateLive = (PrefStore.getInstance(getContext().getApplicationContext()).isLiveActive() ? ChatState.STATE_LIVE_ACTIVE_IN : ChatState.STATE_LIVE_IN);
        if (getOpentalkCore().getCallback() != null) {
            try {

                getOpentalkCore().getCallback().onLiveInActiveReconnection(gid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void clearGroupState() {
        if (!stateStack.empty()) {
            stateStack.clear();
        }
        getLogger().debug("FSM", "clearGroupState");

    }

    /**
     * One handler thread processes frames strictly one at a time in arrival order; a second call
     * returns while a handler exists.
     */
    public void initHandler() {
        if (handler != null) {
            return;
        }
        handlerThread = new HandlerThread("FSMHandler");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                String payloadString = (String) msg.obj;
                if (payloadString == null) {
                    return;
                }
                JSONObject payload = null;
                try {
                    // Text that is not JSON is logged and dropped.
                    payload = new JSONObject(payloadString);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getLogger().info("FSM", StackTraceUtil.toStackString(e));
                }
                if (payload == null) {
                    return;
                }

                try {
                    // cmd, body and msgid are required; a frame without one is logged and dropped
                    // by the catch below.
                    int msg_cmd = payload.getInt("cmd");
                    JSONObject msgContent = payload.getJSONObject("body");
                    long msgId = payload.getLong("msgid");
                    int err = 0;
                    // err is optional and defaults to 0.
                    try {
                        err = msgContent.getInt("err");
                    } catch (Exception e) {
                    }
                    if (err != ErrorCodes.ErrorCode.SUCCESS.getCode()) {
                        // Heartbeat timeout resends the login over the same client, choosing the
                        // plain or MD5 password by the log policy, and stops here.
                        if (err == ErrorCodes.ErrorCode.WEBSOCKET_HEARTBEAT_TIMEOUT.getCode()) {
                            if (wsClient != null) {
                                String strJson1 = messageBuilder.createLoginRequest(
                                        sdkConfig.getTimeoutValue()
                                        , globalBundle.companyId
                                        , globalBundle.userid
                                        , (getSdkConfig().getLogPolicy() == Settings.SignType.md5 ? globalBundle.password : globalBundle.passwordMD5)
                                        , getSdkConfig().getLogPolicy() == Settings.SignType.md5
                                );
                                wsClient.a(strJson1);
                            }
                            return;
                        }
                        // Relogin passes 0 to wsClient.a(int), reports onUserReLogin and stops
                        // here. Other non-success errors fall through to the command switch.
                        if (err == ErrorCodes.ErrorCode.USER_RELOGIN.getCode()) {
                            if (wsClient != null) {

                                wsClient.a(0);
                            }
                            if (getOpentalkCore().getCallback() != null) {
                                getOpentalkCore().getCallback().onUserReLogin();
                            }
                            return;
                        }
                    }
                    switch (msg_cmd) {
                        case 8001:
                            handleLoginAck(msgContent);
                            break;
                        case 8002:
                            handleSystemError(msgContent);
                            break;
                        case 8003:
                            handleChatIn(msgContent, msgId);
                            break;
                        case 8013:
                            handleRecoverResponse(msgContent, msgId);
                            break;
                        default:
                            dispatchCommand(msg_cmd, msgContent, msgId);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getLogger().info("FSM", StackTraceUtil.toStackString(e));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

    }

    /**
     * Quits the thread and drops queued frames; handler becomes null, so initHandler builds a new
     * thread on the next connectWs.
     */
    public void releaseHandler() {
        if (handler == null) {
            return;
        }
        handlerThread.quit();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }


    /**
     * Returns false only when not logged in; every other path returns true, including the caught
     * failures.
     */
    public boolean connectWs() {

        // 需登录
        if (loggedIn == false) {
            getLogger().debug("FSM", "not logined");
            return false;
        }

        final String uri = sdkConfig.getWsUrl();
        getLogger().info("FSM", "connect to " + uri);
        if (wsClient == null) {
            // Reuses an existing client, so connectWs after a drop keeps the same instance until
            // disconnectAll clears it.
            wsClient = new a.a.a.e(logger);
        } else {
            getLogger().debug("FSM", "mConnection not null");
        }
        try {

            // Started before connecting so the listener below has a thread to queue frames on.
            initHandler();
            /** 复制当前的连接参数*/
            a.a.a.i cfg = new a.a.a.i();
            cfg.b(wsConfig.f());
            cfg.a(wsConfig.e());
            cfg.c(wsConfig.i());

            if (wsClient != null) {
                wsState = WsState.STATE_WS_CONNECTING;
                wsClient.a(uri, new a.a.a.f() {


                    @Override
                    public void a() {

                        getLogger().info("FSM", "WebSocket open");


                        getLogger().info("FSM", "连接成功");

                        // Sends the login request next; its 8001 reply sets authReceived.
                        wsState = WsState.STATE_WS_CONNECTED;

                        if (wsClient != null) {
                            String strJson1 = messageBuilder.createLoginRequest(
                                    sdkConfig.getTimeoutValue()
                                    , globalBundle.companyId
                                    , globalBundle.userid
                                    , (getSdkConfig().getLogPolicy() == Settings.SignType.md5 ? globalBundle.password : globalBundle.passwordMD5)
                                    , getSdkConfig().getLogPolicy() == Settings.SignType.md5
                            );
                            wsClient.a(strJson1);
                        }

                    }

                    @Override
                    public void a(int code, String reason) {

                        getLogger().info("FSM", "code=" + code + ", Connection lost:" + reason);

                    }

                    @Override
                    public void a(String utf8String) {


                        if (utf8String != null) {
                            getLogger().info("FSM", "onTextMessage:" + utf8String);
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(utf8String);
                            // A relogin error is caught here before queuing, so teardown happens
                            // on the caller's thread. Order: timers cancelled, client told a(0),
                            // media released, heartbeat stopped, disconnectAll (which also
                            // releases the handler), session cleared.
                            if (jsonObject.getInt("cmd") == 8002
                                    && jsonObject.getJSONObject("body").getInt("err") == ErrorCodes.ErrorCode.USER_RELOGIN.getCode()) {
                                // 被重新登录踢下线：释放全部资源
                                temporaryState.cancelTimer_empty_check_5s();
                                temporaryState.cancelTimer_empty_timeout_30s();
                                for (Live temp : bodies.liveMap.values()) {
                                    temp.cancelTimer_9();
                                    temp.cancelTimer_10();
                                }
                                if (wsClient != null) {

                                    wsClient.a(0);
                                }
                                releaseMedia();
                                stopHeartbeat();
                                disconnectAll();

                                clearSessionAfterLogout(getContext(), null);
                                onRelease();

                                if (getOpentalkCore().getCallback() != null) {
                                    getOpentalkCore().getCallback().onUserReLogin();
                                }

                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Other frames are queued as raw text; the handler thread parses them
                        // again. If releaseHandler ran, handler is null and the frame is dropped.
                        Message msg = Message.obtain();
                        msg.obj = utf8String;

                        try {

                            if (handler != null) {
                                handler.sendMessage(msg);
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void a(byte[] data) {

                        getLogger().info("FSM", "onRawTextMessage:" + data.toString());

                    }

                    @Override
                    public void b(byte[] data) {

                        getLogger().info("FSM", "onBinaryMessage:" + data.toString());

                    }
                }, cfg);

            }

        } catch (a.a.a.g e1) {
            // Only the "already connected" message counts as a reconnect and fires onReconnected;
            // other exceptions of this type are logged and still return true.
            if (!e1.getMessage().equals("already connected")) {
                e1.printStackTrace();
                getLogger().debug("FSM", StackTraceUtil.toStackString(e1));
                return true;
            }
            getLogger().info("FSM", "onReconnected" + e1.getMessage());
            if (getOpentalkCore().getCallback() != null) {
                try {

                    getOpentalkCore().getCallback().onReconnected();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return true;


    }

    /**
     * Releases the handler first so no queued frame runs during teardown, then calls a(0) and c()
     * and drops the client. The IDLE states reset here stop reconnectWs from reconnecting without
     * a direct connectWs.
     */
    public synchronized void disconnectAll() {
        releaseHandler();
        if (wsClient != null) {
            wsClient.a(0);
            wsClient.c();
            wsClient = null;
        }
        wsState = WsState.STATE_WS_IDLE;
        state = ChatState.IDLE;
        authReceived = false;
    }


    /**
     * Cancels the timer and clears the started flag so the next startHeartbeatTimer builds a fresh
     * timer.
     */
    public void stopHeartbeat() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
        heartbeatStarted = false;
    }


    /**
     * Network type is read only when auth config is not ENABLE; the volume-key PTT flag always
     * comes from PrefStore key "ptt".
     */
    public void initNetworkState() {

        /** 若没有开启鉴权认证*/
        if (getSdkConfig().getAuthConfig() != Settings.FeatureSwitch.ENABLE) {
            getGlobalBundle().networkType = NetworkUtil.getNetworkType(getContext().getApplicationContext());
        }

        /** sharedpref持久存储*/
        getGlobalBundle().useVolumePtt = PrefStore.getInstance(getContext().getApplicationContext()).getBoolean("ptt");
    }


    public void onRelease() {

    }


    /**
     * Builds the AudioLauncher on localRtpPort and starts mediaController. On BindException it
     * retries with the next port while below 18800, e.g. 8181 busy then 8182; each retry is one
     * more level of recursion, and other exceptions are only logged.
     */
    public void initAudioMedia() {

        getLogger().debug("FSM", "initAudioMedia, localRtpPort=" + localRtpPort);
        try {
            setAudioLauncher(new AudioLauncher(this, localRtpPort, "192.168.0.101", 11000, 0, new Codecs(),
                    101));

            mediaController.start();
        } catch (Exception e) {
            e.printStackTrace();
            getLogger().debug("FSM", StackTraceUtil.toStackString(e));
            // 端口被占用时换下一个端口重试
            if (e instanceof BindException && localRtpPort < 18800) {
                localRtpPort++;
                initAudioMedia();
            }
        }
    }


    /**
     * Does nothing when initAudioMedia has not built a session.
     */
    public void startMedia() {
        AudioLauncher rtp = getRtpSession();
        if (rtp != null) {
            rtp.startMedia();
        }
    }

    /**
     * mediaController.stop runs even when no session exists.
     */
    public void releaseMedia() {

        if (getRtpSession() != null) {
            getRtpSession().stopMedia();
        }

        mediaController.stop();
    }


    public boolean isBroadcastIn() {
        return state == ChatState.STATE_CHAT_BROADCAST_IN;
    }

    public boolean isBroadcastInWait() {
        return state == ChatState.STATE_CHAT_BROADCAST_IN_WAIT;
    }


    /**
     * Does nothing unless a client exists and b() is true; the reply is 8004, which clears
     * chatGroupId.
     */
    public void sendChatOut() {
        if (wsClient != null && wsClient.b()) {
            state = ChatState.STATE_CHAT_OUT_WAIT;

            String response = messageBuilder.createUserInfoRequest(globalBundle.companyId, globalBundle.userid);
            wsClient.a(response);
        }
    }


    /**
     * Timer task for an unanswered live invitation; it holds its own group id so a later
     * invitation for another group does not change it.
     */
    public class LiveInTimeoutTask extends TimerTask {
        private int liveGroupId;

        public LiveInTimeoutTask(int gid) {
            this.liveGroupId = gid;
        }

        @Override
        public void run() {
            onLiveInTimeout(null, liveGroupId);
        }
    }


    public class LiveInActiveTimeoutTask extends TimerTask {
        ChatSessionManager owner;
        private int groupId;

        @Override
        public void run() {
            owner.onLiveInActiveTimeout(null, groupId);
        }
    }

    /**
     * Applies RTP server details off the handler thread through the single-worker executor.
     */
    class RtpConnectTask implements Runnable {
        private String rtpIp;
        private int rtpPort;
        private int sessionId;
        private int callId;
        private int businessType;

        public RtpConnectTask(String aip, int aport, int sessionIdTemp, int callIdTemp, int businessType) {
            this.rtpIp = aip;
            this.rtpPort = aport;
            this.sessionId = sessionIdTemp;
            this.callId = callIdTemp;
            this.businessType = businessType;

        }

        @Override
        public void run() {
            // Locks this task instance, not the manager, so it does not exclude heartbeatRtp.
            synchronized (this) {
                getGlobalBundle().rtpBundle.aip = rtpIp;
                getGlobalBundle().rtpBundle.aport = rtpPort;
                getGlobalBundle().rtpBundle.sid = sessionId;
                getGlobalBundle().rtpBundle.cid = callId;
                if (getRtpSession() != null && getRtpSession().getSender() != null) {

                    getRtpSession().getSender().setRemote(rtpIp, rtpPort);
                    getRtpSession().getSender().setSsrc(sessionId);
                }


                // Later notices (exit, complete, remove) read these call and session ids.
                ProtocolInfo.getInstance().sessionId = sessionId;
                ProtocolInfo.getInstance().callId = callId;
            }
            // connectRtp passes 0, so only callers of connectRtpAsync with a positive value update
            // the stored uid.
            if (businessType > 0) {
                PrefStore.getInstance(getContext().getApplicationContext()).setUid(businessType);
            }

            // Same 32-bit wrap as heartbeatRtp; a heartbeat goes out right away to the new server.
            long ts = (long) (System.currentTimeMillis() % Math.pow(2, 32));
            if (getRtpSession() != null && getRtpSession().getReceiver() != null) {
                getRtpSession().getReceiver().sendHeartbeat(getGlobalBundle().rtpBundle.aip, getGlobalBundle().rtpBundle.aport, getGlobalBundle().rtpBundle.sid,
                        getGlobalBundle().rtpBundle.cid,
                        getGlobalBundle().userid,
                        ts
                );
            }
        }
    }


    /**
     * Periodic check for the temporary group this client created: invited users not seen within
     * the limit are dropped, and an empty member set arms the timeout task.
     */
    public class TemporaryEmptyCheckTask extends TimerTask {
        private int temporaryGroupId;

        public TemporaryEmptyCheckTask(int gid) {
            this.temporaryGroupId = gid;
        }

        @Override
        public void run() {
            getLogger().debug("FSM", "TimerTask_20_empty_check_5s run " + temporaryState.chatTemporaryRemoteUids.size() + ", " + temporaryState.chatTemporaryRemoteUidsAdd.size());
            long tsNow = System.currentTimeMillis();
            for (Temporary.TemporaryLocalBundle bundle : temporaryState.chatTemporaryRemoteUidsAdd.values()) {
                long ts = bundle.ts;
                getLogger().debug("FSM", "tsNow - ts=" + (tsNow - ts));
                // 32 * 1000 = 32000 ms; a user added at t and still listed at t + 32001 ms is
                // removed and reported through onTemporaryRemoteOut.
                if (tsNow - ts > 32 * 1000) {
                    getLogger().debug("FSM", "用户(" + bundle.uid + ")30s未进临时组，被移除");
                    temporaryState.chatTemporaryRemoteUidsAdd.remove(bundle.uid);
                    if (getOpentalkCore().getCallback() != null) {
                        try {

                            getOpentalkCore().getCallback().onTemporaryRemoteOut(bundle.uid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The member set is filled by 9003 joins; while empty the timeout is scheduled, and
            // once anyone is present it is cancelled.
            if (temporaryState.chatTemporaryRemoteUids.isEmpty()) {
                temporaryState.scheduleTimer_empty_timeout_30s(new TemporaryEmptyTimeoutTask(temporaryGroupId));
            } else {
                temporaryState.cancelTimer_empty_timeout_30s();
            }
        }
    }

    /**
     * Fires when the temporary group stayed empty: stops the checks, leaves the group and reports
     * onTemporaryEmptyTimeout.
     */
    public class TemporaryEmptyTimeoutTask extends TimerTask {
        private int temporaryGroupId;

        public TemporaryEmptyTimeoutTask(int gid) {
            this.temporaryGroupId = gid;
        }

        @Override
        public void run() {
            getLogger().debug("FSM", "TimerTask_20_empty_timeout_30s run");
            temporaryState.cancelTimer_empty_check_5s();
            // STATE_CHAT_TEMPORARY_ACTIVE_IN makes exitTemporary send the query request for
            // temporaryGroupId.
            exitTemporary(ChatState.STATE_CHAT_TEMPORARY_ACTIVE_IN, -1L);

            if (getOpentalkCore().getCallback() != null) {
                try {

                    getOpentalkCore().getCallback().onTemporaryEmptyTimeout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Codes are offsets from 0, e.g. STATE_HTTP_LOGINING is 0 + 51 = 51; callers compare the enum
     * values, not the codes.
     */
    public enum HttpState {

        STATE_HTTP_IDLE(0),

        STATE_HTTP_LOGINING(STATE_HTTP_IDLE.code + 51),
        STATE_HTTP_MFS_LOGINING(STATE_HTTP_IDLE.code + 52),
        STATE_HTTP_TEMPORARY(STATE_HTTP_IDLE.code + 55),
        STATE_HTTP_SINGLE(STATE_HTTP_IDLE.code + 56),
        STATE_HTTP_BROADCAST(STATE_HTTP_IDLE.code + 57),
        STATE_HTTP_LIVE(STATE_HTTP_IDLE.code + 58),
        STATE_HTTP_GET_MEMBER_LOCATIONS_QUERY(STATE_HTTP_IDLE.code + 68);

        private int code;

        HttpState(int code) {
            this.code = code;

        }


    }

    /**
     * STATE_WS_CONNECTED is 65 + 1 = 66 and STATE_WS_RECONNECTING 65 + 2 = 67.
     */
    public enum WsState {
        STATE_WS_IDLE(0),

        STATE_WS_CONNECTING(65),
        STATE_WS_CONNECTED(STATE_WS_CONNECTING.code + 1),
        STATE_WS_RECONNECTING(STATE_WS_CONNECTING.code + 2),;
        private int code;

        WsState(int code) {
            this.code = code;
        }

    }


    /**
     * One stack record: the mode entered and its group. toString gives e.g. "[
     * state=STATE_CHAT_IN, gid=12 ]".
     */
    public static class StateEntry {
        public StateEntry(ChatState chatState, int gid) {
            state = chatState;
            groupId = gid;
        }

        public ChatState state;
        public int groupId;

        @Override
        public String toString() {
            StringBuilder buff = new StringBuilder();
            buff.append("[");
            buff.append(" state=").append(state.toString()).append(",");
            buff.append(" gid=").append(groupId).append(" ");
            buff.append("]");
            return buff.toString();
        }
    }

    /**
     * Codes are grouped by mode in ranges (plain group 100s, temporary 200s, broadcast 300s,
     * single 500s, live 600s, monitor 700s, meeting 1000s). The pop loops rely on this order, e.g.
     * popping from STATE_CHAT_IN (101) upward clears every mode above a plain group, while NONE
     * (-1) sorts below all.
     */
    public enum ChatState {

        IDLE(0),

        STATE_CHAT_IN_WAIT(100),
        STATE_CHAT_IN(STATE_CHAT_IN_WAIT.code + 1),
        STATE_CHAT_OUT_WAIT(STATE_CHAT_IN_WAIT.code + 2),


        STATE_CHAT_TEMPORARY_IN_WAIT(200),
        /**
         * 200 + 1 = 201; STATE_CHAT_TEMPORARY_IN is 204, the lower bound the temporary pop loops
         * use.
         */
        STATE_CHAT_TEMPORARY_IN_WAIT_8003(STATE_CHAT_TEMPORARY_IN_WAIT.code + 1),
        STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT(STATE_CHAT_TEMPORARY_IN_WAIT.code + 2),
        STATE_CHAT_TEMPORARY_ACTIVE_IN_WAIT_8003(STATE_CHAT_TEMPORARY_IN_WAIT.code + 3),
        STATE_CHAT_TEMPORARY_IN(STATE_CHAT_TEMPORARY_IN_WAIT.code + 4),
        STATE_CHAT_TEMPORARY_ACTIVE_IN(STATE_CHAT_TEMPORARY_IN_WAIT.code + 5),
        STATE_CHAT_TEMPORARY_OUT_WAIT(STATE_CHAT_TEMPORARY_IN_WAIT.code + 6),
        STATE_CHAT_TEMPORARY_ACTIVE_OUT_WAIT(STATE_CHAT_TEMPORARY_IN_WAIT.code + 7),
        STATE_CHAT_TEMPORARY_ACTIVE_ADD_WAIT(STATE_CHAT_TEMPORARY_IN_WAIT.code + 8),
        STATE_CHAT_TEMPORARY_ACTIVE_REMOVE_WAIT(STATE_CHAT_TEMPORARY_IN_WAIT.code + 9),
        STATE_CHAT_TEMPORARY_ACTIVE_IN_RECONNECTION(STATE_CHAT_TEMPORARY_IN_WAIT.code + 10),


        STATE_CHAT_BROADCAST_IN_WAIT(300),
        /**
         * 300 + 1 = 301, the lower bound of the broadcast pop loop.
         */
        STATE_CHAT_BROADCAST_IN(STATE_CHAT_BROADCAST_IN_WAIT.code + 1),
        STATE_CHAT_BROADCAST_OUT_WAIT(STATE_CHAT_BROADCAST_IN_WAIT.code + 2),
        STATE_CHAT_BROADCAST_IN_RECONNECTION(STATE_CHAT_BROADCAST_IN_WAIT.code + 8),
        STATE_CHAT_BROADCAST_ACTIVE_IN_RECONNECTION(STATE_CHAT_BROADCAST_IN_WAIT.code + 9),


        STATE_CHAT_SINGLE_IN_WAIT(500),
        STATE_CHAT_SINGLE_IN_WAIT_8003(STATE_CHAT_SINGLE_IN_WAIT.code + 1),
        STATE_CHAT_SINGLE_ACTIVE_IN_WAIT(STATE_CHAT_SINGLE_IN_WAIT.code + 2),
        STATE_CHAT_SINGLE_ACTIVE_IN_WAIT_8003(STATE_CHAT_SINGLE_IN_WAIT.code + 3),
        /**
         * 500 + 4 = 504, the lower bound of the single pop loops, so the wait states 500 to 503
         * are kept.
         */
        STATE_CHAT_SINGLE_IN(STATE_CHAT_SINGLE_IN_WAIT.code + 4),
        STATE_CHAT_SINGLE_ACTIVE_IN(STATE_CHAT_SINGLE_IN_WAIT.code + 5),
        STATE_CHAT_SINGLE_OUT_WAIT(STATE_CHAT_SINGLE_IN_WAIT.code + 6),
        STATE_CHAT_SINGLE_ACTIVE_OUT_WAIT(STATE_CHAT_SINGLE_IN_WAIT.code + 7),
        STATE_CHAT_SINGLE_IN_RECONNECTION(STATE_CHAT_SINGLE_IN_WAIT.code + 8),


        STATE_LIVE_IN_WAIT(600),
        STATE_LIVE_AGORA_IN_WAIT(STATE_LIVE_IN_WAIT.code + 1),
        STATE_LIVE_ACTIVE_AGORA_IN_WAIT(STATE_LIVE_IN_WAIT.code + 2),

        STATE_LIVE_ACTIVE_IN_WAIT(STATE_LIVE_IN_WAIT.code + 3),

        STATE_LIVE_IN(STATE_LIVE_IN_WAIT.code + 4),
        STATE_LIVE_ACTIVE_IN(STATE_LIVE_IN_WAIT.code + 5),
        STATE_LIVE_OUT_WAIT(STATE_LIVE_IN_WAIT.code + 6),
        STATE_LIVE_ACTIVE_OUT_WAIT(STATE_LIVE_IN_WAIT.code + 7),


        STATE_MONITOR_IN_WAIT(700),
        STATE_MONITOR_IN(STATE_MONITOR_IN_WAIT.code + 1),
        STATE_MONITOR_OUT_WAIT(STATE_MONITOR_IN_WAIT.code + 2),
        STATE_MONITOR_OUT(STATE_MONITOR_IN_WAIT.code + 3),
        STATE_MONITOR_OUT_ALL(STATE_MONITOR_IN_WAIT.code + 4),


        STATE_MEETING_CHAT(1000),
        STATE_MEETING_CHAT_WAIT(STATE_MEETING_CHAT.code + 1),
        STATE_MEETING_CHAT_TEMPORARY(STATE_MEETING_CHAT.code + 2),

        STATE_MEETING_CHAT_TEMPORARY_WAIT(STATE_MEETING_CHAT.code + 3),
        STATE_MEETING_GROUP(STATE_MEETING_CHAT.code + 4),
        STATE_MEETING_GROUP_WAIT(STATE_MEETING_CHAT.code + 5),
        STATE_MEETING_BROADCAST(STATE_MEETING_CHAT.code + 6),
        STATE_MEETING_BROADCAST_WAIT(STATE_MEETING_CHAT.code + 7),
        STATE_MEETING_SINGLE(STATE_MEETING_CHAT.code + 8),
        STATE_MEETING_SINGLE_WAIT(STATE_MEETING_CHAT.code + 9), NONE(-1), ;


        private int code;

        ChatState(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

    }

}
