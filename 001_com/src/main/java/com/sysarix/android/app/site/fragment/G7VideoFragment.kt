/*
 * Plays a vehicle's video in a MyGSYVideoPlayer placed in the layout's container, and
 * PlayVideoG7ViewModel supplies the playback data. initCustomView sets up the player's controls
 * and callbacks before giving it to the view model. lazyLoad finishes loading once. Becoming
 * visible resumes playback only when car data is present, and becoming hidden pauses it. Player
 * callbacks update the view model's loading flag and restart the same URL after start or play
 * errors. onDestroy releases the orientation listener and all GSY players.
 */
package com.sysarix.android.app.site.fragment

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.utils.FileUtil
import com.sysarix.android.app.site.viewmodel.PlayVideoG7ViewModel
import com.sysarix.android.app.site.widget.player.MyGSYVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.umeng.analytics.autotrack.ClickTracker

@SuppressLint("CheckResult")
class G7VideoFragment : BasePlayVideoFragment() {

    private var mG7VideoView: MyGSYVideoPlayer? = null
    private var orientationUtils: OrientationUtils? = null
    /**
     * Set by lazyLoad so the view model's no-argument initData runs only once.
     */
    private var isInItData = false

    override fun initViewModels(): PlayVideoG7ViewModel {
        return ViewModelProvider(this).get(PlayVideoG7ViewModel::class.java)
    }

    override fun initCustomView() {
        binding.ivLogo.setImageResource(R.drawable.icon_g7_logo)
        mG7VideoView = MyGSYVideoPlayer(context)
        binding.videoContainer.addView(mG7VideoView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        initG7VideoView()
        g7ViewModel().initData(plateNumber, isBack, mG7VideoView,fromAppModuleId)
    }

    override fun lazyLoad() {
        if (!isInItData) {
            g7ViewModel().initData()
            isInItData = true
        }
    }
    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (isVisibleToUser) {
            if (!g7ViewModel().isPlaying()) {
                val carBeans = g7ViewModel().carBeans.value
                // Resuming requires a non-empty carBeans list, so an empty or not-yet-loaded list
                // leaves the player idle.
                if (carBeans != null && carBeans.isNotEmpty()) {
                    g7ViewModel().resumePlayer()
                }
            }
        } else {
            if (g7ViewModel().isPlaying()) {
                g7ViewModel().pausePlayer()
            }
        }
    }

    override fun getScreenShot() {
        // The capture is asynchronous, and the bitmap is saved when the player's callback delivers
        // it.
        mG7VideoView!!.taskShotPic { bitmap -> FileUtil.saveImage(activity, bitmap) }
    }

    private fun initG7VideoView() {
        // Hides the player's title and back button and routes its fullscreen button through
        // OrientationUtils.
        mG7VideoView!!.titleTextView.visibility = View.GONE
        mG7VideoView!!.backButton.visibility = View.GONE
        orientationUtils = OrientationUtils(activity, mG7VideoView)
        mG7VideoView!!.fullscreenButton.setOnClickListener {
            orientationUtils!!.resolveByClick() //全屏
            ClickTracker.trackViewOnClick(it)
        }
        mG7VideoView!!.setReleaseWhenLossAudio(false)
        // The layout's autoHideView becomes the player's bottom container.
        mG7VideoView!!.setBottomContainer(binding.autoHideView)
        mG7VideoView!!.setIsTouchWiget(true)
        mG7VideoView!!.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onStartPrepared(url: String?, vararg objects: Any) {
                // The loading flag is true from the start of preparation until onPrepared clears
                // it.
                g7ViewModel().isVedioLoading.value = true
            }

            override fun onPrepared(url: String?, vararg objects: Any) {
                g7ViewModel().isVedioLoading.value = false
            }

            override fun onClickStartError(url: String?, vararg objects: Any) {
                // After a failed start the player is released, set up again with the same URL and
                // restarted, which repeats for as long as the error recurs.
                mG7VideoView!!.release()
                mG7VideoView!!.setUp(url, false, "")
                mG7VideoView!!.startPlayLogic()
            }

            override fun onPlayError(url: String?, vararg objects: Any) {
                mG7VideoView!!.release()
                mG7VideoView!!.setUp(url, false, "")
                mG7VideoView!!.startPlayLogic()
            }

            override fun onClickBlank(url: String?, vararg objects: Any) {
                // Tapping blank video area hides kyeSeekBar if it is showing.
                if (binding.kyeSeekBar.visibility == View.VISIBLE) binding.kyeSeekBar.visibility = View.GONE
            }
            override fun onAutoComplete(url: String?, vararg objects: Any) {}
            override fun onComplete(url: String?, vararg objects: Any) {}
        })
    }

    private fun g7ViewModel(): PlayVideoG7ViewModel {
        return viewModel as PlayVideoG7ViewModel
    }


    override fun onDestroy() {
        super.onDestroy()
        if (orientationUtils != null) orientationUtils!!.releaseListener()
        // Releases every GSY-managed video, not only this fragment's player.
        GSYVideoManager.releaseAllVideos()   //释放所有
    }
}
