/*
 * Holds one station member's record as a mutable, serializable bean: personal details, the
 * member's place in a chain of organisational and regional codes, a validity window and audit
 * fields. Each field is private and reached only through a getter and setter that store or return
 * the value exactly as given, with no checks, so every field is null until set. Only toString does
 * any work: it joins a subset of fields into one line for logging.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class StationMember implements Serializable {
	/**
	 * Java serialization compares this value when reading an object back and throws
	 * InvalidClassException on a mismatch, so keeping it fixed lets older serialized forms load
	 * after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String city;//城市名称
	private String cityCode;//城市编码
	private String createBy;//创建人
	/**
	 * The Date fields are mutable objects held by reference, so changing an instance obtained from
	 * a getter also changes this record.
	 */
	private Date createTime;//创建时间
	private String currUserCode;//当前用户编码
	private String detachmentCode;//支队编码
	private Date effectiveFrom;//生效时间
	private Date effectiveTo;//失效时间
	private String groupCode;//分组
	/**
	 * Numeric fields use wrapper types, so "not set" (null) stays distinct from 0, but unboxing a
	 * null into an int throws NullPointerException.
	 */
	private Integer id;//唯一编码
	private Integer memberAge;//人员年龄
	/**
	 * The birth value is a free-form String rather than a Date, and nothing keeps it consistent
	 * with memberAge; both are stored exactly as supplied.
	 */
	private String memberBirth;//出生年月
	private String memberCode;//人员编码
	/**
	 * This list is only serializable if the List implementation put here is; a non-serializable
	 * list makes writing the whole member fail with NotSerializableException.
	 */
	private List<String> memberCodeList;//人员编码列表
	private Integer memberEducation;//教育程度
	private String memberName;//人员名称
	private String memberPhone;//人员电话
	private Integer memberSex;//性别
	private Integer memberStatus;//人员状态
	private Integer memberType;//人员类型
	private String nativePlace;//籍贯
	private String postCode;//职别编码
	private String postName;//职务名称
	private String prov;//省份名称
	private String provinceCode;//省级编码
	private String provincialteamCode;//总队编码
	private Integer recordStatus;//数据状态
	private String squadronCode;//中队编码
	private String stationCode;//站点编码
	private String stationName;//站点名称
	private String streetCode;//街道编码
	private String townCode;//乡镇编码
	private String updateBy;//更新人
	private Date updateTime;//更新时间
	private String version;//版本

	public String getCity() {
		return city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getCreateBy() {
		return createBy;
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

	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	public Date getEffectiveTo() {
		return effectiveTo;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public Integer getId() {
		return id;
	}

	public Integer getMemberAge() {
		return memberAge;
	}

	public String getMemberBirth() {
		return memberBirth;
	}

	public String getMemberCode() {
		return memberCode;
	}

	/**
	 * Returns the stored list itself, so callers that add or remove codes change this member's
	 * list.
	 */
	public List<String> getMemberCodeList() {
		return memberCodeList;
	}

	public Integer getMemberEducation() {
		return memberEducation;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getMemberPhone() {
		return memberPhone;
	}

	public Integer getMemberSex() {
		return memberSex;
	}

	public Integer getMemberStatus() {
		return memberStatus;
	}

	public Integer getMemberType() {
		return memberType;
	}

	public String getNativePlace() {
		return nativePlace;
	}

	public String getPostCode() {
		return postCode;
	}

	public String getPostName() {
		return postName;
	}

	public String getProv() {
		return prov;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public String getProvincialteamCode() {
		return provincialteamCode;
	}

	public Integer getRecordStatus() {
		return recordStatus;
	}

	public String getSquadronCode() {
		return squadronCode;
	}

	public String getStationCode() {
		return stationCode;
	}

	public String getStationName() {
		return stationName;
	}

	public String getStreetCode() {
		return streetCode;
	}

	public String getTownCode() {
		return townCode;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public Date getUpdateTime() {
		return updateTime;
	}
	
	public String getVersion() {
		return version;
	}
	
	public void setCity(String city) {
		this.city = city;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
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

	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}

	public void setEffectiveTo(Date effectiveTo) {
		this.effectiveTo = effectiveTo;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setMemberAge(Integer memberAge) {
		this.memberAge = memberAge;
	}

	public void setMemberBirth(String memberBirth) {
		this.memberBirth = memberBirth;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	
	/**
	 * Keeps the caller's list by reference rather than copying it, so later changes the caller
	 * makes to that list show up here.
	 */
	public void setMemberCodeList(List<String> memberCodeList) {
		this.memberCodeList = memberCodeList;
	}

	public void setMemberEducation(Integer memberEducation) {
		this.memberEducation = memberEducation;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}

	public void setMemberSex(Integer memberSex) {
		this.memberSex = memberSex;
	}

	public void setMemberStatus(Integer memberStatus) {
		this.memberStatus = memberStatus;
	}

	public void setMemberType(Integer memberType) {
		this.memberType = memberType;
	}

	public void setNativePlace(String nativePlace) {
		this.nativePlace = nativePlace;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public void setPostName(String postName) {
		this.postName = postName;
	}

	public void setProv(String prov) {
		this.prov = prov;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public void setProvincialteamCode(String provincialteamCode) {
		this.provincialteamCode = provincialteamCode;
	}

	public void setRecordStatus(Integer recordStatus) {
		this.recordStatus = recordStatus;
	}

	public void setSquadronCode(String squadronCode) {
		this.squadronCode = squadronCode;
	}
	
	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public void setStreetCode(String streetCode) {
		this.streetCode = streetCode;
	}

	public void setTownCode(String townCode) {
		this.townCode = townCode;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	@Override
	public String toString() {
		// getSimpleName follows the runtime class, so a subclass prints its own name. hashCode is
		// not overridden, so "Hash" is Object's identity hash and differs between two members with
		// equal fields. Unset fields print as "null"; a bare record gives "StationMember [Hash =
		// <n>, id=null, stationCode=null, ...]". The region and organisation codes, city,
		// province, birth, code list, group, post and native place are left out.
		return this.getClass().getSimpleName() + " [Hash = " + hashCode() + ", id=" + id + ", stationCode=" + stationCode + ", memberCode=" + memberCode  + ", " +
			"memberName=" + memberName + ", memberStatus=" + memberStatus + ", memberType=" + memberType + ", recordStatus=" + recordStatus  + ", " +
			"version=" + version + ", createTime=" + createTime + ", createBy=" + createBy + ", updateTime=" + updateTime + ", " +
			"updateBy=" + updateBy + ", effectiveFrom=" + effectiveFrom + ", effectiveTo=" + effectiveTo + ", age=" + memberAge + ", " +
			"sex=" + memberSex + ", education=" + memberEducation + ", phone=" + memberPhone + "]";
	}
}
