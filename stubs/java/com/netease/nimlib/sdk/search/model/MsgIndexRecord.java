package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * Stand-in (NetEase IM SDK): one session's hits of a message search: the session, its latest hit
 * and how many messages hit.
 */
public class MsgIndexRecord implements Serializable {
    private final IMMessage message;
    private final int count;

    public MsgIndexRecord(IMMessage message, int count) {
        this.message = message;
        this.count = count;
    }

    public String getSessionId() {
        return message.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return message.getSessionType();
    }

    public IMMessage getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }
}
