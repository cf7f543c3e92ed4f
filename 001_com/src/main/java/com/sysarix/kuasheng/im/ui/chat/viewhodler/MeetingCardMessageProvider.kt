/*
 * Renders a meeting-share card: the message content goes through tryParseObj into
 * MessageMeettingBean, its data fills the card's text fields, optional address and room-code rows
 * are hidden when empty, and a sponsor line is composed. The views are bound from the card root on
 * each bind, so inflateContentView has no work. A tap opens the work app with the card's menu code
 * and parameters, or shows a warning when parsing gave no bean.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.http.api.tryParseObj
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.MessageItemMeetingCardBinding
import com.sysarix.kuasheng.im.model.MessageMeettingBean
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService

/**
 * 描述: 会议分享卡片
 */
class MeetingCardMessageProvider : BaseMsgViewHolder() {


    private val mItemViewType: Int = 107

    companion object {
        private const val TAG = "MeetingCardMessageProvider"
    }

    override fun bindContentView() {
        val binding: MessageItemMeetingCardBinding = MessageItemMeetingCardBinding.bind(baseViewHolder.getView(R.id.message_item_meeting_card))
        // The result is nullable; every field below falls back to an empty string, so a bad
        // payload shows a blank card rather than crashing.
        val bean: MessageMeettingBean? = msgInfo.content.tryParseObj(MessageMeettingBean::class.java)
        binding.tvTip.text = bean?.data?.title ?: ""
        binding.tvTitle.text = bean?.data?.topicName ?: ""
        binding.tvTime.text = bean?.data?.time ?: ""
        binding.tvTimeStart.text = bean?.data?.topicBeginTime ?: ""
        binding.tvDuration.text = bean?.data?.duration ?: ""
        binding.tvTimeEnd.text = bean?.data?.topicEndTime ?: ""

        // 会议地点
        val meetingaddress = bean?.data?.meetingaddress
        if (!TextUtils.isEmpty(meetingaddress)) {
            // The resource is formatted with the address and the meeting name; a null or empty
            // name is passed as an empty string.
            binding.tvMeeting.text =
                AppGlobals.get()
                    .resources
                    .getString(
                        R.string.meeting_share_meeting, meetingaddress,
                        if (StringUtils.isNullOrEmpty(bean?.data?.meetingName)) "" else bean?.data?.meetingName
                    )
            binding.tvMeeting.visibility = View.VISIBLE
        } else binding.tvMeeting.visibility = View.GONE

        // 房间号
        val roomCode = bean?.data?.roomCode
        if (!TextUtils.isEmpty(roomCode)) {
            binding.tvCode.text = roomCode ?: ""
            binding.tvCode.visibility = View.VISIBLE
        } else binding.tvCode.visibility = View.GONE
        // Sponsor text example: name "A" with duty "B" gives "A-B 发起会议"; name "A" with no duty
        // gives "A 发起会议"; with no name the duty is ignored and the resource gets an empty string.
        val builder = StringBuilder()

        // 发起人
        val userName = bean?.data?.reserveName
        if (!StringUtils.isNullOrEmpty(userName)) {
            builder.append(userName)
            val jobTitle = bean?.data?.reserveDuty
            if (!StringUtils.isNullOrEmpty(jobTitle)) {
                builder.append("-").append(jobTitle)
            }
        }
        // The suffix is added only when a name was appended, so an empty sponsor never reads as
        // just "发起会议".
        if (!StringUtils.isNullOrEmpty(builder)) {
            builder.append(" 发起会议")
        }

        binding.tvSponsor.text = AppGlobals.get().resources.getString(R.string.meeting_share_sponsor, builder.toString())
        // A listener is set on every bind, which replaces the previous one, and it captures this
        // bind's bean.
        binding.root.setOnClickListener {
            if (bean != null) {
                val iWorkService = PluginService.getService(IWorkService::class.java)
                // If the service lookup returns null, the tap does nothing.
                if (iWorkService != null) {
                    // The parameters are converted to JSON only when present; otherwise null is
                    // passed alongside the menu code.
                    iWorkService.startWorkApp(bean.data?.menuCode, bean.data?.param?.let { param -> CommonHelper.toJson(param) })
                }
            } else {
                ToastUtil.showWarn("该消息数据异常")
            }
        }
    }

    override fun contentResId(): Int = R.layout.message_item_meeting_card

    override fun inflateContentView(baseViewHolder: BaseViewHolder) {

    }
    override val itemViewType: Int get() = mItemViewType

}
