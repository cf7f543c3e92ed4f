package im.yixin.b.qiye.helper;

import java.util.List;

/**
 * Told when colleagues' cards change, with their accounts (ContactNameResolver.addListener).
 */
public class ContactsChangeListener {
    public interface Callback {
        void onContactsChanged(List<String> accounts);
    }
}
