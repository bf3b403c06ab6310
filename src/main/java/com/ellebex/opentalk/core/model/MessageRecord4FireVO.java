/*
 * Serializable record of an incident-related message: id, type, address, send time, dispatcher
 * code, damage type name and code, army and station code strings and a form flag, each behind a
 * plain getter and setter.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class MessageRecord4FireVO implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Boxed Integer, so it can be null, while messageType next to it is a primitive int that reads 0
   * when unset. Unboxing a null messageId into an int throws NullPointerException.
   */
  private Integer messageId;
  private int messageType;
  private String address;
  /**
   * A Long, not a Date as in MessageRecord; the class gives it no unit and does no conversion.
   */
  private Long sendTime;
  private String despatcherCode;
  private String damageTypeName;
  private String damageTypeCode;
  /**
   * Plural names but single strings; this class does not split them into separate codes.
   */
  private String armyCodes;
  private String stationCodes;
  private Integer formFlag;

  public String getAddress() {
    return address;
  }

  public String getArmyCodes() {
    return armyCodes;
  }

  public String getDamageTypeCode() {
    return damageTypeCode;
  }

  public String getDamageTypeName() {
    return damageTypeName;
  }

  public String getDespatcherCode() {
    return despatcherCode;
  }

  public Integer getFormFlag() {
    return formFlag;
  }

  public Integer getMessageId() {
    return messageId;
  }

  public int getMessageType() {
    return messageType;
  }

  public Long getSendTime() {
    return sendTime;
  }

  public String getStationCodes() {
    return stationCodes;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setArmyCodes(String armyCodes) {
    this.armyCodes = armyCodes;
  }

  public void setDamageTypeCode(String damageTypeCode) {
    this.damageTypeCode = damageTypeCode;
  }

  public void setDamageTypeName(String damageTypeName) {
    this.damageTypeName = damageTypeName;
  }

  public void setDespatcherCode(String despatcherCode) {
    this.despatcherCode = despatcherCode;
  }

  public void setFormFlag(Integer formFlag) {
    this.formFlag = formFlag;
  }

  public void setMessageId(Integer messageId) {
    this.messageId = messageId;
  }

  public void setMessageType(int messageType) {
    this.messageType = messageType;
  }

  public void setSendTime(Long sendTime) {
    this.sendTime = sendTime;
  }

  public void setStationCodes(String stationCodes) {
    this.stationCodes = stationCodes;
  }

}
