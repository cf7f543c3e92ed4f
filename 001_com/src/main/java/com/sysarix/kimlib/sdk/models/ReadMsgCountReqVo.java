/*
 * Request payload that pairs a server messageId and a sendRule with an array of mentioned user
 * ids.
 */
package com.sysarix.kimlib.sdk.models;

import java.io.Serializable;

public class ReadMsgCountReqVo implements Serializable {

    /**
     * The setter and getter hand over the array itself, not a copy; the field is null until set.
     */
    private long[] atUserList;
    private long messageId;
    private int sendRule;

    public long[] getAtUserList() {
        return atUserList;
    }

    public void setAtUserList(long[] atUserList) {
        this.atUserList = atUserList;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public int getSendRule() {
        return sendRule;
    }

    public void setSendRule(int sendRule) {
        this.sendRule = sendRule;
    }
}
