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

    /** Takes the account out of the team. */
    InvocationFuture<Void> removeMember(String teamId, String account);

    /** Makes the accounts managers of the team; answers the members changed. */
    InvocationFuture<List<TeamMember>> addManagers(String teamId, List<String> accounts);

    /** Makes the managers plain members again; answers the members changed. */
    InvocationFuture<List<TeamMember>> removeManagers(String teamId, List<String> accounts);

    /** Makes the account the team's owner (the old owner a plain member, or out of the team when quit); answers the
     * members changed. */
    InvocationFuture<List<TeamMember>> transferTeam(String teamId, String account, boolean quit);

    /** Changes one field of the team. */
    InvocationFuture<Void> updateTeam(String teamId, com.netease.nimlib.sdk.team.constant.TeamFieldEnum field, java.io.Serializable value);

    /** Makes a team with the fields given (its name among them): the account its owner, the members its plain members. */
    InvocationFuture<Team> createTeam(java.util.Map<com.netease.nimlib.sdk.team.constant.TeamFieldEnum, java.io.Serializable> fields,
                                      com.netease.nimlib.sdk.team.constant.TeamTypeEnum type, String postscript, List<String> members);
}
