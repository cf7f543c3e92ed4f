package im.yixin.b.qiye.module.main.reminder;

/**
 * One red dot of the old main screen: its id (0 the sessions' unread messages, 1 the friend applications) and count.
 */
public class ReminderItem {
    private final int id;
    private int unread;

    public ReminderItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getUnread() {
        return unread;
    }

    void setUnread(int unread) {
        this.unread = unread;
    }
}
