/*
 * Room database for the clock table, with clockDao as its only DAO. getClockDatabase builds one
 * shared instance lazily, using double-checked locking on the class. The instance is opened on the
 * application Context from AppGlobals under the file name ClockManager.dbName.
 */
package com.sysarix.kuasheng.biz.debugtool.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals

@Database(entities = [ClockBean::class], version = 1, exportSchema = false)
abstract class ClockDatabase : RoomDatabase() {
    companion object{
        const val TAG = "ClockDatabase"

        /**
         * Volatile makes the instance written inside the lock visible to threads doing the
         * unlocked first check.
         */
        @Volatile
        private var sClockDatabase: ClockDatabase? = null

        fun getClockDatabase(): ClockDatabase {
            if (null == sClockDatabase) {
                synchronized(ClockDatabase::class.java) {
                    if (null == sClockDatabase) { //allowMainThreadQueries(),加了可以主线程中执行sql
                        // Main-thread queries are allowed, so DAO calls may run on the UI thread.
                        // A schema version change drops and recreates the tables instead of
                        // migrating them.
                        sClockDatabase = Room.databaseBuilder<ClockDatabase>(AppGlobals.get() as Context, ClockDatabase::class.java, ClockManager.dbName).allowMainThreadQueries().fallbackToDestructiveMigration()
                                .build()
                        // Room opens its file lazily, so isOpen is normally false right after
                        // build. Reading writableDatabase creates and opens the file now. If that
                        // fails, the error is only logged, and the unopened instance is still
                        // cached and returned.
                        if (!(null != sClockDatabase && sClockDatabase!!.isOpen)) {
                            try {
                                // 这个时候需要把这个db给创建出来,之后使用可用.
                                sClockDatabase?.openHelper?.writableDatabase
                                KyLog.i(TAG,"getClockDatabase getWritableDatabase open success!")
                            } catch (e: java.lang.Exception) {
                                KyLog.i(TAG,"getClockDatabase getWritableDatabase Exception = " + e.message)
                            }
                        }
                    }
                }
            }
            return sClockDatabase as ClockDatabase
        }
    }

    abstract fun clockDao(): ClockDao
}
