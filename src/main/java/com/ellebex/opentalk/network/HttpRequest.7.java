package com.ellebex.opentalk.network;
import com.ellebex.opentalk.core.crypto.HashUtil;
import com.ellebex.opentalk.core.crypto.QueryBuilder;
import com.ellebex.opentalk.core.model.BaseResult;
import com.ellebex.opentalk.core.model.EmergencyRescueMessage;
import com.ellebex.opentalk.core.model.FireAlarmMessage;
import com.ellebex.opentalk.core.model.LoginUser;
import com.ellebex.opentalk.core.model.MessageFireLocationListQueryResultBean;
import com.ellebex.opentalk.core.model.MessageRelationStatusInfo;
import com.ellebex.opentalk.core.model.MfsLoginUser;
import com.ellebex.opentalk.core.model.MfsReadMessage;
import com.ellebex.opentalk.core.model.MfsReceiveMessage;
import com.ellebex.opentalk.core.model.MfsSignInBean;
import com.ellebex.opentalk.core.model.MfsSignInListQueryBean;
import com.ellebex.opentalk.core.model.MfsStationMessageList;
import com.ellebex.opentalk.core.model.OtherNoticeMessage;
import com.ellebex.opentalk.core.model.QueryStationMessageRelationListBean;
import com.ellebex.opentalk.core.model.WorkNoticeMessage;
import com.ellebex.opentalk.core.state.ChatSessionManager;
import com.ellebex.opentalk.network.call.CallProvider;
import com.ellebex.opentalk.network.call.CallWrapper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps the HttpInterface calls. Each method puts the values it sends into a map, digests that map
 * with QueryBuilder and MD5, and passes the digest along with the request. Results come back
 * asynchronously through ILoadFinish. Only messageFireLocationListQuery returns a handle to the
 * call.
 */
public class HttpRequest {

    /**
     * Supplies the logger and the user config. It must be set before logMutiline or any method
     * that reads getUserType runs, or those calls throw NullPointerException.
     */
    private ChatSessionManager fsm;

    // Logs a long string in chunks of 2000 characters, at most 100 chunks
    public void logMutiline(String tag,String s){
        // s must not be null. An empty string still logs one empty chunk, tagged "___0".
        int len = s.length();
        int loggerSize = 2000;
        // Example: 4500 characters gives num 3 and chunks [0,2000), [2000,4000) and [4000,4500).
        // Exactly 4000 also gives num 3, but the loop stops after the second chunk because len <=
        // end.
        int num = len / loggerSize + 1;
        // With the cap, anything past 200000 characters is never logged.
        if(num > 100){
            num = 100;
        }
        int begin = 0;
        int end = loggerSize;
        for(int i = 0; i < num ; ++i){
            if(len <= end){
                // The last chunk ends at len. Breaking here keeps the loop from logging an empty
                // trailing chunk.
                fsm.getLogger().e(tag + "___" + i,s.substring(begin,len));//log
                break;
            }else{
                fsm.getLogger().e(tag + "___" + i,s.substring(begin,end));//log
                begin = end;
                end += loggerSize;
            }
        }
    }

    /**
     * Each request reports through exactly one of these three methods. fail(Throwable) means the
     * call failed before a response arrived. fail(String) means a non-2xx response, and the
     * message carries the status code. success can receive a null body, because Retrofit's body()
     * may be null.
     */
    public interface ILoadFinish<T>{
        void success(T t);
        void fail(Throwable r);
        void fail(String msg);
    }

    //region 角色机
    public void login(int loginType, final String userCode, final String password, final String modelCode, final String iccid, final String imsi, final String deviceId,final int softVersion, final ILoadFinish<LoginUser> iLoadFinish){
        // This overload takes the user type from the caller. The timestamp is read once, so the
        // signed value and the sent value are the same string.
        String timestamp = System.currentTimeMillis() + "";
        Map<String,String> map = new HashMap<>();
        map.put("userCode",userCode);
        map.put("password",password);
        map.put("timestamp",timestamp);
        map.put("userType",loginType + "");
        // Concatenating with "" puts the text "null" into the signed map when modelCode is null.
        map.put("modelCode",modelCode + "");
        map.put("iccid",iccid);
        map.put("imsi",imsi);
        map.put("softVersion",softVersion + "");
        map.put("deviceId",deviceId);
        // The digest covers only the entries in this map. A parameter added to the request has to
        // be added here with the same value, or the digest will not reflect it.
        String query = QueryBuilder.buildSignedQuery(map);
        // On Android, Retrofit's default executor delivers these callbacks on the main thread, so
        // callers can touch UI in them.
        mInterface.login(userCode,password,timestamp,HashUtil.md5(query),loginType,deviceId, modelCode, iccid, imsi, softVersion).enqueue(new Callback<LoginUser>() {
            @Override
            public void onFailure(Call<LoginUser> call, Throwable t) {
                // handleError always runs before the caller's fail, in every method of this class.
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<LoginUser> call, Response<LoginUser> response) {
                if(response.isSuccessful()){
                    LoginUser loginUser = response.body();
                    iLoadFinish.success(loginUser);
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

    /**
     * Same request as the overload above, but the user type is read from the user config when the
     * call is made.
     */
    public void login(final String userCode, final String password, final String modelCode, final String iccid, final String imsi, final String deviceId,final int softVersion, final ILoadFinish<LoginUser> iLoadFinish){
        String timestamp = System.currentTimeMillis() + "";
        int loginType = fsm.getUserConfig().getUserType();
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
                    LoginUser loginUser = response.body();
                    iLoadFinish.success(loginUser);
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

    /**
     * This is the only method that accepts a null iLoadFinish; every callback path checks for it.
     * The callback is a raw type, so success receives the BaseResult body.
     */
    public void logout(final int companyId, final int userId, final String key, final ILoadFinish iLoadFinish){
        String timestamp = System.currentTimeMillis() + "";
        int userType = fsm.getUserConfig().getUserType();
        Map<String,String> map = new HashMap<>();
        // The map keys "userid" and "companyid" are the names that get signed. They are lowercase
        // here, unlike the Java parameter names.
        map.put("userid",userId + "");
        map.put("timestamp",timestamp);
        map.put("companyid",companyId + "");
        map.put("key",key);
        map.put("userType",userType + "");
        String query = QueryBuilder.buildSignedQuery(map);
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
    //endregion

    private HttpInterface mInterface;
    /**
     * The message substation calls are split across these two instances. Fire location, the info
     * lookups, relation status and mfsLogin use mInterface1. The station message list, relation
     * list, read, receive and sign-in calls use mInterface2.
     */
    private HttpInterface mInterface1;
    private HttpInterface mInterface2;

    //region 消息子站
    public CallProvider messageFireLocationListQuery(String currUserCode,final ILoadFinish<List<MessageFireLocationListQueryResultBean>> iLoadFinish){
        // The signed value is the same currUserCode that is passed to the interface call.
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode",currUserCode);

        // All substation calls pass false to buildSignedQuery, unlike the login and logout calls
        // above.
        String query = QueryBuilder.buildSignedQuery(params,false);

        retrofit2.Call<List<MessageFireLocationListQueryResultBean>> call = mInterface1.messageFireLocationListQuery(currUserCode,HashUtil.md5(query));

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
        // Unlike the other methods, this one returns the enqueued call wrapped, so the caller
        // keeps a handle to the request.
        return new CallWrapper(call);
    }

    public void messageProcess(final int userId, final int companyId, final String key,
                               final String themeCode, final String uploadTime, final String uploadAddress,
                               final double longitude, final double latitude, final String bucket,
                               final String remark, final String fileInfos, final int seedType, final ILoadFinish iLoadFinish){

        // messageProcess sends a report with location, bucket, remark and file info. The callback
        // is raw, and success receives the response body as a String.
        int userType = fsm.getUserConfig().getUserType();
        String timestamp = System.currentTimeMillis() + "";
        Map<String,String> map = new HashMap<>();
        map.put("userid",userId + "");
        map.put("companyid",companyId + "");
        map.put("key",key);
        map.put("userType",userType + "");
        map.put("timestamp",timestamp);
        // The signed key is "theme", not the parameter name.
        map.put("theme",themeCode);
        // With String operands, concatenating "" turns a null value into the text "null" in the
        // signed map, even though the raw value goes to the interface call.
        map.put("uploadTime",uploadTime + "");
        map.put("uploadAddress",uploadAddress);
        map.put("longitude",longitude + "");
        map.put("latitude",latitude + "");
        map.put("bucket",bucket + "");
        map.put("remark",remark + "");
        map.put("fileInfos",fileInfos + "");
        // The signed key is "messageType" while the value comes from seedType. Keep the two in
        // step if either is renamed.
        map.put("messageType",seedType + "");
        // Unlike every other method here, this digest is built with buildQuery rather than
        // buildSignedQuery.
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
                    String result = response.body();
                    iLoadFinish.success(result);
                }else{
                    iLoadFinish.fail("http错误 status="+response.code());
                }
            }
        });
    }

    /**
     * A null messageId or messageType is signed as the text "null", while the Integer itself is
     * passed to the interface call. The same holds for the other info and read/receive methods.
     */
    public void mfsGetEmergencyRescueMessageInfo(final String currUserCode, final Integer messageId, final Integer messageType, final ILoadFinish<EmergencyRescueMessage> iLoadFinish){
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("messageType",messageType + "");
        map.put("messageId",messageId + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mInterface1.mfsGetEmergencyRescueMessageInfo(HashUtil.md5(query),currUserCode,messageId,messageType).enqueue(new Callback<EmergencyRescueMessage>() {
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
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("messageType",messageType + "");
        map.put("messageId",messageId + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mInterface1.mfsGetFireAlarmMessageInfo(HashUtil.md5(query),currUserCode,messageId,messageType).enqueue(new Callback<FireAlarmMessage>() {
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

    /**
     * start and length are paging values and are signed as decimal strings.
     */
    public void mfsGetMessageRelationStatusInfo(final String currUserCode, final int start, final int length, final ILoadFinish<MessageRelationStatusInfo> iLoadFinish){
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("start",start + "");
        map.put("length",length + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mInterface1.mfsGetMessageRelationStatusInfo(currUserCode,start,length,HashUtil.md5(query)).enqueue(new Callback<MessageRelationStatusInfo>() {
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
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("messageType",messageType + "");
        map.put("messageId",messageId + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mInterface1.mfsGetOtherMessageInfo(HashUtil.md5(query),currUserCode,messageId,messageType).enqueue(new Callback<OtherNoticeMessage>() {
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

    /**
     * status and messageTypes are optional.
     */
    public void mfsGetStationMessageList(final String currUserCode, final Integer status, final int start, final int length, final String messageTypes, final ILoadFinish<MfsStationMessageList> iLoadFinish){
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        // A null status leaves the key out of the signed map entirely, instead of signing "null".
        // The null is still passed to the interface call.
        if(status != null) map.put("status",status + "");
        map.put("start",start + "");
        map.put("length",length + "");
        // The same rule applies to messageTypes: it is omitted from the signature when null.
        if(messageTypes != null) map.put("messageTypes",messageTypes);
        String query = QueryBuilder.buildSignedQuery(map,false);
        // This call goes through mInterface2, not mInterface1.
        mInterface2.mfsGetStationMessageList(HashUtil.md5(query),currUserCode,status,start,length,messageTypes).enqueue(new Callback<MfsStationMessageList>() {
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
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("messageType",messageType + "");
        map.put("messageId",messageId + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mInterface1.mfsGetWorkMessageInfo(HashUtil.md5(query),currUserCode,messageId,messageType).enqueue(new Callback<WorkNoticeMessage>() {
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

    /**
     * Three ints are signed as decimal strings. actionSituationCode, remark and id go into the map
     * as given, including null.
     */
    public void mfsInsertMessageRelationStatus(final String currUserCode, final int messageId, final int actionPersonNum, final int actionCarNum, final int actionCarTime, final String actionSituationCode, final String remark, final String id, final ILoadFinish<String> iLoadFinish){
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
        // The argument order here differs from the map order. The map is unordered, so only the
        // keys and values matter for the digest.
        mInterface1.mfsInsertMessageRelationStatus(currUserCode,messageId,actionPersonNum,actionCarNum,actionCarTime,actionSituationCode,remark,id,HashUtil.md5(query)).enqueue(new Callback<String>() {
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

    /**
     * Two separate user types are signed. userType comes from the user config, and mfsUserType
     * comes from the caller.
     */
    public void mfsLogin(final String phone, final String password, final String imei, final int mfsUserType, final ILoadFinish<MfsLoginUser> iLoadFinish){
        int userType = fsm.getUserConfig().getUserType();
        Map<String,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("password",password);
        map.put("imei",imei);
        map.put("userType",userType + "");
        map.put("mfsUserType",mfsUserType + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        // The login result reaches the caller only through success. Nothing is stored here.
        mInterface1.mfsLogin(phone,password,imei,userType,mfsUserType,HashUtil.md5(query)).enqueue(new Callback<MfsLoginUser>(){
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

    /**
     * messageType is a primitive int here, so it is always signed as a number and never as "null".
     */
    public void mfsQueryStationMessageRelationList(final String currUserCode, final int start, final int length, final int messageType, final ILoadFinish<QueryStationMessageRelationListBean> iLoadFinish){
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("start",start + "");
        map.put("length",length + "");
        map.put("messageType",messageType + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mInterface2.mfsQueryStationMessageRelationList(currUserCode,start,length,messageType,HashUtil.md5(query)).enqueue(new Callback<QueryStationMessageRelationListBean>() {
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

    /**
     * Marks a message as read. Only currUserCode and messageId are signed.
     */
    public void mfsReadMessage(final String currUserCode, final Integer messageId, final ILoadFinish<MfsReadMessage> iLoadFinish){
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("messageId",messageId + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mInterface2.mfsReadMessage(HashUtil.md5(query),currUserCode,messageId).enqueue(new Callback<MfsReadMessage>() {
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

    /**
     * Marks a message as received. The signature has the same shape as mfsReadMessage.
     */
    public void mfsReceiveMessage(final String currUserCode, final Integer messageId, final ILoadFinish<MfsReceiveMessage> iLoadFinish){
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("messageId",messageId + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mInterface2.mfsReceiveMessage(HashUtil.md5(query),currUserCode,messageId).enqueue(new Callback<MfsReceiveMessage>() {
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

    /**
     * memberCode, currUserCode and stationCode are all signed, and any of them may be null in the
     * map.
     */
    public void mfsSignIn(final String memberCode, final String currUserCode, final String stationCode, final ILoadFinish<MfsSignInBean> iLoadFinish){
        Map<String,String> map = new HashMap<>();
        map.put("memberCode",memberCode);
        map.put("currUserCode",currUserCode);
        map.put("stationCode",stationCode);
        String query = QueryBuilder.buildSignedQuery(map,false);
        mInterface2.mfsSignIn(HashUtil.md5(query),memberCode,currUserCode,stationCode).enqueue(new Callback<MfsSignInBean>() {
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

    /**
     * stationCode is signed alongside the paging values start and length.
     */
    public void mfsSignInListQuery(final String currUserCode, final String stationCode, final int start, final int length, final ILoadFinish<MfsSignInListQueryBean> iLoadFinish){
        Map<String,String> map = new HashMap<>();
        map.put("currUserCode",currUserCode);
        map.put("stationCode",stationCode);
        map.put("start",start + "");
        map.put("length",length + "");
        String query = QueryBuilder.buildSignedQuery(map,false);
        mInterface2.mfsSignInListQuery(HashUtil.md5(query),currUserCode,stationCode,start,length).enqueue(new Callback<MfsSignInListQueryBean>() {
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
    //endregion

}
