package com.sysarix.navilibrary.db.helper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Table upgrade for OrmLite beans: the old table is renamed, the table is created again from the
 * bean, and the rows are copied back, so stored data is kept when the bean gains fields.
 */
public class DatabaseUtil {

    public enum OPERATION_TYPE {
        /** the bean gained fields: copy the old table's columns */
        ADD
    }

    public static <T> void upgradeTable(SQLiteDatabase db, ConnectionSource connectionSource, Class<T> clazz,
                                        OPERATION_TYPE type) {
        String tableName = DatabaseTableConfig.extractTableName(connectionSource.getDatabaseType(), clazz);
        String tempTableName = tableName + "_temp";
        db.beginTransaction();
        try {
            db.execSQL("ALTER TABLE " + tableName + " RENAME TO " + tempTableName);
            TableUtils.createTable(connectionSource, clazz);
            String columns = String.join(", ", getColumnNames(db, tempTableName));
            db.execSQL("INSERT INTO " + tableName + " (" + columns + ") SELECT " + columns + " FROM " + tempTableName);
            db.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    private static List<String> getColumnNames(SQLiteDatabase db, String tableName) {
        List<String> columns = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        }
        return columns;
    }
}
