/*
 * Holds one paged list response: counters for draw, records filtered and records total, a status,
 * a unixTime, an error of any type and a list of StationMessageRelation entries, with plain
 * accessors and no checks.
 */
package com.ellebex.opentalk.core.model;

import java.util.List;

public class QueryStationMessageRelationListBean {

    /**
     * Plain ints with no checks, so recordsFiltered may exceed recordsTotal or go negative if set
     * that way.
     */
    private int draw;
    private Object error;
    private int recordsFiltered;
    private int recordsTotal;
    private int status;
    private long unixTime;
    /**
     * Named data, while its accessors are getStationMessageRelation and setStationMessageRelation,
     * so code that maps by field name and code that maps by accessor name see different property
     * names.
     */
    private List<StationMessageRelation> data;

    public int getDraw() {
        return draw;
    }

    public Object getError() {
        return error;
    }

    public int getRecordsFiltered() {
        return recordsFiltered;
    }

    public int getRecordsTotal() {
        return recordsTotal;
    }

    /**
     * Returns the held list reference, or null if it was never set, so check for null before
     * iterating.
     */
    public List<StationMessageRelation> getStationMessageRelation() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public long getUnixTime() {
        return unixTime;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setRecordsFiltered(int recordsFiltered) {
        this.recordsFiltered = recordsFiltered;
    }

    public void setRecordsTotal(int recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public void setStationMessageRelation(List<StationMessageRelation> data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnixTime(long unixTime) {
        this.unixTime = unixTime;
    }

}
