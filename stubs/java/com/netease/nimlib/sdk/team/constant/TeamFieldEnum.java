package com.netease.nimlib.sdk.team.constant;

/**
 * Stand-in (NetEase IM SDK): a field of a team that TeamService.updateTeam changes (or createTeam sets).
 */
public enum TeamFieldEnum {
    InviteMode, Extension, Name
}
