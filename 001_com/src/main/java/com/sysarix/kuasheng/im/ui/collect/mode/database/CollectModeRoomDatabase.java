/*
 * Keeps one Room database of collected items for each environment and employee number, reached
 * only through the synchronized getDatabase. The instance and the last employee number are static,
 * so all callers share one open database until the logged-in account changes.
 */
package com.sysarix.kuasheng.im.ui.collect.mode.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.common.http.util.EnvironmentUtils;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.router.PluginService;

public abstract class CollectModeRoomDatabase extends RoomDatabase {

    private static volatile CollectModeRoomDatabase INSTANCE;
    private static String curEmployeeNumber; // uid
    private static String lastEmployeeNumber = "";
    private static final String DB_NAME = "ks_collect_room";

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE  collect_table ADD COLUMN employeeNumber TEXT NOT NULL");
        }
    };

    public abstract CollectModelTableDao collectModelTableDao();

    /**
     * Rebuilds the instance whenever the logged-in employee number differs from the last one, so
     * each account reads only its own file. The previous instance is closed before it is replaced.
     */
    public synchronized static CollectModeRoomDatabase getDatabase(final Context context) {
        //重新获取 uid
        curEmployeeNumber = PluginService.getService(IUserService.class).getEmployeeNumber();
        // The first call always builds, since INSTANCE is null; later calls rebuild only when the
        // employee number just read differs from the last one.
        if (INSTANCE == null || !curEmployeeNumber.equals(lastEmployeeNumber)) {
            lastEmployeeNumber = curEmployeeNumber;
            if (INSTANCE != null) {
                INSTANCE.close();
            }
            //加上环境名和 uid，每个账号使用各自的数据库
            String dbName = DB_NAME + "_" + EnvironmentUtils.INSTANCE.getEnvironmentName() + "_" + curEmployeeNumber + ".db";
            // With environment "test" and employee "1001", the file is
            // "ks_collect_room_test_1001.db". Main-thread queries are allowed, and a schema
            // version with no migration path drops and recreates the tables, so the local rows are
            // lost.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                    CollectModeRoomDatabase.class, dbName)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
            KyLog.v(new Object[]{"collectDatabase", "收藏数据库初始化：" + dbName} );
        }
        return INSTANCE;
    }

}
