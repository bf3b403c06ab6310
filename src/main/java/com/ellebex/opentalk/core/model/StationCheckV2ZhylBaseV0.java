/*
 * Adds a check time, a free-text message and a list of StationCheckV2ZhylStationListBean entries
 * to StationCheckV2BaseVO, each read and written through plain accessors.
 */
package com.ellebex.opentalk.core.model;

import java.util.List;

public class StationCheckV2ZhylBaseV0 extends StationCheckV2BaseVO {

    /**
     * checkTime is a primitive long, so an unset value reads as 0.
     */
    private long checkTime;
    // 其他交班事宜
    private String otherMessage;

    /**
     * The setter stores the caller's list itself, and the getter returns that same list.
     */
    private List<StationCheckV2ZhylStationListBean> stationList;

    public long getCheckTime() {
        return checkTime;
    }

    public String getOtherMessage() {
        return otherMessage;
    }

    public List<StationCheckV2ZhylStationListBean> getStationList() {
        return stationList;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public void setOtherMessage(String otherMessage) {
        this.otherMessage = otherMessage;
    }

    public void setStationList(List<StationCheckV2ZhylStationListBean> stationList) {
        this.stationList = stationList;
    }
}
