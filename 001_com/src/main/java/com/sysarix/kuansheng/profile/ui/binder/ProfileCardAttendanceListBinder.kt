/*
 * Binds one attendance record to a row of date, schedule time and clock time, and hides the row's
 * divider when it is the last item of the adapter passed in. That adapter's item count decides the
 * divider, so it must be the adapter that holds these rows.
 */
package com.sysarix.kuansheng.profile.ui.binder

import android.view.View
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.ProfileCardAttendanceItemLayoutBinding
import com.sysarix.kuansheng.profile.net.req.ProfileCardAttendanceTimeItem
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter

/**
 *Describe：考勤记录绑定器
 */
class ProfileCardAttendanceListBinder(
    var rvTimeAdapter: KyeMultiTypeAdapter
) :
    BaseItemViewBinder<ProfileCardAttendanceTimeItem, ProfileCardAttendanceItemLayoutBinding>() {

    override fun layoutResId() = R.layout.profile_card_attendance_item_layout

    override fun onBindViewHolder(
        binding: ProfileCardAttendanceItemLayoutBinding,
        item: ProfileCardAttendanceTimeItem,
        position: Int
    ) {
        // Every field is set on each bind, with null or empty becoming an empty string, so a
        // reused row shows no stale text.
        binding.tvDateItem.text = if (item.attendanceDate.isNullOrEmpty()) "" else item.attendanceDate
        binding.tvSchedualItem.text = if (item.scheduleTime.isNullOrEmpty()) "" else item.scheduleTime
        binding.tvClockItem.text = if (item.clockTime.isNullOrEmpty()) "" else item.clockTime
        // 最后一项不显示分割线
        if (position == (rvTimeAdapter.itemCount - 1)){
            // With 5 items, only position 4 hides its line.
            binding.line.visibility = View.GONE
        } else {
            // Reset is needed because a reused view that was last may later show a middle row.
            binding.line.visibility = View.VISIBLE
        }
    }

}
