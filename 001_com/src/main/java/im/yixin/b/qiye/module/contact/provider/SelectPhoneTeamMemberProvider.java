/*
 * Builds the team-member list for the selection screen when picking by phone. query reads the
 * team's members from TeamDataCache and resolves each account to a cached contact. Members with no
 * cached contact are skipped. The remaining members are matched against the search query, and each
 * match is wrapped as a PhoneTeamMemberContact, then as a ContactItem of type 3.
 */
package im.yixin.b.qiye.module.contact.provider;

import android.text.TextUtils;

import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.common.search.NameMatcher;
import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.PhoneTeamMemberContact;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;

import java.util.ArrayList;
import java.util.List;

public class SelectPhoneTeamMemberProvider {

    /**
     * 创建选择界面的团队成员列表
     * <p>
     * @param query 搜索条件
     * @param teamId 团队Id
     * @return List<BaseContactItem>
     */
    public static final List<BaseContactItem> provide(SearchQuery query, String teamId) {
        List<PhoneTeamMemberContact> phoneTeamsContacts = query(query, teamId);
        // The result list is pre-sized to the number of matched members, which equals the number
        // of items it will hold.
        List<BaseContactItem> result = new ArrayList<BaseContactItem>(phoneTeamsContacts.size());
        for (PhoneTeamMemberContact item : phoneTeamsContacts) {
            result.add(createTeamMemberItem(item));
        }
        return result;
    }

    /**
     * 创建团队成员项
     */
    private static BaseContactItem createTeamMemberItem(PhoneTeamMemberContact contact) {
        return new ContactItem(contact, 3);
    }


    /**
     * 把群成员转换成联系人模型并做匹配校验
     * <p>
     * 有搜索条件时最多返回50条
     * @param query 查询条件
     * @param teamId 团队id
     * @return List<PhoneTeamMemberContact>
     */
    private static final List<PhoneTeamMemberContact> query(SearchQuery query, String teamId) {
        //获取当前群成员列表
        List<TeamMember> contactList = TeamDataCache.getInstance().getTeamMembers(teamId);

        List<PhoneTeamMemberContact> list = new ArrayList<PhoneTeamMemberContact>();
        for (TeamMember item : contactList) {
            // A member whose account is missing from the contact cache is dropped rather than
            // shown without contact data.
            Contact contact = ContactsDataCache.getInstance().getContact(item.getAccount());
            if (contact == null)
                continue;

            // A null query accepts every member. A non-null query with an empty keyword accepts
            // none, because hitContacts returns false when there is no keyword.
            if (query == null || hitContactBindMobile(contact, query)) {
                //添加符合搜索条件
                list.add(new PhoneTeamMemberContact(item,contact));
            }
            //有搜索条件时最多50条
            if (list.size() >= 50 && query != null) {
                // The check runs after the add, so the loop stops as soon as the 50th match is
                // stored.
                break;
            }
        }
        return list;
    }

    /**
     * 判断联系人匹配<p>
     * 
     * 匹配规则：
     * 1.先匹配名字
     * 2.再匹配手机号
     */
    private static boolean hitContactMobile(Contact contact, SearchQuery query) {

        return hitContacts(contact, query) ||
                NameMatcher.matches(query.mode, contact.getMobile(), query.keyword);
    }


    private static boolean hitContactBindMobile(Contact contact, SearchQuery query) {
        return hitContacts(contact, query);
    }

    /**
     * Matching is tried first on the real name, then on the display name, using the query's match
     * mode.
     */
    private static final boolean hitContacts(Contact contact, SearchQuery query) {
        if (query == null || TextUtils.isEmpty(query.keyword)) {
            return false;
        }

        String keyword = contact.getName();
        String realName = contact.getRealName();
        return NameMatcher.matches(query.mode, realName, query.keyword)
                || NameMatcher.matches(query.mode, keyword, query.keyword);
    }
}
