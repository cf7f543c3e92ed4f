/*
 * Describes a change to one or more messages: a business type and details id, a list of message
 * ids, a handle value and a message type id. The class has only plain accessors and a toString
 * that prints all five fields in declaration order.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean;

import java.util.List;

public class WorkAssistChangeContent {
    private int businessType;
    private String detailsId;
    /**
     * The setter stores the caller's list reference without copying it, and the getter returns
     * that same reference, so edits made through either side are seen by both. The field is null
     * until set.
     */
    private List<Long> messageIdList;
    /**
     * 处理
     */
    private int handle;

    private long messageTypeId;



    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(String detailsId) {
        this.detailsId = detailsId;
    }

    public List<Long> getMessageIdList() {
        return messageIdList;
    }

    public void setMessageIdList(List<Long> messageIdList) {
        this.messageIdList = messageIdList;
    }

    public int getHandle() {
        return handle;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public long getMessageTypeId() {
        return messageTypeId;
    }

    public void setMessageTypeId(long messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    @Override
    public String toString() {
        // The list is printed through the list's own toString, for example messageIdList=[1, 2],
        // or messageIdList=null when it was never set.
        return "WorkAssistChangeContent{" +
                "businessType=" + businessType +
                ", detailsId='" + detailsId + '\'' +
                ", messageIdList=" + messageIdList +
                ", handle=" + handle +
                ", messageTypeId=" + messageTypeId +
                '}';
    }
}
