package com.sysarix.db.helper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.field.DatabaseFieldConfig;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.sysarix.utils.LogUtil;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * 数据库升级时改表结构：ADD 把实体类新增的字段作为新列加到已有表上（已有的列和数据不动）。
 */
public class DatabaseUtil {

    public enum OPERATION_TYPE {
        ADD
    }

    public static <T> void upgradeTable(SQLiteDatabase db, ConnectionSource connectionSource, Class<T> clazz, OPERATION_TYPE type) {
        try {
            DatabaseTableConfig<T> config = DatabaseTableConfig.fromClass(connectionSource, clazz);
            String table = config.getTableName();
            Set<String> columns = new HashSet<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(`" + table + "`)", null);
            try {
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(cursor.getColumnIndex("name")));
                }
            } finally {
                cursor.close();
            }
            if (type == OPERATION_TYPE.ADD) {
                for (DatabaseFieldConfig fieldConfig : config.getFieldConfigs()) {
                    String column = fieldConfig.getColumnName() != null ? fieldConfig.getColumnName() : fieldConfig.getFieldName();
                    if (!columns.contains(column)) {
                        Field field = clazz.getDeclaredField(fieldConfig.getFieldName());
                        db.execSQL("ALTER TABLE `" + table + "` ADD COLUMN `" + column + "` " + sqlType(field.getType()));
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("DatabaseUtil", "upgradeTable " + e.getMessage());
        }
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == long.class || type == short.class || type == boolean.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == float.class || type == Double.class || type == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }
}
