/*
 * Shows the meeting rooms picked for a meeting as one list of names inside a foldable container,
 * driven by a view model. The layout binding is made in onFinishInflate, which must run before the
 * other callbacks because they all use it. Stateless init sets the title and the expand and fold
 * labels. Each state change may send action 3 to the view model. Room data then arrives through
 * onUpdateMeetingRoomData, which builds a styled name list where rooms with status 0 or 2 are
 * struck out, recolored and clickable.
 */
package com.tencent.wemeet.module.meetingroom.view

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.meetingroom.databinding.WmMeetingRoomMeetingInfoViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.uikit.util.WmClickableSpan

@WemeetModule(name = "meeting_room")
class MeetingRoomMeetingInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Guards the query in queryMeetingRoomStatus; it starts true and nothing here reassigns it.
     */
    private var fromSchedule = true
    /**
     * Assigned in onFinishInflate; any earlier use throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmMeetingRoomMeetingInfoViewBinding

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(3)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmMeetingRoomMeetingInfoViewBinding.bind(this)
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        binding.clMultiMeetingRoom.setTitle(value.getString("text_meeting_room_address"))
        binding.tvMeetingRoomTitle.text = value.getString("text_meeting_room_address")
        // Links the container to the name text view with the labels used to expand and fold the
        // list.
        binding.clMultiMeetingRoom.bind(binding.tvMultiMeetingRoom,
            value.getString("text_expand_members"),
            value.getString("text_fold_members"))
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // Every state change, not just the first, re-sends the status query.
        queryMeetingRoomStatus()
    }

    private fun queryMeetingRoomStatus() {
        if (fromSchedule) {
            viewModel.handle(3)
        }
    }

    /**
     * 有选择会议室
     */
    @VMProperty(name = 260445)
    fun onUpdateMeetingRoomData(data: Variant.Map) {
        val meetingRoomList = data.get("meeting_room_info_list").asList()
        val spannableStringBuilder = SpannableStringBuilder()
        // An empty list hides both the container and the names, so no earlier list stays on
        // screen.
        if (!meetingRoomList.isNotEmpty() || meetingRoomList.sizeDeprecated() < 1) {
            binding.clMultiMeetingRoom.visibility = View.GONE
            binding.tvMultiMeetingRoom.visibility = View.GONE
        } else {
            //会议室信息可见
            binding.clMultiMeetingRoom.visibility = View.VISIBLE
            binding.tvMultiMeetingRoom.visibility = View.VISIBLE

            //判断会议室总数，控制文案
            if (data.getBoolean("is_show_rooms_count_info")) {
                binding.clMultiMeetingRoom.setCountText(data.getString("meeting_room_count_info"))
            } else {
                // Clearing the count keeps a count from an earlier update from lingering.
                binding.clMultiMeetingRoom.setCountText("")
            }

            for (index in 0 until meetingRoomList.size) {
                val roomDataMap = meetingRoomList.get(index).asMap()

                //因为有会议室名称过长省略的情况, 所以在这里对会议室名称进行特殊的处理
                val meetingRoomName = formatWrapString(roomDataMap.getString("meeting_room_name"))

                val spannableString = SpannableString(meetingRoomName)
                val roomStatus = roomDataMap.getInt("meeting_room_status")
                if (roomStatus == 0 || roomStatus == 2) {
                    //添加删除线
                    spannableString.setSpan(
                        StrikethroughSpan(),
                        0,
                        meetingRoomName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    //点击时将会议室状态交给 ViewModel 处理
                    spannableString.setSpan(
                        WmClickableSpan(context, func = {
                            viewModel.handle(1,
                                Variant.ofInt(roomStatus))
                        }),
                        0,
                        meetingRoomName.length - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    //删除线，入口颜色更改
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            getColor(R.color.wm_schedule_desc_text_color)),
                        0,
                        meetingRoomName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                spannableStringBuilder.append(spannableString)
                // A "、" goes between names but not after the last, so rooms A, B, C give "A、B、C".
                if (index != (meetingRoomList.size()) - 1) {
                    spannableStringBuilder.append("、")
                }
            }

            binding.tvMultiMeetingRoom.setSpannableText(spannableStringBuilder)
            binding.tvMultiMeetingRoom.setMethod()
            // The base color is the same color that struck rooms get from their span.
            binding.tvMultiMeetingRoom.setTextColor(getColor(R.color.wm_schedule_desc_text_color))
        }
    }

    /**
     * 将字符串切分后在每个字符后拼接"\u200B"
     */
    private fun formatWrapString(input: String): String {
        var output = ""
        for (char in input.toCharArray()) {
            output = "$output$char\u200B"
        }
        return output
    }
}
