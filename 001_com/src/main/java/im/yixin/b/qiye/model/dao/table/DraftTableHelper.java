/*
 * Stores, deletes and lists message drafts for the account returned by NimKit.getAccount(). Each
 * method returns early when that account is empty. insert issues an insert-or-replace, so the
 * table's UNIQUE (sessionId, account) constraint makes a new draft replace that session's previous
 * one. delete and queryAll filter by the same account, so drafts of other accounts stay untouched.
 */
package im.yixin.b.qiye.model.dao.table;

import android.database.Cursor;
import android.text.TextUtils;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.common.SessionDraft;
import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.nim.NimKit;

import java.util.ArrayList;
import java.util.List;

public class DraftTableHelper {
    private static final String TAG = "DraftTableHelper";

    /**
     * Returns 0 with no current account and -1 when no cursor comes back. Otherwise it returns the
     * cursor's row count, which is not a row id.
     */
    public static  long insert(String sessionId, String content , String account){

        if(TextUtils.isEmpty(NimKit.getAccount())) {return 0;}

        long result = -1;
        AppDbProvider provider = new AppDbProvider();
        StringBuffer sql = new StringBuffer();
        sql.append("insert or replace into draft (");
        sql.append(DraftTable.Columns.SESSIONID);
        sql.append(" ,");
        sql.append(DraftTable.Columns.CONTENT);
        sql.append(" ,");
        sql.append(DraftTable.Columns.ACCOUNT);
        sql.append(" ,");
        sql.append(DraftTable.Columns.EXTENSION);
        sql.append(") VALUES( ?, ?, ?, ?)");
        // The statement text travels in the selection slot with "sql" as the final argument, and
        // the values for the placeholders travel in the projection slot. How they are executed is
        // decided inside AppDbProvider.query.
        Cursor cursor = provider.query(MatchURI.DRAFT, new String[]{sessionId, content, NimKit.getAccount()}, sql.toString(), null, "sql");
        if (cursor != null) {
            try {
                result = cursor.getCount();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return  result;
    }

    /**
     * Logs and swallows close errors so the finally block in insert cannot throw from here.
     */
    private static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                LogUtil.error(TAG, "closeCursor  " + e.getMessage());
            }
        }
    }

    /**
     * Returns 0 with no current account and -1 if the provider throws. Otherwise it returns the
     * number of rows removed for this session under the current account.
     */
    public static int delete(String sessionId){
        if(TextUtils.isEmpty(NimKit.getAccount())) {return 0;}
        int deleteRow = -1;
        AppDbProvider provider = new AppDbProvider();
        try {
            deleteRow = provider.delete(MatchURI.DRAFT,String.format("%s=? and %s=?" ,
                            DraftTable.Columns.SESSIONID,
                            DraftTable.Columns.ACCOUNT),
                    new String[] {sessionId, NimKit.getAccount()});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deleteRow;
    }

    /**
     * 查询当前账号下所有会话的草稿。
     */
    public static List<SessionDraft> queryAll(){
        List<SessionDraft> drafts = new ArrayList<>();
        // An empty list, never null, comes back when there is no current account.
        if(TextUtils.isEmpty(NimKit.getAccount())) {return drafts;}
        AppDbProvider provider = new AppDbProvider();
        Cursor cursor = provider.query(MatchURI.DRAFT, new String[]{DraftTable.Columns.SESSIONID, DraftTable.Columns.CONTENT, DraftTable.Columns.EXTENSION},
                String.format("%s=?", DraftTable.Columns.ACCOUNT),
                new String[]{NimKit.getAccount()}, null);

        // Each row becomes one SessionDraft. The unique (sessionId, account) pair means each
        // session appears at most once.
        while (cursor.moveToNext()) {
            SessionDraft draft = new SessionDraft();
            draft.setSessionId(cursor.getString(cursor.getColumnIndex(DraftTable.Columns.SESSIONID)));
            String str_content = cursor.getString(cursor.getColumnIndex(DraftTable.Columns.CONTENT));
            draft.setDraftContent(str_content);
            draft.setExtension(cursor.getString(cursor.getColumnIndex(DraftTable.Columns.EXTENSION)));
            drafts.add(draft);
        }
        cursor.close();
        return drafts;
    }
}
