/*
 * Describes the notices table: its column names, two projection arrays, the create statement, and
 * the mapping from a Notice to ContentValues for writes.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.module.work.importantnotice.Notice;

public class NoticeTable extends SQLTable {
    /**
     * Projection of only the id, createname and creator columns, a subset of selections.
     */
    public static String[] creaters = new String[]{Columns.ID, "createname", "creator"};
    public static String[] selections = new String[]{Columns.ID, "url", "createtime", "createname", "creator", "state"};
    public static final String TABLE_NAME = "notices";

    public static final class Columns extends BaseColumns {
        public static final String CREATE_NAME = "createname";
        public static final String CREATE_TIME = "createtime";
        public static final String CREATOR = "creator";
        public static final String ID = "id";
        public static final String STATE = "state";
        public static final String URL = "url";
    }

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    /**
     * Copies all six Notice fields into ContentValues, keyed by the same column names that
     * createTable declares.
     */
    public static ContentValues getContentValuesByNotice(Notice notice) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Columns.ID, Long.valueOf(notice.getId()));
        contentValues.put("url", notice.getUrl());
        contentValues.put("createtime", Long.valueOf(notice.getCreateTime()));
        contentValues.put("createname", notice.getCreateName());
        contentValues.put("creator", notice.getCreator());
        contentValues.put("state", Integer.valueOf(notice.getState()));
        return contentValues;
    }

    /**
     * Logs the table name each time the statement is built, then returns an IF NOT EXISTS create,
     * so running it again on an existing table has no effect.
     */
    @Override
    public String createTable() {
        LogUtil.log("noticetable::createtable....." + getName());
        return new StringBuffer().append("CREATE TABLE  IF NOT EXISTS ").append(getName()).append("(id INTEGER PRIMARY KEY,url VARCHAR,createtime VARCHAR,createname VARCHAR,creator VARCHAR,state INTEGER)").toString();
    }

    /**
     * Only databases upgrading from version 0 or 1 run the create; any later old version leaves
     * the table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVerion, int newVersion) {
        LogUtil.log("noticetable::onupgrade ==" + oldVerion);
        switch (oldVerion) {
            case 0:
            case 1:
                db.execSQL(createTable());
                return;
            default:
                return;
        }
    }
}
