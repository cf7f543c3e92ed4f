/*
 * Binds one row of a vertical history list. Each bind first restores the default visibility of the
 * three dashed connector lines and the detail sections, then fills the row from the item's
 * changeType code. Finally it trims the connectors on the last row. The reset comes first because
 * recycled views keep whatever a previous item set, and later steps only hide things.
 */
package com.sysarix.kuansheng.profile.ui.course

import android.content.Context
import android.graphics.Color
import android.view.View

import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.KyeHistorySubListItemBinding
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

class KyeJobCourseSubListBinder(var context: Context) :
    BaseItemViewBinder<SubItemBean, KyeHistorySubListItemBinding>() {
    override fun onBindViewHolder(
        binding: KyeHistorySubListItemBinding,
        item: SubItemBean,
        position: Int
    ) {
        binding.vLine1.visibility = View.VISIBLE
        binding.vLine2.visibility = View.VISIBLE
        binding.vLine3.visibility = View.VISIBLE
        binding.desc3.visibility = View.GONE
        binding.topContent.visibility = View.VISIBLE

        // Only the last row draws its lines white; with 3 items, position 2 gets #FFFFFFFF while
        // positions 0 and 1 get the grey.
        var lineColor = "#FFCECDD6"
        if (position == adapterItems.size - 1) {
            lineColor = "#FFFFFFFF"
        }

        // All three lines share the same colour, a width of 2 and a 5/5 dash array.
        binding.vLine1.setLineAttribute(
            Color.parseColor(lineColor),
            1f * 2,
            floatArrayOf(5f, 5f)
        )
        binding.vLine2.setLineAttribute(
            Color.parseColor(lineColor),
            1f * 2,
            floatArrayOf(5f, 5f)
        )
        binding.vLine3.setLineAttribute(
            Color.parseColor(lineColor),
            1f * 2,
            floatArrayOf(5f, 5f)
        )
        // A changeType outside the listed codes sets no icon or text, so the row keeps what the
        // view last showed.
        when (item.changeType) {
            "10", "70" -> {
                // An interviewResults of "10" picks the agree icon and first label; any other
                // value, null included, picks the other pair.
                binding.ivDesc1Icon.setImageResource(
                    if (item.interviewResults == "10") R.mipmap.icon_history_agree else R.mipmap.icon_history_no_agree
                )
                binding.tvDesc1.text = if (item.interviewResults == "10") "通过" else "不通过"
                binding.desc2.text = item.desc2

                if (item.remark.isNullOrEmpty()) {
                    binding.desc3Content.visibility = View.GONE
                } else {
                    binding.tvDesc3.text = item.remark
                    binding.desc3Content.visibility = View.VISIBLE
                }
            }
            "20" -> {
                // topContent is hidden here; it is set visible again at the start of each bind.
                binding.topContent.visibility = View.GONE
                // The elvis branch runs only when remark is null, because the let block yields
                // Unit rather than null.
                item.remark?.let {
                    binding.tvDesc3.text = it
                    binding.desc3Content.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                } ?: let {
                    binding.desc3Content.visibility = View.GONE
                }
            }
            "30" -> {
                binding.ivDesc1Icon.setImageResource(R.mipmap.icon_history_change)
                binding.tvDesc1.text = item.desc1
                binding.desc2.text = item.desc2

                // Code 30 is the only branch that shows desc3, as plain text in place of the
                // remark block.
                binding.desc3.text = item.desc3
                binding.desc3.visibility = View.VISIBLE
                binding.desc3Content.visibility = View.GONE
            }
        }

        // On the last row with no remark block, the middle line is removed too, so nothing trails
        // below the final entry.
        if (position == adapterItems.size - 1 && binding.desc3Content.visibility == View.GONE) {
            binding.vLine2.visibility = View.GONE
        }

        binding.vLine3.visibility =
            if (position == adapterItems.size - 1) View.GONE else View.VISIBLE


        // Code 30 rows drop vLine3 on every position, not just the last one.
        if (item.changeType == "30") {
            binding.vLine3.visibility = View.GONE
        }
    }

}
