/*
 * Wraps the app's HTTP endpoints behind callback-style methods. Most methods copy their arguments
 * into a String map, build a string from it with QueryBuilder, pass that through HashUtil.md5 as a
 * sign argument, enqueue the matching HttpInterface call and report through ILoadFinish. The
 * constructor builds one OkHttpClient and six Retrofit proxies on it, which differ in base URL and
 * in how a reply is decoded: status 1000 with a body field, status 100 with a data field, status
 * 100 with the whole reply, raw text, or raw bytes. Raw-text methods parse the envelope
 * themselves, often on a new Thread, so their callbacks run off Retrofit's callback thread. Some
 * list queries send a hash of the last list cached in PrefStore and fall back to that cached list
 * when a fresh reply fails to parse.
 */
package com.ellebex.opentalk.network;

import com.ellebex.opentalk.core.OpentalkCore;
import com.ellebex.opentalk.core.state.ChatSessionManager;
import com.ellebex.opentalk.core.crypto.HashUtil;
import com.ellebex.opentalk.core.crypto.QueryBuilder;
import com.ellebex.opentalk.core.model.ActionNumQueryResultBean;
import com.ellebex.opentalk.core.model.ArmyInfo;
import com.ellebex.opentalk.core.model.CameraAccessVO;
import com.ellebex.opentalk.core.model.CamrenRunningRecordBean;
import com.ellebex.opentalk.core.model.CheckNumQueryResultBean;
import com.ellebex.opentalk.core.model.CheckPhoneAddBean;
import com.ellebex.opentalk.core.model.CheckPhoneAddResultBean;
import com.ellebex.opentalk.core.model.CheckTalkAdd2Bean;
import com.ellebex.opentalk.core.model.CheckTalkAddResultBean;
import com.ellebex.opentalk.core.model.EZAccessTokenBean;
import com.ellebex.opentalk.core.model.MfsLoginUser;
import com.ellebex.opentalk.network.call.CallProvider;
import com.ellebex.opentalk.network.call.CallWrapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import android.content.Context;
import android.text.TextUtils;
import com.ellebex.opentalk.core.crypto.PrefStore;
import com.ellebex.opentalk.core.model.CheckLiveAddBean;
import com.ellebex.opentalk.core.model.CheckLiveAddResultBean;
import com.ellebex.opentalk.core.model.CheckVIdeoAddBean;
import com.ellebex.opentalk.core.model.CheckVideoAddResultBean;
import com.ellebex.opentalk.core.model.CompanyUserVo;
import com.ellebex.opentalk.core.model.DirectStationInfo;
import com.ellebex.opentalk.core.model.Version;
import org.json.JSONException;
import retrofit2.Response;
import com.ellebex.opentalk.core.model.ArmyMessageInfo;
import com.ellebex.opentalk.core.model.ArmyMessageRelation;
import com.ellebex.opentalk.core.model.FireSelectsBean;
import com.ellebex.opentalk.core.model.FireStationNumStatisticQueryResultBean;
import com.ellebex.opentalk.core.model.MessageRecord4FireVO;
import com.ellebex.opentalk.core.model.StationListBody;
import com.ellebex.opentalk.core.model.ArmyMessageStationRelationBean;
import com.ellebex.opentalk.core.model.ArmyMessageStatusCount;
import com.ellebex.opentalk.core.model.ArmyUserCode;
import com.ellebex.opentalk.core.model.EmergencyRescueMessage;
import com.ellebex.opentalk.core.model.FireReceiveVO;
import com.ellebex.opentalk.core.model.GroupUser;
import com.ellebex.opentalk.core.model.MessageInfoBean;
import com.ellebex.opentalk.core.model.NearStationBean;
import com.ellebex.opentalk.core.model.OtherNoticeMessage;
import com.ellebex.opentalk.core.model.StationImageListQueryBean;
import com.ellebex.opentalk.core.model.StationInfo;
import com.ellebex.opentalk.core.model.WorkNoticeMessage;
import java.sql.Timestamp;
import com.ellebex.opentalk.core.model.BaseResult;
import com.ellebex.opentalk.core.model.MembersBean;
import com.ellebex.opentalk.core.model.NearWaterheadBean;
import com.ellebex.opentalk.core.model.StationMemberBean;
import com.ellebex.opentalk.core.model.StationMemberInfo;
import com.ellebex.opentalk.core.model.UploadAuthBody;
import com.ellebex.opentalk.core.model.UserDepartmentRelation;
import com.ellebex.opentalk.core.model.WaterSourceVO;
import com.ellebex.opentalk.core.crypto.GzipUtil;
import com.ellebex.opentalk.core.model.GroupBean;
import com.ellebex.opentalk.core.model.GroupMemberGeoItemVO;
import com.ellebex.opentalk.core.model.LocationBean;
import com.ellebex.opentalk.core.model.LogUtils;
import com.ellebex.opentalk.core.model.UserOnlineVO;
import com.ellebex.opentalk.core.model.WaterSourceSimpleInfoVO;
import com.ellebex.opentalk.core.state.Settings;
import com.ellebex.opentalk.core.model.FireAlarmMessage;
import com.ellebex.opentalk.core.model.LoginUser;
import com.ellebex.opentalk.core.model.MessageFireLocationListQueryResultBean;
import com.ellebex.opentalk.core.model.MessageRelationStatusInfo;
import com.ellebex.opentalk.core.model.MfsReadMessage;
import com.ellebex.opentalk.core.model.MfsReceiveMessage;
import com.ellebex.opentalk.core.model.MfsSignInBean;
import com.ellebex.opentalk.core.model.MfsSignInListQueryBean;
import com.ellebex.opentalk.core.model.MfsStationMessageList;
import com.ellebex.opentalk.core.model.QueryStationMessageRelationListBean;
import android.util.Base64;
import com.ellebex.opentalk.core.model.ConsociationStationBean;
import com.ellebex.opentalk.core.model.NoScreenLogin;
import com.ellebex.opentalk.core.model.RecentNewsListQueryResultBean;
import com.ellebex.opentalk.core.model.RunningCamera;
import com.ellebex.opentalk.core.model.StationFieldExtListQueryBean;
import com.ellebex.opentalk.core.model.StationImageBean;
import com.ellebex.opentalk.core.model.StationInfoQuery;
import com.ellebex.opentalk.core.model.StationMemberListQueryBean;
import java.io.UnsupportedEncodingException;
import com.ellebex.opentalk.core.model.DeviceVOWithUserId;
import com.ellebex.opentalk.core.model.StationAndCheckStatisticsQueryBean;
import com.ellebex.opentalk.core.model.StationCheckImageListQueryResultBean;
import com.ellebex.opentalk.core.model.StationCheckNumVO;
import com.ellebex.opentalk.core.model.StationCheckSimpleCommonListQueryResultBean;
import com.ellebex.opentalk.core.model.StationCheckSimpleVO;
import com.ellebex.opentalk.core.model.StationCheckStatusListQueryResultBean;
import com.ellebex.opentalk.core.model.StationCheckV2CheckUserResultBean;
import com.ellebex.opentalk.core.model.StationCheckVO;
import com.ellebex.opentalk.core.model.StationContactInfoVO;
import com.ellebex.opentalk.core.model.StationDutyListQueryBean;
import android.util.Log;
import com.ellebex.opentalk.core.crypto.StackTraceUtil;
import com.ellebex.opentalk.core.model.FileVO;
import com.ellebex.opentalk.core.model.StationDutyStatusBean;
import com.ellebex.opentalk.core.model.StationDutyStatusStatisticsQueryBean;
import com.ellebex.opentalk.core.model.StationMemberPostResultBean;
import com.ellebex.opentalk.core.model.UserLevel;
import java.io.File;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 网络请求
 */
public class HttpRequest {

    /**
     * Tag used by the logging interceptor, by several log calls and by the temporary group query.
     * Most methods pass the literal "HttpRequest" instead, which is the same text, so changing
     * this constant alone does not rename every log line.
     */
    private static final String TAG = "HttpRequest";
    private static HttpRequest mInstance;

    /**
     * Receives the HTTP traffic lines from the interceptor built in initHttpClient and the debug
     * lines of createTempGroup and getMessageInfo. Other methods log through fsm.getLogger()
     * instead.
     */
    private OpentalkCore.Logger logger;
    /**
     * Source of the server config. The two base URLs are read once in the constructor, while user
     * type and auth config are read again on every call. A config change after construction
     * therefore alters the userType a request sends but not the host a proxy targets.
     */
    private ChatSessionManager fsm;

    /**
     * Proxy on the config's base URL whose replies pass through BodyFieldConverter. The reply
     * status must be 1000, and only the body field is decoded into the type the interface method
     * declares.
     */
    private HttpInterface mInterface;
    /**
     * Proxy on the service base URL whose replies pass through DataFieldConverter. The status must
     * be 100, and only the data field is decoded, so interface return types here describe the
     * payload, not the envelope.
     */
    private HttpInterface mMfsInterface;
    /**
     * Same host as mMfsInterface, but WholeReplyConverter decodes the entire reply after the same
     * status 100 and data checks. Return types used through this proxy must therefore describe the
     * envelope with the payload inside.
     */
    private HttpInterface mMfsWholeReplyInterface;

    /**
     * Used by methods that parse the envelope themselves. These methods must check status, error
     * and the payload key on their own, because no converter rejects a failed reply first.
     */
    private HttpInterface mInterfaceRaw; // 原始数据，不转JSON
    /**
     * Service-URL counterpart of mInterfaceRaw. Methods using it work with status 100 and data,
     * not the 1000 and body of the base-URL replies.
     */
    private HttpInterface mMfsInterfaceRaw; // 原始数据，不转JSON

    /**
     * Proxy on the base URL whose replies arrive as byte arrays. groupMembersQuery uses it and
     * gunzips the bytes before treating them as JSON text.
     */
    private HttpInterface mInterfaceBytes;


    /**
     * Replaced in the constructor by an instance with the null-to-zero number adapters. The three
     * custom converter factories read this field whenever Retrofit asks them for a converter,
     * which happens after construction, so they always see the replaced instance.
     */
    private Gson gson = new Gson();


    /**
     * Requires a ChatSessionManager whose sdkConfig already holds both base URLs, since all six
     * proxies take their host here and never read it again.
     */
    public HttpRequest(OpentalkCore.Logger logger, ChatSessionManager stateMachine) {
        this.logger = logger;
        this.fsm = stateMachine;

        // Integer, Float and Double values read through this instance turn JSON null into zero and
        // accept numbers written as strings. Only the converter factories below use it; methods
        // that call new Gson() parse without these adapters.
        gson = new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                .create();


        // Must run before the builders below, because it assigns okHttpClient. If the order
        // changed, every proxy would be handed a null client while it is being built.
        initHttpClient();

        // The factories are inner classes, so each converter they create reads this object's gson
        // field and logger. Because of that, a converter cannot be shared with another HttpRequest
        // instance.
        mInterface = new Retrofit.Builder()
                .baseUrl(stateMachine.sdkConfig.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(new BodyFieldConverterFactory())
                .build()
                .create(HttpInterface.class);

        // Same client as mInterface but pointed at the service base URL. Endpoints that answer
        // with status 100 and a data payload belong on this proxy or its two siblings.
        mMfsInterface = new Retrofit.Builder()
                .baseUrl(stateMachine.sdkConfig.getServiceBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(new DataFieldConverterFactory())
                .build()
                .create(HttpInterface.class);

        // Choosing between this proxy and mMfsInterface for a new endpoint depends only on whether
        // the caller wants the data field alone or the whole envelope. Both proxies apply the same
        // status checks.
        mMfsWholeReplyInterface = new Retrofit.Builder()
                .baseUrl(stateMachine.sdkConfig.getServiceBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(new WholeReplyConverterFactory())
                .build()
                .create(HttpInterface.class);


        // ScalarsConverterFactory only handles String and primitive-wrapper return types. Methods
        // on the two raw proxies therefore declare Call<String> and leave all envelope handling to
        // the caller.
        mInterfaceRaw = new Retrofit.Builder()
                .baseUrl(stateMachine.sdkConfig.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create()) // 输出原始字符串内容
                .build()
                .create(HttpInterface.class);

        mMfsInterfaceRaw = new Retrofit.Builder()
                .baseUrl(stateMachine.sdkConfig.getServiceBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create()) // 输出原始字符串内容
                .build()
                .create(HttpInterface.class);


        // The only proxy whose converter can produce byte[] from a reply. Its factory also
        // supplies a request converter for byte[] bodies.
        mInterfaceBytes = new Retrofit.Builder()
                .baseUrl(stateMachine.sdkConfig.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(new ToByteConvertFactory()) // 输出字节流内容
                .build()
                .create(HttpInterface.class);
    }

    /**
     * Single client shared by all six proxies, so one dispatcher, connection pool and interceptor
     * chain serve every request. cancelAll depends on this sharing to stop everything at once.
     */
    private OkHttpClient okHttpClient;

    /**
     * Content-Type: application/x-www-form-urlencoded;
     */
    private void initHttpClient() {

        //构建HttpLoggingInterceptor对象，以及设置OkHttpClient超时
        HttpLoggingInterceptor.Logger loggerInterceptor = new HttpLoggingInterceptor.Logger() {
            // Bridges OkHttp's logging output into the injected logger at info level. The logger
            // is fetched through getLogger() each time, so it always uses the logger passed to the
            // constructor.
            @Override
            public void log(String message) {
                // Lines of 65535 characters or more are dropped rather than split. A very large
                // reply body is missing from this log entirely, while shorter lines appear whole.
                if (message.length() < 65535)
                    getLogger().i(TAG, message);
            }
        };

        // At BODY level the interceptor records request and reply lines, headers and full bodies.
        // That includes every form value a method sends and every reply a method parses.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(loggerInterceptor);

        //设置拦截的级别
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        // Adds the form content type and Connection: close to every outgoing request. OkHttp runs
        // application interceptors in the order they are added, and this one is added after the
        // logger, so the logged request does not show these two headers yet.
        Interceptor httpHeaderInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                // addHeader appends rather than replaces. A request that already carries a
                // Content-Type from its body keeps that value alongside this one.
                Request.Builder requestBuilder = chain.request()
                        .newBuilder()
                        .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                        .addHeader("Connection", "close");

                // The modified request continues down the chain, so any retry or later interceptor
                // sees the added headers.
                return chain.proceed(requestBuilder.build());
            }
        };

        // retryOnConnectionFailure lets OkHttp retry quietly after certain connection problems
        // before onFailure is reached. Each of the three 15-second limits applies to its own
        // phase, not to the whole call, so a slow but steady reply can take longer than 15 seconds
        // in total.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS) // connect timeout
                .readTimeout(15, TimeUnit.SECONDS)     // socket timeout
                .writeTimeout(15, TimeUnit.SECONDS)     // socket timeout
                .addInterceptor(httpHeaderInterceptor)
                .build();
    }

    private void handleError(Throwable throwable) {
        if (throwable instanceof SocketException) {
            String message = throwable.getMessage();
            if ("Socket closed".equals(message)) {
            }
        }
    }

    /**
     * Result channel for every request method. success receives the decoded value, which can be
     * null, for example when the server replies 204 or sends null. fail(Throwable) carries
     * transport errors, cancellations and converter exceptions such as ResponseErrorException.
     * fail(String) carries non-2xx codes as "http错误 status=<code>" and some envelope errors that a
     * method reports as text.
     */
    public static interface ILoadFinish<T> {
        void success(T data);

        void fail(Throwable throwable);

        void fail(String e);
    }

    /**
     * This goes through mMfsInterface, which uses the service base URL and
     * DataFieldConverterFactory.
     */
    public void accessToken4CameraQuery(String currUserCode,
                                        String cameraIndexCode,
                                        final ILoadFinish<List<EZAccessTokenBean>> iLoadFinish
    ) {
        // The map key stationCode holds cameraIndexCode, so the sign input names that value
        // stationCode. The call receives the same two values in the same roles. Retrofit calls
        // onResponse and onFailure on Android's main thread, so in methods like this one the
        // ILoadFinish callbacks also run there.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        params.put("stationCode", cameraIndexCode);
        // Signed with buildQuery, while actionNumQuery and many others use buildSignedQuery. Each
        // endpoint keeps the builder it was written with, and what separates the two is decided
        // inside QueryBuilder.
        String md5 = HashUtil.md5(QueryBuilder.buildQuery(params, false));
        mMfsInterface.accessToken4CameraQuery(currUserCode, cameraIndexCode, md5).enqueue(new Callback<List<EZAccessTokenBean>>() {
            @Override
            public void onResponse(Call<List<EZAccessTokenBean>> call, retrofit2.Response<List<EZAccessTokenBean>> response) {
                // A 2xx code here means the DataFieldConverter already accepted status 100 and
                // found a data field. A reply that failed those checks never arrives here; its
                // exception goes to onFailure.
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
                    // A non-2xx reply is reported as text with the code, for example "http错误
                    // status=500". Its body is not read.
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<List<EZAccessTokenBean>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }


    /**
     * Returns the enqueued call wrapped in a CallWrapper so the caller keeps a handle to it after
     * this method returns. Results still arrive only through iLoadFinish.
     */
    public CallProvider actionNumQuery(final String currUserCode,
                                       final ILoadFinish<List<ActionNumQueryResultBean>> iLoadFinish
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        // The sign input holds just currUserCode, which is also the only value the call sends
        // besides the sign.
        String md5 = HashUtil.md5(QueryBuilder.buildSignedQuery(params, false));
        Call<List<ActionNumQueryResultBean>> call = mMfsInterface.actionNumQuery(currUserCode, md5);
        call.enqueue(new Callback<List<ActionNumQueryResultBean>>() {
            @Override
            public void onResponse(Call<List<ActionNumQueryResultBean>> call, retrofit2.Response<List<ActionNumQueryResultBean>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<List<ActionNumQueryResultBean>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
        return new CallWrapper<List<ActionNumQueryResultBean>>(call);
    }

    /**
     * Cancels both queued and running calls on the shared client, across all six proxies. Retrofit
     * reports each cancelled call to onFailure, so every pending ILoadFinish then receives
     * fail(Throwable), and raw-text methods never reach their parsing threads.
     */
    public void cancelAll() {
        if (okHttpClient != null) {
            okHttpClient.dispatcher().cancelAll();
        }
    }

    /**
     * Returns a CallWrapper around the enqueued call, like actionNumQuery, with the same
     * single-field sign built by buildSignedQuery.
     */
    public CallProvider checkNumQuery(
            final String currUserCode,
            final ILoadFinish<List<CheckNumQueryResultBean>> iLoadFinish
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        String md5 = HashUtil.md5(QueryBuilder.buildSignedQuery(params, false));
        Call<List<CheckNumQueryResultBean>> call = mMfsInterface.checkNumQuery(currUserCode, md5);
        call.enqueue(new Callback<List<CheckNumQueryResultBean>>() {
            @Override
            public void onResponse(Call<List<CheckNumQueryResultBean>> call, retrofit2.Response<List<CheckNumQueryResultBean>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<List<CheckNumQueryResultBean>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });

        return new CallWrapper<List<CheckNumQueryResultBean>>(call);
    }

    /**
     * 稽查对队员反馈记录添加
     */
    public void checkPhoneAdd(MfsLoginUser mfsLoginUser, CheckPhoneAddBean checkPhoneAddBean, final ILoadFinish<CheckPhoneAddResultBean> iLoadFinish) {
        // currUserCode and phone come from the logged-in user and enter the map unconditionally.
        // Every bean field below enters only when its getter is non-null, and the call receives
        // that same null, so an unset field is absent from the sign input.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", mfsLoginUser.getCurrUserCode());
        params.put("phone", mfsLoginUser.getPhone());
        if (checkPhoneAddBean.getCheckUserCode() != null)
            params.put("checkUserCode", checkPhoneAddBean.getCheckUserCode());
        if (checkPhoneAddBean.getCheckUserName() != null)
            params.put("checkUserName", checkPhoneAddBean.getCheckUserName());
        if (checkPhoneAddBean.getStationCode() != null) params.put("stationCode", checkPhoneAddBean.getStationCode());
        if (checkPhoneAddBean.getPhoneAnswerStatus() != null) params.put("phoneAnswerStatus", checkPhoneAddBean.getPhoneAnswerStatus());
        if (checkPhoneAddBean.getNotAnswerReason() != null) params.put("notAnswerReason", checkPhoneAddBean.getNotAnswerReason());
        if (checkPhoneAddBean.getAnswerMemberCode() != null) params.put("answerMemberCode", checkPhoneAddBean.getAnswerMemberCode());
        if (checkPhoneAddBean.getAnswerMemberName() != null) params.put("answerMemberName", checkPhoneAddBean.getAnswerMemberName());
        if (checkPhoneAddBean.getStationExist() != null) params.put("stationExist", checkPhoneAddBean.getStationExist());
        if (checkPhoneAddBean.getStationStatus() != null) params.put("stationStatus", checkPhoneAddBean.getStationStatus());
        if (checkPhoneAddBean.getStationMemberNum() != null) params.put("stationMemberNum", checkPhoneAddBean.getStationMemberNum());
        if (checkPhoneAddBean.getWatchSystem() != null) params.put("watchSystem", checkPhoneAddBean.getWatchSystem());
        if (checkPhoneAddBean.getDutyMemberNum() != null) params.put("dutyMemberNum", checkPhoneAddBean.getDutyMemberNum());
        if (checkPhoneAddBean.getOtherMessage() != null) params.put("otherMessage", checkPhoneAddBean.getOtherMessage());
        // The sign is computed after all optional fields are in place. A new field needs both a
        // map entry here and an argument in the call below, otherwise the signed and sent sets
        // differ.
        String md5 = HashUtil.md5(QueryBuilder.buildQuery(params, false));
        mMfsInterface.checkPhoneAdd(
                mfsLoginUser.getCurrUserCode(),
                mfsLoginUser.getPhone(),
                checkPhoneAddBean.getCheckUserCode(),
                checkPhoneAddBean.getCheckUserName(),
                checkPhoneAddBean.getStationCode(),
                checkPhoneAddBean.getPhoneAnswerStatus(),
                checkPhoneAddBean.getNotAnswerReason(),
                checkPhoneAddBean.getAnswerMemberCode(),
                checkPhoneAddBean.getAnswerMemberName(),
                checkPhoneAddBean.getStationExist(),
                checkPhoneAddBean.getStationStatus(),
                checkPhoneAddBean.getStationMemberNum(),
                checkPhoneAddBean.getWatchSystem(),
                checkPhoneAddBean.getDutyMemberNum(),
                checkPhoneAddBean.getOtherMessage(),
                md5
        ).enqueue(new Callback<CheckPhoneAddResultBean>() {
            @Override
            public void onResponse(Call<CheckPhoneAddResultBean> call, retrofit2.Response<CheckPhoneAddResultBean> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<CheckPhoneAddResultBean> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }

    /**
     * type goes into the map as decimal text, for example 2 as "2", while the call receives the
     * int itself. Retrofit turns the int into the same text when it builds the request.
     */
    public void armyListQueryByType(String currUserCode, int type, final ILoadFinish<List<ArmyInfo>> iLoadFinish) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        params.put("armyType", type + "");
        String md5 = HashUtil.md5(QueryBuilder.buildSignedQuery(params));
        mMfsInterface.armyListQueryByType(currUserCode, type, md5).enqueue(new Callback<List<ArmyInfo>>() {
            @Override
            public void onResponse(Call<List<ArmyInfo>> call, retrofit2.Response<List<ArmyInfo>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<List<ArmyInfo>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }

    /**
     * imei is put without a null check, and channelNo 0 is signed and sent as "0". The reply is
     * decoded from the data field into CameraAccessVO.
     */
    public void cameraInfoQuery(String currUserCode, String imei, int channelNo, final ILoadFinish<CameraAccessVO> iLoadFinish) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        params.put("imei", imei);
        params.put("channelNo", channelNo + "");
        String md5 = HashUtil.md5(QueryBuilder.buildSignedQuery(params));
        mMfsInterface.cameraInfoQuery(currUserCode, imei, channelNo, md5).enqueue(new Callback<CameraAccessVO>() {
            @Override
            public void onResponse(Call<CameraAccessVO> call, retrofit2.Response<CameraAccessVO> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<CameraAccessVO> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }

    /**
     * Uses the raw service proxy, so the envelope is parsed here. Status 100 with a data field
     * yields the data as text. Any other status yields a ResponseErrorException built from the
     * error field's text.
     */
    public void cameraIsRunningQuery(String currUserCode, String stationCode, String imei, int channelNo, final ILoadFinish<String> iLoadFinish) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        params.put("stationCode", stationCode);
        params.put("imei", imei);
        params.put("channelNo", channelNo + "");
        String md5 = HashUtil.md5(QueryBuilder.buildSignedQuery(params));
        mMfsInterfaceRaw.cameraIsRunningQuery(currUserCode, stationCode, imei, channelNo, md5).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // A new thread is started for each reply, so success and fail are called from that
                // worker thread instead of Retrofit's callback thread. A caller that updates UI
                // from these callbacks has to switch threads itself.
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String rawJson = response.body();
                            // A 2xx reply with no text at all is reported like an HTTP error,
                            // using the 2xx code in the message, for example "http错误 status=200".
                            if (rawJson == null) {
                                iLoadFinish.fail("http错误 status=" + response.code());
                                return;
                            }
                            fsm.getLogger().d(TAG, rawJson);
                            try {
                                JSONObject jsonObject = new JSONObject(rawJson);
                                int status = jsonObject.optInt("status");
                                // error is read before status is tested. A reply without an error
                                // key throws JSONException here even when status is 100, and that
                                // ends in fail(e) through the catch below.
                                String error = jsonObject.get("error").toString();
                                if (status == 100) {
                                    if (jsonObject.has("data")) {
                                        // data can be an object, an array or a scalar. toString
                                        // gives nested objects and arrays as JSON text and a
                                        // string value without quotes.
                                        String data = jsonObject.get("data").toString();
                                        iLoadFinish.success(data);
                                    } else iLoadFinish.fail("http错误 status=" + response.code());
                                } else {
                                    ResponseErrorException e = new ResponseErrorException(error);
                                    iLoadFinish.fail(e);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                iLoadFinish.fail(e);
                            }
                        } else iLoadFinish.fail("http错误 status=" + response.code());
                    }
                }.start();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }

    /**
     * Sends the same four values as cameraIsRunningQuery, but through mMfsInterface, so the data
     * field is decoded into CamrenRunningRecordBean by the converter and no extra thread is used.
     */
    public void cameraRunningRecordAdd(String currUserCode,
                                       String stationCode,
                                       String imei,
                                       int channelNo,
                                       final ILoadFinish<CamrenRunningRecordBean> iLoadFinish) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        params.put("stationCode", stationCode);
        params.put("imei", imei);
        params.put("channelNo", channelNo + "");
        // Named sign here, but built exactly like md5 in the neighbouring methods:
        // buildSignedQuery over the four entries, then HashUtil.md5.
        String sign = HashUtil.md5(QueryBuilder.buildSignedQuery(params));
        mMfsInterface.cameraRunningRecordAdd(currUserCode, stationCode, imei, channelNo, sign).enqueue(new Callback<CamrenRunningRecordBean>() {
            @Override
            public void onResponse(Call<CamrenRunningRecordBean> call, retrofit2.Response<CamrenRunningRecordBean> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<CamrenRunningRecordBean> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }

    /**
     * 添加队员反馈消息
     */
    public void checkTalkAdd(CheckTalkAdd2Bean bean, final ILoadFinish<CheckTalkAddResultBean> iLoadFinish) {
        // Every field, including currUserCode and phone, is optional in this method: each enters
        // the map only when its getter returns non-null. This differs from checkPhoneAdd, where
        // those two are always present.
        Map<String, String> params = new HashMap<>();
        if (bean.getCurrUserCode() != null) params.put("currUserCode", bean.getCurrUserCode());
        if (bean.getPhone() != null) params.put("phone", bean.getPhone());
        if (bean.getCheckUserCode() != null) params.put("checkUserCode", bean.getCheckUserCode());
        if (bean.getCheckUserName() != null) params.put("checkUserName", bean.getCheckUserName());
        if (bean.getStationCode() != null) params.put("stationCode", bean.getStationCode());
        if (bean.getResponseStatus() != null) params.put("responseStatus", bean.getResponseStatus());
        if (bean.getAnswerMemberCode() != null) params.put("answerMemberCode", bean.getAnswerMemberCode());
        if (bean.getAnswerMemberName() != null) params.put("answerMemberName", bean.getAnswerMemberName());
        if (bean.getStationStatus() != null) params.put("stationStatus", bean.getStationStatus());
        if (bean.getStationMemberNum() != null) params.put("stationMemberNum", bean.getStationMemberNum());
        if (bean.getWatchSystem() != null) params.put("watchSystem", bean.getWatchSystem());
        if (bean.getDutyMemberNum() != null) params.put("dutyMemberNum", bean.getDutyMemberNum());
        if (bean.getOtherMessage() != null) params.put("otherMessage", bean.getOtherMessage());
        String md5 = HashUtil.md5(QueryBuilder.buildQuery(params, false));
        // The interface method is checkTalkAdd2, and its parameter order matches the order of the
        // getters passed below.
        mMfsInterface.checkTalkAdd2(
                bean.getCurrUserCode(),
                bean.getPhone(),
                bean.getCheckUserCode(),
                bean.getCheckUserName(),
                bean.getStationCode(),
                bean.getResponseStatus(),
                bean.getAnswerMemberCode(),
                bean.getAnswerMemberName(),
                bean.getStationStatus(),
                bean.getStationMemberNum(),
                bean.getWatchSystem(),
                bean.getDutyMemberNum(),
                bean.getOtherMessage(),

                md5
        ).enqueue(new Callback<CheckTalkAddResultBean>() {
            @Override
            public void onResponse(Call<CheckTalkAddResultBean> call, retrofit2.Response<CheckTalkAddResultBean> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<CheckTalkAddResultBean> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }


    /**
     * Looks up the configured gson's adapter for whatever type the interface method declares. The
     * null-to-zero number adapters therefore apply to Integer, Float and Double fields anywhere
     * inside the decoded body.
     */
    public final class BodyFieldConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Retrofit caches the converter per method, so this lookup runs once per interface
            // method, not once per reply.
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new BodyFieldConverter<>(gson, adapter);
        }
    }

    /**
     * Serves every return type on mMfsInterface, including String and Integer payloads such as
     * those of fireAlarmMessageInfoAdd and todayFireAlarmMessage4JXNumQuery.
     */
    public final class DataFieldConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new DataFieldConverter<>(gson, adapter);
        }
    }

    /**
     * Serves the methods on mMfsWholeReplyInterface, whose return types model the envelope itself.
     */
    public final class WholeReplyConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new WholeReplyConverter<>(gson, adapter);
        }
    }


    /**
     * read accepts a JSON number or a numeric string, because nextString returns either as text,
     * and it turns null into 0. For example 7 or "7" gives 7 and null gives 0. "7.5" or "" throws
     * NumberFormatException, which escapes the converter and reaches onFailure.
     */
    class IntegerTypeAdapter extends TypeAdapter<Integer> {
        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
        }

        @Override
        public Integer read(JsonReader in) throws IOException {
            // Deserialize value
            if (in.peek() == JsonToken.NULL) {
                // The null token must be consumed before returning; otherwise the reader would
                // still be positioned on it and the following field would fail to read.
                in.nextNull();
                return 0;
            } else {
                return Integer.valueOf(in.nextString());
            }
        }
    }

    /**
     * Same approach for Float: 1.5 or "1.5" gives 1.5f and null gives 0f. Text that Float.valueOf
     * rejects, such as "abc", throws NumberFormatException.
     */
    class FloatTypeAdapter extends TypeAdapter<Float> {
        @Override
        public void write(JsonWriter out, Float value) throws IOException {
        }

        @Override
        public Float read(JsonReader in) throws IOException {
            // Deserialize value
            if (in.peek() == JsonToken.NULL) {
                // Consumes the null token for the same reason as in IntegerTypeAdapter before
                // substituting zero.
                in.nextNull();
                return 0f;
            } else {
                return Float.valueOf(in.nextString());
            }
        }
    }

    /**
     * Same approach for Double. A JSON integer such as 3 becomes 3.0, and null becomes 0.0.
     */
    class DoubleTypeAdapter extends TypeAdapter<Double> {
        @Override
        public void write(JsonWriter out, Double value) throws IOException {
        }

        @Override
        public Double read(JsonReader in) throws IOException {
            // Deserialize value
            if (in.peek() == JsonToken.NULL) {
                // Consumes the null token before returning zero, keeping the reader positioned on
                // the next value.
                in.nextNull();
                return 0.0d;
            } else {
                return Double.valueOf(in.nextString());
            }
        }
    }


    public void fireAlarmMessageInfoAdd(String currUserCode, long alarmTime, String theme,
                                        String address, int trappedPersonNumber, String remark,
                                        String armyCode, String stationCodes, String fireAddress,
                                        String alarmPeople, String alarmTelephone, String burningObject,
                                        String smogSituation, final ILoadFinish<String> callback) {
        // sendTime is read once so the signed value and the sent value are identical. Reading the
        // clock twice could produce values a millisecond apart.
        final long sendTime = System.currentTimeMillis();
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("alarmTime", alarmTime + "");
        map.put("sendTime", sendTime + "");
        map.put("theme", theme);
        // Optional text fields use TextUtils.isEmpty, so null and "" are both left out of the map.
        // The argument passed to the call is still the original value.
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
        }
        // A negative trappedPersonNumber means the count is not given: the key stays out of the
        // map and the call receives null. Zero or more is signed and sent, for example 3 as "3".
        // The key spelling trapppedPersonNumber is used as it stands.
        Integer trappedPerson = null;
        if (trappedPersonNumber >= 0) {
            map.put("trapppedPersonNumber", trappedPersonNumber + "");
            trappedPerson = trappedPersonNumber;
        }
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        // armyCode, stationCodes, alarmTelephone and burningObject enter the map unconditionally,
        // unlike the optional text fields around them.
        map.put("armyCode", armyCode);
        map.put("stationCodes", stationCodes);
        if (!TextUtils.isEmpty(fireAddress)) {
            map.put("fireAddress", fireAddress);
        }
        if (!TextUtils.isEmpty(alarmPeople)) {
            map.put("alarmPeople", alarmPeople);
        }
        map.put("alarmTelephone", alarmTelephone);
        map.put("burningObject", burningObject);
        if (!TextUtils.isEmpty(smogSituation)) {
            map.put("smogSituation", smogSituation);
        }

        // The result type is String decoded by DataFieldConverter, so success receives whatever
        // the data field yields when read as a String.
        Call<String> call = mMfsInterface.fireAlarmMessageInfoAdd(currUserCode,
                alarmTime, sendTime, theme,
                address, trappedPerson,
                remark, armyCode,
                stationCodes, fireAddress,
                alarmPeople, alarmTelephone,
                burningObject, smogSituation,
                HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    callback.success(response.body());
                } else callback.fail("http错误 status=" + response.code());
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                handleError(throwable);
                callback.fail(throwable);
            }
        });
    }

    public void emergencyRescueMessageInfoAdd(String currUserCode,String theme, String address,
                                              int trappedPersonNumber, String remark,
                                              String armyCode, String stationCodes,final ILoadFinish<String> callback) {
        // Unlike fireAlarmMessageInfoAdd, address and trappedPersonNumber always enter the map. A
        // negative count is therefore signed and sent as given, for example -1 as "-1", and only
        // remark is optional.
        final long sendTime = System.currentTimeMillis();
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("sendTime", sendTime + "");
        map.put("theme", theme);
        map.put("address", address);
        map.put("trapppedPersonNumber", trappedPersonNumber + "");
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        map.put("armyCode", armyCode);
        map.put("stationCodes", stationCodes);

        // The same sendTime value goes to the call and the map, keeping the sign consistent with
        // the request.
        Call<String> call = mMfsInterface.emergencyRescueMessageInfoAdd(currUserCode,
                sendTime, theme, address,
                trappedPersonNumber, remark,
                armyCode, stationCodes,
                HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    callback.success(response.body());
                } else callback.fail("http错误 status=" + response.code());
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                handleError(throwable);
                callback.fail(throwable);
            }
        });
    }

    public void defaultCameraEdit(String currUserCode, String stationCode, String imei, int channelNo,
                                  final ILoadFinish<String> callback) {
        // Same four values as cameraIsRunningQuery, signed with buildSignedQuery. channelNo enters
        // the map as text through "" + channelNo.
        Map<String, String> map = new HashMap<String, String>();
        map.put("currUserCode", currUserCode);
        map.put("stationCode", stationCode);
        map.put("imei", imei);
        map.put("channelNo", "" + channelNo);
        Call<String> call = mMfsInterfaceRaw.defaultCameraEdit(currUserCode,
                stationCode, imei, channelNo,
                HashUtil.md5(QueryBuilder.buildSignedQuery(map)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Parses on a new worker thread, so callbacks run on that thread. Status 100 with
                // data gives the data's text, and other statuses give a ResponseErrorException
                // carrying the error value's text.
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String responseData = response.body();
                            if (responseData != null) {
                                fsm.getLogger().d("HttpRequest", responseData);
                                try {
                                    JSONObject json = new JSONObject(responseData);
                                    int status = json.optInt("status");
                                    // As in cameraIsRunningQuery, error is read before the status
                                    // test, so a reply lacking an error key fails before status is
                                    // considered.
                                    Object error = json.get("error");
                                    if (status == 100) {
                                        if (json.has("data")) {
                                            Object data = json.get("data");
                                            callback.success(data.toString());
                                        } else callback.fail("http错误 status=" + response.code());
                                    } else {
                                        callback.fail(new ResponseErrorException(error.toString()));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.fail(e);
                                }
                            } else callback.fail("http错误 status=" + response.code());
                        } else callback.fail("http错误 status=" + response.code());
                    }
                }.start();
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                handleError(throwable);
                callback.fail(throwable);
            }
        });
    }

    public void createTempGroup(int currUserCode, int companyId, String key, int groupType,
                                String memberIds, final ILoadFinish<Integer> callback) {
        // The same timeStamp text goes to the map and to the call. userType is read from the
        // config at call time and signed as text.
        String timeStamp = System.currentTimeMillis() + "";
        int userType = fsm.getSdkConfig().getUserType();
        Map<String, String> map = new HashMap<>();
        map.put("userid", currUserCode + "");
        map.put("timestamp", timeStamp);
        map.put("companyid", companyId + "");
        map.put("key", key);
        map.put("groupType", groupType + "");
        map.put("memberIds", memberIds);
        map.put("userType", "" + userType);
        logger.d("HttpRequest", "请求参数：" + memberIds);
        // Goes through the base-URL proxy, so the BodyFieldConverter requires status 1000 and
        // decodes the body field as an Integer.
        Call<Integer> call = mInterface.createTempGroup(currUserCode, userType, companyId, key, groupType, memberIds, timeStamp,
                HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    // A null body field passes through IntegerTypeAdapter and becomes 0, so id is
                    // then 0 instead of an unboxing failure. A missing body field never gets here
                    // because the converter throws first.
                    int id = response.body();
                    logger.d("HttpRequest", "创建临时组/单呼成功：" + id);
                    callback.success(id);
                } else {
                    logger.d("HttpRequest", "创建临时组/单呼失败" + response.code());
                    callback.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable throwable) {
                handleError(throwable);
                callback.fail(throwable);
            }
        });
    }

    public void companyUserInfoQuery(final Context context, int currUserCode, int companyId, int departmentId, String key, final ILoadFinish<List<CompanyUserVo>> callback) {
        // The previously stored hash under companyUserInfoQuery_MD5 is both signed and sent as
        // companyUserInfoMd5, so the request carries a marker of the list the client last parsed.
        String timeStamp = System.currentTimeMillis() + "";
        int userType = fsm.getSdkConfig().getUserType();
        Map<String, String> map = new HashMap<>();
        map.put("userid", currUserCode + "");
        map.put("companyid", companyId + "");
        map.put("userType", "" + userType);
        map.put("timestamp", timeStamp);
        map.put("departmentId", departmentId + "");
        map.put("key", key);
        String companyUserInfoQueryMD5 = PrefStore.getInstance(context.getApplicationContext()).getString("companyUserInfoQuery_MD5");
        map.put("companyUserInfoMd5", companyUserInfoQueryMD5);
        // Uses the raw base-URL proxy so this method can keep the body text for caching before
        // parsing it.
        Call<String> call = mInterfaceRaw.companyUserInfoQuery(currUserCode, companyId, timeStamp, key, userType, companyUserInfoQueryMD5, departmentId,
                HashUtil.md5(QueryBuilder.buildSignedQuery(map)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                // Work moves to a new thread, so success and fail reach the caller on that thread
                // rather than on Retrofit's callback thread.
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String data = response.body();
                            if (data != null) {
                                // The whole reply is written to the error-level log in
                                // 2000-character pieces through logMultiline.
                                logMultiline("HttpRequest", data);
                                try {
                                    JSONObject json = new JSONObject(data);
                                    int status = json.optInt("status");
                                    // This endpoint answers with the base-URL envelope: status
                                    // 1000 with the list in body, unlike the status 100 data
                                    // replies of the service proxies.
                                    if (status == 1000) {
                                        if (json.has("body")) {
                                            // 加快垃圾回收
                                            System.gc();
                                            String jsonData = json.getString("body");
                                            List<CompanyUserVo> ret = null;
                                            try {
                                                long parseStart=System.currentTimeMillis();
                                                // Parsed with a plain Gson, so the null-to-zero
                                                // number adapters registered in the constructor do
                                                // not apply to these objects.
                                                ret=new Gson().fromJson(jsonData,
                                                        new TypeToken<List<CompanyUserVo>>() {}.getType());
                                                long parseEnd=System.currentTimeMillis();
                                                fsm.getLogger().d("HttpRequest", "解析用时 "+(parseEnd-parseStart));
                                                // The hash and the text are cached only after a
                                                // successful parse. The hash covers the body field's
                                                // text, which is exactly what the next request sends
                                                // back.
                                                String retMD5 = HashUtil.md5(jsonData);
                                                PrefStore.getInstance(context.getApplicationContext()).setString("companyUserInfoQuery_MD5", retMD5);
                                                PrefStore.getInstance(context.getApplicationContext()).setString("companyUserInfoQuery_LIST", jsonData);
                                            } catch (Exception e) {
                                                // On a parse failure the last cached list is parsed
                                                // instead, and if that works it is delivered through
                                                // success just like fresh data.
                                                e.printStackTrace();
                                                fsm.getLogger().d("HttpRequest", "companyUserInfoQuery json parse error, use local");
                                                String local = PrefStore.getInstance(context.getApplicationContext()).getString("companyUserInfoQuery_LIST");
                                                try {
                                                    ret=new Gson().fromJson(local,
                                                            new TypeToken<List<CompanyUserVo>>() {}.getType());
                                                } catch (Exception e1) {
                                                    e1.printStackTrace();
                                                    fsm.getLogger().d("HttpRequest", "companyUserInfoQuery local json error");
                                                    // Only when the cached list also fails to parse does
                                                    // the caller receive fail, with a JSONException
                                                    // naming the local cache.
                                                    callback.fail(new JSONException("companyUserInfoQuery local json error"));
                                                    return;
                                                }
                                            }
                                            callback.success(ret);
                                        } else callback.fail("http错误 status=" + response.code());
                                    } else {
                                        // Any other status reads error as JSON object text with
                                        // code and message. If error is absent or not an object,
                                        // JSONException goes to fail through the outer catch.
                                        String error = json.getString("error");
                                        JSONObject errorObject = new JSONObject(error);
                                        int errcode = errorObject.optInt("code");
                                        String errorMsg = errorObject.optString("message");
                                        callback.fail(new ResponseErrorException(errcode, errorMsg));
                                    }
                                } catch (JSONException jsonException) {
                                    jsonException.printStackTrace();
                                    callback.fail(jsonException);
                                }
                            } else {
                                callback.fail("http错误 status=" + response.code());
                            }
                        } else {
                            callback.fail("http错误 status=" + response.code());
                        }
                    }
                }.start();
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                handleError(throwable);
                callback.fail(throwable);
            }
        });
    }

    public CallProvider checkVersion(int currentVersion, String imei, String modelCode,
                                     final ILoadFinish<Version> callback) {

        // interfaceVersion is fixed at 2 in both the sign input and the call. The current version
        // is signed under the lowercase key currentversion.
        String timeStamp = System.currentTimeMillis() + "";
        int userType = fsm.getSdkConfig().getUserType();
        Map<String, String> map = new HashMap<>();
        map.put("currentversion", currentVersion + "");
        map.put("interfaceVersion", "2");
        map.put("timestamp", timeStamp);
        map.put("userType", userType + "");
        map.put("imei", imei);
        map.put("modelCode", modelCode);
        // Decoded by BodyFieldConverter into Version. Returning the call wrapped lets a caller
        // keep a handle on the version check.
        Call<Version> retrofitCall = mInterface.softwareQuery(currentVersion,
                2, imei, timeStamp,
                HashUtil.md5(QueryBuilder.buildSignedQuery(map)),
                userType, modelCode);
        retrofitCall.enqueue(new Callback<Version>() {
            @Override
            public void onResponse(Call<Version> call, Response<Version> response) {
                // body() is null for non-2xx replies and when the converter produced null. Both
                // cases end in fail with the raw code and message, for example "404, Not Found".
                Version nextVersion = response.body();
                if (nextVersion != null) {
                    callback.success(nextVersion);

                } else
                    callback.fail(response.raw().code() + ", " + response.raw().message());

            }

            @Override
            public void onFailure(Call<Version> call, Throwable throwable) {
                handleError(throwable);
                callback.fail(throwable);
            }
        });
        return new CallWrapper(retrofitCall);

    }

    public void directStationListQuery(String currUserCode, String stationName,
                                       String provincialteamCode,
                                       String detachmentCode, String groupCode,
                                       String squadronCode, int start,
                                       Integer length, String fireStationTypes,
                                       final ILoadFinish<List<DirectStationInfo>> callback) {
        // Each filter enters the map only when non-null, and the call receives that same null.
        // start is always sent, length only when given; for example start 0 with length null signs
        // and sends start alone.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        if (stationName != null) {
            map.put("stationName", stationName);
        }
        if (provincialteamCode != null) {
            map.put("provincialteamCode", provincialteamCode);
        }
        if (detachmentCode != null) {
            map.put("detachmentCode", detachmentCode);
        }
        if (groupCode != null) {
            map.put("groupCode", groupCode);
        }
        if (squadronCode != null) {
            map.put("squadronCode", squadronCode);
        }
        if (fireStationTypes != null) {
            map.put("fireStationTypes", fireStationTypes);
        }
        map.put("start", "" + start);
        if (length != null) {
            map.put("length", "" + length);
        }

        Call<List<DirectStationInfo>> call = mMfsInterface.directStationListQuery(currUserCode,
                stationName, provincialteamCode, detachmentCode, groupCode, squadronCode, start, length,
                fireStationTypes, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<List<DirectStationInfo>>() {
            @Override
            public void onResponse(Call<List<DirectStationInfo>> call, Response<List<DirectStationInfo>> response) {
                if (response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<List<DirectStationInfo>> call, Throwable throwable) {
                handleError(throwable);
                callback.fail(throwable);
            }
        });
    }

    /**
     * Uses the raw service proxy but does no parsing: success receives the whole reply text,
     * envelope included, and any status check is left to the caller.
     */
    public void checkV2InfoQuery(String currUserCode, String checkCode, String phone,
                                 final ILoadFinish<String> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("checkCode", checkCode);
        map.put("phone", phone);

        Call<String> call = mMfsInterfaceRaw.checkV2InfoQuery(currUserCode, checkCode, phone,
                HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        // Runs on Retrofit's callback thread, since no worker thread is started here.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                handleError(throwable);
                callback.fail(throwable);
            }
        });
    }

    public void checkVideoInspectAdd(CheckVIdeoAddBean checkVIdeoAddBean, int id, String encryptString,
                                     final ILoadFinish<CheckVideoAddResultBean> callback) {
        // Bean fields, recordId and encryptStr each enter the map only when present, so the sign
        // input matches what the call receives.
        Map<String, String> map = new HashMap<>();
        if (checkVIdeoAddBean.getCurrUserCode() != null) {
            map.put("currUserCode", checkVIdeoAddBean.getCurrUserCode());
        }
        if (checkVIdeoAddBean.getPhone() != null) {
            map.put("phone", checkVIdeoAddBean.getPhone());
        }
        if (checkVIdeoAddBean.getCheckUserCode() != null) {
            map.put("checkUserCode", checkVIdeoAddBean.getCheckUserCode());
        }
        if (checkVIdeoAddBean.getCheckUserName() != null) {
            map.put("checkUserName", checkVIdeoAddBean.getCheckUserName());
        }
        if (checkVIdeoAddBean.getStationCode() != null) {
            map.put("stationCode", checkVIdeoAddBean.getStationCode());
        }
        if (checkVIdeoAddBean.getResponseStatus() != null) {
            map.put("responseStatus", checkVIdeoAddBean.getResponseStatus());
        }
        // id above 0 becomes recordId in both map and call. 0 or less leaves recordId null, so it
        // is absent from the sign and passed as null. For example id 15 is sent as "15" and id 0
        // is not sent.
        Integer recordId = null;
        if (id > 0) {
            recordId = id;
            map.put("recordId", recordId + "");
        }
        if (encryptString != null) {
            map.put("encryptStr", encryptString);
        }
        if (checkVIdeoAddBean.getAnswerMemberCode() != null) {
            map.put("answerMemberCode", checkVIdeoAddBean.getAnswerMemberCode());
        }
        if (checkVIdeoAddBean.getAnswerMemberName() != null) {
            map.put("answerMemberName", checkVIdeoAddBean.getAnswerMemberName());
        }
        if (checkVIdeoAddBean.getStationStatus() != null) {
            map.put("stationStatus", checkVIdeoAddBean.getStationStatus());
        }
        if (checkVIdeoAddBean.getStationMemberNum() != null) {
            map.put("stationMemberNum", checkVIdeoAddBean.getStationMemberNum());
        }
        if (checkVIdeoAddBean.getWatchSystem() != null) {
            map.put("watchSystem", checkVIdeoAddBean.getWatchSystem());
        }
        if (checkVIdeoAddBean.getDutyMemberNum() != null) {
            map.put("dutyMemberNum", checkVIdeoAddBean.getDutyMemberNum());
        }
        if (checkVIdeoAddBean.getOtherMessage() != null) {
            map.put("otherMessage", checkVIdeoAddBean.getOtherMessage());
        }

        Call<CheckVideoAddResultBean> call = mMfsInterface.checkVideoInspectAdd(checkVIdeoAddBean.getCurrUserCode(),
                checkVIdeoAddBean.getPhone(), checkVIdeoAddBean.getCheckUserCode(), checkVIdeoAddBean.getCheckUserName(),
                checkVIdeoAddBean.getStationCode(), checkVIdeoAddBean.getResponseStatus(), recordId, encryptString,
                checkVIdeoAddBean.getAnswerMemberCode(), checkVIdeoAddBean.getAnswerMemberName(), checkVIdeoAddBean.getStationStatus(),
                checkVIdeoAddBean.getStationMemberNum(), checkVIdeoAddBean.getWatchSystem(), checkVIdeoAddBean.getDutyMemberNum(),
                checkVIdeoAddBean.getOtherMessage(), HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<CheckVideoAddResultBean>() {
            @Override
            public void onResponse(Call<CheckVideoAddResultBean> call, Response<CheckVideoAddResultBean> response) {
                if (response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<CheckVideoAddResultBean> call, Throwable throwable) {
                handleError(throwable);
                callback.fail(throwable);
            }
        });
    }

    public void delFireMessageJXSystemBatch(String currUserCode, String armyCode, String messageCodes,
                                            final ILoadFinish<String> callback) {
        // All three values are required and signed as given. messageCodes is a single text that
        // the caller assembles.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("armyCode", armyCode);
        map.put("messageCodes", messageCodes);
        // Raw service proxy with no parsing, so success receives the full reply text exactly as
        // delivered.
        Call<String> call = mMfsInterfaceRaw.delFireMessageJXSystemBatch(currUserCode, armyCode, messageCodes,
                HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                handleError(throwable);
                callback.fail(throwable);
            }
        });
    }

    public void checkVideoAdd(final MfsLoginUser mfsLoginUser, CheckLiveAddBean checkLiveAddBean,
                              final ILoadFinish<CheckLiveAddResultBean> callback) {
        // currUserCode and phone come from the logged-in user and are always present. The
        // live-check fields, including startMin1 and startMin3, are added only when non-null.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", mfsLoginUser.getCurrUserCode());
        map.put("phone", mfsLoginUser.getPhone());
        if (checkLiveAddBean.getCheckUserCode() != null) {
            map.put("checkUserCode", checkLiveAddBean.getCheckUserCode());
        }
        if (checkLiveAddBean.getCheckUserName() != null) {
            map.put("checkUserName", checkLiveAddBean.getCheckUserName());
        }
        if (checkLiveAddBean.getStationCode() != null) {
            map.put("stationCode", checkLiveAddBean.getStationCode());
        }
        if (checkLiveAddBean.getResponseStatus() != null) {
            map.put("responseStatus", checkLiveAddBean.getResponseStatus());
        }
        if (checkLiveAddBean.getCheckMemberNum() != null) {
            map.put("checkMemberNum", checkLiveAddBean.getCheckMemberNum());
        }
        if (checkLiveAddBean.getStartMin1() != null) {
            map.put("startMin1", checkLiveAddBean.getStartMin1());
        }
        if (checkLiveAddBean.getStartMin3() != null) {
            map.put("startMin3", checkLiveAddBean.getStartMin3());
        }
        if (checkLiveAddBean.getRemark() != null) {
            map.put("remark", checkLiveAddBean.getRemark());
        }
        if (checkLiveAddBean.getNotResponseReason() != null) {
            map.put("notResponseReason", checkLiveAddBean.getNotResponseReason());
        }
        if (checkLiveAddBean.getOtherMessage() != null) {
            map.put("otherMessage", checkLiveAddBean.getOtherMessage());
        }

        // The call takes the user fields first and then the bean fields, in the same order in
        // which the map entries were considered.
        Call<CheckLiveAddResultBean> call = mMfsInterface.checkVideoAdd(mfsLoginUser.getCurrUserCode(), mfsLoginUser.getPhone(),
                checkLiveAddBean.getCheckUserCode(), checkLiveAddBean.getCheckUserName(), checkLiveAddBean.getStationCode(),
                checkLiveAddBean.getResponseStatus(), checkLiveAddBean.getCheckMemberNum(), checkLiveAddBean.getStartMin1(),
                checkLiveAddBean.getStartMin3(), checkLiveAddBean.getRemark(), checkLiveAddBean.getNotResponseReason(),
                checkLiveAddBean.getOtherMessage(), HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<CheckLiveAddResultBean>() {
            @Override
            public void onResponse(Call<CheckLiveAddResultBean> call, Response<CheckLiveAddResultBean> response) {
                if (response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<CheckLiveAddResultBean> call, Throwable throwable) {
                handleError(throwable);
                callback.fail(throwable);
            }
        });
    }


    public void fireAlarmMessageInfoAdd4JX (String currUserCode, long alarmTime, String theme, String address, int trappedPersonNumber, String remark, String armyCode, String armyCodes, String stationCodes, String fireAddress, String alarmPeople, String alarmTelephone, String burningObjectCode, String smogSituationCode, String placeCode, String damageTypeCode1, String damageTypeCode2, String damageTypeCode3, String damageLevelCode, String judgeTypeCode, String manageArmyCode, double longitude, double latitude, final ILoadFinish<String> callback) {
        // The times go out as text under alarmTimeStr and sendTimeStr. sendTimeStr is read once so
        // map and call agree.
        long sendTimeStr = System.currentTimeMillis();
        Integer trapppedPersonNumber = null;
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        params.put("alarmTimeStr", "" + alarmTime);
        params.put("sendTimeStr", "" + sendTimeStr);
        if (!TextUtils.isEmpty(theme)) {
            params.put("theme", theme);
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }
        // Same rule as in fireAlarmMessageInfoAdd: a negative count sends nothing, while zero or
        // more is signed and sent as an Integer.
        if (trappedPersonNumber >= 0) {
            trapppedPersonNumber = trappedPersonNumber;
            params.put("trapppedPersonNumber", "" + trappedPersonNumber);
        }
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        // armyCode is optional here, unlike in fireAlarmMessageInfoAdd, while stationCodes always
        // enters the map.
        if (!TextUtils.isEmpty(armyCode)) {
            params.put("armyCode", armyCode);
        }
        if (!TextUtils.isEmpty(armyCodes)) {
            params.put("armyCodes", armyCodes);
        }
        params.put("stationCodes", stationCodes);
        if (!TextUtils.isEmpty(fireAddress)) {
            params.put("fireAddress", fireAddress);
        }
        if (!TextUtils.isEmpty(alarmPeople)) {
            params.put("alarmPeople", alarmPeople);
        }
        if (!TextUtils.isEmpty(alarmTelephone)) {
            params.put("alarmTelephone", alarmTelephone);
        }
        if (!TextUtils.isEmpty(burningObjectCode)) {
            params.put("burningObjectCode", burningObjectCode);
        }
        if (!TextUtils.isEmpty(smogSituationCode)) {
            params.put("smogSituationCode", smogSituationCode);
        }
        if (!TextUtils.isEmpty(placeCode)) {
            params.put("placeCode", placeCode);
        }
        if (!TextUtils.isEmpty(damageTypeCode1)) {
            params.put("damageTypeCode1", damageTypeCode1);
        }
        if (!TextUtils.isEmpty(damageTypeCode2)) {
            params.put("damageTypeCode2", damageTypeCode2);
        }
        // damageTypeCode3 is kept only when it and damageTypeCode2 are both non-null and differ;
        // otherwise it is set to null so the call leaves it out too. Examples: code2 "A" with
        // code3 "B" keeps B; "A" with "A" drops it; null code2 drops it. Because this test checks
        // only for null, code2 "" with code3 "B" keeps B even though "" was not put for
        // damageTypeCode2.
        if (null != damageTypeCode2 && !damageTypeCode2.equals(damageTypeCode3) && null != damageTypeCode3) {
            params.put("damageTypeCode3", damageTypeCode3);
        } else {
            damageTypeCode3 = null;
        }
        if (!TextUtils.isEmpty(damageLevelCode)) {
            params.put("damageLevelCode", damageLevelCode);
        }
        // judgeTypeCode and manageArmyCode are checked only for null, so an empty string for
        // either is signed and sent.
        if (null != judgeTypeCode) {
            params.put("judgeTypeCode", judgeTypeCode);
        }
        if (null != manageArmyCode) {
            params.put("manageArmyCode", manageArmyCode);
        }
        // Coordinates are narrowed from double to float by parsing their text, and the same float
        // goes to the call, so map and call agree. Precision drops to about seven significant
        // digits, for example 116.123456789 becomes about 116.12346.
        params.put("longitude", String.valueOf(Float.valueOf("" + longitude)));
        params.put("latitude", String.valueOf(Float.valueOf("" + latitude)));
        // Signed with buildSignedQuery, unlike fireAlarmMessageInfoAdd, which uses buildQuery. The
        // reply's data field is decoded as a String.
        Call<String> call = mMfsInterface.fireAlarmMessageInfoAdd4JX(currUserCode, "" + alarmTime, "" + sendTimeStr, theme, address, trapppedPersonNumber, remark, armyCode, armyCodes, stationCodes, fireAddress, alarmPeople, alarmTelephone, burningObjectCode, smogSituationCode, placeCode, damageTypeCode1, damageTypeCode2, damageTypeCode3, damageLevelCode, judgeTypeCode, manageArmyCode, Float.valueOf("" + longitude), Float.valueOf("" + latitude), HashUtil.md5(QueryBuilder.buildSignedQuery(params, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误 status=" + response.code());
                }
            }

        });


    }

    public void fireAlarmMessageInfoAdd4JXWithMessageCode (String currUserCode, long alarmTime, String theme, String address, int trappedPersonNumber, String remark, String armyCode, String armyCodes, String stationCodes, String fireAddress, String alarmPeople, String alarmTelephone, String burningObjectCode, String smogSituationCode, String placeCode, String damageTypeCode1, String damageTypeCode2, String damageTypeCode3, String damageLevelCode, String judgeTypeCode, String manageArmyCode, Float longitude, Float latitude, String damageTypeName1, String messageCode, final ILoadFinish<String> callback) {
        // Same rules as fireAlarmMessageInfoAdd4JX, plus damageTypeName1 and messageCode, each
        // sent only when non-null.
        long sendTimeStr = System.currentTimeMillis();
        Integer trapppedPersonNumber = null;
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        params.put("alarmTimeStr", "" + alarmTime);
        params.put("sendTimeStr", "" + sendTimeStr);
        if (!TextUtils.isEmpty(theme)) {
            params.put("theme", theme);
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }
        if (trappedPersonNumber >= 0) {
            trapppedPersonNumber = trappedPersonNumber;
            params.put("trapppedPersonNumber", "" + trapppedPersonNumber);
        }
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        if (!TextUtils.isEmpty(armyCode)) {
            params.put("armyCode", armyCode);
        }
        if (!TextUtils.isEmpty(armyCodes)) {
            params.put("armyCodes", armyCodes);
        }
        params.put("stationCodes", stationCodes);
        if (!TextUtils.isEmpty(fireAddress)) {
            params.put("fireAddress", fireAddress);
        }
        if (!TextUtils.isEmpty(alarmPeople)) {
            params.put("alarmPeople", alarmPeople);
        }
        if (!TextUtils.isEmpty(alarmTelephone)) {
            params.put("alarmTelephone", alarmTelephone);
        }
        if (!TextUtils.isEmpty(burningObjectCode)) {
            params.put("burningObjectCode", burningObjectCode);
        }
        if (!TextUtils.isEmpty(smogSituationCode)) {
            params.put("smogSituationCode", smogSituationCode);
        }
        if (!TextUtils.isEmpty(placeCode)) {
            params.put("placeCode", placeCode);
        }
        if (!TextUtils.isEmpty(damageTypeCode1)) {
            params.put("damageTypeCode1", damageTypeCode1);
        }
        if (!TextUtils.isEmpty(damageTypeCode2)) {
            params.put("damageTypeCode2", damageTypeCode2);
        }
        // Same damageTypeCode3 rule as the method above: it is kept only when non-null and
        // different from a non-null damageTypeCode2.
        if (null != damageTypeCode2 && !damageTypeCode2.equals(damageTypeCode3) && null != damageTypeCode3) {
            params.put("damageTypeCode3", damageTypeCode3);
        } else {
            damageTypeCode3 = null;
        }
        if (!TextUtils.isEmpty(damageLevelCode)) {
            params.put("damageLevelCode", damageLevelCode);
        }
        if (null != judgeTypeCode) {
            params.put("judgeTypeCode", judgeTypeCode);
        }
        if (null != manageArmyCode) {
            params.put("manageArmyCode", manageArmyCode);
        }
        if (null != damageTypeName1) {
            params.put("damageTypeName1", damageTypeName1);
        }
        if (null != messageCode) {
            params.put("messageCode", messageCode);
        }
        // Coordinates arrive as Float and are sent without conversion. A null coordinate is left
        // out of the map and passed as null, while the double version always sends both.
        if(null!=longitude) {
            params.put("longitude", String.valueOf(longitude));
        }
        if(null!=latitude) {
            params.put("latitude", String.valueOf(latitude));
        }
        Call<String> call = mMfsInterface.fireAlarmMessageInfoAdd4JXWithMessageCode(currUserCode, "" + alarmTime, "" + sendTimeStr, theme, address, trapppedPersonNumber, remark, armyCode, armyCodes, stationCodes, fireAddress, alarmPeople, alarmTelephone, burningObjectCode, smogSituationCode, placeCode, damageTypeCode1, damageTypeCode2, damageTypeCode3, damageLevelCode, judgeTypeCode, manageArmyCode, longitude, latitude, damageTypeName1, messageCode, HashUtil.md5(QueryBuilder.buildSignedQuery(params, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误 status=" + response.code());
                }
            }

        });


    }

    public void fireBurningObjListQuery (String currUserCode, String encryptStr, final ILoadFinish<FireSelectsBean> callback) {
        // Fetches a FireSelectsBean through the data-field proxy. encryptStr is optional in both
        // map and call, and the sign uses the one-argument buildQuery.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        if (null != encryptStr) {
            params.put("encryptStr", encryptStr);
        }
        Call<FireSelectsBean> call = mMfsInterface.fireBurningObjListQuery(currUserCode, encryptStr, HashUtil.md5(QueryBuilder.buildQuery(params)));
        call.enqueue(new Callback<FireSelectsBean>() {
            @Override
            public void onFailure(Call<FireSelectsBean> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<FireSelectsBean> call, retrofit2.Response<FireSelectsBean> response) {
                // The converter has already unwrapped data, so a 2xx reply delivers the bean
                // directly.
                if(response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误 status=" + response.code());
                }
            }

        });
    }
    public void fireDamageJudgeListQuery (String currUserCode, String encryptStr, final ILoadFinish<FireSelectsBean> callback) {
        // Same request shape as fireBurningObjListQuery, sent to the damage-judge list endpoint.
        // encryptStr is again added only when non-null.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        if (null != encryptStr) {
            params.put("encryptStr", encryptStr);
        }
        Call<FireSelectsBean> call = mMfsInterface.fireDamageJudgeListQuery(currUserCode, encryptStr, HashUtil.md5(QueryBuilder.buildQuery(params)));
        call.enqueue(new Callback<FireSelectsBean>() {
            @Override
            public void onFailure(Call<FireSelectsBean> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<FireSelectsBean> call, retrofit2.Response<FireSelectsBean> response) {
                if(response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误 status=" + response.code());
                }
            }

        });
    }
    public void fireDamagePlaceListQuery (String currUserCode, String encryptStr, final ILoadFinish<FireSelectsBean> callback) {
        // Same request shape as fireBurningObjListQuery, sent to the damage-place list endpoint,
        // with the same optional encryptStr.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        if (null != encryptStr) {
            params.put("encryptStr", encryptStr);
        }
        Call<FireSelectsBean> call = mMfsInterface.fireDamagePlaceListQuery(currUserCode, encryptStr, HashUtil.md5(QueryBuilder.buildQuery(params)));
        call.enqueue(new Callback<FireSelectsBean>() {
            @Override
            public void onFailure(Call<FireSelectsBean> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<FireSelectsBean> call, retrofit2.Response<FireSelectsBean> response) {
                if(response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误 status=" + response.code());
                }
            }

        });
    }
    public void fireDamageTypeListQuery (String currUserCode, String encryptStr, final ILoadFinish<FireSelectsBean> callback) {
        // Same request shape as fireBurningObjListQuery, sent to the damage-type list endpoint.
        // The reply's data field becomes a FireSelectsBean.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        if (null != encryptStr) {
            params.put("encryptStr", encryptStr);
        }
        Call<FireSelectsBean> call = mMfsInterface.fireDamageTypeListQuery(currUserCode, encryptStr, HashUtil.md5(QueryBuilder.buildQuery(params)));
        call.enqueue(new Callback<FireSelectsBean>() {
            @Override
            public void onFailure(Call<FireSelectsBean> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<FireSelectsBean> call, retrofit2.Response<FireSelectsBean> response) {
                if(response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误 status=" + response.code());
                }
            }

        });
    }
    public void fireSmogSituationListQuery (String currUserCode, String encryptStr, final ILoadFinish<FireSelectsBean> callback) {
        // Same request shape as fireBurningObjListQuery, sent to the smog-situation list endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        if (null != encryptStr) {
            params.put("encryptStr", encryptStr);
        }
        Call<FireSelectsBean> call = mMfsInterface.fireSmogSituationListQuery(currUserCode, encryptStr, HashUtil.md5(QueryBuilder.buildQuery(params)));
        call.enqueue(new Callback<FireSelectsBean>() {
            @Override
            public void onFailure(Call<FireSelectsBean> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<FireSelectsBean> call, retrofit2.Response<FireSelectsBean> response) {
                if(response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误 status=" + response.code());
                }
            }

        });
    }

    public CallProvider fireStationNumStatisticQuery (String currUserCode, final ILoadFinish<List<FireStationNumStatisticQueryResultBean>> callback) {
        // Signed with buildQueryString, not buildQuery or buildSignedQuery. The call is returned
        // wrapped for the caller.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        Call<List<FireStationNumStatisticQueryResultBean>> call = mMfsInterface.fireStationNumStatisticQuery(currUserCode, HashUtil.md5(QueryBuilder.buildQueryString(params, false)));
        call.enqueue(new Callback<List<FireStationNumStatisticQueryResultBean>>() {
            @Override
            public void onFailure(Call<List<FireStationNumStatisticQueryResultBean>> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<List<FireStationNumStatisticQueryResultBean>> call, retrofit2.Response<List<FireStationNumStatisticQueryResultBean>> response) {
                if (response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误 status=" + response.code());
                }
            }

        });
        return new CallWrapper(call);

    }


    public void getArmyFireMessageList(String currUserCode, String armyCode, int start, int length, Integer sendOrReceive, final ILoadFinish<StationListBody<List<MessageRecord4FireVO>>> callback) {
        // sendOrReceive is optional: null leaves it out of both the map and the call. start and
        // length are always sent as text.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode",currUserCode);
        params.put("armyCode",armyCode);
        params.put("start", "" + start);
        params.put("length", "" + length);
        if (null != sendOrReceive) {
            params.put("sendOrReceive", "" + sendOrReceive);
        }
        Call<String> call = mMfsInterfaceRaw.getArmyFireMessageList(currUserCode, armyCode, start, length, sendOrReceive, HashUtil.md5(QueryBuilder.buildQuery(params)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<String> call,final retrofit2.Response<String> response) {
                // The raw reply is parsed on a new worker thread, so callbacks run on that thread.
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (null != body) {
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    int status = jsonObject.optInt("status");
                                    // A non-100 status is reported with the HTTP code only, for
                                    // example "http错误 status=200"; the server's error text is not
                                    // passed on.
                                    if (status == 100) {
                                        if (jsonObject.has("data")) {
                                            Gson gson = new Gson();
                                            // The whole reply, not just data, is decoded into
                                            // StationListBody, so that class describes the
                                            // envelope with the message list inside.
                                            StationListBody<List<MessageRecord4FireVO>> msList = gson.fromJson(body, new TypeToken<StationListBody<List<MessageRecord4FireVO>>>(){}.getType());
                                            callback.success(msList);
                                        } else {
                                            callback.fail("http错误 status="+response.code());
                                        }
                                    } else {
                                        callback.fail("http错误 status="+response.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.fail(e);
                                }
                            } else callback.fail("http错误 status=" + response.code());
                        } else callback.fail("http错误 status=" + response.code());
                    }
                }.start();

            }

        });


    }

    public void getArmyInfos (String currUserCode, String armyCode, String armyName, final ILoadFinish<List<ArmyInfo>> callback) {
        // armyCode and armyName are added to the map only when non-empty. The call still receives
        // "" as given when one of them is empty.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        if (!TextUtils.isEmpty(armyCode)) {
            params.put("armyCode",armyCode);
        }
        if (!TextUtils.isEmpty(armyName)) {
            params.put("armyName",armyName);
        }
        Call<List<ArmyInfo>> call = mMfsInterface.getArmyInfos(currUserCode, armyCode, armyName, HashUtil.md5(QueryBuilder.buildSignedQuery(params, false)));
        call.enqueue(new Callback<List<ArmyInfo>>() {
            @Override
            public void onFailure(Call<List<ArmyInfo>> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<List<ArmyInfo>> call, retrofit2.Response<List<ArmyInfo>> response) {
                if (response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误 status=" + response.code());
                }
            }

        });
    }

    public void getArmyList(String currUserCode, String armyCode, int armyType, final ILoadFinish<List<ArmyInfo>> callback) {
        // armyCode is put without a null check, and armyType goes in as decimal text.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode",currUserCode);
        params.put("armyCode",armyCode);
        params.put("armyType", "" + armyType);
        Call<List<ArmyInfo>> call = mMfsInterface.getArmyList(currUserCode, armyCode, armyType, HashUtil.md5(QueryBuilder.buildSignedQuery(params, false)));
        call.enqueue(new Callback<List<ArmyInfo>>() {
            @Override
            public void onFailure(Call<List<ArmyInfo>> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<List<ArmyInfo>> call, retrofit2.Response<List<ArmyInfo>> response) {
                if(response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误 status=" + response.code());
                }
            }

        });
    }

    public void getArmyMessageList(String currUserCode, String armyCode, String messageTypes,  int start, int length, final ILoadFinish<StationListBody<List<ArmyMessageInfo>>> callback) {
        // messageTypes is optional by a null check, while start and length are always sent.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode",currUserCode);
        params.put("armyCode",armyCode);
        if (null != messageTypes) {
            params.put("messageTypes", messageTypes);
        }
        params.put("start", "" + start);
        params.put("length", "" + length);
        Call<String> call = mMfsInterfaceRaw.getArmyMessageList(currUserCode, armyCode, messageTypes, start, length, HashUtil.md5(QueryBuilder.buildSignedQuery(params, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<String> call, final retrofit2.Response<String> response) {
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (null != body) {
                                // The full reply text is written to the debug log before parsing,
                                // with no splitting.
                                fsm.getLogger().d("HttpRequest", body);
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    int status = jsonObject.optInt("status");
                                    if (status == 100) {
                                        if (jsonObject.has("data")) {
                                            Gson gson = new Gson();
                                            // Parsed whole into StationListBody with a plain Gson,
                                            // so the number adapters from the constructor do not
                                            // apply.
                                            StationListBody<List<ArmyMessageInfo>> msList = gson.fromJson(body, new TypeToken<StationListBody<List<ArmyMessageInfo>>>() {
                                            }.getType());
                                            callback.success(msList);
                                        } else {
                                            callback.fail("http错误 status=" + response.code());
                                        }
                                    } else callback.fail("http错误 status=" + response.code());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.fail(e);
                                }
                            } else callback.fail("http错误 status=" + response.code());
                        } else callback.fail("http错误 status=" + response.code());
                    }
                }.start();

            }

        });


    }


    public void getArmyMessageRelationList(String currUserCode, int messageId, int status, int start, int length, final ILoadFinish<StationListBody<List<ArmyMessageRelation>>> callback) {
        // A status above 0 filters by relation status. 0 or below leaves status out of both map
        // and call, so status 0 sends no status parameter at all.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode",currUserCode);
        params.put("messageId", "" + messageId);
        Integer statusFilter = null;
        if (status > 0) {
            statusFilter = status;
            params.put("status", "" + status);
        }
        params.put("start", "" + start);
        params.put("length", "" + length);
        Call<String> call = mMfsInterfaceRaw.getArmyMessageRelationList(currUserCode, messageId, statusFilter, start, length, HashUtil.md5(QueryBuilder.buildQuery(params)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<String> call, final retrofit2.Response<String> response) {
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (null != body) {
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    // This status is the reply's envelope code, which shadows the
                                    // filter parameter of the same name inside this thread.
                                    int status = jsonObject.optInt("status");
                                    if (status == 100) {
                                        if (jsonObject.has("data")) {
                                            Gson gson = new Gson();
                                            // Decoded whole into StationListBody, like the other
                                            // paged raw queries.
                                            StationListBody<List<ArmyMessageRelation>> mrList = gson.fromJson(body, new TypeToken<StationListBody<List<ArmyMessageRelation>>>() {}.getType());
                                            callback.success(mrList);
                                        } else {
                                            callback.fail("http错误 status=" + response.code());
                                        }
                                    } else {
                                        callback.fail("http错误 status=" + response.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.fail(e);
                                }
                            } else callback.fail("http错误 status=" + response.code());
                        } else callback.fail("http错误 status=" + response.code());
                    }
                }.start();

            }

        });


    }
    public void getArmyUserCode(String armyCode, final ILoadFinish<ArmyUserCode> iLoadFinish) {
        // Signs and sends only armyCode; no current user code goes with this request.
        Map<String, String> map = new HashMap<>();
        map.put("armyCode", armyCode);
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        mMfsInterface.getArmyUserCode(armyCode, sig).enqueue(new Callback<ArmyUserCode>() {
            @Override
            public void onResponse(Call<ArmyUserCode> call, Response<ArmyUserCode> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else
                    iLoadFinish.fail("http错误 status=" + response.code());
            }

            @Override
            public void onFailure(Call<ArmyUserCode> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }
    public void getFireMessageJXSystem(String currUserCode, String destUserCode, final ILoadFinish<List<FireReceiveVO>> iLoadFinish) {
        // The map key armyCode holds destUserCode, and the call receives the same value as its
        // second argument.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("armyCode", destUserCode);
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        mMfsInterface.getFireMessageJXSystem(currUserCode, destUserCode, sig).enqueue(new Callback<List<FireReceiveVO>>() {
            @Override
            public void onResponse(Call<List<FireReceiveVO>> call, Response<List<FireReceiveVO>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else
                    iLoadFinish.fail("http错误 status=" + response.code());
            }

            @Override
            public void onFailure(Call<List<FireReceiveVO>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }
    public void getGroupMembers(int companyId, int userId, int groupId, final ILoadFinish<List<GroupUser>> iLoadFinish, String key) {
        // key and the config's userType are signed and sent. The call's argument order differs
        // from the map's insertion order, which has no effect because a HashMap keeps no order.
        String timestamp = System.currentTimeMillis() + "";
        int userType = fsm.getSdkConfig().getUserType();
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId + "");
        map.put("groupid", groupId + "");
        map.put("timestamp", timestamp);
        map.put("companyid", companyId + "");
        map.put("key", key);
        map.put("userType", userType + "");
        String query = QueryBuilder.buildSignedQuery(map);
        String sig = HashUtil.md5(query);
        mInterface.getGroupMember(userId, groupId, timestamp, companyId, sig, key, userType).enqueue(new Callback<List<GroupUser>>() {
            @Override
            public void onResponse(Call<List<GroupUser>> call, Response<List<GroupUser>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else
                    iLoadFinish.fail("http错误 status=" + response.code());
            }

            @Override
            public void onFailure(Call<List<GroupUser>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }
    public void getMessageStatusCount(String currUserCode, int messageId, final ILoadFinish<ArmyMessageStatusCount> iLoadFinish) {
        // messageId is signed as decimal text, and the reply's data field becomes an
        // ArmyMessageStatusCount.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("messageId", messageId + "");
        String query = QueryBuilder.buildSignedQuery(map);
        String sig = HashUtil.md5(query);
        mMfsInterface.getMessageStatusCount(currUserCode, messageId, sig).enqueue(new Callback<ArmyMessageStatusCount>() {
            @Override
            public void onResponse(Call<ArmyMessageStatusCount> call, Response<ArmyMessageStatusCount> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else
                    iLoadFinish.fail("http错误 status=" + response.code());
            }

            @Override
            public void onFailure(Call<ArmyMessageStatusCount> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }
    public void getArmyMessageStationRelationList(String currUserCode, int messageId, Integer stateInt, Integer start, final ILoadFinish<List<ArmyMessageStationRelationBean>> iLoadFinish) {
        // The sign covers currUserCode and messageId, the same two values the call receives.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("messageId", messageId + "");
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        mMfsInterface.getArmyMessageStationRelationList(currUserCode, messageId, sig).enqueue(new Callback<List<ArmyMessageStationRelationBean>>() {
            @Override
            public void onResponse(Call<List<ArmyMessageStationRelationBean>> call, Response<List<ArmyMessageStationRelationBean>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else
                    iLoadFinish.fail("http错误 status=" + response.code());
            }

            @Override
            public void onFailure(Call<List<ArmyMessageStationRelationBean>> call, Throwable throwable) {
                handleError(throwable);
                iLoadFinish.fail(throwable);
            }
        });
    }
    public void getMfsWorkMessageInfo(String currUserCode, int messageId, int messageType, final ILoadFinish<WorkNoticeMessage> iLoadFinish) {
        // messageId and messageType are ints, signed as their decimal text with buildSignedQuery.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("messageId", messageId + "");
        map.put("messageType", messageType + "");
        String query = QueryBuilder.buildSignedQuery(map);
        String sig = HashUtil.md5(query);
        mMfsInterface.getMfsWorkMessageInfo(currUserCode, messageId, messageType, sig).enqueue(new Callback<WorkNoticeMessage>() {
            @Override
            public void onResponse(Call<WorkNoticeMessage> call, Response<WorkNoticeMessage> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else
                    iLoadFinish.fail("http错误 status=" + response.code());
            }

            @Override
            public void onFailure(Call<WorkNoticeMessage> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }
    public void getMfsOtherMessageInfo(String currUserCode, int messageId, int messageType,  final ILoadFinish<OtherNoticeMessage> iLoadFinish) {
        // Same three values and signing as getMfsWorkMessageInfo; the reply decodes to
        // OtherNoticeMessage.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("messageId", messageId + "");
        map.put("messageType", messageType + "");
        String query = QueryBuilder.buildSignedQuery(map);
        String sig = HashUtil.md5(query);
        mMfsInterface.getMfsOtherMessageInfo(currUserCode, messageId, messageType, sig).enqueue(new Callback<OtherNoticeMessage>() {
            @Override
            public void onResponse(Call<OtherNoticeMessage> call, Response<OtherNoticeMessage> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else
                    iLoadFinish.fail("http错误 status=" + response.code());
            }
            @Override
            public void onFailure(Call<OtherNoticeMessage> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }
    public void getMfsMessageInfo(String currUserCode, int messageId, int messageType, final ILoadFinish<EmergencyRescueMessage> iLoadFinish) {
        // Same three values and signing as getMfsWorkMessageInfo; the reply decodes to
        // EmergencyRescueMessage.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("messageId", messageId + "");
        map.put("messageType", messageType + "");
        String query = QueryBuilder.buildSignedQuery(map);
        String sig = HashUtil.md5(query);
        mMfsInterface.getMfsMessageInfo(currUserCode, messageId, messageType, sig).enqueue(new Callback<EmergencyRescueMessage>() {
            @Override
            public void onResponse(Call<EmergencyRescueMessage> call, Response<EmergencyRescueMessage> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else
                    iLoadFinish.fail("http错误 status=" + response.code());
            }

            @Override
            public void onFailure(Call<EmergencyRescueMessage> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }
    public void getLiveAuthURL(String groupId, int videoType, final ILoadFinish<String> iLoadFinish) {
        // Sends groupId and videoType without any sign or timestamp. Parsing runs directly on
        // Retrofit's callback thread.
        Call<String> call = mInterfaceRaw.getLiveAuthURL(groupId, videoType);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    String reply = response.body();
                    if (reply!=null){
                        try {
                            final JSONObject jsonObject = new JSONObject(reply);
                            int status = jsonObject.optInt("status");
                            // error is parsed as a JSON object before the status test, so even a
                            // status 1000 reply needs an error object; otherwise JSONException
                            // goes to fail.
                            final String error = jsonObject.get("error").toString();
                            final JSONObject errorObj = new JSONObject(error);
                            final int errorCode = errorObj.optInt("code");
                            final String errorMsg = errorObj.optString("message");
                            // 1000 marks a successful call; the URL is carried in "body"
                            if(status == 1000){
                                if(jsonObject.has("body")){
                                    String body = jsonObject.get("body").toString();
                                    iLoadFinish.success(body);
                                } else iLoadFinish.fail("http错误 status=" + response.code());
                            }else{
                                // Other statuses surface the server's numeric code and message
                                // through ResponseErrorException.
                                ResponseErrorException exception = new ResponseErrorException(errorCode, errorMsg);
                                iLoadFinish.fail(exception);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            iLoadFinish.fail(e);
                        }
                    } else
                        iLoadFinish.fail("http错误 status=" + response.code());
                }
                else
                    iLoadFinish.fail("http错误 status=" + response.code());
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }
    public OpentalkCore.Logger getLogger() {
        // Returns the logger given to the constructor; the logging interceptor and the converters
        // reach it through this getter.
        return logger;
    }
    public void getMessageList(int userId, int companyId, String key, int uploadUserId, int uploadCompanyId, int messageId, int messageType, final ILoadFinish<List<MessageInfoBean>> iLoadFinish) {
        // userType is read from the config and every value, including the fresh timestamp, is
        // signed with buildQuery.
        int userType = fsm.getSdkConfig().getUserType();
        String timestamp = System.currentTimeMillis() + "";
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId + "");
        map.put("companyid", companyId + "");
        map.put("userType", userType + "");
        map.put("key", key);
        map.put("timestamp", timestamp);
        map.put("uploadUserId", uploadUserId + "");
        map.put("uploadCompanyId", uploadCompanyId + "");
        map.put("uploadTime", "");
        map.put("messageId", messageId + "");
        map.put("messageType", messageType + "");
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);

        // uploadUserId, uploadCompanyId, messageId and messageType are passed as ints whose
        // decimal text matches the map entries.
        mInterface.getMessageList(userId, userType,
                companyId, key,
                timestamp, uploadUserId, uploadCompanyId, messageId, messageType, sig).enqueue(new Callback<List<MessageInfoBean>>() {
            @Override
            public void onResponse(Call<List<MessageInfoBean>> call, Response<List<MessageInfoBean>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                }
                else
                    iLoadFinish.fail("http错误 status=" + response.code());
            }

            @Override
            public void onFailure(Call<List<MessageInfoBean>> call, Throwable throwable) {
                handleError(throwable);
                iLoadFinish.fail(throwable);
            }
        });
    }
    public void getMessageListddt(int userId, int companyId, String key, int uploadUserId, int uploadCompanyId, int messageId, final ILoadFinish<List<MessageInfoBean>> iLoadFinish) {
        int userType = fsm.getSdkConfig().getUserType();
        // currentTime feeds both the timestamp text and a java.sql.Timestamp, so the two describe
        // the same instant.
        long currentTime = System.currentTimeMillis();
        String timestamp = currentTime + "";
        Timestamp timestamp1 = new Timestamp(currentTime);
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId + "");
        map.put("companyid", companyId + "");
        map.put("userType", userType + "");
        map.put("key", key);
        map.put("timestamp", timestamp);
        map.put("uploadCompanyId", uploadCompanyId + "");
        // The map holds the Timestamp's toString, in the form yyyy-mm-dd hh:mm:ss.fffffffff.
        // Retrofit turns the Timestamp passed to the call into text with toString by default, so
        // signed and sent values match.
        map.put("uploadTime", timestamp1.toString());
        map.put("messageId", messageId + "");
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        mInterface.getMessageListddt(userId, userType,
                companyId, key,
                timestamp, uploadCompanyId, timestamp1, messageId, sig).enqueue(new Callback<List<MessageInfoBean>>() {
            @Override
            public void onResponse(Call<List<MessageInfoBean>> call, Response<List<MessageInfoBean>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else
                    iLoadFinish.fail("http错误 status=" + response.code());
            }

            @Override
            public void onFailure(Call<List<MessageInfoBean>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }
    public void getMessageInfo(int userId, int companyId, String key, int messageId, final ILoadFinish<MessageInfoBean> iLoadFinish) {
        // companyid is logged before the request is built.
        logger.d("HttpRequest", "companyid=" + companyId);
        int userType = fsm.getSdkConfig().getUserType();
        String timestamp = System.currentTimeMillis() + "";
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId + "");
        map.put("companyid", companyId + "");
        map.put("userType", userType + "");
        map.put("key", key);
        map.put("timestamp", timestamp);
        map.put("messageId", messageId + "");
        // Signed with buildQuery over six values, including the fresh timestamp and the config's
        // userType.
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        mInterface.getMessageInfo(userId, userType,
                companyId, key,
                timestamp, messageId, sig).enqueue(new Callback<MessageInfoBean>() {
            @Override
            public void onResponse(Call<MessageInfoBean> call, Response<MessageInfoBean> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else
                    iLoadFinish.fail("http错误 status=" + response.code());
            }

            @Override
            public void onFailure(Call<MessageInfoBean> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });

    }
    public void getNearbyStationList(String currUserCode, String stationCode, int distance, int start, int length, final ILoadFinish<List<NearStationBean>> iLoadFinish) {
        // distance, start and length are ints sent as text, for example distance 5000 as "5000".
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("stationCode", stationCode);
        map.put("distance", distance + "");
        map.put("start", start + "");
        map.put("length", length + "");
        // stationCode is put a second time; the second put replaces it with the same value, so the
        // map still holds one entry.
        map.put("stationCode", stationCode);
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        mMfsInterface.getNearbyStationList(currUserCode, stationCode, distance, start, length, sig).enqueue(new Callback<List<NearStationBean>>() {
            @Override
            public void onResponse(Call<List<NearStationBean>> call, Response<List<NearStationBean>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else
                    iLoadFinish.fail("http错误 status=" + response.code());
            }

            @Override
            public void onFailure(Call<List<NearStationBean>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }
    public void getNearbyStationListByLocation(String currUserCode, Float latitude, Float longitude, String fireStationTypes, int distance, int start, int length, final ILoadFinish<List<NearStationBean>> iLoadFinish) {
        // latitude and longitude are optional Float values, added only when non-null and written
        // as Float text, for example 28.5 as "28.5".
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        if(latitude!=null)
            map.put("latitude", latitude + "");
        if(longitude!=null)
            map.put("longitude", longitude + "");
        map.put("distance", distance + "");
        map.put("start", start + "");
        map.put("length", length + "");
        // fireStationTypes is left out of the map when null or empty, though the call receives it
        // as given.
        if(!TextUtils.isEmpty(fireStationTypes))
            map.put("fireStationTypes", fireStationTypes);

        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        mMfsInterface.getNearbyStationListByLocation(currUserCode, latitude, longitude, fireStationTypes, distance, start, length, sig).enqueue(new Callback<List<NearStationBean>>() {
            @Override
            public void onResponse(Call<List<NearStationBean>> call, Response<List<NearStationBean>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else
                    iLoadFinish.fail("http错误 status=" + response.code());
            }

            @Override
            public void onFailure(Call<List<NearStationBean>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });

    }
    public void getStationImageList(String currUserCode, String stationCode,  final ILoadFinish<List<StationImageListQueryBean>> iLoadFinish) {
        // Only currUserCode and stationCode are signed. The call takes stationCode before
        // currUserCode, and a HashMap's order has no bearing on that.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("stationCode", stationCode);
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        mMfsInterface.getStationImageList(stationCode, currUserCode, sig).enqueue(new Callback<List<StationImageListQueryBean>>() {
            @Override
            public void onResponse(Call<List<StationImageListQueryBean>> call, Response<List<StationImageListQueryBean>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else
                    iLoadFinish.fail("http错误 status=" + response.code());
            }

            @Override
            public void onFailure(Call<List<StationImageListQueryBean>> call, Throwable throwable) {
                handleError(throwable);
                iLoadFinish.fail(throwable);
            }
        });
    }
    public void getStationInfo(String currUserCode, String stationCode, final ILoadFinish<StationInfo> iLoadFinish){
        // stationCode may be null; then only currUserCode is signed and the call receives null for
        // the station.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        if(stationCode!=null)
        map.put("stationCode", stationCode);
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        mMfsInterface.getStationInfo(currUserCode, stationCode, sig).enqueue(new Callback<StationInfo>() {
            @Override
            public void onResponse(Call<StationInfo> call, Response<StationInfo> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else
                    iLoadFinish.fail("http错误 status=" + response.code());
            }

            @Override
            public void onFailure(Call<StationInfo> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }
    public CallProvider getStationList(String currUserCode, String stationCode, String stationName, String provincialteamCode, String detachmentCode, String groupCode, String squadronCode, Integer industryCodeList, String fireStationTypes
            , int start, Integer length, Double longitudeFrom, Double latitudeFrom, Double longitudeTo, Double latitudeTo, final ILoadFinish<List<StationInfo>> iLoadFinish) {
        Map<String, String> map = new HashMap<>();
        // Every filter except currUserCode and start is optional and is added only when non-null.
        // industryCodeList is a single Integer, signed as its decimal text.
        map.put("currUserCode", currUserCode);
        if(stationCode!=null)
            map.put("stationCode", stationCode);
        if(stationName!=null)
            map.put("stationName", stationName);
        if(provincialteamCode!=null)
            map.put("provincialteamCode", provincialteamCode);
        if(detachmentCode!=null)
            map.put("detachmentCode", detachmentCode);
        if(groupCode!=null)
            map.put("groupCode", groupCode);
        if(squadronCode!=null)
            map.put("squadronCode", squadronCode);
        if(industryCodeList!=null)
            map.put("industryCodeList", industryCodeList+"");
        if(fireStationTypes!=null)
            map.put("fireStationTypes", fireStationTypes);
        map.put("start", start+"");
        if(length!=null)
            map.put("length", String.valueOf(length));
        // Bounds enter the map as Double.toString text, for example 116.0 as "116.0", the same
        // text Retrofit produces from the Double passed to the call.
        if(longitudeFrom!=null)
            map.put("longitudeFrom", String.valueOf(longitudeFrom));
        if(longitudeTo!=null)
            map.put("longitudeTo", String.valueOf(longitudeTo));
        if(longitudeFrom!=null)
            map.put("latitudeFrom", String.valueOf(latitudeFrom));
        if(longitudeTo!=null)
            map.put("latitudeTo", String.valueOf(latitudeTo));
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        // Decoded through the data-field proxy into a list. The call is returned wrapped for the
        // caller.
        Call<List<StationInfo>> call = mMfsInterface.getStationList(currUserCode, stationCode, stationName, provincialteamCode, detachmentCode,
                groupCode, squadronCode, industryCodeList, fireStationTypes, start, length,
                longitudeFrom, latitudeFrom, longitudeTo ,latitudeTo, sig);
        call.enqueue(new Callback<List<StationInfo>>() {
            @Override
            public void onResponse(Call<List<StationInfo>> call, Response<List<StationInfo>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else
                    iLoadFinish.fail("http错误 status=" + response.code());
            }

            @Override
            public void onFailure(Call<List<StationInfo>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
        return new CallWrapper(call);
    }

	public void getDirectStationInfoList(String currUserCode, String stationCode, String stationName,
								String provincialteamCode, String detachmentCode, String groupCode, String squadronCode,
								Integer industryCodeList, String fireStationTypes,
								int start, Integer length, Double longitudeFrom, Double latitudeFrom, Double longitudeTo,
								Double latitudeTo, final ILoadFinish<List<DirectStationInfo>> callback) {
		// Same filters and sign rules as getStationList, decoded into DirectStationInfo, with no
		// call handle returned.
		Map<String, String> params = new HashMap<>();
		params.put("currUserCode", currUserCode);
		if (stationCode != null) {
			params.put("stationCode", stationCode);
		}
		if (stationName != null) {
			params.put("stationName", stationName);
		}

		if (provincialteamCode != null) {
			params.put("provincialteamCode", provincialteamCode);
		}

		if (detachmentCode != null) {
			params.put("detachmentCode", detachmentCode);
		}
		if (groupCode != null) {
			params.put("groupCode", groupCode);
		}
		if (squadronCode != null) {
			params.put("squadronCode", squadronCode);
		}

		if (industryCodeList != null) {
			params.put("industryCodeList", industryCodeList + "");
		}
		if (fireStationTypes != null) {
			params.put("fireStationTypes", fireStationTypes);
		}
		params.put("start", start + "");
        if(length != null) {
            params.put("length", String.valueOf(length));
        }
		if (longitudeFrom != null) {
			params.put("longitudeFrom", String.valueOf(longitudeFrom));
		}
		if (longitudeTo != null) {
			params.put("longitudeTo", String.valueOf(longitudeTo));
		}
		if (longitudeFrom != null) {
			params.put("latitudeFrom", String.valueOf(latitudeFrom));
		}
		if (longitudeTo != null) {
			params.put("latitudeTo", String.valueOf(latitudeTo));
		}


		// Arguments are passed in the same order as getStationList's call, with the sign last.
		Call<List<DirectStationInfo>> call = mMfsInterface.getDirectStationInfoList(currUserCode, stationCode, stationName,
				provincialteamCode, detachmentCode, groupCode, squadronCode, industryCodeList, fireStationTypes,
				start, length, longitudeFrom, latitudeFrom, longitudeTo, latitudeTo,
				HashUtil.md5(QueryBuilder.buildQuery(params, false)));
		call.enqueue(new Callback<List<DirectStationInfo>>() {
			@Override
			public void onFailure(Call<List<DirectStationInfo>> call, Throwable t) {
				handleError(t);
				callback.fail(t);
			}

			@Override
			public void onResponse(Call<List<DirectStationInfo>> call, Response<List<DirectStationInfo>> response) {
				if(response.isSuccessful()) {
					callback.success(response.body());
				} else {
					callback.fail("http错误" + " status=" + response.code());
				}
			}
		});
	}

	public CallProvider getStationListBody(String currUserCode, String stationCode, String stationName,
                                        String provincialteamCode, String detachmentCode, String groupCode, String squadronCode,
                                        Integer industryCodeList, String fireStationTypes,
                                        int start, Integer length, Double longitudeFrom, Double latitudeFrom, Double longitudeTo,
                                        Double latitudeTo, final ILoadFinish<StationListBody<List<StationInfo>>> callback) {
        // Same filters as getStationList, but through the raw service proxy so the paging envelope
        // arrives whole.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        if (stationCode != null) {
            params.put("stationCode", stationCode);
        }
        if (stationName != null) {
            params.put("stationName", stationName);
        }

        if (provincialteamCode != null) {
            params.put("provincialteamCode", provincialteamCode);
        }

        if (detachmentCode != null) {
            params.put("detachmentCode", detachmentCode);
        }
        if (groupCode != null) {
            params.put("groupCode", groupCode);
        }
        if (squadronCode != null) {
            params.put("squadronCode", squadronCode);
        }

        if (industryCodeList != null) {
            params.put("industryCodeList", industryCodeList + "");
        }
        if (fireStationTypes != null) {
            params.put("fireStationTypes", fireStationTypes);
        }
        params.put("start", start + "");
        if(length != null) {
            params.put("length", String.valueOf(length));
        }
        if (longitudeFrom != null) {
            params.put("longitudeFrom", String.valueOf(longitudeFrom));
        }
        if (longitudeTo != null) {
            params.put("longitudeTo", String.valueOf(longitudeTo));
        }
        if (longitudeFrom != null) {
            params.put("latitudeFrom", String.valueOf(latitudeFrom));
        }
        if (longitudeTo != null) {
            params.put("latitudeTo", String.valueOf(latitudeTo));
        }


        Call<String> call = mMfsInterfaceRaw.getStationListBody(currUserCode, stationCode, stationName,
                provincialteamCode, detachmentCode, groupCode, squadronCode, industryCodeList, fireStationTypes,
                start, length, longitudeFrom, latitudeFrom, longitudeTo, latitudeTo,
                HashUtil.md5(QueryBuilder.buildQuery(params, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()) {
                    String ret = response.body();
                    try {
                        // Parsed on Retrofit's callback thread with a plain Gson and without
                        // checking status. A null reply text makes Gson return null and so
                        // success(null); a parse error gives the fixed json-format message.
                        StationListBody<List<StationInfo>> infoBody = new Gson().fromJson(ret,
                                new TypeToken<StationListBody<List<StationInfo>>>() {}.getType());
                        callback.success(infoBody);
                    } catch(Exception e){
						e.printStackTrace();
                        callback.fail( "http错误 json格式错误");
                    }
                } else {
                    callback.fail("http错误" + " status=" + response.code());
                }
            }
        });
        return new CallWrapper(call);
	}

    //获取该单位通信录用户列表
	public void getStationMemberList(String currUserCode, String stationCode,
                                     final ILoadFinish<List<StationMemberInfo>> callback){
		// Signs currUserCode and stationCode. The call takes stationCode first, and the data field
		// decodes to a list of StationMemberInfo.
		Map<String, String> params = new HashMap<>();
		params.put("currUserCode", currUserCode);
		params.put("stationCode", stationCode);
		Call<List<StationMemberInfo>> call = mMfsInterface.getStationMemberList(stationCode, currUserCode,
				HashUtil.md5(QueryBuilder.buildQuery(params, false)));
		call.enqueue(new Callback<List<StationMemberInfo>>() {
			@Override
			public void onFailure(Call<List<StationMemberInfo>> call, Throwable t) {
				handleError(t);
				callback.fail(t);
			}

			@Override
			public void onResponse(Call<List<StationMemberInfo>> call, Response<List<StationMemberInfo>> response) {
				if(response.isSuccessful()) {
					callback.success(response.body());
				} else {
					callback.fail("http错误" + " status=" + response.code());
				}
			}
		});
	}

    //批量获取该单位通信录用户
    public void getStationMembers(String stationCodes,
                                     final ILoadFinish<List<StationMemberBean>> callback){
        // Signs and sends only stationCodes, a single text listing several stations; no user code
        // goes with it.
        Map<String, String> params = new HashMap<>();
        params.put("stationCodes", stationCodes);
        Call<List<StationMemberBean>> call = mMfsInterface.getStationMembers(stationCodes,
                HashUtil.md5(QueryBuilder.buildQuery(params, false)));
        call.enqueue(new Callback<List<StationMemberBean>>() {
            @Override
            public void onFailure(Call<List<StationMemberBean>> call, Throwable t) {
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<List<StationMemberBean>> call, Response<List<StationMemberBean>> response) {
                if(response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误" + " status=" + response.code());
                }
            }
        });
    }

	//获取大厅单位树
	public void getStationQueryList(String currUserCode, final ILoadFinish<List<StationInfo>> callback) {
		// Signs only currUserCode, and the data field decodes to a list of StationInfo.
		Map<String, String> params = new HashMap<>();
		params.put("currUserCode", currUserCode);
		Call<List<StationInfo>> call = mMfsInterface.getStationQueryList(currUserCode,
				HashUtil.md5(QueryBuilder.buildQuery(params, false)));
		call.enqueue(new Callback<List<StationInfo>>() {
			@Override
			public void onFailure(Call<List<StationInfo>> call, Throwable t) {
				handleError(t);
				callback.fail(t);
			}

			@Override
			public void onResponse(Call<List<StationInfo>> call, Response<List<StationInfo>> response) {
				if(response.isSuccessful()) {
					callback.success(response.body());
				} else {
					callback.fail("http错误" + " status=" + response.code());
				}
			}
		});
	}

	//按单位编码获取用户列表
	public void getTalkUserListByUnitCodes(String currUserCode, String armyCodes, String stationCodes,
                                          final ILoadFinish<List<UserDepartmentRelation>> callback) {
		// armyCodes and stationCodes are each optional by a null check; currUserCode is always
		// signed.
		Map<String, String> params = new HashMap<>();
		params.put("currUserCode", currUserCode);
		if(armyCodes != null) {
			params.put("armyCodes", armyCodes);
		}
		if(stationCodes != null) {
			params.put("stationCodes", stationCodes);
		}
		Call<List<UserDepartmentRelation>> call = mMfsInterface.getTalkUserListByUnitCodes(currUserCode, armyCodes, stationCodes,
				HashUtil.md5(QueryBuilder.buildQuery(params, false)));
		call.enqueue(new Callback<List<UserDepartmentRelation>>() {
			@Override
			public void onFailure(Call<List<UserDepartmentRelation>> call, Throwable t) {
				handleError(t);
				callback.fail(t);
			}

			@Override
			public void onResponse(Call<List<UserDepartmentRelation>> call, Response<List<UserDepartmentRelation>> response) {
				if (response.isSuccessful()) {
                    callback.success(response.body());
				} else {
					callback.fail("http错误" + " status=" + response.code());
				}
			}
		});
	}

	public void getTemporaryGroupMembers(final int uid, int groupId, String appKey, int companyId,
			final ILoadFinish<List<Integer>> callback) {
		// userType comes from the config, and curTime is read once for both the map and the call.
		int userType = fsm.getSdkConfig().getUserType();
		long curTime = System.currentTimeMillis();

        Map<String, String> params = new HashMap<>();
        params.put("userid", uid + "");
        params.put("timestamp", curTime + "");
        params.put("companyid", companyId + "");
        params.put("key", appKey);
        // The key is groupId with a capital I, unlike groupid in getGroupMembers; the sign input
        // keeps whichever spelling is written here.
        params.put("groupId", groupId + "");
        params.put("userType", userType + "");

        String curTimeString = "" + curTime;

		Call<List<Integer>> call = mInterface.getTemporaryGroupMembers(uid, userType, appKey,
				companyId, groupId, curTimeString, HashUtil.md5(QueryBuilder.buildQuery(params, false)));
		call.enqueue(new Callback<List<Integer>>() {
			@Override
			public void onFailure(Call<List<Integer>> call, Throwable t) {
				handleError(t);
				callback.fail(t);
			}

			@Override
			public void onResponse(Call<List<Integer>> call, Response<List<Integer>> response) {
				if (response.isSuccessful()) {
                    List<Integer> body = response.body();
					// The member id list is logged, for example [3, 8], before being delivered.
					getLogger().d("HttpRequest", "响应：" + body.toString());
					callback.success(body);
				} else {
					callback.fail("http错误" + " status=" + response.code());
				}
			}
		});
	}

	public void getUploadAuth(final int uid, String userCode, final int companyId, final String appKey, String fileName,
				long fileSize, String title, int cateId, String tags, String description, String ip,
				final ILoadFinish<UploadAuthBody> callback) {
		// Uses the base-URL proxy, so the BodyFieldConverter checks status 1000 and decodes body
		// into UploadAuthBody.
		final int userType = fsm.getSdkConfig().getUserType();
		long curTime = System.currentTimeMillis();
        Map<String, String> params = new HashMap<>();
        // Every map value is built by concatenating with "", so a null String argument appears as
        // the text null in the sign input while the call receives null itself.
        params.put("userid", uid + "");
        params.put("userCode", userCode + "");
        params.put("companyid", companyId + "");
        params.put("key", appKey);
        params.put("userType", userType + "");
        params.put("timestamp", curTime + "");
        params.put("fileName", fileName + "");
        params.put("fileSize", fileSize + "");
        params.put("title", title + "");
        params.put("cateId", cateId + "");
        params.put("tags", tags + "");
        params.put("description", description + "");
        params.put("ip", ip + "");

        String curTimeString = "" + curTime;


		Call<UploadAuthBody> call = mInterface.getUploadAuth(uid, userCode, userType, companyId, appKey, curTimeString, fileName, fileSize,
                title, cateId, tags, description, ip, HashUtil.md5(QueryBuilder.buildQuery(params, false)));
		call.enqueue(new Callback<UploadAuthBody>() {
			@Override
			public void onFailure(Call<UploadAuthBody> call, Throwable t) {
				handleError(t);
				callback.fail(t);
			}

			@Override
			public void onResponse(Call<UploadAuthBody> call, Response<UploadAuthBody> response) {
				if (response.isSuccessful()) {
					callback.success(response.body());
				} else {
					callback.fail("http错误" + " status=" + response.code());
				}
			}
		});
	}

	public void getUserDepartmentRelation(int uid, int companyId, int departmentId, String appKey, final ILoadFinish<List<UserDepartmentRelation>> callback){
		// Signed with buildSignedQuery, unlike getUserDepartmentUserInfo below, which uses
		// buildQuery.
		long timestamp = System.currentTimeMillis();
		int userType = fsm.getSdkConfig().getUserType();

        Map<String, String> params = new HashMap<>();
        params.put("userid", uid + "");
        params.put("companyid", companyId + "");
        params.put("userType", userType + "");
        params.put("timestamp", timestamp + "");
        params.put("key", appKey);
        params.put("departmentId", departmentId + "");

        String curTimeString = "" + timestamp;


		// departmentId is an int whose decimal text matches the map entry.
		Call<List<UserDepartmentRelation>> call = mInterface.getUserDepartmentRelation(uid, companyId, userType, curTimeString,
                departmentId, appKey, HashUtil.md5(QueryBuilder.buildSignedQuery(params)));
		call.enqueue(new Callback<List<UserDepartmentRelation>>() {
			@Override
			public void onFailure(Call<List<UserDepartmentRelation>> call, Throwable t) {
				handleError(t);
				callback.fail(t);
			}

			@Override
			public void onResponse(Call<List<UserDepartmentRelation>> call, Response<List<UserDepartmentRelation>> response) {
				if (response.isSuccessful()) {
					callback.success(response.body());
				} else {
					callback.fail("http错误" + " status=" + response.code());
				}
			}
		});
	}

    public void getUserDepartmentUserInfo(int uid, int companyId, String departmentCode, String appKey, final ILoadFinish<List<UserDepartmentRelation>> callback){
        // Same shape as getUserDepartmentRelation, but identifies the department by departmentCode
        // and signs with buildQuery.
        long timestamp = System.currentTimeMillis();
        int userType = fsm.getSdkConfig().getUserType();

        Map<String, String> params = new HashMap<>();
        params.put("userid", uid + "");
        params.put("companyid", companyId + "");
        params.put("userType", userType + "");
        params.put("timestamp", timestamp + "");
        params.put("key", appKey);
        params.put("departmentCode", departmentCode);

        String curTimeString = "" + timestamp;


        Call<List<UserDepartmentRelation>> call = mInterface.getUserDepartmentUserInfo(uid, companyId, userType, curTimeString,
                departmentCode, appKey, HashUtil.md5(QueryBuilder.buildQuery(params, false)));
        call.enqueue(new Callback<List<UserDepartmentRelation>>() {
            @Override
            public void onFailure(Call<List<UserDepartmentRelation>> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<List<UserDepartmentRelation>> call, Response<List<UserDepartmentRelation>> response) {
                if (response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误" + " status=" + response.code());
                }
            }
        });
    }

	public void getUserInfo(int companyId, final int uid, int currUid, final ILoadFinish<MembersBean> callback, String appKey) {
		// uid and currUid go into the map under uid and userid respectively, and the call takes
		// them in that order.
		long timestamp = System.currentTimeMillis();
		int userType = fsm.getSdkConfig().getUserType();

        Map<String, String> params = new HashMap<>();
        params.put("uid", uid + "");
        params.put("userid", currUid + "");
        params.put("timestamp", timestamp + "");
        params.put("companyid", companyId + "");
        params.put("key", appKey);
        params.put("userType", userType + "");

        String curTimeString = "" + timestamp;


		// Signed with buildSignedQuery; appKey and userType follow the sign in the call.
		Call<MembersBean> call = mInterface.userQuery(uid, currUid, curTimeString,
				companyId, HashUtil.md5(QueryBuilder.buildSignedQuery(params)), appKey, userType);
		call.enqueue(new Callback<MembersBean>() {
			@Override
			public void onFailure(Call<MembersBean> call, Throwable t) {
				handleError(t);
				callback.fail(t);
			}

			@Override
			public void onResponse(Call<MembersBean> call, Response<MembersBean> response) {
				if (response.isSuccessful()) {
					callback.success(response.body());
				} else {
					callback.fail("http错误" + " status=" + response.code());
				}
			}
		});
	}

    public void getVideoPlayAuth(int uid, String userCode, int companyId, String appKey,
            String vid, final ILoadFinish<String> callback){
        // All values pass through "" concatenation, so a null vid or userCode is signed as the
        // text null.
        int userType = fsm.getSdkConfig().getUserType();
        long curTime = System.currentTimeMillis();
        Map<String, String> params = new HashMap<>();
        params.put("userid", uid + "");
        params.put("userCode", userCode + "");
        params.put("companyid", companyId + "");
        params.put("key", appKey);
        params.put("userType", userType + "");
        params.put("timestamp", curTime + "");
        params.put("vid", vid + "");

        String curTimeString = "" + curTime;

        Call<String> call = mInterfaceRaw.getVideoPlayAuth(uid, userCode, userType, companyId, appKey, curTimeString, vid,
                HashUtil.md5(QueryBuilder.buildQuery(params, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()) {
                    String ret = response.body();
                    try {
                        // Raw reply parsed as BaseResult on the callback thread, and only its body
                        // field is passed on; status is not checked here. A null reply makes
                        // fromJson return null, the field access then throws, and the catch
                        // reports the fixed json-format message.
                        BaseResult infoBody = new Gson().fromJson(ret,
                                new TypeToken<BaseResult>() {}.getType());
                        callback.success(infoBody.body);
                    } catch(Exception e){
                        e.printStackTrace();
                        callback.fail( "http错误 json格式错误");
                    }
                } else {
                    callback.fail("http错误" + " status=" + response.code());
                }
            }
        });

    }

    //根据位置获取附近水源
    public void getWaterheadByLocation(String currUserCode, float latitude, float longitude, String fireStationTypes,
                                      int distanceKm, int start, int length,
                                      final ILoadFinish<List<NearWaterheadBean>> callback){
        // distanceKm is signed and sent under the name distance, and float coordinates go in as
        // Float text.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        params.put("latitude", latitude + "");
        params.put("longitude", longitude + "");
        params.put("distance", distanceKm + "");
        params.put("start", start + "");
        params.put("length", length + "");
        // fireStationTypes is left out of the map when null or empty.
        if(!TextUtils.isEmpty(fireStationTypes)) {
            params.put("fireStationTypes", fireStationTypes);
        }
        Call<List<NearWaterheadBean>> call = mMfsInterface.getWaterheadByLocation(currUserCode, latitude, longitude, fireStationTypes,
                distanceKm, start, length, HashUtil.md5(QueryBuilder.buildQuery(params, false)));
        call.enqueue(new Callback<List<NearWaterheadBean>>() {
            @Override
            public void onFailure(Call<List<NearWaterheadBean>> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<List<NearWaterheadBean>> call, Response<List<NearWaterheadBean>> response) {
                if (response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误" + " status=" + response.code());
                }
            }
        });
    }

    //根据Id获取单个水源点
    public void getwaterInfotQuery(String currUserCode, String id,
                               final ILoadFinish<WaterSourceVO> callback){
        // Signs currUserCode and the source id, and the data field decodes to a single
        // WaterSourceVO.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        params.put("id", id);
        Call<WaterSourceVO> call = mMfsInterface.getwaterInfotQuery(currUserCode, id, HashUtil.md5(QueryBuilder.buildQuery(params, false)));
        call.enqueue(new Callback<WaterSourceVO>() {
            @Override
            public void onFailure(Call<WaterSourceVO> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<WaterSourceVO> call, Response<WaterSourceVO> response) {
                if (response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.fail("http错误" + " status=" + response.code());
                }
            }
        });
    }

    public void getwaterSourceListQuery(String currUserCode, double longitudeFrom, double longitudeTo
            , double latitudeFrom, double latitudeTo, int start, int length, final ILoadFinish<List<WaterSourceSimpleInfoVO>> iLoadFinish) {

        // All bounds and paging values are required. Each double is signed as Double.toString
        // text, for example 30 as "30.0".
        Map<String, String> queryMap = new HashMap<String, String>();

        queryMap.put("currUserCode", currUserCode);
        queryMap.put("longitudeFrom", longitudeFrom + "");
        queryMap.put("longitudeTo", longitudeTo + "");
        queryMap.put("latitudeFrom", latitudeFrom + "");
        queryMap.put("latitudeTo", latitudeTo + "");
        queryMap.put("start", start + "");
        queryMap.put("length", length + "");

        String queryStr = QueryBuilder.buildQuery(queryMap, false);
        String sign = HashUtil.md5(queryStr);

        Call<List<WaterSourceSimpleInfoVO>> getwaterSourceListQueryCall = mMfsInterface.getwaterSourceListQuery(currUserCode, longitudeFrom,
                longitudeTo, latitudeFrom, latitudeTo, start, length, sign);
        getwaterSourceListQueryCall.enqueue(new Callback<List<WaterSourceSimpleInfoVO>>() {
            @Override
            public void onFailure(Call<List<WaterSourceSimpleInfoVO>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<List<WaterSourceSimpleInfoVO>> call, retrofit2.Response<List<WaterSourceSimpleInfoVO>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }
        });
    }
    public void groupMemberLocationQuery(final int userId, int companyId, String key, int groupId, final ILoadFinish<List<GroupMemberGeoItemVO>> iLoadFinish) {

        // timestamp text is read once and shared by the map and the call; userType comes from the
        // config.
        String timestamp = System.currentTimeMillis() + "";
        OpentalkCore.ServerConfig sdkConfig = fsm.getSdkConfig();
        int userType = sdkConfig.getUserType();

        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("userid", userId + "");
        queryMap.put("companyid", companyId + "");
        queryMap.put("key", key);
        queryMap.put("groupId", groupId + "");
        queryMap.put("userType", userType + "");
        queryMap.put("timestamp", timestamp);

        // Signed with buildSignedQuery and sent through the base-URL proxy with
        // BodyFieldConverter.
        String queryStr = QueryBuilder.buildSignedQuery(queryMap);
        String sign = HashUtil.md5(queryStr);

        Call<List<GroupMemberGeoItemVO>> groupMemberLocationQueryCall = mInterface.groupMemberLocationQuery(userId, companyId, key, groupId, userType,
                timestamp, sign);
        groupMemberLocationQueryCall.enqueue(new Callback<List<GroupMemberGeoItemVO>>() {
            @Override
            public void onFailure(Call<List<GroupMemberGeoItemVO>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<List<GroupMemberGeoItemVO>> call, retrofit2.Response<List<GroupMemberGeoItemVO>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }
        });
    }


    /*
     * 群组成员（带经纬度）
     */
    public void groupMemberLocationsQuery(Context context, int userId, int companyId, final ILoadFinish<List<GroupBean>> iLoadFinish, String key) {

        // Sends the hash stored under groupMd5, and an empty stored value is replaced by "0". That
        // value is both signed and sent.
        String timestamp = System.currentTimeMillis() + "";
        OpentalkCore.ServerConfig sdkConfig = fsm.getSdkConfig();
        int userType = sdkConfig.getUserType();

        Map<String, String> queryMap = new HashMap<String, String>();

        queryMap.put("userid", userId + "");
        queryMap.put("timestamp", timestamp);
        queryMap.put("companyid", companyId + "");
        queryMap.put("key", key);
        queryMap.put("userType", userType + "");

        String groupMd5 = PrefStore.getInstance(context.getApplicationContext()).getString("groupMd5");
        if (groupMd5.equals(""))
            groupMd5 = "0";
        queryMap.put("groupMd5", groupMd5);

        String queryStr = QueryBuilder.buildSignedQuery(queryMap);
        String sign = HashUtil.md5(queryStr);

        Call<String> groupQueryCall = mInterfaceRaw.groupMemberLocationsQuery(userId, timestamp, companyId, sign, key, userType, groupMd5);
        // startTime is taken right after enqueue, so the logged fetch time covers the network wait
        // and the raw conversion up to onResponse.
        long startTime = System.currentTimeMillis();

        groupQueryCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<String> call, final retrofit2.Response<String> response) {

                final long endTime = System.currentTimeMillis();
                fsm.getLogger().debug("HttpRequest", "拉取用时 " + (endTime - startTime));

                // Parsing happens on this new thread; every branch reports once and returns, so
                // callbacks run on this thread.
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (body != null) {
                                logMultiline("HttpRequest", body);

                                try {
                                    JSONObject json = new JSONObject(body);
                                    int status = json.optInt("status");
                                    // Status 1000 with a body field carries the group list, the
                                    // base-URL envelope.
                                    if (status == 1000) {
                                        if (json.has("body")) {
                                            System.gc();
                                            List<GroupBean> groups = null;
                                            String jsonStr = json.getString("body");
                                            try {

                                                long parseStart = System.currentTimeMillis();
                                                groups = new Gson().fromJson(jsonStr,
                                                        new TypeToken<List<GroupBean>>() {
                                                        }.getType());
                                                long parseEnd = System.currentTimeMillis();
                                                fsm.getLogger().debug("HttpRequest", "解析用时 " + (parseEnd - parseStart));
                                                String md5 = HashUtil.md5(jsonStr);

                                                // On a good parse the hash of the body text and the
                                                // text itself are cached under groupMembersQuery_MD5
                                                // and groupMembersQuery_LIST, keys separate from the
                                                // groupMd5 value this method sends.
                                                PrefStore.getInstance(context.getApplicationContext()).setString("groupMembersQuery_MD5", md5);
                                                PrefStore.getInstance(context.getApplicationContext()).setString("groupMembersQuery_LIST", jsonStr);
                                            } catch (Exception e2) {
                                                e2.printStackTrace();


                                                fsm.getLogger().debug("HttpRequest", "groupMemberLocationsQuery json parse error, use local");
                                                // When the fresh body fails to parse, the last
                                                // cached list is parsed and delivered through
                                                // success.
                                                String cachedList = PrefStore.getInstance(context.getApplicationContext()).getString("groupMembersQuery_LIST");

                                                try {
                                                    groups = new Gson().fromJson(cachedList, new TypeToken<List<GroupBean>>() {
                                                    }.getType());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    fsm.getLogger().debug("HttpRequest", "groupMemberLocationsQuery local json error");
                                                    iLoadFinish.fail(new JSONException("groupMemberLocationsQuery local json error"));
                                                    return;
                                                }
                                            }
                                            iLoadFinish.success(groups);
                                            return;

                                        } else iLoadFinish.fail("http错误 status=" + response.code());
                                    } else {
                                        String error = json.getString("error");

                                        JSONObject errorJson = new JSONObject(error);
                                        int code = errorJson.optInt("code");
                                        String message = errorJson.optString("message");

                                        iLoadFinish.fail(new ResponseErrorException(code, message));
                                        return;
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    iLoadFinish.fail(e);
                                }

                                // Every branch in the body-present block has already reported
                                // once, so this return stops the trailing fail from firing again.
                                // The trailing fail is reached only for a non-2xx code or a null
                                // body.
                                return;
                            }
                        }
                        iLoadFinish.fail("http错误 status=" + response.code());
                    }
                };
                t.start();

            }
        });

    }


    /**
     * 查询群组成员在线状态
     */
    public void groupMemberOnlineQueryById(int userId, int companyId, String key, int groupId, final ILoadFinish<List<UserOnlineVO>> iLoadFinish) {
        // Signs six values with buildSignedQuery; the data arrive as a body-field list of
        // UserOnlineVO.
        String timestamp = System.currentTimeMillis() + "";
        OpentalkCore.ServerConfig sdkConfig = fsm.getSdkConfig();
        int userType = sdkConfig.getUserType();

        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("userid", userId + "");
        queryMap.put("companyid", companyId + "");
        queryMap.put("key", key);
        queryMap.put("groupId", groupId + "");
        queryMap.put("userType", userType + "");
        queryMap.put("timestamp", timestamp);

        String queryStr = QueryBuilder.buildSignedQuery(queryMap);
        String sign = HashUtil.md5(queryStr);

        Call<List<UserOnlineVO>> userOnlineVOCall = mInterface.groupMemberOnlineQueryById(userId, companyId, key, groupId, userType
                , timestamp, sign);

        userOnlineVOCall.enqueue(new Callback<List<UserOnlineVO>>() {
            @Override
            public void onFailure(Call<List<UserOnlineVO>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<List<UserOnlineVO>> call, retrofit2.Response<List<UserOnlineVO>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }
        });
    }

    /*
    * 群组成员查询
    * */
    public void groupMemberQueryById(final Context context, final int userId, int companyId, String key, final int groupId, final int groupType, final ILoadFinish<List<MembersBean>> iLoadFinish) {

        // Reads this group's stored member hash. When present it is signed and sent as groupMd5;
        // otherwise groupMemberMD5 becomes null so the call leaves it out.
        String timestamp = System.currentTimeMillis() + "";
        OpentalkCore.ServerConfig sdkConfig = fsm.getSdkConfig();
        int userType = sdkConfig.getUserType();

        // queryMap is final because the callback reuses it after the request has gone out. Later
        // changes cannot affect the sign already computed for this request.
        final Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("userid", userId + "");
        queryMap.put("companyid", companyId + "");
        queryMap.put("key", key);
        queryMap.put("groupId", groupId + "");
        queryMap.put("userType", userType + "");
        queryMap.put("groupType", groupType + "");
        queryMap.put("timestamp", timestamp);
        String groupMemberMD5 = PrefStore.getInstance(context.getApplicationContext()).getGroupMemberMd5(groupId);
        if (!TextUtils.isEmpty(groupMemberMD5)) {
            queryMap.put("groupMd5", groupMemberMD5);
        } else {
            groupMemberMD5 = null;
        }
        String queryStr = QueryBuilder.buildSignedQuery(queryMap);
        String sign = HashUtil.md5(queryStr);

        Call<List<MembersBean>> groupQueryCall = mInterface.groupMemberQueryById(userId, companyId, key, groupId, userType
                , groupType, timestamp, groupMemberMD5, sign);
        groupQueryCall.enqueue(new Callback<List<MembersBean>>() {
            @Override
            public void onResponse(Call<List<MembersBean>> call, retrofit2.Response<List<MembersBean>> response) {
                if (response.isSuccessful()) {
                    List<MembersBean> body = response.body();
                    // Only groupType 1 replies with at least one member refresh the stored hash.
                    // Each member adds an entry keyed by its user id whose value is the id
                    // followed by the level; for example user 42 at level 3 adds "42" with value
                    // "423".
                    if (groupType == 1 && body != null && body.size() > 0) {
                        // member levels are added to the request's query map before hashing
                        for (MembersBean member : body) {
                            String uId = Integer.toString(member.getUserId());
                            String level = Integer.toString(member.getLevel());

                            queryMap.put(uId, uId + level);
                        }
                        String newGroupMemberMd5 = HashUtil.md5(QueryBuilder.buildSignedQuery(queryMap));

                        // The new hash is stored for groupId and is read back by the next call for
                        // the same group.
                        PrefStore.getInstance(context).setGroupMemberMd5(groupId, newGroupMemberMd5);
                    }
                    iLoadFinish.success(body);
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<List<MembersBean>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }


    /*
    * 群组信息拉取
    * */
    public void groupMembersQuery(Context context, int userId, int companyId, final ILoadFinish<List<GroupBean>> iLoadFinish, String key) {

        // userType is chosen from the auth config rather than read directly: ENABLE gives 2,
        // DISPATCHER gives 1, any other value gives 3.
        String timestamp = System.currentTimeMillis() + "";
        int userType;
        if (fsm.getSdkConfig().getAuthConfig() == Settings.FeatureSwitch.ENABLE) {
            userType = 2;
        } else if (fsm.getSdkConfig().getAuthConfig() == Settings.FeatureSwitch.DISPATCHER) {
            userType = 1;
        } else {
            userType = 3;
        }

        Map<String, String> queryMap = new HashMap<String, String>();

        queryMap.put("userid", userId + "");
        queryMap.put("timestamp", timestamp);
        queryMap.put("companyid", companyId + "");
        queryMap.put("key", key);
        queryMap.put("userType", userType + "");

        // Sends the same groupMd5 value as groupQuery and groupMemberLocationsQuery, with an empty
        // stored value replaced by "0".
        String gmMD5 = PrefStore.getInstance(context.getApplicationContext()).getString("groupMd5");
        if (gmMD5.equals(""))
            gmMD5 = "0";
        queryMap.put("groupMd5", gmMD5);


        String queryStr = QueryBuilder.buildSignedQuery(queryMap);
        String sign = HashUtil.md5(queryStr);

        // Goes through the bytes proxy because the reply is decompressed below before it is
        // treated as text.
        Call<byte[]> groupQueryCall = mInterfaceBytes.groupMembersQuery(userId, timestamp, companyId, sign, key, userType, gmMD5);
        long startTime = System.currentTimeMillis();

        groupQueryCall.enqueue(new Callback<byte[]>() {
            @Override
            public void onFailure(Call<byte[]> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<byte[]> call, final retrofit2.Response<byte[]> response) {

                final long endTime = System.currentTimeMillis();
                fsm.getLogger().debug("HttpRequest", "拉取用时 " + (endTime - startTime));

                Thread t = new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            byte[] body = response.body();

                            if (body != null) {
                                fsm.getLogger().debug("HttpRequest", "jsonBody.length=" + body.length);
                                // If gunzip returns null, the next test fails and control reaches
                                // the trailing fail with the HTTP code.
                                body = GzipUtil.gunzip(body);
                                fsm.getLogger().debug("HttpRequest", "jsonBody.length=" + body.length);

                            }

                            if (body != null) {
                                // new String uses the platform default charset, which on Android
                                // is UTF-8.
                                String strBody = new String(body);
                                logMultiline("HttpRequest", strBody);

                                try {
                                    JSONObject json = new JSONObject(strBody);
                                    int status = json.optInt("status");
                                    if (status == 1000) {
                                        if (json.has("body")) {
                                            System.gc();

                                            List<GroupBean> groups = null;

                                            String jsonStr = json.getString("body");

                                            try {
                                                long parseStart = System.currentTimeMillis();
                                                groups = new Gson().fromJson(jsonStr,
                                                        new TypeToken<List<GroupBean>>() {
                                                        }.getType());
                                                long parseEnd = System.currentTimeMillis();
                                                fsm.getLogger().debug("HttpRequest", "解析用时 " + (parseEnd - parseStart));

                                                String md5 = HashUtil.md5(jsonStr);

                                                // Writes the same two cache keys as
                                                // groupMemberLocationsQuery, so whichever method
                                                // succeeded last supplies the fallback list for
                                                // both.
                                                PrefStore.getInstance(context.getApplicationContext()).setString("groupMembersQuery_MD5", md5);
                                                PrefStore.getInstance(context.getApplicationContext()).setString("groupMembersQuery_LIST", jsonStr);
                                            } catch (Exception e2) {
                                                e2.printStackTrace();


                                                fsm.getLogger().debug("HttpRequest", "groupMemberLocationsQuery json parse error, use local");
                                                // A parse failure falls back to that shared cached
                                                // list and delivers it through success.
                                                String cachedList = PrefStore.getInstance(context.getApplicationContext()).getString("groupMembersQuery_LIST");

                                                try {

                                                    groups = new Gson().fromJson(cachedList, new TypeToken<List<GroupBean>>() {
                                                    }.getType());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    fsm.getLogger().debug("HttpRequest", "groupMemberLocationsQuery local json error");
                                                    iLoadFinish.fail(new JSONException("groupMemberLocationsQuery local json error"));
                                                    return;
                                                }
                                            }
                                            iLoadFinish.success(groups);
                                            return;
                                        } else iLoadFinish.fail("http错误 status=" + response.code());
                                    } else {
                                        String error = json.getString("error");

                                        JSONObject errorJson = new JSONObject(error);
                                        int code = errorJson.optInt("code");
                                        String message = errorJson.optString("message");

                                        iLoadFinish.fail(new ResponseErrorException(code, message));
                                        return;
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    iLoadFinish.fail(e);
                                }

                                // As in groupMemberLocationsQuery, this return prevents a second
                                // report after the branches above have answered.
                                return;
                            }
                        }
                        iLoadFinish.fail("http错误 status=" + response.code());
                    }
                };
                t.start();

            }
        });
    }


    /*
    * 群组查询
    * */
    public void groupQuery(Context context, int userId, int companyId, final ILoadFinish<List<GroupBean>> iLoadFinish, String key) {

        // The timestamp is read once; userType comes from the config here, not from the
        // auth-config mapping used by groupMembersQuery.
        String timestamp = System.currentTimeMillis() + "";
        OpentalkCore.ServerConfig sdkConfig = fsm.getSdkConfig();
        int userType = sdkConfig.getUserType();

        Map<String, String> queryMap = new HashMap<String, String>();

        queryMap.put("userid", userId + "");
        queryMap.put("timestamp", timestamp);
        queryMap.put("companyid", companyId + "");
        queryMap.put("key", key);
        queryMap.put("userType", userType + "");

        // The stored groupMd5 written by this method on its last success is sent back, with "0"
        // substituted when nothing is stored.
        String groupMd5 = PrefStore.getInstance(context.getApplicationContext()).getString("groupMd5");
        if (groupMd5.equals(""))
            groupMd5 = "0";
        queryMap.put("groupMd5", groupMd5);


        String queryStr = QueryBuilder.buildSignedQuery(queryMap);
        String sign = HashUtil.md5(queryStr);

        Call<String> groupQueryCall = mInterfaceRaw.groupQuery(userId, timestamp, companyId, sign, key, userType, groupMd5);
        groupQueryCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<String> call, final retrofit2.Response<String> response) {
                // Parsing runs on a new thread, so callbacks come from that thread.
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (body != null) {
                                try {

                                    JSONObject json = new JSONObject(body);
                                    int status = json.optInt("status");
                                    // error is parsed as a JSON object before the status test, so
                                    // a status 1000 reply without an error object ends in fail
                                    // with JSONException.
                                    Object errorValue = json.get("error");
                                    JSONObject error = new JSONObject(errorValue.toString());
                                    int code = error.optInt("code");
                                    String message = error.optString("message");

                                    if (status == 1000) {
                                        if (json.has("body")) {
                                            String groupsJson = json.get("body").toString();

                                            // The whole reply is written out through
                                            // LogUtils.LogShitou before parsing.
                                            LogUtils.LogShitou("HttpRequest", body);
                                            List<GroupBean> groups = null;

                                            try {
                                                // Every backslash character is removed before
                                                // parsing; for example the text {\"id\":1} becomes
                                                // {"id":1}. The hash and the cache then use this
                                                // stripped text.
                                                groupsJson = groupsJson.replaceAll("\\\\", "");
                                                groups = new Gson().fromJson(groupsJson, new TypeToken<List<GroupBean>>() {
                                                }.getType());

                                                String md5 = HashUtil.md5(groupsJson);

                                                // Writes groupMd5 itself, the key all three group
                                                // queries send, plus the list under grouplist.
                                                PrefStore.getInstance(context.getApplicationContext()).setString("groupMd5", md5);
                                                PrefStore.getInstance(context.getApplicationContext()).setString("grouplist", groupsJson);
                                            } catch (Exception e2) {

                                                fsm.getLogger().debug("HttpRequest", "groupQuery json parse error, use local");
                                                // Falls back to the grouplist cache, delivered
                                                // through success when it parses.
                                                String cachedList = PrefStore.getInstance(context.getApplicationContext()).getString("grouplist");

                                                try {

                                                    groups = new Gson().fromJson(cachedList, new TypeToken<List<GroupBean>>() {
                                                    }.getType());
                                                } catch (Exception e) {
                                                    fsm.getLogger().debug("HttpRequest", "groupQuery local json error");
                                                    iLoadFinish.fail(new JSONException("groupQuery local json error"));
                                                    return;
                                                }
                                            }
                                            iLoadFinish.success(groups);
                                            return;
                                        } else iLoadFinish.fail(new ResponseErrorException(code, message));
                                    } else {
                                        iLoadFinish.fail(new ResponseErrorException(code, message));
                                        return;
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    iLoadFinish.fail(e);
                                }

                                return;
                            }
                        }
                        iLoadFinish.fail("http错误 status=" + response.code());
                    }
                };
                t.start();

            }
        });
    }



    public void lbsUploadOrbitQuery(int userId, int companyId, int eduId, long startTime, long endTime, String key, final ILoadFinish<List<LocationBean>> iLoadFinish) {
        // startTime and endTime are longs signed as decimal text; eduId goes under the lowercase
        // key eduid.
        String timestamp = System.currentTimeMillis() + "";
        OpentalkCore.ServerConfig sdkConfig = fsm.getSdkConfig();
        int userType = sdkConfig.getUserType();

        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("userid", userId + "");
        queryMap.put("companyid", companyId + "");
        queryMap.put("userType", userType + "");
        queryMap.put("eduid", eduId + "");
        queryMap.put("timestamp", timestamp);
        queryMap.put("startTime", startTime + "");
        queryMap.put("endTime", endTime + "");
        queryMap.put("key", key);

        String queryStr = QueryBuilder.buildSignedQuery(queryMap);
        String sign = HashUtil.md5(queryStr);

        // The track points arrive as the body field decoded into a list of LocationBean.
        Call<List<LocationBean>> orbitQueryCall = mInterface.lbsUploadOrbitQuery(userId, companyId, userType, eduId, timestamp, startTime, endTime, key, sign);

        orbitQueryCall.enqueue(new Callback<List<LocationBean>>() {
            @Override
            public void onFailure(Call<List<LocationBean>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<List<LocationBean>> call, retrofit2.Response<List<LocationBean>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }
        });
    }


    public void locationQueryByIds(int userId, int companyId, String key, String userIds, final ILoadFinish<List<GroupMemberGeoItemVO>> iLoadFinish) {
        // userIds is a single text that the caller prepares, signed and sent as given.
        String timestamp = System.currentTimeMillis() + "";
        OpentalkCore.ServerConfig sdkConfig = fsm.getSdkConfig();
        int userType = sdkConfig.getUserType();

        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("userid", userId + "");
        queryMap.put("companyid", companyId + "");
        queryMap.put("key", key);
        queryMap.put("userIds", userIds);
        queryMap.put("userType", userType + "");
        queryMap.put("timestamp", timestamp);

        String queryStr = QueryBuilder.buildSignedQuery(queryMap);
        String sign = HashUtil.md5(queryStr);

        // Same envelope and decoding as groupMemberLocationQuery, returning GroupMemberGeoItemVO
        // items.
        Call<List<GroupMemberGeoItemVO>> locationQueryCall = mInterface.locationQueryByIds(userId, companyId, key, userIds, userType, timestamp, sign);

        locationQueryCall.enqueue(new Callback<List<GroupMemberGeoItemVO>>() {
            @Override
            public void onFailure(Call<List<GroupMemberGeoItemVO>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<List<GroupMemberGeoItemVO>> call, retrofit2.Response<List<GroupMemberGeoItemVO>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }
        });
    }

    // Logs a long string in chunks of 2000 characters, at most 100 chunks
    public void logMultiline(String tag,String s){
        // Example: 4500 characters give num 3; pieces 0 and 1 cover 0 to 2000 and 2000 to 4000,
        // and piece 2 takes 4000 to 4500 and stops. An empty string logs one empty piece. Above
        // 200000 characters, logging stops after the hundredth piece.
        int len = s.length();
        int loggerSize = 2000;
        int num = len / loggerSize + 1;
        if(num > 100){
            num = 100;
        }
        int begin = 0;
        int end = loggerSize;
        for(int i = 0; i < num ; ++i){
            // The last piece is cut at len so substring never runs past the end, and the loop ends
            // early instead of running all num rounds.
            if(len <= end){
                // Pieces are logged at error level with tags tag___0, tag___1 and so on, so they
                // can be reassembled in order.
                fsm.getLogger().e(tag + "___" + i,s.substring(begin,len));//log
                break;
            }else{
                fsm.getLogger().e(tag + "___" + i,s.substring(begin,end));//log
                begin = end;
                end += loggerSize;
            }
        }
    }

    //region 角色机
    public void login(int loginType, final String userCode, final String password, final String modelCode, final String iccid, final String imsi, final String deviceId,final int softVersion, final ILoadFinish<LoginUser> iLoadFinish){
        // loginType is signed and sent as userType. modelCode + "" turns a null model into the
        // text null in the sign input, while iccid, imsi and deviceId are put as given.
        String timestamp = System.currentTimeMillis() + "";
        Map<String,String> map = new HashMap<>();
        map.put("userCode",userCode);
        map.put("password",password);
        map.put("timestamp",timestamp);
        map.put("userType",loginType + "");
        map.put("modelCode",modelCode + "");
        map.put("iccid",iccid);
        map.put("imsi",imsi);
        map.put("softVersion",softVersion + "");
        map.put("deviceId",deviceId);
        String query = QueryBuilder.buildSignedQuery(map);
        // Decoded by BodyFieldConverter into LoginUser; the same timestamp text is signed and
        // sent.
        mInterface.login(userCode,password,timestamp,HashUtil.md5(query),loginType,deviceId, modelCode, iccid, imsi, softVersion).enqueue(new Callback<LoginUser>() {
            @Override
            public void onFailure(Call<LoginUser> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<LoginUser> call, Response<LoginUser> response) {
                if(response.isSuccessful()){
                    iLoadFinish.success(response.body());
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

    public void login(final String userCode, final String password, final String modelCode, final String iccid, final String imsi, final String deviceId,final int softVersion, final ILoadFinish<LoginUser> iLoadFinish){
        // Same request as the other login overload, except that the user type is read from the
        // config at call time.
        String timestamp = System.currentTimeMillis() + "";
        int loginType = fsm.getSdkConfig().getUserType();
        Map<String,String> map = new HashMap<>();
        map.put("userCode",userCode);
        map.put("password",password);
        map.put("timestamp",timestamp);
        map.put("userType",loginType + "");
        map.put("modelCode",modelCode + "");
        map.put("iccid",iccid);
        map.put("imsi",imsi);
        map.put("softVersion",softVersion + "");
        map.put("deviceId",deviceId);
        String query = QueryBuilder.buildSignedQuery(map);
        mInterface.login(userCode,password,timestamp,HashUtil.md5(query),loginType,deviceId, modelCode, iccid, imsi, softVersion).enqueue(new Callback<LoginUser>() {
            @Override
            public void onFailure(Call<LoginUser> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<LoginUser> call, Response<LoginUser> response) {
                if(response.isSuccessful()){
                    iLoadFinish.success(response.body());
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

    public void logout(final int companyId, final int userId, final String key, final ILoadFinish iLoadFinish){
        // iLoadFinish may be null; every callback checks it first, so a caller can pass null and
        // ignore the result.
        String timestamp = System.currentTimeMillis() + "";
        int userType = fsm.getSdkConfig().getUserType();
        Map<String,String> map = new HashMap<>();
        map.put("userid",userId + "");
        map.put("timestamp",timestamp);
        map.put("companyid",companyId + "");
        map.put("key",key);
        map.put("userType",userType + "");
        String query = QueryBuilder.buildSignedQuery(map);
        // The reply decodes to BaseResult through the body converter. iLoadFinish has the raw
        // type, so success accepts it without a type check.
        mInterface.logout(userId,timestamp,companyId,HashUtil.md5(query),key,userType).enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                handleError(t);
                if(iLoadFinish != null) iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if(response.isSuccessful()) {
                    if(iLoadFinish != null) iLoadFinish.success(response.body());
                }else{
                    if(iLoadFinish != null) iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

    //region 消息子站
    public CallProvider messageFireLocationListQuery(String currUserCode,final ILoadFinish<List<MessageFireLocationListQueryResultBean>> iLoadFinish){
        // Signs only currUserCode and returns the call wrapped. The data field decodes to a list
        // of MessageFireLocationListQueryResultBean.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode",currUserCode);

        String query = QueryBuilder.buildSignedQuery(params,false);

        retrofit2.Call<List<MessageFireLocationListQueryResultBean>> call = mMfsInterface.messageFireLocationListQuery(currUserCode,HashUtil.md5(query));

        call.enqueue(new Callback<List<MessageFireLocationListQueryResultBean>>() {
            @Override
            public void onFailure(Call<List<MessageFireLocationListQueryResultBean>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<List<MessageFireLocationListQueryResultBean>> call, Response<List<MessageFireLocationListQueryResultBean>> response) {
                if(response.isSuccessful()){
                    iLoadFinish.success(response.body());
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }

        });
        return new CallWrapper(call);
    }

    public void messageProcess(final int userId, final int companyId, final String key,
                               final String themeCode, final String uploadTime, final String uploadAddress,
                               final double longitude, final double latitude, final String bucket,
                               final String remark, final String fileInfos, final int seedType, final ILoadFinish iLoadFinish){

        // userType from the config and a fresh timestamp are signed together with the message
        // fields.
        int userType = fsm.getSdkConfig().getUserType();
        String timestamp = System.currentTimeMillis() + "";
        Map<String,String> map = new HashMap<>();
        map.put("userid",userId + "");
        map.put("companyid",companyId + "");
        map.put("key",key);
        map.put("userType",userType + "");
        map.put("timestamp",timestamp);
        // themeCode is signed under theme and seedType under messageType. Longitude and latitude
        // are signed as Double text, for example 120.5 as "120.5", and passed to the call as
        // doubles.
        map.put("theme",themeCode);
        map.put("uploadTime",uploadTime + "");
        map.put("uploadAddress",uploadAddress);
        map.put("longitude",longitude + "");
        map.put("latitude",latitude + "");
        map.put("bucket",bucket + "");
        map.put("remark",remark + "");
        map.put("fileInfos",fileInfos + "");
        map.put("messageType",seedType + "");
        String query = QueryBuilder.buildQuery(map,false);
        mInterface.messageProcess(userId,userType,companyId,key,timestamp,themeCode,uploadTime,uploadAddress,longitude,latitude,bucket,remark,fileInfos,seedType,HashUtil.md5(query)).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

    public void mfsGetEmergencyRescueMessageInfo(final String currUserCode, final Integer messageId, final Integer messageType, final ILoadFinish<EmergencyRescueMessage> iLoadFinish){
        // messageId and messageType are Integer, so a null becomes the text null in the map while
        // the call receives null. In these mfsGet calls the sign is the first argument.
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("messageType",messageType + "");
        map.put("messageId",messageId + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mMfsInterface.mfsGetEmergencyRescueMessageInfo(HashUtil.md5(query),currUserCode,messageId,messageType).enqueue(new Callback<EmergencyRescueMessage>() {
            @Override
            public void onFailure(Call<EmergencyRescueMessage> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<EmergencyRescueMessage> call, Response<EmergencyRescueMessage> response) {
                if(response.isSuccessful()){
                    iLoadFinish.success(response.body());
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

    public void mfsGetFireAlarmMessageInfo(final String currUserCode, final Integer messageId, final Integer messageType, final ILoadFinish<FireAlarmMessage> iLoadFinish){
        // Same signing as mfsGetEmergencyRescueMessageInfo; the data field decodes to
        // FireAlarmMessage.
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("messageType",messageType + "");
        map.put("messageId",messageId + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mMfsInterface.mfsGetFireAlarmMessageInfo(HashUtil.md5(query),currUserCode,messageId,messageType).enqueue(new Callback<FireAlarmMessage>() {
            @Override
            public void onFailure(Call<FireAlarmMessage> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<FireAlarmMessage> call, Response<FireAlarmMessage> response) {
                if(response.isSuccessful()){
                    iLoadFinish.success(response.body());
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

    public void mfsGetMessageRelationStatusInfo(final String currUserCode, final int start, final int length, final ILoadFinish<MessageRelationStatusInfo> iLoadFinish){
        // start and length are ints signed as text; the data field decodes to
        // MessageRelationStatusInfo.
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("start",start + "");
        map.put("length",length + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mMfsInterface.mfsGetMessageRelationStatusInfo(currUserCode,start,length,HashUtil.md5(query)).enqueue(new Callback<MessageRelationStatusInfo>() {
            @Override
            public void onFailure(Call<MessageRelationStatusInfo> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<MessageRelationStatusInfo> call, Response<MessageRelationStatusInfo> response) {
                if(response.isSuccessful()){
                    iLoadFinish.success(response.body());
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

    public void mfsGetOtherMessageInfo(final String currUserCode, final Integer messageId, final Integer messageType, final ILoadFinish<OtherNoticeMessage> iLoadFinish){
        // Same signing as mfsGetEmergencyRescueMessageInfo; the data field decodes to
        // OtherNoticeMessage.
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("messageType",messageType + "");
        map.put("messageId",messageId + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mMfsInterface.mfsGetOtherMessageInfo(HashUtil.md5(query),currUserCode,messageId,messageType).enqueue(new Callback<OtherNoticeMessage>() {
            @Override
            public void onFailure(Call<OtherNoticeMessage> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<OtherNoticeMessage> call, Response<OtherNoticeMessage> response) {
                if(response.isSuccessful()){
                    iLoadFinish.success(response.body());
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

    public void mfsGetStationMessageList(final String currUserCode, final Integer status, final int start, final int length, final String messageTypes, final ILoadFinish<MfsStationMessageList> iLoadFinish){
        // status and messageTypes are optional by null checks, and the call receives the same
        // nulls.
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        if(status != null) map.put("status",status + "");
        map.put("start",start + "");
        map.put("length",length + "");
        if(messageTypes != null) map.put("messageTypes",messageTypes);
        String query = QueryBuilder.buildSignedQuery(map,false);
        // This call goes through mMfsWholeReplyInterface, not mMfsInterface.
        mMfsWholeReplyInterface.mfsGetStationMessageList(HashUtil.md5(query),currUserCode,status,start,length,messageTypes).enqueue(new Callback<MfsStationMessageList>() {
            @Override
            public void onFailure(Call<MfsStationMessageList> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<MfsStationMessageList> call, Response<MfsStationMessageList> response) {
                if(response.isSuccessful()){
                    iLoadFinish.success(response.body());
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

    public void mfsGetWorkMessageInfo(final String currUserCode, final Integer messageId, final Integer messageType, final ILoadFinish<WorkNoticeMessage> iLoadFinish){
        // Same signing as mfsGetEmergencyRescueMessageInfo; the data field decodes to
        // WorkNoticeMessage.
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("messageType",messageType + "");
        map.put("messageId",messageId + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mMfsInterface.mfsGetWorkMessageInfo(HashUtil.md5(query),currUserCode,messageId,messageType).enqueue(new Callback<WorkNoticeMessage>() {
            @Override
            public void onFailure(Call<WorkNoticeMessage> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<WorkNoticeMessage> call, Response<WorkNoticeMessage> response) {
                if(response.isSuccessful()){
                    iLoadFinish.success(response.body());
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

    public void mfsInsertMessageRelationStatus(final String currUserCode, final int messageId, final int actionPersonNum, final int actionCarNum, final int actionCarTime, final String actionSituationCode, final String remark, final String id, final ILoadFinish<String> iLoadFinish){
        // Every value is put unconditionally. A null actionSituationCode, remark or id goes into
        // the map as null, and QueryBuilder decides how such an entry is signed.
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("messageId",messageId + "");
        map.put("actionPersonNum",actionPersonNum + "");
        map.put("actionCarNum",actionCarNum + "");
        map.put("actionCarTime",actionCarTime + "");
        map.put("actionSituationCode",actionSituationCode);
        map.put("remark",remark);
        map.put("id",id);
        String query = QueryBuilder.buildSignedQuery(map,false);
        mMfsInterface.mfsInsertMessageRelationStatus(currUserCode,messageId,actionPersonNum,actionCarNum,actionCarTime,actionSituationCode,remark,id,HashUtil.md5(query)).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()){
                    iLoadFinish.success(response.body());
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

    public void mfsLogin(final String phone, final String password, final String imei, final int mfsUserType, final ILoadFinish<MfsLoginUser> iLoadFinish){
        // userType from the config and mfsUserType from the caller are both signed and sent, as
        // two separate parameters.
        int userType = fsm.getSdkConfig().getUserType();
        Map<String,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("password",password);
        map.put("imei",imei);
        map.put("userType",userType + "");
        map.put("mfsUserType",mfsUserType + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mMfsInterface.mfsLogin(phone,password,imei,userType,mfsUserType,HashUtil.md5(query)).enqueue(new Callback<MfsLoginUser>(){
            @Override
            public void onFailure(Call<MfsLoginUser> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<MfsLoginUser> call, Response<MfsLoginUser> response) {
                if(response.isSuccessful()){
                    iLoadFinish.success(response.body());
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

    public void mfsQueryStationMessageRelationList(final String currUserCode, final int start, final int length, final int messageType, final ILoadFinish<QueryStationMessageRelationListBean> iLoadFinish){
        // messageType is an int and always sent. The reply is decoded whole into
        // QueryStationMessageRelationListBean.
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("start",start + "");
        map.put("length",length + "");
        map.put("messageType",messageType + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mMfsWholeReplyInterface.mfsQueryStationMessageRelationList(currUserCode,start,length,messageType,HashUtil.md5(query)).enqueue(new Callback<QueryStationMessageRelationListBean>() {
            @Override
            public void onFailure(Call<QueryStationMessageRelationListBean> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<QueryStationMessageRelationListBean> call, Response<QueryStationMessageRelationListBean> response) {
                if(response.isSuccessful()){
                    iLoadFinish.success(response.body());
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

    public void mfsReadMessage(final String currUserCode, final Integer messageId, final ILoadFinish<MfsReadMessage> iLoadFinish){
        // Decoded whole into MfsReadMessage; messageId as an Integer becomes the text null in the
        // map when null.
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("messageId",messageId + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mMfsWholeReplyInterface.mfsReadMessage(HashUtil.md5(query),currUserCode,messageId).enqueue(new Callback<MfsReadMessage>() {
            @Override
            public void onFailure(Call<MfsReadMessage> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<MfsReadMessage> call, Response<MfsReadMessage> response) {
                if(response.isSuccessful()){
                    iLoadFinish.success(response.body());
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });

    }

    public void mfsReceiveMessage(final String currUserCode, final Integer messageId, final ILoadFinish<MfsReceiveMessage> iLoadFinish){
        // Same request shape as mfsReadMessage, sent to the receive endpoint; the reply decodes to
        // MfsReceiveMessage.
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("messageId",messageId + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mMfsWholeReplyInterface.mfsReceiveMessage(HashUtil.md5(query),currUserCode,messageId).enqueue(new Callback<MfsReceiveMessage>() {
            @Override
            public void onFailure(Call<MfsReceiveMessage> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<MfsReceiveMessage> call, Response<MfsReceiveMessage> response) {
                if(response.isSuccessful()){
                    iLoadFinish.success(response.body());
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

    public void mfsSignIn(final String memberCode, final String currUserCode, final String stationCode, final ILoadFinish<MfsSignInBean> iLoadFinish){
        // memberCode, currUserCode and stationCode are all signed; the whole reply decodes into
        // MfsSignInBean.
        Map<String,String> map = new HashMap<>();
        map.put("memberCode",memberCode);
        map.put("currUserCode",currUserCode);
        map.put("stationCode",stationCode);
        String query = QueryBuilder.buildSignedQuery(map,false);
        mMfsWholeReplyInterface.mfsSignIn(HashUtil.md5(query),memberCode,currUserCode,stationCode).enqueue(new Callback<MfsSignInBean>() {
            @Override
            public void onFailure(Call<MfsSignInBean> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<MfsSignInBean> call, Response<MfsSignInBean> response) {
                if(response.isSuccessful()){
                    iLoadFinish.success(response.body());
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });

    }

    public void mfsSignInListQuery(final String currUserCode, final String stationCode, final int start, final int length, final ILoadFinish<MfsSignInListQueryBean> iLoadFinish){
        // Paging values are signed as text, and the whole reply decodes into
        // MfsSignInListQueryBean.
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("stationCode",stationCode);
        map.put("start",start + "");
        map.put("length",length + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mMfsWholeReplyInterface.mfsSignInListQuery(HashUtil.md5(query),currUserCode,stationCode,start,length).enqueue(new Callback<MfsSignInListQueryBean>() {
            @Override
            public void onFailure(Call<MfsSignInListQueryBean> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<MfsSignInListQueryBean> call, Response<MfsSignInListQueryBean> response) {
                if(response.isSuccessful()){
                    iLoadFinish.success(response.body());
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

	public void mfsStationDutyStatusAdd(String currUserCode, String dutyCode, String stationCode, final ILoadFinish<String> listener) {
		// Raw service proxy with no parsing: success receives the full reply text.
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("stationCode", stationCode);
		parameters.put("dutyCode", dutyCode);
		String queryStr = QueryBuilder.buildSignedQuery(parameters, false);
		mMfsInterfaceRaw.mfsStationDutyStatusAdd(stationCode, currUserCode, dutyCode, HashUtil.md5(queryStr)).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {
					listener.success(response.body());
				} else {
					listener.fail("http错误 status=" + response.code());
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				handleError(t);
				listener.fail(t);
			}
		});
	}

	public void mfsStationFieldExtListQuery(final String currUserCode, final String phone, final String stationCode, final ILoadFinish<StationFieldExtListQueryBean> listener) {
		// The whole reply decodes into StationFieldExtListQueryBean; phone comes before
		// currUserCode in the call.
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("stationCode", stationCode);
		parameters.put("phone", phone);
		String queryStr = QueryBuilder.buildSignedQuery(parameters, false);
		mMfsWholeReplyInterface.mfsStationFieldExtListQuery(HashUtil.md5(queryStr), phone, currUserCode, stationCode).enqueue(new Callback<StationFieldExtListQueryBean>() {
			@Override
			public void onResponse(Call<StationFieldExtListQueryBean> call, Response<StationFieldExtListQueryBean> response) {
				if (response.isSuccessful()) {
					listener.success(response.body());
				} else {
					listener.fail("http错误 status=" + response.code());
				}
			}

			@Override
			public void onFailure(Call<StationFieldExtListQueryBean> call, Throwable t) {
				handleError(t);
				listener.fail(t);
			}
		});
	}

	public void mfsStationImageListQuery(final String currUserCode, String stationCode, final ILoadFinish<List<StationImageBean>> listener) {
		// Uses the data-field proxy, so only the data list reaches the listener as
		// StationImageBean items.
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("stationCode", stationCode);
		String queryStr = QueryBuilder.buildSignedQuery(parameters, false);
		mMfsInterface.mfsStationImageListQuery(HashUtil.md5(queryStr), currUserCode, stationCode).enqueue(new Callback<List<StationImageBean>>() {
			@Override
			public void onResponse(Call<List<StationImageBean>> call, Response<List<StationImageBean>> response) {
				if (response.isSuccessful()) {
					listener.success(response.body());
				} else {
					listener.fail("http错误 status=" + response.code());
				}
			}

			@Override
			public void onFailure(Call<List<StationImageBean>> call, Throwable t) {
				handleError(t);
				listener.fail(t);
			}
		});
	}

	public void mfsStationInfoQuery(final String currUserCode, String stationCode, final ILoadFinish<StationInfoQuery> listener) {
		// The whole reply decodes into StationInfoQuery through mMfsWholeReplyInterface.
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("stationCode", stationCode);
		String queryStr = QueryBuilder.buildSignedQuery(parameters, false);
		mMfsWholeReplyInterface.mfsStationInfoQuery(HashUtil.md5(queryStr), currUserCode, stationCode).enqueue(new Callback<StationInfoQuery>() {
			@Override
			public void onResponse(Call<StationInfoQuery> call, Response<StationInfoQuery> response) {
				if (response.isSuccessful()) {
					listener.success(response.body());
				} else {
					listener.fail("http错误 status=" + response.code());
				}
			}

			@Override
			public void onFailure(Call<StationInfoQuery> call, Throwable t) {
				handleError(t);
				listener.fail(t);
			}
		});
	}

	public void mfsStationMemberListQuery(final String currUserCode, String stationCode, final ILoadFinish<StationMemberListQueryBean> listener) {
		// The whole reply decodes into StationMemberListQueryBean; only currUserCode and
		// stationCode are signed.
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("stationCode", stationCode);
		String queryStr = QueryBuilder.buildSignedQuery(parameters, false);
		mMfsWholeReplyInterface.mfsStationMemberListQuery(HashUtil.md5(queryStr), currUserCode, stationCode).enqueue(new Callback<StationMemberListQueryBean>() {
			@Override
			public void onResponse(Call<StationMemberListQueryBean> call, Response<StationMemberListQueryBean> response) {
				if (response.isSuccessful()) {
					listener.success(response.body());
				} else {
					listener.fail("http错误 status=" + response.code());
				}
			}

			@Override
			public void onFailure(Call<StationMemberListQueryBean> call, Throwable t) {
				handleError(t);
				listener.fail(t);
			}
		});
	}

	public void mfsStationRunningCameraQuery(final String currUserCode, String phone, String stationCode, final ILoadFinish<RunningCamera> listener) {
		// The data field decodes into RunningCamera; the sign is the last argument here.
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("phone", phone);
		parameters.put("stationCode", stationCode);
		String queryStr = QueryBuilder.buildSignedQuery(parameters, false);
		mMfsInterface.mfsStationRunningCameraQuery(currUserCode, phone, stationCode, HashUtil.md5(queryStr)).enqueue(new Callback<RunningCamera>() {
			@Override
			public void onResponse(Call<RunningCamera> call, Response<RunningCamera> response) {
				if (response.isSuccessful()) {
					listener.success(response.body());
				} else {
					listener.fail("http错误 status=" + response.code());
				}
			}

			@Override
			public void onFailure(Call<RunningCamera> call, Throwable t) {
				handleError(t);
				listener.fail(t);
			}
		});
	}

	public void noScreenLogin(String imei, int version, final ILoadFinish<NoScreenLogin> listener) {
		String timestamp = System.currentTimeMillis() + "";
		// imei is logged with the timestamp. imei is not null-checked, so a null imei throws
		// NullPointerException from getBytes before any request is made.
		getLogger().i("HttpRequest", "imei=" + imei + ", timestamp=" + timestamp);
		String encodedImei = "", encodedTimestamp = "", currentversion = "";
		try {
			// Base64.DEFAULT ends each encoded value with a line break; for example "123" becomes
			// MTIz followed by a newline, and that line break is part of both the signed and the
			// sent value.
			encodedImei = new String(Base64.encode(imei.getBytes("utf-8"), Base64.DEFAULT));
			encodedTimestamp = new String(Base64.encode(timestamp.getBytes("utf-8"), Base64.DEFAULT));
			currentversion = new String(Base64.encode((version + "").getBytes("utf-8"), Base64.DEFAULT));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		Map<String, String> parameters = new HashMap<>();
		// The encoded imei and timestamp are signed under the keys a and b, and the encoded
		// version under currentversion.
		parameters.put("a", encodedImei);
		parameters.put("b", encodedTimestamp);
		parameters.put("currentversion", currentversion);

		String queryStr = QueryBuilder.buildQuery(parameters, false);

		// No user code or key is sent; the body field decodes into NoScreenLogin.
		mInterface.noScreenLogin(currentversion, encodedImei, encodedTimestamp, HashUtil.md5(queryStr)).enqueue(new Callback<NoScreenLogin>() {
			@Override
			public void onResponse(Call<NoScreenLogin> call, Response<NoScreenLogin> response) {
				if (response.isSuccessful()) {
					listener.success(response.body());
				} else {
					listener.fail("http错误 status=" + response.code());
				}
			}

			@Override
			public void onFailure(Call<NoScreenLogin> call, Throwable t) {
				listener.fail(t);
			}
		});
	}

	public void otherNoticeMessageInfoAdd(String currUserCode, String theme, final String content, String armyCode, String stationCodes, final ILoadFinish<String> listener) {
		// sendTime is read once and shared by the map and the call. All five text values are put
		// without null checks.
		long sendTime = System.currentTimeMillis();

		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("sendTime", sendTime + "");
		parameters.put("theme", theme);
		parameters.put("content", content);
		parameters.put("armyCode", armyCode);
		parameters.put("stationCodes", stationCodes);

		String queryStr = QueryBuilder.buildQuery(parameters, false);

		mMfsInterface.otherNoticeMessageInfoAdd(currUserCode, sendTime, theme, content, armyCode, stationCodes, HashUtil.md5(queryStr)).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {
					listener.success(response.body());
				} else {
					listener.fail("http错误 status=" + response.code());
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				handleError(t);
				listener.fail(t);
			}
		});
	}

	public void passwordEdit(int id, String username, int companyid, String mobilePhone, String password, String oldPassword, final String confirmPassword, final ILoadFinish<BaseResult> listener) {
		// mobilePhone is signed under key and username under userCode. Values pass through ""
		// concatenation, so a null becomes the text null in the sign input.
		int userType = fsm.getSdkConfig().getUserType();
		String timestamp = "" + System.currentTimeMillis();

		Map<String, String> parameters = new HashMap<>();
		parameters.put("userid", "" + id);
		parameters.put("userCode", "" + username);
		parameters.put("companyid", "" + companyid);
		parameters.put("key", mobilePhone);
		parameters.put("userType", "" + userType);
		parameters.put("timestamp", timestamp);
		parameters.put("password", "" + password);
		parameters.put("oldPassword", "" + oldPassword);
		parameters.put("confirmPassword", "" + confirmPassword);

		String queryStr = QueryBuilder.buildQuery(parameters, false);

		mInterface.passwordEdit(id, username, userType, companyid, mobilePhone, timestamp, password, oldPassword, confirmPassword, HashUtil.md5(queryStr)).enqueue(new Callback<BaseResult>() {
			@Override
			public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
				if (response.isSuccessful()) {
					listener.success(response.body());
				} else {
					listener.fail("http错误 status=" + response.code());
				}
			}

			@Override
			public void onFailure(Call<BaseResult> call, Throwable t) {
				handleError(t);
				listener.fail(t);
			}
		});
	}

	public void propertiesQuery(String currUserCode, String phone, int roleType, int clientType, String masterConfigMD5, String slaveConfigMD5, final ILoadFinish<String> listener) {
		// The two config hashes are optional and are added only when non-empty; roleType and
		// clientType are always sent.
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("phone", phone);
		parameters.put("roleType", roleType + "");
		parameters.put("clientType", clientType + "");
		if (!TextUtils.isEmpty(masterConfigMD5)) {
			parameters.put("masterConfigMD5", masterConfigMD5);
		}
		if (!TextUtils.isEmpty(slaveConfigMD5)) {
			parameters.put("slaveConfigMD5", slaveConfigMD5);
		}
		String queryStr = QueryBuilder.buildQuery(parameters, false);

		mMfsInterfaceRaw.propertiesQuery(currUserCode, phone, roleType, clientType, masterConfigMD5, slaveConfigMD5, HashUtil.md5(queryStr)).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, final Response<String> response) {
				// Parsing runs on a new worker thread, so callbacks arrive there.
				new Thread() {
					@Override
					public void run() {
						if (response.isSuccessful()) {
							String body = response.body();
							if (body != null) {
								fsm.getLogger().d("HttpRequest", body);
								JSONObject obj;
								try {
									obj = new JSONObject(body);
									int status = obj.optInt("status");
									// Status 100 with data delivers data's text. Any other status
									// passes the error text through fail(String); a missing error
									// key throws JSONException, which the catch sends to fail(e).
									if (status == 100) {
										if (obj.has("data")) {
											String data = obj.get("data").toString();
											listener.success(data);
										} else {
											listener.fail("http错误 status=" + response.code());
										}
									} else {
										String errorMsg = obj.getString("error");
										listener.fail(errorMsg);
									}
								} catch (Exception e) {
									e.printStackTrace();
									listener.fail(e);
								}
							} else listener.fail("http错误 status=" + response.code());
						} else listener.fail("http错误 status=" + response.code());
					}
				}.start();
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				handleError(t);
				listener.fail(t);
			}
		});
	}

	public void queryConsociationStation(String currUserCode, String stationCode, final ILoadFinish<ConsociationStationBean> listener) {
		// Signs currUserCode and stationCode with buildQuery; the data field decodes to
		// ConsociationStationBean.
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("stationCode", stationCode);
		String queryStr = QueryBuilder.buildQuery(parameters, false);

		mMfsInterface.queryConsociationStation(currUserCode, stationCode, HashUtil.md5(queryStr)).enqueue(new Callback<ConsociationStationBean>() {
			@Override
			public void onResponse(Call<ConsociationStationBean> call, Response<ConsociationStationBean> response) {
				if (response.isSuccessful()) {
					listener.success(response.body());
				} else {
					listener.fail("http错误 status=" + response.code());
				}
			}

			@Override
			public void onFailure(Call<ConsociationStationBean> call, Throwable t) {
				handleError(t);
				listener.fail(t);
			}
		});
	}

	public CallProvider queryLocationList(String currUserCode, String fireStationTypes, int start, Integer length, final ILoadFinish<StationListBody<List<NearWaterheadBean>>> listener) {
		// fireStationTypes is optional when empty, and length is optional when null. The call is
		// returned wrapped.
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		if (!TextUtils.isEmpty(fireStationTypes)) {
			parameters.put("fireStationTypes", fireStationTypes);
		}
		parameters.put("start", start + "");
		if (length != null) {
			parameters.put("length", length + "");
		}
		String queryStr = QueryBuilder.buildQuery(parameters, false);
		Call<String> call = mMfsInterfaceRaw.queryLocationList(currUserCode, fireStationTypes, start, length, HashUtil.md5(queryStr));
		call.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {
					String body = response.body();
					try {
						// Parsed on Retrofit's callback thread into StationListBody without
						// checking status; a parse error gives the fixed json-format message.
						StationListBody<List<NearWaterheadBean>> result = new Gson().fromJson(body, new TypeToken<StationListBody<List<NearWaterheadBean>>>() {
						}.getType());
						listener.success(result);
					} catch (Exception e) {
						e.printStackTrace();
						listener.fail("http错误 json格式错误");
					}
				} else {
					listener.fail("http错误 status=" + response.code());
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				handleError(t);
				listener.fail(t);
			}
		});
		return new CallWrapper(call);
	}

	public void queryLocationListByRange(String currUserCode, Double longitudeFrom, Double longitudeTo, Double latitudeFrom, Double latitudeTo, String fireStationTypes, int start, Integer length, final ILoadFinish<List<NearWaterheadBean>> listener) {
		// The four bounds are signed through "" concatenation, so a null Double becomes the text
		// null in the sign input while the call receives null.
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("longitudeFrom", longitudeFrom + "");
		parameters.put("longitudeTo", longitudeTo + "");
		parameters.put("latitudeFrom", latitudeFrom + "");
		parameters.put("latitudeTo", latitudeTo + "");
		if (!TextUtils.isEmpty(fireStationTypes)) {
			parameters.put("fireStationTypes", fireStationTypes);
		}
		parameters.put("start", start + "");
		if (length != null) {
			parameters.put("length", length + "");
		}
		String queryStr = QueryBuilder.buildQuery(parameters, false);
		mMfsInterface.queryLocationListByRange(currUserCode, longitudeFrom, longitudeTo, latitudeFrom, latitudeTo, fireStationTypes, start, length, HashUtil.md5(queryStr)).enqueue(new Callback<List<NearWaterheadBean>>() {
			@Override
			public void onResponse(Call<List<NearWaterheadBean>> call, Response<List<NearWaterheadBean>> response) {
				if (response.isSuccessful()) {
					listener.success(response.body());
				} else {
					listener.fail("http错误 status=" + response.code());
				}
			}

			@Override
			public void onFailure(Call<List<NearWaterheadBean>> call, Throwable t) {
				handleError(t);
				listener.fail(t);
			}
		});
	}

	public CallProvider recentNewsListQuery(String currUserCode, final ILoadFinish<List<RecentNewsListQueryResultBean>> listener) {
		// Signs only currUserCode with buildSignedQuery and returns the call wrapped.
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		String queryStr = QueryBuilder.buildSignedQuery(parameters, false);
		Call<List<RecentNewsListQueryResultBean>> call = mMfsInterface.recentNewsListQuery(currUserCode, HashUtil.md5(queryStr));
		call.enqueue(new Callback<List<RecentNewsListQueryResultBean>>() {
			@Override
			public void onResponse(Call<List<RecentNewsListQueryResultBean>> call, Response<List<RecentNewsListQueryResultBean>> response) {
				if (response.isSuccessful()) {
					listener.success(response.body());
				} else {
					listener.fail("http错误 status=" + response.code());
				}
			}

			@Override
			public void onFailure(Call<List<RecentNewsListQueryResultBean>> call, Throwable t) {
				handleError(t);
				listener.fail(t);
			}
		});
		return new CallWrapper(call);
	}

	// -------------短信----start-----------------------
	public void sendSms(String place, String phones, String currUserCode, final ILoadFinish<String> listener) {
		// Parses on Retrofit's callback thread, with no worker thread. Status 100 with data gives
		// data's text; other statuses give ResponseErrorException with the error text.
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("place", place);
		parameters.put("phones", phones);
		String queryStr = QueryBuilder.buildQuery(parameters, false);

		mMfsInterfaceRaw.sendSms(place, phones, currUserCode, HashUtil.md5(queryStr)).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {
					String body = response.body();
					if (body != null) {
						JSONObject obj;
						try {
							obj = new JSONObject(body);
							int status = obj.optInt("status");
							String error = obj.get("error").toString();
							if (status == 100) {
								if (obj.has("data")) {
									String data = obj.get("data").toString();
									listener.success(data);
								} else listener.fail("http错误 status=" + response.code());
							} else {
								listener.fail(new ResponseErrorException(error));
							}
						} catch (JSONException e) {
							e.printStackTrace();
							listener.fail(e);
						}
					} else {
						listener.fail("http错误 status=" + response.code());
					}

				} else {
					listener.fail("http错误 status=" + response.code());
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				listener.fail(t);
			}
		});
	}

	public void sendSms2Chosen(String stationCodes, String armyCodes, String place, String currUserCode, final ILoadFinish<String> listener) {
		// stationCodes and armyCodes are each optional by null checks, while place and
		// currUserCode are always signed.
		Map<String, String> parameters = new HashMap<>();
		if (stationCodes != null) {
			parameters.put("stationCodes", stationCodes);
		}
		if (armyCodes != null) {
			parameters.put("armyCodes", armyCodes);
		}
		parameters.put("place", place);
		parameters.put("currUserCode", currUserCode);
		String queryStr = QueryBuilder.buildQuery(parameters, false);

		mMfsInterfaceRaw.sendSms2Chosen(stationCodes, armyCodes, place, currUserCode, HashUtil.md5(queryStr)).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {
					String body = response.body();
					if (body != null) {
						JSONObject obj;
						try {
							obj = new JSONObject(body);
							int status = obj.optInt("status");
							// As in sendSms, error is read before the status test, so every reply
							// needs an error key to be parsed.
							String error = obj.get("error").toString();
							if (status == 100) {
								if (obj.has("data")) {
									String data = obj.get("data").toString();
									listener.success(data);
								} else listener.fail("http错误 status=" + response.code());
							} else {
								listener.fail(new ResponseErrorException(error));
							}
						} catch (JSONException e) {
							e.printStackTrace();
							listener.fail(e);
						}
					} else {
						listener.fail("http错误 status=" + response.code());
					}
				} else {
					listener.fail("http错误 status=" + response.code());
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				listener.fail(t);
			}
		});
	}



    public void stationAndCheckStatisticsQuery(String currUserCode, String fireStationTypes, final ILoadFinish<StationAndCheckStatisticsQueryBean> iLoadFinish) {
        // fireStationTypes is left out of the map when empty, and the whole reply is decoded from
        // the data field.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        if (!TextUtils.isEmpty(fireStationTypes))
            map.put("fireStationTypes", fireStationTypes);

        Call<StationAndCheckStatisticsQueryBean> call = mMfsInterface.stationAndCheckStatisticsQuery(currUserCode, fireStationTypes, HashUtil.md5(QueryBuilder.buildSignedQuery(map, false)));
        call.enqueue(new Callback<StationAndCheckStatisticsQueryBean>() {
            @Override
            public void onResponse(Call<StationAndCheckStatisticsQueryBean> call, Response<StationAndCheckStatisticsQueryBean> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<StationAndCheckStatisticsQueryBean> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }

    public void stationCheckImageListQuery(String currUserCode, String checkCode, final ILoadFinish<List<StationCheckImageListQueryResultBean>> iLoadFinish) {
        // Signs currUserCode and checkCode with buildSignedQuery; the data field decodes to a list
        // of images.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("checkCode", checkCode);

        Call<List<StationCheckImageListQueryResultBean>> call = mMfsInterface.stationCheckImageListQuery(currUserCode, checkCode, HashUtil.md5(QueryBuilder.buildSignedQuery(map, false)));
        call.enqueue(new Callback<List<StationCheckImageListQueryResultBean>>() {
            @Override
            public void onResponse(Call<List<StationCheckImageListQueryResultBean>> call, Response<List<StationCheckImageListQueryResultBean>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<List<StationCheckImageListQueryResultBean>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }

    public void stationCheckInfoQuery(String currUserCode, String checkCode, String phone, final ILoadFinish<StationCheckVO> iLoadFinish) {
        // Signs three values with buildQuery; the data field decodes to a single StationCheckVO.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("checkCode", checkCode);
        map.put("phone", phone);

        Call<StationCheckVO> call = mMfsInterface.stationCheckInfoQuery(currUserCode, checkCode, phone, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<StationCheckVO>() {
            @Override
            public void onResponse(Call<StationCheckVO> call, Response<StationCheckVO> response) {
                if (response.isSuccessful()) {
                    StationCheckVO data = response.body();
                    iLoadFinish.success(data);
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<StationCheckVO> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }

    public void stationCheckListQuery(MfsLoginUser user, int start, int length, final ILoadFinish<StationListBody<List<StationCheckVO>>> iLoadFinish) {
        // currUserCode is always present. Phone and the five organisation codes of the user are
        // added only when non-null, followed by paging.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", user.getCurrUserCode());
        if (user.getPhone() != null) {
            map.put("phone", user.getPhone());
        }
        if (user.getProvincialteamCode() != null) {
            map.put("provincialteamCode", user.getProvincialteamCode());
        }
        if (user.getDetachmentCode() != null) {
            map.put("detachmentCode", user.getDetachmentCode());
        }
        if (user.getGroupCode() != null) {
            map.put("groupCode", user.getGroupCode());
        }
        if (user.getSquadronCode() != null) {
            map.put("squadronCode", user.getSquadronCode());
        }
        if (user.getStationCode() != null) {
            map.put("stationCode", user.getStationCode());
        }
        map.put("start", "" + start);
        map.put("length", "" + length);
        Call<String> call = mMfsInterfaceRaw.stationCheckListQuery(user.getCurrUserCode(),
                user.getPhone(), user.getProvincialteamCode(), user.getDetachmentCode(),
                user.getGroupCode(), user.getSquadronCode(), user.getStationCode(),
                start, length, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                // Parsing runs on a new worker thread, and the reply text is logged first.
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (body != null) {
                                fsm.getLogger().d("HttpRequest", body);
                                try {
                                    JSONObject json = new JSONObject(body);
                                    // Status 100 with data decodes the whole reply into
                                    // StationListBody and returns. Status 100 without data reports
                                    // the HTTP code.
                                    if (json.optInt("status") == 100) {
                                        if (json.has("data")) {
                                            StationListBody<List<StationCheckVO>> bean = new Gson().fromJson(body, new TypeToken<StationListBody<List<StationCheckVO>>>() {
                                            }.getType());
                                            iLoadFinish.success(bean);
                                            return;
                                        }
                                        iLoadFinish.fail("http错误 status=" + response.code());
                                    } else {
                                        // Other statuses pass the error text through fail(String);
                                        // a missing error key throws, which the catch turns into
                                        // fail(e).
                                        iLoadFinish.fail(json.getString("error"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    iLoadFinish.fail(e);
                                }
                            } else iLoadFinish.fail("http错误 status=" + response.code());
                        } else iLoadFinish.fail("http错误 status=" + response.code());
                    }
                }.start();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }

    public void stationCheckNumListQuery(String currUserCode, String fireStationTypes, int start, int length, int checkFlag, final ILoadFinish<StationListBody<List<StationCheckNumVO>>> iLoadFinish) {
        // checkFlag is an int that is always signed and sent; fireStationTypes is optional when
        // empty.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        if (!TextUtils.isEmpty(fireStationTypes))
            map.put("fireStationTypes", fireStationTypes);

        map.put("start", "" + start);
        map.put("length", "" + length);
        map.put("checkFlag", "" + checkFlag);
        Call<String> call = mMfsInterfaceRaw.stationCheckNumListQuery(currUserCode, fireStationTypes, start, length, checkFlag, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (body != null) {
                                fsm.getLogger().d("HttpRequest", body);
                                try {
                                    JSONObject json = new JSONObject(body);
                                    // Same status handling as stationCheckListQuery: status 100
                                    // with data succeeds, status 100 without data reports the HTTP
                                    // code, and other statuses send the error text.
                                    if (json.optInt("status") == 100) {
                                        if (json.has("data")) {
                                            StationListBody<List<StationCheckNumVO>> bean = new Gson().fromJson(body, new TypeToken<StationListBody<List<StationCheckNumVO>>>() {
                                            }.getType());
                                            iLoadFinish.success(bean);
                                            return;
                                        }
                                        iLoadFinish.fail("http错误 status=" + response.code());
                                    } else {
                                        iLoadFinish.fail(json.getString("error"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    iLoadFinish.fail(e);
                                }
                            } else iLoadFinish.fail("http错误 status=" + response.code());
                        } else iLoadFinish.fail("http错误 status=" + response.code());
                    }
                }.start();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }


    public CallProvider stationCheckSimpleCommonListQuery(MfsLoginUser user, Integer commonType, String commonCode, int start, int length, final ILoadFinish<StationListBody<List<StationCheckSimpleCommonListQueryResultBean>>> iLoadFinish) {
        // Same user-derived filters as stationCheckListQuery. commonType is signed under typeId
        // and commonCode under typeIds, each only when non-null.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", user.getCurrUserCode());
        if (user.getPhone() != null) {
            map.put("phone", user.getPhone());
        }
        if (user.getProvincialteamCode() != null) {
            map.put("provincialteamCode", user.getProvincialteamCode());
        }
        if (user.getDetachmentCode() != null) {
            map.put("detachmentCode", user.getDetachmentCode());
        }
        if (user.getGroupCode() != null) {
            map.put("groupCode", user.getGroupCode());
        }
        if (user.getSquadronCode() != null) {
            map.put("squadronCode", user.getSquadronCode());
        }
        if (user.getStationCode() != null) {
            map.put("stationCode", user.getStationCode());
        }
        if (commonType != null) {
            map.put("typeId", "" + commonType);
        }
        if (commonCode != null) {
            map.put("typeIds", commonCode);
        }
        map.put("start", "" + start);
        map.put("length", "" + length);
        Call<String> call = mMfsInterfaceRaw.stationCheckSimpleCommonListQuery(user.getCurrUserCode(),
                user.getPhone(), user.getProvincialteamCode(), user.getDetachmentCode(),
                user.getGroupCode(), user.getSquadronCode(), user.getStationCode(),
                commonType, commonCode, start, length, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (body != null) {
                                fsm.getLogger().d("HttpRequest", body);
                                try {
                                    JSONObject json = new JSONObject(body);
                                    // Status 100 with data decodes the whole reply; other statuses
                                    // pass the error text through fail(String).
                                    if (json.optInt("status") == 100) {
                                        if (json.has("data")) {
                                            StationListBody<List<StationCheckSimpleCommonListQueryResultBean>> bean = new Gson().fromJson(body, new TypeToken<StationListBody<List<StationCheckSimpleCommonListQueryResultBean>>>() {
                                            }.getType());
                                            iLoadFinish.success(bean);
                                        } else {
                                            iLoadFinish.fail("http错误 status=" + response.code());
                                        }
                                    } else iLoadFinish.fail(json.getString("error"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    iLoadFinish.fail(e);
                                }
                            } else iLoadFinish.fail("http错误 status=" + response.code());
                        } else iLoadFinish.fail("http错误 status=" + response.code());
                    }
                }.start();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
        return new CallWrapper(call);
    }

    public void stationCheckSimpleListQuery(String currUserCode, String stationCode, int start, int length, final ILoadFinish<StationListBody<List<StationCheckSimpleVO>>> iLoadFinish) {
        // All four values are required and signed with buildQuery.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("stationCode", stationCode);
        map.put("start", "" + start);
        map.put("length", "" + length);
        Call<String> call = mMfsInterfaceRaw.stationCheckSimpleListQuery(currUserCode, stationCode, start, length, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (body != null) {
                                fsm.getLogger().d("HttpRequest", body);
                                try {
                                    JSONObject json = new JSONObject(body);
                                    // Same status handling as stationCheckListQuery, decoding
                                    // StationCheckSimpleVO items.
                                    if (json.optInt("status") == 100) {
                                        if (json.has("data")) {
                                            StationListBody<List<StationCheckSimpleVO>> bean = new Gson().fromJson(body, new TypeToken<StationListBody<List<StationCheckSimpleVO>>>() {
                                            }.getType());
                                            iLoadFinish.success(bean);
                                            return;
                                        }
                                        iLoadFinish.fail("http错误 status=" + response.code());
                                    } else {
                                        iLoadFinish.fail(json.getString("error"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    iLoadFinish.fail(e);
                                }
                            } else iLoadFinish.fail("http错误 status=" + response.code());
                        } else iLoadFinish.fail("http错误 status=" + response.code());
                    }
                }.start();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }

    public CallProvider stationCheckStatusListQuery(String currUserCode, double longitudeFrom, double latitudeFrom, double longitudeTo, double latitudeTo, String fireStationType, int start, int length, final ILoadFinish<StationListBody<List<StationCheckStatusListQueryResultBean>>> iLoadFinish) {
        // The four bounds are signed as String.valueOf text, and fireStationType only when
        // non-null and non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("longitudeFrom", String.valueOf(longitudeFrom));
        map.put("latitudeFrom", String.valueOf(latitudeFrom));
        map.put("longitudeTo", String.valueOf(longitudeTo));
        map.put("latitudeTo", String.valueOf(latitudeTo));
        if (fireStationType != null && !fireStationType.equals("")) {
            map.put("fireStationType", fireStationType);
        }
        map.put("start", "" + start);
        map.put("length", "" + length);
        // The call receives the bounds as longitudeFrom, longitudeTo, latitudeFrom, latitudeTo, an
        // order different from this method's parameters.
        Call<String> call = mMfsInterfaceRaw.stationCheckStatusListQuery(currUserCode, longitudeFrom, longitudeTo, latitudeFrom, latitudeTo,
                fireStationType, start, length, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (body != null) {
                                fsm.getLogger().d("HttpRequest", body);
                                try {
                                    JSONObject json = new JSONObject(body);
                                    // Status 100 with data succeeds; other statuses pass the error
                                    // text through fail(String). The call is returned wrapped.
                                    if (json.optInt("status") == 100) {
                                        if (json.has("data")) {
                                            StationListBody<List<StationCheckStatusListQueryResultBean>> bean = new Gson().fromJson(body, new TypeToken<StationListBody<List<StationCheckStatusListQueryResultBean>>>() {
                                            }.getType());
                                            iLoadFinish.success(bean);
                                        } else {
                                            iLoadFinish.fail("http错误 status=" + response.code());
                                        }
                                    } else iLoadFinish.fail(json.getString("error"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    iLoadFinish.fail(e);
                                }
                            } else iLoadFinish.fail("http错误 status=" + response.code());
                        } else iLoadFinish.fail("http错误 status=" + response.code());
                    }
                }.start();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
        return new CallWrapper(call);
    }

    public void stationCheckV2CheckUserQuery(String currUserCode, String phone, final ILoadFinish<List<StationCheckV2CheckUserResultBean>> iLoadFinish) {
        // Signs currUserCode and phone; the data field decodes to a list of check users.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("phone", phone);

        Call<List<StationCheckV2CheckUserResultBean>> call = mMfsInterface.stationCheckV2CheckUserQuery(currUserCode, phone, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<List<StationCheckV2CheckUserResultBean>>() {
            @Override
            public void onResponse(Call<List<StationCheckV2CheckUserResultBean>> call, Response<List<StationCheckV2CheckUserResultBean>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<List<StationCheckV2CheckUserResultBean>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }

    public void stationContactInfoQuery(String currUserCode, String phone, String stationCode, final ILoadFinish<StationContactInfoVO> iLoadFinish) {
        // Signs three values; the data field is already decoded by the converter before onResponse
        // runs.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("phone", phone);
        map.put("stationCode", stationCode);
        Call<StationContactInfoVO> call = mMfsInterface.stationContactInfoQuery(currUserCode, phone, stationCode, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<StationContactInfoVO>() {
            @Override
            public void onFailure(Call<StationContactInfoVO> call, Throwable throwable) {
                handleError(throwable);
                iLoadFinish.fail(throwable);
            }

            @Override
            public void onResponse(Call<StationContactInfoVO> call, final Response<StationContactInfoVO> response) {
                // A worker thread is started even though no parsing remains, so success and fail
                // run on that thread instead of Retrofit's callback thread.
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            iLoadFinish.success(response.body());
                        } else {
                            iLoadFinish.fail("http错误 status=" + response.code());
                        }
                    }
                }.start();
            }
        });
    }

    public void stationDeviceListQuery(String currUserCode, String stationCode, String deviceTypeCodes, final ILoadFinish<List<DeviceVOWithUserId>> iLoadFinish) {
        // deviceTypeCodes is a single text put without a null check; the data field decodes to
        // DeviceVOWithUserId items.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("stationCode", stationCode);
        map.put("deviceTypeCodes", deviceTypeCodes);

        Call<List<DeviceVOWithUserId>> call = mMfsInterface.stationDeviceListQuery(currUserCode, stationCode, deviceTypeCodes, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<List<DeviceVOWithUserId>>() {
            @Override
            public void onResponse(Call<List<DeviceVOWithUserId>> call, Response<List<DeviceVOWithUserId>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<List<DeviceVOWithUserId>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }

    public void stationDutyListQuery(String currUserCode, String dutyCode, String fireStationTypes, int start, int length, final ILoadFinish<StationListBody<List<StationDutyListQueryBean>>> iLoadFinish) {
        // dutyCode is optional by a null check, and fireStationTypes is optional when empty.
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        if (dutyCode != null) {
            map.put("dutyCode", dutyCode);
        }
        if (!TextUtils.isEmpty(fireStationTypes))
            map.put("fireStationTypes", fireStationTypes);

        map.put("start", "" + start);
        map.put("length", "" + length);
        Call<String> call = mMfsInterfaceRaw.stationDutyListQuery(currUserCode, dutyCode, fireStationTypes, start, length, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (body != null) {
                                fsm.getLogger().d("HttpRequest", body);
                                try {
                                    JSONObject json = new JSONObject(body);
                                    // Unlike the station check queries, a non-100 status reports
                                    // only the HTTP code, not the server's error text.
                                    if (json.optInt("status") == 100) {
                                        if (json.has("data")) {
                                            StationListBody<List<StationDutyListQueryBean>> bean = new Gson().fromJson(body, new TypeToken<StationListBody<List<StationDutyListQueryBean>>>() {
                                            }.getType());
                                            iLoadFinish.success(bean);
                                            return;
                                        }
                                        iLoadFinish.fail("http错误 status=" + response.code());
                                    } else {
                                        iLoadFinish.fail("http错误 status=" + response.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    iLoadFinish.fail(e);
                                }
                            } else iLoadFinish.fail("http错误 status=" + response.code());
                        } else iLoadFinish.fail("http错误 status=" + response.code());
                    }
                }.start();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }

    /**
     * 查询 部门人员在岗状态
     */
    public void stationDutyStatusQuery(String currUserCode, String policeCode, final ILoadFinish<StationDutyStatusBean> iLoadFinish) {
        // The map key squadronCode holds policeCode, and the call passes the same value.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        params.put("squadronCode", policeCode);

        String join = QueryBuilder.buildSignedQuery(params);
        String sign = HashUtil.md5(join);

        mMfsInterface.stationDutyStatusQuery(currUserCode, policeCode,sign).enqueue(new Callback<StationDutyStatusBean>() {
            @Override
            public void onFailure(Call<StationDutyStatusBean> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<StationDutyStatusBean> call, Response<StationDutyStatusBean> response) {
                if(response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                }else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }
        });
    }

    /**
     * 当前用户辖区范围内分局到警务站级，各职务快速接出警一览表
     */
    public void stationDutyStatusStatisticsQuery(String currUserCode, String fireStationTypes, final ILoadFinish<List<StationDutyStatusStatisticsQueryBean>> iLoadFinish) {
        // fireStationTypes is optional when empty; the sign uses buildSignedQuery with false.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        if(!TextUtils.isEmpty(fireStationTypes))
            params.put("fireStationTypes", fireStationTypes);

        String join = QueryBuilder.buildSignedQuery(params,false);
        String sign = HashUtil.md5(join);
        mMfsInterface.stationDutyStatusStatisticsQuery(currUserCode, fireStationTypes,sign).enqueue(new Callback<List<StationDutyStatusStatisticsQueryBean>>() {
            @Override
            public void onFailure(Call<List<StationDutyStatusStatisticsQueryBean>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<List<StationDutyStatusStatisticsQueryBean>> call, Response<List<StationDutyStatusStatisticsQueryBean>> response) {
                if(response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                }else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }
        });
    }

    public void stationMemberPostListQuery(String currUserCode, final ILoadFinish<List<StationMemberPostResultBean>> iLoadFinish) {
        // Signs only currUserCode with buildQuery; the data field decodes to post result beans.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        String join = QueryBuilder.buildQuery(params, false);
        String sign = HashUtil.md5(join);

        mMfsInterface.stationMemberPostListQuery(currUserCode, sign).enqueue(new Callback<List<StationMemberPostResultBean>>() {
            @Override
            public void onFailure(Call<List<StationMemberPostResultBean>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<List<StationMemberPostResultBean>> call, Response<List<StationMemberPostResultBean>> response) {
                if(response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                }else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }
        });
    }


    /**
     * 根据用户获取当天今晚当前用户地区的火警数目
     */
    public CallProvider todayFireAlarmMessage4JXNumQuery(String currUserCode, final ILoadFinish<Integer> iLoadFinish) {
        // Returns the call wrapped. The data field decodes as an Integer, where a null becomes 0
        // through IntegerTypeAdapter.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        String join = QueryBuilder.buildSignedQuery(params, false);
        String sign = HashUtil.md5(join);

        Call<Integer> call = mMfsInterface.todayFireAlarmMessage4JXNumQuery(currUserCode, sign);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if(response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                }else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }
        });
        return new CallWrapper(call);
    }



    public void userLevelQuery(final Context context, final int userId, final int companyId, final String key, final ILoadFinish<List<UserLevel>> iLoadFinish) {

        // userType from the config and a fresh timestamp are signed, together with the stored hash
        // of the last level list.
        final int userType = fsm.getSdkConfig().getUserType();
        Long nowTime = System.currentTimeMillis();
        String timestamp = "" + nowTime;
        // Declared with the raw Map type, so its entries are unchecked and QueryBuilder receives
        // it without generic type checks.
        Map params = new HashMap();
        params.put("userid", "" + userId);
        params.put("companyid", "" + companyId);
        params.put("key", key);
        params.put("userType", "" + userType);
        params.put("timestamp", timestamp);
        String userLevelMd5 = PrefStore.getInstance(context.getApplicationContext()).getString("USERLEVEL_MD5");
        // An empty stored hash is replaced by "0" before it is signed and sent as userLevelMd5.
        userLevelMd5 = userLevelMd5.equals("") ? "0" : userLevelMd5;
        params.put("userLevelMd5", userLevelMd5);

        String prestr = QueryBuilder.buildQuery(params, false);
        String sign = HashUtil.md5(prestr);

        Call<String> call = mInterfaceRaw.userLevelQuery(userId,
                userType, companyId, key, timestamp, userLevelMd5, sign);

        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(final Call<String> call,
                                   final Response<String> response) {

                // Parsing runs on a new thread, so callbacks arrive on that thread.
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String reply = response.body();
                            if (reply != null) {
                                try {
                                    JSONObject json = new JSONObject(reply);
                                    int status = json.optInt("status");
                                    Object error = json.get("error");
                                    // error is parsed as a JSON object before the status test, so
                                    // every reply needs an error object to get past this point.
                                    JSONObject errorJson= new JSONObject(error.toString());
                                    int errorCode = errorJson.optInt("code");
                                    String errorMsg = errorJson.optString("message");
                                    if (status == 1000) {
                                        if (json.has("body")) {
                                            String data = json.get("body").toString();
                                            List<UserLevel> dataInfo;
                                            try{
                                                dataInfo = new Gson().fromJson(data, new TypeToken<List<UserLevel>>(){}.getType());
                                                // On a good parse the hash and the text of the body
                                                // are cached under USERLEVEL_MD5 and USERLEVEL_LIST.
                                                String md5 = HashUtil.md5(data);
                                                PrefStore.getInstance(context.getApplicationContext()).setString("USERLEVEL_MD5",md5);
                                                PrefStore.getInstance(context.getApplicationContext()).setString("USERLEVEL_LIST",data);
                                            }catch (Exception e) {
                                                // 解析数据异常，使用本地缓存
                                                fsm.getLogger().d("HttpRequest","userLevelQuery json parse error, use local");
                                                // A parse failure falls back to the cached list and
                                                // delivers it through success when it parses.
                                                data = PrefStore.getInstance(context.getApplicationContext()).getString("USERLEVEL_LIST");
                                                try {
                                                    dataInfo = new Gson().fromJson(data, new TypeToken<List<UserLevel>>(){}.getType());
                                                } catch (Exception ee) {
                                                    fsm.getLogger().d("HttpRequest","userLevelQuery local json error");
                                                    iLoadFinish.fail(new JSONException("userLevelQuery local json error"));
                                                    return;
                                                }
                                            }
                                            iLoadFinish.success(dataInfo);
                                        } else iLoadFinish.fail("http错误 status=" + response.code());
                                    } else {
                                        iLoadFinish.fail(new ResponseErrorException(errorCode, errorMsg));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    iLoadFinish.fail(e);
                                }

                            } else {
                                iLoadFinish.fail("http错误 status=" + response.code());
                            }
                        }else {
                            iLoadFinish.fail("http错误 status=" + response.code());
                        }
                    }
                }.start();
            }
        });

    }


     /* 上传视频多媒体信息*/
    public void videoUpload(File file,  final ILoadFinish<List<FileVO>> iLoadFinish) {

        // The file is sent twice: once as a plain multipart/form-data body and once as a form part
        // named file carrying the file's name. No sign, user code or key goes with it.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        mMfsInterface.videoUpload(RequestBody.create(MediaType.parse("multipart/form-data"), file),body).
                enqueue(new Callback<List<FileVO>>() {
                    @Override
                    public void onFailure(Call<List<FileVO>> call, Throwable t) {
                        handleError(t);
                        iLoadFinish.fail(t);
                    }

                    @Override
                    public void onResponse(Call<List<FileVO>> call, Response<List<FileVO>> response) {
                        if(response.isSuccessful()) {
                            iLoadFinish.success(response.body());
                        }else {
                            iLoadFinish.fail("http错误 status=" + response.code());
                        }
                    }
                });
    }



    public void workNoticeMessageInfoAdd(String currUserCode, String theme,
                                         String content, String armyCode, String stationCodes, final ILoadFinish<String> iLoadFinish) {
        // nowTime is boxed once and shared by the map and the call, so the signed and sent send
        // times match.
        Long nowTime = System.currentTimeMillis();
        // Raw Map again, so the entries are unchecked; all values are put without null checks.
        Map params = new HashMap();
        params.put("currUserCode", currUserCode);
        params.put("sendTime", "" + nowTime);
        params.put("theme", theme);
        params.put("content", content);
        params.put("armyCode", armyCode);
        params.put("stationCodes", stationCodes);

        String prestr = QueryBuilder.buildQuery(params, false);
        String sign = HashUtil.md5(prestr);
        mMfsInterface.workNoticeMessageInfoAdd(currUserCode, nowTime, theme, content, armyCode, stationCodes, sign).
                enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                }else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }
        });
    }

    /**
     * Decodes a base-URL envelope. For example
     * {"status":1000,"error":{"code":0,"message":"ok"},"body":[1,2]} yields the adapter's reading
     * of [1,2]. A status such as 1001 throws ResponseErrorException with the error's code and
     * message.
     */
    class BodyFieldConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        BodyFieldConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // string() reads the whole body into memory and consumes it; the finally block
                // closes it afterwards.
                String string = value.string();

                JSONObject json = new JSONObject(string);
                int status = json.optInt("status");
                // 网络错误
                Object error = json.get("error");
                JSONObject errorJson= new JSONObject(error.toString());
                int errorCode = errorJson.optInt("code");
                String errorMsg = errorJson.optString("message");
                if (status != 1000) {
                    throw new ResponseErrorException(errorCode, errorMsg);
                }
                // A status 1000 reply without body is treated as an error and carries the server's
                // error code and message.
                if (!json.has("body")){
                    throw new ResponseErrorException(errorCode, errorMsg);
                }

                // body is turned back into JSON text, with a string value losing its quotes, and
                // handed to the adapter for the declared type.
                String data = json.get("body").toString();
                return adapter.fromJson(data);

            } catch (ResponseErrorException e) {
                throw e;
            } catch (JSONException e) {
                e.printStackTrace();
                getLogger().i("HttpRequest", StackTraceUtil.toStackString(e));
                throw new ResponseErrorException(0, e.getMessage());
            } catch (Exception e) {
                getLogger().i("HttpRequest", StackTraceUtil.toStackString(e));
                throw e;
            }finally {
                value.close();
            }
        }
    }

    /**
     * Decodes a service envelope. For example {"status":100,"error":"none","data":{"id":1}} yields
     * the adapter's reading of {"id":1}. Any status other than 100 throws ResponseErrorException
     * with the error text.
     */
    class DataFieldConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        DataFieldConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                String string = value.string();
                JSONObject json = new JSONObject(string);
                // error is read as text before the status test, so a reply without an error key
                // fails with JSONException even at status 100.
                int status = json.optInt("status");
                // 网络错误
                String error = json.get("error").toString();
                if (status != 100) {
                    throw new ResponseErrorException(error);
                }
                // A status 100 reply without data is also rejected, carrying the error text.
                if (!json.has("data")){
                    throw new ResponseErrorException(error);
                }

                String data = json.get("data").toString();
                // Only data reaches the adapter, so interface types on this proxy describe the
                // payload alone.
                return adapter.fromJson(data);

            } catch (ResponseErrorException e) {
                throw e;
            } catch (JSONException e) {
                e.printStackTrace();
                getLogger().i("HttpRequest", StackTraceUtil.toStackString(e));
                throw new ResponseErrorException(0, e.getMessage());
            } catch (Exception e) {
                getLogger().i("HttpRequest", StackTraceUtil.toStackString(e));
                throw e;
            }finally {
                value.close();
            }
        }
    }

    /**
     * Checks the same status 100, error and data rules as DataFieldConverter, then hands the
     * original text to the adapter.
     */
    class WholeReplyConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        WholeReplyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                String string = value.string();
                JSONObject json = new JSONObject(string);
                int status = json.optInt("status");
                // 网络错误
                String error = json.get("error").toString();
                if (status != 100) {
                    throw new ResponseErrorException(error);
                }
                if (!json.has("data")){
                    throw new ResponseErrorException(error);
                }

                // The full reply text is decoded, so T sees status, error and data together.
                return adapter.fromJson(string);

            } catch (ResponseErrorException e) {
                throw e;
            } catch (JSONException e) {
                e.printStackTrace();
                getLogger().i("HttpRequest", StackTraceUtil.toStackString(e));
                throw new ResponseErrorException(0, e.getMessage());
            } catch (Exception e) {
                getLogger().i("HttpRequest", StackTraceUtil.toStackString(e));
                throw e;
            }finally {
                value.close();
            }
        }
    }
    /**
     * Supplies byte[] converters in both directions and defers every other type to the base
     * Factory.
     */
    public class ToByteConvertFactory extends Converter.Factory{private static final String TAG = "ToByteConvertFactory";
        /**
         * Every byte[] request body is sent as application/octet-stream.
         */
        private final MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                              Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            Log.e(TAG, "convert: Converter<?, RequestBody>000");
            // The test compares the type's string form with "byte[]"; only a match gets the byte
            // converter.
            if ("byte[]".equals(type + "")) {
                return new Converter<byte[], RequestBody>() {
                    @Override
                    public RequestBody convert(byte[] value) throws IOException {
                        Log.e(TAG, "convert: Converter<?, RequestBody>");
                        return RequestBody.create(MEDIA_TYPE, value);
                    }
                };
            }
            // The base Factory returns null here, which tells Retrofit to try the next factory
            // registered on the builder.
            return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Each converter lookup is logged at error level with the requested type, once per
            // interface method.
            Log.e(TAG, "convert: Converter<?, RequestBody>000"+type +"    "+byte[].class);
            if ("byte[]".equals(type + "")) {
                return new Converter<ResponseBody, byte[]>() {
                    @Override
                    public byte[] convert(ResponseBody value) throws IOException {
                        Log.e(TAG, "convert: Converter<ResponseBody, ?>");
                        // bytes() reads the whole reply into memory; the caller decompresses and
                        // parses it afterwards.
                        return value.bytes();
                    }
                };
            }
            // Non-byte[] response types are declined the same way, by deferring to the base
            // Factory.
            return super.responseBodyConverter(type,annotations,retrofit);
        }
    }
}
