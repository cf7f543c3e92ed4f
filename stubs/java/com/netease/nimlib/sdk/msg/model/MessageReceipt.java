package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * Stand-in (NetEase IM SDK): the peer has read a session's messages up to a time.
 */
public class MessageReceipt implements Serializable {
    private final String sessionId;
    private final long time;

    public MessageReceipt(String sessionId, long time) {
        this.sessionId = sessionId;
        this.time = time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTime() {
        return time;
    }
}
