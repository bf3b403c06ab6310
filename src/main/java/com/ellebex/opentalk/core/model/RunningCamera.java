/*
 * Pairs an int channelNo with an imei string through plain getters and setters; unset values read
 * as 0 and null.
 */
package com.ellebex.opentalk.core.model;

public class RunningCamera {

    private int channelNo;
    private String imei;

    public int getChannelNo() {
        return channelNo;
    }

    public String getImei() {
        return imei;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
