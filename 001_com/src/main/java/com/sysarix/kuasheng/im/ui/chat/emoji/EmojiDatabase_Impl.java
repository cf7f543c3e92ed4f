package com.sysarix.kuasheng.im.ui.chat.emoji;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sysarix.kuasheng.im.ui.chat.draft.DraftTableDao;
import com.sysarix.kuasheng.im.ui.chat.draft.DraftTableDao_Impl;
import com.sysarix.kuasheng.im.ui.chat.emoji.dao.EmojiTableDao;
import com.sysarix.kuasheng.im.ui.chat.emoji.dao.EmojiTableDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 常用表情 最近使用 草稿 数据库 (schema version 2: emoji_table and draft)
 */
@SuppressWarnings(value = "all")
public final class EmojiDatabase_Impl extends EmojiDatabase {
  private volatile EmojiTableDao _emojiTableDao;

  private volatile DraftTableDao _draftTableDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `emoji_table` (`emojiId` TEXT NOT NULL, `assetPath` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`emojiId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft` (`sessionId` INTEGER NOT NULL, `sessionType` INTEGER NOT NULL, `draftContent` TEXT, `extension` TEXT, `time` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9786144f61f0caf71d4b1d59b0d30b9d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `emoji_table`");
        _db.execSQL("DROP TABLE IF EXISTS `draft`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsEmojiTable = new HashMap<String, TableInfo.Column>(3);
        _columnsEmojiTable.put("emojiId", new TableInfo.Column("emojiId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmojiTable.put("assetPath", new TableInfo.Column("assetPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmojiTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmojiTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmojiTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmojiTable = new TableInfo("emoji_table", _columnsEmojiTable, _foreignKeysEmojiTable, _indicesEmojiTable);
        final TableInfo _existingEmojiTable = TableInfo.read(_db, "emoji_table");
        if (! _infoEmojiTable.equals(_existingEmojiTable)) {
          return new RoomOpenHelper.ValidationResult(false, "emoji_table(com.sysarix.kuasheng.im.ui.chat.emoji.dao.RecentModel).\n"
                  + " Expected:\n" + _infoEmojiTable + "\n"
                  + " Found:\n" + _existingEmojiTable);
        }
        final HashMap<String, TableInfo.Column> _columnsDraft = new HashMap<String, TableInfo.Column>(5);
        _columnsDraft.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("sessionType", new TableInfo.Column("sessionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("draftContent", new TableInfo.Column("draftContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraft = new TableInfo("draft", _columnsDraft, _foreignKeysDraft, _indicesDraft);
        final TableInfo _existingDraft = TableInfo.read(_db, "draft");
        if (! _infoDraft.equals(_existingDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "draft(com.sysarix.kuasheng.im.model.DraftBean).\n"
                  + " Expected:\n" + _infoDraft + "\n"
                  + " Found:\n" + _existingDraft);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9786144f61f0caf71d4b1d59b0d30b9d", "79d027ae715a92d0e1f1df9cf0783c4c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "emoji_table","draft");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `emoji_table`");
      _db.execSQL("DELETE FROM `draft`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EmojiTableDao.class, EmojiTableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DraftTableDao.class, DraftTableDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public EmojiTableDao emojiDao() {
    if (_emojiTableDao != null) {
      return _emojiTableDao;
    } else {
      synchronized(this) {
        if(_emojiTableDao == null) {
          _emojiTableDao = new EmojiTableDao_Impl(this);
        }
        return _emojiTableDao;
      }
    }
  }

  @Override
  public DraftTableDao draftDao() {
    if (_draftTableDao != null) {
      return _draftTableDao;
    } else {
      synchronized(this) {
        if(_draftTableDao == null) {
          _draftTableDao = new DraftTableDao_Impl(this);
        }
        return _draftTableDao;
      }
    }
  }
}
