/*
 * Holds the same station code, name, user name and int status as ArmyMessageRelation, plus an id,
 * a parent code and name, and an action situation with its code. Each field has a plain getter and
 * setter. No conversion between the two classes exists, so any copying between them is done field
 * by field by the caller.
 */
package com.ellebex.opentalk.core.model;

public class ArmyMessageStationRelationBean {

    /**
     * actionSituation and actionSituationCode are independent Strings; nothing keeps the text
     * consistent with the code.
     */
    private String actionSituation;
    private String actionSituationCode;
    /**
     * id defaults to 0 when unset.
     */
    private int id;
    private String parentCode;
    private String parentName;
    private String stationCode;
    private String stationName;
    private String stationUserName;
    private int status;

    public String getActionSituation() {
        return actionSituation;
    }

    public String getActionSituationCode() {
        return actionSituationCode;
    }

    public int getId() {
        return id;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getParentName() {
        return parentName;
    }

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

    public void setActionSituation(String actionSituation) {
        this.actionSituation = actionSituation;
    }

    public void setActionSituationCode(String actionSituationCode) {
        this.actionSituationCode = actionSituationCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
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
