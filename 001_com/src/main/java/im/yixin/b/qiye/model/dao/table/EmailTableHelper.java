/*
 * Reads and writes rows of the email table through AppDbProvider using the MatchURI.EMAIL uri,
 * converting between Email objects and rows. Inserts use EmailTable.getContentValues, and updates
 * build small ContentValues in place. Reads use EmailTable.selections, and generateEmail turns
 * each cursor row into an Email. Each method creates its own provider and logs failures inside its
 * try block rather than throwing, so a failed call does nothing or returns null, an empty list or
 * 0. Cursors are closed in finally blocks through closeCursor.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.module.work.email.Email;

import java.util.ArrayList;
import java.util.List;

public class EmailTableHelper {

    private static final String TAG = "EmailTableHelper";

    //插入一条数据
    public static void insert(Email email) {

        // A null email is ignored, because getContentValues would read its fields.
        if (email == null){
            return;
        }
        AppDbProvider dbProvider = new AppDbProvider();
        try {
            dbProvider.insert(MatchURI.EMAIL, EmailTable.getContentValues(email));
        } catch (Exception e) {
            LogUtil.e(TAG, "insert " + e.getMessage());
        }
    }

    //删除一条数据
    public static void delete(String mid) {
        AppDbProvider dbProvider = new AppDbProvider();
        try {
            // Rows are matched on the mid key with a bound argument; since mid is the primary key,
            // at most one row is removed.
            dbProvider.delete(MatchURI.EMAIL, EmailTable.Columns.MID + "=?", new String[]{mid});
        } catch (Exception e) {
            LogUtil.e(TAG, "delete " + e.getMessage());
        }
    }

    public static void deleteAll() {
        AppDbProvider dbProvider = new AppDbProvider();
        try {
            // A null selection and null arguments match every row, so this call empties the table.
            dbProvider.delete(MatchURI.EMAIL, null, null);
        } catch (Exception e) {
            LogUtil.e(TAG, "deleteAll " + e.getMessage());
        }
    }

    public static void updateReadState (String mid){
        AppDbProvider dbProvider = new AppDbProvider();
        try {
            ContentValues cv = new ContentValues();
            // Marks the row as read; getUnreadCount counts only rows whose read column is still 0.
            cv.put(EmailTable.Columns.READ, 1);
            dbProvider.update(MatchURI.EMAIL, cv, EmailTable.Columns.MID + "=?", new String[]{mid});
        } catch (Exception e) {
            LogUtil.e(TAG, "delete " + e.getMessage());
        }

    }

    public static String getAttachUrl(String mid){

        AppDbProvider dbProvider = new AppDbProvider();
        Cursor cursor = null;
        try {
            cursor = dbProvider.query(MatchURI.EMAIL, EmailTable.selections, EmailTable.Columns.MID + "=?", new String[]{mid}, null);
            // mid is the primary key, so the query returns at most one row. With no row, or after
            // a logged exception, the method falls through and returns null.
            if (cursor != null && cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex(EmailTable.Columns.ATTACH_URL));
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getAttachUrl " + e.getMessage());
        } finally {
            closeCursor(cursor);
        }

        return null;

    }

    public static String getMsgIdByMid(String mid) {
        AppDbProvider dbProvider = new AppDbProvider();
        Cursor cursor = null;
        try {
            cursor = dbProvider.query(MatchURI.EMAIL, EmailTable.selections, EmailTable.Columns.MID + "=?", new String[]{mid}, null);
            if (cursor != null && cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex(EmailTable.Columns.MSG_ID));
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getMsgIdByMid " + e.getMessage());
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    public static void updateAttachUrl(String mid,String url){

        AppDbProvider dbProvider = new AppDbProvider();
        try {
            ContentValues cv = new ContentValues();
            cv.put(EmailTable.Columns.ATTACH_URL, url);
            dbProvider.update(MatchURI.EMAIL, cv, EmailTable.Columns.MID + "=?", new String[]{mid});
        } catch (Exception e) {
            LogUtil.e(TAG, "updateAttachUrl " + e.getMessage());
        }
    }

    public static Email getEmailByMid(String mid){
        AppDbProvider dbProvider = new AppDbProvider();
        Cursor cursor = null;
        try {
            cursor = dbProvider.query(MatchURI.EMAIL, EmailTable.selections, EmailTable.Columns.MID + "=?", new String[]{mid}, EmailTable.Columns.SENTDATE + " desc");
            while (cursor != null && cursor.moveToNext()) {
                // The loop body returns on the first row, so this yields the first match. It
                // returns null when the cursor is empty or the query fails.
                return generateEmail(cursor);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getEmailList " + e.getMessage());
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    public static List<Email> getEmailList(){

        AppDbProvider dbProvider = new AppDbProvider();
        // The list starts empty and is returned even when the query fails, so callers get an empty
        // list rather than null.
        List<Email> emailList = new ArrayList();
        Cursor cursor = null;
        try {
            // Rows come back newest first by sent date; for example, sentdate values 300, 100 and
            // 200 are returned as 300, 200, 100.
            cursor = dbProvider.query(MatchURI.EMAIL,EmailTable.selections, null, null, EmailTable.Columns.SENTDATE + " desc");
            while (cursor != null && cursor.moveToNext()){
                emailList.add(generateEmail(cursor));
            }
        } catch (Exception e){
            LogUtil.e(TAG, "getEmailList " + e.getMessage());
        } finally {
            closeCursor(cursor);
        }
        return emailList;
    }

    @NonNull
    private static Email generateEmail(Cursor cursor) {
        Email email = new Email();
        email.setMid(cursor.getString(cursor.getColumnIndex(EmailTable.Columns.MID)));
        email.setTimetag(cursor.getLong(cursor.getColumnIndex(EmailTable.Columns.TIMETAG)));
        email.setSentDate(cursor.getLong(cursor.getColumnIndex(EmailTable.Columns.SENTDATE)));
        email.setFrom(cursor.getString(cursor.getColumnIndex(EmailTable.Columns.FROM)));
        email.setTo(cursor.getString(cursor.getColumnIndex(EmailTable.Columns.TO)));
        email.setSubject(cursor.getString(cursor.getColumnIndex(EmailTable.Columns.SUBJECT)));
        email.setAttachment(cursor.getInt(cursor.getColumnIndex(EmailTable.Columns.ATTACHMENT)));
        email.setContent(cursor.getString(cursor.getColumnIndex(EmailTable.Columns.CONTENT)));
        // The stored 0 or 1 read flag is passed through as an int.
        email.setIsRead(cursor.getInt(cursor.getColumnIndex(EmailTable.Columns.READ)));
        email.setAttachUrl(cursor.getString(cursor.getColumnIndex(EmailTable.Columns.ATTACH_URL)));
        email.setMsgId(cursor.getString(cursor.getColumnIndex(EmailTable.Columns.MSG_ID)));
        return email;
    }

    public static int getUnreadCount(){

        AppDbProvider dbProvider = new AppDbProvider();
        // Selects rows whose read column equals the bound "0". Under SQLite's type affinity, the
        // text argument is compared as a number against the INTEGER column, so rows holding 0
        // match.
        Cursor cursor = dbProvider.query(MatchURI.EMAIL, EmailTable.selections, EmailTable.Columns.READ + "=?", new String[]{"0"}, null);
        int count = 0;
        try {
            if (cursor != null){
                // The unread count is the cursor's row count. It stays 0 when the cursor is null
                // or counting throws.
                count = cursor.getCount();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            closeCursor(cursor);
        }

        return count;
    }

    /**
     * Closes a cursor that may be null and swallows any close error, so the finally blocks that
     * call this never throw from here.
     */
    private static void closeCursor(Cursor cursor) {
        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "closeCursor  " + e.getMessage());
        }
    }
}
