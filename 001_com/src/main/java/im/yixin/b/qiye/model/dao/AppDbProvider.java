/*
 * Sends reads and writes to the SQLTable tied to a MatchURI, opening that entry's database on
 * demand, and runs lists of writes as one transaction. Each single-call method first calls initDb,
 * then hands the work to uri.table, and catches any exception, returning -1 for writes or null for
 * queries. The applyX methods wrap those same calls in DBOperation objects, and applyBatch treats
 * any non-Cursor result whose text is "-1" as a failure and rolls the whole list back.
 */
package im.yixin.b.qiye.model.dao;

import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.db.TDatabase;
import im.yixin.b.qiye.model.dao.table.SQLTable;

import java.util.ArrayList;
import java.util.List;

public class AppDbProvider {

    /**
     * When passed as the sort or orderBy argument of query, this marker switches to raw mode,
     * where selection holds a whole SQL statement.
     */
    public static final String EXECSQL = "sql";

    /**
     * A null table returns 0, the same as deleting no rows; an exception returns -1, so applyBatch
     * rolls back.
     */
    public int delete(MatchURI uri, String selection, String[] selectionArgs) {
        try {
            SQLiteDatabase db = initDb(uri);
            SQLTable table = uri.table;
            if (table != null) {
                int count = table.delete(db, selection, selectionArgs);
                return count;
            }
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    /**
     * Returns -1 both for a null table and for any exception, so callers cannot tell the two
     * apart, and applyBatch counts either one as a failure.
     */
    public long insert(MatchURI uri, ContentValues values) {
        try {
            SQLiteDatabase db = initDb(uri);
            SQLTable table = uri.table;
            if (table != null) {
                return table.insert(db, values);
            }
        } catch (Exception e) {
        }
        return -1;
    }

    public long insertOrReplace(MatchURI uri, ContentValues values) {
        try {
            SQLiteDatabase db = initDb(uri);
            SQLTable table = uri.table;
            if (table != null) {
                return table.insertOrReplace(db, values);
            }
        } catch (Exception e) {

        }
        return -1;
    }

    // sort now uses both as sort and sql: EXECSQL
    public Cursor query(MatchURI uri, String[] projection, String selection, String[] selectionArgs, String sort) {
        try {
            SQLiteDatabase db = initDb(uri);
            SQLTable table = uri.table;
            if (table != null) {
                // sql
                if (!TextUtils.isEmpty(sort) && EXECSQL.equals(sort)) {
                    return table.rawQuery(db, selection, projection);
                } else {
                    return table.query(db, projection, selection, selectionArgs, sort);
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Example: rawQuery(uri, "select count(*) from t") becomes query(uri, null, that sql, null,
     * "sql"), which calls table.rawQuery(db, sql, null).
     */
    public Cursor rawQuery(MatchURI uri, String sql) {
        return query(uri, null, sql, null, EXECSQL);
    }

    /**
     * The raw-SQL switch here depends on orderBy, and limit is ignored in raw mode.
     */
    public Cursor query(MatchURI uri, String[] projection, String selection, String[] selectionArgs, String orderBy, String limit) {
        try {
            SQLiteDatabase db = initDb(uri);
            SQLTable table = uri.table;
            if (table != null) {
                // sql
                if (!TextUtils.isEmpty(orderBy) && EXECSQL.equals(orderBy)) {
                    return table.rawQuery(db, selection, projection);
                } else {
                    return table.query(db, projection, selection, selectionArgs, orderBy, limit);
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * In raw mode groupBy, having and limit are all ignored.
     */
    public Cursor query(MatchURI uri, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        try {
            SQLiteDatabase db = initDb(uri);
            SQLTable table = uri.table;
            if (table != null) {
                // sql
                if (!TextUtils.isEmpty(orderBy) && EXECSQL.equals(orderBy)) {
                    return table.rawQuery(db, selection, projection);
                } else {
                    return table.query(db, projection, selection, selectionArgs, groupBy, having, orderBy, limit);
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * A null table or zero matched rows gives 0, which applyBatch treats as success; only an
     * exception gives -1.
     */
    public int update(MatchURI uri, ContentValues values, String selection, String[] selectionArgs) {
        try {
            SQLiteDatabase db = initDb(uri);
            SQLTable table = uri.table;
            if (table != null) {
                int count = table.update(db, values, selection, selectionArgs);
                return count;
            }
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    /**
     * Reopens the database through the application context from AccountHelper whenever its handle
     * is null or closed, so callers never open it themselves; every MatchURI on the same DB
     * constant gets the same handle.
     */
    public SQLiteDatabase initDb(MatchURI uri) {
        TDatabase db = uri.db.tDb;
        if (db.db == null || !db.db.isOpen()) {
            Context applicationContext = AccountHelper.getInstance().getApplicationContext();
            db.openOrCreate(applicationContext);
        }
        return db.db;
    }


    /**
     * Example: for [insert, insert, delete] where the second insert returns -1, the loop stops at
     * index 1 and entry 2 stays null. setTransactionSuccessful is skipped, so endTransaction rolls
     * back the first insert, and the partly filled array is still returned.
     */
    public DBResulte[] applyBatch(List<DBOperation> operations, MatchURI uri) throws OperationApplicationException {
        SQLiteDatabase db = initDb(uri);
        db.beginTransaction();

        try {
            DBResulte[] resultes = new DBResulte[operations.size()];
            boolean failed = false;
            for (int i = 0; i < resultes.length; i++) {
                resultes[i] = operations.get(i).apply(this, uri);
                // Values are compared in text form, so a Long -1 and an Integer -1 both count,
                // while Cursor and null values never do.
                if(resultes[i] != null && resultes[i].getValue() != null
                        && (false == resultes[i].getValue() instanceof Cursor)
                        && "-1".equals(String.valueOf(resultes[i].getValue().toString()))) {
                    failed = true;
                    LogUtil.e("db", "db applyBatch failed");
                    break;
                }
            }

            if(false == failed) {
                db.setTransactionSuccessful();
            }
            return resultes;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The insert is deferred until applyBatch runs it, and the same ContentValues object is used
     * then, so edits made to it before that point are included.
     */
    public DBOperation applyInsert(final ContentValues values) {
        return new DBOperation() {
            @Override
            public DBResulte apply(AppDbProvider provider, MatchURI uri) {
                DBResulte dbResulte = new DBResulte();
                long ret = provider.insert(uri, values);
                dbResulte.setValue(ret);
                return dbResulte;
            }
        };
    }

    public DBOperation applyInsertOrReplace(final ContentValues values) {
        return new DBOperation() {
            @Override
            public DBResulte apply(AppDbProvider provider, MatchURI uri) {
                DBResulte dbResulte = new DBResulte();
                long ret = provider.insertOrReplace(uri, values);
                dbResulte.setValue(ret);
                return dbResulte;
            }
        };
    }

    /**
     * The Cursor goes into the result array and is left to the caller, and it is exempt from the
     * -1 check.
     */
    public DBOperation applyQuery(final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        return new DBOperation() {
            @Override
            public DBResulte apply(AppDbProvider provider, MatchURI uri) {
                DBResulte dbResulte = new DBResulte();
                Cursor ret = provider.query(uri, projection, selection, selectionArgs, sortOrder);
                dbResulte.setValue(ret);
                return dbResulte;
            }
        };
    }

    /**
     * Delete and update report -1 only on an exception, so a delete that matches nothing returns 0
     * and the batch goes on.
     */
    public DBOperation applyDelete(final String selection, final String[] selectionArgs) {
        return new DBOperation() {
            @Override
            public DBResulte apply(AppDbProvider provider, MatchURI uri) {
                DBResulte dbResulte = new DBResulte();
                int ret = provider.delete(uri, selection, selectionArgs);
                dbResulte.setValue(ret);
                return dbResulte;
            }
        };
    }

    public DBOperation applyUpdate(final ContentValues values, final String selection, final String[] selectionArgs) {
        return new DBOperation() {
            @Override
            public DBResulte apply(AppDbProvider provider, MatchURI uri) {
                DBResulte dbResulte = new DBResulte();
                int ret = provider.update(uri, values, selection, selectionArgs);
                dbResulte.setValue(ret);
                return dbResulte;
            }
        };
    }
}
