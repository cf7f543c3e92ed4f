package com.sysarix.navilibrary.bean;

/**
 * Yaw report of one vehicle: car number, position, operation type and time, business id and the route being driven.
 */
public class ReportBean {
    private String carNo;
    private String latitude;
    private String longitude;
    private String opType;
    private String opTime;
    private String bizid;
    private String rote;

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getOpTime() {
        return opTime;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }

    public String getBizid() {
        return bizid;
    }

    public void setBizid(String bizid) {
        this.bizid = bizid;
    }

    public String getRote() {
        return rote;
    }

    public void setRote(String rote) {
        this.rote = rote;
    }
}
