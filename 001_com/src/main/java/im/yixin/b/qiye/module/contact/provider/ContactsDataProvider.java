/*
 * Builds the list items for contacts shown in a department or matched by a search. provider()
 * first checks that visibility data has loaded. It then asks query() for contacts and wraps each
 * in an anonymous ContactItem, whose group and ordering depend on the department id and on whether
 * a keyword is set. Finally it appends a separator when the department also has child departments.
 * query() takes one of two paths: a keyword search over the active and not-active contact caches,
 * ranked by search weight and capped at 50, or a department listing read from the contact tree
 * cache or, when no tree node exists, from the database.
 */
package im.yixin.b.qiye.module.contact.provider;

import android.text.TextUtils;

import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.model.dao.table.ContactTableHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.NullContactItem;
import im.yixin.b.qiye.module.contact.item.SeperateItem;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.model.DepartNumberContactsContact;
import im.yixin.b.qiye.module.contact.search.ContactSearch;
import im.yixin.b.qiye.module.contact.tree.ContactTreeCache;
import im.yixin.b.qiye.module.contact.tree.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Desc:通信录联系人数据获取
 */

public class ContactsDataProvider {

    /**
     * Returns items for departId. The departNumber flag only chooses DepartNumberContactsContact
     * instead of ContactsContact for each entry, and it is passed straight to query().
     */
    public static List<BaseContactItem> provider(String departId, SearchQuery query, boolean departNumber) {
        List<BaseContactItem> items = new ArrayList<>();

        // A timetag of 0 is treated as visibility data not yet loaded. A plain listing (null
        // query) gets five placeholder items, a search gets an empty list, and no contacts are
        // read in either case.
        if (VisiblePermissionHelper.timetag == 0) {
            if (query == null) {
                for (int i = 0; i < 5; i++) {
                    items.add(new NullContactItem());
                }
            }

            return items;
        }

        List<ContactsContact> contacts = query(departId, query, departNumber);
        boolean isSearch = (query != null && !TextUtils.isEmpty(query.keyword));

        // 1.生成联系人条目
        for (ContactsContact c : contacts) {
            // Stays null unless the contact's dep info for this department has top value 2, in
            // which case the item goes into the pinned group; the first matching entry ends the
            // scan.
            String groupKey = null;

            List<Contact.DepInfo> depInfos = c.getContact().getDepInfos();
            if (depInfos != null) {
                for (int i = 0; i < depInfos.size(); i++) {
                    if (TextUtils.equals(departId, depInfos.get(i).getDepId()) && depInfos.get(i).getTop() == 2) {
                        // 置顶
                        groupKey = "GROUP_CONTACTS_TOP";
                        break;
                    }
                }
            }

            // 分组：非顶置联系人，普通联系人
            items.add(createContactItem(departId, c, groupKey, isSearch));
        }
        // 2.分割子部门和联系人
        if (items.size() > 0) {
            // 查找该部门子部门

            Node node = ContactTreeCache.getInstance().getNode(departId);

            // The separator is added only after at least one contact item, and only when the
            // department has children. Children are counted from the tree node when it is cached,
            // otherwise from the child ids in the department cache. With no contacts, nothing is
            // appended even if sub-departments exist.
            if (node != null) {
                int subNodes = node.getChildDepNum();

                if (subNodes > 0) {
                    items.add(new SeperateItem(-8, "GROUP_SEPERATE_CON_DEP"));
                }
            } else {
                List<String> depIds = DepartmentDataCache.getInstance().getChildDepartmentIds(departId);

                if (depIds != null && depIds.size() > 0) {
                    items.add(new SeperateItem(-8, "GROUP_SEPERATE_CON_DEP"));
                }
            }
        }

        return items;
    }

    /**
     * Wraps a contact in an item of type 1 whose grouping and ordering are bound to the depId,
     * group and search values captured at creation.
     */
    private static BaseContactItem createContactItem(final String depId, final ContactsContact contact, final String group, final boolean search) {
        BaseContactItem item = new ContactItem(contact, 1) {
            @Override
            public String belongsGroup() {
                // During a keyword search all hits share one group, so pinned contacts are not
                // split out. Outside a search, a non-empty group (the pinned key) wins over the
                // default group.
                if (search) {
                    return "GROUP_CONTACTS";
                }

                if (!TextUtils.isEmpty(group)) {
                    return group;
                }

                return super.belongsGroup();
            }

            @Override
            public int compareTo(ContactItem item) {
                // Search weight is compared first, and the item with the lower weight sorts
                // earlier. For example, weights 1 and 4 give -1 from the item with weight 1. Equal
                // weights fall through to the pin ordering.
                if (item.getItemType() == 1) {
                    // 搜索结果排序
                    if (contact.getSearchWeight() != item.getContact().getSearchWeight()) {
                        return contact.getSearchWeight() > item.getContact().getSearchWeight() ? 1 : -1;
                    }
                }

                Contact c1 = ((ContactsContact) getContact()).getContact();
                Contact c2 = ((ContactsContact) item.getContact()).getContact();
                // A contact's pin time stays 0 unless its dep info for depId has top value 2; only
                // the first dep info matching depId is inspected.
                long t1 = 0, t2 = 0;

                // query() drops listing contacts without dep infos, but search hits are not filtered
                // that way, so a null list counts as not pinned.
                if (c1.getDepInfos() != null) {
                    for (Contact.DepInfo depInfo : c1.getDepInfos()) {
                        if (TextUtils.equals(depId, depInfo.getDepId())) {
                            if (depInfo.getTop() == 2) {
                                t1 = depInfo.getTopTime();
                            }
                            break;
                        }
                    }
                }
                if (c2.getDepInfos() != null) {
                    for (Contact.DepInfo depInfo : c2.getDepInfos()) {
                        if (TextUtils.equals(depId, depInfo.getDepId())) {
                            if (depInfo.getTop() == 2) {
                                t2 = depInfo.getTopTime();
                            }
                            break;
                        }
                    }
                }

                // A larger pin time sorts earlier, so the most recently pinned contact comes first
                // and any pinned contact precedes unpinned ones (time 0). Ties use the parent
                // ContactItem ordering.
                if (t1 > t2) {
                    return -1;
                } else if (t1 < t2) {
                    return 1;
                }

                return super.compareTo(item);
            }
        };
        return item;
    }

    /**
     * 查询联系人
     */
    private static List<ContactsContact> query(String departId, SearchQuery query, boolean departNumber) {

        boolean isSearch = (query != null && !TextUtils.isEmpty(query.keyword));
        List<ContactsContact> list = new ArrayList<>();
        if (isSearch) {

            // 进入可视权限的检查场景
            boolean ignoreVisionPermission = VisiblePermissionHelper.isIgnoreVisiblePermission();
            Map<String, Contact> map = ContactsDataCache.getInstance().getId2ContactMap();
            Map<String, Contact> mapInActive = ContactsDataCache.getInstance().getId2NotActiveContactMap();
            // 已激活的员工的处理
            if (!ignoreVisionPermission && FNPreferences.CAN_SEARCH.getInt(0x02) != 0x01) {
                // 遍历所有联系人，进行搜索
                for (Contact c : map.values()) {
                    // 安装可视权限分组＋只保留激活的联系人
                    if (VisiblePermissionHelper.visible(c) &&
                            (c.getState() == 1 || c.getState() == 5)) {

                        // hitContacts returns -1 for no match. Any other value becomes the search
                        // weight used for sorting here and in compareTo.
                        int hitResult = ContactSearch.hitContacts(c, query);
                        if (hitResult != -1) {
                            ContactsContact contact = null;
                            if (departNumber) {
                                contact = new DepartNumberContactsContact(c);
                            } else {
                                contact = new ContactsContact(c);
                            }
                            contact.setSearchWeight(hitResult);
                            list.add(contact);
                        }
                    }
                }

                // 失效员工的处理
                for (Contact c : mapInActive.values()) {
                    // 安装可视权限分组
                    if (VisiblePermissionHelper.visible(c)) {

                        // Contacts from the not-active map are kept regardless of state, so a
                        // search can return deactivated staff. Contacts from the active map need
                        // state 1 or 5.
                        int hitResult = ContactSearch.hitContacts(c, query);

                        if (hitResult != -1) {
                            ContactsContact contact = null;
                            if (departNumber) {
                                contact = new DepartNumberContactsContact(c);
                            } else {
                                contact = new ContactsContact(c);
                            }
                            contact.setSearchWeight(hitResult);
                            list.add(contact);
                        }
                    }
                }
            } else {
                for (Contact c : map.values()) {

                    // Same state rule as in the filtered branch, only without the visibility
                    // check.
                    if (c.getState() == 1 || c.getState() == 5) {
                        int hitResult = ContactSearch.hitContacts(c, query);
                        if (hitResult != -1) {
                            ContactsContact contact = null;
                            if (departNumber) {
                                contact = new DepartNumberContactsContact(c);
                            } else {
                                contact = new ContactsContact(c);
                            }
                            contact.setSearchWeight(hitResult);
                            list.add(contact);
                        }
                    }
                }
                // 失效员工的处理
                for (Contact c : mapInActive.values()) {
                    int hitResult = ContactSearch.hitContacts(c, query);

                    if (hitResult != -1) {
                        ContactsContact contact = null;
                        if (departNumber) {
                            contact = new DepartNumberContactsContact(c);
                        } else {
                            contact = new ContactsContact(c);
                        }
                        contact.setSearchWeight(hitResult);
                        list.add(contact);
                    }
                }
            }
            // 按搜索权重从小到大排序
            Collections.sort(list, new Comparator<ContactsContact>() {
                @Override
                public int compare(ContactsContact o1, ContactsContact o2) {
                    // Ascending weight, so lower weights come first.
                    return o1.getSearchWeight() - o2.getSearchWeight();
                }
            });
            // 数量不能大于50
            if (list.size() >= 50) {
                // Trims the list to the 50 lowest weights; for example, 73 hits leave 50, and
                // exactly 50 are kept unchanged.
                list = list.subList(0, 50);
            }
        } else {
            List<Contact> contacts = new ArrayList<>();

            // In the listing path, a cached tree node lists its children directly; without one,
            // the department's contacts come from the contact table.
            Node node = ContactTreeCache.getInstance().getNode(departId);
            if (node != null) {
                // 树管理
                List<Node> childrenNodes = node.getChildNodes();
                if (childrenNodes != null) {
                    for (Node n : childrenNodes) {
                        // Type-1 child nodes are skipped here because they are departments, which
                        // the department provider reads.
                        if (n.getType() == 1) {
                            continue;
                        }
                        // A child is kept when either the parent node or the child itself is
                        // visible; it is skipped only when both values are 0.
                        if (!(node.getVisible() != 0 || n.getCurrentVisible() != 0)) {
                            continue;
                        }

                        Contact contact = null;
                        // Type-2 nodes are looked up in the active-contact cache. Other types try
                        // the not-active cache first and fall back to the active one, and nodes
                        // found in neither are dropped.
                        if (n.getType() == 2) {
                            contact = ContactsDataCache.getInstance().getContact(n.getId());
                        } else {
                            contact = ContactsDataCache.getInstance().getNotActiveContact(n.getId());

                            if (contact == null) {
                                contact = ContactsDataCache.getInstance().getContact(n.getId());
                            }
                        }

                        if (contact != null) {
                            contacts.add(contact);
                        }
                    }
                }
            } else {

                // 从数据库中查询该部门的联系人
                contacts = ContactTableHelper.getContactsInDepart(departId);
            }

            // 进入可视权限的检查场景
            List<Contact> visibleContacts = VisiblePermissionHelper.filterVisible(contacts, query);

            // 进行初始化
            for (Contact c : visibleContacts) {
                // Contacts without dep infos are left out of the listing.
                if (c.getDepInfos() == null) {
                    continue;
                }

                if (departNumber) {
                    list.add(new DepartNumberContactsContact(c));
                } else {
                    list.add(new ContactsContact(c));
                }
            }
        }

        return list;
    }
}
