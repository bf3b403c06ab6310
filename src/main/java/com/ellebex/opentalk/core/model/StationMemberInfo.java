/*
 * Carries member data with the same names as StationMember, but uses primitive ints and longs for
 * numbers and times, and Object for three loosely typed fields. It has only plain getters and
 * setters and does not implement Serializable, unlike StationMember. Unset primitives read as 0
 * and cannot be told apart from a real 0.
 */
package com.ellebex.opentalk.core.model;

public class StationMemberInfo {

    private String createBy;
    /**
     * Times are plain long values here, where StationMember uses Date. Anything moving data
     * between the two classes has to convert them, and an absent time arrives as 0.
     */
    private long createTime;
    /**
     * Typed as Object, so any value, including null, is accepted, and readers must check and cast
     * before use. The same applies to effectiveTo and memberCodeList.
     */
    private Object currUserCode;
    private long effectiveFrom;
    private Object effectiveTo;
    /**
     * A primitive id defaults to 0 when not set, unlike the nullable Integer id in StationMember.
     */
    private int id;
    private int memberAge;
    private String memberBirth;
    private String memberCode;
    private Object memberCodeList;
    private int memberEducation;
    /**
     * StationMember has no height field, so this value is lost when only the shared fields are
     * carried over.
     */
    private int memberHeight;
    private String memberName;
    private String memberPhone;
    private int memberSex;
    private int memberStatus;
    private int memberType;
    /**
     * memberStatus, memberType, recordStatus, memberSex and memberEducation are stored as bare
     * ints; no check limits their range.
     */
    private int recordStatus;
    private String stationCode;
    private String updateBy;
    private long updateTime;
    private String version;

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Object getCurrUserCode() {
        return currUserCode;
    }

    public long getEffectiveFrom() {
        return effectiveFrom;
    }

    public Object getEffectiveTo() {
        return effectiveTo;
    }

    public int getId() {
        return id;
    }

    public int getMemberAge() {
        return memberAge;
    }

    public String getMemberBirth() {
        return memberBirth;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public Object getMemberCodeList() {
        return memberCodeList;
    }

    public int getMemberEducation() {
        return memberEducation;
    }

    public int getMemberHeight() {
        return memberHeight;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public int getMemberSex() {
        return memberSex;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public int getMemberType() {
        return memberType;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVersion() {
        return version;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrUserCode(Object currUserCode) {
        this.currUserCode = currUserCode;
    }

    public void setEffectiveFrom(long effectiveFrom) {
        this.effectiveFrom = effectiveFrom;
    }

    public void setEffectiveTo(Object effectiveTo) {
        this.effectiveTo = effectiveTo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberAge(int memberAge) {
        this.memberAge = memberAge;
    }

    public void setMemberBirth(String memberBirth) {
        this.memberBirth = memberBirth;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberCodeList(Object memberCodeList) {
        this.memberCodeList = memberCodeList;
    }

    public void setMemberEducation(int memberEducation) {
        this.memberEducation = memberEducation;
    }

    public void setMemberHeight(int memberHeight) {
        this.memberHeight = memberHeight;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public void setMemberSex(int memberSex) {
        this.memberSex = memberSex;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
