/*
 * Serializable revocation notice delivered by onRecvMessageRevoked. A receiver can find the
 * revoked message either by server messageId or by client id, within its sessionId and
 * sessionType. The notice also records who revoked the message and when. Accessors for the revoker
 * and client id use an upper-case ID suffix, while messageId does not.
 */
package com.sysarix.kimlib.sdk.models;

import java.io.Serializable;

public class RevokedInfo implements Serializable {

    private long messageId;         // 当前消息Id
    private long revokerID;         // 撤回人Id
    private String clientMsgID;     // 客户端消息唯一Id
    private long revokeTime;        // 撤回时间
    private long sessionId;         // 会话标识
    private int sessionType;        // 会话类型
    /**
     * Named convSeqId here but convoSeqId on Message; both are long sequence ids.
     */
    private long convSeqId;         // 当前消息的会话id索引

    public long getRevokerID() {
        return revokerID;
    }

    public void setRevokerID(long revokerID) {
        this.revokerID = revokerID;
    }

    public String getClientMsgID() {
        return clientMsgID;
    }

    public void setClientMsgID(String clientMsgID) {
        this.clientMsgID = clientMsgID;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public long getRevokeTime() {
        return revokeTime;
    }

    public void setRevokeTime(long revokeTime) {
        this.revokeTime = revokeTime;
    }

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

    public long getConvSeqId() {
        return convSeqId;
    }

    public void setConvSeqId(long convSeqId) {
        this.convSeqId = convSeqId;
    }
}
