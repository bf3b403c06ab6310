/*
 * Holds one camera access record as mutable, Serializable data, with a plain getter and setter per
 * field and no other logic. Numeric fields use Integer rather than int, so each can be null, which
 * lets an absent value be told apart from 0.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

/**
 * 摄像头接入VO
 */
public class CameraAccessVO implements Serializable {
    /**
     * accessToken, appKey and secret are plain Strings and are written along with every other
     * field whenever the object is serialized.
     */
    private String accessToken;
    private String appKey;
    /**
     * Unboxing any of these Integer fields into an int, for example int n = vo.getChannelNo(),
     * throws NullPointerException when the field was never set.
     */
    private Integer channelNo;
    private Integer deviceTypeCode;
    private Integer id;
    private String identifyingCode;
    private String imei;
    /**
     * isEncrypt and onlineFlag are Integers, not booleans, so any int value is accepted; no
     * allowed set of values is checked.
     */
    private Integer isEncrypt;
    private Integer onlineFlag;
    private String remark;
    private String secret;
    private Integer ysAccountId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppKey() {
        return appKey;
    }

    public Integer getChannelNo() {
        return channelNo;
    }

    public Integer getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public Integer getId() {
        return id;
    }

    public String getIdentifyingCode() {
        return identifyingCode;
    }

    public String getImei() {
        return imei;
    }

    public Integer getIsEncrypt() {
        return isEncrypt;
    }

    public Integer getOnlineFlag() {
        return onlineFlag;
    }

    public String getRemark() {
        return remark;
    }

    public String getSecret() {
        return secret;
    }

    public Integer getYsAccountId() {
        return ysAccountId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannelNo(Integer channelNo) {
        this.channelNo = channelNo;
    }

    public void setDeviceTypeCode(Integer deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdentifyingCode(String identifyingCode) {
        this.identifyingCode = identifyingCode;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsEncrypt(Integer isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setOnlineFlag(Integer onlineFlag) {
        this.onlineFlag = onlineFlag;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setYsAccountId(Integer ysAccountId) {
        this.ysAccountId = ysAccountId;
    }
}
