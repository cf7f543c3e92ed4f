/*
 * Defines the at_list SQLite table, which stores one row per @ message id with its time and
 * session id, and builds the ContentValues that AtListTableHelper writes into it. createTable
 * supplies the DDL, and onUpgrade uses the old database version to decide whether to run it.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import im.yixin.b.qiye.common.util.log.LogUtil;

/**
 * 艾特数据表
 */
public class AtListTable extends SQLTable {

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public String createTable() {
        LogUtil.debug("createtable....." + getName());
        // message_id is the primary key, so a second row with the same id conflicts; the helper's
        // insertOrReplace turns that conflict into a replace.
        return new StringBuffer()
                .append("CREATE TABLE  IF NOT EXISTS " + getName() + "("
                                + Columns.MESSAGE_ID + " VARCHAR PRIMARY KEY,"
                                + Columns.MESSAGE_TIME + " LONG,"
                                + Columns.SESSION_ID + " VARCHAR"
                                + ")"
                ).toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.debug("atonupgrade ==" + oldVersion);
        // Case 0 falls through to case 1; any other old version runs nothing.
        switch (oldVersion) {
            case 0:
            case 1:
                db.execSQL(createTable());
                break;
        }
    }

    public static final ContentValues getContentValue(String sessionId, String messageId, long messageTime) {
        ContentValues values = new ContentValues();
        values.put(Columns.SESSION_ID, sessionId);
        values.put(Columns.MESSAGE_ID, messageId);
        values.put(Columns.MESSAGE_TIME, messageTime);
        return values;
    }

    //表名
    public static final String TABLE_NAME = "at_list";

    //表列名
    public static final class Columns extends SQLTable.BaseColumns {
        public static final String SESSION_ID = "session_id";
        public static final String MESSAGE_ID = "message_id";
        public static final String MESSAGE_TIME = "message_time";
    }
}
