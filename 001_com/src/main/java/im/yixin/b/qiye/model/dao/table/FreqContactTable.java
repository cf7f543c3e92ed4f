/*
 * Defines the freqcontacts SQLite table, whose only column, guid, is the primary key, along with
 * its create statement.
 */
package im.yixin.b.qiye.model.dao.table;

import android.database.sqlite.SQLiteDatabase;

public class FreqContactTable extends SQLTable {
    public static final String TABLE_NAME = "freqcontacts";

    public static final class Columns extends BaseColumns {
        public static final String GUID = "guid";
    }

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public String createTable() {
        return new StringBuffer().append("CREATE TABLE  IF NOT EXISTS ").append(getName()).append("(guid LONG PRIMARY KEY)").toString();
    }

    /**
     * On any upgrade it reruns the IF NOT EXISTS create, which adds the table when it is missing
     * and leaves existing rows untouched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL(createTable());
    }
}
