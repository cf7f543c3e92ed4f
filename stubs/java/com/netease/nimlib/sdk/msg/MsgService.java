package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Stand-in (NetEase IM SDK): the message store (LocalNim keeps it in memory).
 */
public interface MsgService {
    String MSG_CHATTING_ACCOUNT_ALL = "all";
    String MSG_CHATTING_ACCOUNT_NONE = null;

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    /** The recent contacts at once, the latest first. */
    List<RecentContact> queryRecentContactsBlock();

    /** Sends a message; it is kept in its session's history whether or not it went out. */
    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    /** Keeps a message in its session's history without sending it (a local tip); notify tells the recent-contact observers. */
    InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /** Messages whose text holds the keyword, from the given senders (null: anyone), sent within the last
     * {@code seconds} (0: any time), newest first, at most {@code limit}. */
    InvocationFuture<List<IMMessage>> searchAllMessageHistory(String keyword, List<String> fromAccounts, long seconds, int limit);

    /** Takes a session off the recent contacts (its messages stay) and tells the deleted-contact observers. */
    void deleteRecentContact2(String account, SessionTypeEnum sessionType);

    /** Deletes the messages of a session kept on this device. */
    void clearChattingHistory(String account, SessionTypeEnum sessionType);

    /** Sends a notification outside the message stream (kept on this device: there is no server here). */
    void sendCustomNotification(com.netease.nimlib.sdk.msg.model.CustomNotification notification);

    /** The messages of the given uuids. */
    InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids);

    /** Messages of one type in the anchor's session older than the anchor (anchor time 0: the newest), newest first. */
    InvocationFuture<List<IMMessage>> queryMessageListByType(com.netease.nimlib.sdk.msg.constant.MsgTypeEnum type,
                                                             IMMessage anchor, int limit);

    /** The chat the user has open (MSG_CHATTING_ACCOUNT_NONE: none). */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    /** Messages of the anchor's session older than the anchor whose text holds the keyword or that the given accounts
     * sent, newest first, at most {@code limit}. */
    InvocationFuture<List<IMMessage>> searchMessageHistory(String keyword, List<String> fromAccounts, IMMessage anchor, int limit);

    /** Messages of the anchor's session from the anchor's time towards {@code toTime} in the given direction, at
     * most {@code limit}, the nearest to the anchor first. */
    InvocationFuture<List<IMMessage>> queryMessageListExTime(IMMessage anchor, long toTime, QueryDirectionEnum direction, int limit);

    /** Deletes one message kept on this device. */
    void deleteChattingHistory(IMMessage message);

    /** Marks a session's messages read. */
    void clearUnreadCount(String account, SessionTypeEnum sessionType);
}
