/*
 * Carries the contact details of one station: its administrator's name and phone, address,
 * coordinates, code, name and type code, plus a list of member records and a list of duty phone
 * records. Every member is a plain getter or setter with no checks or copying, so the list passed
 * to a setter is the same object its getter returns, and changes made through either reference
 * show in both.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization throws NotSerializableException if either list or any element in it is not
 * itself serializable.
 */
public class StationContactInfoVO implements Serializable{

    private String adminName;
    private String adminPhone;
    private String detailAddress;
    private Integer id;
    /**
     * latitude and longitude are primitive floats, so an unset instance reads 0.0 rather than
     * null. A float keeps only about seven significant decimal digits of a coordinate.
     */
    private float latitude;
    private float longitude;
    private String stationCode;
    private String stationName;
    private String typeCode;
    private List<StationMember> stationMemberList;
    private List<StationPhone> dutyPhoneList;

    public String getAdminName() {
        return adminName;
    }

    public String getAdminPhone() {
        return adminPhone;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public List<StationPhone> getDutyPhoneList() {
        return dutyPhoneList;
    }

    public Integer getId() {
        return id;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getStationCode() {
        return stationCode;
    }

    public List<StationMember> getStationMemberList() {
        return stationMemberList;
    }

    public String getStationName() {
        return stationName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setAdminPhone(String adminPhone) {
        this.adminPhone = adminPhone;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDutyPhoneList(List<StationPhone> dutyPhoneList) {
        this.dutyPhoneList = dutyPhoneList;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setStationMemberList(List<StationMember> stationMemberList) {
        this.stationMemberList = stationMemberList;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
