/*
 * Callback contract for message-level events; where relevant, each is keyed by a sessionId and
 * sessionType pair. It covers received and updated message batches, send status, group and
 * one-to-one read receipts, revocations, offline sync progress and attachment upload progress. The
 * interface fixes only signatures and imposes no call order; list arguments carry Message or
 * ReadReceiptInfo objects or plain Long ids.
 */
package com.sysarix.kimlib.sdk.listener;

import com.sysarix.kimlib.sdk.models.Message;
import com.sysarix.kimlib.sdk.models.ReadReceiptInfo;
import com.sysarix.kimlib.sdk.models.RevokedInfo;

import java.util.List;

public interface OnAdvanceMsgListener {
    /**
     * 消息统一回调
     */
    void onRecvMessages(long sessionId, int sessionType, List<Message> seqList, boolean isEnd);

    /**
     * 消息更新
     */
    void onUpdateMsgs(long sessionId, int sessionType, List<Message> list, boolean hasRevoke);

    /**
     * Reports removal of one session's messages between minMsgSeqId and maxMsgSeqId, together with
     * the session's unread count and a hasNext flag.
     */
    void onCollapseMsgDeleted(long sessionId, int sessionType, long minMsgSeqId, long maxMsgSeqId, long unreadCount, boolean hasNext);

    /**
     * 消息发送状态
     */
    void onSendMessageStatus(Message message);

    /**
     * 收到群已读消息回执（收到后更新）
     */
    void onRecvGroupMessageReadReceipt(List<ReadReceiptInfo> receiptInfo);

    /**
     * 收到P2P消息回执
     */
    void onRecvP2PReadReceipt(ReadReceiptInfo receiptInfo);

    /**
     * 收到自己已读其他点的已读回执
     */
    void onRecvMessageReaded(long sendId, int sessionType, List<Long> messageId, int unreadCount, boolean needUpdate);

    /**
     * (对方已读回执)
     */
    void onRecvCheckTypingNotice(long sendId, long sessionId, long sessionType, int unreadCount);

    /**
     * 消息撤回回调
     */
    void onRecvMessageRevoked(RevokedInfo revokedInfo);

    /**
     * 离线消息同步状态
     */
    void onSyncOfflineMessageStatus(int totalCount, int currentCount);

    /**
     * 上传消息文件进度
     */
    void onUploadAttachmentProgress(long sendId, int progress, String clientMsgId, double size);
}
