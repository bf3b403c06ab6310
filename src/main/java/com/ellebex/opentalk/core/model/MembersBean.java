/*
 * Serializable record of one member: identity, company, current and default group, contact data,
 * online flag, position, status, type, version and a favourite flag. It only stores values.
 * Nothing keeps currGroupId consistent with currGroupName, or onlineFlag consistent with
 * currStatus.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

/**
 * 成员信息
 */
public class MembersBean implements Serializable {
    /**
     * Capitalized field reached through getHash and setHash; it stores a number supplied by the
     * caller and does not affect Object.hashCode or equals.
     */
    private int Hash;
    /** 公司标识 */
    private int companyId;
    /**
     * Kept as a string, so no date parsing or format check happens here.
     */
    private String createDatetime;
    /** 当前组标识 */
    private int currGroupId;
    /** 当前组名 */
    private String currGroupName;
    /** 当前状态 **/
    private String currStatus;
    /** 默认组标识 */
    private int defaultGroupId;
    /** 用户手机IMEI */
    private String imei;
    private int level;
    /** 手机号码 */
    private String mobile;
    /** 在线状态 */
    private int onlineFlag;
    /** 当前位置 */
    private PositionBean position;
    /** 人员性别 */
    private int sex;
    /** 状态 */
    private int status;
    /** 人员代码 */
    private String userCode;
    /** 用户标识 */
    private int userId;
    /** 用户姓名 */
    private String userName;
    /** 用户类型 */
    private int userType;
    /** 版本号 */
    private String version;

    /** 是否为收藏 */
    private boolean isCollect;

    /**
     * isCollect is a primitive boolean, false until setCollect(true) is called. Under JavaBeans
     * naming, getCollect and setCollect expose a property named collect, while tools that read
     * fields directly see the name isCollect.
     */
    public boolean getCollect() {
        return isCollect;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public int getCurrGroupId() {
        return currGroupId;
    }

    public String getCurrGroupName() {
        return currGroupName;
    }

    public String getCurrStatus() {
        return currStatus;
    }

    public int getDefaultGroupId() {
        return defaultGroupId;
    }

    public int getHash() {
        return Hash;
    }

    public String getImei() {
        return imei;
    }

    public int getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * An int rather than a boolean. Like every primitive field here it reads 0 until set, which
     * cannot be told apart from an explicit 0.
     */
    public int getOnlineFlag() {
        return onlineFlag;
    }

    /**
     * Returns the stored PositionBean itself, which may be null. When the member is serialized,
     * this object is serialized too, so a non-null value must be serializable or writeObject
     * throws NotSerializableException.
     */
    public PositionBean getPosition() {
        return position;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getUserCode() {
        return userCode;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public String getVersion() {
        return version;
    }

    /**
     * 是否为收藏
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setCurrGroupId(int currGroupId) {
        this.currGroupId = currGroupId;
    }

    public void setCurrGroupName(String currGroupName) {
        this.currGroupName = currGroupName;
    }

    public void setCurrStatus(String currStatus) {
        this.currStatus = currStatus;
    }

    public void setDefaultGroupId(int defaultGroupId) {
        this.defaultGroupId = defaultGroupId;
    }

    public void setHash(int hash) {
        Hash = hash;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOnlineFlag(int onlineFlag) {
        this.onlineFlag = onlineFlag;
    }

    /**
     * Stores the given reference, so later changes to that PositionBean show through getPosition.
     */
    public void setPosition(PositionBean position) {
        this.position = position;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
