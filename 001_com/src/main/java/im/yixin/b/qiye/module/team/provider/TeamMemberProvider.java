package im.yixin.b.qiye.module.team.provider;

import android.text.TextUtils;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

import im.yixin.b.qiye.common.search.NameMatcher;
import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.ItemTypes;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.team.model.TeamMemberContact;

/**
 * An IM team's members (as fetched into the teams' cache) as list rows, those whose names the
 * search hits: the owner and managers as ItemTypes.TEAM_MEMBERS.TEAM_MEMBER_MANAGER rows, the
 * others as TEAM_MEMBER_NORMAL rows.
 */
public class TeamMemberProvider {

    public static List<BaseContactItem> provide(SearchQuery query, String teamId) {
        List<BaseContactItem> items = new ArrayList<>();
        for (TeamMember member : TeamDataCache.getInstance().getTeamMembers(teamId)) {
            TeamMemberContact contact = new TeamMemberContact(member);
            if (query != null && !TextUtils.isEmpty(query.keyword)
                    && !NameMatcher.matches(query.mode, contact.getDisplayName(), query.keyword)
                    && !NameMatcher.matches(query.mode, contact.getRealName(), query.keyword)) {
                continue;
            }
            boolean manager = member.getType() == TeamMemberType.Owner || member.getType() == TeamMemberType.Manager;
            items.add(new ContactItem(contact, manager ? ItemTypes.TEAM_MEMBERS.TEAM_MEMBER_MANAGER
                    : ItemTypes.TEAM_MEMBERS.TEAM_MEMBER_NORMAL));
        }
        return items;
    }
}
