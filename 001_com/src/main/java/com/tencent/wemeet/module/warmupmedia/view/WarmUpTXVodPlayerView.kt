package com.tencent.wemeet.module.warmupmedia.view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.warmupmedia.R
import com.tencent.wemeet.module.warmupmedia.databinding.WmLayoutWarmUpMediaPlayerViewBinding
import com.tencent.wemeet.module.warmupmedia.statemachine.CommonVodPlayer
import com.tencent.wemeet.module.warmupmedia.statemachine.IVodPlayerViewController
import com.tencent.wemeet.module.warmupmedia.statemachine.TXVodPlayerSideEffect
import com.tencent.wemeet.module.warmupmedia.util.OnFullScreenListener
import com.tencent.wemeet.module.warmupmedia.util.isLand
import com.tencent.wemeet.module.warmupmedia.util.setFullScreen
import com.tencent.wemeet.module.warmupmedia.util.setRequestedOrientation
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible

/**
 * The warm-up video of a webinar's waiting screen: plays the material's stream in a loop, with
 * mute, full screen (landscape) and reload after an error.
 */
@WemeetModule(name = "warmup_media")
class WarmUpTXVodPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IVodPlayerViewController {

    private val binding = WmLayoutWarmUpMediaPlayerViewBinding.inflate(LayoutInflater.from(context), this)

    private var mVodPlayer: CommonVodPlayer? = null
    private var mPlayUrl: String = ""
    private var mMute = false
    private var mOnFullScreenListener: OnFullScreenListener? = null

    init {
        binding.ivFullScreen.setOnThrottleClickListener(1000) {
            val land = isLand()
            (context as? AppCompatActivity)?.setFullScreen(!land)
            context.setRequestedOrientation(
                if (land) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            )
        }
        binding.ivMute.setOnClickListener {
            mMute = !mMute
            mVodPlayer?.setMute(mMute)
            binding.ivMute.isSelected = mMute
        }
        binding.ivReLoad.setOnClickListener {
            if (mPlayUrl.isNotEmpty()) startVodPlayer(mPlayUrl)
        }
    }

    fun setFullScreenListener(listener: OnFullScreenListener) {
        mOnFullScreenListener = listener
    }

    /**
     * Plays the stream; a material without a stream plays its web address.
     */
    fun setUrl(webUrl: String?, videoUrl: String) {
        startVodPlayer(videoUrl.ifEmpty { webUrl.orEmpty() })
    }

    private fun startVodPlayer(url: String) {
        binding.ivReLoad.gone()
        if (mVodPlayer == null) {
            mVodPlayer = CommonVodPlayer().also { it.setControllerView(this) }
        }
        mPlayUrl = url
        mVodPlayer?.playUrl = url
        mVodPlayer?.start()
        mVodPlayer?.setMute(mMute)
    }

    fun stopVodPlayer() {
        mVodPlayer?.stop()
        mVodPlayer?.reset()
        mVodPlayer = null
    }

    /**
     * In landscape back returns to portrait, as the full-screen button does.
     */
    fun onBackPressed() {
        binding.ivFullScreen.performClick()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val land = isLand()
        binding.ivFullScreen.setBackgroundResource(
            if (land) R.drawable.wm_superplayer_ic_icon_vod_fullscreen_quit else R.drawable.wm_superplayer_ic_icon_vod_fullscreen
        )
        mOnFullScreenListener?.fullScreen(land)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopVodPlayer()
    }

    override fun getActivity(): Activity = context.asActivity()!!

    override val renderRotation: Int
        get() = 0

    override val tXCloudVideoView: TXCloudVideoView?
        get() = binding.txCVodVideoView

    override fun onHandleUI(sideEffect: TXVodPlayerSideEffect) {
        when (sideEffect) {
            TXVodPlayerSideEffect.OnStarted, TXVodPlayerSideEffect.OnResume -> onStopLoadingAnimation()
            TXVodPlayerSideEffect.OnError -> {
                onStopLoadingAnimation()
                binding.ivReLoad.visible()
            }
            else -> {}
        }
    }

    override fun onNetStatus(status: Bundle?) {
    }

    override fun onStartLoadingAnimation() {
        binding.mllLoadingView.visible()
    }

    override fun onStopLoadingAnimation() {
        binding.mllLoadingView.gone()
    }

    override fun onPlayEvent(event: Int, param: Bundle?) {
    }
}
