/*
 * Public-field record joining one user to one department, with no methods; its int fields read 0
 * if never assigned, which is not the same as the parent marker in departmentPid.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class UserDepartmentRelation implements Serializable {
    public int departmentId;        //部门Id
    public String departmentName;   //部门名称
    public int departmentPid;       //直接上级部门Id，如果为-1则表示没有上级部门
    public int departmentLevel;     //部门级别，一级部门为1，二级部门为2，依次类推
    public int companyId;           //公司id
    public String departmentCode;
    public int userId;
    public String userName;         //用户真实姓名
    public String userCode;
    public String imei;             //用户的手机imei
    public int userType;            //用户类型，0：普通用户，1：部门用户（创建部门时生成）
}
