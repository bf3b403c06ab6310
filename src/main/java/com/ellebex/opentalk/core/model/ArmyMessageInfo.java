/*
 * Holds one message's id, type, type name, send time and theme as mutable fields, each with a
 * plain getter and setter; nothing checks or derives a value.
 */
package com.ellebex.opentalk.core.model;

public class ArmyMessageInfo {
    private int messageId;
    private int messageType;
    private String messageTypeName;
    /**
     * sendTime is a long that is stored and returned unchanged; no unit or time zone is applied
     * here, and it defaults to 0.
     */
    private long sendTime;
    private String theme;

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

    public String getTheme() {
        return theme;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMessageTypeName(String messageTypeName) {
        this.messageTypeName = messageTypeName;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }
}
