/*
 * Holds string codes for fire station types: "1" to "4", "19" and "20".
 */
package com.ellebex.opentalk.core.model;

/**
 * The codes are Strings, so compare them with equals rather than ==.
 */
public class IndustryCode {

    /** 现役队 */
    public static final String Fire_Station_Type_Xianyidui = "1";
    /** 专职队 */
    public static final String Fire_Station_Type_Zhuanzhidui = "2";
    /** 微站 */
    public static final String Fire_Station_Type_Weizhan = "3";
    /** 联动单位 */
    public static final String Fire_Station_Type_Liandongdanwei = "4";
    public static final String Fire_Station_Type_Yijingliuyuan = "19";
    /** 水源 */
    public static final String Fire_Station_Type_Shuiyuan = "20";

}
