/*
 * Holds an online flag using the STATUS_OFFLINE and STATUS_ONLINE values. The no-argument
 * constructor leaves the flag at 0, which is offline, and toString prints the flag.
 */
package com.sysarix.kuasheng.im.ui.erp.res;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

public class ErpOnlineStatus extends BaseModel {

    public static final int STATUS_OFFLINE = 0; //离线
    public static final int STATUS_ONLINE = 1;  //在线

    private int onLine;//在线状态 0：离线 1：在线

    public ErpOnlineStatus() {
        super();
    }

    public ErpOnlineStatus(int onLine) {
        this.onLine = onLine;
    }

    public int getOnLine() {
        return onLine;
    }

    public void setOnLine(int onLine) {
        this.onLine = onLine;
    }

    @Override
    public String toString() {
        return "ErpOnlineStatus{" +
                "onLine=" + onLine +
                "}";
    }
}
