/*
 * Wraps a single StationInfoBean in an envelope with an error object, an int status and a long
 * unixTime. Each is a private field with a plain setter and getter and no checks, and data stays
 * null until set.
 */
package com.ellebex.opentalk.core.model;

public class StationInfoQuery {

    private StationInfoBean data;
    private Object error;
    private int status;
    private long unixTime;

    public void setData(StationInfoBean data) {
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

    public StationInfoBean getData() {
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
}
