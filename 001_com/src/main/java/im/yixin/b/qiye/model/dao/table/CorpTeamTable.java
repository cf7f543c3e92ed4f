/*
 * Defines the corp_team table: its column names, the CREATE TABLE statement built from them, and
 * an upgrade path that reruns that statement.
 */
package im.yixin.b.qiye.model.dao.table;

import android.database.sqlite.SQLiteDatabase;

public class CorpTeamTable extends SQLTable {

    public static final String TABLE_NAME = "corp_team";

    /**
     * Column name constants used to build the schema; BaseColumns is extended, and its members are
     * not added to the statement below.
     */
    public static final class Columns extends BaseColumns {
        public static final String ID = "id";//群id

        public static final String NAME = "name";//群名称

        public static final String DESC = "description";//群描述

        public static final String AUTH_TYPE = "auth_type";

        public static final String STATE = "state";

        public static final String FIX_MEMBER_COUNT = "fix_member_count";

        public static final String AUTH_MEMBER_COUNT = "auth_member_count";

        public static final String TIMETAG_PULL_MEMBERS = "timetag_pull_members";

        public static final String CREATE_TIME = "create_time";
    }

    @Override
    public String createTable() {
        // Uses IF NOT EXISTS, so running it on a database that already has the table leaves that
        // table and its columns unchanged.
        return new StringBuffer()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(getName())
                .append("(")
                .append(Columns.ID).append(" LONG PRIMARY KEY,")
                .append(Columns.NAME).append(" VARCHAR,")
                .append(Columns.DESC).append(" VARCHAR,")
                .append(Columns.AUTH_TYPE).append(" INTEGER,")
                .append(Columns.STATE).append(" INTEGER,")
                .append(Columns.FIX_MEMBER_COUNT).append(" INTEGER,")
                .append(Columns.AUTH_MEMBER_COUNT).append(" INTEGER,")
                .append(Columns.TIMETAG_PULL_MEMBERS).append(" LONG DEFAULT 0,")
                .append(Columns.CREATE_TIME).append(" LONG ")
                .append(")")
                .toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only creates the table when it is missing; an existing corp_team table is not altered,
        // whatever oldVersion and newVersion are.
        db.execSQL(createTable());
    }

    @Override
    public String getName() {
        return TABLE_NAME;
    }
}
