/*
 * Adapts a video-ID source to BaseFlow: the constructor takes the source from the flow config, the
 * getters hand its ID, region, domain, access keys, auth info and token to the base flow, and
 * getMediaInfo turns the inherited play info list into an AliyunMediaInfo. The ID, region, domain,
 * key, auth and token getters return null when no source was configured, and hasSource reports
 * that case. notifyCallback completes at once without further work.
 */
package com.aliyun.vodplayer.flow.vid;

import com.aliyun.vodplayer.core.FlowConfig;
import com.aliyun.vodplayer.core.QualityNames;
import com.aliyun.vodplayer.core.flow.BaseFlow;
import com.aliyun.vodplayer.core.flow.FlowEvents.FlowCallback;
import com.aliyun.vodplayer.core.flow.videoinfo.response.data.VideoDetail;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunVidSource;
import com.aliyun.vodplayer.playinfo.response.PlayInfoItem;
import com.aliyun.vodplayer.playinfo.response.PlayInfoList;
import com.aliyun.vodplayer.utils.VcPlayerLog;

import java.util.List;

public class VidFlowSource extends BaseFlow {
    /**
     * Null when the config held no video-ID source; the getters below guard on it.
     */
    private AliyunVidSource vidSource;

    public VidFlowSource(FlowConfig config) {
        this.vidSource = config.getVidSource();

    }

    private VideoDetail getVideoDetail() {
        return null;
    }

    @Override
    public boolean isForceQuality() {
        return vidSource.isForceQuality();
    }

    @Override
    protected void notifyCallback(FlowCallback callback) {
        // A null callback is skipped; otherwise completion is signalled immediately.
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public String getQualityName() {
        // Falls back to "OD" when there is no source or the source names no quality.
        if (vidSource != null && vidSource.getQuality() != null) {
            return vidSource.getQuality();
        }
        return "OD";
    }

    @Override
    public AliyunMediaInfo getMediaInfo() {
        AliyunMediaInfo mediaInfo = new AliyunMediaInfo();
        PlayInfoList playInfoList = getPlayInfoList();
        if (playInfoList != null) {
            List<PlayInfoItem> items = playInfoList.getItems();
            // Each item overwrites this, so the reported duration is the last item's, e.g. items
            // of 120 and 118 give 118; no items give 0, and a missing list leaves the duration
            // unset.
            int duration = 0;
            if (items != null) {
                for (PlayInfoItem item: items) {
                    // Each item becomes one entry mapping its quality name to its play URL.
                    String definition = QualityNames.getName(item);
                    VcPlayerLog.d("VidFlow", "quality = " + definition);
                    mediaInfo.addQuality(definition, item.getPlayUrl());
                    duration = item.getDuration();
                }
            }
            mediaInfo.setDuration(duration);
        }

        // Title, status, ID and poster URL are filled only when a detail object is returned;
        // otherwise they keep their defaults.
        VideoDetail videoDetail = getVideoDetail();
        if (videoDetail != null) {
            mediaInfo.setTitle(videoDetail.getTitle());
            mediaInfo.setStatus(videoDetail.getStatus());
            mediaInfo.setVideoId(videoDetail.getVideoId());
            mediaInfo.setPostUrl(videoDetail.getPostUrl());
        }

        return mediaInfo;
    }



    @Override
    protected boolean hasSource() {
        return vidSource != null;
    }

    @Override
    protected String getVid() {
        if (vidSource != null) {
            return vidSource.getVid();
        }

        return null;
    }

    @Override
    protected String getExtraParam() {
        return null;
    }

    @Override
    protected String getDomainRegion() {
        if (vidSource != null) {
            return vidSource.getDomainRegion();
        }

        return null;
    }

    @Override
    protected String getAcId() {
        if (vidSource != null) {
            return vidSource.getAcId();
        }

        return null;
    }

    @Override
    protected String getAcKey() {
        if (vidSource != null) {
            return vidSource.getAcKey();
        }

        return null;
    }

    @Override
    protected String getAuthInfo() {
        if (vidSource != null) {
            return vidSource.getAuthInfo();
        }

        return null;
    }

    @Override
    protected String getStsToken() {
        if (vidSource != null) {
            return vidSource.getStsToken();
        }

        return null;
    }

    @Override
    protected String getDomain() {
        if (vidSource != null) {
            return vidSource.getDomain();
        }

        return null;
    }
}
