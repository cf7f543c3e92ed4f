package com.sysarix.kuasheng.common.kit.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Singleton that builds Room databases on demand and caches one instance per database class.
 */
class DatabaseHelper private constructor() {

    companion object {
        fun getInstance(): DatabaseHelper {
            return Holder.instance
        }

        @JvmStatic
        fun <T : RoomDatabase> getDB(cls: Class<T>): T {
            return getInstance().get(cls)
        }
    }

    /**
     * Holder defers creating the instance until getInstance first runs.
     */
    private object Holder {
        val instance = DatabaseHelper()
    }

    val cache: ConcurrentHashMap<Class<*>, RoomDatabase> by lazy { ConcurrentHashMap<Class<*>, RoomDatabase>() }

    fun <T : RoomDatabase> get(cls: Class<T>): T {
        // The lookup and the insert below happen in one atomic step, so each class gets a
        // single database even when several threads miss at once.
        val roomDatabase = cache.computeIfAbsent(cls) {
            // The database file is named after the database class
            Room.databaseBuilder(AppGlobals.get() as Context, cls, cls.simpleName).build()
        }

        // Unchecked cast: the map is filled only with the instance built for cls, so the value
        // matches T.
        return roomDatabase as T
    }

    fun clear() {
        // Closing runs on the IO dispatcher and returns before any database is closed.
        GlobalScope.launch(Dispatchers.IO) {
            for ((_, db) in cache) {
                db.close()
            }
            cache.clear()
        }

    }

}
