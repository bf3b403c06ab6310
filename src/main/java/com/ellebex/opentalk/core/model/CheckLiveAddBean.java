/*
 * Carries eleven String fields as a mutable, Serializable bean, with one plain getter and setter
 * each and no other logic. Even values that read as counts, statuses or phone numbers are Strings,
 * so no parsing, trimming or format check happens here. A caller that needs a number must convert
 * the String and handle NumberFormatException itself.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class CheckLiveAddBean implements Serializable{

    /**
     * checkMemberNum is a String, so "3" and "03" are stored as different values and compare
     * unequal with equals.
     */
    private String checkMemberNum;
    private String checkUserCode;
    private String checkUserName;
    private String notResponseReason;
    private String otherMessage;
    private String phone;
    private String remark;
    /**
     * responseStatus and notResponseReason are independent; nothing requires a reason to be set
     * for any particular status.
     */
    private String responseStatus;
    /**
     * startMin1 and startMin3 are two separate String fields, and nothing links their contents.
     */
    private String startMin1;
    private String startMin3;
    private String stationCode;

    public String getCheckMemberNum() {
        return checkMemberNum;
    }

    public String getCheckUserCode() {
        return checkUserCode;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public String getNotResponseReason() {
        return notResponseReason;
    }

    public String getOtherMessage() {
        return otherMessage;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getStartMin1() {
        return startMin1;
    }

    public String getStartMin3() {
        return startMin3;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setCheckMemberNum(String checkMemberNum) {
        this.checkMemberNum = checkMemberNum;
    }

    public void setCheckUserCode(String checkUserCode) {
        this.checkUserCode = checkUserCode;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public void setNotResponseReason(String notResponseReason) {
        this.notResponseReason = notResponseReason;
    }

    public void setOtherMessage(String otherMessage) {
        this.otherMessage = otherMessage;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
}
