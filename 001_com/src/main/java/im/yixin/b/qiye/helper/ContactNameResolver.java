package im.yixin.b.qiye.helper;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.content.RemoteProxy;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The names the chat screens show: a colleague's (the remark name the user gave, else the name, from the contacts
 * cache; the account itself while the card is not known), a team's (the teams cache); a colleague's alias (the remark
 * name). Listeners hear when the contacts cache is filled again (event 3000/3002), with all the accounts it holds.
 */
public class ContactNameResolver {
    private static final Map<ContactsChangeListener.Callback, RemoteProxy> listeners = new HashMap<>();

    public static String getDisplayName(String account, SessionTypeEnum sessionType) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        if (sessionType == SessionTypeEnum.Team) {
            String name = TeamDataCache.getInstance().getTeamName(account);
            return TextUtils.isEmpty(name) ? account : name;
        }
        Contact contact = ContactsDataCache.getInstance().getContact(account);
        if (contact != null && !TextUtils.isEmpty(contact.getRemarkName())) {
            return contact.getRemarkName();
        }
        return contact != null && !TextUtils.isEmpty(contact.getName()) ? contact.getName() : account;
    }

    public static String getAlias(String account) {
        Contact contact = ContactsDataCache.getInstance().getContactFromCache(account);
        return contact != null ? contact.getRemarkName() : null;
    }

    public static synchronized void addListener(final ContactsChangeListener.Callback callback) {
        if (listeners.containsKey(callback)) {
            return;
        }
        RemoteProxy proxy = new RemoteProxy() {
            @Override
            public void onReceive(Remote remote) {
                if (remote.what == 3000 && remote.action == 3002) {
                    callback.onContactsChanged(new ArrayList<>(ContactsDataCache.getInstance().getId2ContactMap().keySet()));
                }
            }
        };
        listeners.put(callback, proxy);
        proxy.bind(true);
    }

    public static synchronized void removeListener(ContactsChangeListener.Callback callback) {
        RemoteProxy proxy = listeners.remove(callback);
        if (proxy != null) {
            proxy.bind(false);
        }
    }
}
