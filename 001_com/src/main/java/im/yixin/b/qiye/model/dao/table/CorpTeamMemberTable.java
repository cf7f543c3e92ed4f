/*
 * Describes the corp_team_member table: its name, its six column names and the SQL that creates
 * it, with the pair (id, team_id) as the primary key. onUpgrade only reruns the IF NOT EXISTS
 * create, so a table that already exists is left as it is on upgrade.
 */
package im.yixin.b.qiye.model.dao.table;

import android.database.sqlite.SQLiteDatabase;

public class CorpTeamMemberTable extends SQLTable {

    public static final String TABLE_NAME = "corp_team_member";

    public static final class Columns extends BaseColumns {

        public static final String ID = "id";

        public static final String TEAM_ID = "team_id";

        public static final String STATE = "state";

        public static final String TYPE = "type";

        public static final String ROLE = "role";

        public static final String ENTER_TIME = "enter_time";
    }

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public String createTable() {
        return new StringBuffer()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(getName())
                .append("(")
                .append(Columns.ID).append(" ").append("LONG").append(",")
                .append(Columns.TEAM_ID).append(" ").append("LONG").append(",")
                .append(Columns.STATE).append(" ").append("INTEGER").append(",")
                .append(Columns.TYPE).append(" ").append("INTEGER").append(",")
                .append(Columns.ROLE).append(" ").append("INTEGER").append(",")
                .append(Columns.ENTER_TIME).append(" ").append("LONG").append(",")
                .append(String.format(" PRIMARY KEY(%s,%s))", Columns.ID, Columns.TEAM_ID))
                .toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Creates the table only if it is missing; columns are never added or changed here.
        database.execSQL(createTable());
    }
}
