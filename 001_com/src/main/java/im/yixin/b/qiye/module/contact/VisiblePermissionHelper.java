package im.yixin.b.qiye.module.contact;

import com.alibaba.fastjson.JSON;

import java.util.List;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.model.dao.table.ContactTableHelper;
import im.yixin.b.qiye.module.contact.model.Contact;

/**
 * Which departments' members the user may see: the ids the server gave, kept in the account's
 * preferences (FNPreferences.VISIBLE_PERMISSION, a JSON list); with none kept nothing is hidden.
 * A person is visible when one of the departments the person is in is.
 */
public class VisiblePermissionHelper {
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
        return ids == null || ids.contains(deptId);
    }

    public static boolean visible(String accid) {
        List<String> ids = visibleDepartIds();
        if (ids == null) {
            return true;
        }
        Contact contact = ContactTableHelper.getContactById(accid, true);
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
