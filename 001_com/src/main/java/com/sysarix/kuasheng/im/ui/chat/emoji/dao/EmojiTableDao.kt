/*
 * Room data-access interface for emoji_table rows of RecentModel, adding two queries to what
 * BaseDao declares.
 */
package com.sysarix.kuasheng.im.ui.chat.emoji.dao

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * 最近使用
 */
@Dao
interface EmojiTableDao : BaseDao<RecentModel> {
    @Query("DELETE FROM emoji_table")
    fun deleteAll()

    /**
     * Room re-emits the whole list, newest timestamp first, each time the table changes.
     */
    @Query("SELECT * FROM emoji_table ORDER BY timestamp DESC")
    fun getAllRecentEmoji(): Flow<List<RecentModel>>

}
