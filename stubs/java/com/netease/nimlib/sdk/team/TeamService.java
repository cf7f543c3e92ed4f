package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.team.model.TeamMember;

/**
 * Stand-in (NetEase IM SDK): the teams the account is in (LocalNim keeps them in memory).
 */
public interface TeamService {
    TeamMember queryTeamMemberBlock(String teamId, String account);
}
