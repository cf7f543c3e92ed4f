/*
 * Fallback provider that draws the unknown-message layout and does only the base binding.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R

/**
 * Each instance reports the view type it was constructed with, which defaults to -1, so separate
 * instances can be created for different type values.
 */
class MergeMsgUnKnowProvider constructor(private val mItemViewType: Int = -1) : MergeMsgBaseProvider() {
    override val itemViewType: Int get() {
        return mItemViewType
    }

    override fun contentResId(): Int? {
        return R.layout.view_merge_msg_viewholder_unknow
    }

    override fun convert(helper: BaseViewHolder, item: ImMessage) {
        super.convert(helper, item)
    }
}
