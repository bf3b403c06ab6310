/*
 * Bundles the logged-in session's settings in public mutable fields: account, company, department,
 * talk limits and an RtpBundle.
 */
package com.ellebex.opentalk.core.model;

public class GlobalBundle {

    public boolean pttDown = false;
    /**
     * Starts at -1 instead of the int default of 0.
     */
    public int networkType = -1;
    public boolean useVolumePtt = false;
    public int companyId; // 公司ID
    public int defaultGroupId; // 默认组ID
    public String departmentCode; // 部门代码
    public int departmentId; // 部门ID
    public String departmentName; // 部门名称
    /**
     * IMEI
     */
    public String imei;
    public int level;
    public String loginName;
    public int maxTime; // 单次通话最长时间
    /** 密码 */
    public String password;
    public String passwordMD5;
    public String userCode; // 人员代码
    public String userToken;
    public int userid;

    /**
     * Created eagerly, so it stays non-null unless a caller assigns null.
     */
    public RtpBundle rtpBundle = new RtpBundle();

}
