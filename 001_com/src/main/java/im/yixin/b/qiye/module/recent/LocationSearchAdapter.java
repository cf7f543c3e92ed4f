package im.yixin.b.qiye.module.recent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

import im.yixin.b.qiye.common.search.NameMatcher;
import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.ItemTypes;

/**
 * The recent sessions as list rows (ItemTypes.RECENT_CONTACT, each a RecentMsgContact), in the IM
 * SDK's order: those whose names the search hits (all with no search).
 */
public class LocationSearchAdapter {

    public static List<BaseContactItem> provide(SearchQuery query) {
        List<BaseContactItem> items = new ArrayList<>();
        List<RecentContact> recents = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        if (recents == null) {
            return items;
        }
        for (RecentContact recent : recents) {
            RecentMsgContact contact = new RecentMsgContact(recent);
            if (query == null || query.keyword == null
                    || NameMatcher.matches(query.mode, contact.getDisplayName(), query.keyword)) {
                items.add(new ContactItem(contact, ItemTypes.RECENT_CONTACT));
            }
        }
        return items;
    }
}
