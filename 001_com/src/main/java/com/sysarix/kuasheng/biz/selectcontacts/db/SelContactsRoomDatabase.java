/*
 * Builds a single process-wide encrypted Room database that holds the select-contacts department
 * and employee tables, reached through deptDao and employeeDao. The file name includes the
 * environment name, and a migration from version 1 to version 2 adds an index on departmentCode.
 */
package com.sysarix.kuasheng.biz.selectcontacts.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sysarix.kuasheng.common.http.util.EnvironmentUtils;
import com.tencent.wcdb.database.SQLiteCipherSpec;
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory;

public abstract class SelContactsRoomDatabase extends RoomDatabase {
    public abstract SelContactDeptDao deptDao();
    public abstract SelContactEmployeeDao employeeDao();

    private static volatile SelContactsRoomDatabase INSTANCE;
    private static final String DB_NAME = "ks_select_contacts_wcdb_room";

    /**
     * Synchronized, so two threads cannot both see a null instance and build two databases. The
     * instance is built once with the application context and then returned on every later call.
     */
    public static synchronized SelContactsRoomDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            SQLiteCipherSpec cipherSpec =
                    new SQLiteCipherSpec()
                            .setPageSize(4096)
                            .setKDFIteration(64000);

            WCDBOpenHelperFactory factory = new WCDBOpenHelperFactory()
                    .cipherSpec(cipherSpec)
                    .asyncCheckpointEnabled(true);

            // 每个环境使用独立的数据库文件
            String envStr = EnvironmentUtils.INSTANCE.getEnvironmentName();
            // Main-thread queries are allowed because the DAO methods block on the caller's
            // thread.
            INSTANCE =
                    Room.databaseBuilder(
                            context.getApplicationContext(),
                            SelContactsRoomDatabase.class,
                            DB_NAME + "-" + envStr + ".db")
                            .allowMainThreadQueries()
                            .setJournalMode(JournalMode.TRUNCATE)
                            .openHelperFactory(factory)
                            .addMigrations(MIGRATION_1_2)
                            .build();
        }

        return INSTANCE;
    }

    /**
     * Version 1 to 2 only adds an index on the departmentCode column that the employee queries
     * filter by. IF NOT EXISTS lets the statement run again without failing.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // 为 departmentCode 创建索引
            database.execSQL("CREATE INDEX IF NOT EXISTS index_select_contacts_employee_departmentCode ON select_contacts_employee(departmentCode);");
        }
    };
}
