/*
 * Plays a webinar trailer video by implementing IVodPlayerViewController. The host hands in its
 * views through the setters, then calls startPlayVod. That method lazily creates a
 * CommonVodPlayer, registers this object as its controller and starts the URL. The player reports
 * back through onHandleUI side effects, which toggle the loading bar and the trailer button, and
 * through onPlayEvent, which is forwarded to the registered listener. Taps on the trailer button
 * or the container pause, resume or restart playback according to the player's state machine.
 * stopPlayVod stops, resets and drops the player, so the next start builds a fresh one.
 */
package com.tencent.wemeet.module.misc.view

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.wemeet.module.misc.R
import com.tencent.wemeet.module.misc.util.PlayerTextureViewManager
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.liteav.CommonVodPlayer
import com.tencent.wemeet.sdk.liteav.IVodPlayerViewController
import com.tencent.wemeet.sdk.liteav.TXVodPlayerSideEffect
import com.tencent.wemeet.sdk.liteav.TXVodPlayerState
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible

class WebinarTrailPlayerControllerView : IVodPlayerViewController {

  /**
   * Set only by onAttachedToWindow. getActivity casts it to Activity, so a call before attach, or
   * with a non-Activity context, throws.
   */
  private var mContext: Context? = null

  private var mControllerLayout: RelativeLayout? = null
  private var mPlayerBg: ImageView? = null
  private var mTextureView: TXCloudVideoView? = null
  private var mPlayLoading: ProgressBar? = null
  private var mTrailerBtn: ImageView? = null
  private var mPlayerContainer: RelativeLayout? = null
  private var mPlayerView: View? = null
  private var mSwitchBtn: ImageView? = null
  private var mCloseBtn: ImageView? = null

  /**
   * Kept from the last startPlayVod so that a tap after the player was dropped can restart the
   * same video.
   */
  private var mPlayerUrl: String? = null
  /**
   * Null until startPlayVod and again after every stopPlayVod. The trailer button treats a null
   * player as idle.
   */
  private var mCommonVodPlayer: CommonVodPlayer? = null

  /**
   * Filled on OnPrepared from the player's reported size. For example, 1920 by 1080 gives a ratio
   * of about 1.78.
   */
  private var mVideoRatio = 0f
  private var mVideoWidth = 0
  private var mVideoHeight = 0
  private var mEnableZoom = false

  private var mOnPlayEventListener: OnPlayEventListener? = null

  fun setControllerView(controllerLayout: RelativeLayout?) {
    mControllerLayout = controllerLayout
  }

  fun setBgView(playerBg: ImageView?) {
    mPlayerBg = playerBg
  }

  fun setTextureView(textureView: TXCloudVideoView?) {
    mTextureView = textureView
  }

  fun setPlayerView(playerView: View?) {
    mPlayerView = playerView
  }

  fun getControllerView(): View? {
    return mControllerLayout
  }

  fun getPlayerContainer(): View? {
    return mPlayerContainer
  }

  fun getPlayerBg(): View? {
    return mPlayerBg
  }

  fun setTrailerButton(trailerBtn: ImageView?) {
    mTrailerBtn = trailerBtn
    trailerBtn?.let {
      trailerBtn.setOnClickListener {
        // With no player, the tap restarts the last URL without resizing and returns. A player
        // that is not alive ignores the tap. Otherwise the current state decides the action.
        val state = mCommonVodPlayer.let {
          if (mCommonVodPlayer == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click onCurrent state Idle", null, "unknown_file", "unknown_method", 0)
            mPlayerUrl?.run {
              startPlayVod(this, false)
            }
            return@setOnClickListener
          }
          if (mCommonVodPlayer?.isAlive == true) {
            mCommonVodPlayer?.stateMachine?.state
          } else {
            return@setOnClickListener
          }
        }
        // Started pauses and Paused resumes. Each also sends an event to the container's view
        // model, but only when the container is a WebinarTrailPlayerView with an attached view
        // model. Other states are only logged.
        when (state) {
          is TXVodPlayerState.Started -> {
            mCommonVodPlayer?.pause()

            (mPlayerContainer as? WebinarTrailPlayerView)?.takeIf { it.isViewModelAttached() }
                ?.apply {
                  getViewModel()?.handle(3002)
                }
          }
          is TXVodPlayerState.Paused -> {
            mCommonVodPlayer?.resume()

            (mPlayerContainer as? WebinarTrailPlayerView)?.takeIf { it.isViewModelAttached() }
                ?.apply {
                  getViewModel()?.handle(3003)
                }
          }
          else -> LoggerHolder.log(6, LogTag.DEFAULT.name, "click onCurrent state is:${mCommonVodPlayer?.stateMachine?.state}", null, "unknown_file", "unknown_method", 0)
        }
      }
    }
  }

  fun setVideoPlayerContainer(containerView: RelativeLayout?) {
    mPlayerContainer = containerView
    // Container taps reuse the trailer button's click handler, so both behave alike. Nothing
    // happens if no trailer button was set.
    containerView?.setOnClickListener {
      mTrailerBtn?.performClick()
    }
  }

  /**
   * @param viewClickBack: 大小窗切换完成后执行的回调
   * */
  fun setSwitchButton(button: ImageView?, viewClickBack: () -> Unit) {
    mSwitchBtn = button
    button?.setOnClickListener {
      // Both the background and the video view must be set, or the tap does nothing, not even the
      // callback.
      if (mPlayerBg == null || mTextureView == null) {
        return@setOnClickListener
      }
      // switchBig true means the layouts are currently big, so this tap shrinks them and shows the
      // enlarge icon. The controller layout passes true to updateVideoViewForSmall and the
      // container passes false.
      if (switchBig) {
        mSwitchBtn?.setImageResource(R.drawable.wm_icon_player_big)
        mControllerLayout?.let {
          PlayerTextureViewManager.updateVideoViewForSmall(it, true)
        }
        mPlayerContainer?.let {
          PlayerTextureViewManager.updateVideoViewForSmall(it, false)
        }
      } else {
        mSwitchBtn?.setImageResource(R.drawable.wm_icon_player_small)
        mControllerLayout?.let {
          PlayerTextureViewManager.updateVideoViewForBig(it)
        }
        mPlayerContainer?.let {
          PlayerTextureViewManager.updateVideoViewForBig(it)
        }
      }

      // Flipped after resizing and before the callback runs, so the callback sees the new state.
      switchBig = !switchBig

      viewClickBack.invoke()
    }
  }

  fun setLoading(progressBar: ProgressBar) {
    mPlayLoading = progressBar
  }

  /**
   * @param viewClickBack: 停止播放后执行的回调
   * */
  fun setDestroyButton(button: ImageView?, viewClickBack: () -> Unit) {
    mCloseBtn = button
    button?.setOnClickListener {
      // Passing true also hides the trailer button and the container before the callback runs.
      stopPlayVod(true)
      viewClickBack.invoke()
    }
  }


  fun setOnPlayEventListener(onPlayEventListener: OnPlayEventListener) {
    mOnPlayEventListener = onPlayEventListener
  }

  override fun getRenderRotation(): Int {
    return 0
  }

  override fun getTXCloudVideoView(): TXCloudVideoView? {
    return mTextureView
  }

  override fun isLoop(): Boolean {
    return false
  }

  /**
   * 播放事件回调，转发给mOnPlayEventListener
   */
  override fun onPlayEvent(event: Int, param: Bundle?) {
    mOnPlayEventListener?.onPlayEvent(event, param)
  }

  /**
   * 状态通知回调，用于UI样式的切换
   */
  override fun onHandleUI(sideEffect: TXVodPlayerSideEffect) {
    // Init, Reset and Starting do nothing. Started, Pause, Resume and Stop only show or hide the
    // trailer button, and Started also hides loading. Any other side effect is logged.
    when (sideEffect) {
      TXVodPlayerSideEffect.OnInit, TXVodPlayerSideEffect.OnReset -> {
      }
      TXVodPlayerSideEffect.OnPrepared -> {
        mCommonVodPlayer?.width?.let { mVideoWidth = it }
        mCommonVodPlayer?.height?.let { mVideoHeight = it }
        // If the player reports a null width or height, the previous value is kept and used in the
        // ratio.
        mVideoRatio = 1f * mVideoWidth / mVideoHeight
        mEnableZoom = true
      }
      TXVodPlayerSideEffect.OnStarting -> {

      }
      TXVodPlayerSideEffect.OnStarted -> {
        setLoadingVisible(View.GONE)
        mTrailerBtn?.gone()
      }
      TXVodPlayerSideEffect.OnPause -> {
        mTrailerBtn?.visible()
      }
      TXVodPlayerSideEffect.OnResume -> {
        mTrailerBtn?.gone()
      }
      TXVodPlayerSideEffect.OnStop -> {
        mTrailerBtn?.gone()
      }
      TXVodPlayerSideEffect.OnComplete -> {
        // Completion tears down the player and hides the container, so the trailer is not replayed
        // in place.
        stopPlayVod(true)
      }
      TXVodPlayerSideEffect.OnError -> {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "TXVodPlayerSideEffect.OnError", null, "unknown_file", "unknown_method", 0)
        // Passing false keeps the container visible. The player is dropped and the trailer button
        // shown again, so a tap restarts from mPlayerUrl.
        stopPlayVod(false)
        onStopLoadingAnimation()
        mTrailerBtn?.visible()
      }
      else -> LoggerHolder.log(6, LogTag.DEFAULT.name, "not support", null, "unknown_file", "unknown_method", 0)
    }
  }

  override fun onNetStatus(status: Bundle?) {

  }

  override fun onStartLoadingAnimation() {
    setLoadingVisible(View.VISIBLE)
  }

  override fun onStopLoadingAnimation() {
    setLoadingVisible(View.GONE)
  }

  private fun setLoadingVisible(visible: Int) {
    mPlayLoading?.visibility = visible
  }

  /**
   * true means the big layout is shown. resetInMeetingSwitchBtn pairs this with the small icon,
   * which offers shrinking.
   */
  private var switchBig = true

  fun resetInMeetingSwitchBtn() {
    switchBig = true
    mSwitchBtn?.setImageResource(R.drawable.wm_icon_player_small)
  }

  /**
   * Always returns true. The trailer button is hidden and loading shown first. An existing player
   * is reused, so a second call only swaps the URL on the same instance.
   */
  fun startPlayVod(url: String, autoReSizeView: Boolean = true): Boolean {
    mTrailerBtn?.gone()

    onStartLoadingAnimation()

    if (mCommonVodPlayer == null) {
      mCommonVodPlayer = CommonVodPlayer()
      // Registering this object as controller is what routes onHandleUI and onPlayEvent back here.
      mCommonVodPlayer?.setControllerView(this)
    }

    mPlayerUrl = url
    mCommonVodPlayer?.setPlayUrl(url)

    // With autoReSizeView false, as in the trailer-button restart, the current size and switch
    // state are left alone.
    if (autoReSizeView) {
      mControllerLayout?.run {
        PlayerTextureViewManager.updateVideoViewForBig(this)
      }
      mPlayerContainer?.run {
        PlayerTextureViewManager.updateVideoViewForBig(this)
      }
    }

    // The switch state and icon are reset to "big" only when the views were resized to big.
    if (autoReSizeView) {
      resetInMeetingSwitchBtn()
    }
    mCommonVodPlayer?.start()
    return true
  }

  fun stopPlayVod(isAllowDismiss: Boolean = false) {
    if (isAllowDismiss) {
      mTrailerBtn?.gone()
      mPlayerContainer?.gone()
    }
    // The player is stopped, reset and discarded in that order. With no player, only the view
    // hiding takes effect.
    mCommonVodPlayer?.stop()

    mCommonVodPlayer?.reset()
    mCommonVodPlayer = null
  }

  override fun getActivity(): Activity {
    return mContext as Activity
  }

  interface OnPlayEventListener {
    fun onPlayEvent(event: Int, param: Bundle?)
  }

  fun onConfigurationChanged(newConfig: Configuration) {
    // Orientations other than landscape and portrait skip the manager but still show the switch
    // button.
    when (newConfig.orientation) {
      Configuration.ORIENTATION_LANDSCAPE -> {
        PlayerTextureViewManager.setIsLandScreen(true, this)
      }
      Configuration.ORIENTATION_PORTRAIT -> {
        PlayerTextureViewManager.setIsLandScreen(false, this)
      }
    }
    mSwitchBtn?.visible()
  }

  fun onAttachedToWindow(context: Context) {
    mContext = context
  }

  fun onDetachedFromWindow() {
    // Detaching tears down playback and hides the container, so a reattached view needs a new
    // startPlayVod.
    stopPlayVod(true)
  }
}
