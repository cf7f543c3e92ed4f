package com.sysarix.kuasheng.im.ui.chat.emoji.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Writes shared by the Room DAOs of the chat databases (emoji_table, draft): one row or a list of
 * rows. An insert replaces a row with the same key, so saving again overwrites; delete and update
 * match rows by primary key (see DraftTableDao_Impl).
 */
@JvmSuppressWildcards
interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(item: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItems(items: List<T>)

    @Delete
    fun deleteItem(item: T)

    @Delete
    fun deleteItems(items: List<T>)

    @Update
    fun updateItem(item: T)

    @Update
    fun updateItems(items: List<T>)
}
