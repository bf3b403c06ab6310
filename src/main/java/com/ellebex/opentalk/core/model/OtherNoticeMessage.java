/*
 * Holds one notice's values as a Serializable bean whose getters and setters only store and return
 * private fields, with no validation or derived values.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class's shape, and adding or removing members can make earlier serialized instances fail to
 * deserialize.
 */
public class OtherNoticeMessage implements Serializable{
    private String armyCode;
    private String armyName;
    private String content;
    private String despatcherCode;

    public String getArmyCode() {
        return armyCode;
    }

    public String getArmyName() {
        return armyName;
    }

    public String getContent() {
        return content;
    }

    public String getDespatcherCode() {
        return despatcherCode;
    }

    /**
     * Returns 0 when setMessageId was never called, since the field is a primitive int.
     */
    public int getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMessageTypeName() {
        return messageTypeName;
    }

    public long getSendTime() {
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setDespatcherCode(String despatcherCode) {
        this.despatcherCode = despatcherCode;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    /**
     * Does not change messageTypeName; the type number and its name are stored separately and must
     * be set together to agree.
     */
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMessageTypeName(String messageTypeName) {
        this.messageTypeName = messageTypeName;
    }

    public void setSendTime(long sendTime) {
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

    /**
     * Declared after the accessors; where fields sit in the class does not change behavior or
     * serialized form.
     */
    private int messageId;
    private int messageType;
    private String messageTypeName;
    /**
     * A long with no unit fixed here; it reads 0 until setSendTime is called.
     */
    private long sendTime;
    private int status;
    private String theme;
    private String version;
}
