/*
 * Records emojis found in sent text into a database of recent emojis and reads them back, and also
 * stores and reads message drafts. saveRecentEmoji scans text with the emoji pattern and inserts
 * each known emoji with a timestamp on a background coroutine; each insert then notifies
 * RecentEmojiCache. Writes run on new IO scopes that are not awaited, so they can finish after the
 * caller returns.
 */
package com.sysarix.kuasheng.im.ui.chat.emoji

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.ui.emoji.EmojiManager
import com.sysarix.kuasheng.im.model.DraftBean
import com.sysarix.kuasheng.im.ui.chat.emoji.dao.RecentModel
import java.util.regex.Matcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * 最近使用的 Emoji
 */
class RecentEmojiManager {

    companion object {

        @Volatile
        var dbName = "kuasheng-db"
            @Synchronized get
            @Synchronized set

        /**
         * Needs a context that resolves to a LifecycleOwner, since the cast fails otherwise; the
         * query runs on IO inside that owner's lifecycle scope.
         */
        @JvmStatic
        suspend fun getData(
            context: Context?,
        ): Flow<List<RecentModel>> = withContext(
            (CommonHelper.getAsLifecycleOwner(context) as LifecycleOwner).lifecycleScope.coroutineContext + Dispatchers.IO
        ) {
            val allRecentEmoji = EmojiDatabase.emojiDatabase.emojiDao().getAllRecentEmoji()
            allRecentEmoji
        }


        /**
         * Each call starts its own scope with no parent, so the insert is not tied to any screen;
         * the cache is notified only after the row is written.
         */
        private fun insertEmoji(recentModel: RecentModel) {
            CoroutineScope(CoroutineName("insert_emoji")).launch(Dispatchers.IO) {
                EmojiDatabase.emojiDatabase.emojiDao().insertItem(
                    recentModel
                )
                RecentEmojiCache.getInstance().notifyEmojiUpdate(recentModel)
            }
        }


        fun saveRecentEmoji(context: Context, value: String, callback: ((Array<String>) -> Unit)? = null) {
            val matcher: Matcher = EmojiManager.getPattern().matcher(value)
            // Every match is handled on its own, so an emoji used twice in the text is inserted
            // twice; matches without an asset path are skipped.
            while (matcher.find()) {
                val face: String = value.substring(matcher.start(), matcher.end())
                val assetPath = EmojiManager.getAssetPath(face)
                if (!StringUtils.isEmpty(assetPath)) {
                    val currentTime = System.currentTimeMillis()
                    insertEmoji(RecentModel(face, assetPath!!, currentTime))
                }
            }
            // The inserts are launched, not awaited, so this read can run before this call's
            // emojis reach the cache.
            callback?.let {
                CommonHelper.launch(context) {
                    // Gives at most nine ids, and nothing if the cache list is null.
                    RecentEmojiCache.getInstance().emojiList?.take(9)?.map { it.emojiId }?.toTypedArray()?.let {
                        callback.invoke(it)
                    }
                }
            }
        }

        @JvmStatic
        fun getDrafts(): Flow<List<DraftBean>> {
            // Sends one snapshot of all drafts and keeps the flow open until the collector cancels
            // it.
            return callbackFlow {
                CoroutineScope(Dispatchers.IO).launch {
                    val result: List<DraftBean> = EmojiDatabase.emojiDatabase.draftDao().getAllDraft()
                    trySend(result)
                }
                awaitClose {

                }
            }
        }

        fun insertDraft(draftBean: DraftBean) {
            CoroutineScope(Dispatchers.IO).launch {
                EmojiDatabase.emojiDatabase.draftDao().insertItem(draftBean)
            }
        }

        fun deleteDraft(draftBean: DraftBean) {
            CoroutineScope(Dispatchers.IO).launch {
                EmojiDatabase.emojiDatabase.draftDao().deleteItem(draftBean)
            }
        }

    }


}
