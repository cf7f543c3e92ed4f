package com.netease.nimlib.sdk.msg.model;

/**
 * Stand-in (NetEase IM SDK): the notice that a message was revoked, with the message.
 */
public class RevokeMsgNotification {
    private final IMMessage message;

    public RevokeMsgNotification(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }
}
