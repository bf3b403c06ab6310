/*
 * Pairs an imei string with a user id; userId is an Integer, so it can be null, and unboxing it
 * then throws.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class DeviceVOWithUserId implements Serializable{
     private String imei;
     private Integer userId;

    public String getImei() {
        return imei;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
