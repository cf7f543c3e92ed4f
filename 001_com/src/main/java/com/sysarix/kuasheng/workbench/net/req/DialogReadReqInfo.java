/*
 * Carries a single popup id, set by the constructor and changeable through the setter.
 */
package com.sysarix.kuasheng.workbench.net.req;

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
