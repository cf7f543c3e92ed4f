package com.sysarix.kuasheng.im.ui.chat

/**
 * Shows each upload progress (client message id, fraction done) on its message in the list.
 */
internal class UploadProgressHandler(private val fragment: MessageFragment) : suspend (Pair<String, Double>) -> Unit {
    override suspend fun invoke(progress: Pair<String, Double>) {
        SendProgressAction(fragment)(progress)
    }
}
