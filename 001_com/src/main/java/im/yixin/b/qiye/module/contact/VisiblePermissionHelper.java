package im.yixin.b.qiye.module.contact;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import android.text.TextUtils;

import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.model.dao.table.ContactTableHelper;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.network.http.res.ContactResInfo;
import im.yixin.b.qiye.network.http.res.GetVisiblePermissionResInfo;

/**
 * Which departments' members the user may see: the ids the server gave, kept in the account's
 * preferences (FNPreferences.VISIBLE_PERMISSION, a JSON list); with none kept nothing is hidden.
 * A person is visible when one of the departments the person is in is.
 */
public class VisiblePermissionHelper {
    /**
     * When the visible departments were last fetched; 0 until then.
     */
    public static long timetag;

    /**
     * The server's last answer on what the user may see; null until then.
     */
    public static GetVisiblePermissionResInfo visibleInfo;

    /**
     * Set while a picker opened by a web page that may show everyone is in use.
     */
    private static boolean ignoreVisiblePermission;

    public static void ignoreVisiblePermission(boolean ignore) {
        ignoreVisiblePermission = ignore;
    }

    /**
     * Keeps the server's answer: the departments it lets the user see (stored in the account's
     * preferences; none given, nothing is hidden) and when it came.
     */
    public static void saveRemoteVisibleInfo(GetVisiblePermissionResInfo info) {
        if (info == null) {
            return;
        }
        visibleInfo = info;
        timetag = System.currentTimeMillis();
        FNPreferences.VISIBLE_PERMISSION.put(info.getDepIds() == null ? null : JSON.toJSONString(info.getDepIds()));
    }

    /**
     * Whether the contacts the server sent change what the user may see: they hold the user's own
     * record (its departments may have changed).
     */
    public static boolean checkRefreshPermission(List<ContactResInfo> contacts) {
        if (contacts == null) {
            return false;
        }
        for (ContactResInfo contact : contacts) {
            if (TextUtils.equals(contact.getU(), AccountHelper.getAccount())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isIgnoreVisiblePermission() {
        return ignoreVisiblePermission;
    }

    /**
     * The contacts the user may see (all of them while the check is ignored), in their order.
     */
    public static List<Contact> filterVisible(List<Contact> contacts, SearchQuery query) {
        List<String> ids = visibleDepartIds();
        if (ignoreVisiblePermission || ids == null || contacts == null) {
            return contacts;
        }
        List<Contact> visibleContacts = new ArrayList<>();
        for (Contact contact : contacts) {
            if (inVisibleDepart(contact, ids)) {
                visibleContacts.add(contact);
            }
        }
        return visibleContacts;
    }

    private static List<String> visibleDepartIds() {
        String json = FNPreferences.VISIBLE_PERMISSION.getString(null);
        try {
            return json == null ? null : JSON.parseArray(json, String.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isDepartVisible(String deptId) {
        List<String> ids = visibleDepartIds();
        return ignoreVisiblePermission || ids == null || ids.contains(deptId);
    }

    public static boolean visible(String accid) {
        List<String> ids = visibleDepartIds();
        if (ignoreVisiblePermission || ids == null) {
            return true;
        }
        return inVisibleDepart(ContactTableHelper.getContactById(accid, true), ids);
    }

    public static boolean visible(Contact contact) {
        List<String> ids = visibleDepartIds();
        return ignoreVisiblePermission || ids == null || inVisibleDepart(contact, ids);
    }

    private static boolean inVisibleDepart(Contact contact, List<String> ids) {
        if (contact == null || contact.getDepInfos() == null) {
            return false;
        }
        for (Contact.DepInfo dep : contact.getDepInfos()) {
            if (ids.contains(dep.getDepId())) {
                return true;
            }
        }
        return false;
    }
}
