/*
 * Shows the warm-up media screen: a header bar, either an image or a video player, meeting info,
 * and an invite button, all driven by a bound view model. The view model pushes data through the
 * VMProperty setters: setUIData fills the texts, setMediaInfo picks picture or video mode through
 * changeMode, and the visibility setters toggle buttons. User actions go back to the view model
 * through handle calls, and those are only sent once a view model is attached. Full-screen changes
 * from either media child hide the header and the invite button together.
 */
package com.tencent.wemeet.module.warmupmedia.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.warmupmedia.R
import com.tencent.wemeet.module.warmupmedia.databinding.WmLayoutWarmUpModeViewBinding
import com.tencent.wemeet.module.warmupmedia.util.OnDataReportingListener
import com.tencent.wemeet.module.warmupmedia.util.OnFullScreenListener
import com.tencent.wemeet.module.warmupmedia.util.WarmUpModel
import com.tencent.wemeet.module.warmupmedia.util.WarmUpModel.NONE
import com.tencent.wemeet.module.warmupmedia.util.WarmUpModel.PICTURE
import com.tencent.wemeet.module.warmupmedia.util.WarmUpModel.VIDEO
import com.tencent.wemeet.module.warmupmedia.util.addSystemUIVisibilityListener
import com.tencent.wemeet.module.warmupmedia.util.checkNetWorkUrlIsImage
import com.tencent.wemeet.module.warmupmedia.util.checkNetWorkUrlIsVideo
import com.tencent.wemeet.module.warmupmedia.util.getMimeType
import com.tencent.wemeet.module.warmupmedia.util.isLand
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.view.visible
import com.umeng.analytics.autotrack.ClickTracker
import java.net.URLDecoder

/**
 * Root layout of the screen; it acts as both the view and the receiver of view-model properties
 * and state changes.
 */
@WemeetModule(name = "warmup_media")
class WarmUpModeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    /**
     * Passing this as the parent attaches the inflated layout's children directly to this
     * ConstraintLayout.
     */
    private val binding = WmLayoutWarmUpModeViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The invite button shows only when the view model enables it and the media is not full
     * screen; updateInviteButtonVisible combines both flags.
     */
    private var isInviteEnabled = false
    private var isFullScreen = false

    /**
     * Starts as NONE until setMediaInfo picks a mode; onBackPressed reads it to decide whether a
     * landscape back press belongs to the video player.
     */
    private var model: WarmUpModel = NONE

    /**
     * Created lazily on first use; it asks the view model to leave and also records the click for
     * tracking.
     */
    private val onWarmUpMediaViewFinishClickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            handleLeaveWarmupModel()
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun handleLeaveWarmupModel() {
        // If no view model is attached, nothing is sent and the tap or back press has no effect.
        takeIf { isViewModelAttached() }?.getViewModel()?.handle(1025399)
    }

    /**
     * The right text starts as the app name and is replaced by the leave title once setUIData
     * receives it.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.warmUpHeadView.apply {
            this.setMiddleTextSize(DimenUtil.dp2px(R.dimen.wm_warm_up_title_text_size).toFloat())
            // 不使用默认的左侧按钮
            this.enableLeftDefaultImage(false)
            this.setMiddleTextColor(Color.parseColor("#FFFFFFFF"))
            this.setMiddleText(R.string.wm_wemeet_app_name)
            this.setRightTextImage(0)
            this.setRightTextColor(Color.parseColor("#FFFF3C33"))
            this.setRightText(R.string.wm_wemeet_app_name)
            this.setRightTextSize(DimenUtil.dp2px(R.dimen.wm_warm_up_title_right_text_size).toFloat())
            this.setRightClickListener(onWarmUpMediaViewFinishClickListener)
        }

        // The placeholder stays visible until setMediaInfo hides it.
        val pic = binding.defaultView
        pic.visible = true

    }

    /**
     * The system UI visibility listener only logs, and it is only added when the host context is
     * an AppCompatActivity.
     */
    init {
        (context as? AppCompatActivity)?.window?.let { window ->
            window.addSystemUIVisibilityListener { visible ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "addSystemUIVisibilityListener:$visible", null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    // 全屏按钮
    private fun onFullScreenChanged(full: Boolean) {
        isFullScreen = full
        // Both the video player and the image view call this, so each one hides the header in full
        // screen.
        binding.warmUpHeadView.setVisible(!full)
        updateInviteButtonVisible()
    }

    private fun updateInviteButtonVisible() {
        // For example, with invite enabled but full screen on, visible is false and both the
        // divider line and the button are hidden.
        val visible = !isFullScreen && isInviteEnabled
        binding.infoBottomLine.setVisible(visible)
        binding.warmUpInviteBtn.setVisible(visible)
    }

    /**
     * Listeners are registered here rather than at inflation because their callbacks forward to
     * the view model.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        binding.warmUpMediaPlayerView.setFullScreenListener(object : OnFullScreenListener {
            override fun fullScreen(full: Boolean) {
                onFullScreenChanged(full)
            }
        })
        binding.warmUpImageView.setFullScreenListener(object : OnFullScreenListener {
            override fun fullScreen(full: Boolean) {
                onFullScreenChanged(full)
            }
        })
        binding.warmUpImageView.setOnDataReportingListener(object : OnDataReportingListener {

            // A default-picture load is reported as exposed, just like a completed load with
            // exposed true.
            override fun onLoadPictureDefault() {
                onReportPictureExpose(true)
            }

            override fun onLoadPictureComplete(exposed: Boolean) {
                onReportPictureExpose(exposed)
            }

            override fun onTogglePictureFullScreen(full: Boolean) {
                onToggleFullscreen(full)
            }
        })

        binding.warmUpInviteBtn.setOnThrottleClickListener {
            getViewModel().handle(818024)
        }

    }

    private fun isVideoLandScape(): Boolean = model == VIDEO && isLand()

    /**
     * Landscape counts as full screen for pictures even when the image view's own flag is false.
     */
    private fun isPictureFullScreen(): Boolean = isLand() || binding.warmUpImageView.mFullScreen

    private fun videoOnBackPressed() = binding.warmUpMediaPlayerView.onBackPressed()

    private fun pictureOnBackPressed() = binding.warmUpImageView.onBackPressed()

    /**
     * Back goes first to a landscape video, then to a full-screen picture, and only then leaves
     * warm-up; every branch returns true, so the caller never gets the back press back.
     */
    fun onBackPressed(): Boolean {
        if (isVideoLandScape()) {
            videoOnBackPressed()
            return true
        }
        if (isPictureFullScreen()) {
            pictureOnBackPressed()
            return true
        }
        handleLeaveWarmupModel()
        return true
    }

    /**
     * Each text key is optional, and a missing key leaves the current text unchanged.
     */
    @VMProperty(name = 1026451)
    fun setUIData(data: Variant.Map) {
        data.takeIf { it.has("WarmupMediaUiDataFields_kStringLeaveTitle") }?.run {
            binding.warmUpHeadView.setRightText(this.getString("WarmupMediaUiDataFields_kStringLeaveTitle"))
        }

        data.takeIf { it.has("WarmupMediaUiDataFields_kStringWarmupTitle") }?.run {
            binding.tvTipsText.run { text = data.getString("WarmupMediaUiDataFields_kStringWarmupTitle") }
        }

        data.takeIf { it.has("WarmupMediaUiDataFields_kStringNavHeaderTitle") }?.run {
            binding.warmUpHeadView.setMiddleText(this.getString("WarmupMediaUiDataFields_kStringNavHeaderTitle"))
        }

        data.takeIf { it.has("WarmupMediaUiDataFields_kStringInviteBtnText") }?.run {
            binding.warmUpInviteBtn.setText(this.getString("WarmupMediaUiDataFields_kStringInviteBtnText"))
        }

        // The meeting info view gets a copy of the map, not the instance passed in here.
        binding.warmUpMeetingInfoView.setUIData(data.copy())

        // 监听预热媒体界面的拷贝会议号按钮点击事件，并将结果发送给vm
        binding.warmUpMeetingInfoView.setCopyMeetingCodeClickListener {
            getViewModel().handle(
                549802,
                Variant.CREATOR.ofString(it),
            )
        }
    }

    @VMProperty(name = 825677)
    fun onCopyMeetingCode(msg: String) {
        // The view model sends the text to copy here after it handles the copy request above.
        ClipboardUtil.copyTextToClipboard(context, msg)
    }

    @VMProperty(name = 492139)
    fun onCopyMeetingCodeButtonVisible(visible: Boolean) {
        binding.warmUpMeetingInfoView.setCopyMeetingCodeButtonVisible(visible)
    }

    @VMProperty(name = 660614)
    fun onInviteButtonVisible(visible: Boolean) {
        // The flag is stored first so that later full-screen changes keep applying it.
        isInviteEnabled = visible
        updateInviteButtonVisible()
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // State 1 shows progress on the invite button and disables it, state 2 restores it, and
        // any other value leaves the button as it is.
        val state = value.getInt("state")
        if (state == 1) {
            binding.warmUpInviteBtn.setProgressEnable(true)
            binding.warmUpInviteBtn.isEnabled = false
        }
        if (state == 2) {
            binding.warmUpInviteBtn.setProgressEnable(false)
            binding.warmUpInviteBtn.isEnabled = true
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata(2)

    private fun onToggleFullscreen(isFullScreen: Boolean) {
        takeIf { isViewModelAttached() }?.getViewModel()?.apply {
            // The full-screen flag travels in a map under one key, while the exposure report below
            // sends a bare boolean.
            val bundle = Variant.CREATOR.newMap().apply {
                set("WarmupMediaImageSizeAdjustFields_kBooleanFullScreen", isFullScreen)
            }
            handle(640156, bundle)
        }
    }

    private fun onReportPictureExpose(complete: Boolean) {
        takeIf { isViewModelAttached() }?.getViewModel()?.apply {
            val bundle = Variant.CREATOR.ofBoolean(complete)
            handle(554738, bundle)
        }
    }

    /**
     * Switches the visible media child; the player is stopped when switching to picture, but the
     * image view is only hidden when switching to video.
     */
    private fun changeMode(webUrl: String?, streamUrl: String?, imageUrl: String?, model: WarmUpModel) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "path:$streamUrl", null, "unknown_file", "unknown_method", 0)
        this.model = model

        when (model) {
            PICTURE -> {
                // A null image URL is passed on as an empty string.
                binding.warmUpImageView.setUrl(imageUrl ?: "")
                binding.warmUpMediaPlayerView.stopVodPlayer()
                binding.warmUpImageView.visible = true
                binding.warmUpMediaPlayerView.gone()
            }
            VIDEO -> {
                // Percent-decodes the stream URL as UTF-8 before passing it to the player; for
                // example, a%2Fb becomes a/b.
                val videoUrls = URLDecoder.decode(streamUrl, "UTF-8")
                binding.warmUpMediaPlayerView.setUrl(webUrl, videoUrls)
                binding.warmUpImageView.gone()
                binding.warmUpMediaPlayerView.visible = true
            }
            else -> LoggerHolder.log(6, LogTag.DEFAULT.name, "not support", null, "unknown_file", "unknown_method", 0)
        }
    }

    @VMProperty(name = 264515)
    fun setMediaInfo(data: Variant.Map) {
        val streamUrl = data.getString("WarmupMediaMediaInfoFields_kStringStreamUrl")
        val imageUrl = data.getString("WarmupMediaMediaInfoFields_kStringImageUrl")
        val webUrl = data.getString("WarmupMediaMediaInfoFields_kStringWebUrl")
        // The integer is compared against WarmUpModel ordinals, so reordering that enum changes
        // which mode is chosen.
        val materialType = data.getInteger("WarmupMediaMediaInfoFields_kIntegerMaterialType").toInt()
        // Logs only; the MIME and type checks here do not affect which mode is chosen.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "streamUrl: ${getMimeType(streamUrl)} ${checkNetWorkUrlIsVideo(streamUrl)} " + "webUrl:$webUrl ${getMimeType(webUrl)} ${checkNetWorkUrlIsVideo(webUrl)}" + "imageUrl:$imageUrl ${getMimeType(imageUrl)} ${checkNetWorkUrlIsImage(imageUrl)}" + "materialType:${materialType}", null, "unknown_file", "unknown_method", 0)
        // The placeholder is hidden before matching, so a material type that matches neither mode
        // leaves both media views as they were with no placeholder.
        binding.defaultView.gone()
        when {
            materialType == PICTURE.ordinal -> {
                changeMode(webUrl, streamUrl, imageUrl, PICTURE)
            }
            materialType == VIDEO.ordinal -> {
                changeMode(webUrl, streamUrl, imageUrl, VIDEO)
            }
        }
    }

    @VMProperty(name = 884902)
    fun dismissWarmupView() {
        (context as? AppCompatActivity)?.finish()
    }
}
