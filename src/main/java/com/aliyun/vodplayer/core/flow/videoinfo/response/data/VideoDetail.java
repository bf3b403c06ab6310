/*
 * Read-only holder of a video's title, status, id and poster URL; nothing in the class assigns the
 * fields, so each getter returns null until they are filled from outside.
 */
package com.aliyun.vodplayer.core.flow.videoinfo.response.data;

public class VideoDetail {
    private String title;
    private String status;
    private String videoId;
    private String postUrl;

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getPostUrl() {
        return postUrl;
    }
}
