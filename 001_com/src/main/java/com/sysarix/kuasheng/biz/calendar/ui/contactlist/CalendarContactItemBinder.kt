/*
 * Binds one contact row: it shows the name and a rounded avatar, and shows a cancel icon only when
 * the row's imUserId is in editableList. Tapping that icon passes the item and its bound position
 * to the optional callback. The list is checked on each bind, so a caller that changes the list it
 * passed in changes the rows at the next rebind.
 */
package com.sysarix.kuasheng.biz.calendar.ui.contactlist

import android.content.Context
import android.view.View
import com.sysarix.kuasheng.biz.calendar.databinding.ItemCalendarContactsItemBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarContactItem
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

class CalendarContactItemBinder(
    val context: Context,
    private val editableList: MutableList<Long>,
    private val onCancelClickListener: ((item: CalendarContactItem, position: Int) -> Unit)?
) : BaseItemViewBinder<CalendarContactItem, ItemCalendarContactsItemBinding>() {
    override fun onBindViewHolder(
        binding: ItemCalendarContactsItemBinding,
        item: CalendarContactItem,
        position: Int
    ) {
        binding.tvName.text = item.employeeName
        binding.imgHead.loadCorner(
            item.headUrl,
            KyDisplayUtil.dp2px(6.5f),
            R.mipmap.icon_avatar_default,
        )
        binding.tvName.requestLayout()
        // Rows whose ID is not in the list get no new click listener; they rely on GONE to hide
        // the icon.
        if (editableList.contains(item.imUserId)) {
            binding.ivCancel.visibility = View.VISIBLE
            binding.ivCancel.setOnClickListener {
                onCancelClickListener?.invoke(item, position)
            }
        } else {
            binding.ivCancel.visibility = View.GONE
        }
    }
}
