/*
 * Shows one meeting participant as a grid tile, filling its child views from a Variant.Map.
 * onFinishInflate creates the lateinit binding, so it must run before onUserChanged. Each
 * onUserChanged sets the name, role badge, mic icon, avatar or video surface, loading spinner and
 * phone-call overlay, then applies hide_member_user_info last. A global layout listener sizes the
 * nickname to the room left beside the icons.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.widthWithMargin
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.module.video.databinding.WmInMeetingVideoTileCellBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.marginLeft
import com.tencent.wemeet.sdk.view.marginRight

@WemeetModule(name = "video")
class VideoTileItemView(ctx: Context, attrs: AttributeSet) : BaseVideoView(ctx, attrs) {

    /**
     * Set from video_visible on each update; true shows the video surface, false shows the avatar
     * on a dark background.
     */
    var isVideo = false

    private lateinit var binding: WmInMeetingVideoTileCellBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmInMeetingVideoTileCellBinding.bind(this)
        // Fires on every layout pass, so the nickname width is recomputed after sibling icons
        // change visibility or size.
        binding.llInMeetingTileMask.viewTreeObserver.addOnGlobalLayoutListener {
            updateNicknameTextViewWidth()
        }

        AutoScaleListener.listen(binding.inMeetingSingleVideoView)

        binding.inMeetingSingleVideoView.setBackgroundColor(
            resources.getColor(
                R.color.wm_in_meeting_video_view_bg_color_user_camera
            )
        )
    }

    override fun onUserChanged(item: Variant.Map) {
        if (item.getBoolean("is_simultaneous")) {
            binding.tvUserLangType.text = item.getString("remark")
            binding.tvUserLangType.visibility = VISIBLE
        } else {
            binding.tvUserLangType.visibility = GONE
        }
        binding.inMeetingNickname.text = item.getString("nickname")
        binding.iconsAfter.updateUserInfo(item)
        // co_host is checked before host, so a user with both flags gets the co-host icon.
        if (item.getBoolean("co_host")) {
            binding.tvInMeetingHostIcon.visibility = VISIBLE
            binding.tvInMeetingHostIcon.setImageResource(R.drawable.wm_vedio_icon_cohost_l_default)
        } else if (item.getBoolean("host")) {
            binding.tvInMeetingHostIcon.visibility = VISIBLE
            binding.tvInMeetingHostIcon.setImageResource(R.drawable.wm_vedio_icon_host_l_default)
        } else {
            binding.tvInMeetingHostIcon.visibility = GONE
        }
        if (item.getBoolean("has_audio_in_device")) {
            binding.ivInMeetingTileMicOn.visibility = VISIBLE
            binding.ivInMeetingTileMicOn.setIconMapType(1)
            binding.ivInMeetingTileMicOn.setUser(item)
        } else {
            binding.ivInMeetingTileMicOn.visibility = GONE
        }
        isVideo = item.getBoolean("video_visible")
        binding.ivAudienceAvatar.visibility = if (isVideo) GONE else VISIBLE
        binding.inMeetingSingleVideoView.visibility = if (isVideo) VISIBLE else GONE
        // The stream id is bound only when video_stream is true; otherwise an empty id is set,
        // even while video_visible keeps the surface shown.
        binding.inMeetingSingleVideoView.setViewId(if (item.getBoolean("video_stream")) item.getString("stream_id") else "")
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "isVideo = $isVideo, view_id_ ${binding.inMeetingSingleVideoView.hashCode()} ${binding.inMeetingSingleVideoView.getViewId()}",
            null, "unknown_file", "unknown_method", 0
        )
        binding.inMeetingSingleVideoView.contentDescription = binding.inMeetingSingleVideoView.getViewId()
        if (isVideo) {
            setBackgroundColor(Color.TRANSPARENT)
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.wm_bg_dark))
            binding.ivAudienceAvatar.load(item)
        }
        binding.flLoadingProgress.visibility = if (item.getBoolean("loading")) VISIBLE else GONE

        // 来电呼叫的情况下显示遮罩
        val isPhoneCalling = item.getBoolean("is_phone_calling")
        binding.inMeetingPhoneCallingText.visibility = if (isPhoneCalling) VISIBLE else GONE
        binding.inMeetingPhoneCallingText.text =
            if (isPhoneCalling) item.getString("phone_calling_text") else ""
        binding.inMeetingVideoAvatarCover.visibility = if (isPhoneCalling) VISIBLE else GONE

        // 最大声标记
        binding.voiceActivatedForeground.update(item)

        // Runs after the flags above, so hiding overrides them; when not hiding, only nickname and
        // mic layout are made visible again, and the other views keep what this call set.
        updateAttendeeUserInfo(item)

        LoggerHolder.log(6, LogTag.DEFAULT.name, "TileItemChanged $item", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * 会议小视频内是否隐藏用户信息
     */
    private fun updateAttendeeUserInfo(item: Variant.Map) {
        val hideAttendeeUserInfoInSmallVideo = item.getBoolean("hide_member_user_info")
        if (hideAttendeeUserInfoInSmallVideo) {
            binding.tvInMeetingHostIcon.visibility = GONE
            binding.inMeetingNickname.visibility = GONE
            binding.ivInMeetingTileMicOn.visibility = GONE
            binding.micLayout.visibility = GONE
            binding.voiceActivatedForeground.visibility = GONE
            binding.inMeetingPhoneCallingText.visibility = GONE
            binding.inMeetingVideoAvatarCover.visibility = GONE
        } else {
            binding.inMeetingNickname.visibility = VISIBLE
            binding.micLayout.visibility = VISIBLE
        }
    }

    /**
     * Fixed type value 1 for this tile kind.
     */
    override val viewItemType: Int get() = 1

    override fun onMirrorChanged(enable: Boolean) {
        binding.inMeetingSingleVideoView.setVideoViewMirrored(enable)
    }

    /**
     * Nickname width is its measured text width, capped at the tile width minus the widths and
     * margins of the sibling icons. Example: siblings plus margins take 120 px in a 300 px tile; a
     * name measuring 250 px gives 370 > 300, so the width is 180. A name measuring 100 px keeps
     * 100.
     */
    private fun updateNicknameTextViewWidth() {
        val width =
            binding.tvInMeetingHostIcon.widthWithMargin + binding.tvUserLangType.widthWithMargin + binding.micLayout.widthWithMargin + binding.iconsAfter.widthWithMargin + binding.inMeetingNickname.marginLeft + binding.inMeetingNickname.marginRight
        val measureText = binding.inMeetingNickname.paint.measureText(binding.inMeetingNickname.text.toString())

        val realWidth = if (width + measureText > this.width) {
            this.width - width
        } else {
            measureText.toInt()
        }
        // Setting the width triggers a new layout, which fires the listener again; writing only
        // when the value differs keeps that second pass from changing it once more.
        if (binding.inMeetingNickname.width != realWidth) {
            binding.inMeetingNickname.width = realWidth
        }
    }

}
