/*
 * Implements ClockDao for the ks_clock_record table through Room. The constructor builds three
 * statement adapters once, for insert, delete and update, and each binds a ClockBean's fields to
 * its SQL placeholders. Each write method runs its adapter inside its own transaction on the
 * shared database. getClockList reads every row back into new ClockBean objects.
 */
package com.sysarix.kuasheng.biz.debugtool.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClockDao_Impl implements ClockDao {
  // Shared by all three adapters and every method; it supplies the transactions and runs the
  // query.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClockBean> __insertionAdapterOfClockBean;

  private final EntityDeletionOrUpdateAdapter<ClockBean> __deletionAdapterOfClockBean;

  private final EntityDeletionOrUpdateAdapter<ClockBean> __updateAdapterOfClockBean;

  public ClockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClockBean = new EntityInsertionAdapter<ClockBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a clockId of 0 into NULL, so SQLite assigns the next AUTOINCREMENT
        // id. For example, a bean with clockId 0 gets a fresh row, while one with clockId 5
        // replaces any existing row 5 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `ks_clock_record` (`clockId`,`clockNumber`,`clockName`,`clockStatus`,`clockMsg`,`clockTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockBean value) {
        // Bind positions 1 to 6 must follow the column order in the INSERT text; reordering either
        // one alone writes values into the wrong columns.
        stmt.bindLong(1, value.getClockId());
        // Nullable text fields become SQL NULL; the matching columns allow NULL, while clockStatus
        // and clockTime are bound as plain numbers.
        if (value.getClockNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClockNumber());
        }
        if (value.getClockName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClockName());
        }
        stmt.bindLong(4, value.getClockStatus());
        if (value.getClockMsg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClockMsg());
        }
        stmt.bindLong(6, value.getClockTime());
      }
    };
    this.__deletionAdapterOfClockBean = new EntityDeletionOrUpdateAdapter<ClockBean>(__db) {
      @Override
      public String createQuery() {
        // Only clockId is used to find the row; the other fields of the bean are ignored, and a
        // clockId with no row deletes nothing.
        return "DELETE FROM `ks_clock_record` WHERE `clockId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockBean value) {
        stmt.bindLong(1, value.getClockId());
      }
    };
    this.__updateAdapterOfClockBean = new EntityDeletionOrUpdateAdapter<ClockBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint failure. A bean whose clockId matches no
        // row updates nothing and raises no error.
        return "UPDATE OR ABORT `ks_clock_record` SET `clockId` = ?,`clockNumber` = ?,`clockName` = ?,`clockStatus` = ?,`clockMsg` = ?,`clockTime` = ? WHERE `clockId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockBean value) {
        stmt.bindLong(1, value.getClockId());
        if (value.getClockNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClockNumber());
        }
        if (value.getClockName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClockName());
        }
        stmt.bindLong(4, value.getClockStatus());
        if (value.getClockMsg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClockMsg());
        }
        stmt.bindLong(6, value.getClockTime());
        // Placeholder 7 is the WHERE key and gets the same clockId as placeholder 1, so the row
        // keeps its id.
        stmt.bindLong(7, value.getClockId());
      }
    };
  }

  @Override
  public void insertClock(ClockBean clock) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClockBean.insert(clock);
      // Marked successful only after the adapter returns; if it throws, endTransaction in finally
      // runs without this mark and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClock(ClockBean clock) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfClockBean.handle(clock);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateClock(ClockBean clock) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfClockBean.handle(clock);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ClockBean> getClockList() {
    // Returns all rows, by ascending clockTime; an empty table gives an empty
    // list, never null.
    final String _sql = "SELECT * FROM ks_clock_record ORDER BY clockTime ASC";
    // Zero arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no cursor copy and null passes no cancellation signal, so the live cursor is
    // read directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up once, before the loop; a missing column throws here rather than per
      // row.
      final int _cursorIndexOfClockId = CursorUtil.getColumnIndexOrThrow(_cursor, "clockId");
      final int _cursorIndexOfClockNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "clockNumber");
      final int _cursorIndexOfClockName = CursorUtil.getColumnIndexOrThrow(_cursor, "clockName");
      final int _cursorIndexOfClockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "clockStatus");
      final int _cursorIndexOfClockMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "clockMsg");
      final int _cursorIndexOfClockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockTime");
      // Presized to the row count, so adding rows does not grow the list.
      final List<ClockBean> _result = new ArrayList<ClockBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockBean _item;
        final long _tmpClockId;
        _tmpClockId = _cursor.getLong(_cursorIndexOfClockId);
        final String _tmpClockNumber;
        if (_cursor.isNull(_cursorIndexOfClockNumber)) {
          _tmpClockNumber = null;
        } else {
          _tmpClockNumber = _cursor.getString(_cursorIndexOfClockNumber);
        }
        final String _tmpClockName;
        if (_cursor.isNull(_cursorIndexOfClockName)) {
          _tmpClockName = null;
        } else {
          _tmpClockName = _cursor.getString(_cursorIndexOfClockName);
        }
        final int _tmpClockStatus;
        // clockStatus and clockTime are NOT NULL columns, so they are read without a null check.
        _tmpClockStatus = _cursor.getInt(_cursorIndexOfClockStatus);
        final String _tmpClockMsg;
        if (_cursor.isNull(_cursorIndexOfClockMsg)) {
          _tmpClockMsg = null;
        } else {
          _tmpClockMsg = _cursor.getString(_cursorIndexOfClockMsg);
        }
        final long _tmpClockTime;
        _tmpClockTime = _cursor.getLong(_cursorIndexOfClockTime);
        _item = new ClockBean(_tmpClockId,_tmpClockNumber,_tmpClockName,_tmpClockStatus,_tmpClockMsg,_tmpClockTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, closing the cursor and returning the statement to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because this DAO needs no type converters; ClockDatabase_Impl reports this list for
  // ClockDao.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
