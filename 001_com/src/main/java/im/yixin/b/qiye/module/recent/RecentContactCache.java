package im.yixin.b.qiye.module.recent;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The recent sessions of the signed-in account, as the IM client lists them; a session is put on or taken off the
 * top in its extension ("is_top", and "sort_time" the time it was put there).
 */
public class RecentContactCache {
    public static final RecentContactCache instance = new RecentContactCache();

    public final List<RecentContact> contacts = new ArrayList<>();

    /** Reads the recent sessions again from the IM client. */
    public void reload() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                if (result != null) {
                    contacts.clear();
                    contacts.addAll(result);
                }
            }
        });
    }

    /** the kept session of that id, null if none */
    public RecentContact getRecentContact(String contactId) {
        for (RecentContact contact : contacts) {
            if (TextUtils.equals(contactId, contact.getContactId())) {
                return contact;
            }
        }
        return null;
    }

    public void setTop(RecentContact contact, boolean top) {
        Map<String, Object> extension = contact.getExtension() == null ? new HashMap<String, Object>()
                : new HashMap<>(contact.getExtension());
        extension.put("is_top", top);
        extension.put("sort_time", top ? System.currentTimeMillis() : 0L);
        contact.setExtension(extension);
    }

    public void remove(RecentContact contact) {
        contacts.remove(contact);
    }
}
