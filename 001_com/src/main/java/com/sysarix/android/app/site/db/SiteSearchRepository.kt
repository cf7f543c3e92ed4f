package com.sysarix.android.app.site.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The site search history, stored on the device in its own small database.
 */
class SiteSearchRepository(context: Context) {
    private val helper = Helper(context.applicationContext)

    /** Saves a pick; picking the same site or camera again moves it to the front. */
    fun insertHistory(history: SiteSearchHistory) {
        val values = ContentValues().apply {
            put("account", history.account)
            put("id", history.id)
            put("name", history.name)
            put("type", history.type)
            put("searchTime", history.searchTime)
        }
        helper.writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun deleteHistory(history: SiteSearchHistory) {
        helper.writableDatabase.delete(TABLE, "account = ? AND id = ? AND type IS ?", arrayOf(history.account, history.id, history.type))
    }

    fun getSearchHistory(): List<SiteSearchHistory> {
        val list = mutableListOf<SiteSearchHistory>()
        helper.readableDatabase.query(TABLE, arrayOf("account", "id", "name", "type", "searchTime"), null, null, null, null, "searchTime DESC").use { c ->
            while (c.moveToNext()) {
                list.add(SiteSearchHistory(c.getString(0)).apply {
                    id = c.getString(1)
                    name = c.getString(2)
                    type = c.getString(3)
                    searchTime = c.getLong(4)
                })
            }
        }
        return list
    }

    private class Helper(context: Context) : SQLiteOpenHelper(context, "site_search_history.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE $TABLE (account TEXT NOT NULL, id TEXT NOT NULL, name TEXT, type TEXT, searchTime INTEGER NOT NULL, PRIMARY KEY (account, id, type))")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    private companion object {
        const val TABLE = "site_search_history"
    }
}
