package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Stand-in (NetEase IM SDK): reads the app's own (custom) attachments from their JSON.
 */
public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
