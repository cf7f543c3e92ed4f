package com.netease.nimlib.sdk.team.constant;

/**
 * Stand-in (NetEase IM SDK): a team member's role.
 */
public enum TeamMemberType {
    Normal(0), Owner(1), Manager(2), Apply(-1);

    private final int value;

    TeamMemberType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
