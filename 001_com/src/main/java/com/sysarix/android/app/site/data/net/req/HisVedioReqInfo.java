/*
 * Mutable holder for a historical video request. It carries the device GPS number, time window,
 * channel, device type, storage location, stream type and an av item type, each with a plain
 * getter and setter.
 */
package com.sysarix.android.app.site.data.net.req;

public class HisVedioReqInfo {
    private String streamType;

    public String getGpsNo() {
        return gpsNo;
    }

    public void setGpsNo(String gpsNo) {
        this.gpsNo = gpsNo;
    }

    /**
     * 设备GPS号
     */
    private String gpsNo;

    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * 通道号
     */
    private int channelNo;

    /**
     * This is a primitive int, so an unset deviceType reads as 0 rather than null; the same holds
     * for channelNo.
     */
    private int deviceType;
    /**
     * 存储位置
     */
    private String memType;


    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getMemType() {
        return memType;
    }

    public void setMemType(String memType) {
        this.memType = memType;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public String getAvitemType() {
        return avitemType;
    }

    public void setAvitemType(String avitemType) {
        this.avitemType = avitemType;
    }

    private String avitemType;
}
