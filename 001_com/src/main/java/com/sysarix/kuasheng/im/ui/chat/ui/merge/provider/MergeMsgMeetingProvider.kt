/*
 * Binds a meeting message inside a merged-message list. It parses the JSON content into a
 * MessageMeettingBean and copies its title, topic, time and duration strings into a view binding.
 * A missing or unparseable field shows as an empty string. The meeting address and room code rows
 * are shown only when they are non-empty. A sponsor line is built from the reserver's name and
 * duty. A click hands the meeting's menuCode and its param, serialized to JSON, to the work plugin
 * service.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge.provider

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.http.api.tryParseObj
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ViewMergeMsgViewholderMeetingBinding
import com.sysarix.kuasheng.im.model.MessageMeettingBean
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService

/*
 * Merge 类型的会议消息
 */
class MergeMsgMeetingProvider : MergeMsgBaseProvider() {
    companion object {
        private const val TAG = "MergeMsgMeetingProvider"
    }

    /**
     * Type 107 routes merged meeting messages to this provider.
     */
    override val itemViewType: Int get() = 107
    override fun contentResId(): Int? {
        return R.layout.view_merge_msg_viewholder_meeting
    }

    override fun convert(helper: BaseViewHolder, item: ImMessage) {
        super.convert(helper, item)
        // The binding wraps the already inflated meeting view found by id inside the row, rather
        // than inflating a new one.
        val binding = ViewMergeMsgViewholderMeetingBinding.bind(helper.getView(R.id.message_item_meeting))
        val content = item.content
        // A failed parse yields null, and every field below then falls back to an empty string.
        val meeting = content.tryParseObj(MessageMeettingBean::class.java)
        binding.tvTip.text = meeting?.data?.title?:""
        binding.tvTitle.text = meeting?.data?.topicName?:""
        binding.tvTime.text = meeting?.data?.time?:""
        binding.tvTimeStart.text = meeting?.data?.topicBeginTime?:""
        binding.tvDuration.text = meeting?.data?.duration ?: ""
        binding.tvTimeEnd.text = meeting?.data?.topicEndTime ?: ""
        // The address row is formatted from the address and the meeting name, with a null or empty
        // name turned into an empty string.
        val meetingaddress = meeting?.data?.meetingaddress ?: ""
        if (!TextUtils.isEmpty(meetingaddress)) {
            val resources = AppGlobals.get().resources
            val meetingName = meeting?.data?.meetingName
            val mName = if (StringUtils.isNullOrEmpty(meetingName)) "" else meetingName
            val text = resources.getString(R.string.meeting_share_meeting, meetingaddress, mName)
            binding.tvMeeting.text = text
            binding.tvMeeting.visibility = View.VISIBLE
        } else {
            binding.tvMeeting.visibility = View.GONE
        }

        // An empty room code hides the code row instead of showing blank text.
        val roomCode = meeting?.data?.roomCode ?: ""
        if (!TextUtils.isEmpty(roomCode)) {
            binding.tvCode.text = roomCode
            binding.tvCode.visibility = View.VISIBLE
        } else {
            binding.tvCode.visibility = View.GONE
        }

        // For name N and duty D the builder yields "N-D 发起会议"; a name with no duty gives "N 发起会议";
        // with no name it stays empty and the duty is ignored.
        val builder = StringBuilder()
        val reserveName = meeting?.data?.reserveName
        if (!StringUtils.isNullOrEmpty(reserveName)) {
            builder.append(meeting?.data?.reserveName ?: "")
            val reserveDuty = meeting?.data?.reserveDuty
            if (!StringUtils.isNullOrEmpty(reserveDuty)) {
                builder.append("-")
                builder.append(meeting?.data?.reserveDuty ?: "")
            }
        }

        if (!StringUtils.isNullOrEmpty(reserveName)) {
            builder.append(" 发起会议")
        }
        // The sponsor format string is applied even when the builder is empty.
        val sponsor = AppGlobals.get().resources.getString(R.string.meeting_share_sponsor, builder.toString())
        binding.tvSponsor.text = sponsor

        // Setting the listener on each bind replaces the one left by the previous item on this
        // recycled view.
        binding.root.setOnClickListener {
            if (meeting != null) {
                // The safe call means nothing happens if no work service is registered.
                PluginService.getService(IWorkService::class.java)?.startWorkApp(meeting.data?.menuCode, meeting.data?.param?.toJson())
            } else {
                // A message whose content could not be parsed only shows a warning toast.
                ToastUtil.showWarn("该消息数据异常")
            }
        }
    }
}
