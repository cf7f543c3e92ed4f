/*
 * Scanning from the list's end, sets the percentage on the last row whose clientMsgId matches and
 * redraws only that row; toInt truncates, so 0.425 becomes 42.
 */
package com.sysarix.kuasheng.im.ui.chat

class SendProgressAction(private val fragment: MessageFragment) {
    operator fun invoke(progress: Pair<String, Double>) {
        val (id, p) = progress
        for (i in fragment.adapter.data.indices.reversed()) {
            val data = fragment.adapter.data[i]
            if (fragment.adapter.data[i].clientMsgId == id) {
                data.sendProgress = (p * 100).toInt()
                fragment.adapter.notifyItemChanged(i)
                break
            }
        }
    }
}
