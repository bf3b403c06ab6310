package com.aliyun.vodplayer.playinfo.response;

import org.json.JSONObject;

/**
 * One entry of a play info list: a stream of the video in one definition.
 */
public class PlayInfoItem {
    private String playUrl;
    private int duration;
    private String definition;

    public static PlayInfoItem fromJson(JSONObject jsonObject) {
        PlayInfoItem item = new PlayInfoItem();
        item.playUrl = jsonObject.optString("PlayURL");
        // "Duration" comes in seconds, often as a string such as "12.3"; kept as whole seconds.
        item.duration = jsonObject.optInt("Duration");
        item.definition = jsonObject.optString("Definition");
        return item;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getDuration() {
        return duration;
    }

    public String getDefinition() {
        return definition;
    }
}
