/*
 * Base class for table definitions. A subclass supplies its table name, CREATE statement and
 * upgrade step; the shared methods run queries, inserts, updates and deletes on a given
 * SQLiteDatabase against that name. The caller owns the database handle and must pass an open one.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

public abstract class SQLTable {

    /**
     * 通用基类 此处的定义条目是和数据表相关的一些栏位定义及维护方法。
     */
    public static class BaseColumns {
        public static final String _ID = "_id";
    }

    public abstract String getName();

    /**
     * The three query overloads differ only in which SQLiteQueryBuilder clauses they pass through;
     * the shorter ones pass null for group by, having and, here, limit.
     */
    public Cursor query(SQLiteDatabase db, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(getName());
        return qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    public Cursor query(SQLiteDatabase db, String[] projection, String selection, String[] selectionArgs, String sortOrder, String limit) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(getName());
        return qb.query(db, projection, selection, selectionArgs, null, null, sortOrder, limit);
    }

    public Cursor query(SQLiteDatabase db, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder,
            String limit) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(getName());
        return qb.query(db, projection, selection, selectionArgs, groupBy, having, sortOrder, limit);
    }

    public long insert(SQLiteDatabase db, ContentValues values) {

        return db.insert(getName(), null, values);
    }

    /**
     * CONFLICT_REPLACE makes SQLite delete any row that clashes on a primary or unique key before
     * inserting the new one; the return is the new row id, or -1 on failure.
     */
    public long insertOrReplace(SQLiteDatabase db, ContentValues values) {

        return db.insertWithOnConflict(getName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int update(SQLiteDatabase db, ContentValues values, String whereClause, String[] whereArgs) {

        return db.update(getName(), values, whereClause, whereArgs);
    }

    public int delete(SQLiteDatabase db, String whereClause, String[] whereArgs) {

        return db.delete(getName(), whereClause, whereArgs);
    }
    
    /**
     * Runs the SQL as given. Unlike the other methods it does not use getName(), so the statement
     * must name its own table.
     */
    public Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs) {
    	return db.rawQuery(sql, selectionArgs);
    }

    public abstract String createTable();

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
