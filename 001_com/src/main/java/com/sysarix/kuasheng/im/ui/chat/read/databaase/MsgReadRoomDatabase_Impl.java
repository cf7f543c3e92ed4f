package com.sysarix.kuasheng.im.ui.chat.read.databaase;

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
 * MsgReadRoomDatabase as Room's processor writes it: schema version 1 with the one
 * msg_read_table.
 */
@SuppressWarnings(value = "all")
public final class MsgReadRoomDatabase_Impl extends MsgReadRoomDatabase {
    private volatile MsgReadTableDao _msgReadTableDao;

    private static final String IDENTITY_HASH = "6d1f0c2a9b3e4f5a8c7d6e5f4a3b2c1d";

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `msg_read_table` (`msgId` INTEGER NOT NULL, `readCount` INTEGER NOT NULL, `isAllReadFlag` INTEGER NOT NULL, `atUsrList` TEXT NOT NULL, PRIMARY KEY(`msgId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `msg_read_table`");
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
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(4);
                _columns.put("msgId", new TableInfo.Column("msgId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("readCount", new TableInfo.Column("readCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("isAllReadFlag", new TableInfo.Column("isAllReadFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("atUsrList", new TableInfo.Column("atUsrList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _info = new TableInfo("msg_read_table", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(_db, "msg_read_table");
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "msg_read_table(com.sysarix.kuasheng.func.imsdk.read.MsgReadBean).\n"
                            + " Expected:\n" + _info + "\n"
                            + " Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "msg_read_table");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `msg_read_table`");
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
        _typeConvertersMap.put(MsgReadTableDao.class, MsgReadTableDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public MsgReadTableDao getMsgReadTableDao() {
        if (_msgReadTableDao != null) {
            return _msgReadTableDao;
        } else {
            synchronized (this) {
                if (_msgReadTableDao == null) {
                    _msgReadTableDao = new MsgReadTableDao_Impl(this);
                }
                return _msgReadTableDao;
            }
        }
    }
}
