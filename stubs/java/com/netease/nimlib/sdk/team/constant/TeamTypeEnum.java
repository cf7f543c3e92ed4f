package com.netease.nimlib.sdk.team.constant;

/**
 * Stand-in (NetEase IM SDK): the kind of team TeamService.createTeam makes.
 */
public enum TeamTypeEnum {
    Normal, Advanced
}
