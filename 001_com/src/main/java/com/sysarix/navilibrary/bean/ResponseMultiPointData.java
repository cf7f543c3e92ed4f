/*
 * Holds a set of route figures as plain fields with paired setters and getters and no logic.
 * Endpoints, waypoints, strategy, total length and the driver and estimated times are text, while
 * straight-line distance, motorway length, restriction, fees, holiday values and traffic lights
 * are doubles. Each setter stores its argument as given, and each getter returns it unchanged.
 * Numeric fields start at 0.0 and text fields at null, so a number that was never filled in looks
 * exactly like a real zero.
 */
package com.sysarix.navilibrary.bean;

/**
 * No constructor is declared, so the implicit no-argument constructor leaves every field at its
 * default until the setters run.
 */
public class ResponseMultiPointData {
    private double beeline;
    private String drivertime;
    private String endLocaltion;
    private String evalmaxtime;
    private String evalmintime;
    private String evaltime;
    private double motorwaylength;
    private double restriction;
    private String startLocaltion;
    /**
     * strategy is a String here but an int in ReportAbnormalDrivingBean, so moving a value between
     * the two needs a conversion.
     */
    private String strategy;
    /**
     * The three fee fields are independent, and totalFee is not computed from totalDiscountfee or
     * totalEtcfee, so each must be set on its own.
     */
    private double totalDiscountfee;
    private double totalEtcfee;
    private double totalFee;
    private double totalHoliday;
    /**
     * totallength is text while beeline and motorwaylength are doubles, so totallength must be
     * parsed before it can be compared with them.
     */
    private String totallength;
    /**
     * totatalHoliday and totalHoliday are separate fields with separate accessors, and setting one
     * leaves the other unchanged.
     */
    private double totatalHoliday;
    private double trafficLights;
    private String waypoints;


    public void setBeeline(double beeline) {
        this.beeline = beeline;
    }

    /**
     * Returns 0.0 if setBeeline was never called.
     */
    public double getBeeline() {
        return beeline;
    }

    public void setDrivertime(String drivertime) {
        this.drivertime = drivertime;
    }

    public String getDrivertime() {
        return drivertime;
    }

    public void setEndLocaltion(String endLocaltion) {
        this.endLocaltion = endLocaltion;
    }

    public String getEndLocaltion() {
        return endLocaltion;
    }

    public void setEvalmaxtime(String evalmaxtime) {
        this.evalmaxtime = evalmaxtime;
    }

    public String getEvalmaxtime() {
        return evalmaxtime;
    }

    public void setEvalmintime(String evalmintime) {
        this.evalmintime = evalmintime;
    }

    public String getEvalmintime() {
        return evalmintime;
    }

    public void setEvaltime(String evaltime) {
        this.evaltime = evaltime;
    }

    public String getEvaltime() {
        return evaltime;
    }

    public void setMotorwaylength(double motorwaylength) {
        this.motorwaylength = motorwaylength;
    }

    public double getMotorwaylength() {
        return motorwaylength;
    }

    public void setRestriction(double restriction) {
        this.restriction = restriction;
    }

    public double getRestriction() {
        return restriction;
    }

    public void setStartLocaltion(String startLocaltion) {
        this.startLocaltion = startLocaltion;
    }

    public String getStartLocaltion() {
        return startLocaltion;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public String getStrategy() {
        return strategy;
    }

    public void setTotalDiscountfee(double totalDiscountfee) {
        this.totalDiscountfee = totalDiscountfee;
    }

    public double getTotalDiscountfee() {
        return totalDiscountfee;
    }

    public void setTotalEtcfee(double totalEtcfee) {
        this.totalEtcfee = totalEtcfee;
    }

    public double getTotalEtcfee() {
        return totalEtcfee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalHoliday(double totalHoliday) {
        this.totalHoliday = totalHoliday;
    }

    public double getTotalHoliday() {
        return totalHoliday;
    }

    public void setTotallength(String totallength) {
        this.totallength = totallength;
    }

    public String getTotallength() {
        return totallength;
    }

    public void setTotatalHoliday(double totatalHoliday) {
        this.totatalHoliday = totatalHoliday;
    }

    public double getTotatalHoliday() {
        return totatalHoliday;
    }

    public void setTrafficLights(double trafficLights) {
        this.trafficLights = trafficLights;
    }

    public double getTrafficLights() {
        return trafficLights;
    }

    public void setWaypoints(String waypoints) {
        this.waypoints = waypoints;
    }

    public String getWaypoints() {
        return waypoints;
    }
}
