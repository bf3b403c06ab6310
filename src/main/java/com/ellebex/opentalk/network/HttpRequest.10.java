package com.ellebex.opentalk.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.ellebex.opentalk.core.crypto.HashUtil;
import com.ellebex.opentalk.core.crypto.PrefStore;
import com.ellebex.opentalk.core.crypto.QueryBuilder;
import com.ellebex.opentalk.core.crypto.StackTraceUtil;
import com.ellebex.opentalk.core.model.FileVO;
import com.ellebex.opentalk.core.model.StationDutyStatusBean;
import com.ellebex.opentalk.core.model.StationDutyStatusStatisticsQueryBean;
import com.ellebex.opentalk.core.model.StationMemberPostResultBean;
import com.ellebex.opentalk.core.model.UserLevel;
import com.ellebex.opentalk.core.state.ChatSessionManager;
import com.ellebex.opentalk.network.call.CallProvider;
import com.ellebex.opentalk.network.call.CallWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HttpRequest {

    private ChatSessionManager fsm;

    private HttpInterface mInterface1;

    private HttpInterface mInterfaceRaw;

    private Gson gson = new Gson();

    public interface ILoadFinish<T> {
        void success(T result);

        void fail(String err);

        void fail(Throwable err);
    }

    /**
     * 查询 部门人员在岗状态
     */
    public void stationDutyStatusQuery(String currUserCode, String policeCode, final ILoadFinish<StationDutyStatusBean> iLoadFinish) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        params.put("squadronCode", policeCode);

        String join = QueryBuilder.buildSignedQuery(params);
        String sign = HashUtil.md5(join);

        mInterface1.stationDutyStatusQuery(currUserCode, policeCode,sign).enqueue(new Callback<StationDutyStatusBean>() {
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
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        if(!TextUtils.isEmpty(fireStationTypes))
            params.put("fireStationTypes", fireStationTypes);

        String join = QueryBuilder.buildSignedQuery(params,false);
        String sign = HashUtil.md5(join);
        mInterface1.stationDutyStatusStatisticsQuery(currUserCode, fireStationTypes,sign).enqueue(new Callback<List<StationDutyStatusStatisticsQueryBean>>() {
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
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        String join = QueryBuilder.buildQuery(params, false);
        String sign = HashUtil.md5(join);

        mInterface1.stationMemberPostListQuery(currUserCode, sign).enqueue(new Callback<List<StationMemberPostResultBean>>() {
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
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        String join = QueryBuilder.buildSignedQuery(params, false);
        String sign = HashUtil.md5(join);

        Call<Integer> call = mInterface1.todayFireAlarmMessage4JXNumQuery(currUserCode, sign);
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

        final int userType = fsm.getSdkConfig().getUserType();
        Long nowTime = System.currentTimeMillis();
        String timestamp = "" + nowTime;
        Map params = new HashMap();
        params.put("userid", "" + userId);
        params.put("companyid", "" + companyId);
        params.put("key", key);
        params.put("userType", "" + userType);
        params.put("timestamp", "" + timestamp);
        String userLevelMd5 = PrefStore.getInstance(context.getApplicationContext()).getString("USERLEVEL_MD5");
        userLevelMd5 = userLevelMd5.equals("") ? "0" : userLevelMd5;
        params.put("userLevelMd5", "" + userLevelMd5);

        String prestr = QueryBuilder.buildQuery(params, false);
        String sign = HashUtil.md5(prestr);

        Call<String> call = mInterfaceRaw.userLevelQuery(userId,
                userType, companyId, key, timestamp, "" + userLevelMd5, sign);

        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(final Call<String> call,
                                   final Response<String> response) {

                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String string = response.body();
                            if (string != null) {
                                try {
                                    JSONObject json = new JSONObject(string);
                                    int status = json.optInt("status");
                                    Object error = json.get("error");
                                    JSONObject errorJson= new JSONObject(error.toString());
                                    int errorCode = errorJson.optInt("code");
                                    String errorMsg = errorJson.optString("message");
                                    if (status == 1000) {
                                        if (json.has("body")) {
                                            String data = json.get("body").toString();
                                            List<UserLevel> dataInfo;
                                            try{
                                                dataInfo = new Gson().fromJson(data, new TypeToken<List<UserLevel>>(){}.getType());
                                                String md5 = HashUtil.md5(data);
                                                PrefStore.getInstance(context.getApplicationContext()).setString("USERLEVEL_MD5",md5);
                                                PrefStore.getInstance(context.getApplicationContext()).setString("USERLEVEL_LIST",data);
                                            }catch (Exception e) {
                                                // 解析数据异常，使用本地缓存
                                                fsm.getLogger().d("HttpRequest","userLevelQuery json parse error, use local");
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
                                        }
                                    } else {
                                        iLoadFinish.fail(new ResponseErrorException(errorCode, errorMsg));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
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

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        mInterface1.videoUpload(RequestBody.create(MediaType.parse("multipart/form-data"), file),body).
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
        Long nowTime = System.currentTimeMillis();
        Map params = new HashMap();
        params.put("currUserCode", currUserCode);
        params.put("sendTime", "" + nowTime);
        params.put("theme", theme);
        params.put("content", content);
        params.put("armyCode", armyCode);
        params.put("stationCodes", stationCodes);

        String prestr = QueryBuilder.buildQuery(params, false);
        String sign = HashUtil.md5(prestr);
        mInterface1.workNoticeMessageInfoAdd(currUserCode, nowTime, theme, content, armyCode, stationCodes, sign).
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

    class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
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
                Object error = json.get("error");
                JSONObject errorJson= new JSONObject(error.toString());
                int errorCode = errorJson.optInt("code");
                String errorMsg = errorJson.optString("message");
                if (status != 1000) {
                    throw new ResponseErrorException(errorCode, errorMsg);
                }
                if (!json.has("body")){
                    throw new ResponseErrorException(errorCode, errorMsg);
                }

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

    class GsonResponseBodyConverter1<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonResponseBodyConverter1(Gson gson, TypeAdapter<T> adapter) {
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

                String data = json.get("data").toString();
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

    class GsonResponseBodyConverter2<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonResponseBodyConverter2(Gson gson, TypeAdapter<T> adapter) {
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
    public class ToByteConvertFactory extends Converter.Factory{private static final String TAG = "ToByteConvertFactory";
        private final MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                              Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            Log.e(TAG, "convert: Converter<?, RequestBody>000");
            if ("byte[]".equals(type + "")) {
                return new Converter<byte[], RequestBody>() {
                    @Override
                    public RequestBody convert(byte[] value) throws IOException {
                        Log.e(TAG, "convert: Converter<?, RequestBody>");
                        return RequestBody.create(MEDIA_TYPE, value);
                    }
                };
            }
            return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            Log.e(TAG, "convert: Converter<?, RequestBody>000"+type +"    "+byte[].class);
            if ("byte[]".equals(type + "")) {
                return new Converter<ResponseBody, byte[]>() {
                    @Override
                    public byte[] convert(ResponseBody value) throws IOException {
                        Log.e(TAG, "convert: Converter<ResponseBody, ?>");
                        return value.bytes();
                    }
                };
            }
            return super.responseBodyConverter(type,annotations,retrofit);
        }
    }

    class IntegerTypeAdapter extends TypeAdapter<Integer> {
        @Override public Integer read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return 0;
            }
            String stringValue = reader.nextString();
            return Integer.valueOf(stringValue);
        }
        @Override public void write(JsonWriter writer, Integer value) throws IOException {
        }
    }
    class FloatTypeAdapter extends TypeAdapter<Float> {
        @Override public Float read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return 0f;
            }
            String stringValue = reader.nextString();
            return Float.valueOf(stringValue);
        }
        @Override public void write(JsonWriter writer, Float value) throws IOException {
        }
    }
    class DoubleTypeAdapter extends TypeAdapter<Double> {
        @Override public Double read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return 0.0;
            }
            String stringValue = reader.nextString();
            return Double.valueOf(stringValue);
        }
        @Override public void write(JsonWriter writer, Double value) throws IOException {
        }
    }
}
