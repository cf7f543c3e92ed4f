/*
 * Extension properties that scale Int, Float and Double values by display density: dp goes through
 * TypedValue.applyDimension, px multiplies by density and rounds by adding 0.5, and Double
 * delegates to Float.
 */
package com.tencent.wemeet.sdk.ktextensions

import android.content.res.Resources
import android.util.TypedValue

import com.tencent.wemeet.sdk.app.AppGlobals

/**
 * 单位转换相关扩展函数
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        AppGlobals.application.resources.displayMetrics
    ).toInt()
/**
 * With density 2.75, 10.px gives 28, while 10.dp truncates 27.5 to 27.
 */
val Int.px: Int
    get() = (this * AppGlobals.application.resources.displayMetrics.density + 0.5f).toInt()

val Float.dp: Float
get() = TypedValue
    .applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )
val Float.px: Int
get() = (this * AppGlobals.application.resources.displayMetrics.density + 0.5f).toInt()

val Double.dp: Float
get() = this.toFloat().dp
val Double.px: Int
get() = this.toFloat().px
