/*
 * Binds a single-line title and description row, choosing the background, right icon, click
 * behaviour and divider from flags on the item. An item with mode none gets no click and, unless
 * it sets its own background, no background. Every other mode gets a selector background that
 * replaces resBkColor and a debounced click that logs the item and calls the callback.
 */
package com.sysarix.kuasheng.contacts.ui.team.binder

import android.view.View
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.ItemContactsTeamCorpIntroInfoBinding
import com.sysarix.kuasheng.contacts.model.CorpTeamIntroItem

/**
 * 单行文字
 */
class ContactsTeamCorpIntroItemBinder(private val onClickListener: (item: CorpTeamIntroItem) -> Unit) :
    BaseItemViewBinder<CorpTeamIntroItem, ItemContactsTeamCorpIntroInfoBinding>() {

    companion object {
        private const val TAG = "SimpleInfoBinder"
    }

    override fun onBindViewHolder(
        binding: ItemContactsTeamCorpIntroInfoBinding,
        item: CorpTeamIntroItem,
        position: Int
    ) {
        // 0 means no background of its own; any other value is used as a resource id.
        if (item.resBkColor != 0) {
            binding.root.setBackgroundResource(item.resBkColor)
        }
        binding.itemTitle.text = item.title
        binding.itemDesc.text = item.desc
        binding.ivRight.visibility = if (item.isShowRight) View.VISIBLE else View.GONE
        // Only a positive id is applied, so otherwise ivRight keeps whatever image it already had.
        if (item.rightResId > 0) {
            binding.ivRight.setImageResource(item.rightResId)
        }

        if (item.mode != CorpTeamIntroItem.Mode.none) {
            binding.root.setBackgroundResource(R.drawable.default_list_item_selector)
            binding.root.setOnClickListener {
                // Fast repeat taps are dropped, so the callback runs once per burst.
                if (ViewClickUtil.isFastDoubleClick(it)) {
                    return@setOnClickListener
                }
                KyLog.i(TAG, item.toString(), true)
                onClickListener(item)
            }
        } else {
            KyLog.i(TAG, "mode type is none:$item", true)
            // Clearing the background and listener removes the selector and click left by a
            // recycled row.
            if (item.resBkColor == 0) binding.root.background = null
            binding.root.setOnClickListener(null)
        }
        // Exactly one of the two dividers is visible.
        binding.marginLine.visibility = if (item.isShowShortLine) View.GONE else View.VISIBLE
        binding.marginShortLine.visibility = if (item.isShowShortLine) View.VISIBLE else View.GONE
    }
}
