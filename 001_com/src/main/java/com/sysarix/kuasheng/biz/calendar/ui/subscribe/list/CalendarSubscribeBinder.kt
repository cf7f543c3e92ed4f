/*
 * Fills one row of the subscription request list from a CalendarSubscribeBean and passes reject
 * and pass taps to the OnClickListener. applyType picks the direction text and status picks the
 * result label and colour. The two together decide whether the approve buttons or the result label
 * is shown. Click listeners are set again on every bind, so each one captures that bind's position
 * and item.
 */
package com.sysarix.kuasheng.biz.calendar.ui.subscribe.list

import android.view.View
import androidx.core.content.ContextCompat
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.databinding.ItemCalendarSubscribeBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarSubscribeBean
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.umeng.analytics.autotrack.ClickTracker

class CalendarSubscribeBinder(private val onclick: OnClickListener) :
    BaseItemViewBinder<CalendarSubscribeBean, ItemCalendarSubscribeBinding>() {

    override fun onBindViewHolder(
        binding: ItemCalendarSubscribeBinding,
        item: CalendarSubscribeBean,
        position: Int
    ) {
        binding.tvName.text = item.name
        // applyType 1 reads "you applied to subscribe to their schedule". Any other value reads
        // "wants to subscribe to your schedule".
        if (item.applyType == 1) {
            binding.tvContent.text = String.format("你申请订阅TA的日程")
        } else {
            binding.tvContent.text = "想订阅你的日程"
        }
        // For example, status 1 with applyType 1 is the user's own pending request, so it shows
        // the "待审批" label instead of buttons.
        if (item.status == 1 && item.applyType == 2) { // 待我审批才显示操作， status: 1 待审核 2已同意 3已拒绝
            binding.tvResultText.visibility = View.GONE
            binding.pendingLayout.visibility = View.VISIBLE
        } else {
            binding.tvResultText.visibility = View.VISIBLE
            binding.pendingLayout.visibility = View.GONE
        }
        // A status other than 1, 2 or 3 sets no text or colour here.
        when (item.status) {
            1 -> {
                binding.tvResultText.text = "待审批"
                binding.tvResultText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_ffff9300))
            }
            2 -> {
                binding.tvResultText.text = "已同意"
                binding.tvResultText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_00c58c))
            }
            3 -> {
                binding.tvResultText.text = "已拒绝"
                binding.tvResultText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_858793))
            }
        }
        // The corner radius is 6.5dp converted to pixels for this display.
        binding.imgHead.loadCorner(
            item.picUrl,
            KyDisplayUtil.dp2px(6.5f),
            com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default
        )
        // The callback receives the position captured at bind time, not a position looked up at
        // click time.
        binding.tvReject.setOnClickListener {
            onclick.onRejectClick(it, position, item)
            ClickTracker.trackViewOnClick(it)
        }
        binding.tvPass.setOnClickListener {
            onclick.onPassClick(it, position, item)
            ClickTracker.trackViewOnClick(it)
        }
        // The "今天 " prefix is removed from the formatted update time. If getTime3 returns null,
        // the safe call sets the text to null.
        binding.tvResultApproveName.text = TimeUtil.getTime3(item.updateDate)?.replace("今天 ", "")
    }

    /**
     * Implemented by the host of the list, which decides what reject and pass do with the row.
     */
    interface OnClickListener {
        fun onRejectClick(view: View, index: Int, item: CalendarSubscribeBean)
        fun onPassClick(view: View, index: Int, item: CalendarSubscribeBean)
    }

}
