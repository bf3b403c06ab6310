package com.ellebex.opentalk.network;

import android.content.Context;
import android.text.TextUtils;

import com.ellebex.opentalk.core.OpentalkCore;
import com.ellebex.opentalk.core.crypto.HashUtil;
import com.ellebex.opentalk.core.crypto.PrefStore;
import com.ellebex.opentalk.core.crypto.QueryBuilder;
import com.ellebex.opentalk.core.model.CheckLiveAddBean;
import com.ellebex.opentalk.core.model.CheckLiveAddResultBean;
import com.ellebex.opentalk.core.model.CheckVIdeoAddBean;
import com.ellebex.opentalk.core.model.CheckVideoAddResultBean;
import com.ellebex.opentalk.core.model.CompanyUserVo;
import com.ellebex.opentalk.core.model.DirectStationInfo;
import com.ellebex.opentalk.core.model.MfsLoginUser;
import com.ellebex.opentalk.core.model.Version;
import com.ellebex.opentalk.core.state.ChatSessionManager;
import com.ellebex.opentalk.network.call.CallProvider;
import com.ellebex.opentalk.network.call.CallWrapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
    private HttpInterface mInterfaceRaw1;
    private OpentalkCore.Logger logger;
    private ChatSessionManager fsm;

    public interface ILoadFinish<T> {
        void success(T value);

        void fail(Throwable throwable);

        void fail(String string);
    }

    public void fireAlarmMessageInfoAdd(String currUserCode, long alarmTime, String theme,
                                        String address, int trappedPersonNumber, String remark,
                                        String armyCode, String stationCodes, String fireAddress,
                                        String alarmPeople, String alarmTelephone, String burningObject,
                                        String smogSituation, final ILoadFinish<String> callback) {
        final long sendTime = System.currentTimeMillis();
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("alarmTime", alarmTime + "");
        map.put("sendTime", sendTime + "");
        map.put("theme", theme);
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
        }
        Integer trappedPerson = null;
        if (trappedPersonNumber >= 0) {
            map.put("trapppedPersonNumber", trappedPersonNumber + "");
            trappedPerson = trappedPersonNumber;
        }
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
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

        Call<String> call = mInterface1.fireAlarmMessageInfoAdd(currUserCode,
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

        Call<String> call = mInterface1.emergencyRescueMessageInfoAdd(currUserCode,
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
        Map<String, String> map = new HashMap<String, String>();
        map.put("currUserCode", currUserCode);
        map.put("stationCode", stationCode);
        map.put("imei", imei);
        map.put("channelNo", "" + channelNo);
        Call<String> call = mInterfaceRaw1.defaultCameraEdit(currUserCode,
                stationCode, imei, channelNo,
                HashUtil.md5(QueryBuilder.buildSignedQuery(map)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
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
                                    Object error = json.get("error");
                                    if (status == 100) {
                                        if (json.has("data")) {
                                            Object data = json.get("data");
                                            callback.success(data.toString());
                                        }
                                    } else {
                                        callback.fail(new ResponseErrorException(error.toString()));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.fail(e);
                                }
                            }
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

    public void createTempGroup(int currUserCode, int companyId, String key, int groupType,
                                String memberIds, final ILoadFinish<Integer> callback) {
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
        Call<Integer> call = mInterface.createTempGroup(currUserCode, userType, companyId, key, groupType, memberIds, timeStamp,
                HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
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
        Call<String> call = mInterfaceRaw.companyUserInfoQuery(currUserCode, companyId, timeStamp, key, userType, companyUserInfoQueryMD5, departmentId,
                HashUtil.md5(QueryBuilder.buildSignedQuery(map)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String data = response.body();
                            if (data != null) {
                                logMutiline("HttpRequest", data);
                                try {
                                    JSONObject j = new JSONObject(data);
                                    int status = j.optInt("status");
                                    if (status == 1000) {
                                        if (j.has("body")) {
                                            // 加快垃圾回收
                                            System.gc();
                                            String jsonData = j.getString("body");
                                            List<CompanyUserVo> ret = null;
                                            try {
                                                long s=System.currentTimeMillis();
                                                ret=new Gson().fromJson(jsonData,
                                                        new TypeToken<List<CompanyUserVo>>() {}.getType());
                                                long e=System.currentTimeMillis();
                                                fsm.getLogger().d("HttpRequest", "解析用时 "+(e-s));
                                                String retMD5 = HashUtil.md5(jsonData);
                                                PrefStore.getInstance(context.getApplicationContext()).setString("companyUserInfoQuery_MD5", retMD5);
                                                PrefStore.getInstance(context.getApplicationContext()).setString("companyUserInfoQuery_LIST", jsonData);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                fsm.getLogger().d("HttpRequest", "companyUserInfoQuery json parse error, use local");
                                                String local = PrefStore.getInstance(context.getApplicationContext()).getString("companyUserInfoQuery_LIST");
                                                try {
                                                    ret=new Gson().fromJson(local,
                                                            new TypeToken<List<CompanyUserVo>>() {}.getType());
                                                } catch (Exception e1) {
                                                    e1.printStackTrace();
                                                    fsm.getLogger().d("HttpRequest", "companyUserInfoQuery local json error");
                                                    callback.fail(new JSONException("companyUserInfoQuery local json error"));
                                                    return;
                                                }
                                            }
                                            callback.success(ret);
                                        }
                                    } else {
                                        String error = j.getString("error");
                                        JSONObject errorObject = new JSONObject(error);
                                        int errcode = errorObject.optInt("code");
                                        String errorMsg = errorObject.optString("message");
                                        callback.fail(new ResponseErrorException(errcode, errorMsg));
                                    }
                                } catch (JSONException jsonException) {
                                    jsonException.printStackTrace();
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

        String timeStamp = System.currentTimeMillis() + "";
        int userId = fsm.getSdkConfig().getUserType();
        Map<String, String> map = new HashMap<>();
        map.put("currentversion", currentVersion + "");
        map.put("interfaceVersion", "2");
        map.put("timestamp", timeStamp);
        map.put("userType", userId + "");
        map.put("imei", imei);
        map.put("modelCode", modelCode);
        Call<Version> retrofitCall = mInterface.softwareQuery(currentVersion,
                2, imei, timeStamp,
                HashUtil.md5(QueryBuilder.buildSignedQuery(map)),
                userId, modelCode);
        retrofitCall.enqueue(new Callback<Version>() {
            @Override
            public void onResponse(Call<Version> call, Response<Version> response) {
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

        Call<List<DirectStationInfo>> call = mInterface1.directStationListQuery(currUserCode,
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

    public void checkV2InfoQuery(String currUserCode, String checkCode, String phone,
                                 final ILoadFinish<String> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("checkCode", checkCode);
        map.put("phone", phone);

        Call<String> call = mInterfaceRaw1.checkV2InfoQuery(currUserCode, checkCode, phone,
                HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    callback.success(body);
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
        long timeStart = System.currentTimeMillis();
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
        Integer id1 = null;
        if (id > 0) {
            id1 = id;
            map.put("recordId", id1 + "");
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

        Call<CheckVideoAddResultBean> call = mInterface1.checkVideoInspectAdd(checkVIdeoAddBean.getCurrUserCode(),
                checkVIdeoAddBean.getPhone(), checkVIdeoAddBean.getCheckUserCode(), checkVIdeoAddBean.getCheckUserName(),
                checkVIdeoAddBean.getStationCode(), checkVIdeoAddBean.getResponseStatus(), id1, encryptString,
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
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("armyCode", armyCode);
        map.put("messageCodes", messageCodes);
        Call<String> call = mInterfaceRaw1.delFireMessageJXSystemBatch(currUserCode, armyCode, messageCodes,
                HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    callback.success(body);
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

        Call<CheckLiveAddResultBean> call = mInterface1.checkVideoAdd(mfsLoginUser.getCurrUserCode(), mfsLoginUser.getPhone(),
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

}
