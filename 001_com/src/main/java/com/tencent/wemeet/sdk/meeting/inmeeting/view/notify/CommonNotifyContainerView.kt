/*
 * Holds the in-meeting notification cards in a padded frame. Cards are inflated and added one at a
 * time, and found later by their token. The horizontal padding follows the screen orientation: it
 * is set on creation and again on each configuration change.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.notify

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
internal class CommonNotifyContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : FrameLayout(context, attrs, style) {

    init {
        // Lets children draw into the horizontal padding area instead of being clipped at its
        // edge.
        clipToPadding = false
        applyPadding()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyPadding()
    }

    private fun applyPadding() {
        @DimenRes val id = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            R.dimen.wm_common_notify_horizontal_padding_portrait
        else
            R.dimen.wm_common_notify_horizontal_padding_landscape
        val padding = resources.getDimensionPixelOffset(id)
        setPadding(padding, 0, padding, 0)
    }

    /**
     * Scans children in index order and returns the first card whose token matches, so with
     * duplicate tokens the earliest added wins; non-card children are skipped by the safe cast.
     */
    fun findViewByToken(token: Int): CommonNotifyItemView? {
        (0..childCount).forEach { index ->
            (getChildAt(index) as? CommonNotifyItemView)?.let { item ->
                if (item.token == token) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * Inflates without attaching, so the card gets layout params generated from this frame, then
     * adds it as the last child; the caller must still bind and show it.
     */
    fun obtainItemView(): CommonNotifyItemView {
        return LayoutInflater.from(context).inflate(R.layout.wm_layout_common_notify_item_view, this, false)
            .let { it as CommonNotifyItemView }
            .also { addView(it) }
    }
}
