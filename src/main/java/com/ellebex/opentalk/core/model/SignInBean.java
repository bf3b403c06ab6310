/*
 * Holds one sign-in record as a plain mutable bean: codes for member, station, squadron,
 * detachment, group and provincial team, a user name, an id, a record status and two timestamps.
 * Getters and setters only store and return private fields, with no validation or link between
 * them.
 */
package com.ellebex.opentalk.core.model;

public class SignInBean {

    /**
     * createTime and signTime are separate longs, and neither is set from the other; both read 0
     * until set, and no unit is fixed here.
     */
    private long createTime;
    private String detachmentCode;
    private String groupCode;
    /**
     * A primitive int, so an unset id reads as 0 and cannot be told apart from a real id of 0.
     */
    private int id;
    private String memberCode;
    private String provincialteamCode;
    /**
     * Any int is accepted, with no fixed set of allowed values in this class.
     */
    private int recordStatus;
    private long signTime;
    private String squadronCode;
    private String stationCode;
    /**
     * Stored separately from memberCode, so nothing keeps the name and the code matching.
     */
    private String userName;

    public long getCreateTime() {
        return createTime;
    }

    public String getDetachmentCode() {
        return detachmentCode;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public int getId() {
        return id;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getProvincialteamCode() {
        return provincialteamCode;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public long getSignTime() {
        return signTime;
    }

    public String getSquadronCode() {
        return squadronCode;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDetachmentCode(String detachmentCode) {
        this.detachmentCode = detachmentCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setProvincialteamCode(String provincialteamCode) {
        this.provincialteamCode = provincialteamCode;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    /**
     * Accepts any long, including values earlier than createTime; no ordering between the two is
     * enforced.
     */
    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }

    public void setSquadronCode(String squadronCode) {
        this.squadronCode = squadronCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
