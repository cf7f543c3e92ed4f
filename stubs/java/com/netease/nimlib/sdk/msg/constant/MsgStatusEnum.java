package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in (NetEase IM SDK): where a message stands (sending, sent, failed, read...).
 */
public enum MsgStatusEnum {
    draft, sending, success, fail, read, unread
}
