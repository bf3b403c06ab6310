/*
 * Extends StationCheckV2BaseVO with a numeric check time, a free-text message and a list of
 * per-station arrival entries. It inherits Serializable from the base class, and each accessor
 * only reads or writes its own field.
 */
package com.ellebex.opentalk.core.model;

import java.util.List;

public class StationCheckV2CompreVO extends StationCheckV2BaseVO{
  private Long checkTime;
  private String otherMessage;
  /**
   * Null until set. The setter stores the given list reference without copying it, so later
   * changes made to that list by the caller show through getStationList.
   */
  private List<StationCheckV2CompreStationVO> stationList;

  public Long getCheckTime() {
    return checkTime;
  }

  public String getOtherMessage() {
    return otherMessage;
  }

  public List<StationCheckV2CompreStationVO> getStationList() {
    return stationList;
  }

  public void setCheckTime(Long checkTime) {
    this.checkTime = checkTime;
  }

  public void setOtherMessage(String otherMessage) {
    this.otherMessage = otherMessage;
  }

  public void setStationList(List<StationCheckV2CompreStationVO> stationList) {
    this.stationList = stationList;
  }
}
