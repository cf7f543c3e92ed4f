/*
 * Binds one email row: a time header, sender, subject, attachment icon, optional preview text, and
 * a click that reports the tap and opens the detail screen. The time header shows only on the
 * first row or where the formatted time differs from the previous row's, so consecutive rows
 * sharing a time fall under one header.
 */
package com.sysarix.kuasheng.biz.email.ui.list

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.biz.email.R
import com.sysarix.kuasheng.biz.email.bean.EmailSearchListItem
import com.sysarix.kuasheng.biz.email.databinding.ItemEmailBinding
import com.sysarix.kuasheng.biz.email.helper.EmailHelper
import com.sysarix.kuasheng.biz.email.helper.EmailReportUtil
import com.umeng.analytics.autotrack.ClickTracker

class EmailListProvider(override val itemViewType: Int) : BaseItemProvider<Any>() {

    override val layoutId: Int = R.layout.item_email

    override fun convert(helper: BaseViewHolder, item: Any) {
        // The cast throws if anything other than an EmailSearchListItem is bound here.
        val emailItem = item as EmailSearchListItem
        val itemView = ItemEmailBinding.bind(helper.itemView)
        val position = helper.adapterPosition
        val emailTime = emailItem.getFormatEmailTime()

        if (position == 0) {
            itemView.tvTime.visibility = View.VISIBLE
            itemView.tvTime.text = emailTime
        } else {
            // A missing or foreign previous item gives a null last, so a non-null time shows the
            // header; e.g. times "Mon", "Mon", "Tue" show headers only on rows 0 and 2.
            val last = (getAdapter()?.getItemOrNull(position - 1) as? EmailSearchListItem)?.getFormatEmailTime()
            if (TextUtils.equals(last, emailTime)) {
                // Both branches set visibility, because a recycled row keeps whatever state it was
                // last bound with.
                itemView.tvTime.visibility = View.GONE
            } else {
                itemView.tvTime.visibility = View.VISIBLE
                itemView.tvTime.text = emailTime
            }
        }

        itemView.tvName.text = emailItem.senderName
        itemView.ivFile.visibility = if (emailItem.hasAttachment == 1) View.VISIBLE else View.GONE//附件类型「0:无 1:有」
        itemView.tvTitle.text = emailItem.topic
        if (TextUtils.isEmpty(emailItem.content)) {
            itemView.tvDesc.visibility = View.GONE
        } else {
            itemView.tvDesc.visibility = View.VISIBLE
            itemView.tvDesc.text = emailItem.content
        }
        itemView.root.setOnClickListener {
            EmailReportUtil.reportEmailItemClick()
            EmailHelper.openEmailDetailActivity(it.context, emailItem.id, emailItem.topic, emailItem.emailType)
            ClickTracker.trackViewOnClick(it)
        }

    }

}
