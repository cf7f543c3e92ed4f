/*
 * Maps one row of the BusinessInfoBean table through ORMLite annotations. Each row records an
 * operation with vehicle, job, bill and courier codes, operator, type, time and coordinates, plus
 * save time, save state and a supplement flag. NodeBean points at rows here through a foreign
 * field on generatedId and can insert them automatically when a node is created. The accessors
 * only copy values in and out; nothing is validated or derived.
 */
package com.sysarix.locationkit.bean.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite builds rows through the implicit no-argument constructor. Each column takes its field's
 * name because no columnName is given, so renaming a field changes the column it maps to.
 */
@DatabaseTable(tableName = "BusinessInfoBean")
public class BusinessInfoBean {

    //自增ID
    @DatabaseField(generatedId = true)
    private int generatedId;

    // 车辆编号
    @DatabaseField
    private String carNum;

    // 工号
    @DatabaseField
    private String jobNum;

    // 提单号
    @DatabaseField
    private String pickupNum;

    // 运单号
    @DatabaseField
    private String waybillNum;

    // 派送员条码
    @DatabaseField
    private String baqNum;

    //扫描结果 (0:过滤不保存,1:正常保存)
    @DatabaseField
    private int locationSet;

    //操作人
    @DatabaseField
    private String opName;

    //操作类型
    @DatabaseField
    private int opType;

    //今日待办
    @DatabaseField
    private String todoList;

    //操作时间
    @DatabaseField
    private long opTime;

    //纬度
    @DatabaseField
    private double latitude;

    //经度
    @DatabaseField
    private double longitude;

    //保存时间
    @DatabaseField
    private long saveTime;

    //当前保存状态
    @DatabaseField
    private int saveState;

    //是否是补传 0.不是 1.补传
    @DatabaseField
    private int isSupplement = 0;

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
     * The database assigns generatedId on create, and it reads 0 until then. ORMLite's foreign
     * auto-create from NodeBean treats that 0 as meaning the row has not been stored yet.
     */
    public int getGeneratedId() {
        return generatedId;
    }

    /**
     * Setting a non-zero id by hand makes the row look already stored, so NodeBean's auto-create
     * would not insert it.
     */
    public void setGeneratedId(int generatedId) {
        this.generatedId = generatedId;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getPickupNum() {
        return pickupNum;
    }

    public void setPickupNum(String pickupNum) {
        this.pickupNum = pickupNum;
    }

    public String getWaybillNum() {
        return waybillNum;
    }

    public void setWaybillNum(String waybillNum) {
        this.waybillNum = waybillNum;
    }

    public String getBaqNum() {
        return baqNum;
    }

    public void setBaqNum(String baqNum) {
        this.baqNum = baqNum;
    }

    public int getLocationSet() {
        return locationSet;
    }

    /**
     * Any int is stored here, not just the 0 and 1 described on the field.
     */
    public void setLocationSet(int locationSet) {
        this.locationSet = locationSet;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public int getOpType() {
        return opType;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public String getTodoList() {
        return todoList;
    }

    public void setTodoList(String todoList) {
        this.todoList = todoList;
    }

    /**
     * opTime and saveTime are separate long columns, and nothing here ties one to the other or
     * fills either automatically.
     */
    public long getOpTime() {
        return opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    /**
     * Latitude and longitude default to 0.0, so an unset position cannot be told apart from the
     * point 0,0.
     */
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

    /**
     * The field initializer sets this to 0, so a row built with new and never updated is stored as
     * not supplementary.
     */
    public int getIsSupplement() {
        return isSupplement;
    }

    public void setIsSupplement(int isSupplement) {
        this.isSupplement = isSupplement;
    }
}
