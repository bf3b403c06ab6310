package com.aliyun.vodplayer.core.flow;

import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.playinfo.response.PlayInfoList;
import com.aliyun.vodplayer.playinfo.response.PlayInfoResponse;

/**
 * A flow that obtains the play info of one source, keeps it, and tells its callback when done.
 * Subclasses say where the source's parameters come from.
 */
public abstract class BaseFlow {
    private PlayInfoResponse playInfoResponse;

    /**
     * Takes the play info this flow obtained (see PlayInfoResponse.fromJson) and completes the flow.
     */
    public void onPlayInfoResponse(PlayInfoResponse response, FlowEvents.FlowCallback callback) {
        playInfoResponse = response;
        notifyCallback(callback);
    }

    protected PlayInfoList getPlayInfoList() {
        if (playInfoResponse == null) {
            return null;
        }
        return playInfoResponse.getPlayInfoList();
    }

    public abstract boolean isForceQuality();

    protected abstract void notifyCallback(FlowEvents.FlowCallback callback);

    public abstract String getQualityName();

    public abstract AliyunMediaInfo getMediaInfo();

    protected abstract boolean hasSource();

    protected abstract String getVid();

    protected abstract String getExtraParam();

    protected abstract String getDomainRegion();

    protected abstract String getAcId();

    protected abstract String getAcKey();

    protected abstract String getAuthInfo();

    protected abstract String getStsToken();

    protected abstract String getDomain();
}
