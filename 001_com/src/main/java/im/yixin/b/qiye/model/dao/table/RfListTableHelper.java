/*
 * Reads and writes rf_list rows through AppDbProvider on the RFLIST URI. Each method first needs a
 * non-empty NimKit account; without one it returns 0 or null and does not touch the database.
 * Writes return -1 on an exception. queryAll regroups the flat rows by session id into lists of
 * RfModel.
 */
package im.yixin.b.qiye.model.dao.table;

import android.database.Cursor;
import android.text.TextUtils;

import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.module.session.model.RfModel;
import im.yixin.b.qiye.nim.NimKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RfListTableHelper {
    /**
     * message_id is the table's primary key and the call is insertOrReplace, so storing a message
     * id again replaces its earlier session and time instead of adding a row.
     */
    public static long insertOrReplace(String sessionId,String messageId,long messageTime) {
        long result = 0;
        if (TextUtils.isEmpty(NimKit.getAccount())){
            return result;
        }
        AppDbProvider provider = new AppDbProvider();
        try {
            result = provider.insertOrReplace(MatchURI.RFLIST, RfListTable.getContentValue(sessionId,messageId,messageTime));
        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }


    /**
     * Removes every row of one session in a single delete on "session_id=?".
     */
    public static int delete(String sessionId) {
        int result = 0;
        if (TextUtils.isEmpty(NimKit.getAccount())){
            return result;
        }
        AppDbProvider provider = new AppDbProvider();
        try {
            String sql = String.format("%s=?", RfListTable.Columns.SESSION_ID);
            result = provider.delete(MatchURI.RFLIST, sql, new String[]{sessionId});
        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }

    /**
     * Removes the row for one message id. Returns the provider's result, 0 when there is no
     * account, or -1 on error.
     */
    public static int deleteMsgId(String messageId) {
        int result = 0;
        if (TextUtils.isEmpty(NimKit.getAccount())){
            return result;
        }
        AppDbProvider provider = new AppDbProvider();
        try {
            String sql = String.format("%s=?", RfListTable.Columns.MESSAGE_ID);
            result = provider.delete(MatchURI.RFLIST, sql, new String[]{messageId});
        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }


    /**
     * Builds a map from session id to a list of RfModel(messageId, time), creating each list at
     * its session's first row. No sort order is requested, so the lists are not ordered by time.
     * Returns null when there is no account or no cursor.
     */
    public static HashMap<String,List<RfModel>> queryAll() {
        HashMap<String,List<RfModel>> result = null;

        if (TextUtils.isEmpty(NimKit.getAccount())){
            return result;
        }
        AppDbProvider provider = new AppDbProvider();
        Cursor cursor = provider.query(MatchURI.RFLIST, new String[]{RfListTable.Columns.SESSION_ID, RfListTable.Columns.MESSAGE_ID, RfListTable.Columns.MESSAGE_TIME}, null, null, null);
        if (cursor !=  null) {
            result = new HashMap<String,List<RfModel>>();
            while (cursor.moveToNext()) {
                String sessionId = cursor.getString(cursor.getColumnIndex(RfListTable.Columns.SESSION_ID));
                String msgId = cursor.getString(cursor.getColumnIndex(RfListTable.Columns.MESSAGE_ID));
                long msgTime = cursor.getLong(cursor.getColumnIndex(RfListTable.Columns.MESSAGE_TIME));
                if (result.get(sessionId) == null) {
                    result.put(sessionId,new ArrayList<RfModel>());
                }
                result.get(sessionId).add(new RfModel(msgId,msgTime));
            }
            cursor.close();
        }

        return result;
    }
}
