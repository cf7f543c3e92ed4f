/*
 * Concrete Room database behind CollectModeRoomDatabase, covering the single collect_table.
 * createOpenHelper gives Room a schema version 1 delegate that creates the table, checks on each
 * open that the live table matches the expected columns, and wipes it when a destructive migration
 * runs. The invalidation tracker watches collect_table so that observers hear of writes.
 * clearAllTables empties the table and compacts the file, and collectModelTableDao hands out one
 * lazily built DAO for each database instance.
 */
package com.sysarix.kuasheng.im.ui.collect.mode.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 收藏表的数据库
 */

@SuppressWarnings(value = "all")
public final class CollectModeRoomDatabase_Impl extends CollectModeRoomDatabase {
  /**
   * volatile, so the double-checked lazy setup in collectModelTableDao makes a fully built DAO
   * visible to other threads.
   */
  private volatile CollectModelTableDao _collectModelTableDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper at version 1 drives create, open, migrate and validate through this delegate;
    // the two hash strings passed after it are what it checks against the value stored in
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // clientId is the primary key, so a second row with the same clientId collides with the
        // first; this column list must match the one onValidateSchema builds, or opening fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collect_table` (`id` INTEGER NOT NULL, `clientId` TEXT NOT NULL, `openId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `source` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `content` TEXT, `state` INTEGER NOT NULL, `searchKey` TEXT, `searchKey2` TEXT, `searchKey3` TEXT, `ext` TEXT, `resouState` INTEGER NOT NULL, PRIMARY KEY(`clientId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47f7c2c705f7a389c74e31ab58278b6e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Reached on a destructive migration: the table is dropped and the registered callbacks
        // are told, then Room recreates it through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `collect_table`");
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
        // The open database is stored and the invalidation tracker set up before user callbacks
        // run, so a callback that queries or observes finds both ready.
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
        // Each Column gives the name, SQL type, not-null flag and primary-key position; clientId
        // is the only column with position 1.
        final HashMap<String, TableInfo.Column> _columnsCollectTable = new HashMap<String, TableInfo.Column>(13);
        _columnsCollectTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectTable.put("clientId", new TableInfo.Column("clientId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectTable.put("openId", new TableInfo.Column("openId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectTable.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectTable.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectTable.put("searchKey", new TableInfo.Column("searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectTable.put("searchKey2", new TableInfo.Column("searchKey2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectTable.put("searchKey3", new TableInfo.Column("searchKey3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectTable.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectTable.put("resouState", new TableInfo.Column("resouState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectTable = new TableInfo("collect_table", _columnsCollectTable, _foreignKeysCollectTable, _indicesCollectTable);
        // The live table is read back from SQLite and compared as a whole, so any extra, missing
        // or retyped column fails the check.
        final TableInfo _existingCollectTable = TableInfo.read(_db, "collect_table");
        if (! _infoCollectTable.equals(_existingCollectTable)) {
          // An invalid result carries both descriptions, and Room stops the open with that
          // message.
          return new RoomOpenHelper.ValidationResult(false, "collect_table(com.sysarix.kuasheng.im.ui.collect.mode.CollectModel).\n"
                  + " Expected:\n" + _infoCollectTable + "\n"
                  + " Found:\n" + _existingCollectTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "47f7c2c705f7a389c74e31ab58278b6e", "54f198bd75eb62cd599420a0ea0bc808");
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
    // There are no shadow tables or views, so only collect_table is tracked for change
    // notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "collect_table");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction. The checkpoint and VACUUM follow endTransaction in the
      // finally block, so they still run when the delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `collect_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint's cursor is closed at once, since only its side effect of writing the WAL
      // back into the main file is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists, for each DAO, the type converter classes it needs, as CollectModelTableDao_Impl
    // reports them.
    _typeConvertersMap.put(CollectModelTableDao.class, CollectModelTableDao_Impl.getRequiredConverters());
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
  public CollectModelTableDao collectModelTableDao() {
    // The fast path reads the volatile field without locking, and the second null check inside
    // synchronized keeps two threads from building two DAOs.
    if (_collectModelTableDao != null) {
      return _collectModelTableDao;
    } else {
      synchronized(this) {
        if(_collectModelTableDao == null) {
          _collectModelTableDao = new CollectModelTableDao_Impl(this);
        }
        return _collectModelTableDao;
      }
    }
  }
}
