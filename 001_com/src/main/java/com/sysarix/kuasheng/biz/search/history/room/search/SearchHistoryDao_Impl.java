package com.sysarix.kuasheng.biz.search.history.room.search;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sysarix.kuasheng.biz.search.history.SearchHistory;

import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Room implementation of SearchHistoryDao over the search_history table that
 * SearchRoomDatabase_Impl creates (primary key account, contactId, employeeType). Every query
 * binds its values as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl extends SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  private final EntityDeletionOrUpdateAdapter<SearchHistory> __deletionAdapterOfSearchHistory;

  private final SharedSQLiteStatement __preparedStmtOfClearAllHistoryData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHistoryByTitle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAppointAllHistory;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `search_history` (`id`,`account`,`contactId`,`sessionId`,`gid`,`type`,`searchTime`,`clickType`,`title`,`employeeType`,`icon`,`upload`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindLong(1, value.id);
        bindText(stmt, 2, value.account);
        bindText(stmt, 3, value.contactId);
        bindText(stmt, 4, value.sessionId);
        bindText(stmt, 5, value.gid);
        stmt.bindLong(6, value.type);
        stmt.bindLong(7, value.searchTime);
        stmt.bindLong(8, value.clickType);
        bindText(stmt, 9, value.title);
        stmt.bindLong(10, value.employeeType);
        bindText(stmt, 11, value.icon);
        stmt.bindLong(12, value.upload);
        stmt.bindLong(13, value.state);
      }
    };
    this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `search_history` WHERE `account` = ? AND `contactId` = ? AND `employeeType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        bindText(stmt, 1, value.account);
        bindText(stmt, 2, value.contactId);
        stmt.bindLong(3, value.employeeType);
      }
    };
    this.__preparedStmtOfClearAllHistoryData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SEARCH_HISTORY WHERE account = ?";
      }
    };
    this.__preparedStmtOfDeleteHistoryByTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SEARCH_HISTORY WHERE account = ? and title=?";
      }
    };
    this.__preparedStmtOfDeleteAppointAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SEARCH_HISTORY WHERE employeeType = ?";
      }
    };
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  protected void insert(final SearchHistory searchHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistory.insert(searchHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void inserts(final List<SearchHistory> searchHistorys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistory.insert(searchHistorys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteHistory(final SearchHistory... searchHistories) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfSearchHistory.handleMultiple(searchHistories);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAllHistoryData(final String account) {
    runDelete(__preparedStmtOfClearAllHistoryData, account, null);
  }

  @Override
  public void deleteHistoryByTitle(final String account, final String title) {
    runDelete(__preparedStmtOfDeleteHistoryByTitle, account, title);
  }

  @Override
  public void deleteAppointAllHistory(final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppointAllHistory.acquire();
    _stmt.bindLong(1, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAppointAllHistory.release(_stmt);
    }
  }

  /** Runs a delete whose parameters are the account and, when given, a second text. */
  private void runDelete(SharedSQLiteStatement statement, String account, String second) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    _stmt.clearBindings();
    bindText(_stmt, 1, account);
    if (second != null) {
      _stmt.bindString(2, second);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public List<SearchHistory> get(final String account, final long time) {
    return query("SELECT * FROM SEARCH_HISTORY WHERE account = ? and searchTime > ? ORDER BY id DESC,clickType DESC ,searchTime DESC LIMIT 50", account, time, null);
  }

  @Override
  public List<SearchHistory> get(final String account, final long time, final int max) {
    return query("SELECT * FROM SEARCH_HISTORY WHERE account = ? and searchTime > ? ORDER BY id DESC,clickType DESC ,searchTime DESC LIMIT ?", account, time, max);
  }

  @Override
  public List<SearchHistory> getAll(final String account) {
    return query("SELECT * FROM SEARCH_HISTORY WHERE account = ?", account, null, null);
  }

  @Override
  public List<SearchHistory> getList(final String account, final long time, final int max) {
    return query("SELECT * FROM SEARCH_HISTORY WHERE account = ? and searchTime > ? ORDER BY id DESC,searchTime DESC LIMIT ?", account, time, max);
  }

  @Override
  public List<SearchHistory> getUploadItems(final String account, final long time, final int max) {
    return query("SELECT * FROM SEARCH_HISTORY WHERE account = ? and upload = 0 ORDER BY searchTime ASC  LIMIT ?", account, null, max);
  }

  @Override
  public List<SearchHistory> getContactList(final String account, final long time, final int max) {
    return query("SELECT * FROM SEARCH_HISTORY WHERE account = ? and employeeType = 0 and searchTime > ? ORDER BY id DESC,searchTime DESC LIMIT ?", account, time, max);
  }

  @Override
  public List<SearchHistory> getContact(final String account, final long time, final int max) {
    return query("SELECT * FROM SEARCH_HISTORY WHERE account = ? and employeeType = 0 and searchTime > ? ORDER BY searchTime DESC LIMIT ?", account, time, max);
  }

  /** Runs a select with the account, then the time and the limit where the query has them. */
  private List<SearchHistory> query(String sql, String account, Long time, Integer max) {
    final int count = 1 + (time != null ? 1 : 0) + (max != null ? 1 : 0);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, count);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    if (time != null) {
      _argIndex++;
      _statement.bindLong(_argIndex, time);
    }
    if (max != null) {
      _argIndex++;
      _statement.bindLong(_argIndex, max);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime");
      final int _cursorIndexOfClickType = CursorUtil.getColumnIndexOrThrow(_cursor, "clickType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfEmployeeType = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeType");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchHistory _item = new SearchHistory();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.account = _cursor.getString(_cursorIndexOfAccount);
        _item.contactId = _cursor.getString(_cursorIndexOfContactId);
        _item.sessionId = _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId);
        _item.gid = _cursor.isNull(_cursorIndexOfGid) ? null : _cursor.getString(_cursorIndexOfGid);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.searchTime = _cursor.getLong(_cursorIndexOfSearchTime);
        _item.clickType = _cursor.getInt(_cursorIndexOfClickType);
        _item.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        _item.employeeType = _cursor.getInt(_cursorIndexOfEmployeeType);
        _item.icon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon);
        _item.upload = _cursor.getInt(_cursorIndexOfUpload);
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
