/*
 * Serializable report for one popup: its id, a read value, an event type and a button label, each
 * stored exactly as passed with no validation.
 */
package com.sysarix.kuasheng.workbench.net.req;

import java.io.Serializable;

public class ExactDialogUploadInfo implements Serializable {
    private int popupId;
    private int read;
    private int eventType;
    private String eventButton;

    /**
     * Leaves the three ints at 0 and eventButton null until the setters fill them.
     */
    public ExactDialogUploadInfo() {
    }

    public ExactDialogUploadInfo(int popupId, int read, int eventType, String eventButton) {
        this.popupId = popupId;
        this.read = read;
        this.eventType = eventType;
        this.eventButton = eventButton;
    }

    public int getPopupId() {
        return popupId;
    }

    public void setPopupId(int popupId) {
        this.popupId = popupId;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getEventButton() {
        return eventButton;
    }

    public void setEventButton(String eventButton) {
        this.eventButton = eventButton;
    }
}
