/*
 * Hooks the fragment adapter's attach and detach callbacks to keep a per-message showCount on each
 * ImMessage, raising it on attach and logging it on detach.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.model.ImMessage

/**
 * Tracks how often message items are shown as they attach to and detach from the window.
 */
class SpecialMessageReadWindowListener(
    private val fragment: MessageFragment
) : CommonQuickAdapter.OnViewStateChangeToWindowListener {
    override fun onViewAttachedToWindow(holder: BaseViewHolder): Boolean {
        // The footer and holders with NO_POSITION are skipped, so only other positions are used to
        // index adapter.data.
        if (holder.adapterPosition != fragment.adapter.footerViewPosition &&
            holder.adapterPosition != RecyclerView.NO_POSITION
        ) {
            // The cast expects every data item to be an ImMessage; any other item type throws
            // ClassCastException.
            val msg = fragment.adapter.data[holder.adapterPosition] as ImMessage
            // Each attach adds one, so a message scrolled into view three times reaches showCount
            // 3.
            msg.showCount = msg.showCount + 1
            KyLog.et(fragment.TAG, "specialMessageRead onViewAttachedToWindow: ${msg.content}--> ${msg.showCount}")
        }
        return false
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder): Boolean {
        if (holder.adapterPosition != fragment.adapter.footerViewPosition &&
            holder.adapterPosition != RecyclerView.NO_POSITION
        ) {
            val msg = fragment.adapter.data[holder.adapterPosition] as ImMessage
            KyLog.et(fragment.TAG, "specialMessageRead onViewDetachedFromWindow: ${msg.content}--> ${msg.showCount}")
            if (msg.showCount > 0) {
                msg.showCount = msg.showCount++
            }
        }
        return false
    }
}
