/*
 * Per-conversation settings, sent through onConvoConfigChanged and held by each Conversation:
 * do-not-disturb state, a later-processing flag, a pin flag and a pin time. Setters store values
 * unchecked, so topTime is not cleared when topStatus becomes false.
 */
package com.sysarix.kimlib.sdk.models;

import java.io.Serializable;

/**
 * 会话配置消息存储
 */
public class ConverConfigData implements Serializable {

    /**
     * This is an int rather than a boolean, and its codes are not defined in this class.
     */
    private int disturbStatus;             // 是否消息免打扰
    private boolean laterProcessStatus;    // 是否稍后处理
    private boolean topStatus;             // 是否会话置顶
    private long topTime;                  // 置顶时间戳

    public int getDisturbStatus() {
        return disturbStatus;
    }

    public void setDisturbStatus(int disturbStatus) {
        this.disturbStatus = disturbStatus;
    }

    public boolean isLaterProcessStatus() {
        return laterProcessStatus;
    }

    public void setLaterProcessStatus(boolean laterProcessStatus) {
        this.laterProcessStatus = laterProcessStatus;
    }

    public boolean isTopStatus() {
        return topStatus;
    }

    public void setTopStatus(boolean topStatus) {
        this.topStatus = topStatus;
    }

    public long getTopTime() {
        return topTime;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }
}
