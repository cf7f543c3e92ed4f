/*
 * Stores, changes, removes and reads CollectModel rows in the SQLite table collect_table through
 * Room, as the implementation of CollectModelTableDao. The constructor prepares four statement
 * helpers on the one RoomDatabase. Each write method runs inside a database transaction that
 * commits only when the write returns without throwing. Each read takes a pooled RoomSQLiteQuery,
 * binds its arguments, runs it with DBUtil.query, copies every row column by column into a new
 * CollectModel, and closes the cursor and releases the query in a finally block. Most list reads
 * skip rows whose state is 12 or 2 and sort by newest createTime first; the paged ones combine a
 * LIMIT with an optional strict createTime upper bound. Deletes and updates find rows only by
 * clientId.
 */
package com.sysarix.kuasheng.im.ui.collect.mode.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each instance is tied to the RoomDatabase passed to its constructor and holds no row data of its
 * own. All state lives in the database and in the reusable statement helpers held in the final
 * fields below.
 */
public final class CollectModelTableDao_Impl implements CollectModelTableDao {
    /**
     * Database that every statement runs against. It also supplies the transaction calls (begin,
     * mark successful, end) that bracket each write, and the pooled queries used by the reads.
     */
    private final RoomDatabase __db;

    /**
     * Writes all 13 columns with INSERT OR REPLACE. When a new row conflicts with an existing row
     * on a unique key, the old row is removed and the new one is stored; the insert does not fail.
     */
    private final EntityInsertionAdapter<CollectModel> __insertionAdapterOfCollectModel;

    /**
     * Deletes by clientId only. Every other field of the passed model is ignored, so a model that
     * carries just the right clientId is enough to remove a row.
     */
    private final EntityDeletionOrUpdateAdapter<CollectModel> __deletionAdapterOfCollectModel;

    /**
     * Rewrites all 13 columns of the row whose clientId equals the model's clientId. The clientId
     * is bound twice: once as a new column value and once as the WHERE key.
     */
    private final EntityDeletionOrUpdateAdapter<CollectModel> __updateAdapterOfCollectModel;

    /**
     * One DELETE-by-clientId statement that delCollectByMsgId reuses across calls. acquire hands
     * it out, and release must give it back after each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelCollectByMsgId;

    /**
     * Only builds the statement helpers; no SQL runs here. Each helper keeps its SQL text and
     * binding code until a write method first uses it.
     */
    public CollectModelTableDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCollectModel = new EntityInsertionAdapter<CollectModel>(__db) {
            @Override
            public String createQuery() {
                // The 13 placeholders are filled by position in bind() below. The column list here
                // and bind indexes 1 to 13 must stay in the same order. Adding a column means
                // changing this list, both bind methods, the update SQL and the cursor reads in
                // every query.
                return "INSERT OR REPLACE INTO `collect_table` (`id`,`clientId`,`openId`,`type`,`source`,`createTime`,`content`,`state`,`searchKey`,`searchKey2`,`searchKey3`,`ext`,`resouState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement __stmt, CollectModel value) {
                // The id is bound from the model like every other numeric field. An insert
                // therefore writes whatever id the model carries.
                __stmt.bindLong(1, value.getId());
                // Nullable text columns get a null check first. A null value is bound as SQL NULL,
                // because bindString expects a non-null string.
                if (value.getClientId() == null) {
                    __stmt.bindNull(2);
                } else {
                    __stmt.bindString(2, value.getClientId());
                }
                // openId, type, source and createTime are bound without a null check, so every
                // insert through this adapter writes them as numbers.
                __stmt.bindLong(3, value.getOpenId());
                __stmt.bindLong(4, value.getType());
                __stmt.bindLong(5, value.getSource());
                __stmt.bindLong(6, value.getCreateTime());
                // content may be null and is then stored as SQL NULL. The reads turn that NULL
                // back into null.
                if (value.getContent() == null) {
                    __stmt.bindNull(7);
                } else {
                    __stmt.bindString(7, value.getContent());
                }
                // state is stored as a plain number. The read queries filter on specific state
                // values, so the value written here decides which of them will later return the
                // row.
                __stmt.bindLong(8, value.getState());
                // searchKey, searchKey2 and searchKey3 are the columns that queryByKey matches
                // against. A NULL never matches a LIKE pattern, so a row with all three NULL is
                // never found by queryByKey.
                if (value.getSearchKey() == null) {
                    __stmt.bindNull(9);
                } else {
                    __stmt.bindString(9, value.getSearchKey());
                }
                // Same null handling for the second search key, at position 10.
                if (value.getSearchKey2() == null) {
                    __stmt.bindNull(10);
                } else {
                    __stmt.bindString(10, value.getSearchKey2());
                }
                // Same null handling for the third search key, at position 11.
                if (value.getSearchKey3() == null) {
                    __stmt.bindNull(11);
                } else {
                    __stmt.bindString(11, value.getSearchKey3());
                }
                // ext is optional text at position 12. A null value is written as SQL NULL.
                if (value.getExt() == null) {
                    __stmt.bindNull(12);
                } else {
                    __stmt.bindString(12, value.getExt());
                }
                // resouState must stay at position 13 to match the last column named in
                // createQuery. An off-by-one here would shift it into a wrong column or leave a
                // placeholder unbound.
                __stmt.bindLong(13, value.getResouState());
            }
        };
        // Adapter behind deleteItem and deleteItems. handle runs it once per model and reports the
        // number of rows affected.
        this.__deletionAdapterOfCollectModel = new EntityDeletionOrUpdateAdapter<CollectModel>(__db) {
            @Override
            public String createQuery() {
                // If several rows share a clientId, one call deletes all of them. If none match,
                // nothing changes and no error is raised.
                return "DELETE FROM `collect_table` WHERE `clientId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement __stmt, CollectModel value) {
                // A null clientId is bound as NULL. In SQL, clientId = NULL is never true, so such
                // a model deletes no rows.
                if (value.getClientId() == null) {
                    __stmt.bindNull(1);
                } else {
                    __stmt.bindString(1, value.getClientId());
                }
            }
        };
        // Adapter behind updateItem and updateItems. Placeholders 1 to 13 carry the new values and
        // 14 carries the lookup key.
        this.__updateAdapterOfCollectModel = new EntityDeletionOrUpdateAdapter<CollectModel>(__db) {
            @Override
            public String createQuery() {
                // With UPDATE OR ABORT, a constraint violation cancels this statement's changes
                // and throws. The exception then passes through updateItem or updateItems, whose
                // transaction ends without being marked successful and rolls back.
                return "UPDATE OR ABORT `collect_table` SET `id` = ?,`clientId` = ?,`openId` = ?,`type` = ?,`source` = ?,`createTime` = ?,`content` = ?,`state` = ?,`searchKey` = ?,`searchKey2` = ?,`searchKey3` = ?,`ext` = ?,`resouState` = ? WHERE `clientId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement __stmt, CollectModel value) {
                // Positions 1 to 13 repeat the insert binding exactly. Only position 14 is extra.
                __stmt.bindLong(1, value.getId());
                if (value.getClientId() == null) {
                    __stmt.bindNull(2);
                } else {
                    __stmt.bindString(2, value.getClientId());
                }
                // Numeric fields are bound unconditionally, as in the insert adapter, so an update
                // overwrites them even when the model still holds default values.
                __stmt.bindLong(3, value.getOpenId());
                __stmt.bindLong(4, value.getType());
                __stmt.bindLong(5, value.getSource());
                __stmt.bindLong(6, value.getCreateTime());
                if (value.getContent() == null) {
                    __stmt.bindNull(7);
                } else {
                    __stmt.bindString(7, value.getContent());
                }
                // An update writes the model's state as it is. A caller that changes state through
                // updateItem decides which read queries will return the row afterwards.
                __stmt.bindLong(8, value.getState());
                if (value.getSearchKey() == null) {
                    __stmt.bindNull(9);
                } else {
                    __stmt.bindString(9, value.getSearchKey());
                }
                if (value.getSearchKey2() == null) {
                    __stmt.bindNull(10);
                } else {
                    __stmt.bindString(10, value.getSearchKey2());
                }
                if (value.getSearchKey3() == null) {
                    __stmt.bindNull(11);
                } else {
                    __stmt.bindString(11, value.getSearchKey3());
                }
                if (value.getExt() == null) {
                    __stmt.bindNull(12);
                } else {
                    __stmt.bindString(12, value.getExt());
                }
                // resouState is the last SET value. The WHERE key follows at position 14.
                __stmt.bindLong(13, value.getResouState());
                // The WHERE key comes from the same model as the new clientId at position 2. An
                // update therefore never changes a row's clientId; it only finds the row that
                // already has it. A null clientId matches no row.
                if (value.getClientId() == null) {
                    __stmt.bindNull(14);
                } else {
                    __stmt.bindString(14, value.getClientId());
                }
            }
        };
        // Shared DELETE with one argument. Unlike the deletion adapter, it takes a bare string,
        // not a model.
        this.__preparedStmtOfDelCollectByMsgId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same effect as the deletion adapter's query, written as plain SQL for the
                // string-keyed call in delCollectByMsgId.
                String query = "DELETE FROM collect_table WHERE clientId=?";
                return query;
            }
        };
    }

    /**
     * Inserts or replaces a single row inside its own transaction.
     */
    @Override
    public void insertItem(final CollectModel info) {
        // Throws if this blocking call is made while a suspending (coroutine) Room transaction is
        // open. It runs before any work starts.
        __db.assertNotSuspendingTransaction();
        // The transaction begins before the write and ends in finally. endTransaction commits only
        // if setTransactionSuccessful was reached, so an exception from insert leaves the table
        // unchanged.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCollectModel.insert(info);
            // Must stay after the write. Marking success first would commit even if the insert
            // then threw.
            __db.setTransactionSuccessful();
        } finally {
            // Always runs, on success or failure, so the transaction is never left open on this
            // connection.
            __db.endTransaction();
        }
    }

    /**
     * Writes the whole list in one transaction: every row is written, or none is if any insert
     * throws. Each element still goes through INSERT OR REPLACE, so two elements with the same
     * unique key leave only the one written later in list order.
     */
    @Override
    public void insertItems(final List<CollectModel> info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An empty list runs no statement and just commits an empty transaction.
            __insertionAdapterOfCollectModel.insert(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the rows whose clientId equals info's clientId. The affected-row count from handle
     * is not returned, so callers cannot tell whether anything was removed.
     */
    @Override
    public void deleteItem(final CollectModel info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds info's clientId into the shared DELETE and runs it once.
            __deletionAdapterOfCollectModel.handle(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * All deletions share one transaction. A failure part way through brings back the rows this
     * call already deleted.
     */
    @Override
    public void deleteItems(final List<CollectModel> info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the bound DELETE once per element, in list order. An element
            // with a null clientId removes nothing but does not stop the loop.
            __deletionAdapterOfCollectModel.handleMultiple(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites every column of the matching row with the model's values, so fields the caller
     * left unset overwrite stored data too. When no row matches, no row is inserted.
     */
    @Override
    public void updateItem(final CollectModel info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds all 14 positions from info and runs the UPDATE once.
            __updateAdapterOfCollectModel.handle(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * One transaction for the whole list. A constraint failure on any element aborts it and rolls
     * back the updates already made for earlier elements.
     */
    @Override
    public void updateItems(final List<CollectModel> info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates run in list order. If two elements share a clientId, the later one's values
            // remain.
            __updateAdapterOfCollectModel.handleMultiple(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes every row whose clientId equals msgId, using the shared prepared statement instead
     * of a model.
     */
    @Override
    public void delCollectByMsgId(final String msgId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared statement. It is bound before the transaction starts and
        // must reach release in the finally below. If it is not released, later calls prepare a
        // fresh statement each time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelCollectByMsgId.acquire();
        int _argIndex = 1;
        // A null msgId is bound as NULL. The comparison clientId = NULL is never true, so nothing
        // is deleted.
        if (msgId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, msgId);
        }
        // The transaction opens only after binding, so a failure while binding never leaves a
        // transaction open.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows, and that number is
            // discarded. Deleting an id that does not exist passes silently.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement goes back after the transaction ends, inside finally, so it is
            // returned even if the delete threw.
            __preparedStmtOfDelCollectByMsgId.release(_stmt);
        }
    }

    /**
     * Returns every row whatever its state, in whatever order SQLite yields, because the query has
     * no ORDER BY. An empty table gives an empty list, never null.
     */
    @Override
    public List<CollectModel> queryAll() {
        final String _sql = "SELECT * FROM collect_table";
        // Pooled query object with 0 bind arguments. release in finally returns it to Room's pool,
        // so it must not be used after this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked after acquiring the query but before touching the database. The same guard sits
        // in every read.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not first copied into memory; null means no cancellation
        // signal, so nothing outside can cancel the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, not per row.
            // getColumnIndexOrThrow throws if the result lacks a column, so a schema that drops
            // one fails loudly instead of reading a wrong column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfSearchKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey2");
            final int _cursorIndexOfSearchKey3 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey3");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfResouState = CursorUtil.getColumnIndexOrThrow(_cursor, "resouState");
            // The list is sized to the cursor's row count, so it does not grow during the loop.
            final List<CollectModel> _result = new ArrayList<CollectModel>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop stops after the last row. A result with zero rows skips the body.
            while(_cursor.moveToNext()) {
                final CollectModel _item;
                // A fresh model per row. No instance is reused, so callers may keep or change the
                // returned objects freely.
                _item = new CollectModel();
                final long _tmpId;
                // id, openId and createTime are read with getLong. type, source, state and
                // resouState are read with getInt.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpClientId;
                // Text columns check isNull first, so a stored NULL maps back to null just as
                // bind() wrote it.
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                }
                _item.setClientId(_tmpClientId);
                final long _tmpOpenId;
                // Integer columns have no null check. On Android's SQLite cursor, a NULL there
                // reads as 0.
                _tmpOpenId = _cursor.getLong(_cursorIndexOfOpenId);
                _item.setOpenId(_tmpOpenId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpState;
                // state is copied as stored, so callers can tell a state-1 row from a state-12 row
                // in this unfiltered list.
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item.setSearchKey(_tmpSearchKey);
                final String _tmpSearchKey2;
                if (_cursor.isNull(_cursorIndexOfSearchKey2)) {
                    _tmpSearchKey2 = null;
                } else {
                    _tmpSearchKey2 = _cursor.getString(_cursorIndexOfSearchKey2);
                }
                _item.setSearchKey2(_tmpSearchKey2);
                final String _tmpSearchKey3;
                // The third search key follows the same NULL-to-null mapping as the other text
                // columns.
                if (_cursor.isNull(_cursorIndexOfSearchKey3)) {
                    _tmpSearchKey3 = null;
                } else {
                    _tmpSearchKey3 = _cursor.getString(_cursorIndexOfSearchKey3);
                }
                _item.setSearchKey3(_tmpSearchKey3);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);
                final int _tmpResouState;
                _tmpResouState = _cursor.getInt(_cursorIndexOfResouState);
                _item.setResouState(_tmpResouState);
                // Rows are added in cursor order, which here is SQLite's unspecified order.
                _result.add(_item);
            }
            // Returned before the finally runs. The list holds plain objects, so it stays valid
            // after the cursor is closed.
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen even if mapping throws. The
            // release makes the RoomSQLiteQuery reusable by later reads.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row whose state is exactly 1, with no ORDER BY, so their order is not fixed.
     * Rows in any other state, including 12 and 2, are left out.
     */
    @Override
    public List<CollectModel> queryUnSyncAddFavors() {
        // The state value is written into the SQL text, so the query has no bind arguments.
        final String _sql = "SELECT * FROM collect_table WHERE state=1";
        // 0 bind arguments, matching the literal-only SQL above.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query directly on this thread. The caller's thread bears the cost of reading
        // every matching row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfSearchKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey2");
            final int _cursorIndexOfSearchKey3 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey3");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfResouState = CursorUtil.getColumnIndexOrThrow(_cursor, "resouState");
            // Sized to the number of state-1 rows. When none exist, the list stays empty and is
            // returned as such.
            final List<CollectModel> _result = new ArrayList<CollectModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CollectModel _item;
                _item = new CollectModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                }
                _item.setClientId(_tmpClientId);
                final long _tmpOpenId;
                _tmpOpenId = _cursor.getLong(_cursorIndexOfOpenId);
                _item.setOpenId(_tmpOpenId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                // Every row returned here has state 1, since the WHERE clause fixes it.
                _item.setState(_tmpState);
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item.setSearchKey(_tmpSearchKey);
                final String _tmpSearchKey2;
                if (_cursor.isNull(_cursorIndexOfSearchKey2)) {
                    _tmpSearchKey2 = null;
                } else {
                    _tmpSearchKey2 = _cursor.getString(_cursorIndexOfSearchKey2);
                }
                _item.setSearchKey2(_tmpSearchKey2);
                final String _tmpSearchKey3;
                if (_cursor.isNull(_cursorIndexOfSearchKey3)) {
                    _tmpSearchKey3 = null;
                } else {
                    _tmpSearchKey3 = _cursor.getString(_cursorIndexOfSearchKey3);
                }
                _item.setSearchKey3(_tmpSearchKey3);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);
                final int _tmpResouState;
                _tmpResouState = _cursor.getInt(_cursorIndexOfResouState);
                _item.setResouState(_tmpResouState);
                _result.add(_item);
            }
            // Returns the mapped rows, or an empty list when no row has state 1.
            return _result;
        } finally {
            // Same cleanup as in every read: the cursor is closed first, then the query returns to
            // the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row whose state is 12, unordered. These are the very rows that the paged
     * listings, queryLastCollect and queryByKey exclude.
     */
    @Override
    public List<CollectModel> queryUnSyncDeleteFavors() {
        // Fixed filter on state 12 with no other condition and no LIMIT. Every such row is loaded
        // at once.
        final String _sql = "SELECT * FROM collect_table WHERE state=12";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Same read path as queryAll. Only the WHERE clause differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfSearchKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey2");
            final int _cursorIndexOfSearchKey3 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey3");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfResouState = CursorUtil.getColumnIndexOrThrow(_cursor, "resouState");
            final List<CollectModel> _result = new ArrayList<CollectModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CollectModel _item;
                _item = new CollectModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                }
                _item.setClientId(_tmpClientId);
                final long _tmpOpenId;
                _tmpOpenId = _cursor.getLong(_cursorIndexOfOpenId);
                _item.setOpenId(_tmpOpenId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpState;
                // Always 12 for rows from this query.
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item.setSearchKey(_tmpSearchKey);
                final String _tmpSearchKey2;
                if (_cursor.isNull(_cursorIndexOfSearchKey2)) {
                    _tmpSearchKey2 = null;
                } else {
                    _tmpSearchKey2 = _cursor.getString(_cursorIndexOfSearchKey2);
                }
                _item.setSearchKey2(_tmpSearchKey2);
                final String _tmpSearchKey3;
                if (_cursor.isNull(_cursorIndexOfSearchKey3)) {
                    _tmpSearchKey3 = null;
                } else {
                    _tmpSearchKey3 = _cursor.getString(_cursorIndexOfSearchKey3);
                }
                _item.setSearchKey3(_tmpSearchKey3);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);
                final int _tmpResouState;
                _tmpResouState = _cursor.getInt(_cursorIndexOfResouState);
                _item.setResouState(_tmpResouState);
                _result.add(_item);
            }
            // An empty list, not null, when no row has state 12.
            return _result;
        } finally {
            // Cleanup in finally, as in the other reads.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * First page of the newest-first listing. Example: rows with createTime 500, 400, 300 and 200,
     * none in state 12 or 2. query(2) returns 500 then 400, and the caller passes 400 to
     * query(createTime, limit) for the next page.
     */
    @Override
    public List<CollectModel> query(final int limit) {
        // state!=12 AND state!=2 also drops rows whose state is NULL, because comparing NULL
        // yields NULL, not true.
        final String _sql = "SELECT * FROM collect_table WHERE state!=12 AND state!=2 ORDER BY createTime DESC LIMIT ?";
        // One bind slot, for the LIMIT.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // limit is bound as a number. In SQLite a negative LIMIT means no limit, and 0 returns no
        // rows.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        // The cursor walks rows in the ORDER BY createTime DESC order, so the list below comes out
        // newest first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfSearchKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey2");
            final int _cursorIndexOfSearchKey3 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey3");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfResouState = CursorUtil.getColumnIndexOrThrow(_cursor, "resouState");
            // At most limit entries, or fewer when fewer rows qualify.
            final List<CollectModel> _result = new ArrayList<CollectModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CollectModel _item;
                _item = new CollectModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                }
                _item.setClientId(_tmpClientId);
                final long _tmpOpenId;
                _tmpOpenId = _cursor.getLong(_cursorIndexOfOpenId);
                _item.setOpenId(_tmpOpenId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                // Each item's createTime is the value a caller passes on as the bound for the next
                // page.
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item.setSearchKey(_tmpSearchKey);
                final String _tmpSearchKey2;
                if (_cursor.isNull(_cursorIndexOfSearchKey2)) {
                    _tmpSearchKey2 = null;
                } else {
                    _tmpSearchKey2 = _cursor.getString(_cursorIndexOfSearchKey2);
                }
                _item.setSearchKey2(_tmpSearchKey2);
                final String _tmpSearchKey3;
                if (_cursor.isNull(_cursorIndexOfSearchKey3)) {
                    _tmpSearchKey3 = null;
                } else {
                    _tmpSearchKey3 = _cursor.getString(_cursorIndexOfSearchKey3);
                }
                _item.setSearchKey3(_tmpSearchKey3);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);
                final int _tmpResouState;
                _tmpResouState = _cursor.getInt(_cursorIndexOfResouState);
                _item.setResouState(_tmpResouState);
                _result.add(_item);
            }
            // Ordered newest to oldest. The last element has the smallest createTime of this page.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Next page of the same listing: rows strictly older than createTime. Continuing the example,
     * query(400, 2) returns 300 then 200, and query(200, 2) returns an empty list, which marks the
     * end.
     */
    @Override
    public List<CollectModel> query(final long createTime, final int limit) {
        // The strict < means a row whose createTime equals the passed value is not returned on
        // this page.
        final String _sql = "SELECT * FROM collect_table WHERE state!=12 AND state!=2 AND createTime < ? ORDER BY createTime DESC LIMIT ?";
        // Two bind slots: the time bound first, then the LIMIT.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Bind order follows the placeholders. Position 1 is the createTime bound and position 2
        // the LIMIT; swapping them would compare createTime with the limit.
        _statement.bindLong(_argIndex, createTime);
        _argIndex = 2;
        // Same LIMIT rules as query(limit): negative means unlimited, 0 means none.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfSearchKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey2");
            final int _cursorIndexOfSearchKey3 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey3");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfResouState = CursorUtil.getColumnIndexOrThrow(_cursor, "resouState");
            final List<CollectModel> _result = new ArrayList<CollectModel>(_cursor.getCount());
            // Rows arrive newest first, so the loop keeps the same order the caller will show.
            while(_cursor.moveToNext()) {
                final CollectModel _item;
                _item = new CollectModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                }
                _item.setClientId(_tmpClientId);
                final long _tmpOpenId;
                _tmpOpenId = _cursor.getLong(_cursorIndexOfOpenId);
                _item.setOpenId(_tmpOpenId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item.setSearchKey(_tmpSearchKey);
                final String _tmpSearchKey2;
                if (_cursor.isNull(_cursorIndexOfSearchKey2)) {
                    _tmpSearchKey2 = null;
                } else {
                    _tmpSearchKey2 = _cursor.getString(_cursorIndexOfSearchKey2);
                }
                _item.setSearchKey2(_tmpSearchKey2);
                final String _tmpSearchKey3;
                if (_cursor.isNull(_cursorIndexOfSearchKey3)) {
                    _tmpSearchKey3 = null;
                } else {
                    _tmpSearchKey3 = _cursor.getString(_cursorIndexOfSearchKey3);
                }
                _item.setSearchKey3(_tmpSearchKey3);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);
                final int _tmpResouState;
                _tmpResouState = _cursor.getInt(_cursorIndexOfResouState);
                _item.setResouState(_tmpResouState);
                _result.add(_item);
            }
            // An empty list means no qualifying row is older than createTime.
            return _result;
        } finally {
            // Cleanup in finally, as in every read.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row with the smallest createTime among rows not in state 12 or 2, which is the
     * oldest. Returns null when no row qualifies. With the example rows (500, 400, 300, 200), it
     * returns the 200 row.
     */
    @Override
    public CollectModel queryLastCollect() {
        // ORDER BY ... ASC LIMIT 1 yields one row. When several rows share the smallest
        // createTime, SQLite decides which one is returned.
        final String _sql = "SELECT * FROM collect_table WHERE state!=12 AND state!=2 ORDER BY createTime ASC LIMIT 1";
        // No bind arguments; every value is written into the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfSearchKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey2");
            final int _cursorIndexOfSearchKey3 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey3");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfResouState = CursorUtil.getColumnIndexOrThrow(_cursor, "resouState");
            // A single model or null, not a list, unlike the other reads.
            final CollectModel _result;
            // moveToFirst returns false on an empty result, which leads to the null branch.
            if(_cursor.moveToFirst()) {
                // Filled by the same column-by-column mapping as the list queries.
                _result = new CollectModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                }
                _result.setClientId(_tmpClientId);
                final long _tmpOpenId;
                _tmpOpenId = _cursor.getLong(_cursorIndexOfOpenId);
                _result.setOpenId(_tmpOpenId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _result.setSource(_tmpSource);
                final long _tmpCreateTime;
                // This createTime is the smallest among qualifying rows. No visible row in the
                // paged listings is older than it.
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _result.setContent(_tmpContent);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _result.setState(_tmpState);
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _result.setSearchKey(_tmpSearchKey);
                final String _tmpSearchKey2;
                if (_cursor.isNull(_cursorIndexOfSearchKey2)) {
                    _tmpSearchKey2 = null;
                } else {
                    _tmpSearchKey2 = _cursor.getString(_cursorIndexOfSearchKey2);
                }
                _result.setSearchKey2(_tmpSearchKey2);
                final String _tmpSearchKey3;
                if (_cursor.isNull(_cursorIndexOfSearchKey3)) {
                    _tmpSearchKey3 = null;
                } else {
                    _tmpSearchKey3 = _cursor.getString(_cursorIndexOfSearchKey3);
                }
                _result.setSearchKey3(_tmpSearchKey3);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _result.setExt(_tmpExt);
                final int _tmpResouState;
                _tmpResouState = _cursor.getInt(_cursorIndexOfResouState);
                // resouState is the last field copied before returning.
                _result.setResouState(_tmpResouState);
            } else {
                // No qualifying row. Callers must handle null here rather than an empty list.
                _result = null;
            }
            // Either the single oldest qualifying row or null.
            return _result;
        } finally {
            // The cursor and query are released whether or not a row was found.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts every row, including those in state 12 and 2 that the listings hide. The count can
     * therefore exceed the number of rows those queries can ever return.
     */
    @Override
    public int queryAllCount() {
        // COUNT(*) counts rows whatever their column values, NULLs included.
        final String _sql = "SELECT COUNT(*) FROM collect_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // An int is read from the cursor. The count comes from column 0 of the single result
            // row.
            final int _result;
            // COUNT(*) always yields exactly one row, so the else branch only guards an empty
            // cursor by returning 0.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            // 0 for an empty table.
            return _result;
        } finally {
            // Released in finally like every other read, even though no model mapping happens
            // here.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Substring search over searchKey, searchKey2 and searchKey3, newest first. There is no LIMIT,
     * so every match is loaded at once.
     */
    @Override
    public List<CollectModel> queryByKey(final String key) {
        // '%' || ? || '%' wraps the key so it matches anywhere in a column. SQLite's LIKE ignores
        // case for ASCII letters by default, and a % or _ inside key acts as a wildcard. Example:
        // key ab matches a searchKey of xABy. The parentheses keep the ORs inside the state
        // filter.
        final String _sql = "SELECT * FROM collect_table WHERE state!=12 AND state!=2 AND  (  searchKey  LIKE '%' || ? || '%' OR searchKey2  LIKE '%' || ? || '%' OR searchKey3  LIKE '%' || ? || '%') ORDER BY createTime DESC";
        // Three bind slots, one per searched column.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null key is bound as NULL. Concatenating NULL gives NULL, and LIKE NULL is never true,
        // so a null key returns an empty list.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // The second slot, for searchKey2, takes the same key.
        _argIndex = 2;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // The third slot, for searchKey3, takes the same key again. A row matches if any one of
        // the three columns contains it.
        _argIndex = 3;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the search. The rows come back in the ORDER BY createTime DESC order.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfSearchKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey2");
            final int _cursorIndexOfSearchKey3 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey3");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfResouState = CursorUtil.getColumnIndexOrThrow(_cursor, "resouState");
            // Sized to the number of matches. This list can be large, since the query has no
            // LIMIT.
            final List<CollectModel> _result = new ArrayList<CollectModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CollectModel _item;
                _item = new CollectModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                }
                _item.setClientId(_tmpClientId);
                final long _tmpOpenId;
                _tmpOpenId = _cursor.getLong(_cursorIndexOfOpenId);
                _item.setOpenId(_tmpOpenId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                // The stored searchKey is returned as it is, not the matched part, so callers can
                // show or re-check it.
                _item.setSearchKey(_tmpSearchKey);
                final String _tmpSearchKey2;
                if (_cursor.isNull(_cursorIndexOfSearchKey2)) {
                    _tmpSearchKey2 = null;
                } else {
                    _tmpSearchKey2 = _cursor.getString(_cursorIndexOfSearchKey2);
                }
                _item.setSearchKey2(_tmpSearchKey2);
                final String _tmpSearchKey3;
                if (_cursor.isNull(_cursorIndexOfSearchKey3)) {
                    _tmpSearchKey3 = null;
                } else {
                    _tmpSearchKey3 = _cursor.getString(_cursorIndexOfSearchKey3);
                }
                _item.setSearchKey3(_tmpSearchKey3);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);
                final int _tmpResouState;
                _tmpResouState = _cursor.getInt(_cursorIndexOfResouState);
                _item.setResouState(_tmpResouState);
                _result.add(_item);
            }
            // The matches, newest first, or an empty list.
            return _result;
        } finally {
            // Cleanup in finally, as elsewhere.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows in exactly the given state, newest first, with no other state filter. Passing
     * 12 or 2 returns rows the other listings hide; passing 1 returns the same rows as
     * queryUnSyncAddFavors, but sorted.
     */
    @Override
    public List<CollectModel> queryByState(final int state) {
        // The state comes from a bound parameter, not a literal. One query serves any state value.
        final String _sql = "SELECT * FROM collect_table WHERE state=? ORDER BY createTime DESC";
        // One bind slot, for state.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // state is bound as a number. A state that no row holds yields an empty list.
        _statement.bindLong(_argIndex, state);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfSearchKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey2");
            final int _cursorIndexOfSearchKey3 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey3");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfResouState = CursorUtil.getColumnIndexOrThrow(_cursor, "resouState");
            final List<CollectModel> _result = new ArrayList<CollectModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CollectModel _item;
                _item = new CollectModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                }
                _item.setClientId(_tmpClientId);
                final long _tmpOpenId;
                _tmpOpenId = _cursor.getLong(_cursorIndexOfOpenId);
                _item.setOpenId(_tmpOpenId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item.setSearchKey(_tmpSearchKey);
                final String _tmpSearchKey2;
                if (_cursor.isNull(_cursorIndexOfSearchKey2)) {
                    _tmpSearchKey2 = null;
                } else {
                    _tmpSearchKey2 = _cursor.getString(_cursorIndexOfSearchKey2);
                }
                _item.setSearchKey2(_tmpSearchKey2);
                final String _tmpSearchKey3;
                if (_cursor.isNull(_cursorIndexOfSearchKey3)) {
                    _tmpSearchKey3 = null;
                } else {
                    _tmpSearchKey3 = _cursor.getString(_cursorIndexOfSearchKey3);
                }
                _item.setSearchKey3(_tmpSearchKey3);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);
                final int _tmpResouState;
                _tmpResouState = _cursor.getInt(_cursorIndexOfResouState);
                _item.setResouState(_tmpResouState);
                _result.add(_item);
            }
            // Newest first, or empty when no row has that state.
            return _result;
        } finally {
            // Cleanup in finally.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same newest-first first page as query(limit), but only rows whose type is 3. Paging
     * continues with queryPic(createTime, limit).
     */
    @Override
    public List<CollectModel> queryPic(final int limit) {
        // type=3 is combined with the same state exclusions and createTime ordering as the general
        // listing.
        final String _sql = "SELECT * FROM collect_table WHERE state!=12 AND state!=2 AND type=3 ORDER BY createTime DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Same LIMIT rules: negative means unlimited, 0 returns nothing.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfSearchKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey2");
            final int _cursorIndexOfSearchKey3 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey3");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfResouState = CursorUtil.getColumnIndexOrThrow(_cursor, "resouState");
            final List<CollectModel> _result = new ArrayList<CollectModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CollectModel _item;
                _item = new CollectModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                }
                _item.setClientId(_tmpClientId);
                final long _tmpOpenId;
                _tmpOpenId = _cursor.getLong(_cursorIndexOfOpenId);
                _item.setOpenId(_tmpOpenId);
                final int _tmpType;
                // Always 3 in this query's results.
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item.setSearchKey(_tmpSearchKey);
                final String _tmpSearchKey2;
                if (_cursor.isNull(_cursorIndexOfSearchKey2)) {
                    _tmpSearchKey2 = null;
                } else {
                    _tmpSearchKey2 = _cursor.getString(_cursorIndexOfSearchKey2);
                }
                _item.setSearchKey2(_tmpSearchKey2);
                final String _tmpSearchKey3;
                if (_cursor.isNull(_cursorIndexOfSearchKey3)) {
                    _tmpSearchKey3 = null;
                } else {
                    _tmpSearchKey3 = _cursor.getString(_cursorIndexOfSearchKey3);
                }
                _item.setSearchKey3(_tmpSearchKey3);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);
                final int _tmpResouState;
                _tmpResouState = _cursor.getInt(_cursorIndexOfResouState);
                _item.setResouState(_tmpResouState);
                _result.add(_item);
            }
            // At most limit rows of type 3, newest first.
            return _result;
        } finally {
            // Cleanup in finally.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Next page of the type-3 listing: rows older than createTime. Example: type-3 rows at 900,
     * 700 and 100 with limit 2. queryPic(2) gives 900 and 700, then queryPic(700, 2) gives 100.
     */
    @Override
    public List<CollectModel> queryPic(final long createTime, final int limit) {
        // Strict < on createTime, as in query(createTime, limit). A row that equals the bound is
        // excluded.
        final String _sql = "SELECT * FROM collect_table WHERE state!=12 AND state!=2 AND type=3 AND createTime < ? ORDER BY createTime DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Position 1 is the time bound and position 2 the LIMIT, matching the placeholder order.
        _statement.bindLong(_argIndex, createTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfSearchKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey2");
            final int _cursorIndexOfSearchKey3 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey3");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfResouState = CursorUtil.getColumnIndexOrThrow(_cursor, "resouState");
            final List<CollectModel> _result = new ArrayList<CollectModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CollectModel _item;
                _item = new CollectModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                }
                _item.setClientId(_tmpClientId);
                final long _tmpOpenId;
                _tmpOpenId = _cursor.getLong(_cursorIndexOfOpenId);
                _item.setOpenId(_tmpOpenId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item.setSearchKey(_tmpSearchKey);
                final String _tmpSearchKey2;
                if (_cursor.isNull(_cursorIndexOfSearchKey2)) {
                    _tmpSearchKey2 = null;
                } else {
                    _tmpSearchKey2 = _cursor.getString(_cursorIndexOfSearchKey2);
                }
                _item.setSearchKey2(_tmpSearchKey2);
                final String _tmpSearchKey3;
                if (_cursor.isNull(_cursorIndexOfSearchKey3)) {
                    _tmpSearchKey3 = null;
                } else {
                    _tmpSearchKey3 = _cursor.getString(_cursorIndexOfSearchKey3);
                }
                _item.setSearchKey3(_tmpSearchKey3);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);
                final int _tmpResouState;
                _tmpResouState = _cursor.getInt(_cursorIndexOfResouState);
                _item.setResouState(_tmpResouState);
                _result.add(_item);
            }
            // An empty list signals that no older type-3 rows remain.
            return _result;
        } finally {
            // Cleanup in finally.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * First page of rows whose type is 4 or 10, newest first, excluding states 12 and 2.
     */
    @Override
    public List<CollectModel> queryFile(final int limit) {
        // The parentheses keep the OR inside the state filter. Without them, AND type=4 OR type=10
        // would return type-10 rows in any state, including 12 and 2.
        final String _sql = "SELECT * FROM collect_table WHERE state!=12 AND state!=2 AND  (  type=4 OR type=10) ORDER BY createTime DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound into the single LIMIT slot.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfSearchKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey2");
            final int _cursorIndexOfSearchKey3 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey3");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfResouState = CursorUtil.getColumnIndexOrThrow(_cursor, "resouState");
            final List<CollectModel> _result = new ArrayList<CollectModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CollectModel _item;
                _item = new CollectModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                }
                _item.setClientId(_tmpClientId);
                final long _tmpOpenId;
                _tmpOpenId = _cursor.getLong(_cursorIndexOfOpenId);
                _item.setOpenId(_tmpOpenId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                // Either 4 or 10 for rows of this query. Callers that treat the two differently
                // must check it.
                _item.setType(_tmpType);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item.setSearchKey(_tmpSearchKey);
                final String _tmpSearchKey2;
                if (_cursor.isNull(_cursorIndexOfSearchKey2)) {
                    _tmpSearchKey2 = null;
                } else {
                    _tmpSearchKey2 = _cursor.getString(_cursorIndexOfSearchKey2);
                }
                _item.setSearchKey2(_tmpSearchKey2);
                final String _tmpSearchKey3;
                if (_cursor.isNull(_cursorIndexOfSearchKey3)) {
                    _tmpSearchKey3 = null;
                } else {
                    _tmpSearchKey3 = _cursor.getString(_cursorIndexOfSearchKey3);
                }
                _item.setSearchKey3(_tmpSearchKey3);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);
                final int _tmpResouState;
                _tmpResouState = _cursor.getInt(_cursorIndexOfResouState);
                _item.setResouState(_tmpResouState);
                _result.add(_item);
            }
            // At most limit rows of type 4 or 10, newest first.
            return _result;
        } finally {
            // Cleanup in finally.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Next page of the type 4 or 10 listing: rows strictly older than createTime.
     */
    @Override
    public List<CollectModel> queryFile(final long createTime, final int limit) {
        // Same grouping of the type OR as in queryFile(limit), plus the strict createTime bound
        // placed before ORDER BY.
        final String _sql = "SELECT * FROM collect_table WHERE state!=12 AND state!=2 AND  (  type=4 OR type=10) AND createTime < ? ORDER BY createTime DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The time bound goes into slot 1 and the LIMIT into slot 2.
        _statement.bindLong(_argIndex, createTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfSearchKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey2");
            final int _cursorIndexOfSearchKey3 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey3");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfResouState = CursorUtil.getColumnIndexOrThrow(_cursor, "resouState");
            final List<CollectModel> _result = new ArrayList<CollectModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CollectModel _item;
                _item = new CollectModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                }
                _item.setClientId(_tmpClientId);
                final long _tmpOpenId;
                _tmpOpenId = _cursor.getLong(_cursorIndexOfOpenId);
                _item.setOpenId(_tmpOpenId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item.setSearchKey(_tmpSearchKey);
                final String _tmpSearchKey2;
                if (_cursor.isNull(_cursorIndexOfSearchKey2)) {
                    _tmpSearchKey2 = null;
                } else {
                    _tmpSearchKey2 = _cursor.getString(_cursorIndexOfSearchKey2);
                }
                _item.setSearchKey2(_tmpSearchKey2);
                final String _tmpSearchKey3;
                if (_cursor.isNull(_cursorIndexOfSearchKey3)) {
                    _tmpSearchKey3 = null;
                } else {
                    _tmpSearchKey3 = _cursor.getString(_cursorIndexOfSearchKey3);
                }
                _item.setSearchKey3(_tmpSearchKey3);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);
                final int _tmpResouState;
                _tmpResouState = _cursor.getInt(_cursorIndexOfResouState);
                _item.setResouState(_tmpResouState);
                _result.add(_item);
            }
            // Empty once no qualifying row is older than createTime.
            return _result;
        } finally {
            // Cleanup in finally.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * First page of rows whose type is 7, 13 or 14, newest first, excluding states 12 and 2.
     */
    @Override
    public List<CollectModel> queryLink(final int limit) {
        // The three type values are grouped in parentheses so the state filter applies to each of
        // them.
        final String _sql = "SELECT * FROM collect_table WHERE state!=12 AND state!=2 AND  (  type=7 OR type=13 OR type=14) ORDER BY createTime DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Same LIMIT handling as the other paged reads.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfSearchKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey2");
            final int _cursorIndexOfSearchKey3 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey3");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfResouState = CursorUtil.getColumnIndexOrThrow(_cursor, "resouState");
            final List<CollectModel> _result = new ArrayList<CollectModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CollectModel _item;
                _item = new CollectModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                }
                _item.setClientId(_tmpClientId);
                final long _tmpOpenId;
                _tmpOpenId = _cursor.getLong(_cursorIndexOfOpenId);
                _item.setOpenId(_tmpOpenId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                // One of 7, 13 or 14 for every row returned.
                _item.setType(_tmpType);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item.setSearchKey(_tmpSearchKey);
                final String _tmpSearchKey2;
                if (_cursor.isNull(_cursorIndexOfSearchKey2)) {
                    _tmpSearchKey2 = null;
                } else {
                    _tmpSearchKey2 = _cursor.getString(_cursorIndexOfSearchKey2);
                }
                _item.setSearchKey2(_tmpSearchKey2);
                final String _tmpSearchKey3;
                if (_cursor.isNull(_cursorIndexOfSearchKey3)) {
                    _tmpSearchKey3 = null;
                } else {
                    _tmpSearchKey3 = _cursor.getString(_cursorIndexOfSearchKey3);
                }
                _item.setSearchKey3(_tmpSearchKey3);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);
                final int _tmpResouState;
                _tmpResouState = _cursor.getInt(_cursorIndexOfResouState);
                _item.setResouState(_tmpResouState);
                _result.add(_item);
            }
            // At most limit rows, newest first.
            return _result;
        } finally {
            // Cleanup in finally.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CollectModel> queryLink(final long createTime, final int limit) {
        // Next page of the type 7, 13 or 14 listing. Pass the createTime of the last row of the
        // previous page.
        final String _sql = "SELECT * FROM collect_table WHERE state!=12 AND state!=2 AND  (  type=7 OR type=13 OR type=14) AND createTime < ? ORDER BY createTime DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Slot 1 takes the time bound, so only rows with a smaller createTime are returned.
        _statement.bindLong(_argIndex, createTime);
        _argIndex = 2;
        // Slot 2 takes the page size.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfSearchKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey2");
            final int _cursorIndexOfSearchKey3 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey3");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfResouState = CursorUtil.getColumnIndexOrThrow(_cursor, "resouState");
            final List<CollectModel> _result = new ArrayList<CollectModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CollectModel _item;
                _item = new CollectModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                }
                _item.setClientId(_tmpClientId);
                final long _tmpOpenId;
                _tmpOpenId = _cursor.getLong(_cursorIndexOfOpenId);
                _item.setOpenId(_tmpOpenId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item.setSearchKey(_tmpSearchKey);
                final String _tmpSearchKey2;
                if (_cursor.isNull(_cursorIndexOfSearchKey2)) {
                    _tmpSearchKey2 = null;
                } else {
                    _tmpSearchKey2 = _cursor.getString(_cursorIndexOfSearchKey2);
                }
                _item.setSearchKey2(_tmpSearchKey2);
                final String _tmpSearchKey3;
                if (_cursor.isNull(_cursorIndexOfSearchKey3)) {
                    _tmpSearchKey3 = null;
                } else {
                    _tmpSearchKey3 = _cursor.getString(_cursorIndexOfSearchKey3);
                }
                _item.setSearchKey3(_tmpSearchKey3);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);
                final int _tmpResouState;
                _tmpResouState = _cursor.getInt(_cursorIndexOfResouState);
                _item.setResouState(_tmpResouState);
                _result.add(_item);
            }
            // Empty when nothing older remains.
            return _result;
        } finally {
            // Cleanup in finally.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * First page of rows whose type is 8 or 12, newest first, excluding states 12 and 2. The type
     * 12 here is a value of the type column and is unrelated to the state value 12 that is
     * excluded.
     */
    @Override
    public List<CollectModel> queryMessageRecord(final int limit) {
        // The grouped OR on type is kept inside the state filter, as in the other typed listings.
        final String _sql = "SELECT * FROM collect_table WHERE state!=12 AND state!=2 AND  (  type=8 OR type=12) ORDER BY createTime DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound into the single LIMIT slot.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfSearchKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey2");
            final int _cursorIndexOfSearchKey3 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey3");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfResouState = CursorUtil.getColumnIndexOrThrow(_cursor, "resouState");
            final List<CollectModel> _result = new ArrayList<CollectModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CollectModel _item;
                _item = new CollectModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                }
                _item.setClientId(_tmpClientId);
                final long _tmpOpenId;
                _tmpOpenId = _cursor.getLong(_cursorIndexOfOpenId);
                _item.setOpenId(_tmpOpenId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                // Either 8 or 12 for rows from this query.
                _item.setType(_tmpType);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item.setSearchKey(_tmpSearchKey);
                final String _tmpSearchKey2;
                if (_cursor.isNull(_cursorIndexOfSearchKey2)) {
                    _tmpSearchKey2 = null;
                } else {
                    _tmpSearchKey2 = _cursor.getString(_cursorIndexOfSearchKey2);
                }
                _item.setSearchKey2(_tmpSearchKey2);
                final String _tmpSearchKey3;
                if (_cursor.isNull(_cursorIndexOfSearchKey3)) {
                    _tmpSearchKey3 = null;
                } else {
                    _tmpSearchKey3 = _cursor.getString(_cursorIndexOfSearchKey3);
                }
                _item.setSearchKey3(_tmpSearchKey3);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);
                final int _tmpResouState;
                _tmpResouState = _cursor.getInt(_cursorIndexOfResouState);
                _item.setResouState(_tmpResouState);
                _result.add(_item);
            }
            // At most limit rows of type 8 or 12, newest first.
            return _result;
        } finally {
            // Cleanup in finally.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Next page of the type 8 or 12 listing: rows strictly older than createTime.
     */
    @Override
    public List<CollectModel> queryMessageRecord(final long createTime, final int limit) {
        // Strict < on createTime, grouped type OR, and the same state exclusions as the first
        // page.
        final String _sql = "SELECT * FROM collect_table WHERE state!=12 AND state!=2 AND  (  type=8 OR type=12) AND createTime < ? ORDER BY createTime DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Position 1 is the createTime bound.
        _statement.bindLong(_argIndex, createTime);
        _argIndex = 2;
        // Position 2 is the page size.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfSearchKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey2");
            final int _cursorIndexOfSearchKey3 = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey3");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfResouState = CursorUtil.getColumnIndexOrThrow(_cursor, "resouState");
            final List<CollectModel> _result = new ArrayList<CollectModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CollectModel _item;
                _item = new CollectModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                }
                _item.setClientId(_tmpClientId);
                final long _tmpOpenId;
                _tmpOpenId = _cursor.getLong(_cursorIndexOfOpenId);
                _item.setOpenId(_tmpOpenId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item.setSearchKey(_tmpSearchKey);
                final String _tmpSearchKey2;
                if (_cursor.isNull(_cursorIndexOfSearchKey2)) {
                    _tmpSearchKey2 = null;
                } else {
                    _tmpSearchKey2 = _cursor.getString(_cursorIndexOfSearchKey2);
                }
                _item.setSearchKey2(_tmpSearchKey2);
                final String _tmpSearchKey3;
                if (_cursor.isNull(_cursorIndexOfSearchKey3)) {
                    _tmpSearchKey3 = null;
                } else {
                    _tmpSearchKey3 = _cursor.getString(_cursorIndexOfSearchKey3);
                }
                _item.setSearchKey3(_tmpSearchKey3);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);
                final int _tmpResouState;
                _tmpResouState = _cursor.getInt(_cursorIndexOfResouState);
                _item.setResouState(_tmpResouState);
                _result.add(_item);
            }
            // An empty list ends the paging.
            return _result;
        } finally {
            // Cleanup in finally. This is the last read in the file and follows the same release
            // rule as the others.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list, since every column above is bound and read with direct bind and get
     * calls that need no type converter classes.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
