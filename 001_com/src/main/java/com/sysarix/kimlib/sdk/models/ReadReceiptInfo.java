package com.sysarix.kimlib.sdk.models;

import java.io.Serializable;

/**
 * A read receipt: the reader has read the session up to messageId at readTime.
 */
public class ReadReceiptInfo implements Serializable {

    private long sessionId;               // 会话id
    private int sessionType;              // 会话类型
    private long messageId;               // 已读到的消息id
    private long readTime;                // 已读时间

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }
}
