/*
 * Room database for the recent-emoji and draft tables, kept as one file per IM user. The companion
 * getter holds a single shared instance. It compares the user id stored at build time with the
 * current one, and closes and rebuilds the database when they differ. Version 2 adds a column to
 * the draft table through a registered migration.
 */
package com.sysarix.kuasheng.im.ui.chat.emoji

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.im.model.DraftBean
import com.sysarix.kuasheng.im.ui.chat.draft.DraftTableDao
import com.sysarix.kuasheng.im.ui.chat.emoji.dao.EmojiTableDao
import com.sysarix.kuasheng.im.ui.chat.emoji.dao.RecentModel

import com.sysarix.kuasheng.router.PluginService

/**
 * 常用表情 最近使用 草稿 数据表
 * */
@Database(
    entities = [
        RecentModel::class,
        DraftBean::class,
    ],
    version = 2,
    exportSchema = false
)
abstract class EmojiDatabase : RoomDatabase() {

    abstract fun emojiDao(): EmojiTableDao
    abstract fun draftDao(): DraftTableDao

    /**
     * 对用用户userId
     * */
    var imUserId: Long? = 0L

    /**
     * Stores the user id that this instance was built for, so the getter can tell when the
     * logged-in IM user has changed.
     */
    init {
        imUserId =
            PluginService.getService(IUserService::class.java)?.getImUserId() ?: 0L
    }

    companion object {

        const val TAG = "EmojiDatabase"

        @Volatile
        private var sEmojiDatabase: EmojiDatabase? = null

        /**
         * Adds a nullable extension column to the draft table. Without this path, Room cannot move
         * an existing version 1 file to version 2.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE draft ADD COLUMN extension TEXT")
            }
        }

        /**
         * Reads the current IM user id on every access and uses 0 when the user service or the id
         * is missing.
         */
        val emojiDatabase: EmojiDatabase @Synchronized get() {
            // 每次拿数据库都实时更新IMUserId IM用户ID
            val imUserId =
                PluginService.getService(IUserService::class.java)?.getImUserId() ?: 0L
            KyLog.i(TAG, "getEmojiDatabase sEmojiDatabase?.imUserId:${sEmojiDatabase?.imUserId}, imUserId:$imUserId")
            // On a user switch, such as an instance built for id 5 while the current id is 7, the
            // old database is closed and dropped so a new file is opened below.
            if (sEmojiDatabase != null && sEmojiDatabase?.imUserId != imUserId) {
                sEmojiDatabase?.close()
                sEmojiDatabase = null
                KyLog.d(TAG, "getEmojiDatabase sEmojiDatabase?.close()")
            }
            // The getter is synchronized, so the user check, close, build and return run as one
            // step per caller; the inner check stops two threads from both building an instance.
            if (sEmojiDatabase == null) {
                synchronized(EmojiDatabase::class.java) {
                    if (sEmojiDatabase == null) {
                        // The file name is the user id followed by dbName, so each user's recent
                        // emoji and drafts stay in a separate file. Id 42 gives "42" plus dbName.
                        sEmojiDatabase = Room.databaseBuilder(
                            AppGlobals.get(),
                            EmojiDatabase::class.java,
                            "$imUserId${RecentEmojiManager.dbName}"
                        ).addMigrations(MIGRATION_1_2).build()
                        // Room opens the file lazily, so asking for the writable database here
                        // runs creation and migration at once. A failure is only logged, and the
                        // instance is still returned.
                        val isOpen = sEmojiDatabase?.isOpen ?: false
                        if (!isOpen) {
                            // 手动触发数据库打开
                            try {
                                sEmojiDatabase?.openHelper?.writableDatabase
                                KyLog.i(TAG, "getEmojiDatabase getWritableDatabase open success!")
                            } catch (error: Exception) {
                                KyLog.i(TAG, "getEmojiDatabase getWritableDatabase Exception = ${error.message}")
                            }
                        }
                    }
                }
            }
            // Cannot be null at this point, because the block above builds an instance whenever
            // none is held.
            return sEmojiDatabase!!
        }
    }
}
