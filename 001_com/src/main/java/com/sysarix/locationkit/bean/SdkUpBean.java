package com.sysarix.locationkit.bean;

/**
 * 人员定位上报的一条定位。
 */
public class SdkUpBean {

    private int id;
    private String jobNum;
    private double latitude;
    private double longitude;
    private float speed;
    private float bear;
    private String accuracy;
    private String locationType;
    private int gPSRssi;
    private int stepNum;
    private String appVersion;
    private String boundleid;
    private String channelId;
    private String model;
    private String sdkVersion;
    private String systemVersion;
    private String terminalType;
    private long startWorkTime;
    private long endWorkTime;
    private long everyInsertTime;
    private long everyLocationChangedTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getBear() {
        return bear;
    }

    public void setBear(float bear) {
        this.bear = bear;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public int getgPSRssi() {
        return gPSRssi;
    }

    public void setgPSRssi(int gPSRssi) {
        this.gPSRssi = gPSRssi;
    }

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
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

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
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

    public long getEveryInsertTime() {
        return everyInsertTime;
    }

    public void setEveryInsertTime(long everyInsertTime) {
        this.everyInsertTime = everyInsertTime;
    }

    public long getEveryLocationChangedTime() {
        return everyLocationChangedTime;
    }

    public void setEveryLocationChangedTime(long everyLocationChangedTime) {
        this.everyLocationChangedTime = everyLocationChangedTime;
    }

}
