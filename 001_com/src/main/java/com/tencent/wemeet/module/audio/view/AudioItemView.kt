/*
 * Renders one participant tile in the in-meeting audio list from the user-info map pushed as
 * property 160100. setUserId sends a user id to the view model as command 1. onUserInfoChanged
 * fills the name, phone-call label and avatar cover, device icon, host badge, avatar, speaking
 * foreground, interpretation badge and network icon, in that order. It finishes with
 * updateAttendeeUserInfo, which can hide parts of what was just shown. updateSize reapplies the
 * avatar size and badge top margins from dimension resources.
 */
package com.tencent.wemeet.module.audio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.audio.R
import com.tencent.wemeet.module.audio.databinding.WmAudioItemViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "audio")
class AudioItemView(ctx: Context, attrs: AttributeSet) : ConstraintLayout(ctx, attrs),
    MVVMView<StatefulViewModel> {

    /**
     * Inflated with this ConstraintLayout as parent, so the layout's children attach to it
     * directly.
     */
    private val binding = WmAudioItemViewBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int get() = 5

    @VMProperty(name = 160100)
    fun onUserInfoChanged(item: Variant.Map) {
        // Logs the whole map at level 6 on every update.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "AudioItemChanged $item", null, "unknown_file", "unknown_method", 0)
        binding.ivInMeetingAudioItemName.apply {
            // If reading the nickname throws, the error is logged and the name keeps its previous
            // text; the rest of the update still runs.
            try {
                text = item.getString("nickname")
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, item.toString(), e, "unknown_file", "unknown_method", 0)
            }
        }
        // One flag drives three widgets: label visibility, label text (empty when not calling),
        // and the avatar cover.
        val isPhoneCalling = item.getBoolean("is_phone_calling")
        binding.inMeetingAudioPhoneCalling.visibility = if (isPhoneCalling) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.inMeetingAudioPhoneCalling.text = if (isPhoneCalling) {
            item.getString("phone_calling_text")
        } else {
            ""
        }
        binding.inMeetingAudioAvatarPhoneCover.visibility = if (isPhoneCalling) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The device icon is set to icon map type 1 and then given the user map; it is gone when
        // the flag is false.
        if (item.getBoolean("has_audio_in_device")) {
            binding.ivInMeetingAudioItemRightIconBg.visibility = View.VISIBLE
            binding.ivInMeetingAudioItemRightIconBg.setIconMapType(1)
            binding.ivInMeetingAudioItemRightIconBg.setUser(item)
        } else {
            binding.ivInMeetingAudioItemRightIconBg.visibility = View.GONE
        }
        // host role
        if (item.getBoolean("co_host")) {
            binding.inMeetingAudioHostIcon.visibility = View.VISIBLE
            binding.inMeetingAudioHostIcon.setImageResource(R.drawable.wm_head_icon_co_host_default)
        } else if (item.getBoolean("host")) {
            binding.inMeetingAudioHostIcon.visibility = View.VISIBLE
            binding.inMeetingAudioHostIcon.setImageResource(R.drawable.wm_ic_in_meeting_host)
        } else {
            binding.inMeetingAudioHostIcon.visibility = View.GONE
        }
        // The avatar is always shown in colour, and the speaking foreground is drawn square and
        // refreshed from the same map.
        binding.ivAvatar.load(item)
        binding.ivAvatar.disableGrayScaleEffect()
        binding.voiceActivatedForeground.setDrawSquare(true)
        binding.voiceActivatedForeground.update(item)

        //同传用户
        if (item.getBoolean("is_simultaneous")) {
            binding.inMeetingAudioUserTranslateIcon.visibility = View.VISIBLE
        } else {
            binding.inMeetingAudioUserTranslateIcon.visibility = View.GONE
        }

        // A missing key counts as 0, which hides the network icon.
        val networkDisplayState: Int = if (item.has("network_display_state_audio")) {
            item.getInt("network_display_state_audio")
        } else {
            0
        }
        // Example: state 3 makes the icon visible and shows the bad-signal image. State 5 is made
        // visible here but set gone by the else branch below.
        if (networkDisplayState != 0) {
            binding.ivInMeetingNetworkQuality.visibility = View.VISIBLE
        }
        when (networkDisplayState) {
            1 -> binding.ivInMeetingNetworkQuality.setImageResource(R.drawable.wm_network_quality_signal_great)
            2 -> binding.ivInMeetingNetworkQuality.setImageResource(R.drawable.wm_network_quality_signal_normal)
            3 -> binding.ivInMeetingNetworkQuality.setImageResource(R.drawable.wm_network_quality_signal_bad)
            4 -> binding.ivInMeetingNetworkQuality.setImageResource(R.drawable.wm_network_quality_signal_disconnect)
            else -> binding.ivInMeetingNetworkQuality.visibility = View.GONE
        }
        // Must run last, because hiding member info overrides the visibilities set above.
        updateAttendeeUserInfo(item)
    }

    fun setUserId(value: Variant) {
        viewModel.handle(1, value)
    }

    fun updateSize() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateSize", null, "unknown_file", "unknown_method", 0)
        // Width and height read the same dimension, so the avatar stays square.
        binding.ivAvatar.layoutParams.width =
            resources.getDimensionPixelSize(R.dimen.wm_in_meeting_audio_avatar_size)
        binding.ivAvatar.layoutParams.height =
            resources.getDimensionPixelSize(R.dimen.wm_in_meeting_audio_avatar_size)
        binding.ivAvatar.requestLayout()
        // The host badge and the interpretation badge share one top margin; each calls
        // requestLayout after its params change.
        val topMargin =
            resources.getDimensionPixelSize(R.dimen.wm_in_meeting_audio_host_icon_top_magin)
        val layoutParamsHost =
            binding.inMeetingAudioHostIcon.layoutParams as MarginLayoutParams
        layoutParamsHost.topMargin = topMargin
        binding.inMeetingAudioHostIcon.requestLayout()
        val translateLayoutParams =
            binding.inMeetingAudioUserTranslateIcon.layoutParams as MarginLayoutParams
        translateLayoutParams.topMargin = topMargin
        binding.inMeetingAudioUserTranslateIcon.requestLayout()
    }

    private fun updateAttendeeUserInfo(item: Variant.Map) {
        // When hidden, host and phone items become GONE. Name, device icon, foreground and network
        // icon become INVISIBLE and keep their space. Otherwise only the name is made visible
        // again, and the other widgets keep what onUserInfoChanged set.
        if (item.getBoolean("hide_member_user_info")) {
            binding.inMeetingAudioHostIcon.visibility = View.GONE
            binding.ivInMeetingAudioItemName.visibility = View.INVISIBLE
            binding.ivInMeetingAudioItemRightIconBg.visibility = View.INVISIBLE
            binding.voiceActivatedForeground.visibility = View.INVISIBLE
            binding.ivInMeetingNetworkQuality.visibility = View.INVISIBLE
            binding.inMeetingAudioPhoneCalling.visibility = View.GONE
            binding.inMeetingAudioAvatarPhoneCover.visibility = View.GONE
        } else {
            binding.ivInMeetingAudioItemName.visibility = View.VISIBLE
        }
    }
}
