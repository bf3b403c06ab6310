/*
 * Holds one station's arrival data within a V2 check: arrival count, arrival status, arrival time
 * and the station's identity. It is serializable, so it can be stored in the stationList of
 * StationCheckV2CompreVO and serialized along with that object.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class StationCheckV2CompreStationVO implements Serializable {
  /**
   * Both the arrival count and the arrival status are Strings, so numeric handling of the count
   * needs parsing by the caller.
   */
  private String arrivedNum;
  private String arrivedStatus;
  /**
   * A boxed Long that is null until set, so unboxing it into a long fails for a station with no
   * arrival time recorded.
   */
  private Long arrivedTime;
  /**
   * A String check code like the one in StationCheckV2BaseVO. Nothing here checks that it matches
   * the parent check it is listed under.
   */
  private String checkCode;
  private Integer id;
  private String stationCode;
  private String stationName;

  public String getArrivedNum() {
    return arrivedNum;
  }

  public String getArrivedStatus() {
    return arrivedStatus;
  }

  public Long getArrivedTime() {
    return arrivedTime;
  }

  public String getCheckCode() {
    return checkCode;
  }

  public Integer getId() {
    return id;
  }

  public String getStationCode() {
    return stationCode;
  }

  public String getStationName() {
    return stationName;
  }

  public void setArrivedNum(String arrivedNum) {
    this.arrivedNum = arrivedNum;
  }

  public void setArrivedStatus(String arrivedStatus) {
    this.arrivedStatus = arrivedStatus;
  }

  public void setArrivedTime(Long arrivedTime) {
    this.arrivedTime = arrivedTime;
  }

  public void setCheckCode(String checkCode) {
    this.checkCode = checkCode;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setStationCode(String stationCode) {
    this.stationCode = stationCode;
  }

  public void setStationName(String stationName) {
    this.stationName = stationName;
  }
}
