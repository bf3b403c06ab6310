/*
 * Flat, serializable record of one on-site spot check that, unlike the other beans shown here,
 * stands alone rather than extending StationCheckV2BaseVO. It gathers the station, its unit
 * hierarchy as codes and names, the check header, a score, image ids and a list of
 * StationCheckV2MemberKnowAbility entries. Each setter stores its argument as is and each getter
 * returns it. toString prints the station and code fields but not the name fields, typeName,
 * checkDate, checkUserName or checkTitle.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * spotDeatil
 * 随堂抽问  =    现地检哨 +   抽问内容.
 * spotList
 */
@SuppressWarnings("all")
public class StationCheckV2SpotVO implements Serializable {
    /**
     * checkSpotId and score are Integer, not int, so they stay null until set, and unboxing either
     * into an int while it is null throws NullPointerException.
     */
    private Integer checkSpotId;
    private String stationExist;
    private String stationStatus;
    private String stationCode;
    private String stationName;
    private String typeName;
    private String regulations;
    private String logo;
    private String equipmentsInfo;
    private String checkMemberNum;
    private String startMin1;
    private String startMin3;
    private String otherMessage;
    /**
     * The array is shared, not copied: setCheckImgIds keeps the caller's array and getCheckImgIds
     * returns that same array, so writing into the returned array changes this object.
     */
    private Integer[] checkImgIds;
    private Integer score;
    /**
     * Serializing this object also writes the list, so the list and each of its elements must be
     * serializable, or writeObject fails with NotSerializableException.
     */
    private List<StationCheckV2MemberKnowAbility> memberKnowAbilityList;
    /**
     * The unit hierarchy is held twice, as codes here and as display names further down; the class
     * never derives one from the other, so both must be set.
     */
    private String provincialteamCode;
    // 基层单位
    private String detachmentCode;
    // 组别
    private String groupCode;
    // 战位岗别
    private String squadronCode;
    // 调令岗别
    private String currUserCode;
    /**
     * These header and name fields are filled and read only through their accessors and do not
     * appear in toString output.
     */
    private String checkDate;
    private String checkUserName;
    private String groupName;
    private String checkTitle;
    private String detachmentName;
    private String armyName;
    private String provincialteamName;
    private String squadronName;

    public String getArmyName() {
        return armyName;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public Integer[] getCheckImgIds() {
        return checkImgIds;
    }

    public String getCheckMemberNum() {
        return checkMemberNum;
    }

    public Integer getCheckSpotId() {
        return checkSpotId;
    }

    public String getCheckTitle() {
        return checkTitle;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public String getCurrUserCode() {
        return currUserCode;
    }

    public String getDetachmentCode() {
        return detachmentCode;
    }

    public String getDetachmentName() {
        return detachmentName;
    }

    public String getEquipmentsInfo() {
        return equipmentsInfo;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLogo() {
        return logo;
    }

    public List<StationCheckV2MemberKnowAbility> getMemberKnowAbilityList() {
        return memberKnowAbilityList;
    }

    public String getOtherMessage() {
        return otherMessage;
    }

    public String getProvincialteamCode() {
        return provincialteamCode;
    }

    public String getProvincialteamName() {
        return provincialteamName;
    }

    public String getRegulations() {
        return regulations;
    }

    public Integer getScore() {
        return score;
    }

    public String getSquadronCode() {
        return squadronCode;
    }

    public String getSquadronName() {
        return squadronName;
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

    public String getStationExist() {
        return stationExist;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationStatus() {
        return stationStatus;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setArmyName(String armyName) {
        this.armyName = armyName;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setCheckImgIds(Integer[] checkImgIds) {
        this.checkImgIds = checkImgIds;
    }

    public void setCheckMemberNum(String checkMemberNum) {
        this.checkMemberNum = checkMemberNum;
    }

    public void setCheckSpotId(Integer checkSpotId) {
        this.checkSpotId = checkSpotId;
    }

    public void setCheckTitle(String checkTitle) {
        this.checkTitle = checkTitle;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public void setCurrUserCode(String currUserCode) {
        this.currUserCode = currUserCode;
    }

    public void setDetachmentCode(String detachmentCode) {
        this.detachmentCode = detachmentCode;
    }

    public void setDetachmentName(String detachmentName) {
        this.detachmentName = detachmentName;
    }

    public void setEquipmentsInfo(String equipmentsInfo) {
        this.equipmentsInfo = equipmentsInfo;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMemberKnowAbilityList(List<StationCheckV2MemberKnowAbility> memberKnowAbilityList) {
        this.memberKnowAbilityList = memberKnowAbilityList;
    }

    public void setOtherMessage(String otherMessage) {
        this.otherMessage = otherMessage;
    }

    public void setProvincialteamCode(String provincialteamCode) {
        this.provincialteamCode = provincialteamCode;
    }

    public void setProvincialteamName(String provincialteamName) {
        this.provincialteamName = provincialteamName;
    }

    public void setRegulations(String regulations) {
        this.regulations = regulations;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSquadronCode(String squadronCode) {
        this.squadronCode = squadronCode;
    }

    public void setSquadronName(String squadronName) {
        this.squadronName = squadronName;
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

    public void setStationExist(String stationExist) {
        this.stationExist = stationExist;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationStatus(String stationStatus) {
        this.stationStatus = stationStatus;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * super here is Object, since the class extends nothing else, so the text after "} " is the
     * class name, an '@' and the hexadecimal hash code.
     */
    @Override
    public String toString() {
        // Builds the text by plain concatenation. String fields appear in single quotes and print
        // as 'null' when unset, checkImgIds goes through Arrays.toString so its contents appear
        // instead of an array identity, and the list prints through its own toString, which calls
        // each element's toString. With checkSpotId 7 and checkImgIds {3, 5}, the text starts
        // StationCheckV2SpotVO{checkSpotId=7, stationExist='null' and contains checkImgIds=[3, 5].
        return "StationCheckV2SpotVO{" +
                "checkSpotId=" + checkSpotId +
                ", stationExist='" + stationExist + '\'' +
                ", stationStatus='" + stationStatus + '\'' +
                ", stationCode='" + stationCode + '\'' +
                ", stationName='" + stationName + '\'' +
                ", regulations='" + regulations + '\'' +
                ", logo='" + logo + '\'' +
                ", equipmentsInfo='" + equipmentsInfo + '\'' +
                ", checkMemberNum='" + checkMemberNum + '\'' +
                ", startMin1='" + startMin1 + '\'' +
                ", startMin3='" + startMin3 + '\'' +
                ", otherMessage='" + otherMessage + '\'' +
                ", checkImgIds=" + Arrays.toString(checkImgIds) +
                ", score=" + score +
                ", memberKnowAbilityList=" + memberKnowAbilityList +
                ", provincialteamCode='" + provincialteamCode + '\'' +
                ", detachmentCode='" + detachmentCode + '\'' +
                ", groupCode='" + groupCode + '\'' +
                ", squadronCode='" + squadronCode + '\'' +
                ", currUserCode='" + currUserCode + '\'' +
                "} " + super.toString();
    }
}
