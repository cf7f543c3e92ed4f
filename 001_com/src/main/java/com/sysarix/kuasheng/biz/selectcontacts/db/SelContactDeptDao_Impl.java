/*
 * Implements the department DAO on Room. One shared insertion adapter writes DeptSyncItem rows
 * with INSERT OR REPLACE. Each query takes a pooled statement, binds its arguments, runs it
 * through the database and maps the cursor columns back onto new DeptSyncItem objects. Inserts run
 * inside a transaction, and queries close the cursor and release the statement in finally blocks.
 * The id-list query builds its SQL at call time because the number of placeholders follows the
 * list size.
 */
package com.sysarix.kuasheng.biz.selectcontacts.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptSyncItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SelContactDeptDao_Impl extends SelContactDeptDao {
  // The database that every statement here runs against; its transaction calls bracket the
  // inserts.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert methods.
  private final EntityInsertionAdapter<DeptSyncItem> __insertionAdapterOfDeptSyncItem;

  public SelContactDeptDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeptSyncItem = new EntityInsertionAdapter<DeptSyncItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Seven placeholders, bound in the column order listed here by bind below.
        return "INSERT OR REPLACE INTO `select_contacts_dept` (`id`,`chargeId`,`parentId`,`departmentCode`,`employNum`,`type`,`flag`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final DeptSyncItem entity) {
        // id is bound as a primitive long, so it is never NULL; the other six columns come from
        // nullable getters.
        statement.bindLong(1, entity.getId());
        // Each nullable field is checked first, since passing a null boxed Long to bindLong would
        // fail on unboxing.
        if (entity.getChargeId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getChargeId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getParentId());
        }
        if (entity.getDepartmentCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDepartmentCode());
        }
        if (entity.getEmployNum() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getEmployNum());
        }
        if (entity.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getType());
        }
        if (entity.getFlag() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFlag());
        }
      }
    };
  }

  @Override
  public void insert(final DeptSyncItem item) {
    // Throws if the current thread is inside a suspending Room transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeptSyncItem.insert(item);
      // Only setTransactionSuccessful before endTransaction commits; an exception from insert
      // skips it, and endTransaction in finally then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserts(final List<DeptSyncItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so either all rows are written or, on an
      // exception, none are.
      __insertionAdapterOfDeptSyncItem.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DeptSyncItem> getDeptListLikeDeptCode(final String deptCode) {
    // The ||'%' concatenation happens in SQL, so the bound value acts as the prefix; any % or _
    // inside deptCode still work as LIKE wildcards.
    final String _sql = "SELECT * FROM select_contacts_dept WHERE departmentCode LIKE ?||'%' AND flag = 1;";
    // Takes a statement from Room's pool sized for one argument; release in the finally block
    // returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null deptCode binds NULL, and NULL||'%' is NULL, so no row matches and the list comes back
    // empty.
    if (deptCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deptCode);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChargeId = CursorUtil.getColumnIndexOrThrow(_cursor, "chargeId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentCode");
      final int _cursorIndexOfEmployNum = CursorUtil.getColumnIndexOrThrow(_cursor, "employNum");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      // getCount sizes the list up front; for 3 matching rows it starts with capacity 3.
      final List<DeptSyncItem> _result = new ArrayList<DeptSyncItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeptSyncItem _item;
        _item = new DeptSyncItem();
        final long _tmpId;
        // id is read without a null check because it is held as a primitive long.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Long _tmpChargeId;
        // isNull is checked first so that a NULL column becomes a null Long instead of whatever
        // getLong returns for NULL.
        if (_cursor.isNull(_cursorIndexOfChargeId)) {
          _tmpChargeId = null;
        } else {
          _tmpChargeId = _cursor.getLong(_cursorIndexOfChargeId);
        }
        _item.setChargeId(_tmpChargeId);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpDepartmentCode;
        if (_cursor.isNull(_cursorIndexOfDepartmentCode)) {
          _tmpDepartmentCode = null;
        } else {
          _tmpDepartmentCode = _cursor.getString(_cursorIndexOfDepartmentCode);
        }
        _item.setDepartmentCode(_tmpDepartmentCode);
        final Long _tmpEmployNum;
        if (_cursor.isNull(_cursorIndexOfEmployNum)) {
          _tmpEmployNum = null;
        } else {
          _tmpEmployNum = _cursor.getLong(_cursorIndexOfEmployNum);
        }
        _item.setEmployNum(_tmpEmployNum);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        _item.setFlag(_tmpFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeptSyncItem> getDeptListById(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM select_contacts_dept WHERE id in (");
    // ids must be non-null; size() is called on it directly.
    final int _inputSize = ids.size();
    // Appends one ? per id, joined by commas; for ids [4, 7, 9] the SQL becomes ... id in (?,?,?)
    // AND flag = 1; with three arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND flag = 1;");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The statement is sized to the list, so each distinct list length yields a different SQL
    // string.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound from index 1 in list order, matching the placeholder order.
    for (Long _item : ids) {
      // A null element binds NULL, which never equals any id under IN, so it adds no rows.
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChargeId = CursorUtil.getColumnIndexOrThrow(_cursor, "chargeId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentCode");
      final int _cursorIndexOfEmployNum = CursorUtil.getColumnIndexOrThrow(_cursor, "employNum");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      // Rows come back in the database's order, not in the order of ids, and a repeated id still
      // matches its row only once.
      final List<DeptSyncItem> _result = new ArrayList<DeptSyncItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeptSyncItem _item_1;
        _item_1 = new DeptSyncItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final Long _tmpChargeId;
        if (_cursor.isNull(_cursorIndexOfChargeId)) {
          _tmpChargeId = null;
        } else {
          _tmpChargeId = _cursor.getLong(_cursorIndexOfChargeId);
        }
        _item_1.setChargeId(_tmpChargeId);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item_1.setParentId(_tmpParentId);
        final String _tmpDepartmentCode;
        if (_cursor.isNull(_cursorIndexOfDepartmentCode)) {
          _tmpDepartmentCode = null;
        } else {
          _tmpDepartmentCode = _cursor.getString(_cursorIndexOfDepartmentCode);
        }
        _item_1.setDepartmentCode(_tmpDepartmentCode);
        final Long _tmpEmployNum;
        if (_cursor.isNull(_cursorIndexOfEmployNum)) {
          _tmpEmployNum = null;
        } else {
          _tmpEmployNum = _cursor.getLong(_cursorIndexOfEmployNum);
        }
        _item_1.setEmployNum(_tmpEmployNum);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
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

  @Override
  public String getDeptCodeByDeptId(final long deptId) {
    final String _sql = "SELECT departmentCode FROM select_contacts_dept WHERE id = ? AND flag = 1 LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // deptId is a primitive long, so no null branch is needed here.
    _statement.bindLong(_argIndex, deptId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // No matching row leaves the result null.
      if (_cursor.moveToFirst()) {
        // A matching row with a NULL departmentCode also yields null, so callers cannot tell it
        // apart from a missing row.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // Column 0 is departmentCode, the only selected column.
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because none of the mapped fields need a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
