/*
 * Any value, including null or false, makes the fragment call switchRealModeData.
 */
package com.sysarix.kuasheng.im.ui.chat

/**
 * 切换真实数据模式
 */
internal class SwitchModeHandler(private val fragment: MessageFragment) :
    Function1<Boolean?, Unit> {
    override fun invoke(flag: Boolean?) {
        fragment.switchRealModeData()
    }
}
