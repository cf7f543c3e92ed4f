package com.sysarix.navilibrary.bean;

import java.util.List;

/**
 * One planned line of the gas station report: its cost, duration, mileage, strategy, ends and
 * waypoints.
 */
public class LineInfo {
    private String cost;
    private String duration;
    private String mileage;
    private String strategy;
    private double startLat;
    private double startLng;
    private String startName;
    private double endLat;
    private double endLng;
    private String endName;
    private List<NaviPoint> waypoints;

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getStrategy() {
        return strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public double getStartLat() {
        return startLat;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public double getStartLng() {
        return startLng;
    }

    public void setStartLng(double startLng) {
        this.startLng = startLng;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public double getEndLat() {
        return endLat;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public double getEndLng() {
        return endLng;
    }

    public void setEndLng(double endLng) {
        this.endLng = endLng;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public List<NaviPoint> getWaypoints() {
        return waypoints;
    }

    public void setWaypoints(List<NaviPoint> waypoints) {
        this.waypoints = waypoints;
    }
}
