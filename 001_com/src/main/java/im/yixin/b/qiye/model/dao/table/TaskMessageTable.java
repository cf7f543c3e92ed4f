/*
 * Describes the task message table and keeps it current across database upgrades. onUpgrade first
 * makes sure the table exists, then adds the type column for databases older than version 10. Rows
 * from before that column get type 1, the same default the CREATE statement gives new rows.
 */
package im.yixin.b.qiye.model.dao.table;

import android.database.sqlite.SQLiteDatabase;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.AppDatabaseHelper;

/**
 * task_message表
 */
public class TaskMessageTable extends SQLTable{

    public static final String TAB_NAME = "task_message";

    public static final class Columns extends BaseColumns{
        /** 消息id */
        public static final String ID = "id";

        /** 消息内容 */
        public static final String CONTENT = "content";

        /** 用户id */
        public static final String USER_ID = "user_id";

        /** 时间 */
        public static final String TIME = "time";

        /** 任务id */
        public static final String TASK_ID = "task_id";

        /** 任务操作 */
        public static final String OPERATE = "operate";

        /** 任务内容类型 */
        public static final String TASK_CONTENT_TYPE = "task_content_type";

        /** 任务状态 */
        public static final String STATE = "state";

        /** 消息类型 */
        public static final String TYPE = "type";

    }

    @Override
    public String createTable() {

        final StringBuffer sb = new StringBuffer();
        // Every column except the id and content has a default, which is 0 for all but type;
        // "INTEGER DEFAULT " + 1 builds the text INTEGER DEFAULT 1. Type is the last column, so it
        // has no trailing comma before the closing bracket.
        sb.append("CREATE TABLE IF NOT EXISTS ").append(getName())
                .append("(")
                .append(Columns.ID).append(" LONG PRIMARY KEY,")
                .append(Columns.CONTENT).append(" VARCHAR,")
                .append(Columns.USER_ID).append(" LONG DEFAULT 0,")
                .append(Columns.TIME).append(" LONG DEFAULT 0,")
                .append(Columns.TASK_ID).append(" LONG DEFAULT 0,")
                .append(Columns.OPERATE).append(" INTEGER DEFAULT 0,")
                .append(Columns.TASK_CONTENT_TYPE).append(" INTEGER DEFAULT 0,")
                .append(Columns.STATE).append(" INTEGER DEFAULT 0,")
                .append(Columns.TYPE).append(" INTEGER DEFAULT "+ 1)
                .append(")");

        return sb.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        LogUtil.debug("task_message_table", String.format("upgrade %d->%d", oldVersion, newVersion));
        // The create runs before the switch so that the column step below always has a table to
        // alter, even when the database predates this table.
        database.execSQL(createTable());
        // Any old version from 0 to 9 takes the column step; for example, an upgrade from 4 adds
        // type, while one from 10 skips it.
        switch (oldVersion) {
            // 旧版本补充type列，默认值为1
            case 9:
            case 8:
            case 7:
            case 6:
            case 5:
            case 4:
            case 3:
            case 2:
            case 1:
            case 0:
                AppDatabaseHelper.addColumnToTable(database, TAB_NAME, Columns.TYPE, "INTEGER", "1");
                break;
            default:
                break;
        }
    }

    @Override
    public String getName() {
        return TAB_NAME;
    }

}
