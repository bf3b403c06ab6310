/*
 * Serializable bean linking a station code to its area and duty phone numbers, with a nullable
 * Integer id. It has plain accessors only.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the class shape changes the value the
 * serialization runtime computes.
 */
public class StationPhone implements Serializable {
	private String areaPhone;//区域电话
	private String dutyPhone;//值班电话
	private Integer id;//唯一编码
	private String stationCode;//站点编码

	public String getAreaPhone() {
		return areaPhone;
	}

	public String getDutyPhone() {
		return dutyPhone;
	}

	public Integer getId() {
		return id;
	}

	public String getStationCode() {
		return stationCode;
	}

	public void setAreaPhone(String areaPhone) {
		this.areaPhone = areaPhone;
	}

	public void setDutyPhone(String dutyPhone) {
		this.dutyPhone = dutyPhone;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}
}
