package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.Serializable;

/**
 * Stand-in (NetEase IM SDK): a member of a team, with the nickname the member uses in it and its role.
 */
public interface TeamMember extends Serializable {
    String getTid();

    String getAccount();

    String getTeamNick();

    TeamMemberType getType();

    /** false once the member has left or was removed */
    boolean isInTeam();
}
