/*
 * Summary of one route: total distance, tolls and duration as doubles, plus the list of
 * LocationInfo points along it. Units are not set in this class. Setters store values without
 * checks, and locationInfos is null until set and is returned by reference.
 */
package com.sysarix.navilibrary.bean;

import java.util.List;

/**
 * 综合路线信息
 */
public class LineDisTolDurGas {
    /**
     * 总距离
     */
    private double distance;
    /**
     * 过路费
     */
    private double tolls;
    /**
     * 持续时间
     */
    private double duration;
    /**
     * 经纬度集合
     */
    private List<LocationInfo> locationInfos;

    public List<LocationInfo> getLocationInfos() {
        return locationInfos;
    }

    public void setLocationInfos(List<LocationInfo> locationInfos) {
        this.locationInfos = locationInfos;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getTolls() {
        return tolls;
    }

    public void setTolls(double tolls) {
        this.tolls = tolls;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }
}
