/*
 * Persists DraftBean rows in the draft table through Room. The constructor builds three statement
 * adapters (insert, delete, update) that bind bean fields to SQL placeholders. Each write method
 * wraps a single adapter call in its own transaction, so a list is written all-or-nothing.
 * getAllDraft reads every row through a cursor and rebuilds the beans in the same column order the
 * adapters bind.
 */
package com.sysarix.kuasheng.im.ui.chat.draft;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sysarix.kuasheng.im.model.DraftBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftTableDao_Impl implements DraftTableDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE means a row that clashes on a unique key is replaced instead of the insert
  // failing.
  private final EntityInsertionAdapter<DraftBean> __insertionAdapterOfDraftBean;

  private final EntityDeletionOrUpdateAdapter<DraftBean> __deletionAdapterOfDraftBean;

  // Rewrites all five columns of the row whose sessionId matches; OR ABORT makes a constraint
  // violation abort the statement.
  private final EntityDeletionOrUpdateAdapter<DraftBean> __updateAdapterOfDraftBean;

  public DraftTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraftBean = new EntityInsertionAdapter<DraftBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `draft` (`sessionId`,`sessionType`,`draftContent`,`extension`,`time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftBean value) {
        // Indices are 1-based and follow the placeholder order in createQuery; changing the column
        // list there requires renumbering here.
        stmt.bindLong(1, value.getSessionId());
        stmt.bindLong(2, value.getSessionType());
        // Nullable strings go through bindNull, so a null bean field is stored as SQL NULL.
        if (value.getDraftContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDraftContent());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExtension());
        }
        stmt.bindLong(5, value.getTime());
      }
    };
    this.__deletionAdapterOfDraftBean = new EntityDeletionOrUpdateAdapter<DraftBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `draft` WHERE `sessionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftBean value) {
        stmt.bindLong(1, value.getSessionId());
      }
    };
    this.__updateAdapterOfDraftBean = new EntityDeletionOrUpdateAdapter<DraftBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `draft` SET `sessionId` = ?,`sessionType` = ?,`draftContent` = ?,`extension` = ?,`time` = ? WHERE `sessionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftBean value) {
        stmt.bindLong(1, value.getSessionId());
        stmt.bindLong(2, value.getSessionType());
        if (value.getDraftContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDraftContent());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExtension());
        }
        stmt.bindLong(5, value.getTime());
        // The sixth placeholder is the WHERE key; because the same sessionId fills both slots, the
        // key column is rewritten with its own value.
        stmt.bindLong(6, value.getSessionId());
      }
    };
  }

  @Override
  public void insertItem(DraftBean item) {
    // Room check that must pass before opening this blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDraftBean.insert(item);
      // Marking success before endTransaction commits; if the adapter throws, the finally block
      // ends the transaction unmarked and it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(List<DraftBean> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: for three drafts where the second insert throws,
      // none of the three is kept.
      __insertionAdapterOfDraftBean.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(DraftBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by sessionId only, so the other bean fields are ignored; a draft with no matching
      // row deletes nothing and raises no error.
      __deletionAdapterOfDraftBean.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItems(List<DraftBean> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDraftBean.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(DraftBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDraftBean.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItems(List<DraftBean> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item is matched by its own sessionId; items without a matching row change nothing.
      __updateAdapterOfDraftBean.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DraftBean> getAllDraft() {
    final String _sql = "SELECT * FROM draft";
    // The query has zero bind arguments; the pooled statement is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // rather than producing wrong data.
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
      final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // The list is presized to the row count; an empty table gives an empty list, not null.
      final List<DraftBean> _result = new ArrayList<DraftBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DraftBean _item;
        final long _tmpSessionId;
        _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
        final int _tmpSessionType;
        _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
        final String _tmpDraftContent;
        // SQL NULL in a text column is mapped back to a Java null explicitly, mirroring the
        // bindNull calls in the adapters.
        if (_cursor.isNull(_cursorIndexOfDraftContent)) {
          _tmpDraftContent = null;
        } else {
          _tmpDraftContent = _cursor.getString(_cursorIndexOfDraftContent);
        }
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new DraftBean(_tmpSessionId,_tmpSessionType,_tmpDraftContent,_tmpExtension,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
