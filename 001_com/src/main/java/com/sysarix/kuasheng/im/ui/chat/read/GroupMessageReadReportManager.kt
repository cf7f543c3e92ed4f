/*
 * Sends messages to the MessageViewModel of the current top activity so their business ids are
 * reported. Nothing happens when there is no top activity. The cast throws if that activity's
 * lifecycle owner is not a ComponentActivity.
 */
package com.sysarix.kuasheng.im.ui.chat.read

import androidx.activity.ComponentActivity

import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.utils.viewModel

object GroupMessageReadReportManager {
    fun report(messages: MutableList<ImMessage>) {
        ActivityManager.instance.getTopActivity()?.let {
            (it.asLifecycleOwner as ComponentActivity).viewModel<MessageViewModel>().reportBusinessId(messages)
        }
    }
}
