/*
 * Controls an in-meeting video player: it holds the player's views and buttons, reacts to playback
 * callbacks through PlayerManager, and reports 5-second and 15-second playback events. Views are
 * handed in through the setters, and the button setters also make this object their click
 * listener, so onClick dispatches by view id. onPlaying starts a position poller posted on the
 * texture view, which onDestroy cancels. The switch button toggles between large and small layouts
 * through PlayerTextureViewManager.
 */
package com.tencent.wemeet.sdk.media

import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.umeng.analytics.autotrack.ClickTracker

class InMeetingPlayerControllerView: BaseViewController(), View.OnClickListener {

    /**
     * Thresholds in milliseconds, compared with PlayerManager.getCurrentPos.
     */
    val FIVE_SECOND = 5000
    val FIFTEEN_SECOND = 15000

    var mPlayerView: View? = null
    var mPlayerBg: ImageView? = null
    var mTextureView: TextureView? = null
    var switchBtn: ImageView?= null
    var closeBtn: ImageView?= null
    var trailerBtn: ImageView?= null
    var playLoading: ProgressBar? = null
    /**
     * True while the large layout is shown; the switch icon then offers the small size.
     */
    private var switchBig = true
    var mInMeetingPlayerView: InMeetingPlayerView? = null
    var controllerLayout: RelativeLayout? = null

    /**
     * Limits the 5-second event to one report per playback; cleared on completion and on destroy.
     */
    var hasPlay5Sec = false
    /**
     * The single poller, posted on mTextureView; when that view is null nothing is scheduled.
     */
    var delayRunnable: Runnable? = null

    fun setInMeetingPlayerView(view: InMeetingPlayerView?){
        this.mInMeetingPlayerView = view;
    }

    fun setControllerView(view: RelativeLayout?) {
        this.controllerLayout = view;
    }

    fun setBgView(view: ImageView?) {
        this.mPlayerBg = view;
    }

    fun setTextureView(view: TextureView?) {
        this.mTextureView = view;
    }

    fun setPlayerView(view: View?) {
        this.mPlayerView = view;
    }

    fun getPlayerCurrentPos(): Int{
        return PlayerManager.getCurrentPos();
    }

    fun getControllerView(): View? {
        return controllerLayout
    }

    fun setTrailerButton(playTrailer : ImageView?) {
        this.trailerBtn = playTrailer
        // Registering this object as the listener is what routes taps on the button to onClick.
        trailerBtn?.setOnClickListener(this)
    }

    fun setSwitchButton(switchBtn: ImageView?) {
        this.switchBtn = switchBtn
        switchBtn?.setOnClickListener(this)
    }

    fun setLoading(loading: ProgressBar) {
        this.playLoading = loading;
        loading?.setOnClickListener(this)
    }

    fun setDestroyButton(destroyBtn: ImageView?){
        this.closeBtn = destroyBtn
        closeBtn?.setOnClickListener(this)
    }

    override fun onCompletion() {
        super.onCompletion()
        // Cleared so the next playback can report the 5-second event again.
        hasPlay5Sec = false
        mInMeetingPlayerView?.playComplete();
        PlayerManager.trigger()
        mInMeetingPlayerView?.replayVideo()
    }

    override fun onPrepare() {
        super.onPrepare()
        mInMeetingPlayerView?.readyForDisplay()
    }

    /**
     * Does not cancel the poller, so while paused it keeps running against the unchanged position.
     */
    override fun onPause() {
        super.onPause()
    }

    fun setSwitchBtnVisible(visible: Int) {
        if (switchBtn != null) {
            this.switchBtn?.visibility = visible
        }
    }

    fun setLoadingVisible(visible: Int) {
        if(playLoading != null) {
            this.playLoading?.visibility = visible
        }
    }

    /**
     * Every onPlaying cancels the pending poller, then builds a new one and schedules it, so at
     * most one is pending and onDestroy can remove it.
     */
    override fun onPlaying() {
        super.onPlaying()
        setLoadingVisible(View.GONE)
        trailerBtn?.visibility = View.GONE
        mTextureView?.removeCallbacks(delayRunnable)
        // Polls the playback position. Below 5000 ms it checks again every second. From 5000 to
        // 15000 ms inclusive it reports the 5-second event once, then checks again 10 s later,
        // and every second after that while still in that range.
        // Above 15000 ms it reports the 15-second event and stops.
        delayRunnable = Runnable {
            val currentPos = PlayerManager.getCurrentPos()
            if(currentPos in FIVE_SECOND..FIFTEEN_SECOND)
                if(hasPlay5Sec)
                    mTextureView?.postDelayed(delayRunnable, 1000)
                else {
                    hasPlay5Sec = true
                    val map = mutableMapOf<String, String>()
                    Statistics.stat(
                        "meetingpage_newusermeetingroom_null_play5s_null_null_exlore",
                        map
                    )

                    mTextureView?.postDelayed(delayRunnable, 10000)
                } else if(currentPos > FIFTEEN_SECOND){
                        val map = mutableMapOf<String, String>()
                        Statistics.stat(
                            "meetingpage_newusermeetingroom_null_play15s_null_null_exlore",
                            map
                        )
                        return@Runnable
                } else mTextureView?.postDelayed(delayRunnable, 1000);
        }
        // The first check runs 5 s after playing starts. Example from position 0: at 5000 it
        // reports the 5-second event. At about 15000 it is still in range and checks each second.
        // At 16000 it reports the 15-second event and stops.
        mTextureView?.postDelayed(delayRunnable, 5000)
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is reset and the poller removed, so a later onPlaying starts both afresh.
        hasPlay5Sec = false
        mTextureView?.removeCallbacks(delayRunnable)
    }

    /**
     * Puts the state back to the large layout with the small icon, matching the true branch of the
     * switch toggle.
     */
    fun resetInMeetingSwitchBtn() {
        switchBig = true
        switchBtn?.setImageResource(R.drawable.wm_icon_player_small)
    }

    override fun onClick(view: View?) {
        // A null view has no id, so it matches no branch and is only tracked.
        when(view?.id) {
            R.id.inMeetingTrailerBtn -> {
                trailerBtn?.visibility = View.GONE
                PlayerManager.trigger()
                mInMeetingPlayerView?.replayVideo()
            }
            R.id.inMeetingSwitchBtn -> {
                if(controllerLayout != null) {
                    if(mPlayerBg == null || mTextureView == null) {
                        // Tracked here because the early return skips the tracking call at the
                        // end.
                        ClickTracker.trackViewOnClick(view)
                        return
                    }
                    mInMeetingPlayerView?.resizeVideo()
                    // The if-expression yields the new state. True (large) switches to the small
                    // layout and stores false; false switches back and stores true.
                    switchBig = if(switchBig){
                        switchBtn?.setImageResource(R.drawable.wm_icon_player_big)
                        PlayerTextureViewManager.updateControllerViewForSmall(controllerLayout!!)
                        // The background image is resized with the same method as the controller
                        // layout.
                        PlayerTextureViewManager.updateControllerViewForSmall(mPlayerBg!!)
                        PlayerTextureViewManager.updateTextureViewForSmall(mTextureView!!)
                        false
                    } else {
                        switchBtn?.setImageResource(R.drawable.wm_icon_player_small)
                        PlayerTextureViewManager.updateControllerViewForBig(controllerLayout!!)
                        PlayerTextureViewManager.updateControllerViewForBig(mPlayerBg!!)
                        PlayerTextureViewManager.updateTextureViewForBig(mTextureView!!)
                        true
                    }
                }
            }
            R.id.inMeetingCloseBtn -> {
                PlayerManager.stop()
                mPlayerView?.visibility = View.GONE
                mInMeetingPlayerView?.closeVideo()
            }
        }
        // Every click reaches the tracker, including ids that no branch handles.
        ClickTracker.trackViewOnClick(view)
    }
}
