/*
 * Holds a logged-in user's company, department, token, level, permissions, type and maxTime as
 * public fields, with no behaviour of its own.
 */
package com.ellebex.opentalk.core.model;

public class LoginUser {

    public int companyId;
    public String companyName;
    public int defaultGroupId;
    public String departmentCode;
    public int departmentId;
    public String departmentName;
    public int level;
    public String loginName;
    public int maxTime;
    /** 权限 */
    public String permissions;
    public String userName;
    public String userToken;
    public int userType;
    public int userid;
}
