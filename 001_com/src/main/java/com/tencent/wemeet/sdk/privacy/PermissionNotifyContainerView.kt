/*
 * Hosts permission notification items in a frame. Its horizontal padding comes from a portrait or
 * landscape dimension, applied at construction and again on each configuration change. Items are
 * created only through obtainItemView and found again by the token they carry.
 */
package com.tencent.wemeet.sdk.privacy

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.wemeet.module.base.R

internal class PermissionNotifyContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attrs, style) {

    init {
        // Children are not clipped to the padding, so an item can draw into it.
        clipToPadding = false
        applyPadding()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        applyPadding()
    }

    /**
     * Scans the children for the first item view carrying this token and skips other view types.
     * Returns null when nothing matches.
     */
    fun findViewByToken(token: Int): PermissionNotifyItemView? {
        for (index in 0..childCount) {
            val child = getChildAt(index)
            if (child is PermissionNotifyItemView && child.token == token) {
                return child
            }
        }
        return null
    }

    fun obtainItemView(): PermissionNotifyItemView {
        // Inflating with attachToRoot false takes the layout params from this container. addView
        // then attaches the view, so each call adds one new child.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.wm_layout_permission_notify_item_view, this, false) as PermissionNotifyItemView
        addView(view)
        return view
    }

    private fun applyPadding() {
        // Any orientation other than portrait gets the landscape padding.
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val widthResId = if (isPortrait) {
            R.dimen.wm_core_common_notify_horizontal_padding_portrait
        } else {
            R.dimen.wm_core_common_notify_horizontal_padding_landscape
        }
        val horizontal = resources.getDimensionPixelOffset(widthResId)
        setPadding(horizontal, 0, horizontal, 0)
    }
}
