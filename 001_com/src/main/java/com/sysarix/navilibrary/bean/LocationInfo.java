package com.sysarix.navilibrary.bean;

/**
 * A located place: the driver's position or a gas station found along a line (name, distance).
 */
public class LocationInfo {
    private String name;
    private double lat;
    private double lng;
    private double distance;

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

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
