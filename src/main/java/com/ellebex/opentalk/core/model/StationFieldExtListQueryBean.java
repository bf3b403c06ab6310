/*
 * Wraps a query result: an int status, an untyped error, a unixTime stamp as a long, and the
 * StationFieldBean records in data. The accessors are plain, so status and unixTime read 0, and
 * error and data read null, until set.
 */
package com.ellebex.opentalk.core.model;

import java.util.List;

public class StationFieldExtListQueryBean {

    private int status;
    private Object error;
    private long unixTime;
    private List<StationFieldBean> data;

    public List<StationFieldBean> getData() {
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

    public void setData(List<StationFieldBean> data) {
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
