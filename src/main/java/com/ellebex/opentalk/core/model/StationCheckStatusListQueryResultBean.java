/*
 * Holds one row of a station check status list, with the station's identity, address, type,
 * industry code and map position. Its accessors only read or write single fields.
 */
package com.ellebex.opentalk.core.model;

/**
 * 站点督查状态列表返回结果Bean
 */

public class StationCheckStatusListQueryResultBean {
  /**
   * An int that reads 0 until set. No name field is paired with it here.
   */
  private int checkStatus;
  private String detailAddress;
  private String fireStationType;
  /**
   * Held as a primitive int, so a missing value reads 0.
   */
  private int industryCode;
  /**
   * Latitude and longitude are doubles that read 0.0 until set and are not range-checked. A bean
   * whose position was never filled therefore reports the point 0.0, 0.0 rather than no position.
   */
  private double latitude;
  private double longitude;
  private String stationCode;
  private String stationName;

  public int getCheckStatus() {
    return checkStatus;
  }

  public String getDetailAddress() {
    return detailAddress;
  }

  public String getFireStationType() {
    return fireStationType;
  }

  public int getIndustryCode() {
    return industryCode;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public String getStationCode() {
    return stationCode;
  }

  public String getStationName() {
    return stationName;
  }

  public void setCheckStatus(int checkStatus) {
    this.checkStatus = checkStatus;
  }

  public void setDetailAddress(String detailAddress) {
    this.detailAddress = detailAddress;
  }

  public void setFireStationType(String fireStationType) {
    this.fireStationType = fireStationType;
  }

  public void setIndustryCode(int industryCode) {
    this.industryCode = industryCode;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public void setStationCode(String stationCode) {
    this.stationCode = stationCode;
  }

  public void setStationName(String stationName) {
    this.stationName = stationName;
  }

}
