package com.ellebex.opentalk.network;
import android.text.TextUtils;

import com.ellebex.opentalk.core.OpentalkCore;
import com.ellebex.opentalk.core.crypto.HashUtil;
import com.ellebex.opentalk.core.crypto.QueryBuilder;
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
import com.ellebex.opentalk.core.state.ChatSessionManager;
import com.ellebex.opentalk.network.call.CallProvider;
import com.ellebex.opentalk.network.call.CallWrapper;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpRequest {
    private HttpInterface mInterface;
    private HttpInterface mInterfaceRaw;
    private HttpInterface mInterface1;
    private ChatSessionManager fsm;
    private OpentalkCore.Logger logger;

    public interface ILoadFinish<T> {
        void success(T data);
        void fail(Throwable msg);
        void fail(String msg);
    }
    public void getArmyUserCode(String armyCode, final ILoadFinish<ArmyUserCode> iLoadFinish) {
        Map<String, String> map = new HashMap<>();
        map.put("armyCode", armyCode);
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        mInterface1.getArmyUserCode(armyCode, sig).enqueue(new Callback<ArmyUserCode>() {
            @Override
            public void onResponse(Call<ArmyUserCode> call, Response<ArmyUserCode> response) {
                if (response.isSuccessful()) {
                    ArmyUserCode resp = response.body();
                    iLoadFinish.success(resp);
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
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("armyCode", destUserCode);
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        mInterface1.getFireMessageJXSystem(currUserCode, destUserCode, sig).enqueue(new Callback<List<FireReceiveVO>>() {
            @Override
            public void onResponse(Call<List<FireReceiveVO>> call, Response<List<FireReceiveVO>> response) {
                if (response.isSuccessful()) {
                    List<FireReceiveVO> resp = response.body();
                    iLoadFinish.success(resp);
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
                    List<GroupUser> body = response.body();
                    iLoadFinish.success(body);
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
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("messageId", messageId + "");
        String query = QueryBuilder.buildSignedQuery(map);
        String sig = HashUtil.md5(query);
        mInterface1.getMessageStatusCount(currUserCode, messageId, sig).enqueue(new Callback<ArmyMessageStatusCount>() {
            @Override
            public void onResponse(Call<ArmyMessageStatusCount> call, Response<ArmyMessageStatusCount> response) {
                if (response.isSuccessful()) {
                    ArmyMessageStatusCount resp = response.body();
                    iLoadFinish.success(resp);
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
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("messageId", messageId + "");
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        mInterface1.getArmyMessageStationRelationList(currUserCode, messageId, sig).enqueue(new Callback<List<ArmyMessageStationRelationBean>>() {
            @Override
            public void onResponse(Call<List<ArmyMessageStationRelationBean>> call, Response<List<ArmyMessageStationRelationBean>> response) {
                if (response.isSuccessful()) {
                    List<ArmyMessageStationRelationBean> body = response.body();
                    iLoadFinish.success(body);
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
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("messageId", messageId + "");
        map.put("messageType", messageType + "");
        String query = QueryBuilder.buildSignedQuery(map);
        String sig = HashUtil.md5(query);
        mInterface1.getMfsWorkMessageInfo(currUserCode, messageId, messageType, sig).enqueue(new Callback<WorkNoticeMessage>() {
            @Override
            public void onResponse(Call<WorkNoticeMessage> call, Response<WorkNoticeMessage> response) {
                if (response.isSuccessful()) {
                    WorkNoticeMessage resp = response.body();
                    iLoadFinish.success(resp);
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
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("messageId", messageId + "");
        map.put("messageType", messageType + "");
        String query = QueryBuilder.buildSignedQuery(map);
        String sig = HashUtil.md5(query);
        mInterface1.getMfsOtherMessageInfo(currUserCode, messageId, messageType, sig).enqueue(new Callback<OtherNoticeMessage>() {
            @Override
            public void onResponse(Call<OtherNoticeMessage> call, Response<OtherNoticeMessage> response) {
                if (response.isSuccessful()) {
                    OtherNoticeMessage resp = response.body();
                    iLoadFinish.success(resp);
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
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("messageId", messageId + "");
        map.put("messageType", messageType + "");
        String query = QueryBuilder.buildSignedQuery(map);
        String sig = HashUtil.md5(query);
        mInterface1.getMfsMessageInfo(currUserCode, messageId, messageType, sig).enqueue(new Callback<EmergencyRescueMessage>() {
            @Override
            public void onResponse(Call<EmergencyRescueMessage> call, Response<EmergencyRescueMessage> response) {
                if (response.isSuccessful()) {
                    EmergencyRescueMessage resp = response.body();
                    iLoadFinish.success(resp);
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
        Call<String> call = mInterfaceRaw.getLiveAuthURL(groupId, videoType);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    String s = response.body();
                    if (s!=null){
                        try {
                            final JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.optInt("status");
                            final String error = jsonObject.get("error").toString();
                            final JSONObject errorObj = new JSONObject(error);
                            final int errorCode = errorObj.optInt("code");
                            final String errorMsg = errorObj.optString("message");
                            // 1000 marks a successful call; the URL is carried in "body"
                            if(status == 1000){
                                if(jsonObject.has("body")){
                                    String body = jsonObject.get("body").toString();
                                    iLoadFinish.success(body);
                                }
                            }else{
                                ResponseErrorException exception = new ResponseErrorException(errorCode, errorMsg);
                                iLoadFinish.fail(exception);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
        return logger;
    }
    public void getMessageList(int userId, int companyId, String key, int uploadUserId, int uploadCompanyId, int messageId, int messageType, final ILoadFinish<List<MessageInfoBean>> iLoadFinish) {
        int userType = fsm.getSdkConfig().getUserType();
        String timestamp = System.currentTimeMillis() + "";
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId + "");
        map.put("companyid", companyId + "");
        map.put("userType", userType + "");
        map.put("key", key);
        map.put("timestamp", timestamp);
        map.put("uploadUserId", userId + "");
        map.put("uploadCompanyId", uploadCompanyId + "");
        map.put("uploadTime", "");
        map.put("messageId", messageId + "");
        map.put("messageType", messageType + "");
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);

        mInterface.getMessageList(userId, userType,
                companyId, key,
                timestamp, userId, uploadCompanyId, messageId, messageType, sig).enqueue(new Callback<List<MessageInfoBean>>() {
            @Override
            public void onResponse(Call<List<MessageInfoBean>> call, Response<List<MessageInfoBean>> response) {
                if (response.isSuccessful()) {
                    List<MessageInfoBean> body = response.body();
                    iLoadFinish.success(body);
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
                    List<MessageInfoBean> body = response.body();
                    iLoadFinish.success(body);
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
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        mInterface.getMessageInfo(userId, userType,
                companyId, key,
                timestamp, messageId, sig).enqueue(new Callback<MessageInfoBean>() {
            @Override
            public void onResponse(Call<MessageInfoBean> call, Response<MessageInfoBean> response) {
                if (response.isSuccessful()) {
                    MessageInfoBean body = response.body();
                    iLoadFinish.success(body);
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
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("stationCode", stationCode);
        map.put("distance", distance + "");
        map.put("start", start + "");
        map.put("length", length + "");
        map.put("stationCode", stationCode);
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        mInterface1.getNearbyStationList(currUserCode, stationCode, distance, start, length, sig).enqueue(new Callback<List<NearStationBean>>() {
            @Override
            public void onResponse(Call<List<NearStationBean>> call, Response<List<NearStationBean>> response) {
                if (response.isSuccessful()) {
                    List<NearStationBean> body = response.body();
                    iLoadFinish.success(body);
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
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        if(latitude!=null)
            map.put("latitude", latitude + "");
        if(longitude!=null)
            map.put("longitude", longitude + "");
        map.put("distance", distance + "");
        map.put("start", start + "");
        map.put("length", length + "");
        if(!TextUtils.isEmpty(fireStationTypes))
            map.put("fireStationTypes", fireStationTypes);

        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        mInterface1.getNearbyStationListByLocation(currUserCode, latitude, longitude, fireStationTypes, distance, start, length, sig).enqueue(new Callback<List<NearStationBean>>() {
            @Override
            public void onResponse(Call<List<NearStationBean>> call, Response<List<NearStationBean>> response) {
                if (response.isSuccessful()) {
                    List<NearStationBean> body = response.body();
                    iLoadFinish.success(body);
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
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("stationCode", stationCode);
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        mInterface1.getStationImageList(stationCode, currUserCode, sig).enqueue(new Callback<List<StationImageListQueryBean>>() {
            @Override
            public void onResponse(Call<List<StationImageListQueryBean>> call, Response<List<StationImageListQueryBean>> response) {
                if (response.isSuccessful()) {
                    List<StationImageListQueryBean> body = response.body();
                    iLoadFinish.success(body);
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
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        if(stationCode!=null)
        map.put("stationCode", stationCode);
        String query = QueryBuilder.buildQuery(map, false);
        String sig = HashUtil.md5(query);
        mInterface1.getStationInfo(currUserCode, stationCode, sig).enqueue(new Callback<StationInfo>() {
            @Override
            public void onResponse(Call<StationInfo> call, Response<StationInfo> response) {
                if (response.isSuccessful()) {
                    StationInfo body = response.body();
                    iLoadFinish.success(body);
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
        Call<List<StationInfo>> call = mInterface1.getStationList(currUserCode, stationCode, stationName, provincialteamCode, detachmentCode,
                groupCode, squadronCode, industryCodeList, fireStationTypes, start, length,
                longitudeFrom, latitudeFrom, longitudeTo ,latitudeTo, sig);
        call.enqueue(new Callback<List<StationInfo>>() {
            @Override
            public void onResponse(Call<List<StationInfo>> call, Response<List<StationInfo>> response) {
                if (response.isSuccessful()) {
                    List<StationInfo> body = response.body();
                    iLoadFinish.success(body);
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

}
