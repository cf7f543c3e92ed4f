package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in (NetEase IM SDK): where a message's attachment stands in its transfer.
 */
public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
