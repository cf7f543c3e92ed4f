/*
 * A Room database holding the webapp_version table, reached through one process-wide instance.
 */
package com.sysarix.kuasheng.biz.h5.room;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.sysarix.kuasheng.common.kit.util.AppGlobals;

@Database(entities = {WorkAppVersionItem.class },
        version = 1)
public abstract class WorkAppRoomDatabase extends RoomDatabase {

    public abstract WorkAppVersionItemData  getWorkAppVersionItemData();
    private static final String DB_NAME = "webapp.db";
    private static volatile WorkAppRoomDatabase INSTANCE;

    //单例设计
    public static WorkAppRoomDatabase getDatabase() {

        // Double-checked locking: the volatile INSTANCE makes a built database visible to other
        // threads, and the second check inside the lock stops two threads from each building one.
        // allowMainThreadQueries permits DAO calls on the UI thread.
        if (INSTANCE == null) {
            synchronized (WorkAppRoomDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(
                            AppGlobals.get().getApplicationContext(),
                            WorkAppRoomDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
