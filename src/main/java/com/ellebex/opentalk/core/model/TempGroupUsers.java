/*
 * Pairs a group id with a list of online users; the id is a primitive int that reads 0 until set,
 * while the list stays null until set.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * 获取临时群组用户Bean，群组ID和群组内在线用户
 */
public class TempGroupUsers implements Serializable{
    private int gid;
    private List<UserOnlineVO> onLineUsers;

    public int getGid() {
        return gid;
    }

    public List<UserOnlineVO> getOnLineUsers() {
        return onLineUsers;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setOnLineUsers(List<UserOnlineVO> onLineUsers) {
        this.onLineUsers = onLineUsers;
    }
}
