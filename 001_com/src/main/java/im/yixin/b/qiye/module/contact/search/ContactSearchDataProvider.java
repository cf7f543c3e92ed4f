/*
 * Builds the result lists for the contact search page, choosing a source by a numeric type code:
 * organization members, discussion and corporate teams, or message records. Member search checks
 * two update timetags, gathers matching cached contacts with a search weight, and adds special
 * entries. Each member becomes a ContactItem whose ordering uses that weight, then the time of the
 * contact's recent session. When a list is longer than its per-type limit in the SearchOption, it
 * is sorted and cut to that limit, and a MoreItem can follow.
 */
package im.yixin.b.qiye.module.contact.search;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import im.yixin.b.qiye.common.search.NameMatcher;
import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.model.dao.table.CorpTeamTableHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.model.CorpTeamModel;
import im.yixin.b.qiye.module.contact.provider.DataProvider;
import im.yixin.b.qiye.module.contact.provider.MsgDataProvider;
import im.yixin.b.qiye.module.team.provider.CorpTeamItemFactory;
import im.yixin.b.qiye.module.team.provider.TeamItemProvider;
import im.yixin.b.qiye.module.team.model.CorpTeamContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 搜索页面数据提供者
 */
public class ContactSearchDataProvider extends DataProvider {
    /**
     * Supplies the item types, the per-type limits in showMax (same index as types) and the
     * isShowMore flag.
     */
    private SearchOption option;
    /**
     * Set to false in the constructor; no method in this class changes it.
     */
    public boolean hasMoreItem;

    /**
     * Caps only the list from query(); special entries are added after the cap, so provider() can
     * return more than 50 items.
     */
    public static final int SEARCH_RESULT_MAX_COUNT = 50;

    ContactSearchDataProvider(SearchOption option) {
        super();
        this.option = option;
        // getMaxByType reads showMax by index into this array, so the two arrays must stay the
        // same length and order.
        this.itemTypes = option.types;
        this.hasMoreItem = false;
    }

    @Override
    public List<BaseContactItem> provide(SearchQuery query, int type) {
        return super.provide(query, type);
    }

    @Override
    public List<BaseContactItem> provide(int type, SearchQuery query) {
        List<BaseContactItem> result;

        // Codes 1 and 65538 both run member search; any unknown code gives an empty list, never
        // null.
        switch (type) {
        // 查找当前组织成员
            case 1:
                result = provideContact(query);
                break;

            // 查找当前组织讨论组
            case 2:
                result = provideTeam(query);
                break;

            // 查找当前组织成员
            case 65538:
                result = provideContact(query);
                break;

            // 消息记录
            case 12:
                result = MsgDataProvider.provide(query);
                break;

            // 未识别
            default:
                result = new ArrayList<>();
        }

        return result;
    }

    /**
     * 提供查询到的Team
     * @param query 查询参数
     * @return List<BaseContactItem>
     */
    private List<BaseContactItem> provideTeam(SearchQuery query) {
        // addAll below writes into this list, so the provider must return a mutable list.
        List<BaseContactItem> items = TeamItemProvider.provide(query, false);

        List<CorpTeamContact> corpTeamContacts = null;
        List<CorpTeamModel> teamDBModels = CorpTeamTableHelper.queryAllCorpTeams();
        // A null or empty table leaves corpTeamContacts null, which becomes an empty list further
        // down.
        if (teamDBModels != null && teamDBModels.size() > 0) {
            corpTeamContacts = new ArrayList<>();
            for (CorpTeamModel model : teamDBModels) {

                // A null query accepts every corporate team; otherwise the team name must contain
                // the query text under the query's match mode.
                if (query != null) {
                    if (NameMatcher.contains(query.mode, model.getName(), query.text)) {
                        corpTeamContacts.add(new CorpTeamContact(model));
                    }
                } else {
                    corpTeamContacts.add(new CorpTeamContact(model));
                }
            }
        }

        // 企业群
        List<BaseContactItem> corpTeamItems;
        if (corpTeamContacts != null) {
            corpTeamItems = new ArrayList<>(corpTeamContacts.size());
            for (CorpTeamContact contact : corpTeamContacts) {
                // Uses type code 2, the same code this class uses for team search.
                BaseContactItem item = CorpTeamItemFactory.create(contact, 2);
                corpTeamItems.add(item);
            }
        } else {
            corpTeamItems = new ArrayList<>(0);
        }

        items.addAll(corpTeamItems);

        int maxNum = getMaxByType(2);
        // Example: if showMax for type 2 is 5 and 8 items match, 5 sorted items are kept and
        // MoreItem(-4) makes 6 when isShowMore is set; getSortMaxItem casts each entry to
        // ContactItem, so every item here must be one.
        if (items.size() > maxNum) {
            items = getSortMaxItem(items, maxNum);
            if (option.isShowMore) {
                items.add(new MoreItem(-4));
            }
        }
        return items;
    }

    /**
     * 提供查询到的Contact
     * @param query 查询参数
     * @return List<BaseContactItem>
     */
    private List<BaseContactItem> provideContact(SearchQuery query) {
        List<BaseContactItem> items;
        long timetag = VisiblePermissionHelper.timetag;
        long time = FNPreferences.LAST_UPDATE_CONTACT_TIMETAG.getLong(0L);
        // Both timetags must be nonzero; otherwise no search runs and the list holds only
        // MoreItem(-7).
        if (timetag != 0 && time != 0) {
            // 本地通讯录搜索
            items = provider(query);

            int maxNum = getMaxByType(1);
            // Same rule as team search, with type 1's limit and MoreItem(-3) as the marker.
            if (items.size() > maxNum) {
                items = getSortMaxItem(items, maxNum);
                if (option.isShowMore) {
                    items.add(new MoreItem(-3));
                }
            }
        } else {
            items = new ArrayList<>(1);
            MoreItem item = new MoreItem(-7);
            items.add(item);
        }

        return items;
    }

    @NonNull
    private List<BaseContactItem> getSortMaxItem(List<BaseContactItem> items, int maxNum) {
        List<ContactItem> contactItems = new ArrayList<>();
        if (items != null) {
            for (BaseContactItem item : items) {
                contactItems.add((ContactItem) item);
            }
        }
        Collections.sort(contactItems);

        List<BaseContactItem> baseContactItems = new ArrayList<>();
        for (int i = 0; i < maxNum; i++) {
            baseContactItems.add(contactItems.get(i));
        }
        return baseContactItems;
    }

    /**
     * Returns the limit at the first index whose type matches; with no match it returns
     * Integer.MAX_VALUE, so the list is never cut.
     */
    private int getMaxByType(int targetType) {
        for (int i = 0; i < itemTypes.length; i++)
            if (itemTypes[i] == targetType)
                return option.showMax[i];

        return Integer.MAX_VALUE;
    }

    public static List<BaseContactItem> provider(SearchQuery query) {
        // Null or empty text returns an empty list before any cache or SDK call.
        if (query == null || TextUtils.isEmpty(query.text)) {
            return new ArrayList<>(0);
        }

        List<BaseContactItem> items = new ArrayList<>();

        List<ContactsContact> contacts = query(query);

        // Special entries go onto the same list after query() has already sorted and capped it.
        SpecialContactHelper.addFileAsideItem(contacts, query);
        SpecialContactHelper.addSystemMsgItem(contacts, query);
        SpecialContactHelper.addAppAsideItem(contacts, query);
        SpecialContactHelper.addYxAssistItem(contacts, query);
        SpecialContactHelper.addCorpTeamApplyItem(contacts, query);
        SpecialContactHelper.addCorpTeamAtItem(contacts, query);
        // The business news entry is added only when this preference is true; the default is
        // false.
        if (FNPreferences.SHOW_BIZ_NEWS.getBoolean(false)) {
            SpecialContactHelper.addBizNewsItem(contacts, query);
        }

        // Recent sessions are fetched once per call and shared by every item's comparator.
        List<RecentContact> recentList = NIMClient.getService(MsgService.class)
                .queryRecentContactsBlock();
        for (ContactsContact contact : contacts) {
            BaseContactItem item = createContactItem(contact, recentList);

            items.add(item);
        }

        return items;
    }

    /**
     * @param contact 包含权重的对象
     * @param recentList 最近会话列表，用于按最近联系时间排序
     */
    private static BaseContactItem createContactItem(final ContactsContact contact, final List<RecentContact> recentList) {
        // Comparison: when the other item has type 1 and the weights differ, the lower weight
        // comes first (weights 1 and 3 give -1, so this item sorts first). Otherwise the item with
        // the newer recent-session time comes first. A contact with no session counts as
        // Long.MIN_VALUE, so time 1000 beats no session. Ties, or a null recent list, use the
        // parent ordering.
        return new ContactItem(contact, 0x1) {
            @Override
            public final int compareTo(ContactItem baseContract) {

                if (baseContract.getItemType() == 1
                        && contact.getSearchWeight() != baseContract.getContact().getSearchWeight()) {
                    return contact.getSearchWeight() > baseContract.getContact().getSearchWeight()
                            ? 1
                            : -1;
                } else if (recentList != null) {
                    long a = Long.MIN_VALUE;
                    long b = Long.MIN_VALUE;
                    // The loop does not break, so if an id appears more than once the last match
                    // wins; each comparison scans the whole recent list.
                    for (RecentContact recent : recentList) {
                        if (recent.getContactId().equals(contact.getContactId())) {
                            a = recent.getTime();
                        }

                        if (recent.getContactId().equals(baseContract.getContact().getContactId())) {
                            b = recent.getTime();
                        }
                    }

                    if (a > b) {
                        return -1;
                    } else if (a < b) {
                        return 1;
                    } else {
                        return super.compareTo(baseContract);
                    }
                }

                return super.compareTo(baseContract);
            }

            @Override
            public final String belongsGroup() {
                return "GROUP_CONTACTS";
            }
        };
    }

    /**
     * 查询符合条件的用户
     * @param query 查询条件
     * @return List<ContactsContact>
     */
    private static List<ContactsContact> query(SearchQuery query) {
        // Returns matching contacts sorted by ascending weight, at most SEARCH_RESULT_MAX_COUNT of
        // them; hitContacts returns -1 for no match.
        List<ContactsContact> containsWeightContacts = new ArrayList<>();

        boolean special = VisiblePermissionHelper.isIgnoreVisiblePermission();
        Map<String, Contact> id2ContactMap = ContactsDataCache.getInstance().getId2ContactMap();
        Map<String, Contact> id2NotActiveContactMap = ContactsDataCache.getInstance().getId2NotActiveContactMap();

        // 如果可以查看，同时可以查看所有通讯录，从所有通讯录里面搜索
        if (special || FNPreferences.CAN_SEARCH.getInt(2) == 1) {
            for (Contact contact : id2ContactMap.values()) {
                // Active-map contacts count only with state 1 or 5; the not-active map below has
                // no state filter.
                if (contact.getState() == 1 || contact
                        .getState() == 5) {
                    int weight = ContactSearch.hitContacts(contact, query);
                    if (weight != -1) {
                        ContactsContact cos = new ContactsContact(contact);
                        cos.setSearchWeight(weight);

                        containsWeightContacts.add(cos);
                    }
                }
            }

            for (Contact contact : id2NotActiveContactMap.values()) {
                int weight = ContactSearch.hitContacts(contact, query);
                if (weight != -1) {
                    ContactsContact cos = new ContactsContact(contact);
                    cos.setSearchWeight(weight);

                    containsWeightContacts.add(cos);
                }
            }

        } else {
            // 如果权限是个人控制的，同时不可以查看所有通讯录，从visible的通讯录中查找
            for (Contact contact : id2ContactMap.values()) {
                if (VisiblePermissionHelper.visible(contact) && (contact.getState() == 1 || contact
                        .getState() == 5)) {

                    int weight = ContactSearch.hitContacts(contact, query);
                    if (weight != -1) {
                        ContactsContact cos = new ContactsContact(contact);
                        cos.setSearchWeight(weight);

                        containsWeightContacts.add(cos);
                    }
                }
            }

            for (Contact contact : id2NotActiveContactMap.values()) {
                if (VisiblePermissionHelper.visible(contact)) {
                    int weight = ContactSearch.hitContacts(contact, query);
                    if (weight != -1) {
                        ContactsContact cos = new ContactsContact(contact);
                        cos.setSearchWeight(weight);

                        containsWeightContacts.add(cos);
                    }
                }
            }
        }

        // Subtraction gives ascending weight, so lower-weight hits come first before the cap is
        // applied.
        Collections.sort(containsWeightContacts, new Comparator<ContactsContact>() {
            @Override
            public final int compare(ContactsContact contact1, ContactsContact contact2) {
                return contact1.getSearchWeight() - contact2.getSearchWeight();
            }
        });

        // subList returns a view of the sorted list, and the special entries added by provider()
        // go through it.
        return containsWeightContacts.size() >= SEARCH_RESULT_MAX_COUNT ? containsWeightContacts.subList(0, SEARCH_RESULT_MAX_COUNT) : containsWeightContacts;
    }
}
