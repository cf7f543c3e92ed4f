/*
 * Fills one subscription row from a CalendarSubscribeBean. The description and the result text and
 * colour depend on applyType and status. Only an incoming request (applyType 2) that is still
 * pending (status 1) hides the result text and shows the pending layout with reject and pass
 * buttons. Button clicks go to the OnClickListener with the row position and item, and are then
 * reported to ClickTracker. The update date is shown through TimeUtil with the "今天 " prefix
 * removed.
 */
package com.sysarix.kuasheng.biz.calendar.ui.subscribe.msg

import android.graphics.Color
import android.view.View

import com.sysarix.kuasheng.biz.calendar.databinding.ItemCalendarSubscribeBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarSubscribeBean
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.ext.loadCircle
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.umeng.analytics.autotrack.ClickTracker

class CalendarSubscribeMsgBinder(private val onclick: OnClickListener) :
    BaseItemViewBinder<CalendarSubscribeBean, ItemCalendarSubscribeBinding>() {
    override fun onBindViewHolder(
        binding: ItemCalendarSubscribeBinding,
        item: CalendarSubscribeBean,
        position: Int
    ) {
        binding.apply {
            tvName.text = item.name
            // applyType 1 is a request this user sent, so status 1 has no text here and the row
            // shows an empty result.
            if (item.applyType == 1) {
                tvContent.text = String.format("你申请订阅TA的日程")

                when (item.status) {
                    2 -> {
                        tvResultText.text = "对方已同意"
                        tvResultText.setTextColor(Color.parseColor("#00c58c"))
                    }
                    3 -> {
                        tvResultText.text = "对方已拒绝"
                        tvResultText.setTextColor(Color.parseColor("#858793"))
                    }
                    else -> tvResultText.text = ""
                }
            } else {
                // Every applyType other than 1 is treated as someone asking to subscribe to this
                // user.
                tvContent.text = "想订阅你的日程"

                when (item.status) {
                    1 -> {
                        tvResultText.text = "待审批"
                        tvResultText.setTextColor(Color.parseColor("#ff9300"))
                    }
                    2 -> {
                        tvResultText.text = "已同意"
                        tvResultText.setTextColor(Color.parseColor("#00c58c"))
                    }
                    3 -> {
                        tvResultText.text = "已拒绝"
                        tvResultText.setTextColor(Color.parseColor("#858793"))
                    }
                }
            }
            //待审批则显示按钮
            if (item.status == 1 && item.applyType == 2) {
                tvResultText.visibility = View.GONE
                pendingLayout.visibility = View.VISIBLE
            } else {
                tvResultText.visibility = View.VISIBLE
                pendingLayout.visibility = View.GONE
            }
            imgHead.loadCircle(item.picUrl)
            // Listeners are set again on every bind, so they always capture this row's current
            // position and item.
            tvReject.setOnClickListener {
                onclick.onRejectClick(it, position, item)
                ClickTracker.trackViewOnClick(it)
            }
            tvPass.setOnClickListener {
                onclick.onPassClick(it, position, item)
                ClickTracker.trackViewOnClick(it)
            }
            //时间转换
            tvResultApproveName.text = TimeUtil.getTime3(item.updateDate)?.replace("今天 ", "")


        }


    }

    /**
     * Receives the reject and pass taps from pending rows; index is the adapter position given to
     * onBindViewHolder.
     */
    interface OnClickListener {
        fun onRejectClick(view: View, index: Int, item: CalendarSubscribeBean)
        fun onPassClick(view: View, index: Int, item: CalendarSubscribeBean)
    }
}
