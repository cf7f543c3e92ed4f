/*
 * Holds one route measurement result. Start and end locations, total length, driver time and the
 * typical, maximum and minimum estimated times are text, while restriction, straight-line distance
 * and motorway length are doubles, and an error message sits alongside them. The accessors only
 * store and return fields, and toString is the one method that reads every field together.
 */
package com.sysarix.navilibrary.bean;

public class ResultRangeFinding {

    private String startLocaltion;
    private String endLocaltion;
    private String totallength;
    private String drivertime;
    private String evaltime;
    private String evalmaxtime;
    private String evalmintime;
    /**
     * restriction is a double here, as in ResultPath and ResponseMultiPointData, whereas
     * ReportAbnormalDrivingBean uses a boolean restriction switch.
     */
    private double restriction;
    private double beeline;
    private double motorwaylength;
    /**
     * errMsg has no link to the result fields, and setting it does not clear them, so the caller
     * decides which of the two to trust.
     */
    private String errMsg;

    public  String getStartLocaltion() {
        return startLocaltion;
    }

    public  void setStartLocaltion(String startLocaltion) {
        this.startLocaltion = startLocaltion;
    }

    public  String getEndLocaltion() {
        return endLocaltion;
    }

    public  void setEndLocaltion(String endLocaltion) {
        this.endLocaltion = endLocaltion;
    }

    public  String getTotallength() {
        return totallength;
    }

    public  void setTotallength(String totallength) {
        this.totallength = totallength;
    }

    public  String getDrivertime() {
        return drivertime;
    }

    public  void setDrivertime(String drivertime) {
        this.drivertime = drivertime;
    }

    public  String getEvaltime() {
        return evaltime;
    }

    public  void setEvaltime(String evaltime) {
        this.evaltime = evaltime;
    }

    public  String getEvalmaxtime() {
        return evalmaxtime;
    }

    public  void setEvalmaxtime(String evalmaxtime) {
        this.evalmaxtime = evalmaxtime;
    }

    public  String getEvalmintime() {
        return evalmintime;
    }

    public  void setEvalmintime(String evalmintime) {
        this.evalmintime = evalmintime;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public double getRestriction() {
        return restriction;
    }

    public void setRestriction(double restriction) {
        this.restriction = restriction;
    }

    public  double getBeeline() {
        return beeline;
    }

    public  void setBeeline(double beeline) {
        this.beeline = beeline;
    }

    public  double getMotorwaylength() {
        return motorwaylength;
    }

    public  void setMotorwaylength(double motorwaylength) {
        this.motorwaylength = motorwaylength;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of all eleven fields, wrapping Strings in single quotes and
        // leaving doubles bare; a null String prints as null, so an unset error shows as
        // errMsg='null', and a beeline of 1.5 with no restriction set shows as beeline=1.5 and
        // restriction=0.0.
        return "ResultRangeFinding{" +
                "startLocaltion='" + startLocaltion + '\'' +
                ", endLocaltion='" + endLocaltion + '\'' +
                ", totallength='" + totallength + '\'' +
                ", drivertime='" + drivertime + '\'' +
                ", evaltime='" + evaltime + '\'' +
                ", evalmaxtime='" + evalmaxtime + '\'' +
                ", evalmintime='" + evalmintime + '\'' +
                ", restriction=" + restriction +
                ", beeline=" + beeline +
                ", motorwaylength=" + motorwaylength +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
