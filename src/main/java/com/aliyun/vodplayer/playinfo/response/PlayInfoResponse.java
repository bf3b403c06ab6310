/*
 * Builds a play-info response from JSON through the static fromJson, reading the request ID and
 * the nested play info list; the session ID is not in the JSON and is set separately afterwards.
 */
package com.aliyun.vodplayer.playinfo.response;

import com.aliyun.vodplayer.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayInfoResponse {
    private String requestId;
    private PlayInfoList playInfoList;
    private String sessionId;

    private PlayInfoResponse() {
    }

    public static PlayInfoResponse fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        PlayInfoResponse ret = new PlayInfoResponse();

        ret.requestId = JsonUtil.getString(jsonObject, "RequestId");
        try {
            // A missing or non-object PlayInfoList key throws here; the response is still
            // returned, with a null list.
            ret.playInfoList = PlayInfoList.fromJson(jsonObject.getJSONObject("PlayInfoList"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public PlayInfoList getPlayInfoList() {
        return playInfoList;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
