/*
 * Creates and migrates the database that DBManager uses. onCreate builds the first-version
 * location table and then replays every upgrade step, so a fresh install ends with the same
 * columns as an upgraded one.
 */
package com.sysarix.kyemap.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sysarix.kyemap.utils.LogUtil;

public class MySQLiteOpenHelper extends SQLiteOpenHelper{


	/**
	 * Uses the shared database name and version with the default cursor factory.
	 */
	public MySQLiteOpenHelper(Context context) {
		this(context, TableContants.DB_NAME, TableContants.Version);
	}

	public MySQLiteOpenHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}

	public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(TableContants.CTREATE_TABLE_LATLONLOCATION);
		LogUtil.log("创建数据库和表成功");
		// On a fresh install this runs the steps from version 1 up to Version, so with Version 2
		// it adds the bear and speed columns.
		onUpgrade(db, 1, TableContants.Version);
	}


	/**
	 * 数据库版本升级
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		//版本号+1 , 当oldverson != newverson 的时候就会调用 onupgate()
		for (int vern = oldVersion; vern < newVersion; ++vern) {
			// Each version from oldVersion up to newVersion minus one gets its own step. Going
			// from 1 to 2 runs only the step for version 1.
			if (vern == FIRST_DB_VERSION) {
				upgradeToVersion2(db);
			}
		}
	}

	private static final int FIRST_DB_VERSION = 1;

	private void upgradeToVersion2(SQLiteDatabase db) {
		db.execSQL("ALTER TABLE " + TableContants.TABLE_NAME_LATLONLOCATION + " ADD COLUMN " + TableContants.BEAR + " REAL");
		db.execSQL("ALTER TABLE " + TableContants.TABLE_NAME_LATLONLOCATION + " ADD COLUMN " + TableContants.SPEED + " REAL");
	}
}
