/*
 * A toolbar module view interface, with a more-menu toggle event and one action constant.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View

/**
 * 工具条视图接口
 */
interface ToolbarModuleView {
    class ToggleMoreMenuEvent(val open: Boolean)

    fun isInMoreList(target: View): Boolean

    companion object {
        // 跳转虚拟背景
        const val ACTION_JMPTO_VIRTUAL_BG = 1
    }
}
