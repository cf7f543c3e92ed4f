/*
 * Shows the collapse icon only when the input field holds more than two lines. For example, the
 * icon is visible at three lines and gone at two.
 */
package com.sysarix.kuasheng.im.ui.chat.input

import android.view.View

internal class CollapsibleVisibilityUpdater(
    private val panel: MessageInputPanel,
) : Runnable {
    override fun run() {
        if (panel.binding.editText.lineCount > 2) {
            panel.binding.collapsibleIv.visibility = View.VISIBLE
        } else {
            panel.binding.collapsibleIv.visibility = View.GONE
        }
    }
}
