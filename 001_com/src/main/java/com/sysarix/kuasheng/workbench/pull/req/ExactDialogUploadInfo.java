/*
 * Request body reporting what the user did with a popup: which popup, its read flag, the event
 * code and the button. The no-argument constructor leaves the ints at 0 and the button null; the
 * four-argument form sets all of them at once.
 */
package com.sysarix.kuasheng.workbench.pull.req;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

public class ExactDialogUploadInfo extends BaseModel {
    /**
     * popupId : 1
     * read : 1
     * eventType : 0
     * eventButton :
     */

    private int popupId;
    // 1已读
    private int read;
    // 事件类型 0.关闭事件,1.升级点击,2.版本ID推送点击
    private int eventType;
    private String eventButton;

    public ExactDialogUploadInfo() {
    }

    /**
     * Passing eventType 0 reports a close event, per the codes on that field.
     */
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
