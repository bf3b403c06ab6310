/*
 * Holds the result of a video spot check on top of StationCheckV2BaseVO, as plain fields behind
 * getters and setters that pass values through unchanged.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

/**
 * 视频抽哨
 */
public class StationCheckV2VideoVO extends StationCheckV2BaseVO implements Serializable {
    /**
     * checkVideoId is an Integer, so it stays null on a new object, and unboxing it to int before
     * setCheckVideoId has run throws NullPointerException.
     */
    private Integer checkVideoId;
    private String stationCode;
    private String stationName;
    // 检哨人
    private String checkMemberNum;
    // 是否应哨	1：应哨；0：未应哨
    private String responseStatus;
    // 开始时间 0分
    private String startMin1;
    // 开始时间 3分
    private String startMin3;
    // 未应哨原因
    private String notResponseReason;
    // 备注
    private String remark;
    // 其他交班事宜
    private String otherMessage;

    public String getCheckMemberNum() {
        return checkMemberNum;
    }

    public Integer getCheckVideoId() {
        return checkVideoId;
    }

    public String getNotResponseReason() {
        return notResponseReason;
    }

    public String getOtherMessage() {
        return otherMessage;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the status as text, so callers test it with string equality such as
     * "1".equals(getResponseStatus()); nothing here ties notResponseReason to a "0" status.
     */
    public String getResponseStatus() {
        return responseStatus;
    }

    /**
     * Both start times are stored as text and are never parsed or compared with each other here.
     */
    public String getStartMin1() {
        return startMin1;
    }

    public String getStartMin3() {
        return startMin3;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setCheckMemberNum(String checkMemberNum) {
        this.checkMemberNum = checkMemberNum;
    }

    public void setCheckVideoId(Integer checkVideoId) {
        this.checkVideoId = checkVideoId;
    }

    public void setNotResponseReason(String notResponseReason) {
        this.notResponseReason = notResponseReason;
    }

    public void setOtherMessage(String otherMessage) {
        this.otherMessage = otherMessage;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setStartMin1(String startMin1) {
        this.startMin1 = startMin1;
    }

    public void setStartMin3(String startMin3) {
        this.startMin3 = startMin3;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
