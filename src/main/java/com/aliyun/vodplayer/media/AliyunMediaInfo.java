package com.aliyun.vodplayer.media;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What is known of one video: its qualities (name to play URL, in the order added), its duration
 * and its details.
 */
public class AliyunMediaInfo {
    private Map<String, String> qualities = new LinkedHashMap<String, String>();
    private int duration;
    private String title;
    private String status;
    private String videoId;
    private String postUrl;

    public void addQuality(String definition, String url) {
        qualities.put(definition, url);
    }

    public Map<String, String> getQualities() {
        return qualities;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }
}
