/*
 * Carries one record as a flat, mutable set of properties. Each of the forty-three private fields
 * has one plain getter and one plain setter, and no method reads or changes any other field.
 * Nothing validates, converts or derives a value, so every getter returns exactly what the
 * matching setter last stored. If that setter was never called, the getter returns the Java
 * default: null, 0, 0.0 or false. Only the implicit no-argument constructor exists, so instances
 * are created empty and then filled field by field.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

/**
 * Serializable only marks the class; default serialization writes every non-transient field, which
 * here means all of them.
 */
public class ArmyInfo implements Serializable{

    /**
     * The administrator and phone fields are free-form Strings; no format or length is checked,
     * and null is accepted.
     */
    private String adminName;
    private String adminPhone;
    private String areaPhone;
    /**
     * Codes and names are stored as separate pairs for army, city, detachment, group, province,
     * provincialteam, squadron, street and town. Nothing ties a code to its name, so a caller that
     * changes one must change the other itself.
     */
    private String armyCode;
    private String armyName;
    /**
     * armyType, recordStatus and stationType are ints that default to 0 when unset, so a stored 0
     * can't be told apart from a value that was never set.
     */
    private int armyType;
    private String cityCode;
    private String cityName;
    /**
     * The Object-typed fields (createTime, currUserCode, groupId, id, memberCount, parentArmyCode,
     * parentArmyName, standard, status, version) accept any value, including null. Callers must
     * cast what the getters return, and a ClassCastException follows if the stored type differs
     * from the expected one. For serialization to succeed, each of these must hold null or a
     * Serializable object; otherwise writing the instance throws NotSerializableException.
     */
    private Object createTime;
    private Object currUserCode;
    private String detachmentCode;
    private String detachmentName;
    private String detailAddress;
    /**
     * directUnit defaults to false when its setter is never called.
     */
    private boolean directUnit;
    private String dutyPhone;
    private String groupCode;
    private Object groupId;
    private String groupName;
    private Object id;
    /**
     * Latitude and longitude are plain doubles with no range check. An unset position reads as
     * 0.0, 0.0, which is itself a valid coordinate, so a missing location can't be detected from
     * these values alone.
     */
    private double latitude;
    private double longitude;
    private String mainPhone;
    private Object memberCount;
    private Object parentArmyCode;
    private Object parentArmyName;
    /**
     * personNum and vehicleNum have no lower bound; a negative count is stored as given.
     */
    private int personNum;
    private String provinceCode;
    private String provinceName;
    private String provincialteamCode;
    private String provincialteamName;
    private int recordStatus;
    private String squadronCode;
    private String squadronName;
    private Object standard;
    private int stationType;
    private Object status;
    private String streetCode;
    private String streetName;
    private String townCode;
    private String townName;
    private String typeCode;
    private int vehicleNum;
    private Object version;

    public String getAdminName() {
        return adminName;
    }

    public String getAdminPhone() {
        return adminPhone;
    }

    public String getAreaPhone() {
        return areaPhone;
    }

    public String getArmyCode() {
        return armyCode;
    }

    public String getArmyName() {
        return armyName;
    }

    public int getArmyType() {
        return armyType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public Object getCurrUserCode() {
        return currUserCode;
    }

    public String getDetachmentCode() {
        return detachmentCode;
    }

    public String getDetachmentName() {
        return detachmentName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    /**
     * This boolean getter uses the get prefix rather than is; JavaBeans introspection accepts
     * either, so the property is still named directUnit.
     */
    public boolean getDirectUnit() {
        return directUnit;
    }

    public String getDutyPhone() {
        return dutyPhone;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public Object getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public Object getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMainPhone() {
        return mainPhone;
    }

    public Object getMemberCount() {
        return memberCount;
    }

    public Object getParentArmyCode() {
        return parentArmyCode;
    }

    public Object getParentArmyName() {
        return parentArmyName;
    }

    public int getPersonNum() {
        return personNum;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvincialteamCode() {
        return provincialteamCode;
    }

    public String getProvincialteamName() {
        return provincialteamName;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public String getSquadronCode() {
        return squadronCode;
    }

    public String getSquadronName() {
        return squadronName;
    }

    public Object getStandard() {
        return standard;
    }

    public int getStationType() {
        return stationType;
    }

    public Object getStatus() {
        return status;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getTownCode() {
        return townCode;
    }

    public String getTownName() {
        return townName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public int getVehicleNum() {
        return vehicleNum;
    }

    public Object getVersion() {
        return version;
    }

    /**
     * Setters store the argument as given, with no null or range check and no synchronization. An
     * instance shared between threads needs outside locking for changes to be seen reliably.
     */
    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setAdminPhone(String adminPhone) {
        this.adminPhone = adminPhone;
    }

    public void setAreaPhone(String areaPhone) {
        this.areaPhone = areaPhone;
    }

    public void setArmyCode(String armyCode) {
        this.armyCode = armyCode;
    }

    public void setArmyName(String armyName) {
        this.armyName = armyName;
    }

    public void setArmyType(int armyType) {
        this.armyType = armyType;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setCurrUserCode(Object currUserCode) {
        this.currUserCode = currUserCode;
    }

    public void setDetachmentCode(String detachmentCode) {
        this.detachmentCode = detachmentCode;
    }

    public void setDetachmentName(String detachmentName) {
        this.detachmentName = detachmentName;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDirectUnit(boolean directUnit) {
        this.directUnit = directUnit;
    }

    public void setDutyPhone(String dutyPhone) {
        this.dutyPhone = dutyPhone;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(Object id) {
        this.id = id;
    }

    /**
     * Any double is stored, including NaN or values outside the range of -90 to 90.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMainPhone(String mainPhone) {
        this.mainPhone = mainPhone;
    }

    public void setMemberCount(Object memberCount) {
        this.memberCount = memberCount;
    }

    public void setParentArmyCode(Object parentArmyCode) {
        this.parentArmyCode = parentArmyCode;
    }

    public void setParentArmyName(Object parentArmyName) {
        this.parentArmyName = parentArmyName;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setProvincialteamCode(String provincialteamCode) {
        this.provincialteamCode = provincialteamCode;
    }

    public void setProvincialteamName(String provincialteamName) {
        this.provincialteamName = provincialteamName;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setSquadronCode(String squadronCode) {
        this.squadronCode = squadronCode;
    }

    public void setSquadronName(String squadronName) {
        this.squadronName = squadronName;
    }

    public void setStandard(Object standard) {
        this.standard = standard;
    }

    public void setStationType(int stationType) {
        this.stationType = stationType;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setVehicleNum(int vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public void setVersion(Object version) {
        this.version = version;
    }
}
