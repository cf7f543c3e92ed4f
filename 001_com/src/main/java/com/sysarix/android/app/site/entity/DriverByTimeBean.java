package com.sysarix.android.app.site.entity;

/**
 * A driver of a vehicle and the time span (ms) he drove it (vms.transport.vehicle.getDriverByCarNO).
 */
public class DriverByTimeBean {
    private String driverName;
    private long startTime;
    private long returnTime;

    public String getDriverName() { return driverName; }
    public void setDriverName(String driverName) { this.driverName = driverName; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getReturnTime() { return returnTime; }
    public void setReturnTime(long returnTime) { this.returnTime = returnTime; }

    @Override
    public String toString() {
        return "DriverByTimeBean{driverName=" + driverName + ", startTime=" + startTime + ", returnTime=" + returnTime + "}";
    }
}
