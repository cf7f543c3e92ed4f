/*
 * Holds per-account, per-team read markers: the last read message id and a read time for each
 * account and team pair, with that pair as the primary key.
 */
package im.yixin.b.qiye.model.dao.table;

import android.database.sqlite.SQLiteDatabase;

import im.yixin.b.qiye.common.util.log.LogUtil;

public class TeamNoticeTable extends SQLTable {
    // 存储群最后阅读记录

    public final static class Columns extends BaseColumns {
        public static final String ACCOUNT = "account";
        public static final String TEAMID = "teamid";
        public static final String READ_TIME = "read_time";
        public static final String LAST_READ_ID = "last_read_id";
    }

    @Override
    public String createTable() {

        // PRIMARY KEY(account,teamid)
        StringBuffer sb = new StringBuffer();
        // The composite PRIMARY KEY(account,teamid) allows one row per account and team, which
        // lets an insert or replace for the same pair overwrite the earlier row.
        sb.append("CREATE TABLE  IF NOT EXISTS ").append(getName()) //
                .append("(") //
                .append(Columns.ACCOUNT).append(" VARCHAR,") //
                .append(Columns.TEAMID).append(" VARCHAR,") //
                .append(Columns.READ_TIME).append(" LONG DEFAULT 0,")
                .append(Columns.LAST_READ_ID).append(" VARCHAR,") //
                .append(" PRIMARY KEY(account,teamid)")
                .append(")");

        LogUtil.debug("teamnoticetable::createtable....." + getName());
        return sb.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        LogUtil.debug("teamnoticetable::onupgrade ==" + oldVersion);
        // Only old versions 0 and 1 create the table; from version 2 on, the switch does nothing.
        switch (oldVersion) {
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
        // The name is a literal here and is repeated as the same text in the read-marker helper's
        // insert statement, so both must change together.
        return "team_notice";
    }
}
