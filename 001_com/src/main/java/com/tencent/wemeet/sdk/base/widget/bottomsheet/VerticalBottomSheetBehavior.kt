package com.tencent.wemeet.sdk.base.widget.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import java.lang.ref.WeakReference

/**
 * The portrait bottom sheet's behavior: the sheet stands at the bottom of its CoordinatorLayout, in full when
 * expanded, from the collapsed offset down when collapsed, below the bottom edge when hidden.
 */
open class VerticalBottomSheetBehavior<V : View> : BottomSheetBehavior<V>() {

    companion object {
        /**
         * The [VerticalBottomSheetBehavior] of [view], a child of a CoordinatorLayout whose layout parameters hold one.
         */
        @JvmStatic
        fun <V : View> from(view: V): VerticalBottomSheetBehavior<V> {
            val params: ViewGroup.LayoutParams? = view.layoutParams
            require(params is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }
            val behavior: CoordinatorLayout.Behavior<*>? = params.behavior
            require(behavior is VerticalBottomSheetBehavior<*>) { "The view is not associated with VerticalBottomSheetBehavior" }
            @Suppress("UNCHECKED_CAST")
            return behavior as VerticalBottomSheetBehavior<V>
        }
    }

    private var state = STATE_COLLAPSED
    private var hideable = false
    private var collapsedOffset = 0
    private var callback: BottomSheetCallback? = null
    private var viewRef: WeakReference<V>? = null

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        viewRef = WeakReference(child)
        val expandedTop = (parent.height - child.height).coerceAtLeast(0)
        val top = when (state) {
            STATE_HIDDEN -> parent.height
            STATE_COLLAPSED -> collapsedOffset.coerceAtLeast(expandedTop)
            else -> expandedTop
        }
        ViewCompat.offsetTopAndBottom(child, top - child.top)
        return true
    }

    override fun setBottomSheetCallback(bottomSheetCallback: BottomSheetCallback) {
        callback = bottomSheetCallback
    }

    override fun setState(state: Int) {
        if (state == this.state || (state == STATE_HIDDEN && !hideable)) {
            return
        }
        this.state = state
        viewRef?.get()?.let {
            it.requestLayout()
            callback?.onStateChanged(it, state, false)
        }
    }

    override fun setHideable(hideable: Boolean) {
        this.hideable = hideable
    }

    override fun setCollapsedOffset(collapsedOffset: Int) {
        this.collapsedOffset = collapsedOffset
        viewRef?.get()?.requestLayout()
    }
}
