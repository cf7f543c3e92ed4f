/*
 * Holds six numeric route figures as doubles behind plain accessors: distance, duration,
 * restriction, toll distance, tolls and traffic lights. Every field defaults to 0.0, and the
 * setters take any value, including negatives or NaN, without checks.
 */
package com.sysarix.navilibrary.bean;

public class ResultPath {
    private double distance;
    private double duration;
    private double restriction;
    /**
     * The snake-case field names produce accessors such as getToll_distance and getTraffic_lights,
     * unlike the camel case used by the other beans.
     */
    private double toll_distance;
    private double tolls;
    private double traffic_lights;


    public double getDistance() {
        return this.distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDuration() {
        return this.duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getRestriction() {
        return this.restriction;
    }

    public void setRestriction(double restriction) {
        this.restriction = restriction;
    }

    public double getToll_distance() {
        return this.toll_distance;
    }

    public void setToll_distance(double toll_distance) {
        this.toll_distance = toll_distance;
    }

    public double getTolls() {
        return this.tolls;
    }

    public void setTolls(double tolls) {
        this.tolls = tolls;
    }

    public double getTraffic_lights() {
        return this.traffic_lights;
    }

    public void setTraffic_lights(double traffic_lights) {
        this.traffic_lights = traffic_lights;
    }
}
