package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.DrawableRes

import com.tencent.wemeet.module.base.databinding.WmMoreIconViewBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * The toolbar's "more" item (wm_more_icon_view): it opens the list of the items that don't fit the toolbar, and
 * tips meant for one of those items point at it.
 */
@WemeetModule(name = "app")
class MoreIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = WmMoreIconViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setShowNewTag(false)
        onMsgUnReadCountChanged(0)
    }

    /** Shows or hides the "new" tag on the item. */
    fun setShowNewTag(show: Boolean) {
        binding.ivNewTag.visibility = if (show) VISIBLE else GONE
    }

    /** Shows the count of unread messages on the item's red dot, hidden at none. */
    fun onMsgUnReadCountChanged(count: Int) {
        binding.tvBottomMessageRed.text = count.toString()
        binding.tvBottomMessageRed.visibility = if (count > 0) VISIBLE else GONE
    }

    /** Sets the icon drawn above the item's label. */
    fun updateTopDrawable(@DrawableRes resId: Int) {
        binding.btnInMeetingMore.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
    }
}
