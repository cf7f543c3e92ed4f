package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in (NetEase IM SDK): the kinds of message.
 */
public enum MsgTypeEnum {
    undef(-1), text(0), image(1), audio(2), video(3), location(4), file(6), avchat(7), notification(5), tip(10), robot(11), custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
