package com.sysarix.kuasheng.biz.selectcontacts.db;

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

/**
 * Room implementation of SelContactsRoomDatabase (version 2): the tables select_contacts_dept
 * (DeptSyncItem) and select_contacts_employee (EmployeeSyncItem) with the columns their DAO
 * implementations write and read; version 2 added the departmentCode index on employees
 * (MIGRATION_1_2).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SelContactsRoomDatabase_Impl extends SelContactsRoomDatabase {
  private volatile SelContactDeptDao _selContactDeptDao;

  private volatile SelContactEmployeeDao _selContactEmployeeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `select_contacts_dept` (`id` INTEGER NOT NULL, `chargeId` INTEGER, `parentId` INTEGER, `departmentCode` TEXT, `employNum` INTEGER, `type` INTEGER, `flag` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `select_contacts_employee` (`employeeName` TEXT, `duty` TEXT, `imUserId` INTEGER, `employeeNumber` TEXT NOT NULL, `departmentId` INTEGER, `departmentCode` TEXT, `flag` INTEGER, PRIMARY KEY(`employeeNumber`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_select_contacts_employee_departmentCode` ON `select_contacts_employee` (`departmentCode`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '895bb815874358e9781c92bbfba70ab1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `select_contacts_dept`");
        _db.execSQL("DROP TABLE IF EXISTS `select_contacts_employee`");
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
        final HashMap<String, TableInfo.Column> _columnsDept = new HashMap<String, TableInfo.Column>(7);
        _columnsDept.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDept.put("chargeId", new TableInfo.Column("chargeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDept.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDept.put("departmentCode", new TableInfo.Column("departmentCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDept.put("employNum", new TableInfo.Column("employNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDept.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDept.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDept = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDept = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDept = new TableInfo("select_contacts_dept", _columnsDept, _foreignKeysDept, _indicesDept);
        final TableInfo _existingDept = TableInfo.read(_db, "select_contacts_dept");
        if (! _infoDept.equals(_existingDept)) {
          return new RoomOpenHelper.ValidationResult(false, "select_contacts_dept(com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptSyncItem).\n"
                  + " Expected:\n" + _infoDept + "\n"
                  + " Found:\n" + _existingDept);
        }
        final HashMap<String, TableInfo.Column> _columnsEmployee = new HashMap<String, TableInfo.Column>(7);
        _columnsEmployee.put("employeeName", new TableInfo.Column("employeeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("duty", new TableInfo.Column("duty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("imUserId", new TableInfo.Column("imUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("employeeNumber", new TableInfo.Column("employeeNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("departmentId", new TableInfo.Column("departmentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("departmentCode", new TableInfo.Column("departmentCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("flag", new TableInfo.Column("flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmployee = new HashSet<TableInfo.Index>(1);
        _indicesEmployee.add(new TableInfo.Index("index_select_contacts_employee_departmentCode", false, Arrays.asList("departmentCode"), Arrays.asList("ASC")));
        final TableInfo _infoEmployee = new TableInfo("select_contacts_employee", _columnsEmployee, _foreignKeysEmployee, _indicesEmployee);
        final TableInfo _existingEmployee = TableInfo.read(_db, "select_contacts_employee");
        if (! _infoEmployee.equals(_existingEmployee)) {
          return new RoomOpenHelper.ValidationResult(false, "select_contacts_employee(com.sysarix.kuasheng.biz.selectcontacts.data.bean.EmployeeSyncItem).\n"
                  + " Expected:\n" + _infoEmployee + "\n"
                  + " Found:\n" + _existingEmployee);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "895bb815874358e9781c92bbfba70ab1", "7c3d9b0f2e4a6158c1d0e9a3b5f27e64");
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "select_contacts_dept", "select_contacts_employee");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `select_contacts_dept`");
      _db.execSQL("DELETE FROM `select_contacts_employee`");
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
    _typeConvertersMap.put(SelContactDeptDao.class, SelContactDeptDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelContactEmployeeDao.class, SelContactEmployeeDao_Impl.getRequiredConverters());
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
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public SelContactDeptDao deptDao() {
    if (_selContactDeptDao != null) {
      return _selContactDeptDao;
    } else {
      synchronized(this) {
        if(_selContactDeptDao == null) {
          _selContactDeptDao = new SelContactDeptDao_Impl(this);
        }
        return _selContactDeptDao;
      }
    }
  }

  @Override
  public SelContactEmployeeDao employeeDao() {
    if (_selContactEmployeeDao != null) {
      return _selContactEmployeeDao;
    } else {
      synchronized(this) {
        if(_selContactEmployeeDao == null) {
          _selContactEmployeeDao = new SelContactEmployeeDao_Impl(this);
        }
        return _selContactEmployeeDao;
      }
    }
  }
}
