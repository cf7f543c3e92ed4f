/*
 * Carries the identifiers for one removal: two numeric ids, an employee number, a message type and
 * a color, each set and read through plain accessors with no validation. The primitives start at 0
 * and employeeNumber starts at null, so a caller that skips a setter sends those defaults.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean;

public class RemoveMessageRequest {
    private long id;
    private long messageId;
    private String employeeNumber;
    /**
     * 消息类型
     * 0-电子配件，
     * 1-采购任务单
     */
    private long messageTypeId;

    private int messageTypeColor;

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public long getMessageTypeId() {
        return messageTypeId;
    }

    public void setMessageTypeId(long messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    public int getMessageTypeColor() {
        return messageTypeColor;
    }

    public void setMessageTypeColor(int messageTypeColor) {
        this.messageTypeColor = messageTypeColor;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }
}
