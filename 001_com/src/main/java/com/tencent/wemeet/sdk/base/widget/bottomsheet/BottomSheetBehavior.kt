package com.tencent.wemeet.sdk.base.widget.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IntDef
import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlin.annotation.AnnotationRetention

/**
 *
 * A behavior for doing bottom sheets.
 *
 */
abstract class BottomSheetBehavior<V : View?> : CoordinatorLayout.Behavior<V> {
    /**
     * Source-only IntDef so lint checks that setState receives one of the STATE_ constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        STATE_EXPANDED,
        STATE_HALF_EXPANDED,
        STATE_COLLAPSED,
        STATE_DRAGGING,
        STATE_SETTLING,
        STATE_HIDDEN
    )
    annotation class State

    /**
     * Callback for monitoring events about bottom sheets.
     *
     */
    interface BottomSheetCallback {
        /**
         * Called when the bottom sheet changes its state.
         *
         * @param bottomSheet The bottom sheet view.
         * @param newState The new state. This will be one of [.STATE_DRAGGING],
         * [.STATE_SETTLING], [.STATE_EXPANDED],
         * [.STATE_COLLAPSED], or [.STATE_HIDDEN].
         * @param isTouchingScrollingChild if the BottomSheet is touching scrolling child
         */
        fun onStateChanged(
            bottomSheet: View,
            newState: Int,
            isTouchingScrollingChild: Boolean
        )

        /**
         * Called when the bottom sheet is being dragged.
         *
         * @param bottomSheet The bottom sheet view.
         * @param slideOffset The new offset of this bottom sheet.
         */
        fun onSlide(bottomSheet: View, slideOffset: Float)

        /**
         * Called after the bottom sheet is released
         */
        fun onDragRelease()
    }

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Sets a callback to be notified of bottom sheet events.
     *
     * @param bottomSheetCallback The callback to notify when bottom sheet events occur.
     */
    abstract fun setBottomSheetCallback(bottomSheetCallback: BottomSheetCallback)

    /**
     * Sets the state of the bottom sheet.
     *
     * @param state One of [.STATE_COLLAPSED], [.STATE_EXPANDED], or
     * [.STATE_HIDDEN].
     */
    abstract fun setState(@State state: Int)

    abstract fun setHideable(hideable: Boolean)

    abstract fun setCollapsedOffset(collapsedOffset: Int)

    /**
     * Values start at 1 and are not in display order; HALF_EXPANDED is 6, so code must compare by
     * identity, never by numeric range.
     */
    companion object {
        /** The bottom sheet is dragging.  */
        const val STATE_DRAGGING = 1

        /** The bottom sheet is settling.  */
        const val STATE_SETTLING = 2

        /** The bottom sheet is expanded.  */
        const val STATE_EXPANDED = 3

        /** The bottom sheet is collapsed.  */
        const val STATE_COLLAPSED = 4

        /** The bottom sheet is hidden.  */
        const val STATE_HIDDEN = 5

        /** The bottom sheet is half expanded.  */
        const val STATE_HALF_EXPANDED = 6
    }
}
