/*
 * Binds one FeedBackDetailBean into a feedback list row. onBindViewHolder runs one setter per
 * field group, each reading the bean and writing one or two views. Text fields fall back to "--"
 * when null or empty, the channel and type codes are first turned into labels by FeedBackUtil, and
 * the status code picks an icon.
 */
package com.sysarix.android.app.site.adapter

import android.text.TextUtils
import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.databinding.AdapterFeedbackListBinding
import com.sysarix.android.app.site.entity.FeedBackDetailBean
import com.sysarix.android.app.site.utils.FeedBackUtil
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder

class FeedbackItemBinder : BaseItemViewBinder<FeedBackDetailBean, AdapterFeedbackListBinding>() {
    override fun layoutResId(): Int {
        return R.layout.adapter_feedback_list
    }

    override fun onBindViewHolder(binding: AdapterFeedbackListBinding, item: FeedBackDetailBean, position: Int) {
        setPlateNumber(binding, item)
        setVideoChannel(binding, item)
        setFeedbackType(binding, item)
        setFeedbackDate(binding, item)
        setReason(binding, item)
        setRemark(binding, item)
        setStatus(binding, item)

    }


    private fun setPlateNumber(helper: AdapterFeedbackListBinding, item: FeedBackDetailBean) {
        val plateNumber = item.plateNumber
        // Unlike the other fields, plate and network show an empty string rather than "--" when
        // null.
        helper.tvPlateNumber.text = plateNumber ?: ""
        val networkName = item.useNetwork
        helper.tvNetwork.text = networkName ?: ""
        // 网点和负责人都有值时才用 "-" 连接
        val nullAble =
            (if (networkName == null || networkName.isBlank() || item.networkLeader.isNullOrBlank()) "" else "-").let {
                "$it${item.networkLeader ?: ""}"
            }
        helper.tvNetworkLeader.text = nullAble
    }

    private fun setVideoChannel(helper: AdapterFeedbackListBinding, item: FeedBackDetailBean) {
        val videoChannel = item.videoChannel
        // FeedBackUtil maps the raw code to a label; an empty or null label (TextUtils.isEmpty
        // covers both) shows "--".
        val destText = FeedBackUtil.getVideoChannelByCode(videoChannel)
        val text = if (TextUtils.isEmpty(destText)) "--" else destText
        helper.itemVideoChannel.setContent(text)
    }

    private fun setFeedbackType(helper: AdapterFeedbackListBinding, item: FeedBackDetailBean) {
        val feedbackType = item.feedbackType
        // Same fallback as setVideoChannel, using the feedback type mapping.
        val destText = FeedBackUtil.getFeedBackTypeByCode(feedbackType)
        val text = if (TextUtils.isEmpty(destText)) "--" else destText
        helper.itemFeedbackType.setContent(text)
    }


    private fun setFeedbackDate(helper: AdapterFeedbackListBinding, item: FeedBackDetailBean) {
        val feedbackDate = item.feedbackDate
        val text = if (feedbackDate.isNullOrEmpty()) "--" else feedbackDate
        helper.itemFeedbackDate.setContent(text)
    }

    private fun setReason(helper: AdapterFeedbackListBinding, item: FeedBackDetailBean) {
        val reason = item.reason
        val text = if (reason.isNullOrEmpty()) "--" else reason
        helper.itemReason.setContent(text)
    }

    private fun setRemark(helper: AdapterFeedbackListBinding, item: FeedBackDetailBean) {
        val remark = item.remark
        val text = if (remark.isNullOrEmpty()) "--" else remark
        helper.itemRemark.setContent(text)

    }

    private fun setStatus(helper: AdapterFeedbackListBinding, item: FeedBackDetailBean) {
        val statusCode = item.status
        // A null or empty status leaves the icon view as it already is.
        if (statusCode.isNullOrEmpty()) return
        // "0" and any unrecognised code both show the unresolved icon; "1" shows resolved and "2"
        // unnecessary.
        val drawableRes = when (statusCode) {
            "0" -> R.drawable.feedback_status_unresolved
            "1" -> R.drawable.feedback_status_resolved
            "2" -> R.drawable.feedback_status_unnecessary
            else -> R.drawable.feedback_status_unresolved
        }
        helper.statusIcon.setImageResource(drawableRes)
    }
}
