/*
 * Binds one row of the template-subscription list. It sets the template title, shows a
 * message-type group header only at the start of a run of equal types, and sets the action
 * button's label and click callback from the holder's mode. Only the four-argument constructor
 * creates the binding; with the one-argument constructor every binding call is a no-op.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kuasheng.biz.work_assistant.R
import com.sysarix.kuasheng.biz.work_assistant.bean.TemplateStatus
import com.sysarix.kuasheng.biz.work_assistant.databinding.ItemAssistSpecSubsBinding
import com.sysarix.kuasheng.biz.work_assistant.interf.OnAssistSpecSubsListener
import com.sysarix.kuasheng.common.ui.ext.loadUrl

open class ItemAssistSpecSubsRvViewHolder : RecyclerView.ViewHolder {

    var context: Context? = null
    var binding: ItemAssistSpecSubsBinding? = null
    var listener: OnAssistSpecSubsListener? = null
    /**
     * A mode of 2 labels the button "subscribe" and 1 labels it "unfollow". Any other value leaves
     * whatever text the button already had. The value is passed back unchanged in onChange.
     */
    var type: Int = 0

    constructor(view: View) : super(view)

    constructor(
        context: Context?,
        type: Int,
        itemView: View,
        listener: OnAssistSpecSubsListener?
    ) : this(itemView) {
        this.binding = ItemAssistSpecSubsBinding.bind(itemView)
        this.context = context
        this.type = type
        this.listener = listener
    }

    fun bind(itemOld: Any?, item: TemplateStatus) {
        binding?.tvTitle?.text = item.templateName
        // The group header is shown only when the message type differs from the previous item
        var isHeader: Boolean = true
        if (itemOld is TemplateStatus) {
            // If itemOld is null or not a TemplateStatus, the header is shown. For example,
            // previous (5, "A") and current (5, "A") hide the header, while (5, "A") followed by
            // (6, "A") shows it.
            isHeader = !((itemOld.messageTypeId == item.messageTypeId)
                    && itemOld.messageType.equals(item.messageType))
        }
        if (isHeader) {
            binding?.layoutHeader?.visibility = View.VISIBLE
            // The header icon comes from the template URL, with the assistant avatar shown if
            // loading fails.
            binding?.ivHeader?.loadUrl(
                item.templateUrl,
                errorHolder = R.mipmap.app_aide_avator, placeHolder = 0
            )
            binding?.tvHeader?.text = item.messageType
        } else {
            binding?.layoutHeader?.visibility = View.GONE
        }
        when (type) {
            2 -> {
                binding?.tvBtn?.text = "订阅"
            }
            1 -> {
                binding?.tvBtn?.text = "取消关注"
            }
        }
        binding?.tvBtn?.setOnClickListener {
            // adapterPosition is read when the click happens, not when bind runs, so it follows
            // later moves. It can be NO_POSITION (-1) if the row has already been removed.
            listener?.onChange(
                item.templateCode,
                type,
                0,
                messageTypeId = item.messageTypeId,
                pos = adapterPosition
            )
        }
    }
}
