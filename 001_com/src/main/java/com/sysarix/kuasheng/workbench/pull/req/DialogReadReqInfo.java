/*
 * Request that marks a popup as read by sending only its id, fixed at construction.
 */
package com.sysarix.kuasheng.workbench.pull.req;

public class DialogReadReqInfo {
    /**
     * popupId : 1
     */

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
