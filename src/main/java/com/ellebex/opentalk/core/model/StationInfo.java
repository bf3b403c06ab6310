/*
 * Holds one station's record (admin contact, location, administrative codes and names, counts,
 * status and image references) as a mutable, serializable object whose setters and getters store
 * and return fields unchanged, with no checks or conversions. Identity is the station code alone:
 * equals and hashCode both read only stationCode, so two instances with different names or counts
 * but the same code count as one in sets and as map keys. Because the code is also settable, call
 * order matters when instances live in hashed collections: set stationCode before inserting, not
 * after.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

/**
 * Java serialization writes every field here, including the Object-typed ones, so whatever is
 * stored in those must itself be serializable or writing the instance fails with
 * NotSerializableException.
 */
public class StationInfo implements Serializable {
    private String adminName;
    private String adminPhone;
    /**
     * areaPhones is typed Object, unlike the String phone fields, so it accepts any value and
     * callers reading it must check or cast the runtime type themselves.
     */
    private Object areaPhones;
    private Object bucket;
    private int checkTotalCount;
    private Object cityCode;
    private String cityName;
    /**
     * createTime is a primitive long, so an instance that never had it set reports 0 rather than
     * an absent value.
     */
    private long createTime;
    private Object currUserCode;
    /**
     * 支队编号
     */
    private String detachmentCode = "";
    private String detachmentName;
    private String detailAddress;
    private String dutyPhones;
    private Object fileId;
    private String fireStationType;
    private Object gid;
    /**
     * 大队编号
     */
    private String groupCode = "";
    private Object groupId;
    private String groupName;
    private int id;
    private int importantCount;
    private String industryCode;
    private String jurisdictionTeam;
    /**
     * lastTrainingTime is a boxed Long, unlike createTime, so it can hold null; assigning the
     * getter's result to a primitive long unboxes it and throws NullPointerException when it is
     * null.
     */
    private Long lastTrainingTime;
    /**
     * latitude and longitude default to 0.0 when unset, so by these fields alone a station without
     * coordinates looks the same as one at latitude 0 and longitude 0.
     */
    private double latitude;
    private double longitude;
    private int memberCount;
    private Object objectKey;
    private Object provinceCode;
    private Object provinceName;
    private String provincialteamCode;
    private String provincialteamName;
    private int recordStatus;
    /**
     * 中队编号
     */
    private String squadronCode = "";
    private String squadronName;
    private int standard;
    /**
     * stationCode is the only field that equals and hashCode read, so it serves as this class's
     * identity key.
     */
    private String stationCode;
    private Object stationMemberList;
    private String stationName;
    private int status;
    /**
     * statusName is stored independently of status; nothing here keeps the two in step, so setting
     * one does not update the other.
     */
    private String statusName;
    private Object streetCode;
    private String streetName;
    private int totalCount;
    private String totalPhones;
    private Object townCode;
    private String townName;
    private String typeCode;
    private String typeName;
    private Object url;
    private Object urlBig;
    private Object urlSmall;
    private String version;


    /**
     * Equality holds only when the other object is a StationInfo whose stationCode matches this
     * one's by String.equals; every other field is ignored. A null argument returns false because
     * instanceof is false for null. Example: two instances with stationCode "S01" and stationName
     * "North" and "South" compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof StationInfo){
            StationInfo info = (StationInfo) obj;
            // Calls equals on this instance's own code with the other's getter result, so codes
            // differing only in case or whitespace are unequal.
            if (stationCode.equals(info.getStationCode())){
                return true;
            }
        }
        return false;
    }

    /**
     * The hash comes from stationCode alone, so it agrees with equals: equal codes give equal
     * hashes, and a null code hashes to 0. Changing stationCode after the instance is stored in a
     * HashSet or used as a HashMap key changes this value and leaves the entry in its old bucket,
     * where lookups no longer find it.
     */
    @Override
    public int hashCode() {
        return stationCode != null ? stationCode.hashCode() : 0;
    }

    //set
    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setAdminPhone(String adminPhone) {
        this.adminPhone = adminPhone;
    }

    public void setAreaPhones(Object areaPhones) {
        this.areaPhones = areaPhones;
    }

    public void setBucket(Object bucket) {
        this.bucket = bucket;
    }

    public void setCheckTotalCount(int checkTotalCount) {
        this.checkTotalCount = checkTotalCount;
    }

    public void setCityCode(Object cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrUserCode(Object currUserCode) {
        this.currUserCode = currUserCode;
    }

    /**
     * Overwrites the empty-string default; passing null here makes getDetachmentCode return null
     * afterwards.
     */
    public void setDetachmentCode(String detachmentCode) {
        this.detachmentCode = detachmentCode;
    }

    public void setDetachmentName(String detachmentName) {
        this.detachmentName = detachmentName;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDutyPhones(String dutyPhones) {
        this.dutyPhones = dutyPhones;
    }

    public void setFileId(Object fileId) {
        this.fileId = fileId;
    }

    public void setFireStationType(String fireStationType) {
        this.fireStationType = fireStationType;
    }

    public void setGid(Object gid) {
        this.gid = gid;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setImportantCount(int importantCount) {
        this.importantCount = importantCount;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public void setJurisdictionTeam(String jurisdictionTeam) {
        this.jurisdictionTeam = jurisdictionTeam;
    }

    /**
     * Accepts null, which clears any stored time.
     */
    public void setLastTrainingTime(Long lastTrainingTime) {
        this.lastTrainingTime = lastTrainingTime;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setObjectKey(Object objectKey) {
        this.objectKey = objectKey;
    }

    public void setProvinceCode(Object provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(Object provinceName) {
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

    public void setStandard(int standard) {
        this.standard = standard;
    }

    /**
     * Changes the value that equals and hashCode depend on, so call it before the instance is
     * placed in any hashed collection.
     */
    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setStationMemberList(Object stationMemberList) {
        this.stationMemberList = stationMemberList;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStreetCode(Object streetCode) {
        this.streetCode = streetCode;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPhones(String totalPhones) {
        this.totalPhones = totalPhones;
    }

    public void setTownCode(Object townCode) {
        this.townCode = townCode;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public void setUrlBig(Object urlBig) {
        this.urlBig = urlBig;
    }

    public void setUrlSmall(Object urlSmall) {
        this.urlSmall = urlSmall;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    //get
    public String getAdminName() {
        return adminName;
    }

    public String getAdminPhone() {
        return adminPhone;
    }

    public Object getAreaPhones() {
        return areaPhones;
    }

    public Object getBucket() {
        return bucket;
    }

    public int getCheckTotalCount() {
        return checkTotalCount;
    }

    public Object getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public long getCreateTime() {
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

    public String getDutyPhones() {
        return dutyPhones;
    }

    public Object getFileId() {
        return fileId;
    }

    public String getFireStationType() {
        return fireStationType;
    }

    public Object getGid() {
        return gid;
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

    public int getId() {
        return id;
    }

    public int getImportantCount() {
        return importantCount;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public String getJurisdictionTeam() {
        return jurisdictionTeam;
    }

    /**
     * May return null when no time has been stored, since the field is boxed and has no
     * initializer.
     */
    public Long getLastTrainingTime() {
        return lastTrainingTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public Object getObjectKey() {
        return objectKey;
    }

    public Object getProvinceCode() {
        return provinceCode;
    }

    public Object getProvinceName() {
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

    public int getStandard() {
        return standard;
    }

    /**
     * Returns the identity key, which is null when never set because this field, unlike the three
     * unit codes, has no initializer.
     */
    public String getStationCode() {
        return stationCode;
    }

    public Object getStationMemberList() {
        return stationMemberList;
    }

    public String getStationName() {
        return stationName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public Object getStreetCode() {
        return streetCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getTotalPhones() {
        return totalPhones;
    }

    public Object getTownCode() {
        return townCode;
    }

    public String getTownName() {
        return townName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public Object getUrl() {
        return url;
    }

    public Object getUrlBig() {
        return urlBig;
    }

    public Object getUrlSmall() {
        return urlSmall;
    }

    /**
     * Returned exactly as stored; nothing here compares or parses the version text.
     */
    public String getVersion() {
        return version;
    }
}
