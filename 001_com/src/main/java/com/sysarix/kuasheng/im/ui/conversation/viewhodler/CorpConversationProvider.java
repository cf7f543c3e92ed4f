/*
 * Team row provider for company groups, matching item view type 2 and showing the company-team
 * icon and default avatar.
 */
package com.sysarix.kuasheng.im.ui.conversation.viewhodler;

import com.sysarix.kuasheng.im.R;

/**
 * 公司群组会话列表的viewHolder
 */
public class CorpConversationProvider extends TeamConversationProvider {
    @Override
    public int setTeamDefaultIcon() {
        return R.mipmap.icon_corp_team_kye;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public boolean isShowCorpTeamIcon() {
        return true;
    }
}
