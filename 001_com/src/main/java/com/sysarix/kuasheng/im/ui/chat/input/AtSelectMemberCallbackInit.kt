/*
 * Supplies the panel's mention callback as a new AtSelectMemberAction bound to this panel.
 */
package com.sysarix.kuasheng.im.ui.chat.input

internal class AtSelectMemberCallbackInit(
    private val panel: MessageInputPanel,
) : Function0<Function0<Unit>> {
    override fun invoke(): Function0<Unit> = AtSelectMemberAction(panel)
}
