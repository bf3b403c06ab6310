/*
 * Pairs a station's code, name and user name with an int status, each held in its own field with a
 * plain getter and setter and no checks.
 */
package com.ellebex.opentalk.core.model;

public class ArmyMessageRelation {

    private String stationCode;
    private String stationName;
    private String stationUserName;
    /**
     * status defaults to 0, so an unset status reads the same as a stored 0.
     */
    private int status;

    public String getStationCode() {
        return stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationUserName() {
        return stationUserName;
    }

    public int getStatus() {
        return status;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationUserName(String stationUserName) {
        this.stationUserName = stationUserName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
