/*
 * Carries the result of a phone duty check as a plain bean: it adds text fields to what
 * StationCheckV2BaseVO holds, and each getter returns what its matching setter last stored, with
 * no checks or conversion in between.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

/**
 * 电话值班
 */
public class StationCheckV2PhoneResultVO extends StationCheckV2BaseVO implements Serializable {
    // 是否接听电话	1：接听；0：未接听
    private String phoneAnswerStatus;
    // 未接听原因
    private String notAnswerReason;

    /**
     * Every field here is a String, so flags travel as text and must be compared as strings, for
     * example "1".equals(phoneAnswerStatus), since nothing parses them.
     */
    private String stationStatus;
    private String stationExist;
    private String watchSystem;
    /**
     * Both member counts are held as text, so comparing them as strings puts "10" before "9";
     * parse them before any numeric use.
     */
    private String dutyMemberNum;
    private String stationMemberNum;
    private String otherMessage;
    /**
     * The answering member's name and code have separate setters, and nothing keeps the two in
     * step.
     */
    private String answerMemberName;
    private String answerMemberCode;

    public String getAnswerMemberCode() {
        return answerMemberCode;
    }

    public String getAnswerMemberName() {
        return answerMemberName;
    }

    public String getDutyMemberNum() {
        return dutyMemberNum;
    }

    public String getNotAnswerReason() {
        return notAnswerReason;
    }

    public String getOtherMessage() {
        return otherMessage;
    }

    public String getPhoneAnswerStatus() {
        return phoneAnswerStatus;
    }

    public String getStationExist() {
        return stationExist;
    }

    public String getStationMemberNum() {
        return stationMemberNum;
    }

    public String getStationStatus() {
        return stationStatus;
    }

    public String getWatchSystem() {
        return watchSystem;
    }

    public void setAnswerMemberCode(String answerMemberCode) {
        this.answerMemberCode = answerMemberCode;
    }

    public void setAnswerMemberName(String answerMemberName) {
        this.answerMemberName = answerMemberName;
    }

    public void setDutyMemberNum(String dutyMemberNum) {
        this.dutyMemberNum = dutyMemberNum;
    }

    public void setNotAnswerReason(String notAnswerReason) {
        this.notAnswerReason = notAnswerReason;
    }

    public void setOtherMessage(String otherMessage) {
        this.otherMessage = otherMessage;
    }

    /**
     * Stores the value as given, null included; nothing limits it to the two codes noted on the
     * field.
     */
    public void setPhoneAnswerStatus(String phoneAnswerStatus) {
        this.phoneAnswerStatus = phoneAnswerStatus;
    }

    public void setStationExist(String stationExist) {
        this.stationExist = stationExist;
    }

    public void setStationMemberNum(String stationMemberNum) {
        this.stationMemberNum = stationMemberNum;
    }

    public void setStationStatus(String stationStatus) {
        this.stationStatus = stationStatus;
    }

    public void setWatchSystem(String watchSystem) {
        this.watchSystem = watchSystem;
    }
}
