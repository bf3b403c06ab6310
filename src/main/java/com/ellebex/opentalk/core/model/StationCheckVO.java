/*
 * Holds one inspection record of a station as a serializable value object. It keeps where the
 * station sits (province, city, town, street, detail address), the units it belongs to, who
 * checked it and when, its score, status, type and reply state, free-text advice fields, and seven
 * integer codes with matching display names. Nearly every member is a plain accessor with no
 * checks, so any value, null included, is stored and returned unchanged. The seven can/know name
 * getters share one private helper, and toString builds text from a fixed run of the fields.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that number, and instances serialized before the change then fail to
 * deserialize.
 */
public class StationCheckVO implements Serializable{

  /**
   * Every numeric field here is boxed, so it reads null until set. A getter returns that null as
   * is, and unboxing it into an int, long or float throws NullPointerException.
   */
  private Integer id;
  private String checkCode;
  /**
   * Places and people are held as a code string plus a separate name string: station, province,
   * city, town, street, squadron and check user. The class never checks that a name matches its
   * code, so the caller must set both.
   */
  private String stationCode;
  private String stationName;
  private String checkTitle;
  private String provinceCode;
  private String provinceName;
  private String cityCode;
  private String cityName;
  private String townCode;
  private String townName;
  private String streetCode;
  private String streetName;
  private String detailAddress;
  private String squadronCode;
  private String squadronName;
  private String checkUser;
  private String checkUserName;
  private String createUser;
  /**
   * checkTime and createTime are bare Long values; this class applies no unit, zone or range to
   * them.
   */
  private Long checkTime;
  private Float score;
  /**
   * The lowercase f gives the bean property name checkfrequency through getCheckfrequency and
   * setCheckfrequency. Renaming the field or its accessors changes the name that any
   * property-based mapping sees.
   */
  private Integer checkfrequency;
  /**
   * checkStatus, checkType, replyStatus and linkType each pair with a *Name string whose getter
   * reads its field directly, unlike the can/know names. Compare these boxed codes with equals,
   * since == on Integer compares identity and only small cached values are sure to match.
   */
  private Integer checkStatus;
  /**
   * changeArmyCode is a String, yet toString prints it without the single quotes the other strings
   * get.
   */
  private String changeArmyCode;
  private String checkStatusName;
  private Integer checkType;
  private String checkTypeName;
  private Integer replyStatus;
  private String replyStatusName;
  private Integer checkNum;
  private String armyName;
  private Integer linkType;
  private String linkTypeName;
  private String groupAdvice;
  private String checkAdvice;
  private String startMin1;
  private String startMin3;
  private String combatDeployment;
  private String otherQuestion;
  private Long createTime;
  /**
   * The seven can/know codes pair one-to-one with the *Name fields below. Each name getter passes
   * its code to getNameByCode, but the result depends only on the stored name, so setting a code
   * never changes the name a caller reads.
   */
  private Integer fourCan;
  private Integer oneCan;
  private Integer threeCan;
  private Integer twoCan;
  private Integer oneKnow;
  private Integer threeKnow;
  private Integer twoKnow;
  private String oneCanName;
  private String twoCanName;
  private String threeCanName;
  private String fourCanName;
  private String oneKnowName;
  private String threeKnowName;
  private String twoKnowName;

  // The code is not used; the stored name is returned as is.
  private String getNameByCode(Integer code, String codeName) {
    // A name that was never set comes back null even when its code is present. For example,
    // setOneCan(2) alone leaves getOneCanName() returning null until setOneCanName is called.
    return codeName;
  }

  /**
   * This getter and the six below it go through getNameByCode instead of returning the field
   * directly. Any mapping from code to text therefore belongs in that one helper, and all seven
   * getters pick it up.
   */
  public String getFourCanName() {
    return getNameByCode(fourCan,fourCanName);
  }

  public String getOneCanName() {
    return getNameByCode(oneCan,oneCanName);
  }

  public String getThreeCanName() {
    return getNameByCode(threeCan,threeCanName);
  }

  public String getTwoCanName() {
    return getNameByCode(twoCan,twoCanName);
  }

  public String getOneKnowName() {
    return getNameByCode(oneKnow,oneKnowName);
  }

  public String getTwoKnowName() {
    return getNameByCode(twoKnow,twoKnowName);
  }

  public String getThreeKnowName() {
    return getNameByCode(threeKnow,threeKnowName);
  }

  /**
   * canStr and knowStr are independent strings. Nothing here builds them from the seven codes or
   * names, so they can disagree with those fields.
   */
  private String canStr;
  private String knowStr;
  /**
   * checkTimeString is not derived from checkTime, and setting one leaves the other unchanged, so
   * a caller must set both for them to agree.
   */
  private String checkTimeString;
  private String groupName;
  private String groupCode;
  private String detachmentCode;
  private String detachmentName;
  private String armyCode;
  /**
   * status is a separate field from checkStatus and replyStatus, with its own accessors. None of
   * the three is kept in step with another.
   */
  private Integer status;
  private Integer fileId;//附件ID

  public String getGroupCode() {
    return groupCode;
  }

  public void setGroupCode(String groupCode) {
    this.groupCode = groupCode;
  }

  public String getDetachmentCode() {
    return detachmentCode;
  }

  public void setDetachmentCode(String detachmentCode) {
    this.detachmentCode = detachmentCode;
  }

  public String getDetachmentName() {
    return detachmentName;
  }

  public void setDetachmentName(String detachmentName) {
    this.detachmentName = detachmentName;
  }

  public String getArmyCode() {
    return armyCode;
  }

  public void setArmyCode(String armyCode) {
    this.armyCode = armyCode;
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  public Integer getFileId() {
    return fileId;
  }

  public void setFileId(Integer fileId) {
    this.fileId = fileId;
  }

  public String getCheckTimeString() {
    return checkTimeString;
  }

  public void setCheckTimeString(String checkTimeString) {
    this.checkTimeString = checkTimeString;
  }

  public Integer getStatus() {
    return status;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public Integer getFourCan() {
    return fourCan;
  }

  public void setFourCan(Integer fourCan) {
    this.fourCan = fourCan;
  }

  public Integer getOneCan() {
    return oneCan;
  }

  public void setOneCan(Integer oneCan) {
    this.oneCan = oneCan;
  }

  public Integer getThreeCan() {
    return threeCan;
  }

  public void setThreeCan(Integer threeCan) {
    this.threeCan = threeCan;
  }

  public Integer getTwoCan() {
    return twoCan;
  }

  public void setTwoCan(Integer twoCan) {
    this.twoCan = twoCan;
  }

  public Integer getOneKnow() {
    return oneKnow;
  }

  public void setOneKnow(Integer oneKnow) {
    this.oneKnow = oneKnow;
  }

  public Integer getThreeKnow() {
    return threeKnow;
  }

  public void setThreeKnow(Integer threeKnow) {
    this.threeKnow = threeKnow;
  }

  public Integer getTwoKnow() {
    return twoKnow;
  }

  public void setTwoKnow(Integer twoKnow) {
    this.twoKnow = twoKnow;
  }

  public String getCanStr() {
    return canStr;
  }

  public void setCanStr(String canStr) {
    this.canStr = canStr;
  }

  public String getKnowStr() {
    return knowStr;
  }

  public void setKnowStr(String knowStr) {
    this.knowStr = knowStr;
  }

  /**
   * These setters fill the name fields that the helper-based getters above return. They are the
   * only way to change what getOneCanName and its siblings give back.
   */
  public void setOneCanName(String oneCanName) {
    this.oneCanName = oneCanName;
  }

  public void setTwoCanName(String twoCanName) {
    this.twoCanName = twoCanName;
  }

  public void setThreeCanName(String threeCanName) {
    this.threeCanName = threeCanName;
  }

  public void setFourCanName(String fourCanName) {
    this.fourCanName = fourCanName;
  }

  public void setOneKnowName(String oneKnowName) {
    this.oneKnowName = oneKnowName;
  }

  public void setTwoKnowName(String twoKnowName) {
    this.twoKnowName = twoKnowName;
  }

  public void setThreeKnowName(String threeKnowName) {
    this.threeKnowName = threeKnowName;
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getCheckCode() {
    return checkCode;
  }

  public void setCheckCode(String checkCode) {
    this.checkCode = checkCode;
  }

  public String getStationCode() {
    return stationCode;
  }

  public void setStationCode(String stationCode) {
    this.stationCode = stationCode;
  }

  public String getStationName() {
    return stationName;
  }

  public void setStationName(String stationName) {
    this.stationName = stationName;
  }

  public String getCheckTitle() {
    return checkTitle;
  }

  public void setCheckTitle(String checkTitle) {
    this.checkTitle = checkTitle;
  }

  public String getProvinceCode() {
    return provinceCode;
  }

  public void setProvinceCode(String provinceCode) {
    this.provinceCode = provinceCode;
  }

  public String getProvinceName() {
    return provinceName;
  }

  public void setProvinceName(String provinceName) {
    this.provinceName = provinceName;
  }

  public String getCityCode() {
    return cityCode;
  }

  public void setCityCode(String cityCode) {
    this.cityCode = cityCode;
  }

  public String getCityName() {
    return cityName;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public String getTownCode() {
    return townCode;
  }

  public void setTownCode(String townCode) {
    this.townCode = townCode;
  }

  public String getTownName() {
    return townName;
  }

  public void setTownName(String townName) {
    this.townName = townName;
  }

  public String getStreetCode() {
    return streetCode;
  }

  public void setStreetCode(String streetCode) {
    this.streetCode = streetCode;
  }

  public String getStreetName() {
    return streetName;
  }

  public void setStreetName(String streetName) {
    this.streetName = streetName;
  }

  public String getDetailAddress() {
    return detailAddress;
  }

  public void setDetailAddress(String detailAddress) {
    this.detailAddress = detailAddress;
  }

  public String getSquadronCode() {
    return squadronCode;
  }

  public void setSquadronCode(String squadronCode) {
    this.squadronCode = squadronCode;
  }

  public String getSquadronName() {
    return squadronName;
  }

  public void setSquadronName(String squadronName) {
    this.squadronName = squadronName;
  }

  public String getCheckUser() {
    return checkUser;
  }

  public void setCheckUser(String checkUser) {
    this.checkUser = checkUser;
  }

  public String getCheckUserName() {
    return checkUserName;
  }

  public void setCheckUserName(String checkUserName) {
    this.checkUserName = checkUserName;
  }

  public String getCreateUser() {
    return createUser;
  }

  public void setCreateUser(String createUser) {
    this.createUser = createUser;
  }

  public Long getCheckTime() {
    return checkTime;
  }

  public void setCheckTime(Long checkTime) {
    this.checkTime = checkTime;
  }

  public Float getScore() {
    return score;
  }

  public void setScore(Float score) {
    this.score = score;
  }

  public Integer getCheckfrequency() {
    return checkfrequency;
  }

  public void setCheckfrequency(Integer checkfrequency) {
    this.checkfrequency = checkfrequency;
  }

  public Integer getCheckStatus() {
    return checkStatus;
  }

  public void setCheckStatus(Integer checkStatus) {
    this.checkStatus = checkStatus;
  }

  public String getChangeArmyCode() {
    return changeArmyCode;
  }

  public void setChangeArmyCode(String changeArmyCode) {
    this.changeArmyCode = changeArmyCode;
  }

  public String getCheckStatusName() {
    return checkStatusName;
  }

  public void setCheckStatusName(String checkStatusName) {
    this.checkStatusName = checkStatusName;
  }

  public Integer getCheckType() {
    return checkType;
  }

  public void setCheckType(Integer checkType) {
    this.checkType = checkType;
  }

  public String getCheckTypeName() {
    return checkTypeName;
  }

  public void setCheckTypeName(String checkTypeName) {
    this.checkTypeName = checkTypeName;
  }

  public Integer getReplyStatus() {
    return replyStatus;
  }

  public void setReplyStatus(Integer replyStatus) {
    this.replyStatus = replyStatus;
  }

  public String getReplyStatusName() {
    return replyStatusName;
  }

  public void setReplyStatusName(String replyStatusName) {
    this.replyStatusName = replyStatusName;
  }

  public Integer getCheckNum() {
    return checkNum;
  }

  public void setCheckNum(Integer checkNum) {
    this.checkNum = checkNum;
  }

  public String getArmyName() {
    return armyName;
  }

  public void setArmyName(String armyName) {
    this.armyName = armyName;
  }

  public Integer getLinkType() {
    return linkType;
  }

  public void setLinkType(Integer linkType) {
    this.linkType = linkType;
  }

  public String getLinkTypeName() {
    return linkTypeName;
  }

  public void setLinkTypeName(String linkTypeName) {
    this.linkTypeName = linkTypeName;
  }

  public String getGroupAdvice() {
    return groupAdvice;
  }

  public void setGroupAdvice(String groupAdvice) {
    this.groupAdvice = groupAdvice;
  }

  public String getCheckAdvice() {
    return checkAdvice;
  }

  public void setCheckAdvice(String checkAdvice) {
    this.checkAdvice = checkAdvice;
  }

  public String getStartMin1() {
    return startMin1;
  }

  public void setStartMin1(String startMin1) {
    this.startMin1 = startMin1;
  }

  public String getStartMin3() {
    return startMin3;
  }

  public void setStartMin3(String startMin3) {
    this.startMin3 = startMin3;
  }

  public String getCombatDeployment() {
    return combatDeployment;
  }

  public void setCombatDeployment(String combatDeployment) {
    this.combatDeployment = combatDeployment;
  }

  public String getOtherQuestion() {
    return otherQuestion;
  }

  public void setOtherQuestion(String otherQuestion) {
    this.otherQuestion = otherQuestion;
  }

  public Long getCreateTime() {
    return createTime;
  }

  public void setCreateTime(Long createTime) {
    this.createTime = createTime;
  }

  /**
   * Lists the fields from id through createTime in declaration order. It leaves out the seven
   * can/know codes and names, canStr, knowStr, checkTimeString, the group, detachment and army
   * codes, groupName, detachmentName, status and fileId, so changes to those never show in this
   * text.
   */
  @Override
  public String toString() {
    // Strings appear in single quotes and numbers bare, except changeArmyCode. Nulls print as the
    // word null: a fresh instance begins StationCheckVO{id=null, checkCode='null'.
    return "StationCheckVO{" +
        "id=" + id +
        ", checkCode='" + checkCode + '\'' +
        ", stationCode='" + stationCode + '\'' +
        ", stationName='" + stationName + '\'' +
        ", checkTitle='" + checkTitle + '\'' +
        ", provinceCode='" + provinceCode + '\'' +
        ", provinceName='" + provinceName + '\'' +
        ", cityCode='" + cityCode + '\'' +
        ", cityName='" + cityName + '\'' +
        ", townCode='" + townCode + '\'' +
        ", townName='" + townName + '\'' +
        ", streetCode='" + streetCode + '\'' +
        ", streetName='" + streetName + '\'' +
        ", detailAddress='" + detailAddress + '\'' +
        ", squadronCode='" + squadronCode + '\'' +
        ", squadronName='" + squadronName + '\'' +
        ", checkUser='" + checkUser + '\'' +
        ", checkUserName='" + checkUserName + '\'' +
        ", createUser='" + createUser + '\'' +
        ", checkTime=" + checkTime +
        ", score=" + score +
        ", checkfrequency=" + checkfrequency +
        ", checkStatus=" + checkStatus +
        ", changeArmyCode=" + changeArmyCode +
        ", checkStatusName='" + checkStatusName + '\'' +
        ", checkType=" + checkType +
        ", checkTypeName='" + checkTypeName + '\'' +
        ", replyStatus=" + replyStatus +
        ", replyStatusName='" + replyStatusName + '\'' +
        ", checkNum=" + checkNum +
        ", armyName='" + armyName + '\'' +
        ", linkType=" + linkType +
        ", linkTypeName='" + linkTypeName + '\'' +
        ", groupAdvice='" + groupAdvice + '\'' +
        ", checkAdvice='" + checkAdvice + '\'' +
        ", startMin1='" + startMin1 + '\'' +
        ", startMin3='" + startMin3 + '\'' +
        ", combatDeployment='" + combatDeployment + '\'' +
        ", otherQuestion='" + otherQuestion + '\'' +
        ", createTime=" + createTime +
        '}';
  }
}
