/*
 * Plays a vehicle's video with a VideoPlayer that draws onto a TextureView, and
 * PlayVideoDDViewModel drives the playback. initCustomView builds the player and gives it, with
 * the tab's parameters, to the view model. lazyLoad then runs the view model's no-argument
 * initData once. Visibility changes start or pause playback, and getScreenShot saves the player's
 * current frame through FileUtil.
 */
package com.sysarix.android.app.site.fragment

import android.annotation.SuppressLint
import android.view.TextureView
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.galravio.bysk.VideoPlayer
import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.utils.FileUtil
import com.sysarix.android.app.site.viewmodel.PlayVideoDDViewModel

class DDVideoFragment : BasePlayVideoFragment() {

    private var mDDVideoPlayer: VideoPlayer? = null
    /**
     * Set by lazyLoad so the no-argument initData runs at most once for each fragment instance.
     */
    private var isInItData = false
    private var textureView: TextureView? = null
    override fun initViewModels(): PlayVideoDDViewModel {
        return ViewModelProvider(this).get(PlayVideoDDViewModel::class.java)
    }


    @SuppressLint("NewApi")
    override fun initCustomView() {

        // When the fragment has no context this is null, and the player and the container both
        // receive null.
        textureView =
            if (context != null) TextureView(context!!) else null

        mDDVideoPlayer = VideoPlayer(textureView)
        mDDVideoPlayer!!.initData()
        binding.ivLogo.setImageResource(R.drawable.icon_dd_logo)
        binding.videoContainer.addView(textureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        ddViewModel().initData(requireContext(), mDDVideoPlayer, isBack, plateNumber, fromAppModuleId)
    }

    override fun lazyLoad() {
        if (!isInItData) {
            ddViewModel().initData()
            isInItData = true
        }
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (isVisibleToUser) {
            // The isPlaying check stops a visibility notification from re-running initVideo while
            // playback is already running.
            if (!ddViewModel().isPlaying()) {
                ddViewModel().initVideo(context)
            }
        } else {
            // Playback pauses only when the tab becomes hidden while playing, and becoming visible
            // again restarts it through initVideo.
            if (ddViewModel().isPlaying()) {
                ddViewModel().pausePlayer()
            }
        }
    }

    private fun ddViewModel(): PlayVideoDDViewModel {
        return viewModel as PlayVideoDDViewModel
    }

    override fun getScreenShot() {
        FileUtil.saveImage(activity, mDDVideoPlayer!!.screenShot)
    }

}
