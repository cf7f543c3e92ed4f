package im.yixin.b.qiye.model.dao.db;

import java.io.File;

import im.yixin.b.qiye.model.account.AccountHelper;

/**
 * Where the databases live (the app's database folder, under the account's id for account
 * databases) and the schema version the tables upgrade to.
 */
public class DBConfig {
    /** the tables' onUpgrade steps run from every older version up to this one */
    public static final int DB_VERSION = 11;

    public static String getDbPath(String dbName, boolean accountDir) {
        File dir = AccountHelper.getContext().getDatabasePath(dbName).getParentFile();
        if (accountDir) {
            dir = new File(dir, String.valueOf(AccountHelper.getAccountId()));
        }
        dir.mkdirs();
        return new File(dir, dbName).getAbsolutePath();
    }
}
