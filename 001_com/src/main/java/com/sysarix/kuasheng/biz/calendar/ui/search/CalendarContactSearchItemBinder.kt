/*
 * Binds one contact row in the search result list. Each bind first puts every reused view back to
 * a fixed state, then fills in the name and department through SpannableStringUtil.searchSetSpan,
 * loads the avatar with rounded corners and a default image, and asks IMedalService to draw the
 * medal frame and label. A row click, when a listener was given, reports the bound position and
 * item and then redraws the whole adapter.
 */
package com.sysarix.kuasheng.biz.calendar.ui.search

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.sysarix.kuasheng.api.IMedalService
import com.sysarix.kuasheng.biz.calendar.databinding.ItemCalendarContactsSearchBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarContactItem
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.router.PluginService

class CalendarContactSearchItemBinder(
    private val mOnItemClickListener: ((position: Int, item: CalendarContactItem) -> Unit)?
) :
    BaseItemViewBinder<CalendarContactItem, ItemCalendarContactsSearchBinding>() {
    override fun onBindViewHolder(
        binding: ItemCalendarContactsSearchBinding,
        item: CalendarContactItem,
        position: Int
    ) {
        // The resets come first because RecyclerView reuses holders, so a view may still carry
        // state from the row it showed before. Each property that is reset here is set to the same
        // value on every bind.
        binding.subDepartment.setOnClickListener(null)
        binding.imgSelect.isEnabled = true
        binding.imgSelect.isSelected = false
        binding.marginDivider.visibility = View.GONE
        binding.flHead.visibility = View.VISIBLE
        binding.imgHead.visibility = View.VISIBLE
        binding.tvOwnerName.text = ""
        binding.tvOwnerName.visibility = View.GONE
        binding.tvEntryAndResignAmount.visibility = View.GONE
        binding.tvName.text =
            SpannableStringUtil.searchSetSpan(binding.tvName.context, item.employeeName, "")
        binding.tvName.paint.flags = Paint.ANTI_ALIAS_FLAG
        binding.tvName.setTextColor(Color.BLACK)
        binding.tvDepartment.visibility = View.VISIBLE
        binding.tvDepartment.text =
            SpannableStringUtil.searchSetSpan(binding.tvName.context, item.departmentName, "")
        // The corner radius is 6.5 dp, converted to pixels for the current screen;
        // R.mipmap.icon_avatar_default is the fallback image.
        binding.imgHead.loadCorner(
            item.headUrl,
            KyDisplayUtil.dp2px(6.5f),
            R.mipmap.icon_avatar_default
        )
        binding.subDepartment.visibility = View.GONE
        binding.imgSelect.visibility = View.GONE
        // The same imUserId and employeeName pair is passed to both medal calls, one for the frame
        // around the avatar and one for the icon beside the name.
        val customerId = item.imUserId
        val customerName = item.employeeName
        PluginService.getService(IMedalService::class.java).setMetalFrame(
            customerId, customerName, binding.metalFrame
        )
        PluginService.getService(IMedalService::class.java).setMetalLabel(
            customerId, customerName, binding.nameMedalIcon
        )
        // When no listener is given, this bind sets no click handler on the row root.
        if (mOnItemClickListener != null) {
            // The position and item are captured when the row is bound. Clicks that
            // isFastDoubleClick flags are ignored, and after the callback the adapter calls
            // notifyDataSetChanged so every visible row is bound again.
            binding.root.setOnClickListener { v ->
                if (ViewClickUtil.isFastDoubleClick(v)) {
                    return@setOnClickListener
                }
                mOnItemClickListener(position, item)
                adapter.notifyDataSetChanged()
            }
        }
        // This asks the name view to measure again after its text, paint flags and colour have
        // changed.
        binding.tvName.requestLayout()
    }
}
