/*
 * Holds one row of a simple check list query, with army, check and type fields. Its accessors only
 * read or write single fields and do not implement Serializable.
 */
package com.ellebex.opentalk.core.model;

public class StationCheckSimpleCommonListQueryResultBean {
  private String armyCode;
  private String armyName;
  private String checkCode;
  /**
   * A primitive long that reads 0 when unset. Unlike the String date fields in the V2 beans, it
   * carries a number rather than text.
   */
  private long checkTime;
  private String checkTitle;
  private String checkUserName;
  /**
   * A primitive int, so it can never be null and reads 0 when unset. By contrast,
   * StationCheckSimpleVO uses an Integer for the same name. typeName is stored separately and is
   * not derived from this value.
   */
  private int typeId;
  private String typeName;

  public String getArmyCode() {
    return armyCode;
  }

  public String getArmyName() {
    return armyName;
  }

  public String getCheckCode() {
    return checkCode;
  }

  public long getCheckTime() {
    return checkTime;
  }

  public String getCheckTitle() {
    return checkTitle;
  }

  public String getCheckUserName() {
    return checkUserName;
  }

  public int getTypeId() {
    return typeId;
  }

  public String getTypeName() {
    return typeName;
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

  public void setCheckTime(long checkTime) {
    this.checkTime = checkTime;
  }

  public void setCheckTitle(String checkTitle) {
    this.checkTitle = checkTitle;
  }

  public void setCheckUserName(String checkUserName) {
    this.checkUserName = checkUserName;
  }

  public void setTypeId(int typeId) {
    this.typeId = typeId;
  }

  public void setTypeName(String typeName) {
    this.typeName = typeName;
  }
}
