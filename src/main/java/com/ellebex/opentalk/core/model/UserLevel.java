/*
 * Holds a user id and that user's level as two public ints.
 */
package com.ellebex.opentalk.core.model;

public class UserLevel {
    public int userId;
    public int level;//	用户等级，0-普通用户，1-管理员
}
