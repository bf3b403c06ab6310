/*
 * Getter-only record of one phone check, with every field a String. It holds who checked (code and
 * name), the station code, the answer status and the reason when there was no answer, and who
 * answered (code and name). It also holds whether the station exists, its status and member count,
 * the watch system, the duty member count and a free-text message. Nothing in the class assigns
 * these fields, so each getter returns null until the fields are filled elsewhere.
 */
package com.ellebex.opentalk.core.model;

public class CheckPhoneAddBean {
    private String checkUserCode;
    private String checkUserName;
    private String stationCode;
    private String phoneAnswerStatus;
    private String notAnswerReason;
    private String answerMemberCode;
    private String answerMemberName;
    private String stationExist;
    private String stationStatus;
    /**
     * Counts such as this one and dutyMemberNum are kept as text, so any numeric parsing is left
     * to the reader.
     */
    private String stationMemberNum;
    private String watchSystem;
    private String dutyMemberNum;
    private String otherMessage;

    public String getCheckUserCode() {
        return checkUserCode;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getPhoneAnswerStatus() {
        return phoneAnswerStatus;
    }

    public String getNotAnswerReason() {
        return notAnswerReason;
    }

    public String getAnswerMemberCode() {
        return answerMemberCode;
    }

    public String getAnswerMemberName() {
        return answerMemberName;
    }

    public String getStationExist() {
        return stationExist;
    }

    public String getStationStatus() {
        return stationStatus;
    }

    public String getStationMemberNum() {
        return stationMemberNum;
    }

    public String getWatchSystem() {
        return watchSystem;
    }

    public String getDutyMemberNum() {
        return dutyMemberNum;
    }

    public String getOtherMessage() {
        return otherMessage;
    }
}
