/*
 * Sets up the app's SQLite databases in two stages and offers helpers for adding columns during
 * upgrades. initApp registers every MatchURI table with the tDb of its DB constant, then opens
 * each database whose isAccountDir flag is false, with a path from DBConfig.getDbPath(name,
 * false). initForAccount opens the ones flagged true with getDbPath(name, true), and deInitLogin
 * closes those same ones and sets their directory to null. initApp is the only place tables are
 * registered, including the tables of account-flagged databases.
 */
package im.yixin.b.qiye.model.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.db.DB;
import im.yixin.b.qiye.model.dao.db.DBConfig;

/**
 * 数据库工具集
 */
public class AppDatabaseHelper {

    private static final String TAG = "AppDatabaseHelper";

    private static AppDatabaseHelper dbHelper;

    public static AppDatabaseHelper getInstance() {
        if (dbHelper == null) {
            synchronized (AppDatabaseHelper.class) {
                dbHelper = new AppDatabaseHelper();
            }
        }
        return dbHelper;
    }

    public void initApp(Context c) {
        for (MatchURI uri : MatchURI.values()) {
            uri.db.tDb.registTable(uri.table);
        }

        for (DB db : DB.values()) {
            if(!db.isAccountDir) {
                String dbName = db.tDb.getName();
                String dbDir = DBConfig.getDbPath(dbName, false);
                db.tDb.setDir(dbDir);
                db.tDb.openOrCreate(c);
            }
        }
    }

    public void initForAccount(Context c) {
        for (DB db : DB.values()) {
            if(db.isAccountDir) {
                String dbName = db.tDb.getName();
                String dbDir = DBConfig.getDbPath(dbName, true);
                db.tDb.setDir(dbDir);
                db.tDb.openOrCreate(c);
            }
        }
    }

    public void deInitLogin(){
        for (DB db : DB.values()) {
            if(db.isAccountDir) {
                db.tDb.closeDb();
                db.tDb.setDir(null);
            }
        }
    }

    /**
     * 给数据表添加字段
     * @param db 数据库
     * @param tableName 表名
     * @param colName 字段名
     * @param colType 字段类型
     * @param defaultValue 默认值，为null时不更新已有行
     */
    public static final void addColumnToTable(SQLiteDatabase db, String tableName, String colName, String colType, String defaultValue){
        // The existence check comes first, so calling this again for a column that is already
        // there does nothing.
        boolean exist = checkColumnExist(db, tableName, colName);
        if(!exist){
            final String stat = String.format("alter table %s add %s %s", tableName, colName, colType);
            db.beginTransaction();
            try{
                db.execSQL(stat);
                if(defaultValue != null) {
                    // Only a colType of exactly lowercase "text" gets quotes: table "t", column
                    // "c", type "text" and default "abc" give update t set c='abc', while type
                    // "integer" with "0" gives set c=0, and type "TEXT" would not be quoted.
                    final String sql = String.format("update %s set %s=%s", tableName, colName, ("text".equals(colType) ? "'" + defaultValue + "'" : defaultValue));
                    db.execSQL(sql);
                }
                db.setTransactionSuccessful();
            }catch (Exception e){
                e.printStackTrace();
                LogUtil.e(TAG, "addColumnToTable error:" + e.getMessage());
            }finally{
                db.endTransaction();
            }
        }
    }

    /**
     * 检测数据表是否存在指定字段
     * @param db 数据库
     * @param tableName 表名
     * @param columnName 字段名
     * @return 字段存在时为true
     */
    public static boolean checkColumnExist(SQLiteDatabase db, String tableName, String columnName) {
        boolean result = false ;
        Cursor cursor = null ;
        try{
            //只取列信息，不取数据
            cursor = db.rawQuery( "SELECT * FROM " + tableName + " LIMIT 0", null );
            if ( null != cursor) {
                // getColumnIndex gives -1 for an absent name; any exception, such as one from a
                // table that does not exist, also leaves the result false.
                int index = cursor.getColumnIndex(columnName);
                if (index != -1) {
                    result = true;
                }
            }

        }catch (Exception e){
            LogUtil.e(TAG, "checkColumnExists:" + e.getMessage()) ;
        }finally{
            if ( null != cursor && !cursor.isClosed() ) {
                cursor.close();
            }
        }

        return result ;
    }

    public static final void setCustomDatabaseFiles(){
    }
}
