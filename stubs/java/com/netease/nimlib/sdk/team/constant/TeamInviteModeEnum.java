package com.netease.nimlib.sdk.team.constant;

/**
 * Stand-in (NetEase IM SDK): who may invite to a team.
 */
public enum TeamInviteModeEnum {
    Manager, All
}
