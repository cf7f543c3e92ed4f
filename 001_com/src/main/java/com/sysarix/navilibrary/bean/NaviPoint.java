package com.sysarix.navilibrary.bean;

/**
 * A named point (latitude, longitude) of a navigation request: start, end or a path point.
 */
public class NaviPoint {
    private String name;
    private double lat;
    private double lon;

    public NaviPoint() {
    }

    public NaviPoint(String name, double lat, double lon) {
        this.name = name;
        this.lat = lat;
        this.lon = lon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLatitude() {
        return lat;
    }

    public double getLongitude() {
        return lon;
    }
}
