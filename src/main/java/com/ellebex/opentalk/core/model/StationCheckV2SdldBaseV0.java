/*
 * Bean for a spot-questioning check that adds station, timing, score and per-member answer data to
 * StationCheckV2BaseVO. Each getter hands back what its setter stored, with no validation. Three
 * identifier fields are typed Object, so callers must cast whatever was put there.
 */
package com.ellebex.opentalk.core.model;

import java.util.List;

/**
 * 随堂抽问
 */
public class StationCheckV2SdldBaseV0 extends StationCheckV2BaseVO {

    /**
     * startMin1 and startMin3 are kept as plain text; nothing here parses them or checks them as
     * times.
     */
    private String startMin1;
    private String startMin3;
    private String stationCode;
    private String stationName;
    // 战位状态：1：正常；0：不正常
    private String stationStatus;
    // 是否存在值班手册和抄表等	值班手册正常；不正常
    private String stationExist;
    // 检哨人
    private String checkMemberNum;

    // 其他交班事宜
    private String otherMessage;
    // 分数
    private int score;

    private String logo;
    // 调令
    private String regulations;
    // 装备
    private String equipmentsInfo;

    /**
     * The list is kept by reference: the setter stores the caller's list and the getter returns
     * that same list, so edits made through either show up here.
     */
    private List<MemberKnowAbilityListBean> memberKnowAbilityList;

    /**
     * These three fields are typed Object, so any value is accepted, and reading one back needs an
     * instanceof check or a cast; for example, an Integer[] put into checkImgIds comes back as
     * Object and must be cast to Integer[] before use.
     */
    private Object currUserCode;
    private Object checkSpotId;
    private Object checkImgIds;

    public Object getCheckImgIds() {
        return checkImgIds;
    }

    public String getCheckMemberNum() {
        return checkMemberNum;
    }

    public Object getCheckSpotId() {
        return checkSpotId;
    }

    public Object getCurrUserCode() {
        return currUserCode;
    }

    public String getEquipmentsInfo() {
        return equipmentsInfo;
    }

    public String getLogo() {
        return logo;
    }

    public List<MemberKnowAbilityListBean> getMemberKnowAbilityList() {
        return memberKnowAbilityList;
    }

    public String getOtherMessage() {
        return otherMessage;
    }

    public String getRegulations() {
        return regulations;
    }

    /**
     * score is a primitive int, so an unset score reads as 0 and cannot be told apart from a real
     * 0; StationCheckV2SpotVO uses Integer for the same field and can hold null.
     */
    public int getScore() {
        return score;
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

    public void setCheckImgIds(Object checkImgIds) {
        this.checkImgIds = checkImgIds;
    }

    public void setCheckMemberNum(String checkMemberNum) {
        this.checkMemberNum = checkMemberNum;
    }

    public void setCheckSpotId(Object checkSpotId) {
        this.checkSpotId = checkSpotId;
    }

    public void setCurrUserCode(Object currUserCode) {
        this.currUserCode = currUserCode;
    }

    public void setEquipmentsInfo(String equipmentsInfo) {
        this.equipmentsInfo = equipmentsInfo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMemberKnowAbilityList(List<MemberKnowAbilityListBean> memberKnowAbilityList) {
        this.memberKnowAbilityList = memberKnowAbilityList;
    }

    public void setOtherMessage(String otherMessage) {
        this.otherMessage = otherMessage;
    }

    public void setRegulations(String regulations) {
        this.regulations = regulations;
    }

    public void setScore(int score) {
        this.score = score;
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
}
