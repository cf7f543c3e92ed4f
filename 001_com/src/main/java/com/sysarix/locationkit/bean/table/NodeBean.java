/*
 * ORMLite entity for the NodeBean table that ties one BusinessInfoBean row and one DeviceInfoBean
 * row together. It also keeps its own save time, save state and supplement flag. Both links are
 * foreign fields keyed on generatedId; they are inserted automatically on create and loaded in
 * full when a node is read.
 */
package com.sysarix.locationkit.bean.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "NodeBean")
public class NodeBean {

    /**
     * Assigned by the database on create and 0 before then.
     */
    @DatabaseField(generatedId = true)
    private int generatedId;

    /**
     * foreignAutoCreate inserts the business row when its generatedId is still 0.
     * foreignAutoRefresh loads that row's columns whenever a node is queried.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh=true, foreignAutoCreate=true, foreignColumnName = "generatedId")
    private BusinessInfoBean businessInfo;

    /**
     * The same rules as businessInfo apply here. A device row that already has an id is linked as
     * it is, not updated.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh=true, foreignAutoCreate=true, foreignColumnName = "generatedId")
    private DeviceInfoBean deviceInfo;

    //当前保存状态
    @DatabaseField
    private int saveState;

    //保存时间
    @DatabaseField
    private long saveTime;

    //是否是补传 0.不是 1.补传
    @DatabaseField
    private int isSupplement = 0;

    /**
     * This has no DatabaseField annotation, so it is never stored and reads false on any node
     * loaded from the table.
     */
    private boolean same;

    public boolean isSame() {
        return same;
    }

    public void setSame(boolean same) {
        this.same = same;
    }

    public int getIsSupplement() {
        return isSupplement;
    }

    public void setIsSupplement(int isSupplement) {
        this.isSupplement = isSupplement;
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

    public int getGeneratedId() {
        return generatedId;
    }

    public void setGeneratedId(int generatedId) {
        this.generatedId = generatedId;
    }

    public BusinessInfoBean getBusinessInfo() {
        return businessInfo;
    }

    public void setBusinessInfo(BusinessInfoBean businessInfo) {
        this.businessInfo = businessInfo;
    }

    public DeviceInfoBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
