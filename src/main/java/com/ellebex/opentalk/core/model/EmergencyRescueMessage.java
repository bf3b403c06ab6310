/*
 * Carries one emergency rescue message record: identifiers, type, status, send time, address,
 * theme, trapped-person count and hierarchy code and name. The block comment lists each key with a
 * sample type, and the fields mirror that list one to one. Nothing is checked or derived.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding or
 * removing a field changes it, and instances serialized earlier no longer read.
 */
public class EmergencyRescueMessage implements Serializable {

    /**
     * address : string
     * armyCode : string
     * armyName : string
     * despatcherCode : string
     * messageId : 0
     * messageType : 0
     * messageTypeName : string
     * remark : string
     * sendTime : 0
     * status : 0
     * theme : string
     * trapppedPersonNumber : 0
     * version : string
     */

    private String address;
    private String armyCode;
    private String armyName;
    private String despatcherCode;
    /**
     * messageId, status and trapppedPersonNumber are primitive ints that read 0 when never set, so
     * 0 cannot mark a missing value.
     */
    private int messageId;
    /**
     * messageType and messageTypeName are separate fields; setting one leaves the other unchanged,
     * so set both to keep them matching.
     */
    private int messageType;
    private String messageTypeName;
    private String remark;
    /**
     * The block comment shows 0 for this key, but it is held as a long, so values beyond the int
     * range fit.
     */
    private long sendTime;
    private int status;
    private String theme;
    private int trapppedPersonNumber;
    private String version;


    public String getAddress() {
        return address;
    }

    public String getArmyCode() {
        return armyCode;
    }

    public String getArmyName() {
        return armyName;
    }

    public String getDespatcherCode() {
        return despatcherCode;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMessageTypeName() {
        return messageTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTheme() {
        return theme;
    }

    public int getTrapppedPersonNumber() {
        return trapppedPersonNumber;
    }

    public String getVersion() {
        return version;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArmyCode(String armyCode) {
        this.armyCode = armyCode;
    }

    public void setArmyName(String armyName) {
        this.armyName = armyName;
    }

    public void setDespatcherCode(String despatcherCode) {
        this.despatcherCode = despatcherCode;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMessageTypeName(String messageTypeName) {
        this.messageTypeName = messageTypeName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTrapppedPersonNumber(int trapppedPersonNumber) {
        this.trapppedPersonNumber = trapppedPersonNumber;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
