/*
 * Keeps an in-memory copy of the recently used emoji list in a singleton that is created lazily.
 * preLoadEmoji fills the copy from RecentEmojiManager only while it is null. setEmojiList replaces
 * the copy, and notifyEmojiUpdate moves a used emoji to the front. clear drops the copy, so the
 * next preload reads the data again.
 */
package com.sysarix.kuasheng.im.ui.chat.emoji

import android.content.Context
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.im.ui.chat.emoji.dao.RecentModel

/**
 * 最近使用的表情包缓存
 * */
class RecentEmojiCache private constructor() {

    private var recentEmojiFlow: MutableList<RecentModel>? = null

    // 如果为null再去加载 否则就不需要加载
    suspend fun preLoadEmoji(context: Context) = recentEmojiFlow ?: getList(context)

    private suspend fun getList(context: Context) {
        // Each emission from the flow replaces the cache with a mutable copy of that list.
        RecentEmojiManager.getData(context).collect {
            recentEmojiFlow = it.toMutableList()
        }
    }

    /**
     * 获取最近使用的表情列表
     * */
    val emojiList: MutableList<RecentModel>? get() {
        return recentEmojiFlow
    }

    /**
     * Replaces the list with the one synced from the server (most recent first).
     */
    fun setEmojiList(list: List<RecentModel>) {
        recentEmojiFlow = list.toMutableList()
    }

    /**
     * 直接更新
     * */
    fun notifyEmojiUpdate(recentModel: RecentModel) {
        // Nothing is updated until the list has been loaded or set, so an early update is dropped.
        val recentList = recentEmojiFlow ?: return
        // The list change runs on the main coroutine, not on the caller's thread.
        launchOnMain {
            // 如果已经存在 删除掉再加进去 置顶显示
            if (recentList.any { it.emojiId == recentModel.emojiId }) {
                val index = recentList.indexOfFirst { it.emojiId == recentModel.emojiId }
                recentList.removeAt(index)
                recentList.add(0, recentModel)
            } else {
                recentList.add(0, recentModel)
            }
        }
    }

    /**
     * 清空标记
     * */
    fun clear() {
        recentEmojiFlow?.clear()
        // Setting the list back to null, not only emptying it, lets preLoadEmoji load it again.
        recentEmojiFlow = null
    }

    companion object {
        @JvmStatic
        fun getInstance() = Holder.INSTANCE
    }

    private object Holder {
        val INSTANCE = RecentEmojiCache()
    }
}
