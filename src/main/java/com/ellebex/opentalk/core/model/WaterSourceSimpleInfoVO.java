/*
 * Serializable bean with a reduced set of water source fields: identity, address, coordinates,
 * source type and army unit, each read and written through plain getters and setters with no
 * checks. The coordinates are boxed Float, so an unset position reads as null, and unboxing it
 * into a float throws NullPointerException.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class WaterSourceSimpleInfoVO implements Serializable {
	private String id;
	private String code;
	private String name;
	private String detailAddress;
	private Float longitude;
	private Float latitude;
	/**
	 * The type code and its display name are stored separately, and setting one does not update
	 * the other.
	 */
	private String waterSourceType;//水源种类CODE
	private String waterSourceTypeName;//水源种类name
	private String armyCode;//部队编码
	private String armyName;
	
	public String getArmyCode() {
		return armyCode;
	}
	public String getArmyName() {
		return armyName;
	}
	public String getCode() {
		return code;
	}
	
	public String getDetailAddress() {
		return detailAddress;
	}
	
	public String getId() {
		return id;
	}
	
	public Float getLatitude() {
		return latitude;
	}
	
	public Float getLongitude() {
		return longitude;
	}
	
	public String getName() {
		return name;
	}
	
	public String getWaterSourceType() {
		return waterSourceType;
	}
	public String getWaterSourceTypeName() {
		return waterSourceTypeName;
	}
	public void setArmyCode(String armyCode) {
		this.armyCode = armyCode;
	}
	public void setArmyName(String armyName) {
		this.armyName = armyName;
	}
	public void setCode(String code) {
		this.code = code;
	}
	
	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setLatitude(Float latitude) {
		this.latitude = latitude;
	}
	
	public void setLongitude(Float longitude) {
		this.longitude = longitude;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setWaterSourceType(String waterSourceType) {
		this.waterSourceType = waterSourceType;
	}
	public void setWaterSourceTypeName(String waterSourceTypeName) {
		this.waterSourceTypeName = waterSourceTypeName;
	}
	
	
	
}
