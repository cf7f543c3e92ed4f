package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Stand-in (NetEase IM SDK): what a message carries besides its text, as JSON when it travels.
 */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
