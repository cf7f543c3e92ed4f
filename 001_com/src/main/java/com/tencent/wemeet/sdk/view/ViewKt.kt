package com.tencent.wemeet.sdk.view

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.Job

/** Shown (VISIBLE) or not laid out (GONE). */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    @JvmName("setVisibleProperty")
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

fun View.setVisible(visible: Boolean) {
    this.visible = visible
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Runs [block] when the view is not laid out (GONE). */
inline fun View.ifGone(block: () -> Unit) {
    if (visibility == View.GONE) {
        block()
    }
}

/** Sets the height of the view's layout params. */
fun View.setHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}

/** The view can be seen: it and all its ancestors are shown and its window is visible. */
val View.visibleToUser: Boolean
    get() = isShown && windowVisibility == View.VISIBLE

private inline fun View.updateMargins(block: ViewGroup.MarginLayoutParams.() -> Unit) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.block()
    layoutParams = params
}

fun View.setMarginLeft(px: Int) = updateMargins { leftMargin = px }

fun View.setMarginTop(px: Int) = updateMargins { topMargin = px }

/** The view's top margin in px (0 without margin layout params); setting it re-lays the view out. */
var View.marginTop: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    @JvmName("setMarginTopProperty")
    set(value) = setMarginTop(value)

var View.marginLeft: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    @JvmName("setMarginLeftProperty")
    set(value) = setMarginLeft(value)

fun View.setMarginRight(px: Int) = updateMargins { rightMargin = px }

var View.marginRight: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
    @JvmName("setMarginRightProperty")
    set(value) = setMarginRight(value)

fun View.setMarginBottom(px: Int) = updateMargins { bottomMargin = px }

var View.marginBottom: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    @JvmName("setMarginBottomProperty")
    set(value) = setMarginBottom(value)

fun View.setMarginStart(px: Int) = updateMargins { marginStart = px }

fun View.setMarginEnd(px: Int) = updateMargins { marginEnd = px }

/** Sizes the view to [width] x [height] and places it at [left], [top] of its parent (margins). */
fun View.setLayout(width: Int, height: Int, left: Int, top: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(width, height)
    params.width = width
    params.height = height
    params.leftMargin = left
    params.topMargin = top
    layoutParams = params
}

/** The job is cancelled when [view] leaves its window (or at once when it is not in one). */
fun Job.asAutoDisposable(view: View): Job = AutoDisposableJob(view, this)

/** The index of the direct child with [id], or -1 when none has it. */
fun ViewGroup.indexOfViewId(id: Int): Int {
    for (i in 0 until childCount) {
        if (getChildAt(i).id == id) return i
    }
    return -1
}
