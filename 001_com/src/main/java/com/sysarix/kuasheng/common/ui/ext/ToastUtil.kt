/*
 * Extension helpers for Android views. They resize a view or change its margins by editing the
 * view's existing layout params, and they grey a view out or restore its color with a saturation
 * filter drawn through a hardware layer. They also turn every LayoutTransition type on or off for
 * a ViewGroup, read a view's bounds or position relative to its parent, window, screen or surface,
 * and collect descendants by tag. The helpers keep no state of their own. The size setters do
 * nothing while the view has no layout params.
 */
package com.sysarix.kuasheng.common.ui.ext

import android.animation.LayoutTransition
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.sysarix.kuasheng.common.kit.util.ToastUtil

/**
 * Both of these helpers only show a fixed warning toast through ToastUtil.
 */
fun readyDev() {
    ToastUtil.showWarn("待开发")
}

fun deving() {
    ToastUtil.showWarn("正在开发中...")
}

/**
 * The params are passed back through setLayoutParams, not just edited in place, because that call
 * is what requests a new layout. With null params the call is a no-op.
 */
fun View.setHeight(value: Int) {
    val layoutParams = layoutParams
    layoutParams?.let {
        it.height = value
        setLayoutParams(it)
    }
}

/* 设置宽度 */
fun View.setWidth(value: Int) {
    val layoutParams = layoutParams
    layoutParams?.let {
        it.width = value
        setLayoutParams(it)
    }
}

/* 同时设置宽度和高度 */
fun View.resize(width: Int, height: Int) {
    val layoutParams = layoutParams
    layoutParams?.let {
        it.width = width
        it.height = height
        setLayoutParams(it)
    }
}

/**
 * 给view设置margin 值为-1的属性表示不对该属性进行操作
 */
fun View.setMargin(
    leftMargin: Int = -1,
    topMargin: Int = -1,
    rightMargin: Int = -1,
    bottomMargin: Int = -1
) {
    // The cast requires MarginLayoutParams and throws if the params are of another type or null.
    // Because -1 means "leave unchanged", a margin of exactly -1 cannot be set through this
    // function.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    if (leftMargin != -1) {
        params.leftMargin = leftMargin
    }
    if (topMargin != -1) {
        params.topMargin = topMargin
    }
    if (rightMargin != -1) {
        params.rightMargin = rightMargin
    }
    if (bottomMargin != -1) {
        params.bottomMargin = bottomMargin
    }
    // Assigning the params back triggers a relayout, which editing the fields alone would not.
    layoutParams = params
}

/**
 * Applies the same value to all four sides. Passing -1 leaves every margin as it was.
 */
fun View.setMarginSize(size: Int) {
    this.setMargin(size, size, size, size)
}

/**
 * 用饱和度滤镜实现置灰效果，不改变 setEnabled() 和 setClickable()
 */
fun View.enable() {
    val saturation = ColorMatrix()
    // Saturation 1 is the identity matrix, so colors are drawn unchanged. The view still renders
    // through a hardware layer with this paint, because the layer type is never reset.
    saturation.setSaturation(1f) //0是灰色  1是彩色
    val colorFilter = ColorMatrixColorFilter(saturation)
    val paint = Paint()
    paint.colorFilter = colorFilter
    setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}

fun View.disable() {
    val saturation = ColorMatrix()
    // Saturation 0 maps each pixel to grey, so the view and its children draw grey. Enabled and
    // clickable state are untouched, so the view still receives input.
    saturation.setSaturation(0f) //0是灰色  1是彩色
    val colorFilter = ColorMatrixColorFilter(saturation)
    val paint = Paint()
    paint.colorFilter = colorFilter
    setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}

/**
 * The cast to T is unchecked, so a wrong T only fails where the result is used as that type.
 */
fun <T : ViewGroup.LayoutParams> View.asLayoutParams(): T {
    return layoutParams as T
}

fun <T : View> View.parentAsView(): T {
    return parent as T
}

/**
 * ViewGroup setting
 */
fun ViewGroup.closeLayoutTransition() {
    layoutTransition?.apply {
        disableTransitionType(LayoutTransition.APPEARING)
        disableTransitionType(LayoutTransition.CHANGE_APPEARING)
        disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        disableTransitionType(LayoutTransition.DISAPPEARING)
        disableTransitionType(LayoutTransition.CHANGING)
    }

}

fun ViewGroup.openLayoutTransition() {
    layoutTransition?.apply {
        enableTransitionType(LayoutTransition.APPEARING)
        enableTransitionType(LayoutTransition.CHANGE_APPEARING)
        enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        enableTransitionType(LayoutTransition.DISAPPEARING)
        enableTransitionType(LayoutTransition.CHANGING)
    }
}

/**
 * 获取View的矩形区域
 * @return 返回Rect left top right bottom
 */
val View.frameOnParent: Rect
    get() {
        // The edges come from the last layout pass and are relative to the parent. Before the
        // first layout they are all 0.
        return Rect(left, top, right, bottom)
    }

val View.frameOnWindow: Rect
    get() {
        val result = Rect()
        val location = IntArray(2)
        getLocationInWindow(location)
        result.left = location[0]
        result.top = location[1]
        // Location and size are combined: a window location of (40, 120) with a size of 200x80
        // gives Rect(40, 120, 240, 200).
        result.right = result.left + width
        result.bottom = result.top + height
        return result
    }

val View.frameOnScreen: Rect
    get() {
        val result = Rect()
        val location = IntArray(2)
        getLocationOnScreen(location)
        // Same as frameOnWindow, but it starts from screen coordinates, which also include the
        // window's own position on the display.
        result.left = location[0]
        result.top = location[1]
        result.right = result.left + width
        result.bottom = result.top + height
        return result
    }

/**
 * 获取View坐标
 * @return 返回int[2]，下标0的值为x坐标，下标1的值为y坐标
 */
val View.locationOnParent: IntArray
    get() {
        return intArrayOf(left, top)
    }

val View.locationOnWindow: IntArray
    get() {
        val location = IntArray(2)
        this.getLocationInWindow(location)
        return location
    }

val View.locationOnScreen: IntArray
    get() {
        val location = IntArray(2)
        this.getLocationOnScreen(location)
        return location
    }

val View.locationOnSurface: IntArray
    get() {
        val location = IntArray(2)
        getLocationInSurface(location)
        return location
    }

/**
 * 获取窗体在屏幕中的矩形
 * @return 返回Rect left top right bottom
 */
val View.visibleOnScreen: Rect
    get() {
        val result = Rect()
        // The Boolean that getGlobalVisibleRect returns is dropped, so callers only receive the
        // rect.
        getGlobalVisibleRect(result)
        return result
    }

fun View.visibleOnScreen(offset: Point): Rect {
    val result = Rect()
    // getGlobalVisibleRect also writes the view's global offset into the caller's offset point.
    getGlobalVisibleRect(result, offset)
    return result
}

/**
 * 获取窗体在自身view中的矩形
 * @return 返回Rect left top right bottom
 */
val View.visibleOnSelf: Rect
    get() {
        val result = Rect()
        // The rect is in the view's own coordinates. For example, a view partly scrolled off the
        // top of its parent gets a top greater than 0.
        getLocalVisibleRect(result)
        return result
    }

/**
 * The search is depth-first in child order. A matching ViewGroup is added but its subtree is not
 * searched, while a non-matching ViewGroup is searched recursively. The receiver itself is never
 * tested, and matches are appended to the list, so reusing the same list across calls accumulates
 * results.
 */
fun <T> ViewGroup.dfsViewByTag(list: ArrayList<View>, tag: String) {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is ViewGroup) {
            if (child.tag == tag) {
                list.add(child)
            } else {
                (child).dfsViewByTag<T>(list, tag)
            }
        } else if (child.tag == tag) {
            list.add(child)
        }
    }
}

fun <T : View> View.asView(): T {
    return this as T
}
