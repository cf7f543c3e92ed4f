/*
 * Pairs a message id with its read and handle flags in three long fields that start at 0. The
 * fields are exposed through plain getters and setters, and the setters accept any value, not only
 * the 0 and 1 codes noted below.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean;

public class ReadHandleState {
    private long messageId;
    /**
     * 已读未读状态
     * 0未读，1已读
     */
    private long readStatus;
    /**
     * 已办未办状态
     * 0未办，1已办
     */
    private long handleStatus;

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public long getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(long readStatus) {
        this.readStatus = readStatus;
    }

    public long getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(long handleStatus) {
        this.handleStatus = handleStatus;
    }
}
