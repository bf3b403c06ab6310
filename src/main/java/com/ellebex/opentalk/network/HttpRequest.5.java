package com.ellebex.opentalk.network;

import android.text.TextUtils;
import com.ellebex.opentalk.core.crypto.HashUtil;
import com.ellebex.opentalk.core.crypto.QueryBuilder;
import com.ellebex.opentalk.core.model.BaseResult;
import com.ellebex.opentalk.core.model.DirectStationInfo;
import com.ellebex.opentalk.core.model.MembersBean;
import com.ellebex.opentalk.core.model.NearWaterheadBean;
import com.ellebex.opentalk.core.model.StationInfo;
import com.ellebex.opentalk.core.model.StationListBody;
import com.ellebex.opentalk.core.model.StationMemberBean;
import com.ellebex.opentalk.core.model.StationMemberInfo;
import com.ellebex.opentalk.core.model.UploadAuthBody;
import com.ellebex.opentalk.core.model.UserDepartmentRelation;
import com.ellebex.opentalk.core.model.WaterSourceVO;
import com.ellebex.opentalk.core.state.ChatSessionManager;
import com.ellebex.opentalk.network.call.CallProvider;
import com.ellebex.opentalk.network.call.CallWrapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;

public class HttpRequest {

	private ChatSessionManager fsm;
	private HttpInterface mInterface;
	private HttpInterface mInterface1;
	private HttpInterface mInterfaceRaw;
	private HttpInterface mInterfaceRaw1;

	public void getStationList2(String currUserCode, String stationCode, String stationName,
								String provincialteamCode, String detachmentCode, String groupCode, String squadronCode,
								Integer industryCodeList, String fireStationTypes,
								int start, Integer length, Double longitudeFrom, Double latitudeFrom, Double longitudeTo,
								Double latitudeTo, final ILoadFinish<List<DirectStationInfo>> callback) {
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


		Call<List<DirectStationInfo>> call = mInterface1.getStationList2(currUserCode, stationCode, stationName,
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
					List<DirectStationInfo> info = response.body();
					callback.success(info);
				} else {
					callback.fail("http错误" + " status=" + response.code());
				}
			}
		});
	}

	public CallProvider getStationList3(String currUserCode, String stationCode, String stationName,
                                        String provincialteamCode, String detachmentCode, String groupCode, String squadronCode,
                                        Integer industryCodeList, String fireStationTypes,
                                        int start, Integer length, Double longitudeFrom, Double latitudeFrom, Double longitudeTo,
                                        Double latitudeTo, final ILoadFinish<StationListBody<List<StationInfo>>> callback) {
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


        Call<String> call = mInterfaceRaw1.getStationList3(currUserCode, stationCode, stationName,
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
		Map<String, String> params = new HashMap<>();
		params.put("currUserCode", currUserCode);
		params.put("stationCode", stationCode);
		Call<List<StationMemberInfo>> call = mInterface1.getStationMemberList(stationCode, currUserCode,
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
					List<StationMemberInfo> info = response.body();
					callback.success(info);
				} else {
					callback.fail("http错误" + " status=" + response.code());
				}
			}
		});
	}

    //批量获取该单位通信录用户
    public void getStationMembers(String stationCodes,
                                     final ILoadFinish<List<StationMemberBean>> callback){
        Map<String, String> params = new HashMap<>();
        params.put("stationCodes", stationCodes);
        Call<List<StationMemberBean>> call = mInterface1.getStationMembers(stationCodes,
                HashUtil.md5(QueryBuilder.buildQuery(params, false)));
        call.enqueue(new Callback<List<StationMemberBean>>() {
            @Override
            public void onFailure(Call<List<StationMemberBean>> call, Throwable t) {
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<List<StationMemberBean>> call, Response<List<StationMemberBean>> response) {
                if(response.isSuccessful()) {
                    List<StationMemberBean> info = response.body();
                    callback.success(info);
                } else {
                    callback.fail("http错误" + " status=" + response.code());
                }
            }
        });
    }

	//获取大厅单位树
	public void getStationQueryList(String currUserCode, final ILoadFinish<List<StationInfo>> callback) {
		Map<String, String> params = new HashMap<>();
		params.put("currUserCode", currUserCode);
		Call<List<StationInfo>> call = mInterface1.getStationQueryList(currUserCode,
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
					List<StationInfo> info = response.body();
					callback.success(info);
				} else {
					callback.fail("http错误" + " status=" + response.code());
				}
			}
		});
	}

	//按单位编码获取用户列表
	public void getTalkUserListByUnitCodes(String currUserCode, String armyCodes, String stationCodes,
                                          final ILoadFinish<List<UserDepartmentRelation>> callback) {
		Map<String, String> params = new HashMap<>();
		params.put("currUserCode", currUserCode);
		if(armyCodes != null) {
			params.put("armyCodes", armyCodes);
		}
		if(stationCodes != null) {
			params.put("stationCodes", stationCodes);
		}
		Call<List<UserDepartmentRelation>> call = mInterface1.getTalkUserListByUnitCodes(currUserCode, armyCodes, stationCodes,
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
                    List<UserDepartmentRelation> infos = response.body();
                    callback.success(infos);
				} else {
					callback.fail("http错误" + " status=" + response.code());
				}
			}
		});
	}

	public void getTemporaryGroupMembers(final int uid, int groupId, String appKey, int companyId,
			final ILoadFinish<List<Integer>> callback) {
		int userType = fsm.getSdkConfig().getUserType();
		long curTime = System.currentTimeMillis();

        Map<String, String> params = new HashMap<>();
        params.put("userid", uid + "");
        params.put("timestamp", curTime + "");
        params.put("companyid", companyId + "");
        params.put("key", appKey);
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
		final int userType = fsm.getSdkConfig().getUserType();
		long curTime = System.currentTimeMillis();
        Map<String, String> params = new HashMap<>();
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
                    UploadAuthBody body = response.body();
					callback.success(body);
				} else {
					callback.fail("http错误" + " status=" + response.code());
				}
			}
		});
	}

	public void getUserDepartmentRelation(int uid, int companyId, int departmentId, String appKey, final ILoadFinish<List<UserDepartmentRelation>> callback){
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
					List<UserDepartmentRelation> infos = response.body();
					callback.success(infos);
				} else {
					callback.fail("http错误" + " status=" + response.code());
				}
			}
		});
	}

    public void getUserDepartmentUserInfo(int uid, int companyId, String departmentCode, String appKey, final ILoadFinish<List<UserDepartmentRelation>> callback){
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
                    List<UserDepartmentRelation> infos = response.body();
                    callback.success(infos);
                } else {
                    callback.fail("http错误" + " status=" + response.code());
                }
            }
        });
    }

	public void getUserInfo(int companyId, final int uid, int currUid, final ILoadFinish<MembersBean> callback, String appKey) {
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
					MembersBean info = response.body();
					callback.success(info);
				} else {
					callback.fail("http错误" + " status=" + response.code());
				}
			}
		});
	}

    public void getVideoPlayAuth(int uid, String userCode, int companyId, String appKey,
            String vid, final ILoadFinish<String> callback){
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
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        params.put("latitude", latitude + "");
        params.put("longitude", longitude + "");
        params.put("distance", distanceKm + "");
        params.put("start", start + "");
        params.put("length", length + "");
        if(!TextUtils.isEmpty(fireStationTypes)) {
            params.put("fireStationTypes", fireStationTypes);
        }
        Call<List<NearWaterheadBean>> call = mInterface1.getWaterheadByLocation(currUserCode, latitude, longitude, fireStationTypes,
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
                    List<NearWaterheadBean> infos = response.body();
                    callback.success(infos);
                } else {
                    callback.fail("http错误" + " status=" + response.code());
                }
            }
        });
    }

    //根据Id获取单个水源点
    public void getwaterInfotQuery(String currUserCode, String id,
                               final ILoadFinish<WaterSourceVO> callback){
        Map<String, String> params = new HashMap<>();
        params.put("currUserCode", currUserCode);
        params.put("id", id);
        Call<WaterSourceVO> call = mInterface1.getwaterInfotQuery(currUserCode, id, HashUtil.md5(QueryBuilder.buildQuery(params, false)));
        call.enqueue(new Callback<WaterSourceVO>() {
            @Override
            public void onFailure(Call<WaterSourceVO> call, Throwable t) {
                handleError(t);
                callback.fail(t);
            }

            @Override
            public void onResponse(Call<WaterSourceVO> call, Response<WaterSourceVO> response) {
                if (response.isSuccessful()) {
                    WaterSourceVO info = response.body();
                    callback.success(info);
                } else {
                    callback.fail("http错误" + " status=" + response.code());
                }
            }
        });
    }

	public interface ILoadFinish<T>{
		void success(T info);
		void fail(String callback);
		void fail(Throwable callback);
	}
}
