/*
 * Getter-and-setter bean for one member's record: member code and name, station code, a check
 * code, and two text fields, threeKnows and fourAbilities. No method transforms or checks a value.
 */
package com.ellebex.opentalk.core.model;

public class MemberKnowAbilityListBean {

    private String checkCode;
    private String fourAbilities;
    /**
     * Typed Object, so it accepts any id type; callers must check with instanceof before casting,
     * since a wrong cast throws ClassCastException.
     */
    private Object id;
    private String memberCode;
    private String memberName;
    private String stationCode;
    private String threeKnows;

    public String getCheckCode() {
        return checkCode;
    }

    public String getFourAbilities() {
        return fourAbilities;
    }

    public Object getId() {
        return id;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getThreeKnows() {
        return threeKnows;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setFourAbilities(String fourAbilities) {
        this.fourAbilities = fourAbilities;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setThreeKnows(String threeKnows) {
        this.threeKnows = threeKnows;
    }
}
