/*
 * Serializable bean for one water source record. It has every field of WaterSourceSimpleInfoVO
 * plus the area from province to street, an ownership code and name, four team codes, the intake
 * type, version, status, and lower and upper longitude and latitude bounds. Each accessor only
 * stores or returns its field: nothing is derived, validated or copied, and no method links one
 * field to another. All coordinate fields are boxed Float, so null stands for a value that was
 * never given.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class WaterSourceVO implements Serializable {
    private String id ;
    private String code;//消防水源编码
    private String name;//消防水源名称
    /**
     * Each area level keeps a code and a name as separate strings, set independently, so a caller
     * that changes a code must set its name as well.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String townCode;
    private String townName;
    private String streetCode;
    private String streetName;
    private String detailAddress;
    private String nature;//权属
    /**
     * Display text for nature; nothing here derives it from the code, so both must be set.
     */
    private String natureName;

    private String armyCode;//部队编码
    private String armyName;

    /**
     * Only codes are kept for the four team levels here, with no team names and no derived
     * jurisdiction value of the kind StationVO computes.
     */
    private String detachmentCode;
    private String provincialteamCode;
    private String groupCode;
    private String squadronCode;

    private String waterSourceType;//水源种类CODE
    private String waterSourceTypeName;//水源种类name
    private String waterIntakingType;//取水型式CODE
    private String waterIntakingTypeName;//取水型式name
    /**
     * Coordinates of the source itself; null when unknown, which a caller must check before
     * unboxing.
     */
    private Float longitude;
    private Float latitude;
    /**
     * The From and To fields are named as the two ends of a longitude range and, below, of a
     * latitude range. Nothing here orders them or compares them with longitude and latitude, so
     * any combination, including null ends, is stored as given.
     */
    private Float longitudeFrom;
    private Float longitudeTo;
    private Float latitudeFrom;
    private Float latitudeTo;
    /**
     * A String, so this class never compares versions numerically.
     */
    private String version;
    /**
     * Boxed Integer, so an unset status stays null rather than 0.
     */
    private Integer status;

    public String getArmyCode() {
        return armyCode;
    }

    public String getArmyName() {
        return armyName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCode() {
        return code;
    }

    public String getDetachmentCode() {
        return detachmentCode;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getId() {
        return id;
    }

    public Float getLatitude() {
        return latitude;
    }

    public Float getLatitudeFrom() {
        return latitudeFrom;
    }

    public Float getLatitudeTo() {
        return latitudeTo;
    }

    public Float getLongitude() {
        return longitude;
    }

    public Float getLongitudeFrom() {
        return longitudeFrom;
    }

    public Float getLongitudeTo() {
        return longitudeTo;
    }

    public String getName() {
        return name;
    }

    public String getNature() {
        return nature;
    }

    public String getNatureName() {
        return natureName;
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

    public String getSquadronCode() {
        return squadronCode;
    }

    public Integer getStatus() {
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

    public String getVersion() {
        return version;
    }

    public String getWaterIntakingType() {
        return waterIntakingType;
    }

    public String getWaterIntakingTypeName() {
        return waterIntakingTypeName;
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

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDetachmentCode(String detachmentCode) {
        this.detachmentCode = detachmentCode;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accepts null, which clears the coordinate.
     */
    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    /**
     * Sets only the lower latitude end; latitudeTo has its own setter and is not touched.
     */
    public void setLatitudeFrom(Float latitudeFrom) {
        this.latitudeFrom = latitudeFrom;
    }

    public void setLatitudeTo(Float latitudeTo) {
        this.latitudeTo = latitudeTo;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public void setLongitudeFrom(Float longitudeFrom) {
        this.longitudeFrom = longitudeFrom;
    }

    public void setLongitudeTo(Float longitudeTo) {
        this.longitudeTo = longitudeTo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setNatureName(String natureName) {
        this.natureName = natureName;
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

    public void setSquadronCode(String squadronCode) {
        this.squadronCode = squadronCode;
    }

    /**
     * Any Integer, including null, is stored without a range check.
     */
    public void setStatus(Integer status) {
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

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWaterIntakingType(String waterIntakingType) {
        this.waterIntakingType = waterIntakingType;
    }

    public void setWaterIntakingTypeName(String waterIntakingTypeName) {
        this.waterIntakingTypeName = waterIntakingTypeName;
    }

    public void setWaterSourceType(String waterSourceType) {
        this.waterSourceType = waterSourceType;
    }

    public void setWaterSourceTypeName(String waterSourceTypeName) {
        this.waterSourceTypeName = waterSourceTypeName;
    }
}
