/*
 * Holds one station record as a serializable bean: identifiers, the area from province down to
 * street, the team chain from provincial team down to squadron, contacts and phones, status codes
 * with their names, counts, map coordinates, and image or file references. Setters and getters
 * store and return fields as given, with no checks. Three getters add logic: the check and
 * training count getters turn an unset count into 0, and getJurisdictionTeam picks a team name
 * from the chain. The gid pair and the groupId pair of accessors share the one groupId field, and
 * toString prints only some of the fields.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;
import java.net.URL;
import java.util.Date;
import java.util.List;

/**
 * 微型消防站
 */
public class StationVO implements Serializable {
	/**
	 * Fixed serialization id: Java serialization compares it when reading, so keeping it at 1L
	 * lets data written before a compatible field change, such as an added field, still be read
	 * back.
	 */
	private static final long serialVersionUID = 1L;
	private Integer id;
	private String stationCode;        //消防站code
    private String stationName;        //消防站名称
    /**
     * Each area level has a code field and a name field, and no setter derives one from the other,
     * so a caller that changes a code must also set the matching name or the two will disagree.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String townCode;
    private String townName;
    private String streetCode;
    private String streetName;
    /**
     * The four team levels also come as code and name pairs. getJurisdictionTeam reads only the
     * names, in the order squadronName, groupName, detachmentName, provincialteamName. No logic
     * here reads the codes; they are only stored and printed.
     */
    private String provincialteamCode;
    private String provincialteamName;
    private String detachmentCode;
    private String detachmentName;
    private String groupCode;
    private String groupName;
    private String squadronCode;
    private String squadronName;
    private String detailAddress;
    /**
     * typeName goes with typeCode, while industryCode has no name field of its own; none of the
     * three is checked against the others.
     */
    private String typeCode;
    private String industryCode;
    private String typeName;
    private String adminName;
    /**
     * The phone fields are single strings that this class never splits or validates, so a value
     * holding several numbers stays in whatever form the caller gave.
     */
    private String adminPhone;
    private String areaPhones;
    private String totalPhones;

    /**
     * standard is a numeric code whose text lives in standardName, declared further down; the two
     * are set separately and nothing here maps one to the other.
     */
    private Integer standard;
    /**
     * status and statusName are likewise independent of each other, and recordStatus is a third,
     * separate code.
     */
    private Integer status;
    private String statusName;
    private Integer recordStatus;

    /**
     * A String, so this class never compares or orders versions.
     */
    private String version;
    private String currUserCode;
    private Integer memberCount;
    /**
     * Date getters in this class return the stored object itself, so a caller that changes a
     * returned Date changes this record too.
     */
    private Date createTime;
    private String dutyPhones;
    /**
     * Stored and returned as the same reference; toString prints it through the list's own
     * toString, and a null list prints as null.
     */
    private List<StationMemberBean> stationMemberList;
    
    
    //最后培训时间和最后检查时间
    private Date lastTrainingTime;
    /**
     * lastTrainingTime and lastCheckTime are kept on the object but left out of toString.
     */
    private Date lastCheckTime;
    private Integer consociationId;
    private Integer header;
    /**
     * Also the field behind getGid and setGid, so both accessor pairs read and write this one
     * value.
     */
    private Integer groupId;//群组ID

    public String getAdminName() {
        return adminName;
    }

    public String getAdminPhone() {
        return adminPhone;
    }

    public String getAreaPhones() {
        return areaPhones;
    }

    public String getBucket() {
        return bucket;
    }

    /**
     * A null count is reported as 0 so a caller can unbox the result into an int without a null
     * check; a new object returns 0 here while getTotalCount and getImportantCount return null.
     */
    public Integer getCheckTotalCount() {
    	if(checkTotalCount==null){
    		return 0;
    	}
        return checkTotalCount;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getConsociationId() {
        return consociationId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCurrUserCode() {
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

    public String[] getEncryptStrs() {
        return encryptStrs;
    }

    public Integer getFileId() {
        return fileId;
    }

    public String getFirstUrl() {
        return firstUrl;
    }

    /**
     * Alias of getGroupId: after setGid(7), getGroupId() returns 7, and after setGroupId(9),
     * getGid() returns 9.
     */
    public Integer getGid() {
        return groupId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getHeader() {
        return header;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns the stored array itself, not a copy, so writes into it change this record;
     * setImageIds keeps the caller's array the same way.
     */
    public Integer[] getImageIds() {
        return imageIds;
    }

    public Integer getImportantCount() {
        return importantCount;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    /**
     * The name is worked out on every call from the current fields, so it follows later setter
     * calls, and only null counts as missing. Example: squadronName null, groupName "G",
     * detachmentName "D" gives "G"; all four null gives null.
     */
    public String getJurisdictionTeam() {
        /*
         * 归辖队伍：依次取 squadronName、groupName、detachmentName 中第一个非空值，都为空则取 provincialteamName
         */
        return squadronName != null ? squadronName : (groupName != null ? groupName : (detachmentName !=null ? detachmentName : provincialteamName));
    }

    public Date getLastCheckTime() {
        return lastCheckTime;
    }

    public Date getLastTrainingTime() {
        return lastTrainingTime;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public Integer getMemberCount() {
        return memberCount;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public Integer getPlayedFlag() {
        return playedFlag;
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

    public Integer getRecordStatus() {
        return recordStatus;
    }

    public boolean getSelected() {
        return selected;
    }

    public String getSquadronCode() {
        return squadronCode;
    }

    public String getSquadronName() {
        return squadronName;
    }

    public Integer getStandard() {
        return standard;
    }

    public String getStandardName() {
        return standardName;
    }

    public String getStationCode() {
        return stationCode;
    }

    public List<StationMemberBean> getStationMemberList() {
        return stationMemberList;
    }

    public String getStationName() {
        return stationName;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public String getStreetName() {
        return streetName;
    }

    /**
     * No null-to-0 rule here: an unset total count comes back as null, so unboxing it into an int
     * throws NullPointerException.
     */
    public Integer getTotalCount() {
        return totalCount;
    }

    public String getTotalPhones() {
        return totalPhones;
    }

    public String getTownCode() {
        return townCode;
    }

    public String getTownName() {
        return townName;
    }

    /**
     * Same null-to-0 rule as getCheckTotalCount.
     */
    public Integer getTrainingTotalCount() {
    	if(trainingTotalCount==null){
    		return 0;
    	}
        return trainingTotalCount;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public URL getUrl() {
        return url;
    }

    public URL getUrlBig() {
        return urlBig;
    }

    public URL getUrlSmall() {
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

    public void setAreaPhones(String areaPhones) {
        this.areaPhones = areaPhones;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    /**
     * null may be stored; getCheckTotalCount then reports 0, while toString still prints null.
     */
    public void setCheckTotalCount(Integer checkTotalCount) {
        this.checkTotalCount = checkTotalCount;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setConsociationId(Integer consociationId) {
        this.consociationId = consociationId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCurrUserCode(String currUserCode) {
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

    public void setEncryptStrs(String[] encryptStrs) {
        this.encryptStrs = encryptStrs;
    }

    public void setFileId(Integer fileId) {
        this.fileId = fileId;
    }

    public void setFirstUrl(String firstUrl) {
        this.firstUrl = firstUrl;
    }

    /**
     * Writes the same groupId field as setGroupId, so whichever of the two runs last decides the
     * value.
     */
    public void setGid(Integer groupId) {
        this.groupId = groupId;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHeader(Integer header) {
        this.header = header;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageIds(Integer[] imageIds) {
        this.imageIds = imageIds;
    }

    public void setImportantCount(Integer importantCount) {
        this.importantCount = importantCount;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public void setJurisdictionTeam(String jurisdictionTeam) {
        this.jurisdictionTeam = jurisdictionTeam;
    }

    public void setLastCheckTime(Date lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public void setLastTrainingTime(Date lastTrainingTime) {
        this.lastTrainingTime = lastTrainingTime;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setPlayedFlag(Integer playedFlag) {
        this.playedFlag = playedFlag;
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

    public void setRecordStatus(Integer recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSquadronCode(String squadronCode) {
        this.squadronCode = squadronCode;
    }

    public void setSquadronName(String squadronName) {
        this.squadronName = squadronName;
    }

    public void setStandard(Integer standard) {
        this.standard = standard;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setStationMemberList(List<StationMemberBean> stationMemberList) {
        this.stationMemberList = stationMemberList;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPhones(String totalPhones) {
        this.totalPhones = totalPhones;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setTrainingTotalCount(Integer trainingTotalCount) {
        this.trainingTotalCount = trainingTotalCount;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUrl(URL url) {
        this.url = url;
    }

    public void setUrlBig(URL urlBig) {
        this.urlBig = urlBig;
    }

    public void setUrlSmall(URL urlSmall) {
        this.urlSmall = urlSmall;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Joins fields by string concatenation, putting string values in single quotes and printing
     * null as the word null. It reads checkTotalCount from the field, not through the getter, so
     * an unset count prints null here even though getCheckTotalCount returns 0. Fields left out
     * include areaPhones, totalPhones, trainingTotalCount, the last training and check times, the
     * URL fields, imageIds, encryptStrs and selected.
     */
    @Override
    public String toString() {
        return "StationVO{" +
                "id=" + id +
                ", stationCode='" + stationCode + '\'' +
                ", stationName='" + stationName + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", townCode='" + townCode + '\'' +
                ", townName='" + townName + '\'' +
                ", streetCode='" + streetCode + '\'' +
                ", streetName='" + streetName + '\'' +
                ", provincialteamCode='" + provincialteamCode + '\'' +
                ", provincialteamName='" + provincialteamName + '\'' +
                ", detachmentCode='" + detachmentCode + '\'' +
                ", detachmentName='" + detachmentName + '\'' +
                ", groupCode='" + groupCode + '\'' +
                ", groupName='" + groupName + '\'' +
                ", squadronCode='" + squadronCode + '\'' +
                ", squadronName='" + squadronName + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", typeCode='" + typeCode + '\'' +
                ", industryCode='" + industryCode + '\'' +
                ", typeName='" + typeName + '\'' +
                ", adminName='" + adminName + '\'' +
                ", adminPhone='" + adminPhone + '\'' +
                ", standard=" + standard +
                ", status=" + status +
                ", statusName='" + statusName + '\'' +
                ", recordStatus=" + recordStatus +
                ", version='" + version + '\'' +
                ", currUserCode='" + currUserCode + '\'' +
                ", memberCount=" + memberCount +
                ", createTime=" + createTime +
                ", dutyPhones='" + dutyPhones + '\'' +
                ", groupId=" + groupId +
                ", stationMemberList=" + stationMemberList +
                ", totalCount=" + totalCount +
                ", checkTotalCount=" + checkTotalCount +
                ", importantCount=" + importantCount +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", fileId=" + fileId +
                ", objectKey='" + objectKey + '\'' +
                ", bucket='" + bucket + '\'' +
                '}';
    }

    /**
     * These four counts are boxed Integers, and only checkTotalCount and trainingTotalCount have
     * getters that report null as 0.
     */
    private Integer totalCount;
    private Integer checkTotalCount;
    private Integer trainingTotalCount;
    private Integer importantCount;

    /**
     * Primitive floats: an unset coordinate reads as 0.0, not null, unlike the Float coordinates
     * of the water source classes.
     */
    private float longitude;
    private float latitude;

    private Integer fileId;    //缩略图id
    private URL url;            //缩略图链接地址
    private URL urlBig;         //微型消防站详情的现场大图链接地址
    private URL urlSmall;       //缩略图链接地址
    /**
     * A String rather than a URL, so any text can be stored here without being parsed as a URL.
     */
    private String firstUrl;

    private Integer playedFlag;//是否播放过
    private Integer[] imageIds;
    private String jurisdictionTeam;
    private String standardName;
    private String bucket;//文件所在的空间名
    private String objectKey;
    private String[] encryptStrs;

    /**
     * Starts false on a new object and, as a primitive, can never be null, unlike the boxed fields
     * around it.
     */
    private boolean selected =false;
}
