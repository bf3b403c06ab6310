/*
 * Mutable holder of the parameters for requesting a video's play info: the video id, a quality and
 * whether it is forced, region and domain, and the strings acId, acKey, stsToken and authInfo.
 * BaseFlow declares a getter matching each of these, so a flow can read all its source parameters
 * from one of these objects. Setters store values as given with no checks. Every string stays
 * null, and forceQuality stays false, until it is set.
 */
package com.aliyun.vodplayer.media;

public class AliyunVidSource {
    private boolean forceQuality;
    private String quality;
    private String vid;
    private String domainRegion;
    private String acId;
    private String acKey;
    private String authInfo;
    private String stsToken;
    private String domain;

    public boolean isForceQuality() {
        return forceQuality;
    }

    public void setForceQuality(boolean forceQuality) {
        this.forceQuality = forceQuality;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getDomainRegion() {
        return domainRegion;
    }

    public void setDomainRegion(String domainRegion) {
        this.domainRegion = domainRegion;
    }

    public String getAcId() {
        return acId;
    }

    public void setAcId(String acId) {
        this.acId = acId;
    }

    public String getAcKey() {
        return acKey;
    }

    public void setAcKey(String acKey) {
        this.acKey = acKey;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }

    public String getStsToken() {
        return stsToken;
    }

    public void setStsToken(String stsToken) {
        this.stsToken = stsToken;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
