/*
 * Records one member's results within a station check as a serializable value object, keyed by
 * check code, station code and member code. Its accessors only read or write single fields.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class StationCheckV2MemberKnowAbility implements Serializable{
  private String checkCode;
  /**
   * fourAbilities and threeKnows are plain Strings that are stored and returned unchanged. Any
   * structure inside them is left to callers to interpret.
   */
  private String fourAbilities;
  /**
   * A boxed Integer that is null until set.
   */
  private Integer id;
  /**
   * memberCode and memberName are set independently, so nothing here keeps the name matched to the
   * code.
   */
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

  public Integer getId() {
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

  public void setId(Integer id) {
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
