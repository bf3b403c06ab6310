/*
 * Holds one work notice as a serializable set of plain fields. Each getter returns whatever its
 * setter last stored, with no checks or conversion. Fields never set read as null for strings and
 * 0 for the numeric ones. No other behaviour sits here, so the class works purely as a carrier for
 * the notice's army, content, type, status, timing and version values.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field makes older serialized copies unreadable.
 */
public class WorkNoticeMessage implements Serializable
{
    private String armyCode;
    private String armyName;
    private String content;

    public String getArmyCode()
    {
        return armyCode;
    }

    public String getArmyName()
    {
        return armyName;
    }

    public String getContent()
    {
        return content;
    }

    public String getDespatcherCode()
    {
        return despatcherCode;
    }

    public int getMessageId()
    {
        return messageId;
    }

    public int getMessageType()
    {
        return messageType;
    }

    public String getMessageTypeName()
    {
        return messageTypeName;
    }

    /**
     * Returns the raw long as stored; this class applies no unit or time-zone conversion.
     */
    public long getSendTime()
    {
        return sendTime;
    }

    /**
     * The status is an opaque int here; no values are checked or mapped in this class.
     */
    public int getStatus()
    {
        return status;
    }

    public String getTheme()
    {
        return theme;
    }

    public String getVersion()
    {
        return version;
    }

    public void setArmyCode(String armyCode)
    {
        this.armyCode = armyCode;
    }

    public void setArmyName(String armyName)
    {
        this.armyName = armyName;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setDespatcherCode(String despatcherCode)
    {
        this.despatcherCode = despatcherCode;
    }

    public void setMessageId(int messageId)
    {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType)
    {
        this.messageType = messageType;
    }

    public void setMessageTypeName(String messageTypeName)
    {
        this.messageTypeName = messageTypeName;
    }

    public void setSendTime(long sendTime)
    {
        this.sendTime = sendTime;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setTheme(String theme)
    {
        this.theme = theme;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    /**
     * These fields sit below the accessors only by placement; declaration order has no effect on
     * how they are read or written.
     */
    private String despatcherCode;
    private int messageId;
    private int messageType;
    private String messageTypeName;
    private long sendTime;
    private int status;
    private String theme;
    private String version;
}
