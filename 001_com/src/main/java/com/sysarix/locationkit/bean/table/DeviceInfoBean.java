/*
 * ORMLite entity for the DeviceInfoBean table describing a device: vehicle and courier codes, app,
 * SDK and system versions, terminal id, model and battery. Each row also carries save time, save
 * state, a supplement flag and a node id. NodeBean links to rows here through a foreign field on
 * generatedId. The nodeId column is a separate plain int that nothing in this class ties to
 * NodeBean. Every accessor only copies its value in or out.
 */
package com.sysarix.locationkit.bean.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The table name is fixed by the annotation, and columns take their field names because no
 * columnName is set.
 */
@DatabaseTable(tableName = "DeviceInfoBean")
public class DeviceInfoBean {

    //自增ID
    @DatabaseField(generatedId = true)
    private int generatedId;

    // 车辆编号
    @DatabaseField
    private String carNum;

    // 派送员条码
    @DatabaseField
    private String baqNum;

    //app version
    @DatabaseField
    private String appVersion;

    //终端标识
    @DatabaseField
    private String boundleid;

    //机型
    @DatabaseField
    private String model;

    // sdk version
    @DatabaseField
    private String sdkVersion;

    // system version
    @DatabaseField
    private String systemVersion;

    // 电量
    @DatabaseField
    private String battery;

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
     * nodeId reads 0 until set. It is not declared foreign, so the database does not check it
     * against any NodeBean row.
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

    public int getGeneratedId() {
        return generatedId;
    }

    /**
     * A hand-set non-zero id makes NodeBean's foreign auto-create treat the row as already stored
     * and skip inserting it.
     */
    public void setGeneratedId(int generatedId) {
        this.generatedId = generatedId;
    }

    public String getBaqNum() {
        return baqNum;
    }

    public void setBaqNum(String baqNum) {
        this.baqNum = baqNum;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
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

    /**
     * Battery is stored as a String column, so any number formatting is left to whoever sets it.
     */
    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public int getIsSupplement() {
        return isSupplement;
    }

    /**
     * Starts at 0 from the field initializer. Any int is accepted, not only 0 or 1.
     */
    public void setIsSupplement(int isSupplement) {
        this.isSupplement = isSupplement;
    }
}
