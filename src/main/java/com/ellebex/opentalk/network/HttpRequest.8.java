package com.ellebex.opentalk.network;
import android.text.TextUtils;
import android.util.Base64;
import com.ellebex.opentalk.core.state.StateMachine;
import com.ellebex.opentalk.core.crypto.HashUtil;
import com.ellebex.opentalk.core.crypto.QueryBuilder;
import com.ellebex.opentalk.core.model.BaseResult;
import com.ellebex.opentalk.core.model.ConsociationStationBean;
import com.ellebex.opentalk.core.model.NearWaterheadBean;
import com.ellebex.opentalk.core.model.NoScreenLogin;
import com.ellebex.opentalk.core.model.RecentNewsListQueryResultBean;
import com.ellebex.opentalk.core.model.RunningCamera;
import com.ellebex.opentalk.core.model.StationFieldExtListQueryBean;
import com.ellebex.opentalk.core.model.StationImageBean;
import com.ellebex.opentalk.core.model.StationInfoQuery;
import com.ellebex.opentalk.core.model.StationListBody;
import com.ellebex.opentalk.core.model.StationMemberListQueryBean;
import com.ellebex.opentalk.network.call.CallProvider;
import com.ellebex.opentalk.network.call.CallWrapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpRequest {

	public interface ILoadFinish<T> {
		public void success(T data);

		public void fail(Throwable e);

		public void fail(String reason);
	}

	private StateMachine fsm;

	private HttpInterface mInterface, mInterface1, mInterface2, mInterfaceRaw1;

	public void mfsStationDutyStatusAdd(String currUserCode, String dutyCode, String stationCode, final ILoadFinish<String> listener) {
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("stationCode", stationCode);
		parameters.put("dutyCode", dutyCode);
		String queryStr = QueryBuilder.buildSignedQuery(parameters, false);
		mInterfaceRaw1.mfsStationDutyStatusAdd(stationCode, currUserCode, dutyCode, HashUtil.md5(queryStr)).enqueue(new Callback<String>() {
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
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("stationCode", stationCode);
		parameters.put("phone", phone);
		String queryStr = QueryBuilder.buildSignedQuery(parameters, false);
		mInterface2.mfsStationFieldExtListQuery(HashUtil.md5(queryStr), phone, currUserCode, stationCode).enqueue(new Callback<StationFieldExtListQueryBean>() {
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
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("stationCode", stationCode);
		String queryStr = QueryBuilder.buildSignedQuery(parameters, false);
		mInterface1.mfsStationImageListQuery(HashUtil.md5(queryStr), currUserCode, stationCode).enqueue(new Callback<List<StationImageBean>>() {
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
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("stationCode", stationCode);
		String queryStr = QueryBuilder.buildSignedQuery(parameters, false);
		mInterface2.mfsStationInfoQuery(HashUtil.md5(queryStr), currUserCode, stationCode).enqueue(new Callback<StationInfoQuery>() {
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
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("stationCode", stationCode);
		String queryStr = QueryBuilder.buildSignedQuery(parameters, false);
		mInterface2.mfsStationMemberListQuery(HashUtil.md5(queryStr), currUserCode, stationCode).enqueue(new Callback<StationMemberListQueryBean>() {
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
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("phone", phone);
		parameters.put("stationCode", stationCode);
		String queryStr = QueryBuilder.buildSignedQuery(parameters, false);
		mInterface1.mfsStationRunningCameraQuery(currUserCode, phone, stationCode, HashUtil.md5(queryStr)).enqueue(new Callback<RunningCamera>() {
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
		getLogger().i("HttpRequest", "imei=" + imei + ", timestamp=" + timestamp);
		String a = "", b = "", currentversion = "";
		try {
			a = new String(Base64.encode(imei.getBytes("utf-8"), Base64.DEFAULT));
			b = new String(Base64.encode(timestamp.getBytes("utf-8"), Base64.DEFAULT));
			currentversion = new String(Base64.encode((version + "").getBytes("utf-8"), Base64.DEFAULT));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		Map<String, String> parameters = new HashMap<>();
		parameters.put("a", a);
		parameters.put("b", b);
		parameters.put("currentversion", currentversion);

		String queryStr = QueryBuilder.buildQuery(parameters, false);

		mInterface.noScreenLogin(currentversion, a, b, HashUtil.md5(queryStr)).enqueue(new Callback<NoScreenLogin>() {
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
		long sendTime = System.currentTimeMillis();

		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("sendTime", sendTime + "");
		parameters.put("theme", theme);
		parameters.put("content", content);
		parameters.put("armyCode", armyCode);
		parameters.put("stationCodes", stationCodes);

		String queryStr = QueryBuilder.buildQuery(parameters, false);

		mInterface1.otherNoticeMessageInfoAdd(currUserCode, sendTime, theme, content, armyCode, stationCodes, HashUtil.md5(queryStr)).enqueue(new Callback<String>() {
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
					BaseResult result = response.body();
					listener.success(result);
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

		mInterfaceRaw1.propertiesQuery(currUserCode, phone, roleType, clientType, masterConfigMD5, slaveConfigMD5, HashUtil.md5(queryStr)).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, final Response<String> response) {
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
									if (status == 100) {
										if (obj.has("data")) {
											String mString = obj.get("data").toString();
											listener.success(mString);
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
							}
						}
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
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("stationCode", stationCode);
		String queryStr = QueryBuilder.buildQuery(parameters, false);

		mInterface1.queryConsociationStation(currUserCode, stationCode, HashUtil.md5(queryStr)).enqueue(new Callback<ConsociationStationBean>() {
			@Override
			public void onResponse(Call<ConsociationStationBean> call, Response<ConsociationStationBean> response) {
				if (response.isSuccessful()) {
					ConsociationStationBean consociationStatiionBean = response.body();
					listener.success(consociationStatiionBean);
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
		Call<String> call = mInterfaceRaw1.queryLocationList(currUserCode, fireStationTypes, start, length, HashUtil.md5(queryStr));
		call.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {
					String body = response.body();
					try {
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
		mInterface1.queryLocationListByRange(currUserCode, longitudeFrom, longitudeTo, latitudeFrom, latitudeTo, fireStationTypes, start, length, HashUtil.md5(queryStr)).enqueue(new Callback<List<NearWaterheadBean>>() {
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
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		String queryStr = QueryBuilder.buildSignedQuery(parameters, false);
		Call<List<RecentNewsListQueryResultBean>> call = mInterface1.recentNewsListQuery(currUserCode, HashUtil.md5(queryStr));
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
		Map<String, String> parameters = new HashMap<>();
		parameters.put("currUserCode", currUserCode);
		parameters.put("place", place);
		parameters.put("phones", phones);
		String queryStr = QueryBuilder.buildQuery(parameters, false);

		mInterfaceRaw1.sendSms(place, phones, currUserCode, HashUtil.md5(queryStr)).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {
					listener.success(response.body());
					String body = response.body();
					if (body != null) {
						JSONObject obj;
						try {
							obj = new JSONObject(body);
							int status = obj.optInt("status");
							String error = obj.get("error").toString();
							if (status == 100) {
								if (obj.has("data")) {
									String mString = obj.get("data").toString();
									listener.success(mString);
								}
							} else {
								listener.fail(new ResponseErrorException(error));
							}
						} catch (JSONException e) {
							e.printStackTrace();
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

		mInterfaceRaw1.sendSms2Chosen(stationCodes, armyCodes, place, currUserCode, HashUtil.md5(queryStr)).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {
					listener.success(response.body());
					String body = response.body();
					if (body != null) {
						org.json.JSONObject obj;
						try {
							obj = new JSONObject(body);
							int status = obj.optInt("status");
							String error = obj.get("error").toString();
							if (status == 100) {
								if (obj.has("data")) {
									String mString = obj.get("data").toString();
									listener.success(mString);
								}
							} else {
								listener.fail(new ResponseErrorException(error));
							}
						} catch (JSONException e) {
							e.printStackTrace();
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
	// -------------短信----end-----------------------

}
