/*
 * Carries a per-station check count, the last check time and a status as a serializable value
 * object whose accessors only read or write single fields.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class StationCheckNumVO implements Serializable {
  /**
   * A boxed Integer that is null until set. Unboxing it into an int, for example by assigning
   * getCheckNum() to an int, throws NullPointerException in that case.
   */
  private Integer checkNum;
  /**
   * Stored as a String and never parsed, so its format is whatever the setter was given.
   */
  private String lastCheckTime;
  private String stationCode;
  private String stationName;
  private Integer status;

  public Integer getCheckNum() {
    return checkNum;
  }

  public String getLastCheckTime() {
    return lastCheckTime;
  }

  public String getStationCode() {
    return stationCode;
  }

  public String getStationName() {
    return stationName;
  }

  public Integer getStatus() {
    return status;
  }

  public void setCheckNum(Integer checkNum) {
    this.checkNum = checkNum;
  }

  public void setLastCheckTime(String lastCheckTime) {
    this.lastCheckTime = lastCheckTime;
  }

  public void setStationCode(String stationCode) {
    this.stationCode = stationCode;
  }

  public void setStationName(String stationName) {
    this.stationName = stationName;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }
}
