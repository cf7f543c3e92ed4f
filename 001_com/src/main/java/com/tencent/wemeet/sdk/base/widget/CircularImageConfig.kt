package com.tencent.wemeet.sdk.base.widget

import android.view.View

import com.tencent.wemeet.module.base.R

/**
 * 头像框配置
 *
 * @property hasBorder 是否显示边框
 */
data class CircularImageConfig(
    val hasBorder: Boolean,
    val borderWidth: Float = 0f,
    val borderColor: Int = R.color.wm_circle_view_boarder,
    val autoDispose: Boolean = true,
    val viewGroup: View? = null
)
