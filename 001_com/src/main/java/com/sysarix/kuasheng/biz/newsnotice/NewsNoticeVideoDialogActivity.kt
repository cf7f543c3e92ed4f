/*
 * Shows a notice that carries a video as a dialog-style screen, built from fields that ARouter
 * injects in onCreate before load reads them. load binds the title, the publisher line and the
 * buttons, then puts a fresh VideoView into the fl_video frame. createNewsStyleControlPanel
 * attaches a NewsStyleDialogControlPanel whose callbacks drive the forced-read countdown and full
 * screen. Full screen moves that one VideoView between fl_video and viewContent, and isFullScreen
 * and isVerticalScreen are shared with onBackPressed. Clicks end the screen with a result and
 * notify NewsNoticeManager, while the shared MediaPlayerManager is paused on pause and released on
 * destroy.
 */
package com.sysarix.kuasheng.biz.newsnotice

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.sysarix.kuasheng.biz.newsnotice.databinding.ActivityNewsNoticeListDialogBinding
import com.sysarix.kuasheng.biz.newsnotice.utils.NewsStyleDialogControlPanel
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout
import com.sysarix.kuasheng.func.media.videoplayer.MediaPlayerManager
import com.sysarix.kuasheng.func.media.videoplayer.VideoView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 功能描述:   弹窗消息-视频
 */
class NewsNoticeVideoDialogActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityNewsNoticeListDialogBinding

    @JvmField
    var title: String? = null

    @JvmField
    var id: String? = null

    @JvmField
    var coverImg: String? = null

    @JvmField
    var totalAccessory: String? = null

    @JvmField
    var createdBy: String? = null//通知人

    @JvmField
    var type: String? = null

    /**
     * -----------------视屏通知字段----------------------
     */
    @JvmField
    var coverVideo: String? = null

    @JvmField
    var publishName: String? = null

    @JvmField
    var publishTime: String? = null

    /**
     * Passed to TimeUtil.generateTime to give the panel its total-time label.
     */
    @JvmField
    var coverVideoSecond = 0

    //通知是否强制读
    @JvmField
    var isForce = 0

    /**
     * When non-empty, this replaces createdBy in the publisher line built by load.
     */
    @JvmField
    var customPublisher: String? = null

    //	0:不需要强制读，非0：需要强制阅读（单位：秒）
    @JvmField
    var countDown = 0
    /**
     * A new instance is created in each load call, and the !! uses below expect load to have run
     * first.
     */
    private var videoView: VideoView? = null
    /**
     * True while videoView sits in viewContent; onBackPressed uses it to decide whether back
     * leaves full screen.
     */
    private var isFullScreen = false
    /**
     * Updated by the panel's onVerticalScreen callback; when it is false in full screen, back
     * first clicks the panel's ivScreen button.
     */
    private var isVerticalScreen = true//是否竖屏
    /**
     * Set only when a forced read with a positive countDown starts playing; cancelled and cleared
     * in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before load, which reads the injected fields.
        ARouter.getInstance().inject(this)
        binding = ActivityNewsNoticeListDialogBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        load(savedInstanceState)
    }


    /**
     * Binds the injected data to the views and builds the player; savedInstanceState is not read.
     */
    fun load(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        binding.tvClose.setOnClickListener(this)
        binding.tvVideoTitle.text = title
        // Example: with customPublisher empty, createdBy "A" and publishTime "T", the text is "A
        // T" with three spaces; a non-empty customPublisher is used instead of createdBy.
        binding.tvPushInfo.text = "${if (TextUtils.isEmpty(customPublisher)) createdBy else customPublisher}   $publishTime"
        val videoCacheWrapper = findViewById<RoundFrameLayout>(R.id.fl_video)
        // Clearing the frame first leaves the new VideoView as its only child.
        videoCacheWrapper.removeAllViews()
        videoView = VideoView(this)
        videoCacheWrapper.addView(videoView)

        // Trace: isForce 0 shows the two-button row and hides the details button, 1 hides the row
        // and shows details, and any other non-zero value shows both.
        findViewById<View>(R.id.ll_two_button).visibility = if (isForce == 1) View.GONE else View.VISIBLE
        findViewById<View>(R.id.tv_watch_news_details).visibility = if (isForce != 0) View.VISIBLE else View.GONE
        // All the buttons share onClick, which branches on the view id.
        findViewById<View>(R.id.tv_watch_news_details).setOnClickListener(this)
        findViewById<View>(R.id.tv_next_news).setOnClickListener(this)
        findViewById<View>(R.id.tv_setting_news).setOnClickListener(this)
        findViewById<View>(R.id.tv_close).setOnClickListener(this)
        createNewsStyleControlPanel()
    }

    /**
     * 创建通知样式的控制栏
     */
    private fun createNewsStyleControlPanel() {
        // The panel takes the player's context, so videoView must already exist.
        val context = videoView!!.context
        val controlPanel = NewsStyleDialogControlPanel(context)
        // The inline view starts with no close icon; makeFullScreen sets a back icon on the same
        // ImageView and exitFullScreen clears it again.
        controlPanel.findViewById<ImageView>(R.id.ivClose).setImageDrawable(null)
        controlPanel.setTotalVideoSecond(TimeUtil.generateTime(coverVideoSecond))
        videoView!!.controlPanel = controlPanel

        // setUp receives the video URL, and the cover image goes into the panel's own video_cover
        // view.
        videoView!!.setUp(coverVideo)
        val videoCover = controlPanel.findViewById<ImageView>(R.id.video_cover)
        videoCover.loadUrl(coverImg)
        controlPanel.setOnVideoTitleClickListener(object : NewsStyleDialogControlPanel.OnVideoTitleClickListener {
            override fun onFirstStart() {
                //开始播放时，有设置强制读
                if (isForce == 1 && countDown > 0) {
                    // Only isForce exactly 1 with a positive countDown starts a timer. For
                    // example, countDown 15 gives 15000 ms total with the same interval, onTick
                    // has an empty body, and onFinish runs 15 seconds after the first start.
                    countDownTimer = object : CountDownTimer(
                        (countDown * 1000).toLong(),
                        (countDown * 1000).toLong()
                    ) {
                        override fun onTick(millisUntilFinished: Long) {
                        }

                        override fun onFinish() {
                            // Makes tv_close visible once the countdown has elapsed.
                            findViewById<View>(R.id.tv_close)?.visibility = View.VISIBLE
                        }
                    }
                    if (countDownTimer != null) {
                        countDownTimer!!.start()
                    }
                }
            }

            override fun onVerticalScreen(isVertical: Boolean) {
                isVerticalScreen = isVertical
            }

            override fun onBack() {
                // Routes through the activity's back handling, so in full screen this leaves full
                // screen and otherwise does nothing.
                onBackPressed()
            }

            override fun onFullScreen() {
                makeFullScreen()
            }
        })
        MediaPlayerManager.instance().orientationEventManager = null
    }

    /**
     * 切换全屏
     */
    private fun makeFullScreen() {
        val videoCacheWrapper = findViewById<RoundFrameLayout>(R.id.fl_video)
        //要先把子控件从父控件中移除
        videoCacheWrapper.removeAllViews()
        // A View can have only one parent and addView throws IllegalStateException otherwise, so
        // the view is detached from fl_video before it moves to viewContent.
        findViewById<RelativeLayout>(R.id.viewContent).addView(videoView)
        showStatusBar(false)
        showNavigationBar(false)
        // Full-screen controls: hide the full-screen button, and show the second bottom row and
        // ivClose as a back icon.
        videoView!!.controlPanel.findViewById<View>(R.id.ivFullScreen).visibility = View.GONE
        videoView!!.controlPanel.findViewById<View>(R.id.ll_second_bottom_layout).visibility = View.VISIBLE
        videoView!!.controlPanel.findViewById<View>(R.id.ivClose).visibility = View.VISIBLE
        videoView!!.controlPanel.findViewById<ImageView>(R.id.ivClose).setImageResource(R.mipmap.kye_icon_back_white)
        // total_begin is hidden in full screen only while the panel is still in its initial state;
        // exitFullScreen restores it under the same check.
        if ((videoView!!.controlPanel as NewsStyleDialogControlPanel).isInitState) {
            videoView!!.controlPanel.findViewById<View>(R.id.total_begin).visibility = View.GONE
        }
        isFullScreen = true
    }

    /**
     * 退出全屏
     */
    private fun exitFullScreen() {
        val videoCacheWrapper = findViewById<RoundFrameLayout>(R.id.fl_video)
        //要先把子控件从父控件中移除
        videoCacheWrapper.removeAllViews()
        // The view is detached from viewContent before it is re-added to fl_video, which keeps the
        // single-parent rule and mirrors makeFullScreen.
        findViewById<RelativeLayout>(R.id.viewContent).removeView(videoView)
        videoCacheWrapper.addView(videoView)
        showStatusBar(true)
        showNavigationBar(true)
        videoView!!.controlPanel.findViewById<View>(R.id.ivFullScreen).visibility = View.VISIBLE
        videoView!!.controlPanel.findViewById<View>(R.id.ll_second_bottom_layout).visibility = View.GONE
        videoView!!.controlPanel.findViewById<View>(R.id.ivClose).visibility = View.GONE
        videoView!!.controlPanel.findViewById<ImageView>(R.id.ivClose).setImageDrawable(null)
        if ((videoView!!.controlPanel as NewsStyleDialogControlPanel).isInitState) {
            videoView!!.controlPanel.findViewById<View>(R.id.total_begin).visibility = View.VISIBLE
        }
        isFullScreen = false
    }

    /**
     * 显示/隐藏状态栏
     */
    private fun showStatusBar(isShow: Boolean) {
        // LOW_PROFILE dims the system bars and FLAG_FULLSCREEN hides the status bar; showing
        // resets both.
        if (isShow) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * 显示/隐藏虚拟按键
     */
    private fun showNavigationBar(isShow: Boolean) {
        // The navigation bar is handled through ImmersionBar, while the status bar is handled with
        // window flags in showStatusBar.
        if (isShow) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init()
        } else {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        }
    }

    override fun onPause() {
        super.onPause()
        // The shared player pauses whenever the screen leaves the foreground, and onResume does
        // not restart it.
        MediaPlayerManager.instance().pause()
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps onFinish from touching the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        MediaPlayerManager.instance().releasePlayerAndView(this)
    }

    override fun onClick(v: View) {
        val id_ = v.id
        // Details and settings both open the notice detail, post a tips notification with 0 for
        // this id and return RESULT_OK.
        if (id_ == R.id.tv_watch_news_details || id_ == R.id.tv_setting_news) {//查看详情
            NewsNoticeManager.toNewsNoticeDetail(id)
            NewsNoticeObserverManager.notifyNewsNoticeTips(0, id = id)
            setResult(RESULT_OK)
            finish()
        } else if (id_ == R.id.tv_close) {
            // Close marks the notice read after finishing, while next finishes without marking it.
            setResult(RESULT_CANCELED)
            finish()
            NewsNoticeManager.readNewNotice(id)
        } else if (id_ == R.id.tv_next_news) {
            setResult(RESULT_CANCELED)
            finish()
        }
        // Click tracking runs after every branch, including ids that match none.
        ClickTracker.trackViewOnClick(v)
    }

    override fun onBackPressed() {
        // Back is ignored outside full screen, since super is never called, so the screen closes
        // only through its buttons.
        if (isFullScreen) {
            // In landscape the panel's ivScreen button is clicked first, and then the view returns
            // to the inline frame.
            if (videoView != null && !isVerticalScreen) {
                videoView!!.controlPanel.findViewById<View>(R.id.ivScreen).performClick()
            }
            exitFullScreen()
        }
    }
}
