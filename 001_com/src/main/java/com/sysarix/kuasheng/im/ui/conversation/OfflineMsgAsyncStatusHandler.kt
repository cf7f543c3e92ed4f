/*
 * A completion callback for the offline message sync. It logs the result, then, through a post to
 * the progress view, refreshes the tip view and starts the loading animation with the inverse of
 * the result.
 */
package com.sysarix.kuasheng.im.ui.conversation

import com.sysarix.kuasheng.common.kit.log.KyLog

class OfflineMsgAsyncStatusHandler(private val fragment: ConversationFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        KyLog.i("ConversationFragment", "sync offlineMsgAsyncStatus completed $p1")
        // If the progress view is null, nothing after the log runs.
        fragment.mIVOfflineMsgAsyncStatusProgress?.post {
            fragment.refreshOfflineMsgAsyncStatusTipView()
            if (p1) {
                fragment.startLoadingAnimation(false)
            } else {
                fragment.startLoadingAnimation(true)
            }
        }
    }

}
