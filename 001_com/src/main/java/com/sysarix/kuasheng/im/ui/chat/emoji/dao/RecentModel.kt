/*
 * Room entity for one recently used emoji, with a timestamp that sets its place in the recent
 * list.
 */
package com.sysarix.kuasheng.im.ui.chat.emoji.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * The id field is left out of the table, so emojiId alone is the key and saving the same emoji
 * again hits the same row.
 */
@Entity(
    tableName = "emoji_table",
    primaryKeys = ["emojiId"],
    ignoredColumns = ["id"]
)
data class RecentModel(
    val emojiId: String,
    val assetPath: String,
    @ColumnInfo(name = "timestamp") var time: Long = 0
) : BaseModel()
