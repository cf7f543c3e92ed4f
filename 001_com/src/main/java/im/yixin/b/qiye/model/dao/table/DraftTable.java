/*
 * Declares the draft table, which holds unsaved message text keyed by session and account. It
 * provides the create and upgrade statements, the column names, and a builder of ContentValues
 * that stamps the row with the account from NimKit.getAccount().
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.nim.NimKit;

/**
 * 消息草稿箱
 */
public class DraftTable extends SQLTable {

    @Override
    public String createTable() {
        LogUtil.info("drafttable::createtable....."+getName());
        // The statement also declares a UNIQUE constraint on (sessionId, account). That
        // constraint is what lets insert-or-replace keep one draft per session per account.
        return new StringBuffer().append("CREATE TABLE  IF NOT EXISTS ").append(getName()).append("(_id INTEGER PRIMARY KEY AUTOINCREMENT, sessionId VARCHAR,")
                .append("content VARCHAR,account VARCHAR,extension VARCHAR,UNIQUE (_id),UNIQUE (sessionId, account));").toString();
    }

    @Override
    public String getName() {
        return "draft";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.info("drafttable::onupgrade ==" + oldVersion);

        // Old versions 0 and 1 run the create statement; IF NOT EXISTS keeps that harmless on an
        // existing table. Later versions change nothing.
        switch (oldVersion) {
            case 0:
            case 1:
                db.execSQL(createTable());
                break;
            default:
                break;
        }
    }
    public final static class Columns extends BaseColumns{
        public static final String SESSIONID = "sessionId";
        public static final String CONTENT = "content";
        public static final String ACCOUNT = "account";
        public static final String EXTENSION = "extension";
    }
    /**
     * The account comes from NimKit rather than a parameter, and the extension column is left
     * unset.
     */
    public static ContentValues getContentValueContactInfo(String sessionId,String content) {
        ContentValues cv = new ContentValues();
        cv.put(DraftTable.Columns.SESSIONID, sessionId);
        cv.put(DraftTable.Columns.CONTENT, content);
        cv.put(DraftTable.Columns.ACCOUNT, NimKit.getAccount());
        return cv;
    }
}
