/*
 * Serializable description of a talk group: company and group ids, name, level, status, type,
 * version, an online count and a member list of MembersBean entries. The class only stores values
 * and does not derive onlineCount from members.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * 组信息
 */
public class GroupBean implements Serializable {
    /**
     * Capitalized field reached through getHash and setHash; it holds whatever number a caller
     * stores and is unrelated to Object.hashCode.
     */
    private int Hash;
    /** 公司ID */
    private int companyId;
    /** 组ID */
    private int groupId;
    /** 组名称 */
    private String groupName;
    private int level;
    /** 成员信息 */
    private List<MembersBean> members;
    /** 在线人数 */
    private int onlineCount;
    /** 状态 */
    private int status;
    /** 组类型 */
    private int type;
    /** 版本号 */
    private String version;

    public int getCompanyId() {
        return companyId;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getHash() {
        return Hash;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Returns the stored list itself, which is null until set, so changes made through it change
     * the group. For the group to serialize, the list instance must itself be serializable.
     */
    public List<MembersBean> getMembers() {
        return members;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHash(int hash) {
        Hash = hash;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
