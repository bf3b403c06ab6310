package com.ellebex.opentalk.core.model;

/**
 * 组信息
 */
public class Group {

    /** 公司ID */
    public int companyId;
    /** 组ID */
    public int groupId;
    /** 组名称 */
    public String groupName;
    /**
     * All fields are public and unchecked; ints default to 0, strings to null.
     */
    public int level;
    /** 状态 */
    public int status;
    /** 组类型 */
    public int type;
    /** 版本号 */
    public String version;
}
