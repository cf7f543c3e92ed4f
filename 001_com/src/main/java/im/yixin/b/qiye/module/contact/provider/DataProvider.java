/*
 * Maps numeric item types to the provider that fills them, so one list screen can ask for several
 * sections by position. The constructor's types array fixes the section order, and provide(query,
 * position) turns a position into a type. provide(type, query) then dispatches to the contact,
 * department, team, corp-team, often-contact or team-member providers, most of which also take the
 * stored id. Type 11 is built here by merging regular teams with joined corp teams.
 */
package im.yixin.b.qiye.module.contact.provider;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.common.search.TextMatcher;
import im.yixin.b.qiye.model.dao.table.CorpTeamTableHelper;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.model.CorpTeamModel;
import im.yixin.b.qiye.module.contact.search.ContactSearch;
import im.yixin.b.qiye.module.recent.LocationSearchAdapter;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.team.model.CorpTeamContact;
import im.yixin.b.qiye.module.team.model.TeamContact;
import im.yixin.b.qiye.module.team.provider.CorpTeamItemFactory;
import im.yixin.b.qiye.module.team.provider.CorpTeamProvider;
import im.yixin.b.qiye.module.team.provider.TeamItemProvider;
import im.yixin.b.qiye.module.team.provider.TeamMemberProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataProvider implements IDataProvider {

    /**
     * Department or team id handed to the providers that need one; it stays null when the
     * types-only constructor is used and setId is not called.
     */
    private String id = null;
    /**
     * Section types in display order; position n of provide(query, position) maps to itemTypes[n].
     */
    protected int[] itemTypes;

    public DataProvider(String id, int... types) {
        this.id = id;
        itemTypes = types;
    }

    public DataProvider(int... types) {
        itemTypes = types;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getDataTypeCount() {
        // One section per configured type.
        return itemTypes.length;
    }

    @Override
    public List<BaseContactItem> provide(SearchQuery query, int position) {
        // position must lie within the bounds of itemTypes.
        return provide(itemTypes[position], query);
    }

    public List<BaseContactItem> provide(int type, SearchQuery query) {
        // Unknown types give an empty list. Type 3 leaves the switch and is served by the
        // team-member provider at the end.
        switch (type) {
            case 1:
                return ContactsDataProvider.provider(id, query, false);
            case 2:
                return TeamItemProvider.provide(query, true);
            case 3:
                break;
            case 4:
                return LocationSearchAdapter.provide(query);
            case 7:
                return DepartmentDataProvider.provider(id, query);
            case 8:
                return TeamItemProvider.provide(query, false);
            case 9:
                return CorpTeamProvider.query(query, id, false, 3);
            case 10:
                return CorpTeamProvider.queryRecent(query, id);
            case 11:

                // 合并普通群和企业群
                List<RecentContact> recents = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
                // Joined corp teams are read from the local table; a null or empty result simply
                // adds no corp items.
                List<CorpTeamModel> corpTeams = CorpTeamTableHelper.queryJoinedCorpTeams();

                // When recents is null the dedup step is skipped, and the team loop below assigns no
                // recent times.
                if (corpTeams != null && recents != null) {
                    // 过滤corpTeam中与recentContacts中重复的数据
                    for (Iterator<CorpTeamModel> iterator = corpTeams.iterator(); iterator.hasNext(); ) {
                        // A corp team whose id matches any recent contact id is removed from the
                        // list, so it is not added among the corp items at the end.
                        CorpTeamModel t = iterator.next();
                        for (RecentContact recentContact : recents) {
                            if (TextUtils.equals(recentContact.getContactId(), String.valueOf(t.getId()))) {
                                iterator.remove();
                            }
                        }
                    }
                }

                List<Team> teams = TeamDataCache.getInstance().getTeams();
                List<TeamContact> teamContacts = new ArrayList<>();

                // With a query, teams that fail hitTeam are skipped; a null query keeps every
                // cached team.
                for (Team team : teams) {
                    if (query != null && !ContactSearch.hitTeam(team, query)) {
                        continue;
                    }

                    TeamContact contact = new TeamContact(team);
                    // The recent time is copied from every recent entry whose contact id matches
                    // the team, so the last match wins.
                    for (RecentContact recent : recents != null ? recents : new ArrayList<RecentContact>()) {
                        if (recent.getContactId().equals(contact.getContactId())) {
                            contact.setTime(recent.getTime());
                        }
                    }

                    teamContacts.add(contact);
                }

                List<BaseContactItem> items = new ArrayList<>(teamContacts.size());

                for (TeamContact contact : teamContacts) {
                    // Regular team items come first, then corp team items, all with item type 11.
                    items.add(TeamItemProvider.createItem(contact, 11));
                }

                // 合并corpTeams
                if (corpTeams != null && corpTeams.size() > 0) {
                    for (CorpTeamModel corpTeam : corpTeams) {
                        // 进行搜索过滤
                        if (query != null) {
                            // Corp teams are filtered by name only, using the query's match type
                            // and keyword.
                            if (TextMatcher.match(query.matchType, corpTeam.getName(), query.keyword)) {
                                items.add(CorpTeamItemFactory.create(new CorpTeamContact(corpTeam), 11));
                            }
                        } else {
                            items.add(CorpTeamItemFactory.create(new CorpTeamContact(corpTeam), 11));
                        }
                    }
                }
                return items;
            // Types 65540 and 65542 differ only in the flag passed to the selectable often-contact
            // provider, just as types 1 and 65543 differ only in the flag passed to the contact
            // provider.
            case 65540:
                return SelectOftenContactsDataProvider.provider(query, false);
            case 65541:
                return OftenContactsDataProvider.provider();
            case 65542:
                return SelectOftenContactsDataProvider.provider(query, true);
            case 65543:
                return ContactsDataProvider.provider(id, query, true);
            // These three team types share one provider.
            case 196608:
            case 196609:
            case 196610:
                // 群
                return TeamMemberProvider.provide(query, id);
            case 196611:
                return SelectPhoneTeamMemberProvider.provide(query, id);
            default:
                return new ArrayList<>();
        }


        return TeamMemberProvider.provide(query, id);
    }
}
