package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

/**
 * Stand-in (NetEase IM SDK): a session of the recent list, with its last message and unread count.
 */
public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    String getFromAccount();

    String getContent();

    MsgTypeEnum getMsgType();

    MsgAttachment getAttachment();

    String getRecentMessageId();

    long getTime();

    int getUnreadCount();

    Map<String, Object> getExtension();

    long getTag();

    void setTag(long tag);
}
