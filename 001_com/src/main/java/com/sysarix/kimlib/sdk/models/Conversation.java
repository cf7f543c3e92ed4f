/*
 * Serializable row of the conversation list, passed to onConversationChanged. It combines the
 * session identity (sessionId plus sessionType, the pair every listener uses), fields named like
 * Message fields describing one message, four sequence markers, unread counters and a nested
 * ConverConfigData. Each field is set independently through its setter with no validation.
 * Consistency between counters, markers and the config therefore rests with whoever fills the
 * object. No serialVersionUID is declared, so the JVM computes one from the class structure, and
 * changing the fields changes that value.
 */
package com.sysarix.kimlib.sdk.models;

import java.io.Serializable;

public class Conversation implements Serializable {

    /**
     * Together with sessionType, this long identifies the conversation; the listener callbacks
     * pass the same two values.
     */
    private long sessionId;                             // 会话id，具体表现形式为:(p2p-sendId-recvId), (group-groupId), (sys-systemId)
    private int sessionType;                            // 会话类型
    /**
     * A String client id sits beside the long server id below; Message and RevokedInfo carry the
     * same pair.
     */
    private String clientMsgId;                         // 客户端消息唯一Id
    private long messageId;                             // 服务端消息唯一Id
    private long sendId;                                // 发送者Id,在群聊此字段代表群id
    /**
     * content, sendTime and msgType share names and types with Message fields, so they can be
     * copied across directly.
     */
    private String content;                             // 消息内容
    private long sendTime;                              // 消息发送时间
    private int msgType;                                // 消息类型
    private int ackStatus;                              // 消息回执标记
    private int msgStatus;                              // 消息状态 //正常：0，修改：1，已读：2，回执统计：3，离线光标类消息，获取会话消息前：4，获取会话消息结束后：5//
    private String serverExt;                           // 消息服务端扩展数据字段
    private String localExt;                            // 消息本地扩展数据字段
    /**
     * The four sequence markers are stored as given; no ordering between start, current, ack and
     * max is enforced here.
     */
    private long startConvoSeqId;                       // 用户会话起始时间
    private long currentConvoSeqId;                     // 用户会话当前时间
    private long ackConvoSeqId;                         // 用户会话ack时间
    private long maxConvoSeqId;                         // 用户会话最大时间
    /**
     * This is a per-conversation count; list-wide totals travel separately in ConvUnreadCount.
     */
    private int unreadCount;                            // 用户会话未读数量
    /**
     * Null until set. The setter keeps the reference and the getter returns it, so changes made
     * through either are seen by this Conversation. Serializing a Conversation includes this
     * object, because ConverConfigData is Serializable.
     */
    private ConverConfigData converConfigData;          // 会话配置信息
    private int labelType;                              // 标签字段现在用来标记是否与我相关
    private int specialCount;                           // 指定人消息未读数
    private int groupAtMeCount;                         // 群At消息未读数（有该字段并且>0时输出）
    /**
     * Holds a raw int code whose values are defined outside this class; Message has a field of the
     * same name and type.
     */
    private int groupAtType;                            // At类型
    /**
     * Reads 0, the long default, until set, and this class does not tell that apart from a real id
     * of 0.
     */
    private long labelMessageId;                        // 标记消息Id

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

    public long getSendId() {
        return sendId;
    }

    public void setSendId(long sendId) {
        this.sendId = sendId;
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

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getAckStatus() {
        return ackStatus;
    }

    public void setAckStatus(int ackStatus) {
        this.ackStatus = ackStatus;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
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

    public long getStartConvoSeqId() {
        return startConvoSeqId;
    }

    public void setStartConvoSeqId(long startConvoSeqId) {
        this.startConvoSeqId = startConvoSeqId;
    }

    public long getCurrentConvoSeqId() {
        return currentConvoSeqId;
    }

    public void setCurrentConvoSeqId(long currentConvoSeqId) {
        this.currentConvoSeqId = currentConvoSeqId;
    }

    public long getAckConvoSeqId() {
        return ackConvoSeqId;
    }

    public void setAckConvoSeqId(long ackConvoSeqId) {
        this.ackConvoSeqId = ackConvoSeqId;
    }

    public long getMaxConvoSeqId() {
        return maxConvoSeqId;
    }

    public void setMaxConvoSeqId(long maxConvoSeqId) {
        this.maxConvoSeqId = maxConvoSeqId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public ConverConfigData getConverConfigData() {
        return converConfigData;
    }

    public void setConverConfigData(ConverConfigData converConfigData) {
        this.converConfigData = converConfigData;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public int getSpecialCount() {
        return specialCount;
    }

    public void setSpecialCount(int specialCount) {
        this.specialCount = specialCount;
    }

    public int getGroupAtMeCount() {
        return groupAtMeCount;
    }

    public void setGroupAtMeCount(int groupAtMeCount) {
        this.groupAtMeCount = groupAtMeCount;
    }

    public int getGroupAtType() {
        return groupAtType;
    }

    public void setGroupAtType(int groupAtType) {
        this.groupAtType = groupAtType;
    }

    public long getLabelMessageId() {
        return labelMessageId;
    }

    public void setLabelMessageId(long labelMessageId) {
        this.labelMessageId = labelMessageId;
    }
}
