/*
 * Defines the task-to-label link table, one row per pair of label id and task id, and supplies its
 * CREATE statement both for first creation and for upgrades.
 */
package im.yixin.b.qiye.model.dao.table;

import android.database.sqlite.SQLiteDatabase;

public class Task2LabelTable extends SQLTable {
    public static final String TABLE_NAME = "task2label";

    public static final class Columns extends BaseColumns {
        /** 标签id */
        public static final String LABEL_ID = "label_id";
        /** 任务id */
        public static final String TASK_ID = "task_id";
    }

    @Override
    public String createTable() {
        final StringBuffer sb = new StringBuffer();
        // The UNIQUE pair constraint keeps each label-task link stored once, so a second insert of
        // the same pair hits the constraint.
        sb.append("CREATE TABLE IF NOT EXISTS ").append(getName()) //
                .append("(").append("_id").append(" LONG PRIMARY KEY,") //
                .append(Columns.LABEL_ID).append(" LONG DEFAULT 0,") //
                .append(Columns.TASK_ID).append(" LONG DEFAULT 0,") //
                .append(String.format("UNIQUE (%s,%s)", Columns.LABEL_ID, Columns.TASK_ID)) //
                .append(")"); //

        return sb.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Old versions 0 through 9 all fall through to the same create, which uses IF NOT EXISTS
        // and so leaves an existing table as it is; version 10 or above does nothing.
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
            db.execSQL(createTable());
            break;
        default:
            break;
        }
    }

    @Override
    public String getName() {
        return TABLE_NAME;
    }
}
