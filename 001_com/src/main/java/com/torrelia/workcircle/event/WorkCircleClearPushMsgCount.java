/*
 * Event object carrying one flag that asks for the unread offline message count to be cleared; the
 * constructor sets the flag, and the setter can change it later.
 */
package com.torrelia.workcircle.event;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

/**
 * @Description:通知主页清除离线消息数量
 */
public class WorkCircleClearPushMsgCount extends BaseModel {

    private boolean clearUnreadMsgCount;//清除离线未读消息数量

    public WorkCircleClearPushMsgCount(boolean clearUnreadMsgCount) {
        this.clearUnreadMsgCount = clearUnreadMsgCount;
    }

    public boolean isClearUnreadMsgCount() {
        return clearUnreadMsgCount;
    }

    public void setClearUnreadMsgCount(boolean clearUnreadMsgCount) {
        this.clearUnreadMsgCount = clearUnreadMsgCount;
    }
}
