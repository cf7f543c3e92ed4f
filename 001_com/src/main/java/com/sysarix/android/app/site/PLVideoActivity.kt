/*
 * Plays the video at the path passed in the launch intent in a PLVideoTextureView and labels a
 * 20-second time window around the given time. The companion start() packs url, gpsno and time
 * into the intent. load() reads them, centres the window labels on that time, moves currenTime to
 * the window start, configures the player and sets the path, and onResume then starts playback.
 * The four skip buttons go through onClick and playAction to getUrl, which shifts currenTime by
 * the chosen number of seconds, relabels the window and builds a HisVedioReqInfo for the new
 * range. Player callbacks drive the progress bar, stop playback at the window length, report
 * errors and finish the activity on completion.
 */
package com.sysarix.android.app.site

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.sysarix.android.app.site.data.net.SiteRepository
import com.sysarix.android.app.site.data.net.req.HisVedioReqInfo
import com.sysarix.android.app.site.databinding.ActivityPlVideoTextureBinding
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.loading.LoadingDialogHelper
import com.sysarix.kuasheng.common.ui.widget.timepicker.utils.DateTimeUtils
import com.pili.pldroid.player.AVOptions
import com.pili.pldroid.player.PLOnBufferingUpdateListener
import com.pili.pldroid.player.PLOnCompletionListener
import com.pili.pldroid.player.PLOnErrorListener
import com.pili.pldroid.player.PLOnInfoListener
import com.pili.pldroid.player.PLOnVideoSizeChangedListener
import com.pili.pldroid.player.widget.PLVideoTextureView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class PLVideoActivity : BaseActivity(), View.OnClickListener {
    private val TAG = "PLVideoActivity"
    lateinit var mVideoView: PLVideoTextureView
    var mToast: Toast? = null
    /**
     * Display rotation in degrees, stepped by onClickRotate through 0, 90, 180 and 270.
     */
    private var mRotation = 0
    /**
     * Aspect-ratio mode index in the range 0 to 4. It starts at 1, so the first
     * onClickSwitchScreen call moves it to 2.
     */
    private var mDisplayAspectRatio = 1
    var videoPath: String? = null
    lateinit var slow30: LinearLayout
    lateinit var slow10: LinearLayout
    lateinit var fast10: LinearLayout
    lateinit var fast30: LinearLayout
    lateinit var time: TextView
    lateinit var startTime: TextView
    lateinit var endTime: TextView
    var bar: ProgressBar? = null
    var gpsno: String? = null
    /**
     * Time in milliseconds. After load() it holds the start of the current window, not the time
     * passed in, and getUrl moves it on every skip.
     */
    var currenTime: Long = 0
    private var normalDialog: QMUIDialog? = null
    private val repository = SiteRepository()
    /**
     * Last extra value from info event 10004, mirrored on the progress bar.
     */
    var timeCount = 0

    lateinit var binding: ActivityPlVideoTextureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlVideoTextureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        load(savedInstanceState)
    }

    private fun initActionbar() {
        binding.actionBar.setTitleTxt("车辆视频")
    }

    fun load(savedInstanceState: Bundle?) {
        initActionbar()
        videoPath = intent.getStringExtra("videoPath")
        gpsno = intent.getStringExtra("gpsno")
        // The extra holds seconds as a string and is converted to milliseconds, for example "100"
        // becomes 100000. A missing extra throws at the !! and a non-numeric one throws
        // NumberFormatException.
        currenTime = intent.getStringExtra("time")!!.toLong() * 1000
        mVideoView = findViewById(R.id.VideoView)
        mVideoView.setBufferingIndicator(findViewById(R.id.loadingView))
        slow30 = findViewById<LinearLayout>(R.id.slow30)
        slow10 = findViewById<LinearLayout>(R.id.slow10)
        fast10 = findViewById<LinearLayout>(R.id.fast10)
        fast30 = findViewById<LinearLayout>(R.id.fast30)
        time = findViewById<TextView>(R.id.time)
        startTime = findViewById<TextView>(R.id.startTime)
        endTime = findViewById<TextView>(R.id.endTime)
        bar = findViewById<ProgressBar>(R.id.progress)

        time.setText(DateTimeUtils.getStringDate2(currenTime))
        startTime.setText(DateTimeUtils.getStringDate3(currenTime - totalTime / 2))
        endTime.setText(DateTimeUtils.getStringDate3(currenTime + totalTime / 2))
        currenTime -= totalTime / 2

        slow30.setOnClickListener(this)
        slow10.setOnClickListener(this)
        fast10.setOnClickListener(this)
        fast30.setOnClickListener(this)

        // start() never puts "mediaCodec", so an activity opened through it always gets the
        // default 0 here.
        val decodeMode = intent.getIntExtra("mediaCodec", 0)

        val options = AVOptions()

        //设置联网超时参数
        options.setInteger("timeout", 10 * 1000)
        options.setInteger("live-streaming", 0)

        options.setInteger("mediacodec", decodeMode)

        options.setInteger("log-level", 5)

        options.setInteger("accurate-seek", 1)
        mVideoView.setAVOptions(options)
        setOnListener()

        mVideoView.setLooping(false)
        mVideoView.setVideoPath(videoPath)
    }

    private fun setOnListener() {
        if (mVideoView != null) {
            mVideoView.setOnInfoListener(mOnInfoListener)
            mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener)
            mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener)
            mVideoView.setOnCompletionListener(mOnCompletionListener)
            mVideoView.setOnErrorListener(mOnErrorListener)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume: playback pauses whenever the activity leaves the foreground and
        // restarts on return, including the first start after onCreate.
        mVideoView.pause()
        mToast = null
    }

    override fun onResume() {
        super.onResume()
        mVideoView.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the player and closes the continue dialog if it is showing, so neither outlives
        // the activity.
        mVideoView.stopPlayback()
        if (normalDialog != null && normalDialog!!.isShowing()) {
            normalDialog!!.dismiss()
        }
    }

    fun onClickRotate(v: View?) {
        mRotation = (mRotation + 90) % 360
        mVideoView.setDisplayOrientation(mRotation)
    }

    fun onClickSwitchScreen(v: View?) {
        // The mode cycles 1, 2, 3, 4, 0, 1. The toast is chosen from the ratio the view reports
        // back, not from mDisplayAspectRatio.
        mDisplayAspectRatio = (mDisplayAspectRatio + 1) % 5
        mVideoView.setDisplayAspectRatio(mDisplayAspectRatio)
        val ratio: Int = mVideoView.getDisplayAspectRatio()
        when (ratio) {
            0 -> Utils.showToastTips(
                this,
                "Origin mode"
            )

            1 -> Utils.showToastTips(
                this,
                "Fit parent !"
            )

            2 -> Utils.showToastTips(
                this,
                "Paved parent !"
            )

            3 -> Utils.showToastTips(this, "16 : 9 !")
            4 -> Utils.showToastTips(this, "4 : 3 !")
        }
    }

    private fun updateStatInfo() {
        val bitrate = (mVideoView.getVideoBitrate() / 1024).toLong()
        val fps = mVideoView.getVideoFps()
        runOnUiThread(Runnable {

        })
    }

    private fun showDialog() {
        // Builds the dialog and stores it in normalDialog. Cancel stops playback and Continue
        // restarts it. onDestroy dismisses it if it is showing.
        normalDialog = QMUIDialog.MessageDialogBuilder(this)
            .setTitle("温馨提示")
            .setMessage("已播放两分钟，是否继续播放")
            .addAction(
                "取消"
            ) { dialog, index ->
                dialog.dismiss()
                mVideoView.stopPlayback()
            }
            .addAction(
                0,
                "继续",
                0
            ) { dialog, index ->
                dialog.dismiss()
                mVideoView.start()
            }
            .create()
    }

    companion object {
        /**
         * Window length in milliseconds. It is used to centre the first window, as the end offset
         * of every request and as the limit of the progress check.
         */
        const val totalTime: Long = 20 * 1000
        const val pauseTime: Long = 120 * 1000
        fun start(context: Activity, url: String?, gpsno: String?, time: String?) {
            val intent = Intent()
            intent.putExtra("videoPath", url)
            intent.putExtra("gpsno", gpsno)
            intent.putExtra("time", time)
            intent.setClass(context, PLVideoActivity::class.java)
            // The request code 10011 lets the calling activity match this activity's result in
            // onActivityResult.
            context.startActivityForResult(intent, 10011)
        }
    }

    private val mOnInfoListener: PLOnInfoListener =
        PLOnInfoListener { what, extra ->
            when (what) {
                10003 -> Log.i(TAG, "Gop Time: $extra")
                802 -> Log.i(
                    TAG,
                    "Hardware decoding failure, switching software decoding!"
                )

                340 -> Log.i(
                    TAG,
                    "****666****" + mVideoView.getMetadata()
                )

                // bitrate / fps updates
                20001, 20002 -> updateStatInfo()
                200 -> Log.i(
                    TAG,
                    "Connected !"
                )

                10001 -> Log.i(
                    TAG,
                    "Rotation changed: $extra"
                )

                10004 -> {
                    // extra is stored in timeCount and shown on the bar. It is compared directly
                    // with totalTime (20000), so it must use the same unit.
                    timeCount = extra
                    bar?.progress = timeCount
                    // stop once the clip length has been played
                    if (extra >= totalTime) {
                        mVideoView.stopPlayback()
                    }
                }
            }
        }

    private val mOnErrorListener: PLOnErrorListener =
        PLOnErrorListener { errorCode ->
            Log.e(TAG, "Error happened, errorCode = $errorCode")
            when (errorCode) {
                -3 -> {
                    ToastUtil.showWarn("G7返回错误 IO Error")
                    ToastUtil.showWarn("打开播放器失败")
                }

                -2 -> {
                    ToastUtil.showWarn("打开播放器失败")
                }

                -4 ->
                    Utils.showToastTips(this, "failed to seek !")

                else -> Utils.showToastTips(this, "unknown error !")
            }

            true
        }

    private val mOnCompletionListener: PLOnCompletionListener =
        PLOnCompletionListener {
            Log.i(TAG, "Play Completed !")
            Utils.showToastTips(this, "Play Completed !")
            // Closing the activity when the clip ends returns control to the caller started with
            // request code 10011.
            finish()
        }

    private val mOnBufferingUpdateListener: PLOnBufferingUpdateListener =
        PLOnBufferingUpdateListener { percent -> Log.i(TAG, "onBufferingUpdate: $percent") }

    private val mOnVideoSizeChangedListener: PLOnVideoSizeChangedListener =
        PLOnVideoSizeChangedListener { width, height ->
            Log.i(
                TAG,
                "onVideoSizeChanged: width = $width, height = $height"
            )
        }

    /**
     * Passes one fixed value to setPlaySpeed for each of the normal, faster and slower actions.
     */
    private val mOnClickSpeedAdjustListener: MediaController.OnClickSpeedAdjustListener =
        object : MediaController.OnClickSpeedAdjustListener {
            override fun onClickNormal() {
                mVideoView.setPlaySpeed(65537)
            }

            override fun onClickFaster() {
                mVideoView.setPlaySpeed(131073)
            }

            override fun onClickSlower() {
                mVideoView.setPlaySpeed(65538)
            }
        }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.fast10 -> {
                // Each skip button drops a tap that ViewClickUtil.isFastDoubleClick reports, so a
                // rapid double tap cannot start two reloads.
                if (ViewClickUtil.isFastDoubleClick(v)) {
                    return
                }
                playAction(10)
            }

            R.id.fast30 -> {
                if (ViewClickUtil.isFastDoubleClick(v)) {
                    return
                }
                playAction(30)
            }

            R.id.slow10 -> {
                if (ViewClickUtil.isFastDoubleClick(v)) {
                    return
                }
                playAction(-10)
            }

            R.id.slow30 -> {
                if (ViewClickUtil.isFastDoubleClick(v)) {
                    return
                }
                playAction(-30)
            }
        }
    }

    private fun playAction(seconds: Int) {
        // Skipping needs a positive currenTime and a non-empty gpsno. If either is missing, the
        // user is warned and the activity finishes instead of reloading.
        if (currenTime > 0 && !TextUtils.isEmpty(gpsno)) {
            bar?.progress = 0
            // The bar is reset and the current stream stopped before getUrl computes the new
            // window.
            mVideoView.stopPlayback()
            getUrl(seconds)
        } else {
            ToastUtil.showWarn("无法获取视频")
            finish()
        }
    }

    private fun setTimeText(seconds: Int) {
        // Relabels for a window starting at the shifted time. Unlike load(), the centre label
        // shows that start time rather than the middle of the window.
        val startTime = currenTime + seconds * 1000
        time.setText(DateTimeUtils.getStringDate2(startTime))
        this@PLVideoActivity.startTime.setText(DateTimeUtils.getStringDate3(startTime))
        endTime.setText(DateTimeUtils.getStringDate3(startTime + totalTime))
    }

    fun getUrl(seconds: Int) {
        // With currenTime 90000 and seconds 10, the window starts at 100000 and the request ends
        // at 120000. For -30 it starts at 60000.
        val startTime = currenTime + seconds * 1000
        val startRequestTime = DateTimeUtils.getStringTime(startTime)
        val endRequestTime = DateTimeUtils.getStringTime(startTime + totalTime)
        setTimeText(seconds)

        // currenTime is overwritten only after setTimeText has read the old value, because
        // setTimeText adds seconds to currenTime itself and would otherwise apply the shift twice.
        currenTime = startTime
        LoadingDialogHelper.showLoadingDialog(this, true, "马上播放视频...")

        // Request for the new window, filled with gpsno, the two formatted times and fixed
        // channel, device, memory, stream and item-type values.
        val reqInfo = HisVedioReqInfo()
        reqInfo.gpsNo = gpsno
        reqInfo.startTime = startRequestTime
        reqInfo.endTime = endRequestTime
        reqInfo.setChannelNo(3)
        reqInfo.setDeviceType(1)
        reqInfo.setMemType("1")
        reqInfo.setStreamType("1")
        reqInfo.setAvitemType("0")
    }
}
