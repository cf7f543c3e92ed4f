package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * Stand-in (NetEase IM SDK): the teams the account is in (LocalNim keeps them in memory).
 */
public interface TeamService {
    TeamMember queryTeamMemberBlock(String teamId, String account);

    Team queryTeamBlock(String teamId);

    List<Team> queryTeamListBlock();

    InvocationFuture<List<TeamMember>> queryMemberList(String teamId);

    /** Adds the accounts to the team as its plain members. */
    InvocationFuture<Void> addMembers(String teamId, List<String> accounts);

    /** asks to join the team; the team is answered when the stand-in holds it */
    InvocationFuture<Team> applyJoinTeam(String teamId, String postscript);
}
