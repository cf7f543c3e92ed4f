package com.sysarix.kuasheng.contacts.ui.contact

import android.view.View
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.grouplist.Section
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.contacts.databinding.ItemContactMenuBinding

class ContactsItemBinder(
    private val onClickListener: (position: Int, item: Section) -> Unit
) : BaseItemViewBinder<Section, ItemContactMenuBinding>() {

    override fun onBindViewHolder(binding: ItemContactMenuBinding, item: Section, position: Int) {
        binding.titleTv.text = item.text
        // Loads the icon URL with corner radius 0, passing iconRes as the fallback image.
        binding.leftIv.loadCorner(item.iconUrl, 0, item.iconRes)
        // Double taps within the window of isFastDoubleClick are dropped. The position captured
        // here is the one at bind time.
        binding.root.setOnClickListener { view ->
            if (ViewClickUtil.isFastDoubleClick(view)) {
                return@setOnClickListener
            }
            onClickListener.invoke(position, item)

        }

        // Zero or negative counts hide the badge. Above 99 the text is capped, so 150 shows "99+"
        // and 42 shows "42".
        if (item.unReadCount > 0) {
            binding.tvUnreadCount.visibility = View.VISIBLE
            val count = item.unReadCount.toString()
            val realCount = if (item.unReadCount > 99) "99+" else count
            binding.tvUnreadCount.showTextBadge(realCount)
        } else {
            binding.tvUnreadCount.visibility = View.GONE
            binding.tvUnreadCount.hiddenBadge()
        }
    }
}
