package com.sysarix.kuasheng.im.ui.chat.emoji.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * DAO over emoji_table (recently used emoji, keyed by emojiId). Writes run in their own
 * transaction; the recent list is a flow that is queried again whenever the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmojiTableDao_Impl implements EmojiTableDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentModel> __insertionAdapterOfRecentModel;

  private final EntityDeletionOrUpdateAdapter<RecentModel> __deletionAdapterOfRecentModel;

  private final EntityDeletionOrUpdateAdapter<RecentModel> __updateAdapterOfRecentModel;

  /**
   * The recent list as last read; created with the first getAllRecentEmoji and refreshed by the
   * invalidation observer below (Room's own flow needs room-ktx, which is not in the build).
   */
  private MutableStateFlow<List<RecentModel>> __recentEmojiFlow;

  private InvalidationTracker.Observer __recentEmojiObserver;

  public EmojiTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentModel = new EntityInsertionAdapter<RecentModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `emoji_table` (`emojiId`,`assetPath`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentModel value) {
        if (value.getEmojiId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmojiId());
        }
        if (value.getAssetPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssetPath());
        }
        stmt.bindLong(3, value.getTime());
      }
    };
    this.__deletionAdapterOfRecentModel = new EntityDeletionOrUpdateAdapter<RecentModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `emoji_table` WHERE `emojiId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentModel value) {
        if (value.getEmojiId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmojiId());
        }
      }
    };
    this.__updateAdapterOfRecentModel = new EntityDeletionOrUpdateAdapter<RecentModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `emoji_table` SET `emojiId` = ?,`assetPath` = ?,`timestamp` = ? WHERE `emojiId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentModel value) {
        if (value.getEmojiId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmojiId());
        }
        if (value.getAssetPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssetPath());
        }
        stmt.bindLong(3, value.getTime());
        if (value.getEmojiId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmojiId());
        }
      }
    };
  }

  @Override
  public void insertItem(RecentModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(List<RecentModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(RecentModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecentModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItems(List<RecentModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecentModel.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(RecentModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecentModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItems(List<RecentModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecentModel.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM emoji_table");
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * Reads the list at once (call it off the main thread) and again after each change to
   * emoji_table, newest first.
   */
  @Override
  public synchronized Flow<List<RecentModel>> getAllRecentEmoji() {
    if (__recentEmojiFlow == null) {
      __recentEmojiFlow = StateFlowKt.MutableStateFlow(queryAllRecentEmoji());
      __recentEmojiObserver = new InvalidationTracker.Observer("emoji_table") {
        @Override
        public void onInvalidated(@NonNull Set<String> tables) {
          __recentEmojiFlow.setValue(queryAllRecentEmoji());
        }
      };
      __db.getInvalidationTracker().addObserver(__recentEmojiObserver);
    }
    return __recentEmojiFlow;
  }

  private List<RecentModel> queryAllRecentEmoji() {
    final String _sql = "SELECT * FROM emoji_table ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmojiId = CursorUtil.getColumnIndexOrThrow(_cursor, "emojiId");
      final int _cursorIndexOfAssetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "assetPath");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<RecentModel> _result = new ArrayList<RecentModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentModel _item;
        final String _tmpEmojiId;
        if (_cursor.isNull(_cursorIndexOfEmojiId)) {
          _tmpEmojiId = null;
        } else {
          _tmpEmojiId = _cursor.getString(_cursorIndexOfEmojiId);
        }
        final String _tmpAssetPath;
        if (_cursor.isNull(_cursorIndexOfAssetPath)) {
          _tmpAssetPath = null;
        } else {
          _tmpAssetPath = _cursor.getString(_cursorIndexOfAssetPath);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new RecentModel(_tmpEmojiId,_tmpAssetPath,_tmpTime);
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
