/*
 * Shows or hides the unread red dot beside the home avatar by swapping this view's background. A
 * true value from the view model draws the red-dot drawable; false draws a transparent background.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

/**
 * 首页左上角红点View
 */
@WemeetModule(name = "app")
class HomeRedDotView(context: Context, attrs: AttributeSet) : View(context, attrs), MVVMView<StatefulViewModel> {
    /**
     * 未读红点resource
     */
    private val redDotBackgroundResource = R.drawable.wm_home_avatar_red_dot

    /**
     * 绑定是否展示红点
     */
    @VMProperty(name = 167931)
    fun bindRefreshView(show: Boolean) {
        if (show) {
            setBackgroundResource(this.redDotBackgroundResource)
        } else {
            // A transparent background hides the dot but keeps the view's size and layout position
            // unchanged.
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * 获取ViewModel类型
     * @return Int
     */
    override val viewModelType: Int get() {
        return 127
    }
}
