/*
 * Stores and reads rows of the SQLite table webapp_version through Room, one row per (appId,
 * versionNumber) pair with folder and zip paths and sizes, a download time and two int flags,
 * inUseVersion and newDownloadVersion. Writes go through one insertion adapter and four shared
 * prepared statements, all built once in the constructor against the same RoomDatabase. Each write
 * runs in its own transaction, and each prepared statement is acquired, bound, run and then
 * released in a finally block. Reads build a fresh RoomSQLiteQuery, map every column of each
 * cursor row onto a WorkAppVersionItem, and always close the cursor and release the query.
 */
package com.sysarix.kuasheng.biz.h5.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the abstract data methods of WorkAppVersionItemData; every method here blocks the
 * calling thread until SQLite is done.
 */
public final class WorkAppVersionItemData_Impl extends WorkAppVersionItemData {
  /**
   * Database that owns every statement below; all transactions in this class are begun and ended
   * on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole WorkAppVersionItem objects; a row that conflicts on a primary key or unique
   * constraint is deleted and replaced instead of raising an error.
   */
  private final EntityInsertionAdapter<WorkAppVersionItem> __insertionAdapterOfWorkAppVersionItem;

  /**
   * Prepared DELETE for one appId and versionNumber; shared, so callers must release it after each
   * use before it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelect;

  private final SharedSQLiteStatement __preparedStmtOfDelectAll;

  /**
   * Prepared UPDATE that clears newDownloadVersion on every other version of one appId.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetNewDownloadVersion;

  /**
   * Prepared UPDATE that clears inUseVersion on every other version of one appId, the same shape
   * as the statement above.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetInUseVersion;

  /**
   * Only creates the statement holders; the SQL text is handed over through createQuery when a
   * holder is first used.
   */
  public WorkAppVersionItemData_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkAppVersionItem = new EntityInsertionAdapter<WorkAppVersionItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order here must match the bind indexes below: 1 appId through 9
        // newDownloadVersion.
        return "INSERT OR REPLACE INTO `webapp_version` (`appId`,`versionNumber`,`folderPath`,`folderSize`,`zipPath`,`zipSize`,`downloadTime`,`inUseVersion`,`newDownloadVersion`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkAppVersionItem value) {
        // appId, sizes, time and both flags are primitives and are bound directly; only the three
        // String fields can be null.
        stmt.bindLong(1, value.appId);
        // bindString does not take null, so a null String is written as SQL NULL instead.
        if (value.versionNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.versionNumber);
        }
        if (value.folderPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.folderPath);
        }
        stmt.bindLong(4, value.folderSize);
        if (value.zipPath == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.zipPath);
        }
        stmt.bindLong(6, value.zipSize);
        stmt.bindLong(7, value.downloadTime);
        stmt.bindLong(8, value.inUseVersion);
        stmt.bindLong(9, value.newDownloadVersion);
      }
    };
    // Deletes at most the rows matching both keys; a null versionNumber matches nothing, since SQL
    // never treats a comparison with NULL as true.
    this.__preparedStmtOfDelect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM webapp_version WHERE appId = ? AND versionNumber =?";
        return _query;
      }
    };
    this.__preparedStmtOfDelectAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM webapp_version";
        return _query;
      }
    };
    this.__preparedStmtOfResetNewDownloadVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For appId 7 with versions "1.0", "1.1" and "1.2", passing "1.2" sets newDownloadVersion
        // to 0 on 1.0 and 1.1 and leaves 1.2 as it was; rows already at 0 are skipped by the last
        // condition.
        final String _query = "UPDATE  webapp_version SET newDownloadVersion = 0 WHERE appId = ? AND versionNumber !=? AND newDownloadVersion != 0";
        return _query;
      }
    };
    this.__preparedStmtOfResetInUseVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE webapp_version SET inUseVersion = 0 WHERE appId = ? AND versionNumber !=? AND inUseVersion != 0";
        return _query;
      }
    };
  }

  @Override
  protected void inserts(final List<WorkAppVersionItem> listData) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so if any row throws, endTransaction rolls
    // back every row of the list.
    __db.beginTransaction();
    try {
      // Inserts the items in list order; an empty list commits a transaction that changes nothing.
      __insertionAdapterOfWorkAppVersionItem.insert(listData);
      __db.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful having run, this ends the transaction by rolling back.
      __db.endTransaction();
    }
  }

  @Override
  public void delect(final int appId, final String versionNumber) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts; the statement is released only after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelect.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, appId);
    _argIndex = 2;
    // Null is bound as SQL NULL, which makes the WHERE clause match no row.
    if (versionNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, versionNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned even when the delete throws.
      __preparedStmtOfDelect.release(_stmt);
    }
  }

  @Override
  public void delectAll() {
    __db.assertNotSuspendingTransaction();
    // Removes every row of the table in one statement; no arguments to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelectAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelectAll.release(_stmt);
    }
  }

  @Override
  public void resetNewDownloadVersion(final int appId, final String versionNumber) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, transaction, release order as delect, with the UPDATE statement instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetNewDownloadVersion.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, appId);
    _argIndex = 2;
    // With a null versionNumber, versionNumber != NULL is never true, so no row is updated.
    if (versionNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, versionNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetNewDownloadVersion.release(_stmt);
    }
  }

  @Override
  public void resetInUseVersion(final int appId, final String versionNumber) {
    // Mirrors resetNewDownloadVersion, but clears inUseVersion.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetInUseVersion.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, appId);
    _argIndex = 2;
    // As above, a null versionNumber leaves every row unchanged.
    if (versionNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, versionNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetInUseVersion.release(_stmt);
    }
  }

  @Override
  public List<WorkAppVersionItem> query() {
    // Reads the whole table with no filter or ordering, so the row order is whatever SQLite
    // returns.
    final String _sql = "SELECT * FROM webapp_version";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Cursor is opened without cancellation support and read on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading a wrong index.
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "versionNumber");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfFolderSize = CursorUtil.getColumnIndexOrThrow(_cursor, "folderSize");
      final int _cursorIndexOfZipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "zipPath");
      final int _cursorIndexOfZipSize = CursorUtil.getColumnIndexOrThrow(_cursor, "zipSize");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfInUseVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "inUseVersion");
      final int _cursorIndexOfNewDownloadVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "newDownloadVersion");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<WorkAppVersionItem> _result = new ArrayList<WorkAppVersionItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        final String _tmpVersionNumber;
        // Nullable text columns are checked with isNull so NULL comes back as a Java null rather
        // than a converted value.
        if (_cursor.isNull(_cursorIndexOfVersionNumber)) {
          _tmpVersionNumber = null;
        } else {
          _tmpVersionNumber = _cursor.getString(_cursorIndexOfVersionNumber);
        }
        // appId and versionNumber go through the constructor; the other fields are set on the
        // object afterwards.
        final WorkAppVersionItem _item = new WorkAppVersionItem(_tmpAppId,_tmpVersionNumber);
        if (_cursor.isNull(_cursorIndexOfFolderPath)) {
          _item.folderPath = null;
        } else {
          _item.folderPath = _cursor.getString(_cursorIndexOfFolderPath);
        }
        // Sizes and time are read as long, and the two flags as int, matching how they were bound
        // on insert.
        _item.folderSize = _cursor.getLong(_cursorIndexOfFolderSize);
        if (_cursor.isNull(_cursorIndexOfZipPath)) {
          _item.zipPath = null;
        } else {
          _item.zipPath = _cursor.getString(_cursorIndexOfZipPath);
        }
        _item.zipSize = _cursor.getLong(_cursorIndexOfZipSize);
        _item.downloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _item.inUseVersion = _cursor.getInt(_cursorIndexOfInUseVersion);
        _item.newDownloadVersion = _cursor.getInt(_cursorIndexOfNewDownloadVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WorkAppVersionItem> query(final int inUseVersion, final int limit) {
    // Newest downloads first, at most limit rows.
    final String _sql = "SELECT * FROM webapp_version WHERE inUseVersion != ? AND newDownloadVersion != ? ORDER BY downloadTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, inUseVersion);
    _argIndex = 2;
    // The first argument is bound to both the inUseVersion and the newDownloadVersion
    // placeholders; with (1, 5) the result is up to five rows whose two flags both differ from 1,
    // newest downloadTime first.
    _statement.bindLong(_argIndex, inUseVersion);
    _argIndex = 3;
    // limit is bound as a number for the LIMIT clause.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "versionNumber");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfFolderSize = CursorUtil.getColumnIndexOrThrow(_cursor, "folderSize");
      final int _cursorIndexOfZipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "zipPath");
      final int _cursorIndexOfZipSize = CursorUtil.getColumnIndexOrThrow(_cursor, "zipSize");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfInUseVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "inUseVersion");
      final int _cursorIndexOfNewDownloadVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "newDownloadVersion");
      final List<WorkAppVersionItem> _result = new ArrayList<WorkAppVersionItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        final String _tmpVersionNumber;
        if (_cursor.isNull(_cursorIndexOfVersionNumber)) {
          _tmpVersionNumber = null;
        } else {
          _tmpVersionNumber = _cursor.getString(_cursorIndexOfVersionNumber);
        }
        final WorkAppVersionItem _item = new WorkAppVersionItem(_tmpAppId,_tmpVersionNumber);
        if (_cursor.isNull(_cursorIndexOfFolderPath)) {
          _item.folderPath = null;
        } else {
          _item.folderPath = _cursor.getString(_cursorIndexOfFolderPath);
        }
        _item.folderSize = _cursor.getLong(_cursorIndexOfFolderSize);
        if (_cursor.isNull(_cursorIndexOfZipPath)) {
          _item.zipPath = null;
        } else {
          _item.zipPath = _cursor.getString(_cursorIndexOfZipPath);
        }
        _item.zipSize = _cursor.getLong(_cursorIndexOfZipSize);
        _item.downloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _item.inUseVersion = _cursor.getInt(_cursorIndexOfInUseVersion);
        _item.newDownloadVersion = _cursor.getInt(_cursorIndexOfNewDownloadVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WorkAppVersionItem query(final int appId, final String versionNumber) {
    final String _sql = "SELECT * FROM webapp_version WHERE appId = ? AND versionNumber =?";
    // Looks up one version of one app; null versionNumber binds SQL NULL and so finds no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appId);
    _argIndex = 2;
    if (versionNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, versionNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "versionNumber");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfFolderSize = CursorUtil.getColumnIndexOrThrow(_cursor, "folderSize");
      final int _cursorIndexOfZipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "zipPath");
      final int _cursorIndexOfZipSize = CursorUtil.getColumnIndexOrThrow(_cursor, "zipSize");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfInUseVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "inUseVersion");
      final int _cursorIndexOfNewDownloadVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "newDownloadVersion");
      final WorkAppVersionItem _result;
      // Only the first matching row is read; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        final String _tmpVersionNumber;
        if (_cursor.isNull(_cursorIndexOfVersionNumber)) {
          _tmpVersionNumber = null;
        } else {
          _tmpVersionNumber = _cursor.getString(_cursorIndexOfVersionNumber);
        }
        _result = new WorkAppVersionItem(_tmpAppId,_tmpVersionNumber);
        if (_cursor.isNull(_cursorIndexOfFolderPath)) {
          _result.folderPath = null;
        } else {
          _result.folderPath = _cursor.getString(_cursorIndexOfFolderPath);
        }
        _result.folderSize = _cursor.getLong(_cursorIndexOfFolderSize);
        if (_cursor.isNull(_cursorIndexOfZipPath)) {
          _result.zipPath = null;
        } else {
          _result.zipPath = _cursor.getString(_cursorIndexOfZipPath);
        }
        _result.zipSize = _cursor.getLong(_cursorIndexOfZipSize);
        _result.downloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _result.inUseVersion = _cursor.getInt(_cursorIndexOfInUseVersion);
        _result.newDownloadVersion = _cursor.getInt(_cursorIndexOfNewDownloadVersion);
      } else {
        // No matching row gives null, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here maps to a String, int or long without a type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
