package com.sysarix.kuasheng.im.impl

import android.app.Activity
import com.sysarix.kuasheng.im.ui.chat.emoji.RecentEmojiCache

/**
 * Suspends while the recent emoji cache loads for this activity.
 */
private suspend fun preloadEmotions(activity: Activity) {
        RecentEmojiCache.getInstance().preLoadEmoji(activity)
    }
