/*
 * Holds one member's account, device, group and company fields, a GeoItem position and a version,
 * all through plain getters and setters with no validation. toString renders a subset of them as a
 * JSON-shaped string, nesting the GeoItem's own toString under position. Several fields look alike
 * but are stored independently, so callers must keep them consistent themselves.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 群组成员
 *
 */

public class CompanyMember implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer userId;
	private String userCode;
	private String userName;
	private String imei;
	private Integer sex;
	private Integer userType;
	private String permissions;
	private Integer level;
	private String mobile;
	/**
	 * passwd is held here but toString never prints it, nor softVersion, groupId, groupIds,
	 * createDatetime or companyName.
	 */
	private String passwd;
	/**
	 * softVersion and version are separate fields; toString writes only version.
	 */
	private String softVersion;
	private Integer companyId;
	private Integer status;
	private Integer onlineFlag;

	/**
	 * defaultGroupId, currGroupId, groupId and the String groupIds are all independent; no setter
	 * updates another, and currGroupName is not looked up from currGroupId.
	 */
	private Integer defaultGroupId;
	private Integer currGroupId;

	private Integer groupId;

	private String groupIds;

	/**
	 * The setter keeps the caller's Date reference, so changing that Date object afterwards also
	 * changes this member's value.
	 */
	private Date createDatetime;

	private String companyName;

	private String currGroupName;

	private GeoItem geoItem;

	private String version;

	public Integer getCompanyId() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public Date getCreateDatetime() {
		return createDatetime;
	}

	public Integer getCurrGroupId() {
		return currGroupId;
	}

	public String getCurrGroupName() {
		return currGroupName;
	}

	public Integer getDefaultGroupId() {
		return defaultGroupId;
	}

	public GeoItem getGeoItem() {
		return geoItem;
	}

	public Integer getGroupId() {
		return groupId;
	}

	public String getGroupIds() {
		return groupIds;
	}

	public String getImei() {
		return imei;
	}

	public Integer getLevel() {
		return level;
	}

	public String getMobile() {
		return mobile;
	}

	public Integer getOnlineFlag() {
		return onlineFlag;
	}

	public String getPasswd() {
		return passwd;
	}

	public String getPermissions() {
		return permissions;
	}

	public Integer getSex() {
		return sex;
	}

	public String getSoftVersion() {
		return softVersion;
	}

	public Integer getStatus() {
		return status;
	}

	public String getUserCode() {
		return userCode;
	}

	public Integer getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public Integer getUserType() {
		return userType;
	}

	public String getVersion() {
		return version;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCreateDatetime(Date createDatetime) {
		this.createDatetime = createDatetime;
	}

	public void setCurrGroupId(Integer currGroupId) {
		this.currGroupId = currGroupId;
	}

	public void setCurrGroupName(String currGroupName) {
		this.currGroupName = currGroupName;
	}

	public void setDefaultGroupId(Integer defaultGroupId) {
		this.defaultGroupId = defaultGroupId;
	}

	/**
	 * Accepts null; toString then falls back to an empty position object.
	 */
	public void setGeoItem(GeoItem geoItem) {
		this.geoItem = geoItem;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public void setGroupIds(String groupIds) {
		this.groupIds = groupIds;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOnlineFlag(Integer onlineFlag) {
		this.onlineFlag = onlineFlag;
	}

	/**
	 * Stores the given password string as is; no hashing or other change happens in this class.
	 */
	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public void setSoftVersion(String softVersion) {
		this.softVersion = softVersion;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {

		// A null GeoItem becomes the literal {} so position is still an object; otherwise
		// GeoItem's toString is inserted unquoted.
		String loc = getGeoItem() != null ? getGeoItem().toString() : "{}";

		// Integer fields pass through String.valueOf, so userId 7 prints as "userId":7 and a null
		// one as a bare null; String fields are wrapped in quotes as they stand. Hash holds this
		// object's hashCode().
		return "{"
				+ "\"Hash\":"
				+ hashCode()
				+

				", \"userId\":"
				+ String.valueOf(getUserId())
				+ ", "
				+ "\"userCode\":"
				+ "\""
				+ getUserCode()
				+ "\""
				+ ", "
				+ "\"companyId\":"
				+ String.valueOf(getCompanyId())
				+ ", "
				+ "\"userName\":"
				+ "\""
				+ getUserName()
				+ "\""
				+ ", "
				+ "\"imei\":"
				+ "\""
				+ getImei()
				+ "\""
				+ ", "
				+ "\"userType\":"
				+ String.valueOf(getUserType())
				+ ", "
				+ "\"status\":"
				+ String.valueOf(getStatus())
				+ ", "
				+ "\"onlineFlag\":"
				+ String.valueOf(getOnlineFlag())
				+ ", "
				+ "\"permissions\":"
				+ "\""
				+ getPermissions()
				+ "\""
				+

				", \"level\":"
				+ String.valueOf(getLevel())
				+ ", \"defaultGroupId\":"
				+ String.valueOf(getDefaultGroupId())
				+ ", \"currGroupId\":"
				+ String.valueOf(getCurrGroupId())
				+ ", \"currGroupName\":"
				+ "\""
				+ getCurrGroupName()
				+ "\""
				+

				", \"mobile\":"
				+ "\""
				+ getMobile()
				+ "\""
				+

				", \"sex\":"
				+ String.valueOf(getSex())
				+ ", "
				+ "\"version\":"
				+ "\""
				+ getVersion()
				+ "\""
				+

				", \"position\":" + loc + "}";
	}

}
