/*
 * Carries one received incident report as a serializable value object: message code, caller
 * telephone, send time, address, handling unit name and code, one damage type name and code,
 * burning object, and a position. All fields start null and are filled through setters. Nothing is
 * validated or converted, so sendTime stays exactly the string it was given.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class FireReceiveVO implements Serializable {
    /**
     * Fixed so that a serialized instance can still be read after compatible field changes;
     * changing it makes earlier serialized forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String messageCode;
    private String alarmTelephone;
    private String sendTime;
    private String address;
    private String manageArmyName;
    private String manageArmyCode;
    private String damageTypeName1;
    private String damageTypeCode1;
    private String burningObject;
    /**
     * Boxed Float, so an absent coordinate stays null; unboxing it into a float or double throws
     * NullPointerException while it is unset.
     */
    private Float longitude;
    private Float latitude;

    public FireReceiveVO() {
    }

    public String getAddress() {
        return address;
    }

    public String getAlarmTelephone() {
        return alarmTelephone;
    }

    public String getBurningObject() {
        return burningObject;
    }

    public String getDamageTypeCode1() {
        return damageTypeCode1;
    }

    public String getDamageTypeName1() {
        return damageTypeName1;
    }

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public String getManageArmyCode() {
        return manageArmyCode;
    }

    public String getManageArmyName() {
        return manageArmyName;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlarmTelephone(String alarmTelephone) {
        this.alarmTelephone = alarmTelephone;
    }

    public void setBurningObject(String burningObject) {
        this.burningObject = burningObject;
    }

    public void setDamageTypeCode1(String damageTypeCode1) {
        this.damageTypeCode1 = damageTypeCode1;
    }

    public void setDamageTypeName1(String damageTypeName1) {
        this.damageTypeName1 = damageTypeName1;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public void setManageArmyCode(String manageArmyCode) {
        this.manageArmyCode = manageArmyCode;
    }

    public void setManageArmyName(String manageArmyName) {
        this.manageArmyName = manageArmyName;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public String toString() {
        // Prints nine of the eleven fields and leaves out manageArmyCode and damageTypeCode1. An
        // unset longitude shows as 'null' inside quotes, because string concatenation turns a null
        // reference into the text null.
        return "FireReceiveVO{" +
                "messageCode=" + messageCode +
                ", alarmTelephone='" + alarmTelephone + '\'' +
                ", sendTime=" + sendTime +
                ", address=" + address +
                ", manageArmyName='" + manageArmyName + '\'' +
                ", burningObject=" + burningObject +
                ", damageTypeName1='" + damageTypeName1 + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }
}
