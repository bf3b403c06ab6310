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

public class HttpRequest {

    private static final String TAG = "HttpRequest";
    private static HttpRequest mInstance;

    private OpentalkCore.Logger logger;
    private ChatSessionManager fsm;

    private HttpInterface mInterface;
    private HttpInterface mInterface1;
    private HttpInterface mInterface2;

    private HttpInterface mInterfaceRaw; // 原始数据，不转JSON
    private HttpInterface mInterfaceRaw1; // 原始数据，不转JSON

    private HttpInterface mInterfacegroupMemberLocationsQuery;


    private Gson gson = new Gson();


    public HttpRequest(OpentalkCore.Logger logger, ChatSessionManager stateMachine) {
        this.logger = logger;
        this.fsm = stateMachine;

        // This replaces the plain instance from the field initializer. The converter factories
        // read the gson field each time they build a converter, so they pick up these adapters.
        // Only boxed Integer, Float and Double targets use them; primitive int, float and double
        // fields keep Gson's default handling.
        gson = new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                .create();


        // This must run before the builders below, because they read okHttpClient and it is null
        // until this call sets it.
        initHttpClient();

        // All six Retrofit instances share the one client, so they share timeouts, headers,
        // logging and the dispatcher that cancelAll clears. They differ only in base URL and
        // response converter, so each call must go through an instance whose converter matches the
        // type it returns.
        mInterface = new Retrofit.Builder()
                .baseUrl(stateMachine.sdkConfig.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(new CustomConverterFactory())
                .build()
                .create(HttpInterface.class);

        mInterface1 = new Retrofit.Builder()
                .baseUrl(stateMachine.sdkConfig.getServiceBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(new CustomConverterFactory1())
                .build()
                .create(HttpInterface.class);

        mInterface2 = new Retrofit.Builder()
                .baseUrl(stateMachine.sdkConfig.getServiceBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(new CustomConverterFactory2())
                .build()
                .create(HttpInterface.class);


        mInterfaceRaw = new Retrofit.Builder()
                .baseUrl(stateMachine.sdkConfig.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create()) // 输出原始字符串内容
                .build()
                .create(HttpInterface.class);

        mInterfaceRaw1 = new Retrofit.Builder()
                .baseUrl(stateMachine.sdkConfig.getServiceBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create()) // 输出原始字符串内容
                .build()
                .create(HttpInterface.class);


        mInterfacegroupMemberLocationsQuery = new Retrofit.Builder()
                .baseUrl(stateMachine.sdkConfig.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(new ToByteConvertFactory()) // 输出字节流内容
                .build()
                .create(HttpInterface.class);
    }

    private OkHttpClient okHttpClient;

    /**
     * Content-Type: application/x-www-form-urlencoded;
     */
    private void initHttpClient() {

        //构建HttpLoggingInterceptor对象，以及设置OkHttpClient超时
        HttpLoggingInterceptor.Logger loggerInteceptor = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // A message of 65535 characters or more is dropped whole, not cut short. With BODY
                // level this can hide an entire large response body from the log.
                if (message.length() < 65535)
                    getLogger().i(TAG, message);
            }
        };

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(loggerInteceptor);

        //设置拦截的级别
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        Interceptor httpHeaderInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request()
                        .newBuilder()
                        .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                        .addHeader("Connection", "close");

                return chain.proceed(requestBuilder.build());
            }
        };

        // Application interceptors run in the order they are added, so the logger sees each
        // request before the Content-Type and Connection headers below are attached, and those two
        // headers never show up in the log.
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
     * The fail(String) overload reports a non-2xx HTTP status. The fail(Throwable) overload
     * reports transport, cancellation or parsing errors. On success, the value can be null when
     * the reply has an empty body.
     */
    public static interface ILoadFinish<T> {
        void success(T data);

        void fail(Throwable throwable);

        void fail(String e);
    }

    /**
     * This goes through mInterface1, which uses the service base URL and CustomConverterFactory1.
     */
    public void accessToken4CameraQuery(String currUserCode,
                                        String cameraIndexCode,
                                        final ILoadFinish<List<EZAccessTokenBean>> iLoadFinish
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        params.put("stationCode", cameraIndexCode);
        // The camera index code is signed under the key stationCode. The key and value in this map
        // must match what the call sends, or the signature will not line up.
        String md5 = HashUtil.md5(QueryBuilder.buildQuery(params, false));
        mInterface1.accessToken4CameraQuery(currUserCode, cameraIndexCode, md5).enqueue(new Callback<List<EZAccessTokenBean>>() {
            @Override
            public void onResponse(Call<List<EZAccessTokenBean>> call, retrofit2.Response<List<EZAccessTokenBean>> response) {
                if (response.isSuccessful()) {
                    iLoadFinish.success(response.body());
                } else {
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


    public CallProvider actionNumQuery(final String currUserCode,
                                       final ILoadFinish<List<ActionNumQueryResultBean>> iLoadFinish
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        // Unlike accessToken4CameraQuery, this builds its hash with buildSignedQuery, not
        // buildQuery. The two builders must not be swapped without matching the server side.
        String md5 = HashUtil.md5(QueryBuilder.buildSignedQuery(params, false));
        Call<List<ActionNumQueryResultBean>> call = mInterface1.actionNumQuery(currUserCode, md5);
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
        // The call is returned wrapped, so the caller keeps a handle on this single request.
        return new CallWrapper<List<ActionNumQueryResultBean>>(call);
    }

    /**
     * This cancels every queued and running call made through any of the interfaces above. Each
     * cancelled enqueued call reaches its onFailure, so callers get fail(Throwable) and not
     * silence.
     */
    public void cancelAll() {
        if (okHttpClient != null) {
            okHttpClient.dispatcher().cancelAll();
        }
    }

    public CallProvider checkNumQuery(
            final String currUserCode,
            final ILoadFinish<List<CheckNumQueryResultBean>> iLoadFinish
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        String md5 = HashUtil.md5(QueryBuilder.buildSignedQuery(params, false));
        Call<List<CheckNumQueryResultBean>> call = mInterface1.checkNumQuery(currUserCode, md5);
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

        // The call is returned wrapped, so the caller keeps a handle on this single request.
        return new CallWrapper<List<CheckNumQueryResultBean>>(call);
    }

    /**
     * 稽查对队员反馈记录添加
     */
    public void checkPhoneAdd(MfsLoginUser mfsLoginUser, CheckPhoneAddBean checkPhoneAddBean, final ILoadFinish<CheckPhoneAddResultBean> iLoadFinish) {
        System.currentTimeMillis();
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", mfsLoginUser.getCurrUserCode());
        params.put("phone", mfsLoginUser.getPhone());
        // Null values are left out of the signed map, but every value is still passed to the call.
        // Any field added to the call needs the same key here, or the signature will not cover it.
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
        String md5 = HashUtil.md5(QueryBuilder.buildQuery(params, false));
        mInterface1.checkPhoneAdd(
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

    public void armyListQueryByType(String currUserCode, int type, final ILoadFinish<List<ArmyInfo>> iLoadFinish) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        // The int is signed as its decimal text, for example 3 becomes "3", while the call itself
        // receives the int.
        params.put("armyType", type + "");
        String md5 = HashUtil.md5(QueryBuilder.buildSignedQuery(params));
        mInterface1.armyListQueryByType(currUserCode, type, md5).enqueue(new Callback<List<ArmyInfo>>() {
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
     * imei and channelNo are both part of the signature, so either one changing needs a new hash.
     */
    public void cameraInfoQuery(String currUserCode, String imei, int channelNo, final ILoadFinish<CameraAccessVO> iLoadFinish) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        params.put("imei", imei);
        // channelNo is signed as decimal text, for example 1 becomes "1".
        params.put("channelNo", channelNo + "");
        String md5 = HashUtil.md5(QueryBuilder.buildSignedQuery(params));
        mInterface1.cameraInfoQuery(currUserCode, imei, channelNo, md5).enqueue(new Callback<CameraAccessVO>() {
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

    public void cameraIsRunningQuery(String currUserCode, String stationCode, String imei, int channelNo, final ILoadFinish<String> iLoadFinish) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        params.put("stationCode", stationCode);
        params.put("imei", imei);
        params.put("channelNo", channelNo + "");
        String md5 = HashUtil.md5(QueryBuilder.buildSignedQuery(params));
        // This uses the raw string instance because the reply is parsed by hand below, not mapped
        // to a bean.
        mInterfaceRaw1.cameraIsRunningQuery(currUserCode, stationCode, imei, channelNo, md5).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // Parsing runs on a new thread, so both iLoadFinish callbacks fire on that thread
                // here, not on the Retrofit callback thread used by the other methods.
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String rawJson = response.body();
                            if (rawJson == null) return;
                            fsm.getLogger().d(TAG, rawJson);
                            try {
                                JSONObject jsonObject = new JSONObject(rawJson);
                                // Only status 100 counts as success. A missing status reads as 0
                                // and is treated as an error.
                                int status = jsonObject.optInt("status");
                                // The reply must carry an error key even on success. Without it
                                // get throws, and the catch below reports it through fail.
                                String error = jsonObject.get("error").toString();
                                if (status == 100) {
                                    if (jsonObject.has("data")) {
                                        // data is passed on as its JSON text. For example, an
                                        // object becomes its serialized string, not a bean.
                                        String data = jsonObject.get("data").toString();
                                        iLoadFinish.success(data);
                                    }
                                } else {
                                    ResponseErrorException e = new ResponseErrorException(error);
                                    iLoadFinish.fail(e);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                iLoadFinish.fail(e);
                            }
                        }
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
        // The signature covers exactly these four values, and the call sends the same four.
        String sign = HashUtil.md5(QueryBuilder.buildSignedQuery(params));
        mInterface1.cameraRunningRecordAdd(currUserCode, stationCode, imei, channelNo, sign).enqueue(new Callback<CamrenRunningRecordBean>() {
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
        System.currentTimeMillis();
        Map<String, String> params = new HashMap<>();
        // The same rule as checkPhoneAdd applies: only non-null values are signed, and each key
        // here must match the field the call sends.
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
        mInterface1.checkTalkAdd2(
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
     * The three factories differ only in which converter class they return. Each builds a fresh
     * adapter from the shared gson for the requested type.
     */
    public final class CustomConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new GsonResponseBodyConverter<>(gson, adapter);
        }
    }

    public final class CustomConverterFactory1 extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new GsonResponseBodyConverter1<>(gson, adapter);
        }
    }

    public final class CustomConverterFactory2 extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new GsonResponseBodyConverter2<>(gson, adapter);
        }
    }


    class IntegerTypeAdapter extends TypeAdapter<Integer> {
        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
        }

        /**
         * A JSON null becomes 0 here, while a field missing from the JSON keeps its Java default
         * of null. The value is read as text, so both 12 and "12" give 12, but 1.5 or "abc" throws
         * NumberFormatException and fails the whole parse.
         */
        @Override
        public Integer read(JsonReader in) throws IOException {
            // Deserialize value
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0;
            } else {
                return Integer.valueOf(in.nextString());
            }
        }
    }

    class FloatTypeAdapter extends TypeAdapter<Float> {
        @Override
        public void write(JsonWriter out, Float value) throws IOException {
        }

        /**
         * JSON null becomes 0f. Quoted and bare numbers are both accepted, for example "2.5" and
         * 2.5 both give 2.5f.
         */
        @Override
        public Float read(JsonReader in) throws IOException {
            // Deserialize value
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0f;
            } else {
                return Float.valueOf(in.nextString());
            }
        }
    }

    class DoubleTypeAdapter extends TypeAdapter<Double> {
        @Override
        public void write(JsonWriter out, Double value) throws IOException {
        }

        /**
         * JSON null becomes 0.0. Quoted and bare numbers are both accepted, and text that is not a
         * number throws NumberFormatException.
         */
        @Override
        public Double read(JsonReader in) throws IOException {
            // Deserialize value
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0.0d;
            } else {
                return Double.valueOf(in.nextString());
            }
        }
    }

}
