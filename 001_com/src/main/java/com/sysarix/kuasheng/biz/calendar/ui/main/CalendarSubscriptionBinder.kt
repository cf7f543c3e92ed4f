/*
 * Binds one calendar subscription row: it shows the employee name, picks a normal or selected
 * background icon from the item's color index and selection flag, and sends taps on the row and on
 * its more button to two separate callbacks. Every tap also goes to the click tracker after the
 * callback runs. Both callbacks receive the adapter position captured when the row was bound.
 */
package com.sysarix.kuasheng.biz.calendar.ui.main

import android.graphics.Color
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.databinding.ItemCalendarSubscriptionBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarSubscribeModel
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.umeng.analytics.autotrack.ClickTracker

class CalendarSubscriptionBinder(
    private var onClickMoreListener: (pos: Int, item: CalendarSubscribeModel) -> Unit,
    private var onClickItemListener: (pos: Int, item: CalendarSubscribeModel) -> Unit,
) :
    BaseItemViewBinder<CalendarSubscribeModel, ItemCalendarSubscriptionBinding>() {
    override fun onBindViewHolder(
        binding: ItemCalendarSubscriptionBinding,
        item: CalendarSubscribeModel,
        position: Int
    ) {
        binding.tvCalendarSub.text = item.employeeName
        // Colors cycle through ten icon pairs
        val (normal: Int, sel: Int) = when ((item.scheduleColor ?: 0) % 10) {
            1 -> {
                Pair(
                    R.mipmap.icon_calendar_subscribe_color1_normal,
                    R.mipmap.icon_calendar_subscribe_color1_sel
                )
            }
            2 -> {
                Pair(
                    R.mipmap.icon_calendar_subscribe_color2_normal,
                    R.mipmap.icon_calendar_subscribe_color2_sel
                )
            }
            3 -> {
                Pair(
                    R.mipmap.icon_calendar_subscribe_color3_normal,
                    R.mipmap.icon_calendar_subscribe_color3_sel
                )
            }
            4 -> {
                Pair(
                    R.mipmap.icon_calendar_subscribe_color4_normal,
                    R.mipmap.icon_calendar_subscribe_color4_sel
                )
            }
            5 -> {
                Pair(
                    R.mipmap.icon_calendar_subscribe_color5_normal,
                    R.mipmap.icon_calendar_subscribe_color5_sel
                )
            }
            6 -> {
                Pair(
                    R.mipmap.icon_calendar_subscribe_color6_normal,
                    R.mipmap.icon_calendar_subscribe_color6_sel
                )
            }
            7 -> {
                Pair(
                    R.mipmap.icon_calendar_subscribe_color7_normal,
                    R.mipmap.icon_calendar_subscribe_color7_sel
                )
            }
            8 -> {
                Pair(
                    R.mipmap.icon_calendar_subscribe_color8_normal,
                    R.mipmap.icon_calendar_subscribe_color8_sel
                )
            }
            9 -> {
                Pair(
                    R.mipmap.icon_calendar_subscribe_color9_normal,
                    R.mipmap.icon_calendar_subscribe_color9_sel
                )
            }
            else -> {
                // The else branch covers remainder 0, a null color and any negative remainder, so
                // every input maps to some icon pair.
                Pair(
                    R.mipmap.icon_calendar_subscribe_color10_normal,
                    R.mipmap.icon_calendar_subscribe_color10_sel
                )
            }
        }
        // The card's background colour is made transparent and the inner check view's background
        // is removed, so only the icon resource set below is drawn behind the card.
        binding.cardViewCheck.setCardBackgroundColor(Color.TRANSPARENT)
        binding.viewCheck.setBackgroundResource(0)
        // The selected icon is used when isSel is true and the normal icon otherwise. The two
        // icons of a pair always share the same colour index.
        binding.cardViewCheck.setBackgroundResource(if (item.isSel) sel else normal)
        // The more button has its own listener, separate from the whole-row listener set on the
        // root below.
        binding.ivSubMore.run {
            setOnClickListener {
                onClickMoreListener(position, item)
                ClickTracker.trackViewOnClick(it)
            }
        }
        binding.root.run {
            setOnClickListener {
                onClickItemListener(position, item)
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

}
