/*
 * Holds the common fields of a V2 station check, namely check identity, date, checker, creator,
 * type and version. It also holds the code and name of each unit level from the provincial team
 * down to the squadron. It is serializable, and StationCheckV2CompreVO extends it. The fields are
 * private, so the subclass reaches them only through these getters and setters, each of which only
 * reads or writes its own field.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class StationCheckV2BaseVO implements Serializable{
  private String armyCode;
  private String armyName;
  private String checkCode;
  /**
   * Kept as a String and never parsed. StationCheckV2CompreVO adds a separate Long checkTime, and
   * nothing keeps the two in agreement.
   */
  private String checkDate;
  private String checkTitle;
  private String checkUserCode;
  private String checkUserName;
  private String createBy;
  private String detachmentCode;
  private String detachmentName;
  private String groupCode;
  private String groupName;
  /**
   * A boxed Integer, so it is null until set. Any code that unboxes it must handle that case.
   */
  private Integer id;
  /**
   * The unit levels come as code and name String pairs. Each is set independently, so a code can
   * change while the matching name keeps its old value.
   */
  private String provincialteamCode;
  private String provincialteamName;
  private String squadronCode;
  private String squadronName;
  /**
   * A nullable Integer, paired with a typeName that is never derived from it.
   */
  private Integer typeId;
  private String typeName;
  /**
   * A free-form String. No comparison or parsing is done on it here.
   */
  private String version;

  public String getArmyCode() {
    return armyCode;
  }

  public String getArmyName() {
    return armyName;
  }

  public String getCheckCode() {
    return checkCode;
  }

  public String getCheckDate() {
    return checkDate;
  }

  public String getCheckTitle() {
    return checkTitle;
  }

  public String getCheckUserCode() {
    return checkUserCode;
  }

  public String getCheckUserName() {
    return checkUserName;
  }

  /**
   * Returns the creator as a plain String, which is separate from checkUserCode and checkUserName.
   */
  public String getCreateBy() {
    return createBy;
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

  public Integer getId() {
    return id;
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

  public Integer getTypeId() {
    return typeId;
  }

  public String getTypeName() {
    return typeName;
  }

  public String getVersion() {
    return version;
  }

  public void setArmyCode(String armyCode) {
    this.armyCode = armyCode;
  }

  public void setArmyName(String armyName) {
    this.armyName = armyName;
  }

  public void setCheckCode(String checkCode) {
    this.checkCode = checkCode;
  }

  public void setCheckDate(String checkDate) {
    this.checkDate = checkDate;
  }

  public void setCheckTitle(String checkTitle) {
    this.checkTitle = checkTitle;
  }

  public void setCheckUserCode(String checkUserCode) {
    this.checkUserCode = checkUserCode;
  }

  public void setCheckUserName(String checkUserName) {
    this.checkUserName = checkUserName;
  }

  public void setCreateBy(String createBy) {
    this.createBy = createBy;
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

  public void setId(Integer id) {
    this.id = id;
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

  public void setTypeId(Integer typeId) {
    this.typeId = typeId;
  }

  public void setTypeName(String typeName) {
    this.typeName = typeName;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
