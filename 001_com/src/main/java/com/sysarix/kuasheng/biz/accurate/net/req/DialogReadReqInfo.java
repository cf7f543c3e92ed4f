/*
 * Mutable holder for a single popup id, which the only constructor requires up front.
 */
package com.sysarix.kuasheng.biz.accurate.net.req;

public class DialogReadReqInfo {

    private int popupId;


    public DialogReadReqInfo(int popupId) {
        this.popupId = popupId;
    }

    public int getPopupId() {
        return popupId;
    }

    public void setPopupId(int popupId) {
        this.popupId = popupId;
    }
}
