/*
 * Defines the rf_list table, which links a message id to its session id and message time. It
 * provides the table's DDL, its upgrade step and a helper that packs one row into ContentValues.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import im.yixin.b.qiye.common.util.log.LogUtil;

public class RfListTable extends SQLTable {
    public final static String TABLE_NAME = "rf_list";

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public String createTable() {
        StringBuffer sb = new StringBuffer();
        LogUtil.debug("createtable....."+getName());
        // message_id is the primary key, so each message id has at most one row. The declared type
        // LONG gets NUMERIC affinity in SQLite, so long values are stored as integers.
        sb.append("CREATE TABLE")
                .append(" ")
                .append(" IF NOT EXISTS ")
                .append(getName())
                .append("(")
                .append(Columns.MESSAGE_ID)
                .append(" VARCHAR PRIMARY KEY,")
                .append(Columns.MESSAGE_TIME)
                .append(" LONG,")
                .append(Columns.SESSION_ID)
                .append(" VARCHAR)");
        return sb.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.debug("atonupgrade =="+oldVersion);
        // Databases upgraded from version 10 or lower get the table created; IF NOT EXISTS makes
        // this harmless if the table already exists, and higher old versions change nothing.
        switch (oldVersion) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                db.execSQL(createTable());
                break;
        }
    }

    public static final class Columns extends BaseColumns {
        public final static String SESSION_ID = "session_id";
        public final static String MESSAGE_ID = "message_id";
        public final static String MESSAGE_TIME = "message_time";
    }
    public final static ContentValues getContentValue(String sessionId,String messageId,long time) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Columns.SESSION_ID,sessionId);
        contentValues.put(Columns.MESSAGE_ID,messageId);
        contentValues.put(Columns.MESSAGE_TIME,time);
        return contentValues;
    }
}
