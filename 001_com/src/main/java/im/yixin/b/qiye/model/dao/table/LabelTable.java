/*
 * Defines the labels table, with a long id as primary key and a name column.
 */
package im.yixin.b.qiye.model.dao.table;

import android.database.sqlite.SQLiteDatabase;

public class LabelTable extends SQLTable {
    public static final String TAB_LABELS = "labels";

    public static final class Columns extends BaseColumns {
        public static final String ID = "id";
        public static final String NAME = "name";
    }

    @Override
    public String getName() {
        return TAB_LABELS;
    }

    @Override
    public String createTable() {
        return new StringBuffer().append("CREATE TABLE IF NOT EXISTS ").append(getName()).append("(id LONG PRIMARY KEY,name VARCHAR)").toString();
    }

    /**
     * Databases upgrading from version 0 through 9 get the table created if it is absent; from
     * version 10 on, the method does nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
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
                database.execSQL(createTable());
                return;
            default:
                return;
        }
    }
}
