/*
 * Records one operation event: a car number, an operation type code, a time stamp and the
 * longitude and latitude where it happened. The accessors store and return values with no checks,
 * so any type code or time is accepted.
 */
package com.sysarix.navilibrary.bean;

public class BuryPointBean {
    private String carNo;
    private int opType;
    /**
     * A long value. Its unit and reference point are set by whoever fills the bean, not here.
     */
    private long opTime;
    private double longitude;
    private double latitude;

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public int getOpType() {
        return opType;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public long getOpTime() {
        return opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
