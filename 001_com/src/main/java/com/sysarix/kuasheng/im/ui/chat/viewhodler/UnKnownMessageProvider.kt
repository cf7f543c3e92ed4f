/*
 * Builds the fallback chat row for message types that have no dedicated layout, writing the raw
 * msgType into a placeholder title.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.im.R

class UnKnownMessageProvider : BaseMsgViewHolder() {

    /**
     * The view type is -1, taken from RecyclerView.NO_POSITION.
     */
    override val itemViewType: Int
        get() = RecyclerView.NO_POSITION

    @SuppressLint("SetTextI18n")
    override fun bindContentView() {
        // For msgType 7, the title reads "当前消息类型(7)正在开发中".
        baseViewHolder.setText(R.id.unsupport_title_tv, "当前消息类型(${msgInfo.msgType})正在开发中")
        baseViewHolder.setText(R.id.unsupport_desc_iv, "正在开发中...")
    }

    override fun contentResId(): Int {
        return R.layout.message_item_unknown
    }

    /**
     * There is nothing to prepare here, because bindContentView sets its text by view id.
     */
    override fun inflateContentView(baseViewHolder: BaseViewHolder) {

    }
}
