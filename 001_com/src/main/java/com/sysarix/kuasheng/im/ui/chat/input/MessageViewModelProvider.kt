/*
 * Gets the MessageViewModel from the activity that hosts the panel, so both share one instance.
 * The panel's context must resolve to a ComponentActivity, or the cast throws.
 */
package com.sysarix.kuasheng.im.ui.chat.input

import androidx.activity.ComponentActivity
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.utils.viewModel

internal class MessageViewModelProvider(
    private val panel: MessageInputPanel,
) : Function0<MessageViewModel> {
    override fun invoke(): MessageViewModel = (panel.context.asLifecycleOwner as ComponentActivity).viewModel<MessageViewModel>()
}
