/*
 * Renders one webinar attendee row. The content layout is inflated into this view on construction,
 * and each map passed to onReceiveAttendeeInfo rewrites the row's texts, icons and their
 * visibility. Every branch sets visibility explicitly, so nothing shown for an earlier attendee
 * carries over when the view is reused. showMenu hands the row index to the controller's attendee
 * menu dialog.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.databinding.WmWebinarAttendeeContentBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersController
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "member")
open class WebinarAttendeeItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), WebinarAttendeeItem {


    override var userItemClickable: Boolean = false

    override val viewModelType: Int = 14

    override fun showMenu(controller: WebinarMembersController, index: Variant) {
        controller.showAttendeeMenuDialog(index)
    }

    /**
     * Assigned in init, so it is ready before any data arrives.
     */
    val binding: WmWebinarAttendeeContentBinding
    override fun onReceiveAttendeeInfo(item: Variant.Map) {
        // The speaking indicator needs both an audio device and speaking permission; otherwise it
        // is hidden.
        if(item.getBoolean("has_audio_in_device") && item.getBoolean("is_allow_speak")){
            binding.ivSpeaking.visibility = View.VISIBLE
            binding.ivSpeaking.setIconMapType(2)
            binding.ivSpeaking.setUser(item)
        }else{
            binding.ivSpeaking.visibility = View.GONE
        }
        // The more button is hidden on every refresh.
        binding.ivMore.visibility = View.GONE

        var nickName = if(item.has("nickname")) item.getString("nickname") else ""

        // With org info shown, the remark moves into the name and the remark line shows the org
        // text instead; for example nickname "Ann" with remark "PM" shows "Ann PM".
        if (item.has("show_org_info") && item.getBoolean("show_org_info")) {
            binding.tvRemark.text = if(item.has("org_info_txt")) item.getString("org_info_txt") else ""
            nickName = nickName+" "+item.getString("remark")

            LoggerHolder.log(6, LogTag.DEFAULT.name, "nickname = $nickName", null, "unknown_file", "unknown_method", 0)
        } else {
            binding.tvRemark.text = if(item.has("remark")) item.getString("remark") else ""

            LoggerHolder.log(6, LogTag.DEFAULT.name, "nickname = $nickName", null, "unknown_file", "unknown_method", 0)
        }
        binding.tvUserName.text = nickName

        // Hosts never show the raised-hand icon, even when is_raise_hand is set.
        if (item.getBoolean("host")) {
            binding.ivRaise.visibility = View.GONE
        } else if (item.getBoolean("is_raise_hand")) {
            binding.ivRaise.visibility = View.VISIBLE
            binding.ivRaise.setImageResource(R.drawable.wm_handup_tips_pic)
        } else {
            binding.ivRaise.visibility = View.GONE
        }

        if (item.has("is_forbid_chat") && item.getBoolean("is_forbid_chat")) {
            binding.ivForbidChat.visibility = View.VISIBLE
        } else {
            binding.ivForbidChat.visibility = View.GONE
        }

        val isScreenSharing = if(item.has("screen") && item.getBoolean("screen")) 1 else 0
        val isDesktopSharing = if(item.has("up_audio_share_on") && item.getBoolean("up_audio_share_on")) 1 else 0
        val isWhiteBoardSharing = if(item.has("up_web_share_on") && item.getBoolean("up_web_share_on")) 1 else 0
        // Infix or binds tighter than >, so this is (a or b or c) > 0: any one share flag shows
        // the icon, e.g. 0 or 1 or 0 gives 1.
        val isSharing = isScreenSharing or isDesktopSharing or isWhiteBoardSharing > 0
        binding.ivScreenSharing.visibility = if (isSharing) View.VISIBLE else View.GONE

        // 本地录制, 在线录制
        if (item.has("record_type") && item.getInt("record_type") == 1) {
            // A record_type of 1 picks the cloud icon; any other or missing value picks the other
            // icon. Visibility depends only on "record".
            binding.ivRecord.setImageResource(R.drawable.wm_memberlist_icon_cloudrec)
        } else {
            binding.ivRecord.setImageResource(R.drawable.wm_memberlist_icon_recording)
        }
        binding.ivRecord.visibility = if(item.has("record") && item.getBoolean("record")) View.VISIBLE else View.GONE
        // Screen or web share uses the general share icon; only when up_audio_share_on alone is
        // set does the audio share icon appear.
        val image = if (isScreenSharing or isWhiteBoardSharing > 0) R.drawable.wm_memberlist_icon_share_default
            else R.drawable.wm_memberlist_icon_audio_share_default

        binding.ivScreenSharing.setImageResource(image)
        binding.ivAvatar.load(item)
        // Keeps the avatar in full colour whatever the attendee state.
        binding.ivAvatar.disableGrayScaleEffect();

        if (item.getBoolean("has_video_in_device") && item.getBoolean("is_allow_speak")) {
            binding.ivVideo.visibility = View.VISIBLE
            // The camera icon reflects the "video" flag, and is only shown when a video device
            // exists and speaking is allowed.
            binding.ivVideo.setImageResource(if (item.getBoolean("video")) R.drawable.wm_memberlist_icon_camera_on_default else R.drawable.wm_memberlist_icon_camera_off_default)
        } else {
            binding.ivVideo.visibility = View.GONE
        }

        // A missing key counts as 0, which hides the signal icon.
        val networkQuality = if(item.has("network_display_state")) item.getInt("network_display_state") else 0
        if(networkQuality != 0) {
            binding.ivNetworkQuality.visibility = View.VISIBLE
        }
        // Values 1 to 4 pick an icon; any other non-zero value is first made visible above, then
        // hidden again by the else branch.
        when (networkQuality) {
            1 -> binding.ivNetworkQuality.setImageResource(R.drawable.wm_memberlist_network_quality_signal_great)
            2 -> binding.ivNetworkQuality.setImageResource(R.drawable.wm_memberlist_network_quality_signal_normal)
            3 -> binding.ivNetworkQuality.setImageResource(R.drawable.wm_memberlist_network_quality_signal_bad)
            4 -> binding.ivNetworkQuality.setImageResource(R.drawable.wm_memberlist_network_quality_signal_disconnect)
            else -> { // 不显示网络信号格子
                binding.ivNetworkQuality.visibility = View.GONE
            }
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this as parent attaches the inflated layout directly to this ConstraintLayout.
        binding = WmWebinarAttendeeContentBinding.inflate(inflater, this)
    }
}
