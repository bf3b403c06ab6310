package com.aliyun.vodplayer.media;

public class AliyunVidSource {
    private boolean fourceQuality;
    private String quality;
    private String vid;
    private String domainRegion;
    private String acId;
    private String acKey;
    private String authInfo;
    private String stsToken;
    private String domain;

    public boolean isFourceQuality() {
        return fourceQuality;
    }

    public String getQuality() {
        return quality;
    }

    public String getVid() {
        return vid;
    }

    public String getDomainRegion() {
        return domainRegion;
    }

    public String getAcId() {
        return acId;
    }

    public String getAcKey() {
        return acKey;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public String getStsToken() {
        return stsToken;
    }

    public String getDomain() {
        return domain;
    }
}
