package com.aliyun.vodplayer.playinfo.response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The "PlayInfoList" object of a play info response: its "PlayInfo" array, one item a stream.
 */
public class PlayInfoList {
    private List<PlayInfoItem> items = new ArrayList<PlayInfoItem>();

    public static PlayInfoList fromJson(JSONObject jsonObject) throws JSONException {
        PlayInfoList ret = new PlayInfoList();
        JSONArray array = jsonObject.getJSONArray("PlayInfo");
        for (int i = 0; i < array.length(); i++) {
            ret.items.add(PlayInfoItem.fromJson(array.getJSONObject(i)));
        }
        return ret;
    }

    public List<PlayInfoItem> getItems() {
        return items;
    }
}
