/*
 * Holds one access-token record tied to an imei and a channel number, and passes it between
 * Android components as a Parcelable. writeToParcel flattens the fields in a fixed order. CREATOR
 * rebuilds an object by reading them back in that same order through the Parcel constructor. The
 * setters may change any field between these steps.
 */
package com.ellebex.opentalk.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EZAccessTokenBean implements Parcelable {

    private String accessToken;
    private String appKey;
    /**
     * channelNo, defaultFlag, id and onlineFlag are primitive ints, so they read 0 when the sender
     * never set them.
     */
    private int channelNo;
    private int defaultFlag;
    private int id;
    private String identifyingCode;
    private String imei;
    private int onlineFlag;
    private String remark;
    private String secret;

    /**
     * Read order is id, imei, channelNo, identifyingCode, appKey, accessToken, secret, remark,
     * onlineFlag, defaultFlag. A new field goes at the same position here and in writeToParcel.
     */
    protected EZAccessTokenBean(Parcel in) {
        // Each read must match the type of the write at the same position; swapping a readInt and
        // a readString shifts every later field.
        id = in.readInt();
        imei = in.readString();
        channelNo = in.readInt();
        identifyingCode = in.readString();
        appKey = in.readString();
        accessToken = in.readString();
        secret = in.readString();
        remark = in.readString();
        onlineFlag = in.readInt();
        defaultFlag = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR to unmarshal the class, so it must stay public
     * static final.
     */
    public static final Creator<EZAccessTokenBean> CREATOR = new Creator<EZAccessTokenBean>() {
        @Override
        public EZAccessTokenBean createFromParcel(Parcel in) {
            return new EZAccessTokenBean(in);
        }

        @Override
        public EZAccessTokenBean[] newArray(int size) {
            return new EZAccessTokenBean[size];
        }
    };

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public int getId() {
        return id;
    }

    public String getIdentifyingCode() {
        return identifyingCode;
    }

    public String getImei() {
        return imei;
    }

    public int getOnlineFlag() {
        return onlineFlag;
    }

    public String getRemark() {
        return remark;
    }

    public String getSecret() {
        return secret;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentifyingCode(String identifyingCode) {
        this.identifyingCode = identifyingCode;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOnlineFlag(int onlineFlag) {
        this.onlineFlag = onlineFlag;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    /**
     * Returning 0 declares that the written data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; each call writes the same ten values, four ints and six strings. A
     * null string is written so that readString returns null for it on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(imei);
        dest.writeInt(channelNo);
        dest.writeString(identifyingCode);
        dest.writeString(appKey);
        dest.writeString(accessToken);
        dest.writeString(secret);
        dest.writeString(remark);
        dest.writeInt(onlineFlag);
        dest.writeInt(defaultFlag);
    }
}
