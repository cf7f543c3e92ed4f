/*
 * Builds the panel's TextWatchHelper over its edit field, passing in the panel's mention-picker
 * callback.
 */
package com.sysarix.kuasheng.im.ui.chat.input

internal class TextWatcherProvider(
    private val panel: MessageInputPanel,
) : Function0<TextWatchHelper> {
    override fun invoke(): TextWatchHelper = TextWatchHelper(panel.binding.editText, panel.atSelectMemberCallback)
}
