/*
 * Sorts conversation lists in place with one shared comparator, skipping empty lists and printing,
 * not rethrowing, any exception.
 */
package com.sysarix.kuasheng.im.ui.conversation

import com.sysarix.kuasheng.func.imsdk.model.ImConversation

object ConversationUtils {

    private val comparator = ConversationComparator()

    fun sortRecentContacts(list: MutableList<ImConversation>) {
        try {
            if (list.isEmpty()) {
                return
            }
            list.sortWith(comparator)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
