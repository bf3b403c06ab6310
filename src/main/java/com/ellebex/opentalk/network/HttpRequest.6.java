package com.ellebex.opentalk.network;

import android.content.Context;
import android.text.TextUtils;
import com.ellebex.opentalk.core.crypto.GzipUtil;
import com.ellebex.opentalk.core.crypto.HashUtil;
import com.ellebex.opentalk.core.crypto.PrefStore;
import com.ellebex.opentalk.core.crypto.QueryBuilder;
import com.ellebex.opentalk.core.model.GroupBean;
import com.ellebex.opentalk.core.model.GroupMemberGeoItemVO;
import com.ellebex.opentalk.core.model.LocationBean;
import com.ellebex.opentalk.core.model.LogUtils;
import com.ellebex.opentalk.core.model.MembersBean;
import com.ellebex.opentalk.core.model.UserOnlineVO;
import com.ellebex.opentalk.core.model.WaterSourceSimpleInfoVO;
import com.ellebex.opentalk.core.state.ChatSessionManager;
import com.ellebex.opentalk.core.state.Settings2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Wraps the signed HTTP queries. Each call puts its parameters into a map, builds a query string
 * from it with QueryBuilder and sends the md5 of that string as "sign". The map has to hold
 * exactly the values passed to the interface call, because a parameter sent but left out of the
 * map is not covered by the sign.
 */
public class HttpRequest {

    private ChatSessionManager fsm;

    /**
     * Gives typed results directly from the response converter; used by the plain list queries.
     */
    private HttpInterface mInterface;

    private HttpInterface mInterface1;

    /**
     * Returns raw bytes, which groupMembersQuery gunzips before parsing.
     */
    private HttpInterface mInterfacegroupMemberLocationsQuery;

    /**
     * Returns the raw response text, which the group queries parse themselves.
     */
    private HttpInterface mInterfaceRaw;

    /**
     * Each call ends in success or in one of the two fail overloads. fail(String) reports a
     * non-2xx HTTP status. fail(Throwable) reports transport errors, server error objects and
     * parse failures. The group queries call these from a worker thread they start themselves, so
     * listeners that touch UI must switch threads.
     */
    public interface ILoadFinish<T> {
        public void success(T result);

        public void fail(String result);

        public void fail(Throwable t);
    }

    /**
     * Signed with buildQuery(queryMap, false) and without a timestamp, unlike the other queries.
     * So the same arguments always give the same sign.
     */
    public void getwaterSourceListQuery(String currUserCode, double longitudeFrom, double longitudeTo
            , double latitudeFrom, double latitudeTo, int start, int length, final ILoadFinish<List<WaterSourceSimpleInfoVO>> iLoadFinish) {

        Map<String, String> queryMap = new HashMap<String, String>();

        queryMap.put("currUserCode", currUserCode);
        // A double becomes text through Double.toString, for example 120.0 -> "120.0" and 0.0001
        // -> "1.0E-4". The value sent is converted the same way, so sign and query match.
        queryMap.put("longitudeFrom", longitudeFrom + "");
        queryMap.put("longitudeTo", longitudeTo + "");
        queryMap.put("latitudeFrom", latitudeFrom + "");
        queryMap.put("latitudeTo", latitudeTo + "");
        queryMap.put("start", start + "");
        queryMap.put("length", length + "");

        String queryStr = QueryBuilder.buildQuery(queryMap, false);
        String sign = HashUtil.md5(queryStr);

        Call<List<WaterSourceSimpleInfoVO>> getwaterSourceListQueryCall = mInterface1.getwaterSourceListQuery(currUserCode, longitudeFrom,
                longitudeTo, latitudeFrom, latitudeTo, start, length, sign);
        getwaterSourceListQueryCall.enqueue(new Callback<List<WaterSourceSimpleInfoVO>>() {
            @Override
            public void onFailure(Call<List<WaterSourceSimpleInfoVO>> call, Throwable t) {
                // handleError runs before the listener on every transport failure.
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<List<WaterSourceSimpleInfoVO>> call, retrofit2.Response<List<WaterSourceSimpleInfoVO>> response) {
                if (response.isSuccessful()) {
                    List<WaterSourceSimpleInfoVO> body = response.body();
                    iLoadFinish.success(body);
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }
        });
    }
    public void groupMemberLocationQuery(final int userId, int companyId, String key, int groupId, final ILoadFinish<List<GroupMemberGeoItemVO>> iLoadFinish) {

        // Millisecond clock value, which makes the sign differ on every call.
        String timestamp = System.currentTimeMillis() + "";
        Settings2 sdkConfig = fsm.getSdkConfig();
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
                    List<GroupMemberGeoItemVO> body = response.body();
                    iLoadFinish.success(body);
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

        String timestamp = System.currentTimeMillis() + "";
        Settings2 sdkConfig = fsm.getSdkConfig();
        int userType = sdkConfig.getUserType();

        Map<String, String> queryMap = new HashMap<String, String>();

        queryMap.put("userid", userId + "");
        queryMap.put("timestamp", timestamp);
        queryMap.put("companyid", companyId + "");
        queryMap.put("key", key);
        queryMap.put("userType", userType + "");

        // An empty stored group hash is sent as "0". The same value goes into both the map and the
        // call, so the sign covers what is sent.
        String groupMd5 = PrefStore.getInstance(context.getApplicationContext()).getString("groupMd5");
        if (groupMd5.equals(""))
            groupMd5 = "0";
        queryMap.put("groupMd5", groupMd5);

        String queryStr = QueryBuilder.buildSignedQuery(queryMap);
        String sign = HashUtil.md5(queryStr);

        Call<String> groupQueryCall = mInterfaceRaw.groupMemberLocationsQuery(userId, timestamp, companyId, sign, key, userType, groupMd5);
        // Started after the call is built, so the logged time covers the network round trip only.
        long principio = System.currentTimeMillis();

        groupQueryCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<String> call, final retrofit2.Response<String> response) {

                final long fin = System.currentTimeMillis();
                fsm.getLogger().debug("HttpRequest", "拉取用时 " + (fin - principio));

                // Logging, JSON parsing and PrefStore writes run on a new thread rather than on
                // the callback thread. The listener is then called from that thread.
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (body != null) {
                                // Uses the platform default charset, UTF-8 on Android.
                                String strBody = new String(body);
                                logMutiline("HttpRequest", strBody);

                                try {
                                    JSONObject temp = new JSONObject(strBody);
                                    int status = temp.optInt("status");
                                    // Status 1000 means success, with "body" holding the group
                                    // list as JSON text. Any other status carries an "error"
                                    // object with code and message.
                                    if (status == 1000) {
                                        if (temp.has("body")) {
                                            // Only a hint to the VM before parsing a possibly
                                            // large body.
                                            System.gc();
                                            List<GroupBean> bean = null;
                                            String jsonStr = temp.getString("body");
                                            try {

                                                long a = System.currentTimeMillis();
                                                bean = new Gson().fromJson(jsonStr,
                                                        new TypeToken<List<GroupBean>>() {
                                                        }.getType());
                                                long b = System.currentTimeMillis();
                                                fsm.getLogger().debug("HttpRequest", "解析用时 " + (b - a));
                                                String md5 = HashUtil.md5(jsonStr);

                                                // These cache keys are shared with
                                                // groupMembersQuery, so either method's fallback may
                                                // return the list last stored by the other.
                                                PrefStore.getInstance(context.getApplicationContext()).setString("groupMembersQuery_MD5", md5);
                                                PrefStore.getInstance(context.getApplicationContext()).setString("groupMembersQuery_LIST", jsonStr);
                                            } catch (Exception e2) {
                                                e2.printStackTrace();


                                                fsm.getLogger().debug("HttpRequest", "groupMemberLocationsQuery json parse error, use local");
                                                // Falls back to the last cached list. These methods
                                                // write that key only after a successful parse of
                                                // what they store.
                                                String gMDMD5 = PrefStore.getInstance(context.getApplicationContext()).getString("groupMembersQuery_LIST");

                                                try {
                                                    bean = new Gson().fromJson(gMDMD5, new TypeToken<List<GroupBean>>() {
                                                    }.getType());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    fsm.getLogger().debug("HttpRequest", "groupMemberLocationsQuery local json error");
                                                    iLoadFinish.fail(new JSONException("groupMemberLocationsQuery local json error"));
                                                    return;
                                                }
                                            }
                                            iLoadFinish.success(bean);
                                            return;

                                        }
                                    } else {
                                        // getString also accepts a nested object, since it returns
                                        // the object's text, and the text is parsed again below.
                                        String error = temp.getString("error");

                                        JSONObject errorOBJ = new JSONObject(error);
                                        int code = errorOBJ.optInt("code");
                                        String message = errorOBJ.optString("message");

                                        iLoadFinish.fail(new ResponseErrorException(code, message));
                                        return;
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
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


    /**
     * 查询群组成员在线状态
     */
    public void groupMemberOnlineQueryById(int userId, int companyId, String key, int groupId, final ILoadFinish<List<UserOnlineVO>> iLoadFinish) {
        String timestamp = System.currentTimeMillis() + "";
        Settings2 sdkConfig = fsm.getSdkConfig();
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
                    List<UserOnlineVO> body = response.body();
                    iLoadFinish.success(body);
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

        String timestamp = System.currentTimeMillis() + "";
        Settings2 sdkConfig = fsm.getSdkConfig();
        int userType = sdkConfig.getUserType();

        final Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("userid", userId + "");
        queryMap.put("companyid", companyId + "");
        queryMap.put("key", key);
        queryMap.put("groupId", groupId + "");
        queryMap.put("userType", userType + "");
        queryMap.put("groupType", groupType + "");
        queryMap.put("timestamp", timestamp);
        // The group hash is added to the map only when one is stored. Otherwise null is passed,
        // and Retrofit leaves null query values out of the request, so map and request stay
        // consistent.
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
                    // Only type 1 groups with a non-empty list update the stored hash. In other
                    // cases the earlier hash for this group is kept.
                    if (groupType == 1 && body != null && body.size() > 0) {
                        new HashMap<String, String>();
                        // member levels are added to the request's query map before hashing
                        for (MembersBean temp : body) {
                            String uId = Integer.toString(temp.getUserId());
                            String level = Integer.toString(temp.getLevel());

                            // The key is the user id and the value is the id followed by the
                            // level. For example, user 42 at level 3 adds "42" -> "423". A
                            // repeated user id overwrites its earlier entry. This change comes
                            // after the request's sign was computed, so it does not affect the
                            // sign already sent.
                            queryMap.put(uId, uId + level);
                        }
                        // The stored hash also covers this request's parameters, including its
                        // timestamp.
                        String sign1 = HashUtil.md5(QueryBuilder.buildSignedQuery(queryMap));

                        PrefStore.getInstance(context).setGroupMemberMd5(groupId, sign1);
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

        String timestamp = System.currentTimeMillis() + "";
        int userType;
        // userType comes from the feature switch here rather than from getUserType: ENABLE -> 2,
        // DISPATCHER -> 1, anything else -> 3.
        if (fsm.getSdkConfig().getFeatureSwitch() == Settings2.FeatureSwitch.ENABLE) {
            userType = 2;
        } else if (fsm.getSdkConfig().getFeatureSwitch() == Settings2.FeatureSwitch.DISPATCHER) {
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

        String gmMD5 = PrefStore.getInstance(context.getApplicationContext()).getString("groupMd5");
        if (gmMD5.equals(""))
            gmMD5 = "0";
        queryMap.put("groupMd5", gmMD5);


        String queryStr = QueryBuilder.buildSignedQuery(queryMap);
        String sign = HashUtil.md5(queryStr);

        Call<byte[]> groupQueryCall = mInterfacegroupMemberLocationsQuery.groupMembersQuery(userId, timestamp, companyId, sign, key, userType, gmMD5);
        long principio = System.currentTimeMillis();

        groupQueryCall.enqueue(new Callback<byte[]>() {
            @Override
            public void onFailure(Call<byte[]> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<byte[]> call, final retrofit2.Response<byte[]> response) {

                final long fin = System.currentTimeMillis();
                fsm.getLogger().debug("HttpRequest", "拉取用时 " + (fin - principio));

                Thread t = new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            byte[] body = response.body();

                            if (body != null) {
                                fsm.getLogger().debug("HttpRequest", "jsonBody.length=" + body.length);
                                // The gunzipped bytes replace body, so the null check below
                                // applies to the result.
                                body = GzipUtil.gunzip(body);
                                fsm.getLogger().debug("HttpRequest", "jsonBody.length=" + body.length);

                            }

                            // If either check finds no body, control falls through to the HTTP
                            // status failure below.
                            if (body != null) {
                                String strBody = new String(body);
                                logMutiline("HttpRequest", strBody);

                                try {
                                    JSONObject temp = new JSONObject(strBody);
                                    int status = temp.optInt("status");
                                    if (status == 1000) {
                                        if (temp.has("body")) {
                                            System.gc();

                                            List<GroupBean> bean = null;

                                            String jsonStr = temp.getString("body");

                                            try {
                                                long a = System.currentTimeMillis();
                                                bean = new Gson().fromJson(jsonStr,
                                                        new TypeToken<List<GroupBean>>() {
                                                        }.getType());
                                                long b = System.currentTimeMillis();
                                                fsm.getLogger().debug("HttpRequest", "解析用时 " + (b - a));

                                                String md5 = HashUtil.md5(jsonStr);

                                                // These cache keys are shared with
                                                // groupMemberLocationsQuery.
                                                PrefStore.getInstance(context.getApplicationContext()).setString("groupMembersQuery_MD5", md5);
                                                PrefStore.getInstance(context.getApplicationContext()).setString("groupMembersQuery_LIST", jsonStr);
                                            } catch (Exception e2) {
                                                e2.printStackTrace();


                                                fsm.getLogger().debug("HttpRequest", "groupMemberLocationsQuery json parse error, use local");
                                                // Falls back to the last cached list after a parse
                                                // failure.
                                                String gMDMD5 = PrefStore.getInstance(context.getApplicationContext()).getString("groupMembersQuery_LIST");

                                                try {

                                                    bean = new Gson().fromJson(gMDMD5, new TypeToken<List<GroupBean>>() {
                                                    }.getType());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    fsm.getLogger().debug("HttpRequest", "groupMemberLocationsQuery local json error");
                                                    iLoadFinish.fail(new JSONException("groupMemberLocationsQuery local json error"));
                                                    return;
                                                }
                                            }
                                            iLoadFinish.success(bean);
                                            return;
                                        }
                                    } else {
                                        String error = temp.getString("error");

                                        JSONObject errorOBJ = new JSONObject(error);
                                        int code = errorOBJ.optInt("code");
                                        String message = errorOBJ.optString("message");

                                        iLoadFinish.fail(new ResponseErrorException(code, message));
                                        return;
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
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


    /*
    * 群组查询
    * */
    public void groupQuery(Context context, int userId, int companyId, final ILoadFinish<List<GroupBean>> iLoadFinish, String key) {

        String timestamp = System.currentTimeMillis() + "";
        Settings2 sdkConfig = fsm.getSdkConfig();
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

        Call<String> groupQueryCall = mInterfaceRaw.groupQuery(userId, timestamp, companyId, sign, key, userType, groupMd5);
        groupQueryCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<String> call, final retrofit2.Response<String> response) {
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (body != null) {
                                try {

                                    JSONObject temp = new JSONObject(body);
                                    int status = temp.optInt("status");
                                    // This local named response shadows the Retrofit response only
                                    // inside this try block. The status failure below still uses
                                    // the Retrofit one.
                                    Object response = temp.get("error");
                                    // The error text is read and parsed before status is checked.
                                    JSONObject error = new JSONObject(response.toString());
                                    int code = error.optInt("code");
                                    String message = error.optString("message");

                                    if (status == 1000) {
                                        if (temp.has("body")) {
                                            String bodyObj = temp.get("body").toString();

                                            LogUtils.LogShitou("HttpRequest", body);
                                            List<GroupBean> bean = null;

                                            try {
                                                // The regex "\\\\" matches a single backslash, so
                                                // every backslash is removed, for example {\"id\":1}
                                                // -> {"id":1}. The md5 and the cached "grouplist"
                                                // are taken from the stripped text. Changing this
                                                // step changes the groupMd5 sent by the group
                                                // queries.
                                                bodyObj = bodyObj.replaceAll("\\\\", "");
                                                bean = new Gson().fromJson(bodyObj, new TypeToken<List<GroupBean>>() {
                                                }.getType());

                                                String md5 = HashUtil.md5(bodyObj);

                                                // This hash is what groupQuery, groupMembersQuery
                                                // and groupMemberLocationsQuery send as groupMd5 on
                                                // later calls.
                                                PrefStore.getInstance(context.getApplicationContext()).setString("groupMd5", md5);
                                                PrefStore.getInstance(context.getApplicationContext()).setString("grouplist", bodyObj);
                                            } catch (Exception e2) {

                                                fsm.getLogger().debug("HttpRequest", "groupQuery json parse error, use local");
                                                // Falls back to the last cached group list after a
                                                // parse failure.
                                                String gMDMD5 = PrefStore.getInstance(context.getApplicationContext()).getString("grouplist");

                                                try {

                                                    bean = new Gson().fromJson(gMDMD5, new TypeToken<List<GroupBean>>() {
                                                    }.getType());
                                                } catch (Exception e) {
                                                    fsm.getLogger().debug("HttpRequest", "groupQuery local json error");
                                                    iLoadFinish.fail(new JSONException("groupQuery local json error"));
                                                    return;
                                                }
                                            }
                                            iLoadFinish.success(bean);
                                            return;
                                        }
                                    } else {
                                        iLoadFinish.fail(new ResponseErrorException(code, message));
                                        return;
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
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
        String timestamp = System.currentTimeMillis() + "";
        Settings2 sdkConfig = fsm.getSdkConfig();
        int userType = sdkConfig.getUserType();

        // HashMap keeps no insertion order, so the order of these put calls has no effect on the
        // signed string. Any ordering comes from QueryBuilder.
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

        // The argument order here differs from the map (key comes after the times). The map's
        // order does not matter, but this call must follow the interface's parameter order.
        Call<List<LocationBean>> userOnlineVOCall = mInterface.lbsUploadOrbitQuery(userId, companyId, userType, eduId, timestamp, startTime, endTime, key, sign);

        userOnlineVOCall.enqueue(new Callback<List<LocationBean>>() {
            @Override
            public void onFailure(Call<List<LocationBean>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<List<LocationBean>> call, retrofit2.Response<List<LocationBean>> response) {
                if (response.isSuccessful()) {
                    List<LocationBean> body = response.body();
                    iLoadFinish.success(body);
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }
        });
    }


    public void locationQueryByIds(int userId, int companyId, String key, String userIds, final ILoadFinish<List<GroupMemberGeoItemVO>> iLoadFinish) {
        String timestamp = System.currentTimeMillis() + "";
        Settings2 sdkConfig = fsm.getSdkConfig();
        int userType = sdkConfig.getUserType();

        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("userid", userId + "");
        queryMap.put("companyid", companyId + "");
        queryMap.put("key", key);
        // userIds is signed and sent exactly as given, so it must be passed in the same form the
        // server expects.
        queryMap.put("userIds", userIds);
        queryMap.put("userType", userType + "");
        queryMap.put("timestamp", timestamp);

        String queryStr = QueryBuilder.buildSignedQuery(queryMap);
        String sign = HashUtil.md5(queryStr);

        Call<List<GroupMemberGeoItemVO>> userOnlineVOCall = mInterface.locationQueryByIds(userId, companyId, key, userIds, userType, timestamp, sign);

        userOnlineVOCall.enqueue(new Callback<List<GroupMemberGeoItemVO>>() {
            @Override
            public void onFailure(Call<List<GroupMemberGeoItemVO>> call, Throwable t) {
                handleError(t);
                iLoadFinish.fail(t);
            }

            @Override
            public void onResponse(Call<List<GroupMemberGeoItemVO>> call, retrofit2.Response<List<GroupMemberGeoItemVO>> response) {
                if (response.isSuccessful()) {
                    List<GroupMemberGeoItemVO> body = response.body();
                    iLoadFinish.success(body);
                } else {
                    iLoadFinish.fail("http错误 status=" + response.code());
                }
            }
        });
    }

}
