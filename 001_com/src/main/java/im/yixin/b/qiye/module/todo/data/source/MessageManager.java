package im.yixin.b.qiye.module.todo.data.source;

import android.database.Cursor;

import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.MatchURI;

/**
 * The task messages not yet read (the task_message table holds only those), as the to-do tab's badge counts them.
 */
public class MessageManager {
    private MessageManager() {
    }

    public static MessageManager getInstance() {
        return Inner.instance;
    }

    public int getUnreadMessageCount() {
        Cursor cursor = new AppDbProvider().query(MatchURI.TASK_UNREAD_MESSAGES, new String[]{"count(*)"}, null, null, null);
        int count = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    static class Inner {
        public static final MessageManager instance = new MessageManager();
    }
}
