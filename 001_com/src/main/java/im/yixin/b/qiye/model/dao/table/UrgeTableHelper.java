/*
 * Wraps the app's database provider for the urge table: it inserts one item, deletes all rows of a
 * session, and reads every row back as UrgeItem objects. Each method catches and logs provider
 * exceptions instead of throwing them.
 */
package im.yixin.b.qiye.model.dao.table;

import android.database.Cursor;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.module.session.urge.UrgeItem;

import java.util.ArrayList;
import java.util.List;

public class UrgeTableHelper {
    private static final String TAG = "UrgeTableHelper";

    /**
     * 插入一条记录
     */
    public static void insert(UrgeItem item) {
        // A null item is ignored rather than passed on to the provider.
        if (item == null) {
            return;
        }
        AppDbProvider provider = new AppDbProvider();
        try {
            provider.insert(MatchURI.URGE, UrgeTable.getContentValues(item));
        } catch (Exception e) {
            LogUtil.e(TAG, "insert " + e.getMessage());
        }
    }

    /**
     * 按会话ID删除记录
     */
    public static void delete(String session) {
        AppDbProvider provider = new AppDbProvider();
        try {
            // Because the table has no key, this removes every row with the session id, however
            // many copies were inserted.
            provider.delete(MatchURI.URGE, UrgeTable.Columns.SESSION + "=?",
                    new String[]{session});
        } catch (Exception e) {
            LogUtil.e(TAG, "delete " + e.getMessage());
        }

    }

    /**
     * 获取全部记录
     */
    public static List<UrgeItem> getUrgeList() {
        Cursor cursor = null;
        AppDbProvider provider = new AppDbProvider();
        List<UrgeItem> conversations = new ArrayList<UrgeItem>();
        try {
            cursor = provider.query(MatchURI.URGE, UrgeTable.selections, null, null,
                    null);
            // Rows read before an exception stay in the list. With a null cursor, no rows, or an
            // early error, the caller gets an empty list, never null.
            while (cursor != null && cursor.moveToNext()) {
                conversations.add(generateUrgeItem(cursor));
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getUrgeList " + e.getMessage());
        } finally {
            closeCursor(cursor);
        }
        return conversations;
    }

    /**
     * Columns are looked up by name, so the projection must include session, msg_id and time;
     * extra is left unset on the item.
     */
    private static UrgeItem generateUrgeItem(Cursor cursor) {
        UrgeItem urgeItem = new UrgeItem();
        urgeItem.session = cursor.getString(cursor.getColumnIndex(UrgeTable.Columns.SESSION));
        urgeItem.msgId = cursor.getString(cursor.getColumnIndex(UrgeTable.Columns.MSGID));
        urgeItem.time = cursor.getLong(cursor.getColumnIndex(UrgeTable.Columns.TIME));
        return urgeItem;
    }


    private static void closeCursor(Cursor cursor) {
        try {
            if (cursor != null)
                cursor.close();
        } catch (Exception closeException) {
            LogUtil.e(TAG, "closeCursor  " + closeException.getMessage());
        }
    }
}
