/*
 * Describes the favourites table "FavorTable": its column names, the read projection, the CREATE
 * statement, version upgrades, and ContentValues builders. getAllCv maps a whole FavorModel to a
 * row keyed by msgUuid. The smaller builders produce partial values for updating state, creation
 * time, or both. onUpgrade reuses createTable for older schema versions and calls FavorTableHelper
 * for one later version.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.module.favor.helper.FavorHelper;
import im.yixin.b.qiye.module.favor.model.FavorModel;

/**
 * dao 收藏表
 */

public class FavorTable extends SQLTable {

    public static final String TABLE_NAME = "FavorTable";

    /**
     * Lists all twelve columns the schema creates, though in a different order from the CREATE
     * statement.
     */
    public static String[] selections = new String[]{Columns.ID, Columns.USER_ID, Columns.TYPE, Columns.SOURCE, Columns.FROM_UID,
            Columns.FROM_GID, Columns.MSG_UUID, Columns.MSG_TIME, Columns.CREATE_TIME, Columns.CONTENT,Columns.STATE,Columns.SEARCH_KEY};

    public static final class Columns extends SQLTable.BaseColumns {

        public static final String ID = "id";
        public static final String USER_ID = "userId";
        public static final String TYPE = "type";
        public static final String SOURCE = "source";
        public static final String FROM_UID = "fromUid";
        public static final String FROM_GID = "fromGid";
        public static final String MSG_UUID = "msgUuid";
        public static final String MSG_TIME = "msgTime";
        public static final String CREATE_TIME = "createTime";
        public static final String CONTENT = "content";
        public static final String STATE = "state";
        public static final String SEARCH_KEY = "searchKey";
    }

    private static final String TAG = "FavorTable";

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public String createTable() {
        LogUtil.logWithTag(TAG, "createTable() called with: " + getName());
        final StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE  IF NOT EXISTS ").append(getName()).append("(");
        // id is not the key; it defaults to -1 when an insert leaves it out. The user id, type,
        // source, creation time, state and message time columns default to 0.
        sb.append(Columns.ID).append(" LONG DEFAULT -1 ,");
        sb.append(Columns.USER_ID).append(" LONG DEFAULT 0 ,");
        sb.append(Columns.TYPE).append(" INTEGER DEFAULT 0,");
        sb.append(Columns.SOURCE).append(" INTEGER DEFAULT 0,");
        sb.append(Columns.FROM_UID).append(" VARCHAR,");
        sb.append(Columns.FROM_GID).append(" VARCHAR,");
        sb.append(Columns.CREATE_TIME).append(" LONG DEFAULT 0 ,");
        // msgUuid is the primary key, so the table holds at most one row for each msgUuid value.
        sb.append(Columns.MSG_UUID).append(" VARCHAR PRIMARY KEY");
        sb.append(",");
        sb.append(Columns.CONTENT).append(" VARCHAR");
        sb.append(",");
        sb.append(Columns.STATE).append(" INTEGER DEFAULT 0");
        sb.append(",");
        sb.append(Columns.MSG_TIME).append(" LONG DEFAULT 0");
        sb.append(",");
        sb.append(Columns.SEARCH_KEY).append(" VARCHAR");
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.logWithTag(TAG, "onUpgrade() called with: " + "db = [" + db + "], oldVersion = [" + oldVersion
                + "], newVersion = [" + newVersion + "]");
        // Versions 0 through 6 run the CREATE statement and return, and IF NOT EXISTS makes this
        // harmless when the table already exists. Version 7 calls FavorTableHelper.deleteDirtyData
        // and then falls into the empty default. Any other version does nothing.
        switch (oldVersion) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                db.execSQL(createTable());
                return;
            case 7:
                FavorTableHelper.deleteDirtyData();
            default:
        }
    }

    public static ContentValues getAllCv(FavorModel fm) {
        final ContentValues values = new ContentValues();

        values.put(Columns.ID, fm.getId());
        values.put(Columns.CREATE_TIME, fm.getCreateTime());
        values.put(Columns.CONTENT, fm.getContent());
        // A null group id is stored as an empty string rather than NULL; for example, a favourite
        // with no group gets fromGid "".
        values.put(Columns.FROM_GID, fm.getFromGid() == null ? "" : fm.getFromGid());
        values.put(Columns.FROM_UID, fm.getFromUid());
        values.put(Columns.MSG_TIME, fm.getMsgTime());
        values.put(Columns.MSG_UUID, fm.getMsgUUID());
        values.put(Columns.SOURCE, fm.getSource());
        values.put(Columns.STATE, fm.getState());
        values.put(Columns.USER_ID, fm.getUserId());
        values.put(Columns.TYPE, fm.getType());
        // searchKey is derived from the whole model by FavorHelper.getSearchKey, so it is
        // rewritten whenever the full row is written.
        values.put(Columns.SEARCH_KEY,FavorHelper.getSearchKey(fm));
        return values;
    }

    /**
     * Holds a single column for an update that changes only the state; the other stored columns
     * keep their values.
     */
    public static final ContentValues getStateCv(int state) {
        ContentValues values = new ContentValues(1);
        values.put(Columns.STATE, state);
        return values;
    }

    public static final ContentValues getCreateTimeCv(long createTime) {
        ContentValues values = new ContentValues(1);
        values.put(Columns.CREATE_TIME, createTime);
        return values;
    }


    /**
     * Sets creation time and state together, so both change in a single update.
     */
    public static final ContentValues getCreateTimeAndStateCv(long createTime, int state) {
        ContentValues values = new ContentValues(1);
        values.put(Columns.CREATE_TIME, createTime);
        values.put(Columns.STATE, state);
        return values;
    }

}
