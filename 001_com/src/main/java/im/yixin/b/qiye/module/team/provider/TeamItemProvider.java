package im.yixin.b.qiye.module.team.provider;

import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.ItemTypes;
import im.yixin.b.qiye.module.contact.search.ContactSearch;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.team.model.TeamContact;

/**
 * The IM teams as list rows (ItemTypes.TEAM): those the search's keyword hits by name (all with no
 * search), only the ones the user is in when asked.
 */
public class TeamItemProvider {

    public static List<BaseContactItem> provide(SearchQuery query, boolean myTeamsOnly) {
        List<BaseContactItem> items = new ArrayList<>();
        List<Team> teams = TeamDataCache.getInstance().getTeams();
        if (teams == null) {
            return items;
        }
        for (Team team : teams) {
            if (myTeamsOnly && !team.isMyTeam()) {
                continue;
            }
            if (query != null && !ContactSearch.hitTeam(team, query)) {
                continue;
            }
            items.add(createItem(new TeamContact(team), ItemTypes.TEAM));
        }
        return items;
    }

    public static BaseContactItem createItem(TeamContact contact, int itemType) {
        return new ContactItem(contact, itemType);
    }
}
