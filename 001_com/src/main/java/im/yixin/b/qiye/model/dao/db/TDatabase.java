/*
 * Wraps one SQLite database file: callers set its path with setDir, register SQLTable handlers,
 * then call openOrCreate. openOrCreate opens the file if needed and runs each registered table's
 * onUpgrade inside one transaction before stamping DBConfig.DB_VERSION. If the stamped version
 * still differs afterwards, it resets the version to 0 and runs the upgrade again from zero. The
 * handle in db is shared by every method and cleared by closeDb.
 */
package im.yixin.b.qiye.model.dao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import im.yixin.b.qiye.common.exceptions.DbException;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.table.SQLTable;

import java.util.ArrayList;

/**
 * 数据库操作
 *
 */
public class TDatabase {

    private String dir;
    private String name;
    public SQLiteDatabase db;

    /**
     * Tables upgrade in registration order; a table registered after openOrCreate is not upgraded
     * until the next call.
     */
    public ArrayList<SQLTable> tableMap = new ArrayList<SQLTable>();

    public TDatabase(final String name) {
        this.name = name;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void registTable(final SQLTable table) {
        tableMap.add(table);
    }

    /**
     * <p>
     * 关闭数据库
     * </p>
     */
    public void closeDb() {
        if (db != null && db.isOpen()) {
            db.close();
            // Clearing the field makes the next openOrCreate open a new handle rather than reuse a
            // closed one.
            db = null;
        }
    }

    /**
     * <p>
     * 实现SQLiteDatabase对象的获取（如果数据库未创建则进行数据库的创建）
     * </p>
     */
    public final SQLiteDatabase openOrCreate(Context context) {
        // 如果database名字或者路径为空则不进行数据库操作
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(dir)) {
            return null;
        }
        // 如果database为空或者数据库处于关闭状态，则打开数据库
        if (db == null || !db.isOpen()) {
            // dir is used as the whole file path; name only has to be non-empty to get here.
            db = SQLiteDatabase.openOrCreateDatabase(dir, null);
        }
        try {
            upgradeDatabase();
        } catch (DbException e) {
            // Forcing version 0 makes the retry pass oldVersion 0 to each table, for example (0,
            // DB_VERSION).
            db.setVersion(0);
            _upgrade();
        }
        return db;
    }

    public void upgradeDatabase() throws DbException {
        _upgrade();
        int newVersion = DBConfig.DB_VERSION;
        // When db is closed, _upgrade returns without touching the version, so that case also ends
        // in this exception.
        if (db == null || db.getVersion() != newVersion) {
            throw new DbException("Database upgrade failed!");
        }
    }

    private void _upgrade() {
        if (db == null || !db.isOpen()) {
            LogUtil.e("db", "db is null or not opened");
            return;
        }
        int oldVersion = db.getVersion();
        int newVersion = DBConfig.DB_VERSION;

        // If any onUpgrade throws, endTransaction runs without setTransactionSuccessful, so every
        // table's changes and the version stamp roll back together.
        db.beginTransaction();
        try {
            for (SQLTable table : tableMap) {
                LogUtil.log("start upgrade table " + table.getName());

                // This runs even when the versions match: stored 5 and DB_VERSION 5 gives (5, 5).
                table.onUpgrade(db, oldVersion, newVersion);
            }
            db.setVersion(newVersion); // upgrade successful.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
