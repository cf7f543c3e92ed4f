/*
 * Holds the fields of one request as mutable properties, each read and written through its own
 * getter and setter with no checks on the values. toString prints all seven fields in the order
 * they are declared.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean;

public class AssistantRequest {
    /**
     * All fields except employeeNumber are primitives that start at 0, so a field that was never
     * set cannot be told apart from one set to 0.
     */
    private long messageTypeId;
    private long messageStatus;
    /**
     * employeeNumber is the only reference field and stays null until set; toString then prints it
     * as 'null' inside the quotes.
     */
    private String employeeNumber;
    private int messageTypeColor;
    private long standardDate;
    private long id;

    private long expiredFlag;

    public long getMessageTypeId() {
        return messageTypeId;
    }

    public void setMessageTypeId(long messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    public long getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(long messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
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

    public long getStandardDate() {
        return standardDate;
    }

    public void setStandardDate(long standardDate) {
        this.standardDate = standardDate;
    }

    public long getExpiredFlag() {
        return expiredFlag;
    }

    public void setExpiredFlag(long expiredFlag) {
        this.expiredFlag = expiredFlag;
    }

    @Override
    public String toString() {
        return "AssistantRequest{" +
                "messageTypeId=" + messageTypeId +
                ", messageStatus=" + messageStatus +
                ", employeeNumber='" + employeeNumber + '\'' +
                ", messageTypeColor=" + messageTypeColor +
                ", standardDate=" + standardDate +
                ", id=" + id +
                ", expiredFlag=" + expiredFlag +
                '}';
    }
}
