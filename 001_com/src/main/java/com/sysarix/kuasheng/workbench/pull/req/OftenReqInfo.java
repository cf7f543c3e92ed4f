/*
 * Request body naming one app by id, with a most-used flag and a filter status. All three are ints
 * that stay 0 until set through the setters.
 */
package com.sysarix.kuasheng.workbench.pull.req;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

public class OftenReqInfo extends BaseModel {
    private int mostUseFlag;
    private int appId;
    private int filterOrdinaryStatus;

    public int getMostUseFlag() {
        return mostUseFlag;
    }

    public void setMostUseFlag(int mostUseFlag) {
        this.mostUseFlag = mostUseFlag;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getFilterOrdinaryStatus() {
        return filterOrdinaryStatus;
    }

    public void setFilterOrdinaryStatus(int filterOrdinaryStatus) {
        this.filterOrdinaryStatus = filterOrdinaryStatus;
    }
}
