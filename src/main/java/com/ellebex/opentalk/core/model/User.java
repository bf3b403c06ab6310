/*
 * Public-field user record with no logic; numeric fields such as createdatetime and onlineflag
 * read 0 when never set.
 */
package com.ellebex.opentalk.core.model;

/**
 * 登录返回用户列表中的用户结构
 */
public class User {
    public int userid;
    public String username;
    public String defaultgroupname;
    public String companyname;

    public long createdatetime;
    public String duty;                                 //比如"班长"
    public String modeltyde;
    public int onlineflag;
}
