package com.ellebex.opentalk.network;
import android.text.TextUtils;
import com.ellebex.opentalk.core.state.ChatSessionManager;
import com.ellebex.opentalk.core.crypto.HashUtil;
import com.ellebex.opentalk.core.crypto.QueryBuilder;
import com.ellebex.opentalk.core.model.ArmyInfo;
import com.ellebex.opentalk.core.model.ArmyMessageInfo;
import com.ellebex.opentalk.core.model.ArmyMessageRelation;
import com.ellebex.opentalk.core.model.FireSelectsBean;
import com.ellebex.opentalk.core.model.FireStationNumStatisticQueryResultBean;
import com.ellebex.opentalk.core.model.MessageRecord4FireVO;
import com.ellebex.opentalk.core.model.StationListBody;
import com.ellebex.opentalk.network.call.CallProvider;
import com.ellebex.opentalk.network.call.CallWrapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Client for the fire-alarm and army endpoints. mInterface1 returns typed bodies; mInterfaceRaw1
 * returns raw strings that are parsed here. Every request builds a map of the parameters it sends
 * and passes the MD5 of the query built from that map as its last argument, so the map must list
 * the same keys and values as the call.
 */
public class HttpRequest {
    private ChatSessionManager fsm;
    private HttpInterface mInterface1;
    private HttpInterface mInterfaceRaw1;

    /**
     * Result sink for one request. success gets the body as delivered, which may be null.
     * fail(String) reports a non-2xx HTTP code or an unexpected envelope, and fail(Throwable)
     * reports transport or parse errors.
     */
    public interface ILoadFinish<T> {
        void success(T result);

        void fail(String errorMsg);

        void fail(Throwable t);
    }


    /**
     * Submits an alarm message. Coordinates arrive as doubles and are narrowed to Float before
     * being signed and sent.
     */
    public void fireAlarmMessageInfoAdd4JX (String currUserCode, long alarmTime, String theme, String address, int trappedPersonNumber, String remark, String armyCode, String armyCodes, String stationCodes, String fireAddress, String alarmPeople, String alarmTelephone, String burningObjectCode, String smogSituationCode, String placeCode, String damageTypeCode1, String damageTypeCode2, String damageTypeCode3, String damageLevelCode, String judgeTypeCode, String manageArmyCode, double longitude, double latitude, final ILoadFinish<String> callback) {
        // Captured once so the signed value and the sent value are the same millisecond.
        long sendTimeStr = System.currentTimeMillis();
        // Stays null when the count is negative, so the call then receives null instead of a
        // number.
        Integer trapppedPersonNumber = null;
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        params.put("alarmTimeStr", "" + alarmTime);
        params.put("sendTimeStr", "" + sendTimeStr);
        // Null or empty values stay out of the signed map. The call below still receives the
        // argument as given.
        if (!TextUtils.isEmpty(theme)) {
            params.put("theme", theme);
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }
        // A negative count means "not given". Zero is still sent.
        if (trappedPersonNumber >= 0) {
            trapppedPersonNumber = trappedPersonNumber;
            // The key is spelled as the call's parameter name, and the signature depends on that
            // exact spelling.
            params.put("trapppedPersonNumber", "" + trappedPersonNumber);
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
        // Unlike its neighbours, this is put even when null or empty.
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
        // A third damage type is sent only when the second is non-null and differs from it.
        // Otherwise it is nulled so the call argument agrees with the signed map.
        if (null != damageTypeCode2 && !damageTypeCode2.equals(damageTypeCode3) && null != damageTypeCode3) {
            params.put("damageTypeCode3", damageTypeCode3);
        } else {
            damageTypeCode3 = null;
        }
        if (!TextUtils.isEmpty(damageLevelCode)) {
            params.put("damageLevelCode", damageLevelCode);
        }
        // Only null is excluded here, so an empty string is signed and sent.
        if (null != judgeTypeCode) {
            params.put("judgeTypeCode", judgeTypeCode);
        }
        if (null != manageArmyCode) {
            params.put("manageArmyCode", manageArmyCode);
        }
        // Round-tripping through Float keeps about seven significant digits, so a six-decimal
        // coordinate can change in its last digits. The same Float conversion is used for the call
        // arguments so signature and request agree.
        params.put("longitude", String.valueOf(Float.valueOf("" + longitude)));
        params.put("latitude", String.valueOf(Float.valueOf("" + latitude)));
        // The signature is computed from params after all the conditional puts above. Adding a
        // call argument without adding it to params changes what the server verifies.
        Call<String> call = mInterface1.fireAlarmMessageInfoAdd4JX(currUserCode, "" + alarmTime, "" + sendTimeStr, theme, address, trapppedPersonNumber, remark, armyCode, armyCodes, stationCodes, fireAddress, alarmPeople, alarmTelephone, burningObjectCode, smogSituationCode, placeCode, damageTypeCode1, damageTypeCode2, damageTypeCode3, damageLevelCode, judgeTypeCode, manageArmyCode, Float.valueOf("" + longitude), Float.valueOf("" + latitude), HashUtil.md5(QueryBuilder.buildSignedQuery(params, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // handleError runs before the caller's fail, for every transport failure.
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    callback.success(body);
                } else {
                    // For non-2xx responses only the status code is reported. The error body is
                    // not read.
                    String msg = "http错误 status=" + response.code();
                    callback.fail(msg);
                }
            }

        });


    }

    /**
     * Variant of fireAlarmMessageInfoAdd4JX that also sends damageTypeName1 and messageCode and
     * takes boxed coordinates. A null coordinate is left out of the signed map.
     */
    public void fireAlarmMessageInfoAdd4JX2 (String currUserCode, long alarmTime, String theme, String address, int trappedPersonNumber, String remark, String armyCode, String armyCodes, String stationCodes, String fireAddress, String alarmPeople, String alarmTelephone, String burningObjectCode, String smogSituationCode, String placeCode, String damageTypeCode1, String damageTypeCode2, String damageTypeCode3, String damageLevelCode, String judgeTypeCode, String manageArmyCode, Float longitude, Float latitude, String damageTypeName1, String messageCode, final ILoadFinish<String> callback) {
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
        // Same rule as the first variant: the third damage type is sent only when it is non-null
        // and differs from a non-null second type.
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
        // Only null is excluded, so an empty name or code is still signed.
        if (null != damageTypeName1) {
            params.put("damageTypeName1", damageTypeName1);
        }
        if (null != messageCode) {
            params.put("messageCode", messageCode);
        }
        // The coordinates are not narrowed again. String.valueOf on a Float uses Float's own
        // string form, matching what the call receives.
        if(null!=longitude) {
            params.put("longitude", String.valueOf(longitude));
        }
        if(null!=latitude) {
            params.put("latitude", String.valueOf(latitude));
        }
        Call<String> call = mInterface1.fireAlarmMessageInfoAdd4JX2(currUserCode, "" + alarmTime, "" + sendTimeStr, theme, address, trapppedPersonNumber, remark, armyCode, armyCodes, stationCodes, fireAddress, alarmPeople, alarmTelephone, burningObjectCode, smogSituationCode, placeCode, damageTypeCode1, damageTypeCode2, damageTypeCode3, damageLevelCode, judgeTypeCode, manageArmyCode, longitude, latitude, damageTypeName1, messageCode, HashUtil.md5(QueryBuilder.buildSignedQuery(params, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    callback.success(body);
                } else {
                    String msg = "http错误 status=" + response.code();
                    callback.fail(msg);
                }
            }

        });


    }

    /**
     * Lookup-list queries sign with buildQuery rather than buildSignedQuery. encryptStr is
     * optional and is signed only when non-null.
     */
    public void fireBurningObjListQuery (String currUserCode, String encryptStr, final ILoadFinish<FireSelectsBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        if (null != encryptStr) {
            params.put("encryptStr", encryptStr);
        }
        Call<FireSelectsBean> call = mInterface1.fireBurningObjListQuery(currUserCode, encryptStr, HashUtil.md5(QueryBuilder.buildQuery(params)));
        call.enqueue(new Callback<FireSelectsBean>() {
            @Override
            public void onFailure(Call<FireSelectsBean> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<FireSelectsBean> call, retrofit2.Response<FireSelectsBean> response) {
                if(response.isSuccessful()) {
                    FireSelectsBean body = response.body();
                    callback.success(body);
                } else {
                    String msg = "http错误 status=" + response.code();
                    callback.fail(msg);
                }
            }

        });
    }
    /**
     * Same shape as fireBurningObjListQuery, but for the damage-judge list.
     */
    public void fireDamageJudgeListQuery (String currUserCode, String encryptStr, final ILoadFinish<FireSelectsBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        if (null != encryptStr) {
            params.put("encryptStr", encryptStr);
        }
        Call<FireSelectsBean> call = mInterface1.fireDamageJudgeListQuery(currUserCode, encryptStr, HashUtil.md5(QueryBuilder.buildQuery(params)));
        call.enqueue(new Callback<FireSelectsBean>() {
            @Override
            public void onFailure(Call<FireSelectsBean> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<FireSelectsBean> call, retrofit2.Response<FireSelectsBean> response) {
                if(response.isSuccessful()) {
                    FireSelectsBean body = response.body();
                    callback.success(body);
                } else {
                    String msg = "http错误 status=" + response.code();
                    callback.fail(msg);
                }
            }

        });
    }
    /**
     * Same shape as fireBurningObjListQuery, but for the damage-place list.
     */
    public void fireDamagePlaceListQuery (String currUserCode, String encryptStr, final ILoadFinish<FireSelectsBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        if (null != encryptStr) {
            params.put("encryptStr", encryptStr);
        }
        Call<FireSelectsBean> call = mInterface1.fireDamagePlaceListQuery(currUserCode, encryptStr, HashUtil.md5(QueryBuilder.buildQuery(params)));
        call.enqueue(new Callback<FireSelectsBean>() {
            @Override
            public void onFailure(Call<FireSelectsBean> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<FireSelectsBean> call, retrofit2.Response<FireSelectsBean> response) {
                if(response.isSuccessful()) {
                    FireSelectsBean body = response.body();
                    callback.success(body);
                } else {
                    String msg = "http错误 status=" + response.code();
                    callback.fail(msg);
                }
            }

        });
    }
    /**
     * Same shape as fireBurningObjListQuery, but for the damage-type list.
     */
    public void fireDamageTypeListQuery (String currUserCode, String encryptStr, final ILoadFinish<FireSelectsBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        if (null != encryptStr) {
            params.put("encryptStr", encryptStr);
        }
        Call<FireSelectsBean> call = mInterface1.fireDamageTypeListQuery(currUserCode, encryptStr, HashUtil.md5(QueryBuilder.buildQuery(params)));
        call.enqueue(new Callback<FireSelectsBean>() {
            @Override
            public void onFailure(Call<FireSelectsBean> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<FireSelectsBean> call, retrofit2.Response<FireSelectsBean> response) {
                if(response.isSuccessful()) {
                    FireSelectsBean body = response.body();
                    callback.success(body);
                } else {
                    String msg = "http错误 status=" + response.code();
                    callback.fail(msg);
                }
            }

        });
    }
    /**
     * Same shape as fireBurningObjListQuery, but for the smog-situation list.
     */
    public void fireSmogSituationListQuery (String currUserCode, String encryptStr, final ILoadFinish<FireSelectsBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        if (null != encryptStr) {
            params.put("encryptStr", encryptStr);
        }
        Call<FireSelectsBean> call = mInterface1.fireSmogSituationListQuery(currUserCode, encryptStr, HashUtil.md5(QueryBuilder.buildQuery(params)));
        call.enqueue(new Callback<FireSelectsBean>() {
            @Override
            public void onFailure(Call<FireSelectsBean> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<FireSelectsBean> call, retrofit2.Response<FireSelectsBean> response) {
                if(response.isSuccessful()) {
                    FireSelectsBean body = response.body();
                    callback.success(body);
                } else {
                    String msg = "http错误 status=" + response.code();
                    callback.fail(msg);
                }
            }

        });
    }

    /**
     * Only this request hands its enqueued call back to the caller, wrapped in a CallWrapper.
     */
    public CallProvider fireStationNumStatisticQuery (String currUserCode, final ILoadFinish<List<FireStationNumStatisticQueryResultBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        // Signed with buildQueryString, a third query builder distinct from the ones the other
        // requests use.
        Call<List<FireStationNumStatisticQueryResultBean>> call = mInterface1.fireStationNumStatisticQuery(currUserCode, HashUtil.md5(QueryBuilder.buildQueryString(params, false)));
        call.enqueue(new Callback<List<FireStationNumStatisticQueryResultBean>>() {
            @Override
            public void onFailure(Call<List<FireStationNumStatisticQueryResultBean>> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<List<FireStationNumStatisticQueryResultBean>> call, retrofit2.Response<List<FireStationNumStatisticQueryResultBean>> response) {
                if (response.isSuccessful()) {
                    List<FireStationNumStatisticQueryResultBean> body = response.body();
                    callback.success(body);
                } else {
                    String msg = "http错误 status=" + response.code();
                    callback.fail(msg);
                }
            }

        });
        return new CallWrapper(call);

    }


    /**
     * Uses the raw interface. The body is checked as a JSON envelope and then parsed with Gson on
     * a new thread. success and fail are therefore called on that thread, not on Retrofit's
     * callback thread.
     */
    public void getArmyFireMessageList(String currUserCode, String armyCode, int start, int length, Integer sendOrReceive, final ILoadFinish<StationListBody<List<MessageRecord4FireVO>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode",currUserCode);
        params.put("armyCode",armyCode);
        params.put("start", "" + start);
        params.put("length", "" + length);
        // A null sendOrReceive is neither signed nor sent as a value.
        if (null != sendOrReceive) {
            params.put("sendOrReceive", "" + sendOrReceive);
        }
        Call<String> call = mInterfaceRaw1.getArmyFireMessageList(currUserCode, armyCode, start, length, sendOrReceive, HashUtil.md5(QueryBuilder.buildQuery(params)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<String> call,final retrofit2.Response<String> response) {
                // Parsing runs off the Retrofit callback thread. Any UI work in the callback must
                // be posted back by the caller.
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (null != body) {
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    int status = jsonObject.optInt("status");
                                    // The envelope counts as successful only when status is 100
                                    // and a data key is present. Either miss is reported with the
                                    // HTTP code, which is a 2xx at this point.
                                    if (status == 100) {
                                        if (jsonObject.has("data")) {
                                            Gson gson = new Gson();
                                            // The TypeToken subclass keeps the nested generic
                                            // type, so Gson builds MessageRecord4FireVO items
                                            // instead of maps. Gson parses the whole body, not
                                            // just data.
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
                            }
                        }
                    }
                }.start();

            }

        });


    }

    /**
     * armyCode and armyName are optional filters. Empty values are left out of the signed map but
     * still passed to the call.
     */
    public void getArmyInfos (String currUserCode, String armyCode, String armyName, final ILoadFinish<List<ArmyInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        if (!TextUtils.isEmpty(armyCode)) {
            params.put("armyCode",armyCode);
        }
        if (!TextUtils.isEmpty(armyName)) {
            params.put("armyName",armyName);
        }
        Call<List<ArmyInfo>> call = mInterface1.getArmyInfos(currUserCode, armyCode, armyName, HashUtil.md5(QueryBuilder.buildSignedQuery(params, false)));
        call.enqueue(new Callback<List<ArmyInfo>>() {
            @Override
            public void onFailure(Call<List<ArmyInfo>> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<List<ArmyInfo>> call, retrofit2.Response<List<ArmyInfo>> response) {
                if (response.isSuccessful()) {
                    List<ArmyInfo> body = response.body();
                    callback.success(body);
                } else {
                    String msg = "http错误 status=" + response.code();
                    callback.fail(msg);
                }
            }

        });
    }

    /**
     * armyCode is put even when null, and armyType is always sent.
     */
    public void getArmyList(String currUserCode, String armyCode, int armyType, final ILoadFinish<List<ArmyInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode",currUserCode);
        params.put("armyCode",armyCode);
        params.put("armyType", "" + armyType);
        Call<List<ArmyInfo>> call = mInterface1.getArmyList(currUserCode, armyCode, armyType, HashUtil.md5(QueryBuilder.buildSignedQuery(params, false)));
        call.enqueue(new Callback<List<ArmyInfo>>() {
            @Override
            public void onFailure(Call<List<ArmyInfo>> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<List<ArmyInfo>> call, retrofit2.Response<List<ArmyInfo>> response) {
                if(response.isSuccessful()) {
                    List<ArmyInfo> body = response.body();
                    callback.success(body);
                } else {
                    String msg = "http错误 status=" + response.code();
                    callback.fail(msg);
                }
            }

        });
    }

    /**
     * Paged message list for an army. messageTypes is signed only when non-null. Parsing follows
     * the same threaded pattern as getArmyFireMessageList.
     */
    public void getArmyMessageList(String currUserCode, String armyCode, String messageTypes,  int start, int length, final ILoadFinish<StationListBody<List<ArmyMessageInfo>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode",currUserCode);
        params.put("armyCode",armyCode);
        if (null != messageTypes) {
            params.put("messageTypes", messageTypes);
        }
        params.put("start", "" + start);
        params.put("length", "" + length);
        Call<String> call = mInterfaceRaw1.getArmyMessageList(currUserCode, armyCode, messageTypes, start, length, HashUtil.md5(QueryBuilder.buildSignedQuery(params, false)));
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
                                // The raw body is logged before parsing.
                                fsm.getLogger().d("HttpRequest", body);
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    int status = jsonObject.optInt("status");
                                    // Only a status of 100 with a data key reaches success. A
                                    // missing data key is reported through fail(String).
                                    if (status == 100) {
                                        if (jsonObject.has("data")) {
                                            Gson gson = new Gson();
                                            StationListBody<List<ArmyMessageInfo>> msList = gson.fromJson(body, new TypeToken<StationListBody<List<ArmyMessageInfo>>>() {
                                            }.getType());
                                            callback.success(msList);
                                        } else {
                                            callback.fail("http错误 status=" + response.code());
                                        }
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

        });


    }


    /**
     * A status of zero or below means "no filter". It is then left out of the signed map and
     * passed as null.
     */
    public void getArmyMessageRelationList(String currUserCode, int messageId, int status, int start, int length, final ILoadFinish<StationListBody<List<ArmyMessageRelation>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode",currUserCode);
        params.put("messageId", "" + messageId);
        Integer status1 = null;
        if (status > 0) {
            status1 = status;
            params.put("status", "" + status);
        }
        params.put("start", "" + start);
        params.put("length", "" + length);
        Call<String> call = mInterfaceRaw1.getArmyMessageRelationList(currUserCode, messageId, status1, start, length, HashUtil.md5(QueryBuilder.buildQuery(params)));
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
                                    // This local is the response envelope's status field. It
                                    // shadows the method's status filter inside run().
                                    int status = jsonObject.optInt("status");
                                    if (status == 100) {
                                        if (jsonObject.has("data")) {
                                            Gson gson = new Gson();
                                            // The TypeToken keeps the generic type, so items are
                                            // built as ArmyMessageRelation objects.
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
                            }
                        }
                    }
                }.start();

            }

        });


    }


}
