/*
 * Reads and writes the at_list table through a fresh AppDbProvider per call, addressed by
 * MatchURI.ATLIST. Every method first checks NimKit.getAccount() and does nothing when it is
 * empty, returning 0 for writes and null for queryAll. The write methods catch any exception,
 * print it and return -1. A negative result therefore means failure, while 0 can mean no account,
 * no matching row or an insert result of 0. queryAll groups all rows into a map from session id to
 * that session's AtModel list.
 */
package im.yixin.b.qiye.model.dao.table;

import android.database.Cursor;
import android.text.TextUtils;

import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.module.session.model.AtModel;
import im.yixin.b.qiye.nim.NimKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AtListTableHelper {
    /**
     * 保存@消息id到数据库中
     */
    public static long insertOrReplace(String sessionId, String messageId, long messageTime) {
        if (TextUtils.isEmpty(NimKit.getAccount()))
            return 0;

        AppDbProvider appDbProvider = new AppDbProvider();
        long id;
        try {
            // Because message_id is the table's key, saving the same message again replaces its
            // row instead of adding a second one.
            id = appDbProvider.insertOrReplace(MatchURI.ATLIST, AtListTable.getContentValue(sessionId, messageId, messageTime));
        } catch (Exception e) {
            e.printStackTrace();
            id = -1;
        }
        return id;
    }

    /**
     * 删除指定消息的@信息
     */
    public static int deleteMsgId(String messageId) {
        if (TextUtils.isEmpty(NimKit.getAccount()))
            return 0;

        AppDbProvider appDbProvider = new AppDbProvider();
        int count;
        try {
            // The id is bound through the ? placeholder rather than placed in the SQL text.
            String where = String.format("%s=?", AtListTable.Columns.MESSAGE_ID);
            count = appDbProvider.delete(MatchURI.ATLIST, where, new String[]{messageId});
        } catch (Exception e) {
            e.printStackTrace();
            count = -1;
        }
        return count;
    }


    /**
     * Removes every @ row of one session and returns the number of rows deleted.
     */
    public static int delete(String sessionId) {
        if (TextUtils.isEmpty(NimKit.getAccount()))
            return 0;

        AppDbProvider appDbProvider = new AppDbProvider();
        int count;
        try {
            String where = String.format("%s=?", AtListTable.Columns.SESSION_ID);
            count = appDbProvider.delete(MatchURI.ATLIST, where, new String[]{sessionId});
        } catch (Exception e) {
            e.printStackTrace();
            count = -1;
        }
        return count;
    }

    /**
     * 查询所有@信息
     */
    public static HashMap<String, List<AtModel>> queryAll() {
        if (TextUtils.isEmpty(NimKit.getAccount()))
            return null;

        AppDbProvider appDbProvider = new AppDbProvider();
        Cursor cursor = appDbProvider.query(MatchURI.ATLIST, new String[]{
                        AtListTable.Columns.SESSION_ID,
                        AtListTable.Columns.MESSAGE_ID,
                        AtListTable.Columns.MESSAGE_TIME
                },
                null, null, null);
        HashMap<String, List<AtModel>> map = null;
        // A null cursor yields a null map, the same result as the no-account case; an empty table
        // yields an empty map.
        if (cursor != null) {
            map = new HashMap<>();
            while (cursor.moveToNext()) {
                String sessionId = cursor.getString(cursor.getColumnIndex(AtListTable.Columns.SESSION_ID));
                String messageId = cursor.getString(cursor.getColumnIndex(AtListTable.Columns.MESSAGE_ID));
                long messageTime = cursor.getLong(cursor.getColumnIndex(AtListTable.Columns.MESSAGE_TIME));
                // The first row of a session creates its list. For example, rows
                // (s1,m1),(s1,m2),(s2,m3) give {s1:[m1,m2], s2:[m3]}, with list order following
                // cursor order.
                if (map.get(sessionId) == null) {
                    map.put(sessionId, new ArrayList<AtModel>());
                }
                map.get(sessionId).add(new AtModel(messageId, messageTime));
            }
            cursor.close();
        }
        return map;
    }

}
