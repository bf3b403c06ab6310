/*
 * Getter-only holder of a user's current code and phone, plus the station, provincial team,
 * detachment, group and squadron codes. Nothing in the class assigns these fields, so each getter
 * returns null until they are filled elsewhere.
 */
package com.ellebex.opentalk.core.model;

public class MfsLoginUser {
    private String currUserCode;
    private String phone;
    private String stationCode;
    private String provincialteamCode;
    private String detachmentCode;
    private String groupCode;
    private String squadronCode;

    public String getCurrUserCode() {
        return currUserCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getProvincialteamCode() {
        return provincialteamCode;
    }

    public String getDetachmentCode() {
        return detachmentCode;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getSquadronCode() {
        return squadronCode;
    }
}
