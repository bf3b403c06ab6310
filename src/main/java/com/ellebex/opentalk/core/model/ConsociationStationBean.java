/*
 * Describes one station grouping: hierarchy codes with matching names, an id, a creation time and
 * the stations it covers, each a StationVOListBean code-and-name pair. The fields are plain
 * mutable state with no checks. The setters store what they are given and the getters return it
 * unchanged, with lists passed by reference.
 */
package com.ellebex.opentalk.core.model;

import java.util.List;

public class ConsociationStationBean {

    private String armyCode;
    private String armyName;
    /**
     * A long, so a value that was never set reads as 0 rather than null.
     */
    private long createTime;
    private String detachmentCode;
    private String detachmentName;
    private String groupCode;
    private String groupName;
    /**
     * A primitive int, so an id that was never set reads as 0 and cannot be told apart from a
     * stored 0.
     */
    private int id;
    private String name;
    private String provincialteamCode;
    private String provincialteamName;
    private String squadronCode;
    private String squadronName;
    /**
     * Typed as Object, so whatever was stored comes back untyped, and a caller must check its
     * runtime type before using it.
     */
    private Object stationCodeList;
    /**
     * Kept on its own and never computed from stationVOList, so the two can disagree: for example,
     * three stations in the list with stationNum left at 0.
     */
    private int stationNum;
    private List<StationVOListBean> stationVOList;
    /**
     * Also Object, so its runtime type must be checked before use.
     */
    private Object userCode;

    public String getArmyCode() {
        return armyCode;
    }

    public String getArmyName() {
        return armyName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDetachmentCode() {
        return detachmentCode;
    }

    public String getDetachmentName() {
        return detachmentName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProvincialteamCode() {
        return provincialteamCode;
    }

    public String getProvincialteamName() {
        return provincialteamName;
    }

    public String getSquadronCode() {
        return squadronCode;
    }

    public String getSquadronName() {
        return squadronName;
    }

    public Object getStationCodeList() {
        return stationCodeList;
    }

    public int getStationNum() {
        return stationNum;
    }

    /**
     * Returns the list as stored, which is null when it was never set, so test for null before
     * iterating.
     */
    public List<StationVOListBean> getStationVOList() {
        return stationVOList;
    }

    public Object getUserCode() {
        return userCode;
    }

    public void setArmyCode(String armyCode) {
        this.armyCode = armyCode;
    }

    public void setArmyName(String armyName) {
        this.armyName = armyName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDetachmentCode(String detachmentCode) {
        this.detachmentCode = detachmentCode;
    }

    public void setDetachmentName(String detachmentName) {
        this.detachmentName = detachmentName;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvincialteamCode(String provincialteamCode) {
        this.provincialteamCode = provincialteamCode;
    }

    public void setProvincialteamName(String provincialteamName) {
        this.provincialteamName = provincialteamName;
    }

    public void setSquadronCode(String squadronCode) {
        this.squadronCode = squadronCode;
    }

    public void setSquadronName(String squadronName) {
        this.squadronName = squadronName;
    }

    public void setStationCodeList(Object stationCodeList) {
        this.stationCodeList = stationCodeList;
    }

    /**
     * Setting this leaves stationVOList untouched.
     */
    public void setStationNum(int stationNum) {
        this.stationNum = stationNum;
    }

    public void setStationVOList(List<StationVOListBean> stationVOList) {
        this.stationVOList = stationVOList;
    }

    public void setUserCode(Object userCode) {
        this.userCode = userCode;
    }

    /**
     * One station entry inside stationVOList, holding only its code and name; both start null.
     */
    public static class StationVOListBean {

        private String stationCode;
        private String stationName;

        public String getStationCode() {
            return stationCode;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationCode(String stationCode) {
            this.stationCode = stationCode;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }
    }
}
