package com.netease.nimlib.sdk.team.constant;

/**
 * Stand-in (NetEase IM SDK): a team member's role.
 */
public enum TeamMemberType {
    Normal, Owner, Manager, Apply
}
