/*
 * Defines the urge table, which stores a session id, a time and a message id for each urge item,
 * and turns an UrgeItem into insert values. The table has no primary key or unique constraint, so
 * the same item can be stored more than once.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.module.session.urge.UrgeItem;

public class UrgeTable extends SQLTable {

    /**
     * The projection used when reading every urge row; it includes extra, which the helper's
     * reader does not map onto the item.
     */
    public static String[] selections = new String[]{
            Columns.SESSION,
            Columns.TIME, Columns.MSGID, Columns.EXTRA};

    public static final class Columns extends BaseColumns {
        // 会话ID
        public static final String SESSION = "session";

        // 时间
        public static final String TIME = "time";

        // 消息ID
        public static final String MSGID = "msg_id";

        // 扩展
        public static final String EXTRA = "extra";
    }

    @Override
    public String createTable() {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE  IF NOT EXISTS ").append(getName()) //
                .append("(") //
                .append(Columns.SESSION).append(" VARCHAR,") //
                .append(Columns.TIME).append(" LONG DEFAULT 0,") //
                .append(Columns.MSGID).append(" VARCHAR,") //
                .append(Columns.EXTRA).append(" VARCHAR") //
                .append(")");
        LogUtil.debug("UrgeTable::createtable....." + getName() + " " + sb.toString());
        return sb.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Old versions 0 through 8 get the table created if it is missing; version 9 and above
        // skip this step.
        switch (oldVersion) {
            case 8:
            case 7:
            case 6:
            case 5:
            case 4:
            case 3:
            case 2:
            case 1:
            case 0:
                database.execSQL(createTable());
                break;
            default:
                break;
        }
    }

    @Override
    public String getName() {
        return "urge_table";
    }


    /**
     * Extra is not put, so rows inserted from these values leave it null.
     */
    public static ContentValues getContentValues(UrgeItem urgeItem) {
        ContentValues ctv = new ContentValues();
        ctv.put(UrgeTable.Columns.SESSION, urgeItem.session);
        ctv.put(UrgeTable.Columns.TIME, urgeItem.time);
        ctv.put(UrgeTable.Columns.MSGID, urgeItem.msgId);
        return ctv;
    }
}
