/*
 * Stores one timed position record with id, uid and cmpid numbers and an inner Coordinate holding
 * longitude and latitude. getLat, getLng and toString all read through coordinate, so a coordinate
 * must be set before any of them is called.
 */
package com.ellebex.opentalk.core.model;

public class GeoItem {
    private Integer cmpid; // 公司id
    private Coordinate coordinate; // 经度，纬度
    private Long createtime; // Timestamp

    private Integer id;
    private Integer uid;

    /**
     * 公司id
     */
    public Integer getCmpid() {
        return cmpid;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Dereferences coordinate, so this throws NullPointerException if setCoordinate was never
     * called or was given null.
     */
    public double getLat() {
        return coordinate.getLatitude();
    }

    public double getLng() {
        return coordinate.getLongitude();
    }

    public Integer getUid() {
        return uid;
    }

    public void setCmpid(Integer cmpid) {
        this.cmpid = cmpid;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Builds JSON-like text by hand. Hash is the identity hash from Object, because hashCode
        // is not overridden here. createtime is wrapped in quotes, so an unset time renders as
        // null inside quotes.
        return "{\"Hash\":" + this.hashCode() + ", \"id\":" + id + ", \"cmpid\":" + cmpid + ", \"uid\":" + uid
                + ", \"lng\":" + coordinate.getLongitude() + ", \"lat\":" + coordinate.getLatitude()
                + ", \"createtime\":" + "\"" + createtime + "\"" + "}";
    }

    /**
     * Inner, non-static class: each Coordinate keeps a reference to an enclosing GeoItem, so
     * outside code creates one as item.new Coordinate(lng, lat).
     */
    public class Coordinate {
        private double longitude; // 经度
        private double latitude; // 纬度

        /**
         * Longitude comes first: new Coordinate(120.5, 30.2) stores longitude 120.5 and latitude
         * 30.2.
         */
        public Coordinate(double longitude, double latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        @Override
        public String toString() {
            return "{" + " \"longitude\":" + getLongitude() + ", \"latitude\":"
                    + getLatitude() + "}";
        }
    }

}
