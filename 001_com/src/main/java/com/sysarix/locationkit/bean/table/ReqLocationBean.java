/*
 * ORMLite entity for the ReqLocationBean table, one row per location fix. Each row holds
 * connection status, courier code, location time, signal and source codes, coordinates, speed,
 * bearing and accuracy. It also carries save time, save state, a supplement flag and a node id.
 * Send6001 carries lists of these rows, and no code here converts units or checks any of the
 * codes.
 */
package com.sysarix.locationkit.bean.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite builds rows through the implicit no-argument constructor. A new row keeps isSupplement 0
 * unless it is set.
 */
@DatabaseTable(tableName = "ReqLocationBean")
public class ReqLocationBean {

    //自增ID
    @DatabaseField(generatedId = true)
    private int generatedId;

    //设备与ct的连接状态 1:不在线,2:在线
    @DatabaseField
    private int bdStatus;

    // CT设备号／派送员bqcode
    @DatabaseField
    private String baqNum;

    //定位时间 (毫秒时间戳)
    @DatabaseField
    private long locationTime;

    //信号位
    @DatabaseField
    private int sign;

    //表示定位信息来源
    @DatabaseField
    private int locationType;

    //纬度
    @DatabaseField
    private double latitude;

    //经度
    @DatabaseField
    private double longitude;

    //速度
    @DatabaseField
    private double speed;

    // 方向
    @DatabaseField
    private double bearing;

    //定位精度
    @DatabaseField
    private int locationAccuracy;

    //保存时间
    @DatabaseField
    private long saveTime;

    //当前保存状态
    @DatabaseField
    private int saveState;

    //是否是补传 0.不是 1.补传
    @DatabaseField
    private int isSupplement = 0;

    //节点标识
    @DatabaseField
    private int nodeId;

    /**
     * nodeId is a plain int column, not a foreign field, so the database does not check it against
     * NodeBean.
     */
    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public int getSaveState() {
        return saveState;
    }

    public void setSaveState(int saveState) {
        this.saveState = saveState;
    }

    /**
     * Filled by the database on insert, so it reads 0 for a fix that has not been stored yet.
     */
    public int getGeneratedId() {
        return generatedId;
    }

    public void setGeneratedId(int generatedId) {
        this.generatedId = generatedId;
    }

    /**
     * Bearing and speed are doubles stored as given. No range such as 0 to 360 is enforced.
     */
    public double getBearing() {
        return bearing;
    }

    public void setBearing(double bearing) {
        this.bearing = bearing;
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

    /**
     * Accuracy is an int column, so a fractional accuracy value has to be rounded or cut by the
     * caller before it is set.
     */
    public int getLocationAccuracy() {
        return locationAccuracy;
    }

    public void setLocationAccuracy(int locationAccuracy) {
        this.locationAccuracy = locationAccuracy;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public int getBdStatus() {
        return bdStatus;
    }

    /**
     * Only 1 and 2 are described for this field, but any int is stored.
     */
    public void setBdStatus(int bdStatus) {
        this.bdStatus = bdStatus;
    }

    public String getBaqNum() {
        return baqNum;
    }

    public void setBaqNum(String baqNum) {
        this.baqNum = baqNum;
    }

    public long getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(long locationTime) {
        this.locationTime = locationTime;
    }

    public int getIsSupplement() {
        return isSupplement;
    }

    public void setIsSupplement(int isSupplement) {
        this.isSupplement = isSupplement;
    }

    /**
     * sign is stored as given, and this class gives no meaning to its values.
     */
    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }
}
