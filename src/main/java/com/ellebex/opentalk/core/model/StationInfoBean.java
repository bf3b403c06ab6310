/*
 * Carries a station record as a mutable bean whose setters and getters store and return fields
 * unchanged. It covers the same station details as StationInfo plus extra fields such as industry
 * name, standard name, training and check data, image identifiers and a selection flag. Unlike
 * StationInfo it overrides neither equals nor hashCode and is not Serializable. Some fields that
 * are int or Long in StationInfo are typed Object here, and the detachment, group and squadron
 * codes start as null instead of an empty string, so any code copying values between the two types
 * must convert them and handle null.
 */
package com.ellebex.opentalk.core.model;

/**
 * Without equals or hashCode overrides, comparisons use object identity: a list's contains or a
 * HashSet finds a bean only by the same reference, not by a matching stationCode.
 */
public class StationInfoBean {
    private String adminName;
    private String adminPhone;
    /**
     * areaPhones is a String here, whereas StationInfo types the field of the same name as Object.
     */
    private String areaPhones;
    private Object bucket;
    private int checkTotalCount;
    private Object cityCode;
    private String cityName;
    private Object consociationId;
    private long createTime;
    private Object currUserCode;
    /**
     * No initializer, so it is null until set, unlike the empty-string default in StationInfo;
     * groupCode and squadronCode behave the same way.
     */
    private String detachmentCode;
    private String detachmentName;
    private String detailAddress;
    private String dutyPhones;
    private Object encryptStrs;
    private Object fileId;
    private String fireStationType;
    private Object firstUrl;
    private Object gid;
    private String groupCode;
    private Object groupId;
    private String groupName;
    private int header;
    private int id;
    private Object imageIds;
    /**
     * importantCount is Object here but int in StationInfo, so it may be null or any type and must
     * be checked before arithmetic; totalCount is handled the same way.
     */
    private Object importantCount;
    private String industryCode;
    private String industryName;
    private String jurisdictionTeam;
    /**
     * lastCheckTime and lastTrainingTime are Object, so they may hold a number, a string or null;
     * callers must inspect the runtime type before treating either as a timestamp.
     */
    private Object lastCheckTime;
    private Object lastTrainingTime;
    private double latitude;
    private double longitude;
    private int memberCount;
    private Object objectKey;
    private Object playedFlag;
    private Object provinceCode;
    private Object provinceName;
    private String provincialteamCode;
    private String provincialteamName;
    private int recordStatus;
    /**
     * selected defaults to false and, being a boolean, is read through isSelected rather than a
     * get-prefixed getter, following the JavaBeans naming rule for boolean properties.
     */
    private boolean selected;
    private String squadronCode;
    private String squadronName;
    private int standard;
    /**
     * standardName sits beside the int standard, but nothing here derives one from the other, so
     * both must be set to stay consistent.
     */
    private String standardName;
    private String stationCode;
    private Object stationMemberList;
    private String stationName;
    private int status;
    private String statusName;
    private Object streetCode;
    private String streetName;
    private Object totalCount;
    private String totalPhones;
    private Object townCode;
    private String townName;
    /**
     * trainingTotalCount is a primitive int, so an unset value reads as 0, not as absent.
     */
    private int trainingTotalCount;
    private String typeCode;
    private String typeName;
    private Object url;
    private Object urlBig;
    private Object urlSmall;
    private String version;

    //set
    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setAdminPhone(String adminPhone) {
        this.adminPhone = adminPhone;
    }

    public void setAreaPhones(String areaPhones) {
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

    public void setConsociationId(Object consociationId) {
        this.consociationId = consociationId;
    }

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

    public void setEncryptStrs(Object encryptStrs) {
        this.encryptStrs = encryptStrs;
    }

    public void setFileId(Object fileId) {
        this.fileId = fileId;
    }

    public void setFireStationType(String fireStationType) {
        this.fireStationType = fireStationType;
    }

    public void setFirstUrl(Object firstUrl) {
        this.firstUrl = firstUrl;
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

    public void setHeader(int header) {
        this.header = header;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageIds(Object imageIds) {
        this.imageIds = imageIds;
    }

    /**
     * Accepts any object, including null or a non-numeric value, without checking it.
     */
    public void setImportantCount(Object importantCount) {
        this.importantCount = importantCount;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setJurisdictionTeam(String jurisdictionTeam) {
        this.jurisdictionTeam = jurisdictionTeam;
    }

    public void setLastCheckTime(Object lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    /**
     * Stores whatever type is passed; no conversion to a timestamp happens here.
     */
    public void setLastTrainingTime(Object lastTrainingTime) {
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

    public void setPlayedFlag(Object playedFlag) {
        this.playedFlag = playedFlag;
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

    /**
     * The only mutator of the selection flag, which is a plain field not tied to any other state
     * in the bean.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    /**
     * Unlike in StationInfo, changing the code here does not affect equality or hashing, because
     * this class uses identity for both.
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

    /**
     * Accepts any value type, whereas StationInfo stores the total as an int.
     */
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

    public void setTrainingTotalCount(int trainingTotalCount) {
        this.trainingTotalCount = trainingTotalCount;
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

    public String getAreaPhones() {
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

    public Object getConsociationId() {
        return consociationId;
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

    public Object getEncryptStrs() {
        return encryptStrs;
    }

    public Object getFileId() {
        return fileId;
    }

    public String getFireStationType() {
        return fireStationType;
    }

    public Object getFirstUrl() {
        return firstUrl;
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

    public int getHeader() {
        return header;
    }

    public int getId() {
        return id;
    }

    public Object getImageIds() {
        return imageIds;
    }

    /**
     * Returns the stored object as is; callers doing arithmetic must check for null and the actual
     * type before casting.
     */
    public Object getImportantCount() {
        return importantCount;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getJurisdictionTeam() {
        return jurisdictionTeam;
    }

    public Object getLastCheckTime() {
        return lastCheckTime;
    }

    /**
     * May return null or whatever type was stored, so unboxing or casting needs a type check
     * first.
     */
    public Object getLastTrainingTime() {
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

    public Object getPlayedFlag() {
        return playedFlag;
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

    public String getStandardName() {
        return standardName;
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

    /**
     * Like importantCount, this is an Object that may be null or non-numeric.
     */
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

    public int getTrainingTotalCount() {
        return trainingTotalCount;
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

    /**
     * Returns false until setSelected(true) is called.
     */
    public boolean isSelected() {
        return selected;
    }
}
