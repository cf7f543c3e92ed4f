/*
 * Pairs a display name with a numeric key for one message category. An instance is either built
 * empty and filled through the setters, or built in one step through the two-argument constructor.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean;

public class WorkAssistSearchSortItem {
    /**
     * 分类名称描述
     */
    private String messageType;
    /**
     * 键值
     */
    private long messageTypeId;

    /**
     * Leaves messageType null and messageTypeId 0 until the setters run.
     */
    public WorkAssistSearchSortItem() {
    }

    /**
     * Sets both fields at once; for example, new WorkAssistSearchSortItem(name, 3) yields
     * messageTypeId 3 with no setter calls.
     */
    public WorkAssistSearchSortItem(String messageType, long messageTypeId) {
        this.messageType = messageType;
        this.messageTypeId = messageTypeId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public long getMessageTypeId() {
        return messageTypeId;
    }

    public void setMessageTypeId(long messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    @Override
    public String toString() {
        return "WorkAssistSearchSortItem{" +
                "messageType='" + messageType + '\'' +
                ", messageTypeId=" + messageTypeId +
                '}';
    }
}
