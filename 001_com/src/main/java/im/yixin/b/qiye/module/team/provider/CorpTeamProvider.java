package im.yixin.b.qiye.module.team.provider;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import im.yixin.b.qiye.common.search.NameMatcher;
import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.common.util.IntCompareUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.table.CorpTeamMemberTableHelper;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.ItemTypes;
import im.yixin.b.qiye.module.contact.model.CorpTeamMemberModel;
import im.yixin.b.qiye.module.team.model.CorpTeamMemberContact;

/**
 * A corporate team's active members (its members table) as list rows, those whose names the
 * search hits: the members of one type (1, 2; any other type, all) as ItemTypes.CORP_TEAM_ONLINE_MEMBER
 * rows, the user's own row kept only when asked; or all of them, the latest to join first, as
 * ItemTypes.CORP_TEAM_MEMBER rows.
 */
public class CorpTeamProvider {

    public static List<BaseContactItem> query(SearchQuery query, String teamId, boolean withSelf, int memberType) {
        List<BaseContactItem> items = new ArrayList<>();
        for (CorpTeamMemberModel member : members(teamId, memberType)) {
            if (!withSelf && TextUtils.equals(String.valueOf(member.getId()), AccountHelper.getAccount())) {
                continue;
            }
            addIfHit(items, query, member, ItemTypes.CORP_TEAM_ONLINE_MEMBER);
        }
        return items;
    }

    public static List<BaseContactItem> queryRecent(SearchQuery query, String teamId) {
        List<CorpTeamMemberModel> members = members(teamId, 0);
        Collections.sort(members, new Comparator<CorpTeamMemberModel>() {
            @Override
            public int compare(CorpTeamMemberModel o1, CorpTeamMemberModel o2) {
                return 0 - IntCompareUtil.compare(o1.getEnterTime(), o2.getEnterTime());
            }
        });
        List<BaseContactItem> items = new ArrayList<>();
        for (CorpTeamMemberModel member : members) {
            addIfHit(items, query, member, ItemTypes.CORP_TEAM_MEMBER);
        }
        return items;
    }

    private static List<CorpTeamMemberModel> members(String teamId, int memberType) {
        List<CorpTeamMemberModel> members = CorpTeamMemberTableHelper.queryMembers(teamId, memberType);
        return members == null ? new ArrayList<CorpTeamMemberModel>() : members;
    }

    private static void addIfHit(List<BaseContactItem> items, SearchQuery query, CorpTeamMemberModel member, int itemType) {
        CorpTeamMemberContact contact = new CorpTeamMemberContact(member);
        if (query == null || TextUtils.isEmpty(query.keyword)
                || NameMatcher.matches(query.mode, contact.getDisplayName(), query.keyword)
                || NameMatcher.matches(query.mode, contact.getRealName(), query.keyword)) {
            items.add(new ContactItem(contact, itemType));
        }
    }
}
