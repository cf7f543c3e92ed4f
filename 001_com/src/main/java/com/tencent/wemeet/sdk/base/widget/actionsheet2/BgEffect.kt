package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.view.View
import android.view.ViewGroup

/**
 * description:背景渐变
 *
 */
interface BgEffect {

    /**
     * 各种背景效果exp：如模糊、透明度等
     *
     * @param view 要设置效果的view
     */
    fun effect(vp: ViewGroup, view: View)

    /**
     * 获取动画最终值
     *
     * @return 动画最终值
     */
    fun getValue(): Float

}
