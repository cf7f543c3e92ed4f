/*
 * Mutable holder of error text for status and location updates, built on the empty Base type. Only
 * badNum and badDev are filled by the constructor; the other fields stay null until their setters
 * are called.
 */
package com.sysarix.locationkit.bean;

public class BaqiangLocationErrorBean extends Base {
    private String statusUpdateName;
    private String statusUpdateStatus;
    private String statusUpdateDesc;//更新状态异常时的状态描述
    private String loactionChangedError;//更新位置失败时，判断位置发生了变化的错误信息
    private String locationChangeReason;//更新位置失败时，判断位置没有发生变化的具体原因
    private String badNum;//更新位置失败时，异常上传时的坏件单号
    private String badDev;//更新位置失败时，坏件名称
    /**
     * Stored as a plain string; no time format is checked or parsed here.
     */
    private String locationTime;

    /**
     * This is the only constructor, so the class has no no-arg constructor and callers must pass
     * both values, which may be null.
     */
    public BaqiangLocationErrorBean(String badNum, String badDev) {
        this.badNum = badNum;
        this.badDev = badDev;
    }

    /**
     * Getters return exactly what the setters stored, with no copying, trimming or validation.
     */
    public String getStatusUpdateName() {
        return statusUpdateName;
    }

    public void setStatusUpdateName(String statusUpdateName) {
        this.statusUpdateName = statusUpdateName;
    }

    public String getStatusUpdateStatus() {
        return statusUpdateStatus;
    }

    public void setStatusUpdateStatus(String statusUpdateStatus) {
        this.statusUpdateStatus = statusUpdateStatus;
    }

    public String getStatusUpdateDesc() {
        return statusUpdateDesc;
    }

    public void setStatusUpdateDesc(String statusUpdateDesc) {
        this.statusUpdateDesc = statusUpdateDesc;
    }

    public String getLoactionChangedError() {
        return loactionChangedError;
    }

    public void setLoactionChangedError(String loactionChangedError) {
        this.loactionChangedError = loactionChangedError;
    }

    public String getLocationChangeReason() {
        return locationChangeReason;
    }

    public void setLocationChangeReason(String locationChangeReason) {
        this.locationChangeReason = locationChangeReason;
    }

    public String getBadNum() {
        return badNum;
    }

    public void setBadNum(String badNum) {
        this.badNum = badNum;
    }

    public String getBadDev() {
        return badDev;
    }

    public void setBadDev(String badDev) {
        this.badDev = badDev;
    }

    public String getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }

}
