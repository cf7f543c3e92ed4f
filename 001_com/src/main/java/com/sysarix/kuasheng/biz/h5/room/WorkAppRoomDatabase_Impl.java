/*
 * The concrete WorkAppRoomDatabase that Room opens at run time. It creates and checks the schema
 * of the single webapp_version table, tracks changes to that table, clears it on request and hands
 * out one shared DAO. createOpenHelper gives the SQLite open helper a RoomOpenHelper delegate
 * whose callbacks run as the file is created, opened or migrated. Each callback forwards to the
 * callbacks registered on the database.
 */
package com.sysarix.kuasheng.biz.h5.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkAppRoomDatabase_Impl extends WorkAppRoomDatabase {
  // Created lazily by getWorkAppVersionItemData. It is volatile so that a DAO published under the
  // lock is seen fully by threads reading it without the lock.
  private volatile WorkAppVersionItemData _workAppVersionItemData;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 matches the version declared on WorkAppRoomDatabase. A file at another
    // version goes through migration, and with no migrations defined that migration is
    // destructive.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite primary key (appId, versionNumber) allows many versions per app but one
        // row per pair. versionNumber and all numeric columns are NOT NULL, while folderPath and
        // zipPath may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `webapp_version` (`appId` INTEGER NOT NULL, `versionNumber` TEXT NOT NULL, `folderPath` TEXT, `folderSize` INTEGER NOT NULL, `zipPath` TEXT, `zipSize` INTEGER NOT NULL, `downloadTime` INTEGER NOT NULL, `inUseVersion` INTEGER NOT NULL, `newDownloadVersion` INTEGER NOT NULL, PRIMARY KEY(`appId`, `versionNumber`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dbe4bdd437854546027c46fac5bc0ddc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when a version change has no migration. Registered callbacks are told after the
        // table is dropped.
        _db.execSQL("DROP TABLE IF EXISTS `webapp_version`");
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
        // The open database is stored and the invalidation tracker is set up on it before user
        // onOpen callbacks run. Change tracking is therefore already active when those callbacks
        // see the database.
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
        // Builds the expected table column by column and compares it with what TableInfo.read
        // finds in the file. Each Column gives name, type, NOT NULL, primary key position (1 for
        // appId, 2 for versionNumber, 0 for the rest) and no default value. Any difference returns
        // a failed result whose message lists the expected and found tables, and that failure
        // makes the open fail.
        final HashMap<String, TableInfo.Column> _columnsWebappVersion = new HashMap<String, TableInfo.Column>(9);
        _columnsWebappVersion.put("appId", new TableInfo.Column("appId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebappVersion.put("versionNumber", new TableInfo.Column("versionNumber", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebappVersion.put("folderPath", new TableInfo.Column("folderPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebappVersion.put("folderSize", new TableInfo.Column("folderSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebappVersion.put("zipPath", new TableInfo.Column("zipPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebappVersion.put("zipSize", new TableInfo.Column("zipSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebappVersion.put("downloadTime", new TableInfo.Column("downloadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebappVersion.put("inUseVersion", new TableInfo.Column("inUseVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebappVersion.put("newDownloadVersion", new TableInfo.Column("newDownloadVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebappVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebappVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebappVersion = new TableInfo("webapp_version", _columnsWebappVersion, _foreignKeysWebappVersion, _indicesWebappVersion);
        final TableInfo _existingWebappVersion = TableInfo.read(_db, "webapp_version");
        if (! _infoWebappVersion.equals(_existingWebappVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "webapp_version(com.sysarix.kuasheng.biz.h5.room.WorkAppVersionItem).\n"
                  + " Expected:\n" + _infoWebappVersion + "\n"
                  + " Found:\n" + _existingWebappVersion);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dbe4bdd437854546027c46fac5bc0ddc", "cc9fecd199d8480a7f5e8003052ba1d9");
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
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only webapp_version is observed. The empty maps mean there are no shadow tables and no views
    // to map onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "webapp_version");
  }

  @Override
  public void clearAllTables() {
    // The DELETE runs in a transaction, so it is all or nothing. Afterwards a full WAL checkpoint
    // writes the log back into the main file. VACUUM, which SQLite refuses inside a transaction,
    // runs only when no outer transaction is still open.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `webapp_version`");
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
    _typeConvertersMap.put(WorkAppVersionItemData.class, WorkAppVersionItemData_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public WorkAppVersionItemData getWorkAppVersionItemData() {
    // The fast path returns the existing DAO without locking. Otherwise the check is repeated
    // under the database's lock, so one DAO is created and every caller receives that same object.
    if (_workAppVersionItemData != null) {
      return _workAppVersionItemData;
    } else {
      synchronized(this) {
        if(_workAppVersionItemData == null) {
          _workAppVersionItemData = new WorkAppVersionItemData_Impl(this);
        }
        return _workAppVersionItemData;
      }
    }
  }
}
