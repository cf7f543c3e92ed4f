/*
 * Draws one cell of the share panel's bottom grid and sends taps on it to a caller-supplied
 * callback. Type FUNC_EMPTY cells are drawn blank and cannot be tapped. Every other cell takes a
 * fifth of the screen width, showing its icon when one is set and its label.
 */
package com.sysarix.kuasheng.im.ui.chat.gallery.share

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.im.databinding.ItemDialogShareBinding
import com.umeng.analytics.autotrack.ClickTracker

class ItemShareBinder(
    var context: Context,
    var onClickListener: (bean: ItemShareBean) -> Unit
) : BaseItemViewBinder<ItemShareBean, ItemDialogShareBinding>() {
    override fun onBindViewHolder(
        binding: ItemDialogShareBinding,
        item: ItemShareBean,
        position: Int
    ) {
        // The view may be recycled from a real cell, so the icon, text and listener are cleared
        // here; otherwise the blank cell would still fire the previous item's action.
        if (item.type == ShareDialog.FUNC_EMPTY) {
            binding.ivIcon.setImageDrawable(null)
            binding.tvName.text = ""
            binding.root.setOnClickListener(null)
            return
        }
        // A fifth of the screen width matches the five-column grid in ShareDialog; for example,
        // 1080 px gives 216 px per cell.
        val disPlayMetrics = context.resources.displayMetrics
        binding.root.layoutParams = LinearLayout.LayoutParams(
            (disPlayMetrics.widthPixels / 5.toFloat()).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        item.icon?.let {
            binding.ivIcon.setImageResource(it)
        }
        binding.tvName.text = item.text

        binding.root.setOnClickListener {
            // A rapid repeat tap is still tracked but skips the callback, so one action is not run
            // twice.
            if (ViewClickUtil.isFastDoubleClick(it)) {
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }
            onClickListener(item)
            ClickTracker.trackViewOnClick(it)
        }

    }
}
