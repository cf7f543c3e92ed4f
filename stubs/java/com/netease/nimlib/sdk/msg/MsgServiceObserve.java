package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.List;

/**
 * Stand-in (NetEase IM SDK): listeners of the message store's changes.
 */
public interface MsgServiceObserve {
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);

    void observeMsgStatus(Observer<IMMessage> observer, boolean register);

    void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register);

    void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register);

    /** Messages that arrive from others. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** Read receipts of sent messages. */
    void observeMessageReceipt(Observer<List<com.netease.nimlib.sdk.msg.model.MessageReceipt>> observer, boolean register);

    /** Notifications other clients send outside the message stream. */
    void observeCustomNotification(Observer<com.netease.nimlib.sdk.msg.model.CustomNotification> observer, boolean register);
}
