/*
 * ORMLite entity for the LocationAccuracyBean table that records counts of high, middle and low
 * accuracy fixes. Alongside the counts it stores device identity, SDK and system versions,
 * terminal type, location mode, location time, coordinates and save bookkeeping. Unlike
 * DeviceInfoBean and ReqLocationBean it has no supplement flag or node id, and NodeBean holds no
 * reference to it. The class does not compute the counts itself, and toString prints every field
 * for logging.
 */
package com.sysarix.locationkit.bean.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Columns take their field names because no columnName is given, so renaming a field changes the
 * column it maps to in the stored table.
 */
@DatabaseTable(tableName = "LocationAccuracyBean")
public class LocationAccuracyBean {

    /**
     * The database fills this on insert, so it reads 0 for a row that has not been created yet.
     */
    @DatabaseField(generatedId = true)
    private int generatedId;

    // 终端标识
    @DatabaseField
    private String boundleid;

    // CT设备号／派送员bqcode
    @DatabaseField
    private String devNum;

    // sdk version
    @DatabaseField
    private String sdkVersion;

    // system version
    @DatabaseField
    private String systemVersion;

    // 设备信息
    @DatabaseField
    private String terminalType;

    // 定位方式
    @DatabaseField
    private String locationMode;

    // 高精度定位次数
    @DatabaseField
    private int highCount;

    // 中精度定位次数
    @DatabaseField
    private int middleCount;

    // 低精度定位次数
    @DatabaseField
    private int lowCount;

    //定位时间
    @DatabaseField
    private long locationTime;

    //当前保存状态
    @DatabaseField
    private int saveState;

    //保存时间
    @DatabaseField
    private long saveTime;

    // 经度
    @DatabaseField
    private double longitude;

    // 纬度
    @DatabaseField
    private double latitude;

    public int getGeneratedId() {
        return generatedId;
    }

    public void setGeneratedId(int generatedId) {
        this.generatedId = generatedId;
    }

    public String getBoundleid() {
        return boundleid;
    }

    public void setBoundleid(String boundleid) {
        this.boundleid = boundleid;
    }

    public String getDevNum() {
        return devNum;
    }

    public void setDevNum(String devNum) {
        this.devNum = devNum;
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

    public String getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(String locationMode) {
        this.locationMode = locationMode;
    }

    /**
     * locationTime and saveTime are separate columns, and neither is set automatically by this
     * class.
     */
    public long getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(long locationTime) {
        this.locationTime = locationTime;
    }

    public int getSaveState() {
        return saveState;
    }

    public void setSaveState(int saveState) {
        this.saveState = saveState;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    /**
     * The three counts are independent int columns and no total is stored, so any share must be
     * worked out by the caller. For example, high 8, middle 1 and low 1 gives high as 8 of 10.
     */
    public int getHighCount() {
        return highCount;
    }

    /**
     * Any int is accepted, including negatives, and nothing here increments the count.
     */
    public void setHighCount(int highCount) {
        this.highCount = highCount;
    }

    public int getMiddleCount() {
        return middleCount;
    }

    public void setMiddleCount(int middleCount) {
        this.middleCount = middleCount;
    }

    public int getLowCount() {
        return lowCount;
    }

    public void setLowCount(int lowCount) {
        this.lowCount = lowCount;
    }

    /**
     * Coordinates default to 0.0, which cannot be told apart from a real fix at 0,0.
     */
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

    /**
     * The printed prefix is LocationStatistics, not the class name, so a log search has to use
     * that word.
     */
    @Override
    public String toString() {
        // String fields print inside single quotes, and a null one prints as 'null'. Numbers print
        // bare, so highCount 3 appears as highCount=3.
        return "LocationStatistics{" +
                "generatedId=" + generatedId +
                ", boundleid='" + boundleid + '\'' +
                ", devNum='" + devNum + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", systemVersion='" + systemVersion + '\'' +
                ", terminalType='" + terminalType + '\'' +
                ", locationMode='" + locationMode + '\'' +
                ", highCount=" + highCount +
                ", middleCount=" + middleCount +
                ", lowCount=" + lowCount +
                ", locationTime=" + locationTime +
                ", saveState=" + saveState +
                ", saveTime=" + saveTime +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }
}
