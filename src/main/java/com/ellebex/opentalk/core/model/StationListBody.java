/*
 * Generic envelope with public fields: data of type T, paging counts, status, error and time.
 */
package com.ellebex.opentalk.core.model;

public class StationListBody<T> {

    public T data;
    public int draw;
    public ErrorBody error;
    public int recordsFiltered;
    public int recordsTotal;
    public int status;
    public long unixTime;

}
