package com.ellebex.opentalk.network;

import android.text.TextUtils;
import com.ellebex.opentalk.core.crypto.HashUtil;
import com.ellebex.opentalk.core.crypto.QueryBuilder;
import com.ellebex.opentalk.core.model.DeviceVOWithUserId;
import com.ellebex.opentalk.core.model.MfsLoginUser;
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
import com.ellebex.opentalk.core.model.StationListBody;
import com.ellebex.opentalk.core.state.ChatSessionManager;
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
import retrofit2.Response;

/**
 * 网络请求
 */
public class HttpRequest {
    /**
     * fsm supplies the logger that the raw list queries write each response body to.
     */
    private ChatSessionManager fsm;
    /**
     * mInterface1 returns converted beans, which are passed straight to the caller.
     */
    private HttpInterface mInterface1;
    /**
     * mInterfaceRaw1 returns the body as a String that this class checks and converts itself.
     */
    private HttpInterface mInterfaceRaw1;

    /**
     * Each request reports through exactly one of these per callback path. fail(String) carries
     * HTTP or server-reported errors, and fail(Throwable) carries transport and parsing failures.
     */
    public interface ILoadFinish<T> {
        void success(T t);

        void fail(String text);

        void fail(Throwable throwable);
    }



    public void stationAndCheckStatisticsQuery(String currUserCode, String fireStationTypes, final ILoadFinish<StationAndCheckStatisticsQueryBean> iLoadFinish) {
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        if (!TextUtils.isEmpty(fireStationTypes))
            map.put("fireStationTypes", fireStationTypes);

        // The md5 of the built query string goes as the last argument. fireStationTypes is part of
        // it only when non-empty.
        Call<StationAndCheckStatisticsQueryBean> call = mInterface1.stationAndCheckStatisticsQuery(currUserCode, fireStationTypes, HashUtil.md5(QueryBuilder.buildSignedQuery(map, false)));
        call.enqueue(new Callback<StationAndCheckStatisticsQueryBean>() {
            @Override
            public void onResponse(Call<StationAndCheckStatisticsQueryBean> call, Response<StationAndCheckStatisticsQueryBean> response) {
                if (response.isSuccessful()) {
                    // success may receive null when a successful reply has no body.
                    iLoadFinish.success(response.body());
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }

            @Override
            public void onFailure(Call<StationAndCheckStatisticsQueryBean> call, Throwable t) {
                // handleError runs before the caller learns of the failure.
                handleError(t);
                iLoadFinish.fail(t);
            }
        });
    }

    public void stationCheckImageListQuery(String currUserCode, String checkCode, final ILoadFinish<List<StationCheckImageListQueryResultBean>> iLoadFinish) {
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("checkCode", checkCode);

        // Both values are always signed, and the md5 of the built string travels as the last
        // argument.
        Call<List<StationCheckImageListQueryResultBean>> call = mInterface1.stationCheckImageListQuery(currUserCode, checkCode, HashUtil.md5(QueryBuilder.buildSignedQuery(map, false)));
        call.enqueue(new Callback<List<StationCheckImageListQueryResultBean>>() {
            @Override
            public void onResponse(Call<List<StationCheckImageListQueryResultBean>> call, Response<List<StationCheckImageListQueryResultBean>> response) {
                if (response.isSuccessful()) {
                    // success may receive null when a successful reply has no body, so callers
                    // should not assume a list.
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
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("checkCode", checkCode);
        map.put("phone", phone);

        // This query signs with buildQuery rather than buildSignedQuery, using the same map and
        // false flag.
        Call<StationCheckVO> call = mInterface1.stationCheckInfoQuery(currUserCode, checkCode, phone, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<StationCheckVO>() {
            @Override
            public void onResponse(Call<StationCheckVO> call, Response<StationCheckVO> response) {
                if (response.isSuccessful()) {
                    StationCheckVO data = response.body();
                    // data may be null when a successful reply has no body.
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
        Map<String, String> map = new HashMap<>();
        // currUserCode is always put, even when null. The organisation codes below are added only
        // when non-null.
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
        // Paging values are signed as decimal text, e.g. start 0 and length 20 become "0" and
        // "20".
        map.put("start", "" + start);
        map.put("length", "" + length);
        // The digest covers only the keys put in the map above. Any optional value added to this
        // request must also go into the map under the same name and as the same text, or the
        // signature sent will not match the parameters.
        Call<String> call = mInterfaceRaw1.stationCheckListQuery(user.getCurrUserCode(),
                user.getPhone(), user.getProvincialteamCode(), user.getDetachmentCode(),
                user.getGroupCode(), user.getSquadronCode(), user.getStationCode(),
                start, length, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                // The body is parsed on a new thread, not inside onResponse, so
                // iLoadFinish.success and fail run on that worker thread and not on the thread
                // Retrofit delivers on. Callers that touch views must switch threads themselves.
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (body != null) {
                                // The full response body goes to the debug log before parsing.
                                fsm.getLogger().d("HttpRequest", body);
                                try {
                                    JSONObject json = new JSONObject(body);
                                    // A 2xx reply is not enough: the JSON "status" must equal 100
                                    // and a "data" key must exist. optInt yields 0 when "status"
                                    // is absent, so a missing status counts as an error.
                                    if (json.optInt("status") == 100) {
                                        if (json.has("data")) {
                                            // Gson reads the whole body again, not only "data", so
                                            // StationListBody has to hold the envelope fields
                                            // alongside the list.
                                            StationListBody<List<StationCheckVO>> bean = new Gson().fromJson(body, new TypeToken<StationListBody<List<StationCheckVO>>>() {
                                            }.getType());
                                            iLoadFinish.success(bean);
                                            // Returning here keeps the missing-data failure below
                                            // from firing after success.
                                            return;
                                        }
                                        // This is reached with a 2xx reply that lacks "data", so
                                        // the message carries a success code, e.g. "http错误
                                        // status=200".
                                        iLoadFinish.fail("http错误 status=" + response.code());
                                    } else {
                                        // getString throws when "error" is absent. That lands in
                                        // the catch below, so the caller gets fail(Throwable) with
                                        // a JSONException instead of a message.
                                        iLoadFinish.fail(json.getString("error"));
                                    }
                                } catch (Exception e) {
                                    // Any JSON or Gson failure is both printed and passed to
                                    // fail(Throwable).
                                    e.printStackTrace();
                                    iLoadFinish.fail(e);
                                }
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

    public void stationCheckNumListQuery(String currUserCode, String fireStationTypes, int start, int length, int checkFlag, final ILoadFinish<StationListBody<List<StationCheckNumVO>>> iLoadFinish) {
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        if (!TextUtils.isEmpty(fireStationTypes))
            map.put("fireStationTypes", fireStationTypes);

        map.put("start", "" + start);
        map.put("length", "" + length);
        // checkFlag is signed as text in the same way, e.g. 1 becomes "1".
        map.put("checkFlag", "" + checkFlag);
        // fireStationTypes is passed to the interface even when empty, but it is signed only when
        // non-empty.
        Call<String> call = mInterfaceRaw1.stationCheckNumListQuery(currUserCode, fireStationTypes, start, length, checkFlag, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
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


    public CallProvider stationCheckSimpleCommonListQuery(MfsLoginUser user, Integer commonType, String commonCode, int start, int length, final ILoadFinish<StationListBody<List<StationCheckSimpleCommonListQueryResultBean>>> iLoadFinish) {
        Map<String, String> map = new HashMap<>();
        // As in stationCheckListQuery, currUserCode is always put and the organisation codes only
        // when non-null.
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
        Call<String> call = mInterfaceRaw1.stationCheckSimpleCommonListQuery(user.getCurrUserCode(),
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
                                    if (json.optInt("status") == 100) {
                                        if (json.has("data")) {
                                            StationListBody<List<StationCheckSimpleCommonListQueryResultBean>> bean = new Gson().fromJson(body, new TypeToken<StationListBody<List<StationCheckSimpleCommonListQueryResultBean>>>() {
                                            }.getType());
                                            // Unlike the other list queries, there is no return
                                            // here, but the else keeps success and fail exclusive.
                                            iLoadFinish.success(bean);
                                        } else {
                                            iLoadFinish.fail("http错误 status=" + response.code());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    iLoadFinish.fail(e);
                                }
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
        // Returns a handle around a call that is already enqueued. The request goes out whether or
        // not the caller keeps the handle.
        return new CallWrapper(call);
    }

    public void stationCheckSimpleListQuery(String currUserCode, String stationCode, int start, int length, final ILoadFinish<StationListBody<List<StationCheckSimpleVO>>> iLoadFinish) {
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        // stationCode is always put here, even when null.
        map.put("stationCode", stationCode);
        map.put("start", "" + start);
        map.put("length", "" + length);
        Call<String> call = mInterfaceRaw1.stationCheckSimpleListQuery(currUserCode, stationCode, start, length, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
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

    public CallProvider stationCheckStatusListQuery(String currUserCode, double longitudeFrom, double latitudeFrom, double longitudeTo, double latitudeTo, String fireStationType, int start, int length, final ILoadFinish<StationListBody<List<StationCheckStatusListQueryResultBean>>> iLoadFinish) {
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        // Coordinates are signed in Double.toString form, e.g. 116.0 becomes "116.0" rather than
        // "116", and the digest is over that exact text.
        map.put("longitudeFrom", String.valueOf(longitudeFrom));
        map.put("latitudeFrom", String.valueOf(latitudeFrom));
        map.put("longitudeTo", String.valueOf(longitudeTo));
        map.put("latitudeTo", String.valueOf(latitudeTo));
        // Both null and empty types are left out of the digest.
        if (fireStationType != null && !fireStationType.equals("")) {
            map.put("fireStationType", fireStationType);
        }
        map.put("start", "" + start);
        map.put("length", "" + length);
        // The digest depends on the map contents, not on the order of these arguments.
        Call<String> call = mInterfaceRaw1.stationCheckStatusListQuery(currUserCode, longitudeFrom, longitudeTo, latitudeFrom, latitudeTo,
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
                                    if (json.optInt("status") == 100) {
                                        if (json.has("data")) {
                                            StationListBody<List<StationCheckStatusListQueryResultBean>> bean = new Gson().fromJson(body, new TypeToken<StationListBody<List<StationCheckStatusListQueryResultBean>>>() {
                                            }.getType());
                                            // The else keeps success and fail exclusive, so no
                                            // return is needed after success.
                                            iLoadFinish.success(bean);
                                        } else {
                                            iLoadFinish.fail("http错误 status=" + response.code());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    iLoadFinish.fail(e);
                                }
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
        // The call is already enqueued when this handle is returned.
        return new CallWrapper(call);
    }

    public void stationCheckV2CheckUserQuery(String currUserCode, String phone, final ILoadFinish<List<StationCheckV2CheckUserResultBean>> iLoadFinish) {
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("phone", phone);

        Call<List<StationCheckV2CheckUserResultBean>> call = mInterface1.stationCheckV2CheckUserQuery(currUserCode, phone, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<List<StationCheckV2CheckUserResultBean>>() {
            @Override
            public void onResponse(Call<List<StationCheckV2CheckUserResultBean>> call, Response<List<StationCheckV2CheckUserResultBean>> response) {
                if (response.isSuccessful()) {
                    // success may receive null when a successful reply has no body.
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
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("phone", phone);
        // All three values are always put, so a null phone or stationCode is still a map entry.
        map.put("stationCode", stationCode);
        Call<StationContactInfoVO> call = mInterface1.stationContactInfoQuery(currUserCode, phone, stationCode, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<StationContactInfoVO>() {
            @Override
            public void onFailure(Call<StationContactInfoVO> call, Throwable throwable) {
                // As in the other queries, handleError runs before fail, here on Retrofit's
                // callback thread and not on a new one.
                handleError(throwable);
                iLoadFinish.fail(throwable);
            }

            @Override
            public void onResponse(Call<StationContactInfoVO> call, final Response<StationContactInfoVO> response) {
                // The body arrives already converted, yet success and fail are still handed to a
                // new thread. They therefore run off the delivery thread, as in the list queries.
                new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            StationContactInfoVO data = response.body();
                            iLoadFinish.success(data);
                        } else {
                            iLoadFinish.fail("http错误 status=" + response.code());
                        }
                    }
                }.start();
            }
        });
    }

    public void stationDeviceListQuery(String currUserCode, String stationCode, String deviceTypeCodes, final ILoadFinish<List<DeviceVOWithUserId>> iLoadFinish) {
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        map.put("stationCode", stationCode);
        // All three values are put unconditionally, even when null or empty.
        map.put("deviceTypeCodes", deviceTypeCodes);

        Call<List<DeviceVOWithUserId>> call = mInterface1.stationDeviceListQuery(currUserCode, stationCode, deviceTypeCodes, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
        call.enqueue(new Callback<List<DeviceVOWithUserId>>() {
            @Override
            public void onResponse(Call<List<DeviceVOWithUserId>> call, Response<List<DeviceVOWithUserId>> response) {
                if (response.isSuccessful()) {
                    // success may receive null when a successful reply has no body.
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
        Map<String, String> map = new HashMap<>();
        map.put("currUserCode", currUserCode);
        // Only a null dutyCode is left out, so an empty one is still signed. fireStationTypes
        // below is skipped when empty as well.
        if (dutyCode != null) {
            map.put("dutyCode", dutyCode);
        }
        if (!TextUtils.isEmpty(fireStationTypes))
            map.put("fireStationTypes", fireStationTypes);

        map.put("start", "" + start);
        map.put("length", "" + length);
        // dutyCode and fireStationTypes are passed as given, while the digest includes them only
        // under the conditions above.
        Call<String> call = mInterfaceRaw1.stationDutyListQuery(currUserCode, dutyCode, fireStationTypes, start, length, HashUtil.md5(QueryBuilder.buildQuery(map, false)));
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
                                    if (json.optInt("status") == 100) {
                                        if (json.has("data")) {
                                            StationListBody<List<StationDutyListQueryBean>> bean = new Gson().fromJson(body, new TypeToken<StationListBody<List<StationDutyListQueryBean>>>() {
                                            }.getType());
                                            iLoadFinish.success(bean);
                                            return;
                                        }
                                        iLoadFinish.fail("http错误 status=" + response.code());
                                    } else {
                                        // In this query a body whose status is not 100 also
                                        // reports the HTTP code instead of the server's "error"
                                        // text.
                                        iLoadFinish.fail("http错误 status=" + response.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    iLoadFinish.fail(e);
                                }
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
}
