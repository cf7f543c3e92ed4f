/*
 * Creates and opens the SQLite database behind ClockDatabase. createOpenHelper gives
 * RoomOpenHelper a version-1 delegate that creates the ks_clock_record table and a master table
 * holding an identity hash. The delegate also drops the table on destructive migration, checks the
 * on-disk schema against the expected columns, and passes lifecycle events to registered
 * callbacks. The invalidation tracker watches that one table, clearAllTables empties it, and
 * clockDao lazily builds one shared ClockDao_Impl.
 */
package com.sysarix.kuasheng.biz.debugtool.db;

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
public final class ClockDatabase_Impl extends ClockDatabase {
  // volatile lets the unlocked read in clockDao see a fully built instance written by another
  // thread.
  private volatile ClockDao _clockDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 1. The two strings after it are the identity hash and a
    // legacy hash, which RoomOpenHelper checks against room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each column's type and NOT NULL flag must match the expectations in onValidateSchema, or
        // opening the database fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ks_clock_record` (`clockId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clockNumber` TEXT, `clockName` TEXT, `clockStatus` INTEGER NOT NULL, `clockMsg` TEXT, `clockTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores, under the fixed row id 42, the same identity hash that is passed to
        // RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0a9c0161d0bcd94bc4db75f3df6609b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ks_clock_record`");
        // mCallbacks stays null when no callbacks were added; otherwise each callback is told, in
        // list order, after the table is dropped.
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
        // mDatabase is set before the tracker is initialised and before callbacks run, so both see
        // the open database.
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
        final HashMap<String, TableInfo.Column> _columnsKsClockRecord = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are name, type, not-null, primary-key position, default and origin.
        // clockId is the only key column, at position 1; 0 marks a column outside the key.
        _columnsKsClockRecord.put("clockId", new TableInfo.Column("clockId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKsClockRecord.put("clockNumber", new TableInfo.Column("clockNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKsClockRecord.put("clockName", new TableInfo.Column("clockName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKsClockRecord.put("clockStatus", new TableInfo.Column("clockStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKsClockRecord.put("clockMsg", new TableInfo.Column("clockMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKsClockRecord.put("clockTime", new TableInfo.Column("clockTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKsClockRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKsClockRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKsClockRecord = new TableInfo("ks_clock_record", _columnsKsClockRecord, _foreignKeysKsClockRecord, _indicesKsClockRecord);
        final TableInfo _existingKsClockRecord = TableInfo.read(_db, "ks_clock_record");
        // Any difference from the table actually read, in columns, foreign keys or indices, yields
        // a failed result whose message prints both the expected and the found table.
        if (! _infoKsClockRecord.equals(_existingKsClockRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "ks_clock_record(com.sysarix.kuasheng.biz.debugtool.db.ClockBean).\n"
                  + " Expected:\n" + _infoKsClockRecord + "\n"
                  + " Found:\n" + _existingKsClockRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f0a9c0161d0bcd94bc4db75f3df6609b", "2cf722f4ac1cb432deb65ff69892c00e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow or view tables, so the tracker maps changes only from ks_clock_record
    // itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ks_clock_record");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ks_clock_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction has ended. VACUUM is skipped while an
      // outer transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Links the DAO class to its converter list, which is empty.
    _typeConvertersMap.put(ClockDao.class, ClockDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty: this database declares no auto-migration specs, and getAutoMigrations returns no
    // migrations.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ClockDao clockDao() {
    // The fast path skips the lock once the DAO exists; the second null check inside the lock
    // stops two threads from each building one.
    if (_clockDao != null) {
      return _clockDao;
    } else {
      synchronized(this) {
        if(_clockDao == null) {
          _clockDao = new ClockDao_Impl(this);
        }
        return _clockDao;
      }
    }
  }
}
