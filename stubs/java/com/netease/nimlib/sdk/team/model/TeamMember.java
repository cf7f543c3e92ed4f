package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

/**
 * Stand-in (NetEase IM SDK): a member of a team, with the nickname the member uses in it.
 */
public interface TeamMember extends Serializable {
    String getTid();

    String getAccount();

    String getTeamNick();
}
