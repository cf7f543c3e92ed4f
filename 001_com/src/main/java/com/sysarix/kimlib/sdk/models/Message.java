/*
 * Serializable message record used across the listener callbacks: received and updated batches,
 * send status and group notifications all pass Message objects. It identifies a message two ways,
 * by the clientMsgId string and by the server messageId. It places the message by user and
 * conversation sequence ids within a sessionId and sessionType pair. It also carries sender,
 * receiver, content, rule codes, push payload and extension strings. All fields are primitives or
 * Strings with unchecked setters; Strings stay null and numbers stay 0 until set.
 */
package com.sysarix.kimlib.sdk.models;

import java.io.Serializable;

public class Message implements Serializable {

    /**
     * Client-side id, kept as a String; onUploadAttachmentProgress reports progress against a
     * clientMsgId of this type.
     */
    private String clientMsgId;
    /**
     * Server id, which RevokedInfo.messageId and ReadMsgCountReqVo.messageId name as well.
     */
    private long messageId;
    private long userSeqId;
    /**
     * Position within the conversation; RevokedInfo.convSeqId and the min and max bounds in
     * onCollapseMsgDeleted are also long sequence ids.
     */
    private long convoSeqId;
    private long sendId;
    private long recvId;
    /**
     * With sessionType, this is the key the listener callbacks use to group messages by
     * conversation.
     */
    private long sessionId;
    private int sessionType;
    private int msgType;
    /**
     * msgStatus and ackStatus are raw int codes that also appear on Conversation; this class
     * defines no values for them.
     */
    private int msgStatus;
    private int msgLevel;
    private int ackStatus;
    private int msgSource;
    private String content;
    private long sendTime;
    private int unreadRule;
    private int convoRefreshRule;
    /**
     * sendRule appears again on ReadMsgCountReqVo; all the rule fields hold raw codes with no
     * checks here.
     */
    private int sendRule;
    private int pushRule;
    private String pushContent;
    private String pushData;
    private String serverData;
    /**
     * Mentioned members are kept here as one String, whereas ReadMsgCountReqVo holds them as a
     * long array; this class does not convert between the two.
     */
    private String atMembers;
    private String serverExt;
    private String localExt;
    private String attach;
    /**
     * Raw int. GroupNoticeType.getValue yields the codes 1 to 13 defined there, but this field is
     * not checked against them, so any int can be stored.
     */
    private int groupNoticeType;
    /**
     * Same name and type as Conversation.groupAtType.
     */
    private int groupAtType;

    public String getClientMsgId() {
        return clientMsgId;
    }

    public void setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public long getUserSeqId() {
        return userSeqId;
    }

    public void setUserSeqId(long userSeqId) {
        this.userSeqId = userSeqId;
    }

    public long getConvoSeqId() {
        return convoSeqId;
    }

    public void setConvoSeqId(long convoSeqId) {
        this.convoSeqId = convoSeqId;
    }

    public long getSendId() {
        return sendId;
    }

    public void setSendId(long sendId) {
        this.sendId = sendId;
    }

    public long getRecvId() {
        return recvId;
    }

    public void setRecvId(long recvId) {
        this.recvId = recvId;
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

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getMsgLevel() {
        return msgLevel;
    }

    public void setMsgLevel(int msgLevel) {
        this.msgLevel = msgLevel;
    }

    public int getAckStatus() {
        return ackStatus;
    }

    public void setAckStatus(int ackStatus) {
        this.ackStatus = ackStatus;
    }

    public int getMsgSource() {
        return msgSource;
    }

    public void setMsgSource(int msgSource) {
        this.msgSource = msgSource;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getUnreadRule() {
        return unreadRule;
    }

    public void setUnreadRule(int unreadRule) {
        this.unreadRule = unreadRule;
    }

    public int getConvoRefreshRule() {
        return convoRefreshRule;
    }

    public void setConvoRefreshRule(int convoRefreshRule) {
        this.convoRefreshRule = convoRefreshRule;
    }

    public int getSendRule() {
        return sendRule;
    }

    public void setSendRule(int sendRule) {
        this.sendRule = sendRule;
    }

    public int getPushRule() {
        return pushRule;
    }

    public void setPushRule(int pushRule) {
        this.pushRule = pushRule;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }

    public String getServerData() {
        return serverData;
    }

    public void setServerData(String serverData) {
        this.serverData = serverData;
    }

    public String getAtMembers() {
        return atMembers;
    }

    public void setAtMembers(String atMembers) {
        this.atMembers = atMembers;
    }

    public String getServerExt() {
        return serverExt;
    }

    public void setServerExt(String serverExt) {
        this.serverExt = serverExt;
    }

    public String getLocalExt() {
        return localExt;
    }

    public void setLocalExt(String localExt) {
        this.localExt = localExt;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public int getGroupNoticeType() {
        return groupNoticeType;
    }

    public void setGroupNoticeType(int groupNoticeType) {
        this.groupNoticeType = groupNoticeType;
    }

    public int getGroupAtType() {
        return groupAtType;
    }

    public void setGroupAtType(int groupAtType) {
        this.groupAtType = groupAtType;
    }
}
