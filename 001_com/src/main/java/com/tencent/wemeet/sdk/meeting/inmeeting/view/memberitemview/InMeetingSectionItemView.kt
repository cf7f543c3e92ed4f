/*
 * A section header row for the in-meeting member list, bound from a map by initUI after
 * onFinishInflate has created the binding. When the map flags more entries, the "more" text and
 * arrow appear and the row becomes clickable. Otherwise both are hidden and clicking is turned
 * off.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.memberitemview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wemeet.module.base.databinding.WmInMeetingSectionItemBinding
import com.tencent.wemeet.sdk.appcommon.Variant

class InMeetingSectionItemView(ctx: Context, attrs: AttributeSet) : RelativeLayout(ctx, attrs) {
    private lateinit var binding: WmInMeetingSectionItemBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmInMeetingSectionItemBinding.bind(this)
    }

    fun initUI(item: Variant.Map) {
        binding.tvSectionName.text = item.getString("section_title")
        // A missing "section_had_more" key counts as false and falls to the hidden, non-clickable
        // branch.
        if (item.has("section_had_more") && item.getBoolean("section_had_more")) {
            binding.tvMoreDesc.visibility = View.VISIBLE
            binding.tvMoreDesc.text = item.getString("show_more_title")
            binding.ivMore.visibility = View.VISIBLE
            // Clickability is set in both branches, so calling initUI again with a different map
            // fully resets the row.
            isClickable = true
        } else {
            binding.tvMoreDesc.visibility = View.GONE
            binding.ivMore.visibility = View.GONE
            isClickable = false
        }
    }
}
