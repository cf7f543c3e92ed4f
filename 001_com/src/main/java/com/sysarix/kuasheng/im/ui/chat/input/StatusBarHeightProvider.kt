/*
 * Reports the status bar height for the panel's context, as measured by ImmersionBar.
 */
package com.sysarix.kuasheng.im.ui.chat.input

import com.gyf.immersionbar.ImmersionBar

internal class StatusBarHeightProvider(
    private val panel: MessageInputPanel,
) : Function0<Int> {
    override fun invoke(): Int = ImmersionBar.getStatusBarHeight(panel.context)
}
