/*
 * Closes any open @-filter or only-user fragments and, when a message is given, starts quoting it
 * through QuoteButton.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.widget.button.QuoteButton

/**
 * 引用消息
 */
internal class QuoteMessageHandler(private val fragment: MessageFragment) :
    Function1<ImMessage?, Unit> {
    override fun invoke(message: ImMessage?) {
        // Both fragments are looked up by tag on the activity's fragment manager; a lookup that
        // finds nothing gives null and closes nothing.
        val fragmentAt =
            fragment.requireActivity().supportFragmentManager.findFragmentByTag("filter_at")
        val fragmentOnly =
            fragment.requireActivity().supportFragmentManager.findFragmentByTag("only_user")
        fragmentAt?.let { fragment ->
            fragment.closeSelf()
        }
        fragmentOnly?.let { fragment ->
            fragment.closeSelf()
        }
        // A null message only closes those fragments.
        if (message != null) {
            QuoteButton().apply {
                onClick(fragment.adapter, fragment.binding.root, message)
            }
        }
    }
}
