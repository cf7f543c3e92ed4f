/*
 * Supplies the frequent-contacts section of the selection screen and can optionally narrow it with
 * a search query. provider reads the frequent-contact IDs, and query resolves them to contacts,
 * applies the visibility filter, removes duplicate GUIDs, keeps only keyword hits and wraps each
 * contact. provider then turns the result into items of type 1. The frequent-contact label is
 * added only when there is no keyword.
 */
package im.yixin.b.qiye.module.contact.provider;

import android.text.TextUtils;

import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.model.dao.table.ContactTableHelper;
import im.yixin.b.qiye.model.dao.table.FreqContactTableHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.LabelItemFactory;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.model.DepartNumberContactsContact;
import im.yixin.b.qiye.module.contact.search.ContactSearch;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 选择界面的“常用联系人”列表
 */
public class SelectOftenContactsDataProvider {
    
    public static List<BaseContactItem> provider(SearchQuery query, boolean depart) {
        // A zero visibility timetag returns an empty list before the frequent-contact table is
        // read.
        if (VisiblePermissionHelper.timetag == 0L) {
            return new ArrayList<BaseContactItem>(0);
        }

        List<Long> idList = FreqContactTableHelper.query();
        if (idList == null || idList.isEmpty()) {
            return new ArrayList<BaseContactItem>(0);
        }

        List<BaseContactItem> result = new ArrayList<BaseContactItem>();
        List<ContactsContact> list = query(idList, query, depart);
        // query returns null when no contacts survive filtering, and that case produces an empty
        // result.
        if (null != list) {
            for (ContactsContact item : list) {
                result.add(new ContactItem(item, 1));
            }
        }
        // With a keyword the section is a search result, so the label is left off. A non-null
        // query with an empty keyword still gets the label.
        if (result.size() != 0 && (query == null || TextUtils.isEmpty(query.keyword))) {
            result.add(LabelItemFactory.createOftenContact());
        }
        return result;
    }


    /**
     * 根据id列表查询联系人列表<p>
     * 带搜索关键字时只保留命中的联系人并记录搜索权重；有搜索条件时最多返回50条
     * 
     * @param idList id列表
     * @param query 搜索条件
     * @param depart 是否生成带部门信息的联系人
     * @return List<ContactsContact>
     */
    private static List<ContactsContact> query(List<Long> idList, SearchQuery query, boolean depart) {
        List<Contact> contactList = ContactTableHelper.getOftenContacts(idList);
        // A null result or a row count different from the ID count falls back to the contact cache
        // for the whole list.
        if (contactList == null || contactList.size() != idList.size()) {
            contactList = ContactsDataCache.getInstance().getOftenContacts(idList);
        }

        if (FNPreferences.CAN_SEARCH.getInt(2) != 1) {
            boolean old = VisiblePermissionHelper.isIgnoreVisiblePermission();
            // The ignore-visibility flag is forced off only when browsing without a query. With a
            // query, the caller's current flag setting decides the filtering. The old value is
            // restored in both cases.
            if (query == null) {
                VisiblePermissionHelper.ignoreVisiblePermission(false);
            }
            contactList = VisiblePermissionHelper.filterVisible(contactList,query);
            VisiblePermissionHelper.ignoreVisiblePermission(old);
        }

        List<ContactsContact> list = null;
        if (contactList.size() > 0) {
            Set<String> set = new HashSet<String>();
            Iterator<Contact> it = contactList.iterator();
            // Later duplicates of a GUID are removed in place, so the first occurrence wins.
            while (it.hasNext()) {
                if (!set.add(it.next().getGuid())) {
                    it.remove();
                }
            }
            set.clear();

            list = new ArrayList<ContactsContact>();
            ContactsContact c;
            int distance;
            for (Contact item : contactList) {
                if (query != null && !TextUtils.isEmpty(query.keyword)) {
                    // hitContacts returns -1 for a miss. Any other value is stored as the
                    // contact's search weight for later ranking.
                    distance = ContactSearch.hitContacts(item, query);
                    if (distance != -1) {
                        // depart chooses DepartNumberContactsContact over the plain
                        // ContactsContact wrapper.
                        c = depart ? new DepartNumberContactsContact(item) : new ContactsContact(item);
                        c.setSearchWeight(distance);
                        list.add(c);
                    } else {
                        continue;
                    }
                } else {
                    c = depart ? new DepartNumberContactsContact(item) : new ContactsContact(item);
                    list.add(c);
                }
                // The 50-item cap applies whenever a query object is present, even one with an
                // empty keyword. Browsing with a null query is unlimited.
                if (null != query && list.size() >= 50) {
                    break;
                }
            }
        }
        return list;
    }
}
