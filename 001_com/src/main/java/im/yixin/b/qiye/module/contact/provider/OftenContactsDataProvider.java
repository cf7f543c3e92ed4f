/*
 * Builds the frequent-contacts list from the IDs stored in the frequent-contact table and returns
 * it as display items. IDs that match a special contact's GUID become special entries through
 * SpecialContactHelper and are removed from the ID list. The remaining IDs are resolved to
 * contacts, filtered by visibility when searching is restricted, de-duplicated by GUID and
 * appended after the special entries. A frequent-contact label item is added at the end whenever
 * the result is non-empty.
 */
package im.yixin.b.qiye.module.contact.provider;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.model.dao.table.ContactTableHelper;
import im.yixin.b.qiye.model.dao.table.FreqContactTableHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.card.SpecialContactEnum;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.LabelItemFactory;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.search.SpecialContactHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 常用联系人列表
 */
public class OftenContactsDataProvider {

    /**
     * 提供常用联系人
     */
    public static List<BaseContactItem> provider() {
        // A zero visibility timetag makes the method return an empty list before any table is
        // read.
        if (VisiblePermissionHelper.timetag == 0L) {
            return new ArrayList<BaseContactItem>(0);
        }

        List<Long> idList = FreqContactTableHelper.query();
        if (idList == null || idList.isEmpty()) {
            return new ArrayList<BaseContactItem>(0);
        }

        List<ContactsContact> list = new ArrayList<ContactsContact>();
        Iterator<Long> it = idList.iterator();
        // The iterator is used so matched IDs can be removed while looping. Only ordinary contact
        // IDs are left for the table lookup, and special entries keep the order in which they
        // appear in the ID list.
        while (it.hasNext()) {
            String id = String.valueOf(it.next());
            if (id.equals(SpecialContactEnum.APP_ASSISTANT.getGuid())) {
                SpecialContactHelper.addAppAsideItem(list, null); //应用助手
                it.remove();
            } else if (id.equals(SpecialContactEnum.BIZ_NEWS.getGuid())) {
                SpecialContactHelper.addBizNewsItem(list, null); //业务动态
                it.remove();
            } else if (id.equals(SpecialContactEnum.CORP_TEAM_APPLY.getGuid())) {
                SpecialContactHelper.addCorpTeamApplyItem(list, null); //群通知
                it.remove();
            } else if (id.equals(SpecialContactEnum.CORP_TEAM_AT.getGuid())) {
                SpecialContactHelper.addCorpTeamAtItem(list, null); //群@我
                it.remove();
            } else if (id.equals(SpecialContactEnum.FILE_ASSISTANT.getGuid())) {
                SpecialContactHelper.addFileAsideItem(list, null); //文件传输助手
                it.remove();
            } else if (id.equals(SpecialContactEnum.SYSTEM_NOTIFY.getGuid())) {
                SpecialContactHelper.addSystemMsgItem(list, null); //系统通知
                it.remove();
            } else if (id.equals(SpecialContactEnum.YX_ASSIST.getGuid())) {
                SpecialContactHelper.addYxAssistItem(list, null); //小助手
                it.remove();
            }
        }
        if (idList.size() > 0) {
            List<Contact> contactList = ContactTableHelper.getOftenContacts(idList);
            // A null result or a size mismatch counts as an incomplete table read, so the whole
            // lookup is repeated against the in-memory cache. For example, 5 IDs returning 4 rows
            // triggers the cache lookup.
            if (contactList == null || contactList.size() != idList.size()) {
                contactList = ContactsDataCache.getInstance().getOftenContacts(idList);
            }
            if (contactList != null) {
            // The visibility filter runs only when CAN_SEARCH is not 1, and 2 is the default when
            // the preference is unset. The ignore flag is forced to false so the filter applies,
            // then the previous value is restored so other callers are not affected.
            if (FNPreferences.CAN_SEARCH.getInt(2) != 1) {
                boolean old = VisiblePermissionHelper.isIgnoreVisiblePermission();
                VisiblePermissionHelper.ignoreVisiblePermission(false);
                contactList = VisiblePermissionHelper.filterVisible(contactList,null);
                VisiblePermissionHelper.ignoreVisiblePermission(old);
            }
                Set<String> set = new HashSet<String>();
                for (Contact item : contactList) {
                    // Set.add returns false for a GUID already seen, so only the first contact
                    // with each GUID is kept.
                    if (set.add(item.getGuid())) {
                        list.add(new ContactsContact(item));
                    }
                }
                set.clear();
            }
        }

        List<BaseContactItem> result = new ArrayList<BaseContactItem>();
        for (ContactsContact item : list) {
            // Special and ordinary contacts alike are wrapped with item type 1.
            result.add(new ContactItem(item, 1));
        }
        if (result.size() > 0) {
            result.add(LabelItemFactory.createOftenContact());
        }
        return result;
    }
}
