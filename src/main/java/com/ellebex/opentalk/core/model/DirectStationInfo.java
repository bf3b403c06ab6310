/*
 * Describes one station by its code, name, hierarchy codes and type codes. It defines identity by
 * stationCode alone, so it can serve as a key in hashed collections.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class DirectStationInfo implements Serializable {
    private  String stationCode; //	string
   private String stationName; //	string
   /**
    * These three codes start as empty strings, while every other field starts null.
    */
   private String detachmentCode= ""; //	string	大队编号
   private String groupCode= ""; //	string	支队编号
    private String squadronCode= ""; //	string	中队编号
    private String typeCode; //	string	站点类型
    private String industryCode; //	string	行业类别
    private String fireStationType; //	string	站点类别
    private String provincialteamCode; //	string	总队编号


    /**
     * Only stationCode is compared: two objects with code "S1" and names "A" and "B" are equal,
     * and a null or non-DirectStationInfo argument gives false.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof  DirectStationInfo) {
            DirectStationInfo station=(DirectStationInfo) obj;
            if(this.stationCode.equals(station.getStationCode())){
                return true;
            }
        }
        return false;
    }

    /**
     * Agrees with equals by hashing stationCode alone, with 0 for a null code. Changing
     * stationCode while the object is in a HashSet or is a HashMap key leaves it in the wrong
     * bucket.
     */
    @Override
    public int hashCode() {
        return stationCode != null ? stationCode.hashCode() : 0;
    }

    public String getDetachmentCode() {
        return detachmentCode;
    }

    public String getFireStationType() {
        return fireStationType;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public String getProvincialteamCode() {
        return provincialteamCode;
    }

    public String getSquadronCode() {
        return squadronCode;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setDetachmentCode(String detachmentCode) {
        this.detachmentCode = detachmentCode;
    }

    public void setFireStationType(String fireStationType) {
        this.fireStationType = fireStationType;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public void setProvincialteamCode(String provincialteamCode) {
        this.provincialteamCode = provincialteamCode;
    }

    public void setSquadronCode(String squadronCode) {
        this.squadronCode = squadronCode;
    }

    /**
     * stationCode is the identity used by equals and hashCode, so set it before putting the object
     * into a hashed collection.
     */
    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
