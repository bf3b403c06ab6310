/*
 * Describes one message linked to a station as a serializable bean: action status code and name,
 * address, damage level name, a three-level damage classification, and message id, type and send
 * time. Each member is a plain accessor pair with no logic.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class
 * structure, and any change to the fields or members changes it.
 */
public class StationMessageRelation implements Serializable{

    /**
     * The numeric status and its display name are separate fields; nothing here keeps them in
     * step, so a caller setting one must also set the other.
     */
    private int actionStatus;
    private String actionStatusName;
    private String address;
    private String damageLevelName;
    /**
     * Code and name fields come in levels 1 to 3 and are paired by suffix: code1 goes with name1.
     * Each pair is independent, so a code can be set with no matching name.
     */
    private String damageTypeCode1;//分类编号
    private String damageTypeCode2;//分类编号
    private String damageTypeCode3;//分类编号
    private String damageTypeName1;//分类名称
    private String damageTypeName2;//分类名称
    private String damageTypeName3;//分类名称
    /**
     * Primitive ints default to 0, so an unset id or messageId reads as 0 rather than null.
     */
    private int id;
    private int messageId;
    private int messageType;
    /**
     * Stored as a raw long with no unit fixed by this class; the default is 0.
     */
    private long sendTime;

    public int getActionStatus() {
        return actionStatus;
    }

    public String getActionStatusName() {
        return actionStatusName;
    }

    public String getAddress() {
        return address;
    }

    public String getDamageLevelName() {
        return damageLevelName;
    }

    public String getDamageTypeCode1() {
        return damageTypeCode1;
    }

    public String getDamageTypeCode2() {
        return damageTypeCode2;
    }

    public String getDamageTypeCode3() {
        return damageTypeCode3;
    }

    public String getDamageTypeName1() {
        return damageTypeName1;
    }

    public String getDamageTypeName2() {
        return damageTypeName2;
    }

    public String getDamageTypeName3() {
        return damageTypeName3;
    }

    public int getId() {
        return id;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setActionStatus(int actionStatus) {
        this.actionStatus = actionStatus;
    }

    public void setActionStatusName(String actionStatusName) {
        this.actionStatusName = actionStatusName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDamageLevelName(String damageLevelName) {
        this.damageLevelName = damageLevelName;
    }

    public void setDamageTypeCode1(String damageTypeCode1) {
        this.damageTypeCode1 = damageTypeCode1;
    }

    public void setDamageTypeCode2(String damageTypeCode2) {
        this.damageTypeCode2 = damageTypeCode2;
    }

    public void setDamageTypeCode3(String damageTypeCode3) {
        this.damageTypeCode3 = damageTypeCode3;
    }

    public void setDamageTypeName1(String damageTypeName1) {
        this.damageTypeName1 = damageTypeName1;
    }

    public void setDamageTypeName2(String damageTypeName2) {
        this.damageTypeName2 = damageTypeName2;
    }

    public void setDamageTypeName3(String damageTypeName3) {
        this.damageTypeName3 = damageTypeName3;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
