package com.netease.nimlib.sdk.team.constant;

/**
 * Stand-in (NetEase IM SDK): how a team takes those who ask to join it.
 */
public enum VerifyTypeEnum {
    Free(0), Apply(1), Private(2);

    private final int value;

    VerifyTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
