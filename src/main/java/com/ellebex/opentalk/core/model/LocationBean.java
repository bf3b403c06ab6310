/*
 * Holds one position as latitude, longitude and an upload time, all zero until assigned.
 */
package com.ellebex.opentalk.core.model;

public class LocationBean {

    public double lat;
    public double lng;
    public long uploadTime;

    public LocationBean() {

    }
}
