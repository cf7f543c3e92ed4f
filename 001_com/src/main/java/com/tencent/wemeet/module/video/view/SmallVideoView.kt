/*
 * Renders one meeting participant as a small speaker cell from a Variant.Map. onUserChanged fills
 * in the language label, role icon, nickname, audio state and pause and cover layers. It then
 * either points the GL video view at the item's stream id or tears that view down and shows the
 * avatar. The "video_visible" flag is stored in mHasVideo and decides the cell's size in
 * updateVideoSize, both right after each update and on configuration changes. The binding is only
 * set in onFinishInflate, so every other callback depends on inflation having finished first.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.module.video.databinding.WmInMeetingVideoSpeakerSmallCellBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "video")
class SmallVideoView : BaseVideoView {
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    /**
     * Holds "video_visible" from the most recent item. onConfigurationChanged has no item of its
     * own, so it sizes the cell from this last cached value.
     */
    private var mHasVideo: Boolean = false
    /**
     * Assigned in onFinishInflate. Touching it in a callback before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmInMeetingVideoSpeakerSmallCellBinding

    override val viewItemType: Int
        get() = 3

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmInMeetingVideoSpeakerSmallCellBinding.bind(this)
    }

    override fun onUserChanged(item: Variant.Map) {
        mHasVideo = item.getBoolean("video_visible")
        // The language label is shown with the remark text only in simultaneous interpretation
        // mode.
        if (item.getBoolean("is_simultaneous")) {
            binding.tvSpeakerViewUserLangType.visibility = View.VISIBLE
            binding.tvSpeakerViewUserLangType.text = item.getString("remark")
        } else {
            binding.tvSpeakerViewUserLangType.visibility = View.GONE
        }

        // co_host is tested before host, so an item with both flags set shows the co-host icon.
        if (item.getBoolean("co_host")) {
            binding.tvInMeetingHostIcon.visibility = View.VISIBLE
            binding.tvInMeetingHostIcon.setImageResource(R.drawable.wm_vedio_icon_cohost_l_default)
        } else if (item.getBoolean("host")) {
            binding.tvInMeetingHostIcon.visibility = View.VISIBLE
            binding.tvInMeetingHostIcon.setImageResource(R.drawable.wm_vedio_icon_host_l_default)
        } else {
            binding.tvInMeetingHostIcon.visibility = View.GONE
        }

        binding.inMeetingNickname.text = item.getString("nickname")
        binding.iconsAfter.updateUserInfo(item)
        if (item.getBoolean("has_audio_in_device")) {
            binding.inMeetingSpeakAudioState.visibility = View.VISIBLE
            binding.inMeetingSpeakAudioState.setUser(item.copy())
            binding.inMeetingSpeakAudioState.setIconMapType(1)
        } else {
            binding.inMeetingSpeakAudioState.visibility = View.GONE
        }

        if (item.getBoolean("video_stream")) {
            val streamId = item.getString("stream_id")
            val glSingleVideoView = binding.singleVideoViewWrapper.getGLSingleVideoView()

            // The view is reassigned only when the stream id actually changes. Repeated updates
            // for the same stream leave viewId and contentDescription as they are.
            if (glSingleVideoView.viewId != streamId) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "view_id_ " + glSingleVideoView.hashCode() + " " + streamId,
                    null, "unknown_file", "unknown_method", 0)
                glSingleVideoView.viewId = streamId
                glSingleVideoView.contentDescription = streamId
            }
        }

        if (mHasVideo) {
            binding.ivAvatar.visibility = View.GONE
            binding.flLoadingProgress.visibility =
                if (item.getBoolean("loading")) View.VISIBLE else View.GONE
        } else {
            binding.ivAvatar.visibility = View.VISIBLE
            binding.ivAvatar.load(item)
            binding.ivAvatar.disableGrayScaleEffect()

            // This uses the nullable getter because the GL view may already be gone. The safe
            // calls make the log print "null" in that case instead of throwing.
            val glSingleVideoViewMayNull = binding.singleVideoViewWrapper.getGLSingleVideoViewMayNull()
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "view_id_ " + glSingleVideoViewMayNull?.hashCode() + " " + glSingleVideoViewMayNull?.viewId,
                null, "unknown_file", "unknown_method", 0)
            binding.singleVideoViewWrapper.destroyGLSingleVideoView()
            binding.flLoadingProgress.visibility = View.GONE
        }

        binding.inMeetingVideoAvatarCover.visibility =
            if (item.getBoolean("is_phone_calling")) View.VISIBLE else View.GONE

        // This must follow the mHasVideo assignment above so the video or audio dimensions match
        // this item.
        updateVideoSize()

        // Runs after the visibility choices above so that hiding wins. For example, a host with
        // "hide_member_user_info" true ends with the host icon GONE. When the flag is false, only
        // the nickname is forced visible and the other views keep their earlier states.
        updateAttendeeUserInfo(item)

        LoggerHolder.log(6, LogTag.DEFAULT.name, "SmallItemChanged $item", null, "unknown_file", "unknown_method", 0)
    }

    private fun updateAttendeeUserInfo(item: Variant.Map) {
        if (item.getBoolean("hide_member_user_info")) {
            binding.tvInMeetingHostIcon.visibility = View.GONE
            binding.inMeetingNickname.visibility = View.GONE
            binding.inMeetingSpeakAudioState.visibility = View.GONE
            binding.inMeetingVideoAvatarCover.visibility = View.GONE
        } else {
            binding.inMeetingNickname.visibility = View.VISIBLE
        }
    }

    override fun onMirrorChanged(enable: Boolean) {
        binding.singleVideoViewWrapper.setMirrored(enable)
    }

    override fun updateScreenPause(isPause: Boolean, pauseText: String) {
        // The text is set even when unpaused, while the mask is hidden. The background color still
        // switches to the default one, so it is ready for the next pause.
        binding.inMeetingScreenPauseText.text = pauseText
        binding.inMeetingScreenPauseMask.visibility = if (isPause) View.VISIBLE else View.GONE
        if (isPause) {
            binding.inMeetingScreenPauseMask.setBackgroundColor(resources.getColor(R.color.wm_in_meeting_screen_pause_mask_bg))
        } else {
            binding.inMeetingScreenPauseMask.setBackgroundColor(resources.getColor(R.color.wm_in_meeting_screen_pause_default_mask_bg))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateVideoSize()
    }

    private fun updateVideoSize() {
        // layoutParams is null until the view has a parent, and then sizing is skipped. The next
        // onUserChanged or configuration change sizes it instead.
        layoutParams?.let { lp ->
            if (mHasVideo) {
                lp.width = resources.getDimensionPixelSize(R.dimen.wm_in_meeting_small_video_width)
                lp.height = resources.getDimensionPixelSize(R.dimen.wm_in_meeting_small_video_height)
            } else {
                lp.width = resources.getDimensionPixelSize(R.dimen.wm_in_meeting_small_audio_width)
                lp.height = resources.getDimensionPixelSize(R.dimen.wm_in_meeting_small_audio_height)
            }
        }

    }
}
