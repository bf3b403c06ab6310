/*
 * Public-field record of one group user: company, names, duty, creation time, model and version,
 * with online starting false.
 */
package com.ellebex.opentalk.core.model;

public class GroupUser {

    public boolean online = false;
    public int companyid;
    public String companyname;
    public long createdatetime;
    public String defaultgroupname;
    public String duty;
    public int userid;
    public String username;
    public String modeltyde;
    public String version;
}
