/*
 * Conversation-list callbacks: a changed conversation arrives with a ConvUnreadCount snapshot and
 * an isMsgInit flag, and a deletion arrives with the session pair and a ConvUnreadCount. A
 * settings change arrives with a ConverConfigData. Three argument-light signals mark the start,
 * progress and end of server-side conversation sync.
 */
package com.sysarix.kimlib.sdk.listener;

import com.sysarix.kimlib.sdk.models.ConvUnreadCount;
import com.sysarix.kimlib.sdk.models.ConverConfigData;
import com.sysarix.kimlib.sdk.models.Conversation;

public interface OnConversationListener {
    /**
     * 会话更新
     */
    void onConversationChanged(Conversation conversation, ConvUnreadCount unreadCount, boolean isMsgInit);

    /**
     * 会话删除
     */
    void onConversationDeleted(long sessionId, int sessionType, ConvUnreadCount unreadCount);

    /**
     * 会话单项配置变更
     */
    void onConvoConfigChanged(long sessionId, int sessionType, ConverConfigData converConfigData);

    /**
     * 服务器会话同步开始
     */
    void onStartSyncMsgSignal(int offset);

    /**
     * 服务器会话同步通知
     */
    void onFinishSyncMsgSignal();

    /**
     * 服务器会话同步完成
     */
    void onRemoteConversationListFinish();

}
