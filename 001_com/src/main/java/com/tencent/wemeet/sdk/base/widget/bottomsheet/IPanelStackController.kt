package com.tencent.wemeet.sdk.base.widget.bottomsheet

import android.view.View
import androidx.annotation.IdRes

/**
 * 面板对外提供的管理函数
 */
interface IPanelStackController {
    /** [viewId] 为 PanelStack 下的顶层View id，一般就是面板的根布局 */
    fun push(@IdRes viewId: Int)
    /**
     * [panel] 为 PanelStack 下的顶层View
     */
    fun pop(panel: View)
}
