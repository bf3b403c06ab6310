/*
 * Groups a user code with a team code, a team name and an int army type, each stored and returned
 * unchanged through plain getters and setters.
 */
package com.ellebex.opentalk.core.model;

public class ArmyUserCode {

    /**
     * armyType is an int like ArmyInfo's field of the same name, but nothing links the two
     * classes.
     */
    private int armyType;
    private String teamCode;
    private String teamName;
    private String userCode;

    public int getArmyType() {
        return armyType;
    }

    public String getTeamCode() {
        return teamCode;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setArmyType(int armyType) {
        this.armyType = armyType;
    }

    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
