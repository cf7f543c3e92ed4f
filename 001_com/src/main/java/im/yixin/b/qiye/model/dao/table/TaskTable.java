/*
 * Describes the tasks table, keyed by task id, with columns for task text, timing fields, status,
 * people lists, and voice and attachment data. Callers use the Columns constants as column names,
 * and createTable joins them into a single CREATE statement. onUpgrade runs that statement only
 * for databases older than version 10. A table that already exists keeps its columns, because
 * CREATE TABLE IF NOT EXISTS leaves it untouched, so a column added to the statement reaches only
 * tables created afterwards.
 */
package im.yixin.b.qiye.model.dao.table;

import android.database.sqlite.SQLiteDatabase;

/**
 * task 表
 */
public class TaskTable extends SQLTable {

    public static final String TAB_NAME = "tasks";

    public static final class Columns extends BaseColumns {

        // 任务id
        public static final String ID = "id";

        // 任务内容
        public static final String CONTENT = "content";

        // 截止日期
        public static final String DEADLINE = "deadline";

        // 创建时间
        public static final String CREATE_TIME = "create_time";

        // 收到时间
        public static final String RECEIVE_TIME = "receive_time";

        // 任务标签
        public static final String LABEL_ID = "label_id";

        // 完成情况
        public static final String STATUS = "status";

        // 优先级
        public static final String PRIORITY = "priority";

        public static final String TYPE = "type";

        // 评论数
        public static final String COMMENT_COUNT = "comment_count";

        // 接收者
        public static final String RECEIVERS = "receivers";

        // 已完成接收者
        public static final String RECEIVERS_DONE = "receivers_done";

        // 抄送者
        public static final String COPYERS = "copyers";

        public static final String VOICE_URL = "voice_url";
        public static final String EXTRA = "extra";
        public static final String REMARK = "remark";

        // 任务附件
        public static final String ATTACHMENT = "attachment";

        // 创建者
        public static final String SENDER = "sender";

        /**
         * The stored column name is voiceS_size, not voice_size, so raw SQL or cursor lookups must
         * use this constant or that exact text.
         */
        public static final String VOICE_SIZE = "voiceS_size";

        public static final String VOICE_TIME = "voice_time";

        /**
         * The stored name alarmTime is camel case, unlike the other column names.
         */
        public static final String ALARMTIME = "alarmTime";

        // 时间
        public static final String TIME="time";

        //任务完成的时间
        public static final String FINISH_TIME="finish_time";
        // 内容类型
        public static final String CONTENT_TYPE = "content_type";

    }

    @Override
    public String createTable() {
        final StringBuffer sb = new StringBuffer();
        // Numeric columns default to 0, so unset times, counts and ids read back as 0 rather than
        // null. Text columns such as receivers and attachment have no default and stay null when
        // not given. Only content_type, the last column, has no trailing comma.
        sb.append("CREATE TABLE IF NOT EXISTS ").append(getName()) //
                .append("(").append(Columns.ID).append(" LONG PRIMARY KEY,") //
                .append(Columns.CONTENT).append(" VARCHAR,") //
                .append(Columns.DEADLINE).append(" LONG DEFAULT 0,") //
                .append(Columns.CREATE_TIME).append(" LONG DEFAULT 0,") //
                .append(Columns.RECEIVE_TIME).append(" LONG DEFAULT 0,") //
                .append(Columns.LABEL_ID).append(" LONG DEFAULT 0,") //
                .append(Columns.STATUS).append(" INTEGER DEFAULT 0,") //
                .append(Columns.PRIORITY).append(" INTEGER DEFAULT 0,") //
                .append(Columns.TYPE).append(" INTEGER DEFAULT 0,") //
                .append(Columns.COMMENT_COUNT).append(" LONG DEFAULT 0,") //
                .append(Columns.RECEIVERS).append(" VARCHAR,") //
                .append(Columns.RECEIVERS_DONE).append(" VARCHAR,") //
                .append(Columns.COPYERS).append(" VARCHAR,") //
                .append(Columns.VOICE_URL).append(" VARCHAR,") //
                .append(Columns.EXTRA).append(" VARCHAR,") //
                .append(Columns.REMARK).append(" VARCHAR,")
                .append(Columns.ATTACHMENT).append(" VARCHAR,")
                .append(Columns.SENDER).append(" LONG DEFAULT 0,")
                .append(Columns.VOICE_SIZE).append(" LONG DEFAULT 0,")
                .append(Columns.VOICE_TIME).append(" LONG DEFAULT 0,")
                .append(Columns.ALARMTIME).append(" LONG DEFAULT 0,")
                .append(Columns.TIME).append(" LONG DEFAULT 0,")
                .append(Columns.FINISH_TIME).append(" LONG DEFAULT 0,")
                .append(Columns.CONTENT_TYPE).append(" INTEGER DEFAULT 0")
                .append(")");
        return sb.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Cases 9 down to 0 fall through to one create; any other old version, for example 10,
        // leaves the schema alone.
        switch (oldVersion) {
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
                // Because of IF NOT EXISTS, this only creates a missing table and never changes an
                // existing one.
                database.execSQL(createTable());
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
