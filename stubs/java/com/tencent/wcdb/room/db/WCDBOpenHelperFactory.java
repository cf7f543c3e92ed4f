// Stand-in for Tencent WCDB's Room open-helper factory (com.tencent.wcdb.room.db, native SQLCipher): opens the database with the framework SQLite helper.
package com.tencent.wcdb.room.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.tencent.wcdb.database.SQLiteCipherSpec;

public class WCDBOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private SQLiteCipherSpec cipherSpec;
    private boolean asyncCheckpoint;

    public WCDBOpenHelperFactory cipherSpec(SQLiteCipherSpec spec) {
        cipherSpec = spec;
        return this;
    }

    public WCDBOpenHelperFactory asyncCheckpointEnabled(boolean enabled) {
        asyncCheckpoint = enabled;
        return this;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
