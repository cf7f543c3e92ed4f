package com.sysarix.kyemap.bean;

import java.io.Serializable;

/**
 * One recorded position of the location table (table_record_latlonlocation) with the device and app it is sent with.
 */
public class UpLoadInfoBean implements Serializable {
    private long _id;
    private String jobNum;
    private long startWorkTime;
    private long endWorkTime;
    private int stepNum;
    private long everyLocationChangedTime;
    private double longitude;
    private double latitude;
    private long everyInsertTime;
    private float accX;
    private float accY;
    private float accZ;
    private float orienX;
    private float orienY;
    private float orienZ;
    private float bear;
    private float speed;
    private String systemVersion;
    private String sdkVersion;
    private String appVersion;
    private String boundleid;
    private String terminalType;
    private String model;
    private String channelId;

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public long getStartWorkTime() {
        return startWorkTime;
    }

    public void setStartWorkTime(long startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public long getEndWorkTime() {
        return endWorkTime;
    }

    public void setEndWorkTime(long endWorkTime) {
        this.endWorkTime = endWorkTime;
    }

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public long getEveryLocationChangedTime() {
        return everyLocationChangedTime;
    }

    public void setEveryLocationChangedTime(long everyLocationChangedTime) {
        this.everyLocationChangedTime = everyLocationChangedTime;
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

    public long getEveryInsertTime() {
        return everyInsertTime;
    }

    public void setEveryInsertTime(long everyInsertTime) {
        this.everyInsertTime = everyInsertTime;
    }

    public float getAccX() {
        return accX;
    }

    public void setAccX(float accX) {
        this.accX = accX;
    }

    public float getAccY() {
        return accY;
    }

    public void setAccY(float accY) {
        this.accY = accY;
    }

    public float getAccZ() {
        return accZ;
    }

    public void setAccZ(float accZ) {
        this.accZ = accZ;
    }

    public float getOrienX() {
        return orienX;
    }

    public void setOrienX(float orienX) {
        this.orienX = orienX;
    }

    public float getOrienY() {
        return orienY;
    }

    public void setOrienY(float orienY) {
        this.orienY = orienY;
    }

    public float getOrienZ() {
        return orienZ;
    }

    public void setOrienZ(float orienZ) {
        this.orienZ = orienZ;
    }

    public float getBear() {
        return bear;
    }

    public void setBear(float bear) {
        this.bear = bear;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getBoundleid() {
        return boundleid;
    }

    public void setBoundleid(String boundleid) {
        this.boundleid = boundleid;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
