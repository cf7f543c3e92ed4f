/*
 * Plays a camera's live video inside the surveillance fragment and reports its state through
 * HikVideoRealViewModel. startPlayer(token) checks the token, stops any playing stream and marks
 * the view model as starting and loading. It then reuses or creates one BasePlayer wired to
 * playCallBack, initialises it for the current camera and surface, and asks it to create a preview
 * player in getBack. When creation succeeds, the new PlayerI replaces the old one and
 * startPlayer() begins live play, but only while the fragment is visible. playCallBack turns SDK
 * result codes into player status, the loading flag and warning toasts; onPause tears everything
 * down once when the activity is finishing.
 */
package com.sysarix.android.app.site.ui.surveillance.fragment

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dalsabex.opensdk.callback.CreatePlayerCallback
import com.dalsabex.opensdk.play.BasePlayer
import com.dalsabex.opensdk.play.PlayCallBack
import com.dalsabex.opensdk.play.PlayerCode
import com.dalsabex.opensdk.play.PlayerI
import com.sysarix.android.app.site.ui.surveillance.viewmodel.BaseHikViewModel
import com.sysarix.android.app.site.ui.surveillance.viewmodel.HikVideoRealViewModel
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

/**
 * 音视频实况
 */
class HikVideoRealFragment : BaseHikVideoFragment() {

    private val LOGTAG = "HikVideoRealFragment"

    private var isInItData = false
    private var orientationUtils: OrientationUtils? = null

    /**
     * Overwritten with the SDK's ipcCode each time a live or playback start result arrives.
     */
    var ipcCode: String? = ""

    /**
     * Shared by every BasePlayer this fragment creates. A null result is logged and ignored.
     */
    private var playCallBack: PlayCallBack = PlayCallBack {
        try {
            if (it == null) {
                KyLog.d(LOGTAG, "hiKCallback:PlayCallBack return result is null", true)
                return@PlayCallBack
            }

            KyLog.d(LOGTAG, "hiKCallback:timestamp:" + System.currentTimeMillis() + ",code" + it.code + "-" + it.detailCode + ",ipcCode:" + it.ipcCode + ",errMsg:" + it.msg + "::" + it.detail, true)

            val code = it.code
            // Start: clear loading, mark Playing, show the auto-hiding controls and reapply the
            // control bar's sound setting to the player.
            if (code == PlayerCode.REALPLEY_START || code == PlayerCode.BACKPLAY_START) {
                ipcCode = it.ipcCode
                realViewModel?.isVedioLoading?.value = false
                realViewModel?.playerStatus?.value = BaseHikViewModel.PlayerStatus.Playing
                binding.autoHideView.show()
                player?.enableSound(binding.hikPlayerControl.getSound())
                KyLog.d(LOGTAG, "playStartCallback:" + System.currentTimeMillis(), true)
            } else if (code == PlayerCode.REALPLEY_ERROR || code == PlayerCode.BACKPLAY_ERROR) {
                realViewModel?.isVedioLoading?.value = false
                realViewModel?.playerStatus?.value = BaseHikViewModel.PlayerStatus.Stop
                realViewModel?.loginError?.value = "视频播放出错"
                ToastUtil.showWarn(handleErrorCode(it.detailCode.toString()) ?: it.msg ?: it.detail)
            } else if (code == PlayerCode.REALPLEY_STOP || code == PlayerCode.BACKPLAY_STOP) {
                realViewModel?.isVedioLoading?.value = false
                realViewModel?.playerStatus?.value = BaseHikViewModel.PlayerStatus.Stop
                KyLog.d(LOGTAG, "playback, 播放停止" + it.detailCode, true)
            } else if (code == PlayerCode.HEART_ERROR) {
                // 心跳错误不在此处理
            } else {

                handleErrorCode(it.detailCode.toString())?.takeIf { it.isNotBlank() }?.let {
                    ToastUtil.showWarn(it)
                }
                realViewModel?.isVedioLoading?.value = false
                KyLog.d(LOGTAG, "playback, 播放停止" + it.detailCode, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViewModels(): HikVideoRealViewModel {
        return ViewModelProvider(this).get(HikVideoRealViewModel::class.java);
    }

    /**
     * Null when viewModel is not a HikVideoRealViewModel, so every access below is null-safe.
     */
    val realViewModel
        get() = viewModel as? HikVideoRealViewModel?


    override fun startPlayer(token: String) {
        // An empty or null token leaves the status and player untouched.
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showWarn("token不存在")
            return
        }

        // Live play is stopped only when the status is Playing.
        if (player != null) {
            if (realViewModel?.playerStatus?.value == BaseHikViewModel.PlayerStatus.Playing) {
                player!!.stopLive()
            }
        }

        realViewModel?.playerStatus?.value = BaseHikViewModel.PlayerStatus.StartPlay
        realViewModel?.isVedioLoading?.value = true
        // The BasePlayer is created once and reused on later calls; only the token and init
        // arguments change.
        if (basePlayer == null) {
            basePlayer = BasePlayer()
            basePlayer!!.setPlayCallBack(playCallBack)
            KyLog.d(LOGTAG, "initSDK:" + System.currentTimeMillis(), true)
        }
        basePlayer!!.setToken(token)
        basePlayer!!.initPlayer(activity?.application, getCurrCameraIndexCode(), binding!!.surfaceView)

        getBack()
    }

    private fun getBack() {
        KyLog.d(LOGTAG, "getListTime:" + System.currentTimeMillis(), true)
        // Asynchronous; the result arrives through one of the two methods below.
        basePlayer?.startCreatePreview(object : CreatePlayerCallback {
            override fun onCreatePlayerSuccess(player: PlayerI) {
                // The previous player is stopped and released before the new one replaces it.
                this@HikVideoRealFragment.player?.stopLive()
                this@HikVideoRealFragment.player?.release()
                this@HikVideoRealFragment.player = player
                player.enableSound(binding.hikPlayerControl.getSound())
                startPlayer()
                KyLog.d(LOGTAG, "创建录像播放器成功", true)
            }

            // Resets status to Stop and clears loading so the UI leaves its loading state.
            override fun onCreatePlayerFail(error: Int, msg: String) {
                realViewModel?.playerStatus?.value = BaseHikViewModel.PlayerStatus.Stop
                realViewModel?.isVedioLoading?.value = false
                ToastUtil.showWarn(msg)
            }

        })
    }

    override fun initView() {
        super.initView()
        binding.hikSelTime.visibility = View.GONE
    }


    /**
     * Makes handleDestroy run at most once, even across repeated pauses.
     */
    var isFinished = false
    override fun onPause() {
        super.onPause()
        // Teardown happens only when the activity is finishing, not on an ordinary pause.
        if (requireActivity().isFinishing && !isFinished) {
            orientationUtils?.releaseListener()
            isFinished = true
            KyLog.d(LOGTAG, "removeObserversFlowDataManager", true)
            handleDestroy()
        }
    }


    private fun handleDestroy() {
        // stopLive is skipped when already Stop, but release runs whenever a player exists.
        if (realViewModel?.playerStatus?.value != BaseHikViewModel.PlayerStatus.Stop) {
            player?.stopLive()
        }
        player?.release()
        player = null

        // The callback is detached before the BasePlayer reference is dropped.
        basePlayer?.setPlayCallBack(null)
        basePlayer = null
    }

    override fun startPlayer() {
        // Does nothing while the fragment is hidden; with no player yet it calls loadChannelVideo
        // instead.
        if (!isVisibleToUser) return
        if (player == null) {
            loadChannelVideo()
        } else {
            realViewModel?.isVedioLoading?.value = true
            binding.videoCover.visibility = View.GONE
            player?.startLive()
            player?.enableSound(binding.hikPlayerControl.getSound())
        }
    }

    override fun stopPlayer() {
        player?.let {
            // A frame is captured and shown as a cover before stopping, so the last image stays on
            // screen.
            binding.videoCover.setImageBitmap(it.capture())
            binding.videoCover.visibility = View.VISIBLE
        }
        player?.stopLive()
    }

}
