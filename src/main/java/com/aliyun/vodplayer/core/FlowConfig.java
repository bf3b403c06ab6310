/*
 * Holds the video source a flow works from; the setter stores the given reference and the getter
 * returns it, or null before any set.
 */
package com.aliyun.vodplayer.core;

import com.aliyun.vodplayer.media.AliyunVidSource;

public class FlowConfig {
    private AliyunVidSource vidSource;

    public AliyunVidSource getVidSource() {
        return vidSource;
    }

    public void setVidSource(AliyunVidSource vidSource) {
        this.vidSource = vidSource;
    }
}
