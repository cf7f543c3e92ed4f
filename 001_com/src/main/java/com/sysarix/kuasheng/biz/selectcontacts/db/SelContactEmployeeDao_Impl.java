/*
 * Stores and reads employee rows of the select_contacts_employee table, turning each row into an
 * EmployeeSyncItem with seven fields. Writes use one reusable insert adapter and one shared delete
 * statement, and each write runs in its own transaction so a failure rolls back all of it. Reads
 * take a pooled query, bind its parameters in placeholder order, walk the cursor and copy each
 * column into a new item, then close the cursor and release the query in a finally block. The
 * lookups by IM id, employee number and department id keep only rows with flag = 1, while the
 * prefix lookup, the count and the raw find do not filter on flag. Every method runs on the
 * calling thread.
 */
package com.sysarix.kuasheng.biz.selectcontacts.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.EmployeeSyncItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements each DAO method by hand against the database passed to the constructor, and its only
 * state is the three final fields set there.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SelContactEmployeeDao_Impl extends SelContactEmployeeDao {
    // Database that every query and transaction in this class runs against.
    private final RoomDatabase __db;

    // Reusable insert that binds an EmployeeSyncItem to the seven-column INSERT OR REPLACE
    // statement.
    private final EntityInsertionAdapter<EmployeeSyncItem> insertionAdapterOfEmployeeSyncItem;

    // Compiled DELETE statement that deleteAll acquires for each call and releases after it.
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    // Builds both statements up front. Their SQL is only compiled when they are first used, so the
    // table does not need to exist yet when the constructor runs.
    public SelContactEmployeeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.insertionAdapterOfEmployeeSyncItem = new EntityInsertionAdapter<EmployeeSyncItem>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means an incoming row that clashes with an existing row on a unique
                // constraint deletes the old row and takes its place, so inserting the same list
                // twice does not fail.
                return "INSERT OR REPLACE INTO `select_contacts_employee` (`employeeName`,`duty`,`imUserId`,`employeeNumber`,`departmentId`,`departmentCode`,`flag`) VALUES (?,?,?,?,?,?,?)";
            }

            // Binds the item's fields to parameters 1 to 7 in the same order as the column list
            // above, so the order of the columns and the bind calls must change together.
            @Override
            public void bind(SupportSQLiteStatement stmt, EmployeeSyncItem value) {
                // A null field is bound as SQL NULL and not skipped, so every parameter is set on
                // each call and no value can be left over from the previous item.
                if (value.getEmployeeName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEmployeeName());
                }
                if (value.getDuty() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDuty());
                }
                if (value.getImUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    // The id fields and flag are boxed numbers that are unboxed and bound as
                    // 64-bit integers. A flag Integer widens to long without loss.
                    stmt.bindLong(3, value.getImUserId());
                }
                if (value.getEmployeeNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEmployeeNumber());
                }
                if (value.getDepartmentId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getDepartmentId());
                }
                if (value.getDepartmentCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDepartmentCode());
                }
                if (value.getFlag() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getFlag());
                }
            }
        };
        // Shared so that repeated deleteAll calls reuse one compiled statement.
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM select_contacts_employee";
                return _query;
            }
        };
    }

    // Inserts the whole list in one transaction, so either every item is written or none is. An
    // empty list commits a transaction that changes nothing.
    @Override
    public void inserts(final List<EmployeeSyncItem> employeeSyncItemList) {
        // Throws if the caller is inside a suspending Room transaction, because this blocking call
        // would run outside it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If any row fails, the exception skips setTransactionSuccessful, so endTransaction in
            // the finally block rolls back the rows already inserted.
            insertionAdapterOfEmployeeSyncItem.insert(employeeSyncItemList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes every row in the table inside a transaction.
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction starts and is given back in the finally
        // block, so it is released even when the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after endTransaction, so the statement is never handed to another
            // caller while this transaction is still open.
            preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Counts all rows, whatever their flag.
    @Override
    public int getCount() {
        final String _sql = "SELECT count(1) FROM select_contacts_employee";
        // Zero arguments, because the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // No copy of the cursor and no cancellation signal are requested, so the caller's thread
        // blocks until the query returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // count(1) always yields exactly one row. The zero fallback only covers a cursor that
            // returns no row.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // The query object goes back to Room's pool only after the cursor that used it is
            // closed.
            _statement.release();
        }
    }

    // Returns the first non-null departmentCode among flagged rows with the given department id,
    // or null if none is found.
    @Override
    public String getDepartmentCodeByDeptId(final Long deptId) {
        // With deptId 42, the query matches rows with departmentId 42, a non-null code and flag 1,
        // and LIMIT 1 returns one such code. When several rows match, SQL does not say which one
        // comes back.
        final String _sql = "SELECT departmentCode FROM select_contacts_employee WHERE departmentId in (?) AND departmentCode NOTNULL  AND flag = 1 LIMIT 1;";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null deptId turns the filter into departmentId in (NULL), which matches no row, so the
        // method returns null.
        if (deptId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, deptId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                // No matching row gives null, the same result as a NULL code, so callers cannot
                // tell the two apart.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns flagged rows whose imUserId is in the given list. The list must not be null, because
    // its size is read first.
    @Override
    public List<EmployeeSyncItem> getEmployeeListByImId(final List<Long> imIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM select_contacts_employee WHERE imUserId in (");
        final int _inputSize = imIds.size();
        // Adds one comma-separated placeholder per id. For three ids the SQL reads imUserId in
        // (?,?,?) AND flag = 1.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND flag = 1;");
        final String _sql = _stringBuilder.toString();
        // The argument count must equal the number of placeholders, or binding would fall outside
        // the statement.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // The list is bound in iteration order starting at index 1. A null id becomes NULL, which
        // never matches under IN.
        for (Long _item : imIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Looks up each column index once by name, and throws if the result lacks a column.
            // The loop then reads every row by these indexes.
            final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeName");
            final int _cursorIndexOfDuty = CursorUtil.getColumnIndexOrThrow(_cursor, "duty");
            final int _cursorIndexOfImUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "imUserId");
            final int _cursorIndexOfEmployeeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeNumber");
            final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
            final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentCode");
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
            // Sized to the row count so the list does not grow while it is filled. Duplicate ids
            // in the input still return each matching row only once.
            final List<EmployeeSyncItem> _result = new ArrayList<EmployeeSyncItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final EmployeeSyncItem _item_1;
                _item_1 = new EmployeeSyncItem();
                final String _tmpEmployeeName;
                if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
                    _tmpEmployeeName = null;
                } else {
                    _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
                }
                _item_1.setEmployeeName(_tmpEmployeeName);
                final String _tmpDuty;
                if (_cursor.isNull(_cursorIndexOfDuty)) {
                    _tmpDuty = null;
                } else {
                    _tmpDuty = _cursor.getString(_cursorIndexOfDuty);
                }
                _item_1.setDuty(_tmpDuty);
                final Long _tmpImUserId;
                if (_cursor.isNull(_cursorIndexOfImUserId)) {
                    _tmpImUserId = null;
                } else {
                    _tmpImUserId = _cursor.getLong(_cursorIndexOfImUserId);
                }
                _item_1.setImUserId(_tmpImUserId);
                final String _tmpEmployeeNumber;
                if (_cursor.isNull(_cursorIndexOfEmployeeNumber)) {
                    _tmpEmployeeNumber = null;
                } else {
                    _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
                }
                _item_1.setEmployeeNumber(_tmpEmployeeNumber);
                final Long _tmpDepartmentId;
                if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
                    _tmpDepartmentId = null;
                } else {
                    _tmpDepartmentId = _cursor.getLong(_cursorIndexOfDepartmentId);
                }
                _item_1.setDepartmentId(_tmpDepartmentId);
                final String _tmpDepartmentCode;
                if (_cursor.isNull(_cursorIndexOfDepartmentCode)) {
                    _tmpDepartmentCode = null;
                } else {
                    _tmpDepartmentCode = _cursor.getString(_cursorIndexOfDepartmentCode);
                }
                _item_1.setDepartmentCode(_tmpDepartmentCode);
                final Integer _tmpFlag;
                if (_cursor.isNull(_cursorIndexOfFlag)) {
                    _tmpFlag = null;
                } else {
                    // The flag column is read as a 32-bit int. A NULL column stays a null Integer
                    // and does not become 0.
                    _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                }
                _item_1.setFlag(_tmpFlag);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same flow as the IM id lookup, but it matches employeeNumber against strings. The list must
    // not be null.
    @Override
    public List<EmployeeSyncItem> getEmployeeListByNumber(final List<String> numberList) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM select_contacts_employee WHERE employeeNumber in (");
        final int _inputSize = numberList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND flag = 1;");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Strings are bound as text. A null entry becomes NULL and matches nothing.
        for (String _item : numberList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeName");
            final int _cursorIndexOfDuty = CursorUtil.getColumnIndexOrThrow(_cursor, "duty");
            final int _cursorIndexOfImUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "imUserId");
            final int _cursorIndexOfEmployeeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeNumber");
            final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
            final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentCode");
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
            final List<EmployeeSyncItem> _result = new ArrayList<EmployeeSyncItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final EmployeeSyncItem _item_1;
                _item_1 = new EmployeeSyncItem();
                final String _tmpEmployeeName;
                if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
                    _tmpEmployeeName = null;
                } else {
                    _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
                }
                _item_1.setEmployeeName(_tmpEmployeeName);
                final String _tmpDuty;
                if (_cursor.isNull(_cursorIndexOfDuty)) {
                    _tmpDuty = null;
                } else {
                    _tmpDuty = _cursor.getString(_cursorIndexOfDuty);
                }
                _item_1.setDuty(_tmpDuty);
                final Long _tmpImUserId;
                if (_cursor.isNull(_cursorIndexOfImUserId)) {
                    _tmpImUserId = null;
                } else {
                    _tmpImUserId = _cursor.getLong(_cursorIndexOfImUserId);
                }
                _item_1.setImUserId(_tmpImUserId);
                final String _tmpEmployeeNumber;
                if (_cursor.isNull(_cursorIndexOfEmployeeNumber)) {
                    _tmpEmployeeNumber = null;
                } else {
                    _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
                }
                _item_1.setEmployeeNumber(_tmpEmployeeNumber);
                final Long _tmpDepartmentId;
                if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
                    _tmpDepartmentId = null;
                } else {
                    _tmpDepartmentId = _cursor.getLong(_cursorIndexOfDepartmentId);
                }
                _item_1.setDepartmentId(_tmpDepartmentId);
                final String _tmpDepartmentCode;
                if (_cursor.isNull(_cursorIndexOfDepartmentCode)) {
                    _tmpDepartmentCode = null;
                } else {
                    _tmpDepartmentCode = _cursor.getString(_cursorIndexOfDepartmentCode);
                }
                _item_1.setDepartmentCode(_tmpDepartmentCode);
                final Integer _tmpFlag;
                if (_cursor.isNull(_cursorIndexOfFlag)) {
                    _tmpFlag = null;
                } else {
                    _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                }
                _item_1.setFlag(_tmpFlag);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row whose departmentCode starts with deptCode, with no flag filter.
    @Override
    public List<EmployeeSyncItem> getUserEmployeesLikeDeptCode(final String deptCode) {
        // The parameter is joined with '%', so deptCode "A01" matches codes "A01" and "A0102" but
        // not "B01". The subquery collects the matching codes and the outer query returns all rows
        // carrying one of them. Any '%' or '_' inside deptCode also works as a LIKE wildcard.
        final String _sql = "SELECT * FROM select_contacts_employee WHERE departmentCode in (select departmentCode from select_contacts_employee where departmentCode like ?||'%');";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null deptCode makes ?||'%' NULL, and LIKE NULL matches nothing, so the result is an
        // empty list.
        if (deptCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deptCode);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeName");
            final int _cursorIndexOfDuty = CursorUtil.getColumnIndexOrThrow(_cursor, "duty");
            final int _cursorIndexOfImUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "imUserId");
            final int _cursorIndexOfEmployeeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeNumber");
            final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
            final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentCode");
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
            // Each row becomes a new item, and a NULL column becomes a null field.
            final List<EmployeeSyncItem> _result = new ArrayList<EmployeeSyncItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final EmployeeSyncItem _item;
                _item = new EmployeeSyncItem();
                final String _tmpEmployeeName;
                if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
                    _tmpEmployeeName = null;
                } else {
                    _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
                }
                _item.setEmployeeName(_tmpEmployeeName);
                final String _tmpDuty;
                if (_cursor.isNull(_cursorIndexOfDuty)) {
                    _tmpDuty = null;
                } else {
                    _tmpDuty = _cursor.getString(_cursorIndexOfDuty);
                }
                _item.setDuty(_tmpDuty);
                final Long _tmpImUserId;
                if (_cursor.isNull(_cursorIndexOfImUserId)) {
                    _tmpImUserId = null;
                } else {
                    _tmpImUserId = _cursor.getLong(_cursorIndexOfImUserId);
                }
                _item.setImUserId(_tmpImUserId);
                final String _tmpEmployeeNumber;
                if (_cursor.isNull(_cursorIndexOfEmployeeNumber)) {
                    _tmpEmployeeNumber = null;
                } else {
                    _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
                }
                _item.setEmployeeNumber(_tmpEmployeeNumber);
                final Long _tmpDepartmentId;
                if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
                    _tmpDepartmentId = null;
                } else {
                    _tmpDepartmentId = _cursor.getLong(_cursorIndexOfDepartmentId);
                }
                _item.setDepartmentId(_tmpDepartmentId);
                final String _tmpDepartmentCode;
                if (_cursor.isNull(_cursorIndexOfDepartmentCode)) {
                    _tmpDepartmentCode = null;
                } else {
                    _tmpDepartmentCode = _cursor.getString(_cursorIndexOfDepartmentCode);
                }
                _item.setDepartmentCode(_tmpDepartmentCode);
                final Integer _tmpFlag;
                if (_cursor.isNull(_cursorIndexOfFlag)) {
                    _tmpFlag = null;
                } else {
                    _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                }
                _item.setFlag(_tmpFlag);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Runs a query the caller builds and maps each row to an item through
    // convertCursorToEmployeeSyncItem, so the query may select any subset of the columns.
    @Override
    public List<EmployeeSyncItem> find(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // The caller owns the query object, so only the cursor is closed here and nothing is
        // released back to a pool.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<EmployeeSyncItem> result = new ArrayList<EmployeeSyncItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                result.add(convertCursorToEmployeeSyncItem(_cursor));
            }
            return result;
        } finally {
            _cursor.close();
        }
    }

    // Reports that this DAO needs no type converters, since every column maps to a String, Long or
    // Integer.
    public static List<java.lang.Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Maps the cursor's current row and does not move the cursor. Column indexes are looked up
    // again on every call, once per row.
    private EmployeeSyncItem convertCursorToEmployeeSyncItem(Cursor _cursor) {
        final int _cursorIndexOfEmployeeName = _cursor.getColumnIndex("employeeName");
        final int _cursorIndexOfDuty = _cursor.getColumnIndex("duty");
        final int _cursorIndexOfImUserId = _cursor.getColumnIndex("imUserId");
        final int _cursorIndexOfEmployeeNumber = _cursor.getColumnIndex("employeeNumber");
        final int _cursorIndexOfDepartmentId = _cursor.getColumnIndex("departmentId");
        final int _cursorIndexOfDepartmentCode = _cursor.getColumnIndex("departmentCode");
        final int _cursorIndexOfFlag = _cursor.getColumnIndex("flag");
        final EmployeeSyncItem _item;
        _item = new EmployeeSyncItem();
        // getColumnIndex returns -1 for a column the query did not select. That field's setter is
        // then skipped and the field keeps the value EmployeeSyncItem starts with.
        if(_cursorIndexOfEmployeeName != -1) {
            final String _tmpEmployeeName;
            if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
                _tmpEmployeeName = null;
            } else {
                _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
            }
            _item.setEmployeeName(_tmpEmployeeName);
        }
        if(_cursorIndexOfDuty != -1) {
            final String _tmpDuty;
            if (_cursor.isNull(_cursorIndexOfDuty)) {
                _tmpDuty = null;
            } else {
                _tmpDuty = _cursor.getString(_cursorIndexOfDuty);
            }
            _item.setDuty(_tmpDuty);
        }
        if(_cursorIndexOfImUserId != -1) {
            final Long _tmpImUserId;
            if (_cursor.isNull(_cursorIndexOfImUserId)) {
                _tmpImUserId = null;
            } else {
                _tmpImUserId = _cursor.getLong(_cursorIndexOfImUserId);
            }
            _item.setImUserId(_tmpImUserId);
        }
        if(_cursorIndexOfEmployeeNumber != -1) {
            final String _tmpEmployeeNumber;
            if (_cursor.isNull(_cursorIndexOfEmployeeNumber)) {
                _tmpEmployeeNumber = null;
            } else {
                _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
            }
            _item.setEmployeeNumber(_tmpEmployeeNumber);
        }
        if(_cursorIndexOfDepartmentId != -1) {
            final Long _tmpDepartmentId;
            if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
                _tmpDepartmentId = null;
            } else {
                _tmpDepartmentId = _cursor.getLong(_cursorIndexOfDepartmentId);
            }
            _item.setDepartmentId(_tmpDepartmentId);
        }
        if(_cursorIndexOfDepartmentCode != -1) {
            final String _tmpDepartmentCode;
            if (_cursor.isNull(_cursorIndexOfDepartmentCode)) {
                _tmpDepartmentCode = null;
            } else {
                _tmpDepartmentCode = _cursor.getString(_cursorIndexOfDepartmentCode);
            }
            _item.setDepartmentCode(_tmpDepartmentCode);
        }
        if(_cursorIndexOfFlag != -1) {
            final Integer _tmpFlag;
            if (_cursor.isNull(_cursorIndexOfFlag)) {
                _tmpFlag = null;
            } else {
                _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
            }
            _item.setFlag(_tmpFlag);
        }
        return _item;
    }
}
