/*
 * Wraps a list query result as a status code, a unix time, an untyped error value and a list of
 * MfsStationMemberListBean entries. It has plain accessors only; data and error stay null, and
 * status and unixTime stay 0, until set.
 */
package com.ellebex.opentalk.core.model;

import java.util.List;

public class StationMemberListQueryBean {

    /**
     * The list is stored and returned by reference, with no copy.
     */
    private List<MfsStationMemberListBean> data;
    private Object error;
    private int status;
    private long unixTime;

    public List<MfsStationMemberListBean> getData() {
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

    public void setData(List<MfsStationMemberListBean> data) {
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

}
