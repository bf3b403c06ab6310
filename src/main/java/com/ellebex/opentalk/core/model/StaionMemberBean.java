/*
 * Holds a response made of an error of any type, an int status, a unixTime and a list of DataBean
 * entries, through plain accessors with no checks.
 */
package com.ellebex.opentalk.core.model;

import java.util.List;

public class StaionMemberBean {

    private Object error;
    private int status;
    private long unixTime;
    private List<DataBean> data;

    /**
     * Returns null if setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public int getStatus() {
        return status;
    }

    public long getUnixTime() {
        return unixTime;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnixTime(long unixTime) {
        this.unixTime = unixTime;
    }

    /**
     * Declares no members, so each element of data carries no values of its own.
     */
    public static class DataBean {
    }
}
