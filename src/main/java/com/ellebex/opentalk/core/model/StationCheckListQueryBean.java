/*
 * Holds one row of a station check list query result as a mutable bean that has the implicit
 * no-argument constructor, private fields and public getters and setters. Each accessor only reads
 * or writes its own field, so nothing keeps related fields consistent and the bean has no other
 * state. Many fields are typed Object, so any value can be stored and a reader must check the
 * runtime type before casting. The int and long fields read 0 until set, and the Object and String
 * fields read null.
 */
package com.ellebex.opentalk.core.model;

/**
 * 站点督查列表查询返回结果
 */

public class StationCheckListQueryBean {
  private String checkCode;
  private String checkTitle;
  /**
   * Typed Object, as is checkTypeName, so the compiler enforces no type and a reader gets back
   * exactly what was stored.
   */
  private Object checkType;
  /**
   * A long that reads 0 until set, so an unset time cannot be told apart from a real value of 0.
   * setCheckTime never updates the separate checkTimeString field, so the two agree only if
   * callers set both.
   */
  private long checkTime;
  private Object checkTimeString;
  /**
   * An int that reads 0 until set. checkStatusName is stored separately, so changing the status
   * leaves the old name in place unless the caller also sets the name.
   */
  private int checkStatus;
  private String checkStatusName;
  /**
   * The squadron, group and detachment codes are Strings, while groupName, detachmentName and
   * armyName are Object. The code and the name for the same unit can therefore hold values of
   * different types.
   */
  private String squadronCode;
  private String squadronName;
  private String groupCode;
  private Object groupName;
  private String detachmentCode;
  private Object detachmentName;
  private Object armyName;
  private Object changeArmyCode;
  private Object checkfrequency;
  private String checkUser;
  private String checkUserName;
  private Object combatDeployment;
  private Object otherQuestion;
  private Object createTime;
  /**
   * Follows the same pattern as checkStatus: an int that reads 0 when unset, paired with a String
   * name that is never derived from it.
   */
  private int replyStatus;
  private String replyStatusName;
  private String stationCode;
  private String stationName;
  /**
   * Each of the Know and Can values is an Object paired with a String name field. Setting one
   * member of a pair never changes the other.
   */
  private Object twoKnow;
  private String twoKnowName;
  private Object threeKnow;
  private String threeKnowName;
  private Object fourCan;
  private String fourCanName;
  /**
   * A primitive int, so a bean whose id was never set reports 0 rather than null.
   */
  private int id;
  private String createUser;
  private Object status;
  private Object oneKnow;
  private String oneKnowName;
  private Object twoCan;
  private String twoCanName;
  private Object linkType;
  private Object linkTypeName;
  private Object checkTypeName;
  private Object threeCan;
  private String threeCanName;
  /**
   * Accepts any int, including negative values, because setScore does no range check. It reads 0
   * when unset.
   */
  private int score;
  private Object checkAdvice;
  private Object groupAdvice;
  private Object checkNum;
  private Object fileId;
  private Object canStr;
  private Object knowStr;
  /**
   * The province, city, town and street code and name fields are all Object and are set
   * independently. None of them is parsed from or built into detailAddress.
   */
  private Object provinceCode;
  private Object provinceName;
  private Object cityCode;
  private Object cityName;
  private Object townCode;
  private Object townName;
  private Object streetCode;
  private Object streetName;
  private Object detailAddress;
  private Object oneCan;
  private String oneCanName;
  /**
   * Typed Object with no conversion in its accessors. startMin3 works the same way.
   */
  private Object startMin1;
  private Object startMin3;

  public Object getArmyName() {
    return armyName;
  }

  public Object getCanStr() {
    return canStr;
  }

  public Object getChangeArmyCode() {
    return changeArmyCode;
  }

  public Object getCheckAdvice() {
    return checkAdvice;
  }

  public String getCheckCode() {
    return checkCode;
  }

  public Object getCheckNum() {
    return checkNum;
  }

  public int getCheckStatus() {
    return checkStatus;
  }

  public String getCheckStatusName() {
    return checkStatusName;
  }

  /**
   * Returns 0 for a bean whose check time was never set, as the long field's default.
   */
  public long getCheckTime() {
    return checkTime;
  }

  /**
   * Returns whatever was stored, which may be null. The value is never computed from checkTime.
   */
  public Object getCheckTimeString() {
    return checkTimeString;
  }

  public String getCheckTitle() {
    return checkTitle;
  }

  /**
   * Returns the stored reference unchanged. Callers that expect a particular type must test it
   * with instanceof before casting, or a ClassCastException results.
   */
  public Object getCheckType() {
    return checkType;
  }

  public Object getCheckTypeName() {
    return checkTypeName;
  }

  public String getCheckUser() {
    return checkUser;
  }

  public String getCheckUserName() {
    return checkUserName;
  }

  public Object getCheckfrequency() {
    return checkfrequency;
  }

  public Object getCityCode() {
    return cityCode;
  }

  public Object getCityName() {
    return cityName;
  }

  public Object getCombatDeployment() {
    return combatDeployment;
  }

  public Object getCreateTime() {
    return createTime;
  }

  public String getCreateUser() {
    return createUser;
  }

  public String getDetachmentCode() {
    return detachmentCode;
  }

  public Object getDetachmentName() {
    return detachmentName;
  }

  public Object getDetailAddress() {
    return detailAddress;
  }

  public Object getFileId() {
    return fileId;
  }

  public Object getFourCan() {
    return fourCan;
  }

  public String getFourCanName() {
    return fourCanName;
  }

  public Object getGroupAdvice() {
    return groupAdvice;
  }

  public String getGroupCode() {
    return groupCode;
  }

  public Object getGroupName() {
    return groupName;
  }

  public int getId() {
    return id;
  }

  public Object getKnowStr() {
    return knowStr;
  }

  public Object getLinkType() {
    return linkType;
  }

  public Object getLinkTypeName() {
    return linkTypeName;
  }

  public Object getOneCan() {
    return oneCan;
  }

  public String getOneCanName() {
    return oneCanName;
  }

  public Object getOneKnow() {
    return oneKnow;
  }

  public String getOneKnowName() {
    return oneKnowName;
  }

  public Object getOtherQuestion() {
    return otherQuestion;
  }

  public Object getProvinceCode() {
    return provinceCode;
  }

  public Object getProvinceName() {
    return provinceName;
  }

  public int getReplyStatus() {
    return replyStatus;
  }

  public String getReplyStatusName() {
    return replyStatusName;
  }

  public int getScore() {
    return score;
  }

  public String getSquadronCode() {
    return squadronCode;
  }

  public String getSquadronName() {
    return squadronName;
  }

  public Object getStartMin1() {
    return startMin1;
  }

  public Object getStartMin3() {
    return startMin3;
  }

  public String getStationCode() {
    return stationCode;
  }

  public String getStationName() {
    return stationName;
  }

  public Object getStatus() {
    return status;
  }

  public Object getStreetCode() {
    return streetCode;
  }

  public Object getStreetName() {
    return streetName;
  }

  public Object getThreeCan() {
    return threeCan;
  }

  public String getThreeCanName() {
    return threeCanName;
  }

  public Object getThreeKnow() {
    return threeKnow;
  }

  public String getThreeKnowName() {
    return threeKnowName;
  }

  public Object getTownCode() {
    return townCode;
  }

  public Object getTownName() {
    return townName;
  }

  public Object getTwoCan() {
    return twoCan;
  }

  public String getTwoCanName() {
    return twoCanName;
  }

  public Object getTwoKnow() {
    return twoKnow;
  }

  public String getTwoKnowName() {
    return twoKnowName;
  }

  public void setArmyName(Object armyName) {
    this.armyName = armyName;
  }

  public void setCanStr(Object canStr) {
    this.canStr = canStr;
  }

  public void setChangeArmyCode(Object changeArmyCode) {
    this.changeArmyCode = changeArmyCode;
  }

  public void setCheckAdvice(Object checkAdvice) {
    this.checkAdvice = checkAdvice;
  }

  public void setCheckCode(String checkCode) {
    this.checkCode = checkCode;
  }

  public void setCheckNum(Object checkNum) {
    this.checkNum = checkNum;
  }

  /**
   * Writes only the numeric status. If checkStatusName was set before, it keeps its old text until
   * setCheckStatusName is called.
   */
  public void setCheckStatus(int checkStatus) {
    this.checkStatus = checkStatus;
  }

  public void setCheckStatusName(String checkStatusName) {
    this.checkStatusName = checkStatusName;
  }

  /**
   * Any long is accepted, including negative numbers. checkTimeString is not touched.
   */
  public void setCheckTime(long checkTime) {
    this.checkTime = checkTime;
  }

  /**
   * Stores the reference as given without copying it, so a mutable object passed here can still be
   * changed by the caller and the change shows through getCheckTimeString.
   */
  public void setCheckTimeString(Object checkTimeString) {
    this.checkTimeString = checkTimeString;
  }

  public void setCheckTitle(String checkTitle) {
    this.checkTitle = checkTitle;
  }

  public void setCheckType(Object checkType) {
    this.checkType = checkType;
  }

  public void setCheckTypeName(Object checkTypeName) {
    this.checkTypeName = checkTypeName;
  }

  public void setCheckUser(String checkUser) {
    this.checkUser = checkUser;
  }

  public void setCheckUserName(String checkUserName) {
    this.checkUserName = checkUserName;
  }

  public void setCheckfrequency(Object checkfrequency) {
    this.checkfrequency = checkfrequency;
  }

  public void setCityCode(Object cityCode) {
    this.cityCode = cityCode;
  }

  public void setCityName(Object cityName) {
    this.cityName = cityName;
  }

  public void setCombatDeployment(Object combatDeployment) {
    this.combatDeployment = combatDeployment;
  }

  public void setCreateTime(Object createTime) {
    this.createTime = createTime;
  }

  public void setCreateUser(String createUser) {
    this.createUser = createUser;
  }

  public void setDetachmentCode(String detachmentCode) {
    this.detachmentCode = detachmentCode;
  }

  public void setDetachmentName(Object detachmentName) {
    this.detachmentName = detachmentName;
  }

  public void setDetailAddress(Object detailAddress) {
    this.detailAddress = detailAddress;
  }

  public void setFileId(Object fileId) {
    this.fileId = fileId;
  }

  public void setFourCan(Object fourCan) {
    this.fourCan = fourCan;
  }

  public void setFourCanName(String fourCanName) {
    this.fourCanName = fourCanName;
  }

  public void setGroupAdvice(Object groupAdvice) {
    this.groupAdvice = groupAdvice;
  }

  public void setGroupCode(String groupCode) {
    this.groupCode = groupCode;
  }

  public void setGroupName(Object groupName) {
    this.groupName = groupName;
  }

  /**
   * No uniqueness or sign check is done. Two beans can carry the same id.
   */
  public void setId(int id) {
    this.id = id;
  }

  public void setKnowStr(Object knowStr) {
    this.knowStr = knowStr;
  }

  public void setLinkType(Object linkType) {
    this.linkType = linkType;
  }

  public void setLinkTypeName(Object linkTypeName) {
    this.linkTypeName = linkTypeName;
  }

  public void setOneCan(Object oneCan) {
    this.oneCan = oneCan;
  }

  public void setOneCanName(String oneCanName) {
    this.oneCanName = oneCanName;
  }

  public void setOneKnow(Object oneKnow) {
    this.oneKnow = oneKnow;
  }

  public void setOneKnowName(String oneKnowName) {
    this.oneKnowName = oneKnowName;
  }

  public void setOtherQuestion(Object otherQuestion) {
    this.otherQuestion = otherQuestion;
  }

  public void setProvinceCode(Object provinceCode) {
    this.provinceCode = provinceCode;
  }

  public void setProvinceName(Object provinceName) {
    this.provinceName = provinceName;
  }

  /**
   * Like setCheckStatus, this writes only the number, and replyStatusName must be set separately
   * to stay in step.
   */
  public void setReplyStatus(int replyStatus) {
    this.replyStatus = replyStatus;
  }

  public void setReplyStatusName(String replyStatusName) {
    this.replyStatusName = replyStatusName;
  }

  /**
   * No validation is done. A value of 0 here looks the same as a score that was never set.
   */
  public void setScore(int score) {
    this.score = score;
  }

  public void setSquadronCode(String squadronCode) {
    this.squadronCode = squadronCode;
  }

  public void setSquadronName(String squadronName) {
    this.squadronName = squadronName;
  }

  public void setStartMin1(Object startMin1) {
    this.startMin1 = startMin1;
  }

  public void setStartMin3(Object startMin3) {
    this.startMin3 = startMin3;
  }

  /**
   * stationCode and stationName are independent Strings. Setting the code does not look up or
   * clear the name.
   */
  public void setStationCode(String stationCode) {
    this.stationCode = stationCode;
  }

  public void setStationName(String stationName) {
    this.stationName = stationName;
  }

  public void setStatus(Object status) {
    this.status = status;
  }

  public void setStreetCode(Object streetCode) {
    this.streetCode = streetCode;
  }

  public void setStreetName(Object streetName) {
    this.streetName = streetName;
  }

  public void setThreeCan(Object threeCan) {
    this.threeCan = threeCan;
  }

  public void setThreeCanName(String threeCanName) {
    this.threeCanName = threeCanName;
  }

  public void setThreeKnow(Object threeKnow) {
    this.threeKnow = threeKnow;
  }

  public void setThreeKnowName(String threeKnowName) {
    this.threeKnowName = threeKnowName;
  }

  public void setTownCode(Object townCode) {
    this.townCode = townCode;
  }

  public void setTownName(Object townName) {
    this.townName = townName;
  }

  public void setTwoCan(Object twoCan) {
    this.twoCan = twoCan;
  }

  public void setTwoCanName(String twoCanName) {
    this.twoCanName = twoCanName;
  }

  public void setTwoKnow(Object twoKnow) {
    this.twoKnow = twoKnow;
  }

  public void setTwoKnowName(String twoKnowName) {
    this.twoKnowName = twoKnowName;
  }
}
