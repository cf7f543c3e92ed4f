package im.yixin.b.qiye.module.main.reminder;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The old main screen's red dots (ReminderItem by id): the sessions tab sets the sessions' unread count (id 0, kept
 * also as unreadCount for the chat screens' titles), the friend applications their count (id 1); listeners hear each
 * change.
 */
public class ReminderManager {
    public interface ReminderListener {
        void onReminderChanged(ReminderItem item);
    }

    /** The sessions' unread messages, as the chat screens show it beside their back button. */
    public static int unreadCount;

    private static final ReminderManager INSTANCE = new ReminderManager();

    private final SparseArray<ReminderItem> items = new SparseArray<>();
    private final List<ReminderListener> listeners = new ArrayList<>();

    public static ReminderManager getInstance() {
        return INSTANCE;
    }

    public synchronized ReminderItem getReminderItem(int id) {
        ReminderItem item = items.get(id);
        if (item == null) {
            item = new ReminderItem(id);
            items.put(id, item);
        }
        return item;
    }

    public void updateUnreadCount(int unread, int id) {
        ReminderItem item;
        List<ReminderListener> copy;
        synchronized (this) {
            item = getReminderItem(id);
            item.setUnread(unread);
            if (id == 0) {
                unreadCount = unread;
            }
            copy = new ArrayList<>(listeners);
        }
        for (ReminderListener listener : copy) {
            listener.onReminderChanged(item);
        }
    }

    public synchronized void registerReminderListener(ReminderListener listener, boolean register) {
        if (register) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        } else {
            listeners.remove(listener);
        }
    }
}
