/*
 * Binds one CalendarEmployeeBean into a list row: the name goes into the text view and picUrl into
 * the avatar. The avatar has 6dp rounded corners and falls back to the common UI module's default
 * avatar.
 */
package com.sysarix.kuasheng.biz.calendar.ui.dialog

import com.sysarix.kuasheng.biz.calendar.databinding.ItemCalendarInSubscribeBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarEmployeeBean
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

class CalendarInProgressBinder : BaseItemViewBinder<CalendarEmployeeBean, ItemCalendarInSubscribeBinding>() {

    override fun onBindViewHolder(
        binding: ItemCalendarInSubscribeBinding,
        item: CalendarEmployeeBean,
        position: Int
    ) {
        binding.tvName.text = item.name
        // R here is the common UI module's R, so the placeholder mipmap comes from that module,
        // not from the calendar module.
        binding.imgHead.loadCorner(item.picUrl,  KyDisplayUtil.dp2px(6f),R.mipmap.icon_avatar_default)
    }

}
