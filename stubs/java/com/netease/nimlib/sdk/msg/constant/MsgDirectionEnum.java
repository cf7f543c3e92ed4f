package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in (NetEase IM SDK): whether a message was sent by this device's user (Out) or received (In).
 */
public enum MsgDirectionEnum {
    Out, In
}
