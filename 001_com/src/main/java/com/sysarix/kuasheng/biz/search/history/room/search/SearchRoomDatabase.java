/*
 * Declares the Room database that holds the SearchHistory table at schema version 2, and hands out
 * one shared instance per process. The instance is built on the application context rather than
 * the caller's context.
 */
package com.sysarix.kuasheng.biz.search.history.room.search;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sysarix.kuasheng.biz.search.history.SearchHistory;

/**
 * 表增加字段需要加版本号
 */
@Database(entities = {SearchHistory.class}, version = 2, exportSchema = false)
public abstract class SearchRoomDatabase extends RoomDatabase {
    private static final String DB_NAME = "ks_search_room.db";
    private static volatile SearchRoomDatabase INSTANCE;

    // Synchronized on the class, so concurrent first callers cannot build two instances.
    // allowMainThreadQueries lets the repository call the DAO from the UI thread. The destructive
    // fallback drops and recreates the table, losing history, when no migration path covers a
    // version change.
    public static synchronized SearchRoomDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), SearchRoomDatabase.class, DB_NAME)
                     .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .addMigrations(MIGRATION_1_2)
                    .build();
        }
        return INSTANCE;
    }

    //一定要按照版本依次升级附加SQL语句
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE search_history ADD COLUMN id INTEGER NOT NULL DEFAULT 0");
        }
    };


    public abstract SearchHistoryDao searchHistoryDao();
}
