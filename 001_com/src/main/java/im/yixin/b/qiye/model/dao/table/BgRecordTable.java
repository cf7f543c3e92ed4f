/*
 * Describes the bgrecordes table that stores BgRecord rows: its CREATE statement, the rule for
 * creating it during an upgrade, the projection used for reads and the mapping from a BgRecord to
 * ContentValues. BgRecodeTableHelper uses selections for queries and getContentValuesByRecode for
 * inserts and updates. _ID, an autoincrement integer key, is assigned by the database.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.network.executer.bg.BgRecord;

public class BgRecordTable extends SQLTable {

    /**
     * TABNAME and selections are static but not final, and getName and the helper read them on
     * each call.
     */
    public static String TABNAME = "bgrecordes";
    /**
     * Unlike getContentValuesByRecode, this projection includes _ID, so loaded records carry their
     * row key.
     */
    public static String[] selections = new String[] {
            BgRecordTable.Columns._ID,
            BgRecordTable.Columns.ADDRESS,
            BgRecordTable.Columns.CMD,
            BgRecordTable.Columns.BODY,
            BgRecordTable.Columns.ADDTIMES,
            BgRecordTable.Columns.INTERVALTIMES,
            BgRecordTable.Columns.TOTALTIMES,
            BgRecordTable.Columns.EXTRASTR,
            BgRecordTable.Columns.CREATE_TIME,
            BgRecordTable.Columns.CREATE_TRANS_KEY};

    public BgRecordTable() {
    }

    @Override
    public String getName() {
        return TABNAME;
    }

    @Override
    public String createTable() {
        LogUtil.debug("BgRecordTable" + "::" + "createtable....." + getName());
        // Under SQLite type-affinity rules, the declared type LONG gives createtime NUMERIC
        // affinity. The cmd default of -1 applies only to an insert that omits cmd.
        return new StringBuffer()
                .append("CREATE TABLE  IF NOT EXISTS " + getName()
                        + "(" + Columns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + Columns.ADDRESS + " VARCHAR," // 接口
                        + Columns.CMD + " INTEGER DEFAULT -1," // 命令
                        + Columns.BODY + " TEXT," // 报文
                        + Columns.ADDTIMES + " INTEGER," // 添加次数
                        + Columns.INTERVALTIMES + " INTEGER," //轮询时间
                        + Columns.TOTALTIMES + " INTEGER," // 总计数
                        + Columns.EXTRASTR + " VARCHAR," // 附加字符串
                        + Columns.CREATE_TIME + " LONG," // 创建时间
                        + Columns.CREATE_TRANS_KEY + " VARCHAR " // 创建事务的key
                        + ")").toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any database older than version 7 gets the table. For example, old version 5 runs the
        // CREATE, while 7 or later runs nothing; IF NOT EXISTS makes a repeated run harmless.
        if (oldVersion < 7) {
            db.execSQL(createTable());
        }
    }

    /**
     * Reads singleRecord without a null check, so callers must pass a non-null record. _ID is
     * never put, so inserts receive a new key and updates leave the key unchanged.
     */
    public static ContentValues getContentValuesByRecode(BgRecord singleRecord) {
        ContentValues values = new ContentValues();
        values.put(BgRecordTable.Columns.ADDRESS, singleRecord.getAddress());
        values.put(BgRecordTable.Columns.CMD, singleRecord.getCmd());
        values.put(BgRecordTable.Columns.BODY, singleRecord.getBody());
        values.put(BgRecordTable.Columns.ADDTIMES, singleRecord.getAddTimes());
        values.put(BgRecordTable.Columns.INTERVALTIMES, singleRecord.getIntervalTimes());
        values.put(BgRecordTable.Columns.TOTALTIMES, singleRecord.getTotalTimes());
        values.put(BgRecordTable.Columns.EXTRASTR, singleRecord.getExtraStr());
        values.put(BgRecordTable.Columns.CREATE_TIME, singleRecord.getCreateTime());
        values.put(BgRecordTable.Columns.CREATE_TRANS_KEY, singleRecord.getCreateTransKey());
        return values;
    }

    /**
     * Only the nine value columns are declared here; the _ID used above comes from BaseColumns.
     */
    public static final class Columns extends BaseColumns {
        public static final String ADDRESS = "address";
        public static final String CMD = "cmd";
        public static final String BODY = "body";
        public static final String ADDTIMES = "addtimes";
        public static final String INTERVALTIMES = "intervaltimes";
        public static final String TOTALTIMES = "totaltimes";
        public static final String EXTRASTR = "extrastr";
        public static final String CREATE_TIME = "createtime";
        public static final String CREATE_TRANS_KEY = "createtranskey";
    }
}
