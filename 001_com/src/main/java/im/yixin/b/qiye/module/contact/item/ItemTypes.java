/*
 * Integer codes that getItemType returns for each kind of list row. Negative codes mark extra rows
 * such as labels, text, separators and "more" entries, and since BaseContactItem.compareType
 * subtracts codes, they sort ahead of all positive codes. Order comes from the numbers, not from
 * the order of declaration: RECENT_CONTACT (4) sorts before SELECTOR_ALL (5).
 */
package im.yixin.b.qiye.module.contact.item;

/**
 * 列表项类型
 */
public interface ItemTypes {

    int CONTACT = 1;
    int TEAM = 2;
    int SELECTOR_ALL = 5;
    int RECENT_CONTACT = 4;
    int TEAM_MEMBER = 3;
    int LABEL = -1;
    int PHONE_CONTACT = 6;
    int FUNC = 0;

    // 部门
    int DEPARTMENT = 7;
    //普通群、非普通群
    int TEAM_NORMAL = 8;
    // 企业群在线成员item
    int CORP_TEAM_ONLINE_MEMBER = 9;
    int CORP_TEAM_MEMBER = 10;
    int JOINED_TEAM = 11;
    // 消息列表
    int MSG = 12;

    // 附加功能 分隔符
    int SEPERATE = -8;

    // 附加 功能 文本项
    int TEXT = -2;

    // 附加功能 更多
    int SEARCH_TOOLS = -9;
    int SEARCH_MORE = -6;
    int SEARCH_CLOUD = -7;
    int SEARCH_CONTACT_MORE = -3;
    int SEARCH_TEAM_MORE = -4;

    /**
     * Each nested group offsets its codes from a base that is a multiple of 65536 (1, 2, 3 and 9
     * times). This keeps each range apart from the small top-level codes and from the other
     * groups.
     */
    interface CONTACTS {

        int BASE = 65536;
        int CONTACT_SPECIAL_GLOBAL_SEARCH = BASE + 1;
        int CONTACT_SPECIAL_GLOBAL_CLOUD = BASE + 2;
        int CONTACT_OFTEN = BASE + 5;
        int CONTACT_OFTEN_SELECT = BASE + 4;
        int CONTACT_OFTEN_SELECT_PHONE_NUMBER = BASE + 6;
        int CONTACT_SELECT_PHONE_NUMBER = BASE + 7;
        int CONTACT_NULL = BASE + 8;
    }

    interface TEAMS {

        int BASE = 131072;
        int ADVANCED_TEAM = BASE + 2;
        int NORMAL_TEAM = BASE + 1;
    }

    interface TEAM_MEMBERS {

        int BASE = 196608;
        int TEAM_MEMBER_MANAGER = BASE + 1;
        int TEAM_MEMBER_NORMAL = BASE + 2;
        int TEAM_MEMBER_PHONE = BASE + 3;
    }

    interface CORP_TEAM_MEMBERS {

        int BASE = 589824;
        int TEAM_MEMBER_MANAGER = BASE + 1;
        int TEAM_MEMBER_NORMAL = BASE + 2;
    }
}
