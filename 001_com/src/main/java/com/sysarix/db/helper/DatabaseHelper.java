/*
 * Opens the SDK's ORMLite-backed SQLite database as one shared helper and defines its tables. On
 * first open the helper creates the five bean tables. When the version rises, it runs the same
 * creation step again, which adds only missing tables, and then alters existing tables for older
 * schemas.
 */
package com.sysarix.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.sysarix.locationkit.bean.table.BusinessInfoBean;
import com.sysarix.locationkit.bean.table.DeviceInfoBean;
import com.sysarix.locationkit.bean.table.LocationAccuracyBean;
import com.sysarix.locationkit.bean.table.NodeBean;
import com.sysarix.locationkit.bean.table.ReqLocationBean;
import com.sysarix.utils.LogUtil;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = "DatabaseHelper";

    /**
     * 外部存储中的数据库路径
     */
    public static final String DATABASE_PATH = Environment.getExternalStorageDirectory() + "/locationsdk.db";
    /**
     * 数据库名字
     */
    private static final String DATABASE_NAME = "locationsdk2.db";
    /**
     * 数据库版本号
     */
    private static final int DATABASE_VERSION = 5;
    /**
     * 用于实现单例模式
     */
    private static volatile DatabaseHelper instance = null;

    /**
     * 外部调用{@linkplain #getInstance(Context)}初始化单例
     *
     * @param context
     */
    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        LogUtil.i(TAG, "DatabaseHelper 初始化");
    }

    /**
     * 单例获取该Helper
     */
    public static DatabaseHelper getInstance(Context context) {
        // Double-checked locking on the volatile field. Only the first caller's context is used to
        // build the helper; contexts passed on later calls are ignored.
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource source) {
        LogUtil.i(TAG, "onCreate()");
        // createTableIfNotExists leaves existing tables untouched, so running this again from
        // onUpgrade adds only the missing ones. A SQLException is printed and not rethrown, so the
        // tables after a failing one are skipped.
        try {
            // 在此处创建其他表,用于发布后数据库肯能需要升级创建
            TableUtils.createTableIfNotExists(connectionSource, BusinessInfoBean.class);
            TableUtils.createTableIfNotExists(connectionSource, DeviceInfoBean.class);
            TableUtils.createTableIfNotExists(connectionSource, ReqLocationBean.class);
            TableUtils.createTableIfNotExists(connectionSource, NodeBean.class);
            TableUtils.createTableIfNotExists(connectionSource, LocationAccuracyBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public synchronized void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
                                       int oldVersion, int newVersion) {
        LogUtil.i(TAG, "onUpgrade   oldVersion:" + oldVersion + " , newVersion:" + newVersion);
        if (newVersion > oldVersion) {//如果版本对不上说明数据库有升级，包括表的创建
            onCreate(db, connectionSource);
            //修改已有表结构则需要以下代码
            if (oldVersion < 2) {
                LogUtil.i(TAG, "onUpgrade   oldVersion:" + oldVersion + " , newVersion:" + newVersion);
                DatabaseUtil.upgradeTable(db, connectionSource, ReqLocationBean.class, DatabaseUtil.OPERATION_TYPE.ADD);
            }
        }

    }

    @Override
    public void close() {
        super.close();
        LogUtil.i(TAG, "close()");
    }

}
