/*
 * Extension helpers for View that cover touch-area resizing through the parent's TouchDelegate,
 * device-gated animation, throttled click listeners, geometry queries, visibility mapping and
 * one-shot layout callbacks. Touch-area changes are posted to the parent so they read the hit rect
 * after pending layout. The two offset functions return an edge position, so several views can be
 * stacked by feeding each result into the next call.
 */
package com.tencent.wemeet.ktextensions

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.umeng.analytics.autotrack.ClickTracker
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The hit rect is in parent coordinates and grows by size on every side, so size 20 turns a 100x40
 * rect into 140x80. A parent holds one TouchDelegate, so a later call for a sibling replaces this
 * one. The cast throws when the parent is null or not a View.
 */
fun View.expandTouchArea(size: Int = 20) {
    (parent as View).let {
        it.post {
            val rect = Rect()
            getHitRect(rect)
            rect.top -= size
            rect.left -= size
            rect.bottom += size
            rect.right += size
            it.touchDelegate = TouchDelegate(rect, this)
        }
    }
}

/**
 * Installs a delegate matching the unexpanded hit rect, replacing any one set by expandTouchArea.
 */
fun View.resetTouchArea() {
    (parent as View).let {
        it.post {
            val rect = Rect()
            getHitRect(rect)
            it.touchDelegate = TouchDelegate(rect, this)
        }
    }
}

/**
 * Gigabytes are computed by dividing bytes by 1024 three times.
 */
inline fun View.startAnimatorByDevice(block: (View) -> Unit) {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE)
    val activityManager: ActivityManager? = if (am is ActivityManager) am else null
    val info = ActivityManager.MemoryInfo()
    // Without an ActivityManager, totalMem stays 0, so only the core count can let the block run.
    activityManager?.getMemoryInfo(info)
    val memory = 1.0f * info.totalMem / 1024 / 1024 / 1024

    // Either test suffices: a device with 3 GB and 8 cores still runs the block.
    if (memory >= 4 || Runtime.getRuntime().availableProcessors() >= 4) {
        block(this)
    }
}

inline fun View.setOnThrottleClickListener(
    onClickListener: View.OnClickListener,
    clickInterval: Int = 300
) {
    val thrClickListener = OnThrottleClickListener(onClickListener, clickInterval)
    setOnClickListener(thrClickListener)
}

/**
 * The tracker call follows func inside the wrapped listener, so throttled clicks reach neither.
 */
inline fun View.setOnThrottleClickListener(clickInterval: Int = 300, crossinline func: (view: View) -> Unit) {
    val clickListener = View.OnClickListener {
        func(it)
        ClickTracker.trackViewOnClick(it)
    }
    val thrClickListener = OnThrottleClickListener(clickListener, clickInterval)
    setOnClickListener(thrClickListener)
}

val View.locationInWindow: Point
    get() {
        val rootLocation = IntArray(2)
        getLocationInWindow(rootLocation)
        return Point(rootLocation[0], rootLocation[1])
    }

// equals to getLocationOnScreen()
// return point of left top of view relative to left top of screen
val View.locationOnScreen: Point
    get() {
        val location = IntArray(2)
        getLocationOnScreen(location)
        return Point(location[0], location[1])
    }

/**
 * Depth-first pre-order list that starts with this view itself.
 */
val View.viewTreeChildren: List<View>
    get() {
        val views = mutableListOf<View>()
        collectChildren(views, this)
        return views
    }

val View.widthWithMargin: Int
    get() {
        // A GONE view takes no space, so its margins are ignored too.
        if (this.visibility == View.GONE) {
            return 0
        }
        // The casts throw when layoutParams is not MarginLayoutParams.
        return this.width +
                (this.layoutParams as ViewGroup.MarginLayoutParams).rightMargin +
                (this.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
    }

val View.isPortrait: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

private fun collectChildren(views: MutableList<View>, view: View) {
    views.add(view)
    if (view is ViewGroup) {
        view.children
            .forEach {
                collectChildren(views, it)
            }
    }
}

fun View.getColor(@ColorRes colorRes: Int): Int {
    return context.getColorCompat(colorRes)
}

fun View.getDrawable(@DrawableRes id: Int): Drawable? {
    return ResourcesCompat.getDrawable(context.resources, id, null)
}

// Delegate mapping a Boolean to visibility; false hides as INVISIBLE when keepBounds, otherwise GONE
fun View.isVisible(keepBounds: Boolean): ReadWriteProperty<Any, Boolean> =
    object : ReadWriteProperty<Any, Boolean> {
        // INVISIBLE and GONE both read as false.
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
            return visibility == View.VISIBLE
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            visibility = if (value) View.VISIBLE else if (keepBounds) View.INVISIBLE else View.GONE
        }
    }

/* Define as extension property for [View.isVisible] */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/** Define as extension property for [View.isInvisible] */
var View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE
    set(value) {
        visibility = if (value) View.INVISIBLE else View.VISIBLE
    }

fun View.doOnLayout(nextTraversal: Boolean = false, action: (view: View, firstTime: Boolean) -> Unit) {
    // When the view is already laid out and nextTraversal is false, action runs at once with
    // firstTime true. Otherwise a listener waits for the next layout and then reports firstTime
    // false.
    if (!nextTraversal && ViewCompat.isLaidOut(this)) {
        action(this, true)
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener first makes it fire only once.
                removeOnLayoutChangeListener(this)
                action(v, false)
            }
        })
        // Forces a layout pass so the listener is not left waiting.
        requestLayout()
    }
}

/**
 * Returns null for a null view or for non-margin params, and callers then treat the margins as 0.
 */
fun View?.getMarginParams() = this?.layoutParams as? ViewGroup.MarginLayoutParams

/**
 * Moves the view so its top margin begins at pos and returns the position just below its bottom
 * margin. A null view returns pos unchanged.
 */
fun View?.offsetToBelow(pos: Int): Int {
    return this?.let {
        val params = getMarginParams()
        // For pos 100, topMargin 8 and top 50, the offset is 58. With a height of 40 and a
        // bottomMargin of 4, the call then returns 152.
        val offset = pos + (params?.topMargin ?: 0) - top
        if (offset != 0) {
            ViewCompat.offsetTopAndBottom(this, offset)
        }
        bottom + (params?.bottomMargin ?: 0)
    } ?: pos
}

/**
 * Mirror of offsetToBelow: places the bottom-margin edge at pos and returns the top edge minus the
 * top margin.
 */
fun View?.offsetToAbove(pos: Int): Int {
    return this?.let {
        val params = getMarginParams()
        // For pos 300, bottomMargin 10 and bottom 250, the offset is 40, so bottom becomes 290.
        val offset = pos - (params?.bottomMargin ?: 0) - bottom
        if (offset != 0) {
            ViewCompat.offsetTopAndBottom(this, offset)
        }
        top - (params?.topMargin ?: 0)
    } ?: pos
}
