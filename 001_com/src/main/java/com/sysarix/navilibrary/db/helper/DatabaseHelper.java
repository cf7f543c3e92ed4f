/*
 * Opens the SQLite database locationsdk.db through ORMLite as one shared helper. On first creation
 * it builds the PassedPointBean table, and when the schema version rises it has DatabaseUtil add
 * the new columns to that table. getInstance creates the helper lazily under double-checked
 * locking, so all callers share one helper and its connection source.
 */
package com.sysarix.navilibrary.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.sysarix.navilibrary.bean.PassedPointBean;

import java.sql.SQLException;

/**
 * '数据库'
 */


public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = "DatabaseHelper";

    private static final String DATABASE_NAME = "locationsdk.db";
    /**
     * Raising this makes onUpgrade run on the next open, with the stored version and this one.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * The constructor opens DATABASE_NAME, which Android resolves inside the app's database
     * folder. This external-storage path is a separate location.
     */
    public static final String DATABASE_PATH = Environment.getExternalStorageDirectory() + "/" + DATABASE_NAME;

    /**
     * volatile lets other threads see a fully built helper through the unsynchronized first null
     * check.
     */
    private static volatile DatabaseHelper instance = null;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Log.i(TAG, "DatabaseHelper 初始化");
    }

    /**
     * 单例获取该Helper
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    // The first caller's context is kept; contexts passed on later calls are
                    // ignored.
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        Log.i(TAG, "onCreate()");
        try {
            // Runs only when the database file is first created.
            TableUtils.createTableIfNotExists(connectionSource, PassedPointBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    @Override
    public synchronized void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Log.i(TAG, "onUpgrade   oldVersion:" + oldVersion + " , newVersion:" + newVersion);


        // A rise from 1 to 2, for example, adds the new PassedPointBean columns through
        // DatabaseUtil's ADD operation.
        if (newVersion > oldVersion) {
            //1.增加自定义字段
            DatabaseUtil.upgradeTable(sqLiteDatabase, connectionSource, PassedPointBean.class, DatabaseUtil.OPERATION_TYPE.ADD);

        }

    }

    @Override
    public void close() {
        super.close();
        Log.i(TAG, "close()");
    }
}
