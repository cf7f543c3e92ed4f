package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;

import java.io.Serializable;

/**
 * Stand-in (NetEase IM SDK): a team, as the IM server keeps it.
 */
public interface Team extends Serializable {
    String getId();

    String getName();

    /** the team's picture address (empty: the default picture) */
    String getIcon();

    int getMemberCount();

    boolean isMyTeam();

    TeamInviteModeEnum getTeamInviteMode();

    String getExtension();

    String getExtServer();

    long getCreateTime();

    com.netease.nimlib.sdk.team.constant.VerifyTypeEnum getVerifyType();
}
