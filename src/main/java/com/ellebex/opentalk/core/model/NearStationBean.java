/*
 * Holds one record of many named values as a plain mutable bean. Each private field has one public
 * getter and one public setter that only store or return it, with no validation, conversion or
 * defaulting. No field depends on another, so a caller may fill any subset in any order. Fields
 * left unset keep the Java defaults: null for the String and Object fields, 0 for the int and long
 * fields and 0.0 for latitude and longitude.
 */
package com.ellebex.opentalk.core.model;

/**
 * Declares no constructor, so only the implicit no-argument one exists and every instance starts
 * empty until the setters fill it. It does not override equals, hashCode or toString, so two
 * instances holding equal values still compare unequal, since Object compares by identity.
 */
public class NearStationBean {

    private String adminName;
    private String adminPhone;
    /**
     * Typed Object, unlike the String dutyPhones and totalPhones, so it accepts a value of any
     * runtime type and getAreaPhones gives no type to rely on; check with instanceof before
     * casting.
     */
    private Object areaPhones;
    private String armyName;
    /**
     * Object like the other untyped fields here, so null and any type are stored as given.
     */
    private Object bucket;
    /**
     * A plain int with no range check, so a negative value is kept as is; an unset value reads as
     * 0, the same as a real count of zero.
     */
    private int checkTotalCount;
    /**
     * cityCode is Object while cityName is String, so the two are not checked against each other
     * and may differ in type or be set separately.
     */
    private Object cityCode;
    private String cityName;
    /**
     * A long whose unit this class does not fix; it stays 0 until setCreateTime is called, so 0
     * cannot be told apart from a real value of 0.
     */
    private long createTime;
    private Object currUserCode;
    private String detachmentCode;
    private String detachmentName;
    private String detailAddress;
    private String dutyPhones;
    private Object fileId;
    private String fireStationType;
    private Object gid;
    private String groupCode;
    private Object groupId;
    private String groupName;
    /**
     * A primitive int, so an unset id reads as 0 rather than null, and a record with no id looks
     * the same as one whose id is 0.
     */
    private int id;
    /**
     * A count-named field typed Object, like totalCount, so it can be null or any type, unlike the
     * int counts here, which default to 0.
     */
    private Object importantCount;
    private String industryCode;
    private String jurisdictionTeam;
    /**
     * Stored as double with no range check. An unset latitude and longitude read as 0.0 and 0.0,
     * which is itself a valid point, so these two values alone cannot show that a location is
     * missing.
     */
    private double latitude;
    private double longitude;
    private int memberCount;
    private Object objectKey;
    /**
     * provinceCode and provinceName are both Object, while the matching city, town and street
     * names are String, so callers must cast these two before using them as text.
     */
    private Object provinceCode;
    private Object provinceName;
    private String provincialteamCode;
    private String provincialteamName;
    /**
     * recordStatus and status are separate ints, and neither is tied to statusName; changing one
     * leaves the others as they were.
     */
    private int recordStatus;
    private String squadronCode;
    private String squadronName;
    private int standard;
    private String stationCode;
    /**
     * Typed Object rather than List, so getStationMemberList carries no element type, and the
     * value must be checked and cast before iterating.
     */
    private Object stationMemberList;
    private String stationName;
    private int status;
    private String statusName;
    private Object streetCode;
    private String streetName;
    /**
     * totalCount is Object while totalPhones is String, so the two are set and read independently
     * with no shared format.
     */
    private Object totalCount;
    private String totalPhones;
    private Object townCode;
    private String townName;
    private String typeCode;
    private String typeName;
    /**
     * url, urlBig and urlSmall are all Object, so nothing is parsed or checked when they are set;
     * each may hold any type or null.
     */
    private Object url;
    private Object urlBig;
    private Object urlSmall;
    private String version;

    public String getAdminName() {
        return adminName;
    }

    public String getAdminPhone() {
        return adminPhone;
    }

    /**
     * Returns the stored reference itself, so if a mutable object was set here, changes made
     * through the result are seen by this bean.
     */
    public Object getAreaPhones() {
        return areaPhones;
    }

    public String getArmyName() {
        return armyName;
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

    public Object getImportantCount() {
        return importantCount;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public String getJurisdictionTeam() {
        return jurisdictionTeam;
    }

    /**
     * Returns 0.0 when setLatitude was never called.
     */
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

    public Object getTotalCount() {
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

    public String getVersion() {
        return version;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setAdminPhone(String adminPhone) {
        this.adminPhone = adminPhone;
    }

    /**
     * Replaces the previous value with no check; null and values of any type are accepted.
     */
    public void setAreaPhones(Object areaPhones) {
        this.areaPhones = areaPhones;
    }

    public void setArmyName(String armyName) {
        this.armyName = armyName;
    }

    public void setBucket(Object bucket) {
        this.bucket = bucket;
    }

    /**
     * No check against memberCount or any other field; the value is stored as given.
     */
    public void setCheckTotalCount(int checkTotalCount) {
        this.checkTotalCount = checkTotalCount;
    }

    public void setCityCode(Object cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Any long is accepted, including negative values.
     */
    public void setCreateTime(long createTime) {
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

    public void setImportantCount(Object importantCount) {
        this.importantCount = importantCount;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public void setJurisdictionTeam(String jurisdictionTeam) {
        this.jurisdictionTeam = jurisdictionTeam;
    }

    /**
     * Any double is accepted, including NaN, infinities and values outside -90 to 90.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Any double is accepted, including NaN and values outside -180 to 180.
     */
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

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    /**
     * Stores the reference without copying, so later changes to a mutable object passed here show
     * through getStationMemberList.
     */
    public void setStationMemberList(Object stationMemberList) {
        this.stationMemberList = stationMemberList;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * Does not update statusName, so a caller changing status must also set statusName for the two
     * to match.
     */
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

    public void setTotalCount(Object totalCount) {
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
}
