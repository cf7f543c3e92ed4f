/*
 * Runs the video control panel for a news dialog. Player state callbacks decide which overlay
 * views are shown or hidden. User actions go to the shared MediaPlayerManager and the bound target
 * view through onClick, the seek bar and touch listeners. Switching between inline and fullscreen
 * builds a new VideoView that takes over this same panel. A dismiss task is cancelled and
 * re-posted around each interaction, so the bottom bar collapses 3 seconds after the last touch
 * while playing. Two listener interfaces report preparing, first start, fullscreen, orientation
 * and back events to the host.
 */
package com.sysarix.kuasheng.biz.newsnotice.utils

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.sysarix.kuasheng.biz.newsnotice.R
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.ui.widget.xpopup.util.ScreenUtil
import com.sysarix.kuasheng.func.media.videoplayer.AbsControlPanel
import com.sysarix.kuasheng.func.media.videoplayer.MediaPlayerManager
import com.sysarix.kuasheng.func.media.videoplayer.Utils
import com.sysarix.kuasheng.func.media.videoplayer.VideoGestureListener
import com.sysarix.kuasheng.func.media.videoplayer.VideoView

class NewsStyleDialogControlPanel : AbsControlPanel, View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {
    /**
     * Delay in milliseconds before mDismissTask runs once startDismissTask posts it.
     */
    private val autoDismissTime: Long = 3000

    private var root: RelativeLayout? = null
    private var layoutBottom: View? = null
    private var current: TextView? = null
    private var total: TextView? = null
    private var ivVolume: CheckBox? = null
    private var ivFullScreen: ImageView? = null
    private var seekBar: SeekBar? = null
    private var tvSpeed: TextView? = null
    private var loading: LinearLayout? = null
    private var ivClose: ImageView? = null
    private var videoCover: ImageView? = null
    private var llAlert: LinearLayout? = null
    private var tvAlert: TextView? = null
    private var tvConfirm: TextView? = null
    private var tvTitle: TextView? = null
    private var llOperation: LinearLayout? = null
    private var tvProgressTime: TextView? = null
    /**
     * True before the first PLAYING callback and again after playback completes; onStatePlaying
     * sets it false, and only this class can change it.
     */
    var isInitState: Boolean = true
        private set
    private var onVideoPreparedListener: OnVideoPreparedListener? = null
    private var onVideoTitleClickListener: OnVideoTitleClickListener? = null
    private var ivPlay: ImageView? = null
    private var ivScreen: ImageView? = null

    /**
     * 是否第一次播放
     */
    private var isFirst = true


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getResourceId(): Int {


        return R.layout.news_dialog_style_layout_video_control_panel
    }

    /**
     * 调动控制面板Padding
     */
    fun setControlPlanePadding(orientation: Int) {
        // Landscape gets 20dp of left and right padding on root; any other orientation clears all
        // padding. Nothing happens before init has set root.
        if (root != null) {
            val paddingValue = ScreenUtil.dp2px(root!!.context, 20f)
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                root!!.setPadding(paddingValue, 0, paddingValue, 0)
            } else {
                root!!.setPadding(0, 0, 0, 0)
            }
        }
    }

    fun setOnVideoPreparedListener(onVideoPreparedListener: OnVideoPreparedListener?) {
        this.onVideoPreparedListener = onVideoPreparedListener
    }

    fun setOnVideoTitleClickListener(onVideoTitleClickListener: OnVideoTitleClickListener?) {
        this.onVideoTitleClickListener = onVideoTitleClickListener
    }

    /**
     * Called from onStatePreparing, so it fires every time playback enters preparing, not only
     * once.
     */
    interface OnVideoPreparedListener {
        fun prepared()
    }

    /**
     * onFirstStart fires on the first PLAYING state only. onVerticalScreen gets false on entering
     * fullscreen and true on leaving it. onBack fires when close is pressed outside fullscreen.
     */
    interface OnVideoTitleClickListener {
        fun onFirstStart()
        fun onFullScreen()
        fun onVerticalScreen(isVertical: Boolean)
        fun onBack()
    }

    /**
     * Looks up the child views after super.init; an id missing from the layout leaves that field
     * null, and the ?. calls below then skip it.
     */
    override fun init(context: Context) {
        super.init(context)
        root = findViewById(R.id.root)
        seekBar = findViewById(R.id.bottom_seek_progress)
        layoutBottom = findViewById(R.id.layout_bottom)
        current = findViewById(R.id.current)
        total = findViewById(R.id.total)
        ivVolume = findViewById(R.id.ivVolume)
        ivScreen = findViewById(R.id.ivScreen)
        tvSpeed = findViewById(R.id.tv_speed)
        loading = findViewById(R.id.loading)
        ivClose = findViewById(R.id.ivClose)
        videoCover = findViewById(R.id.video_cover)
        llAlert = findViewById(R.id.llAlert)
        tvAlert = findViewById(R.id.tvAlert)
        tvConfirm = findViewById(R.id.tvConfirm)
        tvTitle = findViewById(R.id.tvTitle)
        llOperation = findViewById(R.id.llOperation)
        tvProgressTime = findViewById(R.id.tvProgressTime)
        ivFullScreen = findViewById(R.id.ivFullScreen)
        ivPlay = findViewById(R.id.iv_play)

        ivClose?.setOnClickListener(this)
        seekBar?.setOnSeekBarChangeListener(this)
        ivVolume?.setOnClickListener(this)
        ivScreen?.setOnClickListener(this)
        ivPlay?.setOnClickListener(this)
        ivFullScreen?.setOnClickListener(this)
        // A tap toggles the bottom bar only when the target is the current playing view and the
        // manager is PLAYING; otherwise the tap is ignored and the dismiss timer is left as it is.
        this.setOnClickListener {
            if (null == mTarget) {
                return@setOnClickListener
            }
            if (!mTarget!!.isCurrentPlaying) {
                return@setOnClickListener
            }
            if (MediaPlayerManager.instance().playerState != MediaPlayerManager.PlayerState.PLAYING) {
                return@setOnClickListener
            }
            // The timer is cancelled before the toggle and re-posted after it, so the bar
            // collapses 3 seconds after the latest tap.
            cancelDismissTask()
            layoutBottom?.let {
                if (it.visibility != View.VISIBLE) {
                    showUI(layoutBottom, ivScreen, ivPlay, ivClose)
                } else {
                    hideUI(layoutBottom, ivScreen, ivPlay)
                }
            }

            startDismissTask()
        }

        val gestureListener = VideoGestureListener(this)
        mGestureDetector = GestureDetector(getContext(), gestureListener)

        // The gesture detector sees each event first; an event it doesn't consume falls through to
        // the listener's own onTouch, whose result is returned.
        this.setOnTouchListener { view, event ->
            if (mGestureDetector != null && mGestureDetector!!.onTouchEvent(event)) {
                return@setOnTouchListener true
            }
            gestureListener.onTouch(view, event)
        }
    }

    /**
     * Writes to total_begin, looked up on each call; this is a separate view from total, which
     * onProgressUpdate fills.
     */
    fun setTotalVideoSecond(time: String) {
        val tvDuration = findViewById<TextView>(R.id.total_begin)
        tvDuration.text = time

    }

    override fun onStateError() {
        // A non-http source with no connection is not shown as an error: the alert and overlays
        // are hidden and the target is started again. An http source, or a non-http one while
        // connected, falls through to the retry alert.
        if (null != mTarget && null != mTarget!!.dataSourceObject) {
            val any = mTarget!!.dataSourceObject
            if (any.toString().startsWith("http")) { // 播放网络视频

            } else {
                val hasNet = NetworkUtils.isConnected(context)
                if (!hasNet) {
                    KyLog.v("onStateError", "mTarget.getDataSourceObject() : " + any, true)
                    hideUI(llAlert, layoutBottom, loading, ivScreen, ivPlay)
                    mTarget?.start()
                    return
                }
            }
        }
        hideUI(layoutBottom, loading, ivScreen, ivPlay)
        showUI(llAlert)
        tvAlert?.text = "网络连接错误"
        tvConfirm?.text = "重试"
        // Retry hides the alert and starts the target; if the target is null by then, the click
        // does nothing.
        tvConfirm?.setOnClickListener {
            mTarget?.let {
                hideUI(llAlert)
                it.start()
            }
        }
    }

    /**
     * Idle resets the play button to unselected, shows the cover, and sets the volume box from the
     * mute flag; checked means sound on.
     */
    override fun onStateIdle() {
        hideUI(layoutBottom, loading, llAlert, ivScreen)
        showUI(videoCover, ivPlay)
        ivPlay?.isSelected = false
        ivVolume?.isChecked = !MediaPlayerManager.instance().isMute
        // A view with a parent copies its title from the parent's panel; a null text becomes an
        // empty string.
        if (mTarget?.parentVideoView != null && mTarget?.parentVideoView?.controlPanel != null) {
            val tvTitle =
                mTarget?.parentVideoView?.controlPanel?.findViewById<TextView>(R.id.tvTitle)
            this.tvTitle?.text = if (tvTitle?.text == null) "" else tvTitle.text
        }
    }

    override fun onStatePreparing() {
        showUI(loading)
        hideUI(ivPlay)
        // The listener is called as soon as preparing starts, before onStatePrepared.
        onVideoPreparedListener?.prepared()
    }

    override fun onSeekComplete() {
    }

    override fun onStatePrepared() {
        hideUI(loading)
    }

    override fun onStatePlaying() {
        // Selected on ivPlay means playing; onClick reads this flag to choose between pause and
        // start.
        ivPlay?.isSelected = true
        hideUI(loading, llOperation, tvProgressTime, llAlert, layoutBottom, ivScreen, ivPlay)
        showUI(ivClose)
        isInitState = false
        // isFirst lets onFirstStart fire only for the first PLAYING state this panel sees, even if
        // the video is replayed later.
        if (isFirst) {
            onVideoTitleClickListener?.onFirstStart()
            isFirst = false
        }
    }

    override fun onStatePaused() {
        ivPlay?.isSelected = false
        // The dismiss task hides views only while the manager is playing, so these paused controls
        // stay shown.
        showUI(layoutBottom, ivScreen, ivPlay, ivClose)
        hideUI(videoCover, loading, llOperation, tvProgressTime)
    }

    override fun onStatePlaybackCompleted() {
        ivPlay?.isSelected = false
        hideUI(layoutBottom, loading, ivScreen)
        showUI(ivPlay)

        // total_begin is shown again only when ivClose has no drawable set.
        if (null != ivClose && null == ivClose!!.drawable) {
            val tvDuration = findViewById<TextView>(R.id.total_begin)
            tvDuration?.visibility = View.VISIBLE
        }
        isInitState = true
    }

    override fun onBufferingUpdate(progress: Int) {
        // A buffering value of 0 leaves the secondary progress unchanged.
        if (progress == 0) return
        seekBar!!.secondaryProgress = progress
    }

    override fun onInfo(what: Int, extra: Int) {
        // The cover is hidden only when the first video frame renders, not on prepared or playing.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            hideUI(videoCover)
        }
    }

    override fun onProgressUpdate(progress: Int, position: Long, duration: Long) {
        // post queues the update on the view's UI thread, whichever thread calls this method.
        post {
            seekBar?.progress = progress
            current?.text = Utils.stringForTime(position)
            total?.text = Utils.stringForTime(duration)
        }
    }

    /**
     * The panel instance is handed between the inline and fullscreen views, so each transition
     * re-reads the mute state and the title.
     */
    override fun onEnterSecondScreen() {
        synchronizeViewState()
    }

    override fun onExitSecondScreen() {
        synchronizeViewState()
    }

    /**
     * Stops the manager's progress timer so its updates don't move the thumb during a drag, and
     * cancels auto-dismiss. Each ancestor is told not to intercept touches, so a scrolling parent
     * can't take over the drag.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        MediaPlayerManager.instance().cancelProgressTimer()
        cancelDismissTask()
        var parent = parent
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true)
            parent = parent.getParent()
        }
    }

    /**
     * Undoes onStartTrackingTouch in reverse, then seeks only if the player is PLAYING or PAUSED.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        MediaPlayerManager.instance().startProgressTimer()
        startDismissTask()
        var parent = parent
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false)
            parent = parent.getParent()
        }
        if (MediaPlayerManager.instance().playerState != MediaPlayerManager.PlayerState.PLAYING &&
            MediaPlayerManager.instance().playerState != MediaPlayerManager.PlayerState.PAUSED
        ) {
            return
        }
        // Progress counts as a percentage: progress 25 with duration 200000 gives 0.25 × 200000 =
        // 50000, which is passed to seekTo.
        val time = seekBar.progress * 1.0 / 100 * MediaPlayerManager.instance().duration
        MediaPlayerManager.instance().seekTo(time.toLong())
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            val duration = MediaPlayerManager.instance().duration
            // Integer arithmetic: progress 33 with duration 10000 gives 330000 / 100 = 3300, shown
            // only as a preview; the real seek waits for onStopTrackingTouch.
            val newposition = progress * duration / 100
            current?.text = Utils.stringForTime(newposition)
        }
    }

    fun showWifiAlert() {
        hideUI(layoutBottom, loading, ivScreen, ivPlay)
        showUI(llAlert)
        tvAlert?.text = "当前为非WiFi环境，已为您暂停播放"
        tvConfirm?.text = "继续"
        // Continue hides the alert and starts the target without checking the connection again.
        tvConfirm?.setOnClickListener {
            mTarget?.let {
                hideUI(llAlert)
                it.start()
            }
        }
    }

    override fun onClick(v: View) {
        // Every click cancels auto-dismiss here and re-arms it at the end, except where an early
        // return skips the re-arm.
        cancelDismissTask()
        val viewId = v.id
        val isPlaying: Boolean
        // Read before any pause below, so the screen and close actions know whether to resume
        // after switching.
        isPlaying = MediaPlayerManager.instance().isPlaying
        if (viewId == R.id.ivClose) {
            if (null == mTarget) {
                return
            }
            ivBackClickAction(isPlaying)
        } else if (viewId == R.id.ivScreen) {
            val videoView = MediaPlayerManager.instance().currentVideoView
            if (null == videoView) {
                return
            }
            videoView.pause()
            if (videoView.windowType != VideoView.WindowType.FULLSCREEN) {
                // Entering fullscreen builds a new VideoView with the current one as its parent
                // and the same source and data, and hands it this same control panel.
                val fullscreenVideo = VideoView(context)
                fullscreenVideo.setParentVideoView(videoView)
                fullscreenVideo.setUp(
                    videoView.dataSourceObject,
                    VideoView.WindowType.FULLSCREEN,
                    videoView.data
                )
                fullscreenVideo.controlPanel = videoView.controlPanel
                fullscreenVideo.startFullscreen(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                if (isPlaying) {
                    fullscreenVideo.start()
                }
                onVideoTitleClickListener?.onVerticalScreen(false)
            } else if (videoView.windowType === VideoView.WindowType.FULLSCREEN) {
                val parentVideo = videoView.parentVideoView
                // Leaving fullscreen gives the panel back to the parent before exitFullscreen, the
                // reverse of the hand-off made on entry.
                parentVideo?.controlPanel = videoView.controlPanel
                videoView.exitFullscreen()
                if (isPlaying) {
                    videoView.start()
                }
                onVideoTitleClickListener?.onVerticalScreen(true)
            }
        } else if (viewId == R.id.ivVolume) {
            ivVolume?.apply {
                // Checked means sound on, so mute is the inverse; onStateIdle and
                // synchronizeViewState apply the same mapping in the other direction.
                MediaPlayerManager.instance().isMute = !isChecked
            }
        } else if (viewId == R.id.iv_play) {
            if (mTarget == null) {
                return
            }
            val tvDuration = findViewById<TextView>(R.id.total_begin)
            tvDuration.visibility = View.GONE

            // A selected button means playing, so the click pauses. Otherwise start is refused if
            // the target is already playing; with no network the error alert is shown, and on a
            // non-WiFi connection the WiFi alert is shown instead of starting.
            if (ivPlay!!.isSelected) {
                mTarget?.pause()
            } else {
                if (mTarget!!.isCurrentPlaying && MediaPlayerManager.instance().isPlaying) {
                    return
                }
                if (!Utils.isNetConnected(context)) {
                    onStateError()
                    return
                }
                if (!Utils.isWifiConnected(context)) {
                    showWifiAlert()
                    return
                }
                mTarget?.start()
            }
        } else if (viewId == R.id.ivFullScreen) {
            onVideoTitleClickListener?.onFullScreen()
        }

        startDismissTask()
    }

    /**
     * Returns false, so this listener never consumes a touch.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return false
    }

    /**
     * Runs the same mute and title steps as onStateIdle, without changing any visibility.
     */
    fun synchronizeViewState() {
        ivVolume?.apply {
            isChecked = !MediaPlayerManager.instance().isMute
        }
        if (null != mTarget && null != mTarget!!.parentVideoView && null != mTarget!!.parentVideoView!!.controlPanel) {
            val tvTitle =
                mTarget?.parentVideoView?.controlPanel?.findViewById<TextView>(R.id.tvTitle)
            this.tvTitle?.text = if (tvTitle?.text == null) "" else tvTitle.text
        }
    }

    /**
     * Removes a pending dismiss task so it can't run after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelDismissTask()
    }

    private fun startDismissTask() {
        cancelDismissTask()
        // Cancelling first keeps at most one pending dismiss from this method, timed from the
        // latest call.
        postDelayed(mDismissTask, autoDismissTime)
    }

    private fun startDisMissTaskNow() {
        cancelDismissTask()
        post(mDismissTask)
    }

    private fun cancelDismissTask() {
        // getHandler returns null while the view is detached, and then nothing is removed.
        val handler = handler
        handler?.removeCallbacks(mDismissTask)
    }

    fun getStart(): ImageView? {
        return ivPlay
    }

    fun setIvCloseVisible(isShow: Boolean) {
        ivClose?.apply {
            visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Hides the bar, screen and play views only if this panel's target is still the manager's
     * current view and the manager is playing; otherwise it does nothing.
     */
    private val mDismissTask: Runnable = object : Runnable {
        override fun run() {
            if (MediaPlayerManager.instance()
                    .currentVideoView === mTarget && MediaPlayerManager.instance().isPlaying
            ) {
                hideUI(layoutBottom, ivScreen, ivPlay)
            }
        }
    }

    /**
     * Set in init; the touch listener checks it for null before use.
     */
    protected var mGestureDetector: GestureDetector? = null

    /**
     * In fullscreen, close follows the same exit path as the screen toggle. Outside fullscreen it
     * pauses and reports onBack. It does nothing when the manager has no current view.
     */
    private fun ivBackClickAction(isPlaying: Boolean) {
        val realVideo = MediaPlayerManager.instance().currentVideoView ?: return
        realVideo.pause()
        if (realVideo.windowType === VideoView.WindowType.FULLSCREEN) {
            val parentVideo = realVideo.parentVideoView
            parentVideo?.controlPanel = realVideo.controlPanel
            realVideo.exitFullscreen()
            if (isPlaying) {
                realVideo.start()
            }
            onVideoTitleClickListener?.onVerticalScreen(true)
        } else {
            onVideoTitleClickListener?.onBack()
        }
    }

}
