/*
 * Serializable summary of a message record: unit code and name, a dispatcher code, id, type, send
 * time, status, theme and version, held in private fields behind getters and setters, with a short
 * toString text form.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;
import java.util.Date;

public class MessageRecord implements Serializable {


    /**
     * Fixed serial id; changing it makes earlier serialized records unreadable.
     */
    private static final long serialVersionUID = 1L;
    /** 单位代码 */
    private String armyCode;
    /** 单位名称 */
    private String armyName;
    private String despatcherCode;
    /** 记录ID */
    private int messageId;

    /** 消息类型 **/
    private int messageType;
    /** 消息发送时间 */
    private Date sendTime;
    /** 记录状态 */
    private int status;
    /** 消息主题 */
    private String theme;
    /**
     * Version
     */
    private String version;


    public String getArmyCode() {
        return armyCode;
    }


    public String getArmyName() {
        return armyName;
    }


    public String getDespatcherCode() {
        return despatcherCode;
    }


    /**
     * Primitive int, so an unset id reads 0.
     */
    public int getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }


    /**
     * java.util.Date is mutable, and this getter and setSendTime pass the same object, so changing
     * the returned Date changes this record.
     */
    public Date getSendTime() {
        return sendTime;
    }

    public int getStatus() {
        return status;
    }


    public String getTheme() {
        return theme;
    }


    public String getVersion() {
        return version;
    }

    public void setArmyCode(String armyCode) {
        this.armyCode = armyCode;
    }

    public void setArmyName(String armyName) {
        this.armyName = armyName;
    }

    public void setDespatcherCode(String despatcherCode) {
        this.despatcherCode = despatcherCode;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    @Override
    public String toString() {
        // Prints messageId, theme, sendTime, messageType, despatcherCode, version and armyName;
        // armyCode and status are not printed. sendTime uses Date.toString, which formats in the
        // JVM default time zone, and a null date prints as null.
        return "MessageRecord{" +
                "messageId=" + messageId +
                ", theme='" + theme + '\'' +
                ", sendTime=" + sendTime +
                ", messageType=" + messageType +
                ", despatcherCode='" + despatcherCode + '\'' +
                ", version='" + version + '\'' +
                ", despatcherCode='" + despatcherCode + '\'' +
                ", armyName='" + armyName + '\'' +
                '}';
    }
}
