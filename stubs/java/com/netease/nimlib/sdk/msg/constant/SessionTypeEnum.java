package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in (NetEase IM SDK): the kinds of session, with the values they travel as.
 */
public enum SessionTypeEnum {
    None(-1), P2P(0), Team(1), System(10001), ChatRoom(10002);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The kind of session a value travels as (P2P for an unknown value). */
    public static SessionTypeEnum typeOfValue(int value) {
        for (SessionTypeEnum type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return P2P;
    }
}
