/*
 * Describes the department table: its CREATE statement, column names, the projection used for
 * reading, and the conversion of a Department into ContentValues. DepartmentTableHelper uses
 * getContentValues for writes and selections for reads. onUpgrade creates the table when coming
 * from an older schema version.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.module.contact.model.Department;

public class DepartmentTable extends SQLTable{
    public static final String TABLE_NAME = "department";
    /**
     * Lists all nine declared columns. Readers look each one up by name, so the order here does
     * not matter to them.
     */
    public static String[] selections = {Columns.DEPARTMENTID, Columns.PARENTID, Columns.NAME, Columns.DEPTH, Columns.SORT, Columns.STATE, Columns.TIMETAG, Columns.USERNUM, Columns.VISIBLE};

    @Override
    public String createTable() {
        // departmentId is the primary key, so an insert-or-replace with an existing id overwrites
        // that row. state defaults to 1 when an insert leaves it out. timetag is declared LONG,
        // which SQLite gives numeric affinity.
        return new StringBuffer().append( "CREATE TABLE  IF NOT EXISTS ")
                .append(getName())
                .append("(")
                .append(Columns.DEPARTMENTID).append(" VARCHAR PRIMARY KEY,")
                .append(Columns.NAME)
                .append(" VARCHAR,")
                .append(Columns.DEPTH)
                .append(" INTEGER,")
                .append(Columns.PARENTID)
                .append(" VARCHAR,")
                .append(Columns.USERNUM)
                .append(" INTEGER,")
                .append(Columns.SORT)
                .append(" INTEGER,")
                .append(Columns.STATE)
                .append(" INTEGER DEFAULT ").append("1,")
                .append(Columns.TIMETAG)
                .append(" LONG ,")
                .append(Columns.VISIBLE)
                .append(" INTEGER")
                .append(")")
                .toString();
    }

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.info("contacttable::onupgrade ==" + oldVersion);

        // Old versions 0 through 9 all fall through to the create statement, and IF NOT EXISTS
        // makes that harmless when the table already exists. Version 10 and later change nothing.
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

    /**
     * Fills every column, so a replace through these values writes a complete row.
     */
    public static ContentValues getContentValues(Department d) {
        ContentValues cv = new ContentValues();
        cv.put(Columns.DEPARTMENTID, d.getDeptId());
        cv.put(Columns.PARENTID, d.getParentId());
        cv.put(Columns.NAME, d.getName());
        cv.put(Columns.DEPTH, d.getDepth());
        cv.put(Columns.SORT, d.getSort());
        cv.put(Columns.STATE, d.getState());
        cv.put(Columns.TIMETAG, d.getTimetag());
        cv.put(Columns.USERNUM, d.getUserNum());
        cv.put(Columns.VISIBLE, d.getVisible());
        return cv;
    }

    public static final class Columns extends SQLTable.BaseColumns {
        /**
         * 部门ID（varchar） 唯一标识
         */
        public static final String DEPARTMENTID = "departmentId";

        /**
         * 父部门ID（varchar）
         */
        public static final String PARENTID = "parentId";

        /**
         * 部门名称
         */
        public static final String NAME = "name";

        /**
         * 深度
         */
        public static final String DEPTH = "depth";

        /**
         * 排序值
         */
        public static final String SORT = "sort";

        /**
         * 状态，1表示正常状态
         */
        public static final String STATE = "state";

        /**
         * 用户数量
         */
        public static final String USERNUM = "userNum";

        /**
         * 部门时间戳
         */
        public static final String TIMETAG = "timetag";

        /**
         * 可见性，１可见，０不可见
         */
        public static final String VISIBLE = "visible";
    }
}
