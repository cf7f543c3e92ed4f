/*
 * Plays back recorded camera video between a start and an end time, both passed as millisecond
 * strings in the launching Intent, on a SurfaceView with a seek bar that counts seconds from the
 * start. load reads the extras and sizes the seek bar. start then creates a BasePlayer bound to
 * the token, camera and surface, and getBack requests the recordings; their callback stores the
 * PlayerI in player and starts playback at sTime. The shared playCallBack switches status between
 * PLAYING and STOP and drives a once-a-second progress timer. Seeking and surface recreation
 * restart the same player at a new time. Every attempt, event timestamp, slow-start speed test and
 * stream-rate sample is recorded in logBean, and teardown runs once through handleDestroy.
 */
package com.sysarix.android.app.site

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.dalsabex.opensdk.bean.RecordTime
import com.dalsabex.opensdk.callback.CreatePlayerCallback
import com.dalsabex.opensdk.callback.GetRecordListCallback
import com.dalsabex.opensdk.play.BasePlayer
import com.dalsabex.opensdk.play.FlowDataManager
import com.dalsabex.opensdk.play.PlayCallBack
import com.dalsabex.opensdk.play.PlayerCode
import com.dalsabex.opensdk.play.PlayerI
import com.sysarix.android.app.site.entity.HikLogBean
import com.sysarix.android.app.site.entity.PlayItemLogBean
import com.sysarix.android.app.site.widget.progress.HikSimpleSeekBar
import com.sysarix.android.app.site.widget.progress.KyeSeekBar
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar
import com.sysarix.kuasheng.common.ui.widget.timepicker.utils.DateTimeUtils
import com.umeng.analytics.autotrack.ClickTracker

import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 录像回放
 */
class PlaybackLongTimeActivity : BaseActivity() {
    val LOGTAG = PlaybackLongTimeActivity::class.java.simpleName
    private var mTopBar: KyeActionBar? = null
    var surfaceView: SurfaceView? = null
    /**
     * Created in start. Its record-list callback supplies the PlayerI kept in player, so player
     * stays null until that callback arrives.
     */
    var basePlayer: BasePlayer? = null
    var player: PlayerI? = null
    var token: String? = null
    private var cameraNumber: String? = null
    /**
     * sTime and eTime hold the playback window in epoch milliseconds, copied from st and et;
     * seek-bar progress is seconds past sTime.
     */
    private var sTime: Long = 0
    private var eTime: Long = 0
    /**
     * Last known play position. The start event compares it with overtime and stops a stream that
     * begins at or past the window end.
     */
    private var currentTime: Long = 0
    /**
     * Set to eTime when a start event arrives while status is not already PLAYING.
     */
    var overtime: Long = 0
    var time: TextView? = null
    var loadingView: LinearLayout? = null
    var tvLoadingTxt: TextView? = null
    val PLAYING = 1
    private var STOP = 0
    /**
     * True after loadData and after a stop event, so the next start event hides the loading view.
     * Seeking and surface recreation clear it, leaving the progress timer to hide the view once
     * playTime turns positive.
     */
    private var showClose = false
    private var mProgressTimer: Timer? = null
    // BaseActivity.onPause sets isFinished before this class checks it, so teardown keeps its own flag.
    private var tornDown = false
    /**
     * True while the user drags the thumb, so progress-timer ticks do not move it under the
     * finger.
     */
    private var isTouch = false
    var kyeSeekBar: HikSimpleSeekBar? = null
    private var index = 0
    /**
     * Play time saved by surfaceDestroyed while PLAYING; a positive value makes surfaceCreated
     * resume from there.
     */
    private var position: Long = 0
    var status = 0 //播放中 1 停止 0
    private var st: Long = 0
    private var et: Long = 0
    private var start = true
    /**
     * The item that was last in playItemList before getBack appended a new one, or the current
     * last item when a stop event finds this null. The stop event stamps its playEndTime and
     * clears it, and streamReport may credit samples to it while the new item is still starting.
     */
    private var mLastLogItemBean: PlayItemLogBean? = null
    /**
     * Session report: window, token, camera, network, and one PlayItemLogBean per playback
     * attempt. Player events and stream samples attach to the last item in playItemList.
     */
    var logBean = HikLogBean()

    companion object {
        // startTime and endTime must be decimal millisecond strings, because load applies !! and
        // toLong to them and throws on null or non-numeric text. The result returns under request
        // code 100101.
        fun startLongPlaybackActivity(
                context: Activity, token: String?,
                startTime: String?, endTime: String?, no: String?, cameraNumber: String?
        ) {
            val intent = Intent(
                    context,
                    PlaybackLongTimeActivity::class.java
            )
            intent.putExtra("token", token)
            intent.putExtra("startTime", startTime)
            intent.putExtra("endTime", endTime)
            intent.putExtra("no", no)
            intent.putExtra("cameraNumber", cameraNumber)
            context.startActivityForResult(intent, 100101)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)
        setContentView(R.layout.activity_play_back_long_video)
        // The layout must be set first, since load and findViews look views up in it.
        load()
    }

    protected fun load() {
        initTopBar()
        val startTimeLong = intent.getStringExtra("startTime")
        st = startTimeLong!!.toLong()
        val endTime = intent.getStringExtra("endTime")
        et = endTime!!.toLong()
        token = intent.getStringExtra("token")
        val no = intent.getStringExtra("no")
        cameraNumber = intent.getStringExtra("cameraNumber")
        logBean.startTime = st
        logBean.endTime = et
        logBean.token = token
        logBean.no = no
        logBean.cameraNumber = cameraNumber
        logBean.networkStatus = NetworkUtils.getNetWorkTypeName(
                AppGlobals.get())
        KyLog.d(LOGTAG, "startTime:" + st + ",endTime:" + et + ",no:" + no
                + ",cameraNumber:" + cameraNumber + ",netWork:" + NetworkUtils.getNetWorkTypeName(this), true
        )
        // These must be set before findViews, which sizes the seek bar from them.
        sTime = st
        eTime = et
        currentTime = st
        // The order matters: initEvent attaches listeners to the views just found, and loadData
        // leads to start, which hands surfaceView to the player.
        findViews()
        initEvent()
        loadData()
        streamReport()
    }

    protected fun findViews() {
        surfaceView = findViewById(R.id.surfaceView)
        time = findViewById(R.id.time)
        kyeSeekBar = findViewById(R.id.hikLongSeekBar)
        // Kept disabled until getBack's record-list callback has started playback and enables it.
        kyeSeekBar?.setProgressBarEnabled(false)
        if (kyeSeekBar != null) {
            // Example: a one-hour window passes 3600000 as the span along with the two bounds.
            kyeSeekBar!!.setSeekBarParams(eTime - sTime, sTime, eTime)
        }
        loadingView = findViewById(R.id.loadingView)
        tvLoadingTxt = findViewById(R.id.tv_loading_txt)
    }

    protected fun initEvent() {
        surfaceView!!.holder.setKeepScreenOn(true)
        surfaceView!!.holder
                .addCallback(object : SurfaceHolder.Callback {
                    // On the first creation position is 0 and nothing happens, since getBack
                    // starts playback. After the surface is rebuilt, playback resumes at the saved
                    // time with the loading view shown.
                    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                        if (position > 0) {
                            showClose = false
                            loadingView?.visibility = View.VISIBLE
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = position
                            player!!.startPlayback(calendar, index)
                            KyLog.d("HikSimpleSeekBar", "surfaceCreated :$position", true)
                        }
                    }

                    override fun surfaceChanged(surfaceHolder: SurfaceHolder, i: Int, i1: Int, i2: Int) {}
                    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                        // Saves only while status is PLAYING. Otherwise position keeps its earlier
                        // value, and the next surfaceCreated resumes from that value, or does
                        // nothing if it is still 0.
                        if (status == PLAYING) {
                            position = player!!.playTime
                        }
                    }
                })

        kyeSeekBar!!.setOnProgressChangedListener(
                object : SeekBar.OnSeekBarChangeListener {
                    // Latest thumb value in seconds past sTime, kept so the release handler seeks
                    // to where the drag ended.
                    var mProgress = 0
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        mProgress = progress
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                        isTouch = true
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        isTouch = false
                        // Seeks only on release. Progress 90 becomes 90000 ms, which onProgress
                        // adds to sTime.
                        progressListener.onProgress(mProgress * 1000L, 86400L)
                        ClickTracker.trackViewOnClick(seekBar)
                    }
                })
    }

    fun initTopBar() {
        mTopBar = findViewById(R.id.mTopBar)
        mTopBar?.setTitleTxt("监控视频")
    }


    /**
     * Restarts playback at sTime plus progress milliseconds. It stops the stream unless status is
     * STOP, cancels the progress timer, and starts again only when the target is before eTime.
     * Example: sTime 10:00:00 and progress 600000 start at 10:10:00, while a target at or past
     * eTime leaves playback stopped. The next start event restarts the timer.
     */
    private val progressListener: KyeSeekBar.ProgressListener = object : KyeSeekBar.ProgressListener {
        override fun onProgress(progress: Long, max: Long) {
            if (status != STOP) {
                loadingView?.visibility = View.GONE
                player!!.stopPlayback()
            }
            mProgressTimer?.cancel()
            val calendars = getQueryDate()
            calendars[0].add(Calendar.MILLISECOND, progress.toInt())
            if (calendars[0].timeInMillis < eTime) {
                showClose = false
                loadingView?.visibility = View.VISIBLE
                player!!.startPlayback(calendars[0], 0)
            }
        }

        override fun onTouch(flag: Boolean) {
            isTouch = flag
        }
    }

    protected fun loadData() {
        showClose = true
        // The label shows the window start and is set only here.
        setTimeText()
        start(token)
    }

    private fun setTimeText() {
        time!!.text = DateTimeUtils.getStringDate2(sTime)
    }

    /**
     * Replaces any earlier timer, then ticks every second starting at once, each tick running on
     * the UI thread. Example: sTime 10:00:00.000 and playTime 10:02:05.500 set progress 125. Ticks
     * while dragging or before playTime turns positive change nothing. Reaching eTime stops
     * playback, and the resulting stop event sets status to STOP.
     */
    private fun setProgressTimer() {
        if (mProgressTimer != null) {
            mProgressTimer!!.cancel()
        }
        mProgressTimer = Timer()
        mProgressTimer!!.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    val playTime = player!!.playTime
                    if (!isTouch && playTime > 0) {
                        val mCurrentTime = (playTime - sTime) / 1000
                        KyLog.v("hikVideoPlay", "setProgressTimer 时间进度：$mCurrentTime", false)
                        kyeSeekBar!!.setProgress(mCurrentTime.toInt(), false)
                        if (player!!.playTime >= eTime) {
                            player!!.stopPlayback()
                        }
                        loadingView?.visibility = View.GONE
                    }
                }
            }
        }, 0, 1000)
    }

    /**
     * Starts one playback attempt. It keeps the previous last log item in mLastLogItemBean,
     * appends a fresh item for later events, and asks basePlayer for recordings between sTime and
     * eTime. The list callback stores the player and starts it at sTime. Both failure callbacks
     * hide the loading view and show a warning.
     */
    private fun getBack() {
        if (!logBean.playItemList.isEmpty()) {
            mLastLogItemBean = logBean.playItemList.last()
        }
        val itemBean =
                PlayItemLogBean()
        logBean.playItemList.add(itemBean)
        val calendars = getQueryDate()
        KyLog.d(LOGTAG, "getListTime:" + System.currentTimeMillis(), true)
        // Timestamps throughout are written only while still null, so the first occurrence wins.
        if (itemBean.getListTime == null) {
            itemBean.getListTime = System.currentTimeMillis()
        }
        basePlayer!!.startCreatePlayback(calendars[0], calendars[1],
                object : GetRecordListCallback {
                    override fun onGetRecordList(playerI: PlayerI, list: List<RecordTime>) {
                        KyLog.d("hikVideoPlay", "getListCallback:" + System.currentTimeMillis(), true)
                        if (itemBean.getListCallbackTime == null) {
                            itemBean.getListCallbackTime = System.currentTimeMillis()
                        }
                        player = playerI
                        tvLoadingTxt?.text = "视频加载中..."
                        // A stream already playing is stopped before the new start at sTime.
                        if (status == PLAYING) {
                            player!!.stopPlayback()
                        }
                        KyLog.d("hikVideoPlay", "playStart:" + System.currentTimeMillis(), true)
                        if (itemBean.playStartCallTime == null) {
                            itemBean.playStartCallTime = System.currentTimeMillis()
                        }
                        player!!.startPlayback(calendars[0], 0)
                        kyeSeekBar!!.setProgressBarEnabled(true)
                    }

                    override fun onGetRecordListError(i: Int, s: String?) {
                        KyLog.d(LOGTAG, "getListFail:" + System.currentTimeMillis(), true)
                        if (itemBean.getListFailTime == null) {
                            itemBean.getListFailTime = System.currentTimeMillis()
                        }
                        loadingView?.visibility = View.GONE
                        // Falls back to the numeric code when no message is given.
                        ToastUtil.showWarn(s ?: "错误码：$i")
                    }
                },
                object : CreatePlayerCallback {
                    override fun onCreatePlayerSuccess(playerI: PlayerI) {
                        ToastUtil.showComplete("创建录像播放器成功")
                    }

                    override fun onCreatePlayerFail(i: Int, s: String) {
                        loadingView?.visibility = View.GONE
                        ToastUtil.showWarn(s)
                    }
                })
    }

    /**
     * Builds fresh Calendars on each call, so progressListener can add an offset to the start
     * without moving sTime. The result holds [start, end].
     */
    private fun getQueryDate(): Array<Calendar> {
        val startTime = Calendar.getInstance()
        val stopTime = Calendar.getInstance()
        try {
            startTime.time = Date(sTime)
            stopTime.time = Date(eTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return arrayOf(startTime, stopTime)
    }


    /**
     * A null or empty token ends the activity before any player exists. Otherwise the callback and
     * token are set on basePlayer before initPlayer binds it to cameraNumber and surfaceView, and
     * getBack then requests the recordings.
     */
    private fun start(token: String?) {
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showWarn( "token不存在")
            finish()
            return
        }
        basePlayer = BasePlayer()
        basePlayer!!.setPlayCallBack(playCallBack)
        KyLog.d(LOGTAG, "initSDK:" + System.currentTimeMillis(), true)
        if (logBean.initPlayTime == null) {
            logBean.initPlayTime = System.currentTimeMillis()
        }
        if (logBean.initPlayCallbackTime == null) {
            logBean.initPlayCallbackTime = System.currentTimeMillis()
        }
        basePlayer!!.setToken(token)
        basePlayer!!.initPlayer(application, cameraNumber, surfaceView)
        getBack()
    }

    /**
     * Camera code reported by the latest start event.
     */
    var ipcCode = ""
    /**
     * Receives player events and records each event code with a timestamp in the last log item,
     * creating one if the list is empty. Start events hide loading when showClose is set, update
     * currentTime, restart the progress timer, set PLAYING and may run the speed test. Error
     * events set STOP and warn. Stop events stamp an end time, then set STOP and showClose.
     * Exceptions are printed and swallowed.
     */
    var playCallBack = PlayCallBack { eventBean ->
        try {
            if (eventBean == null) {
                KyLog.d(LOGTAG, "hiKCallback:PlayCallBack return result is null", true)
                return@PlayCallBack
            }
            // One single-entry map per event is appended, so a repeated code adds a new entry
            // rather than overwriting the old one.
            val playMap: MutableMap<String, String> = HashMap(1)
            playMap[eventBean.code.toString()] = System.currentTimeMillis().toString()
            KyLog.d(LOGTAG,
                    "hiKCallback:timestamp:" + System.currentTimeMillis() + ",code" + eventBean.code + "-" + eventBean.detailCode + ",errMsg:" + eventBean.msg + "::" + eventBean.detail, true
            )
            if (logBean.playItemList.isEmpty()) {
                logBean.playItemList.add(PlayItemLogBean())
            }
            val logItemBean: PlayItemLogBean = logBean.playItemList.last()
            logItemBean.callbackDetail.add(playMap)
            if (eventBean.code == PlayerCode.REALPLEY_START || eventBean.code == PlayerCode.BACKPLAY_START) {
                /*显示对应的控件，启动相关定时器*/
                ipcCode = eventBean.ipcCode
                if (showClose) {
                    loadingView?.visibility = View.GONE
                }
                // A playTime of 0 means no position yet, so currentTime keeps its earlier value,
                // which starts at sTime.
                if (player!!.playTime > 0) {
                    currentTime = player!!.playTime
                }
                // overtime is fixed at eTime only when coming from a non-playing state. A stream
                // whose position is already at or past it is stopped by the check below.
                if (status != PLAYING) {
                    overtime = eTime
                }
                setProgressTimer()
                if (currentTime >= overtime && player != null) {
                    loadingView?.visibility = View.GONE
                    player!!.stopPlayback()
                }
                status = PLAYING
                KyLog.d(LOGTAG, "playStartCallback:" + System.currentTimeMillis(), true)
                if (logItemBean.playStartCallbackTime == null) {
                    logItemBean.playStartCallbackTime = System.currentTimeMillis()
                }
                logSpeedTest(logItemBean)
            } else if (eventBean.code == PlayerCode.REALPLEY_ERROR || eventBean.code == PlayerCode.BACKPLAY_ERROR) {
                //播放失败
                status = STOP
                loadingView?.visibility = View.GONE
                ToastUtil.showWarn("错误" + eventBean.code + ":" + eventBean.detail)
                logSpeedTest(logItemBean)
            } else if (eventBean.code == PlayerCode.REALPLEY_STOP || eventBean.code == PlayerCode.BACKPLAY_STOP) {
                //播放停止
                if (mLastLogItemBean == null && !logBean.playItemList.isEmpty()) {
                    mLastLogItemBean = logBean.playItemList.last()
                }
                if (mLastLogItemBean != null) {
                    KyLog.d(LOGTAG, "playEnd:" + System.currentTimeMillis(), true)
                    if (mLastLogItemBean!!.playEndTime == null) {
                        mLastLogItemBean!!.playEndTime = System.currentTimeMillis()
                    }
                    mLastLogItemBean = null
                }
                status = STOP
                showClose = true
                KyLog.d(LOGTAG, "playback, 播放停止" + eventBean.code, true)
            } else {
                KyLog.d(LOGTAG, "playback, 返回值" + eventBean.code, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        loadingView?.visibility = View.GONE
        // A running stream is stopped every time the activity leaves the foreground. When it is
        // finishing, teardown and removal of the stream-rate observer happen here instead of in
        // onDestroy.
        if (player != null && status == PLAYING) {
            player!!.stopPlayback()
        }
        // tornDown makes sure teardown and observer removal run only once, even if onPause fires
        // again while finishing or onDestroy follows.
        if (isFinishing && !tornDown) {
            tornDown = true
            KyLog.d(LOGTAG, "removeObserversFlowDataManager", true)
            FlowDataManager.getInstance().observer.removeObservers(this)
            handleDestroy()
        }
    }

    override fun onDestroy() {
        // Runs teardown only if a finishing onPause has not, before the base-class cleanup.
        if (!tornDown) {
            tornDown = true
            handleDestroy()
        }
        super.onDestroy()
    }

    /**
     * Cancels the progress timer before the player is stopped and released, so no later tick
     * reaches it, then detaches the callback. basePlayer is cleared only if a player was obtained.
     * Exceptions are swallowed so destruction continues, and createTime is stamped as the report
     * time when a token exists.
     */
    private fun handleDestroy() {
        try {
            mProgressTimer?.cancel()
            mProgressTimer = null
            start = false
            if (player != null) {
                if (status == PLAYING) {
                    player!!.stopPlayback()
                }
                player!!.release()
                basePlayer!!.setPlayCallBack(null)
                basePlayer = null
            }
            if (!TextUtils.isEmpty(token)) {
                KyLog.d(LOGTAG, "logReportTime:" + System.currentTimeMillis(), true)
                logBean.createTime = System.currentTimeMillis()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 超时统计,取流超时统计
     */
    private fun logSpeedTest(curItem: PlayItemLogBean?) {
        // Measures one attempt's time to its start event: from initPlayTime for the first log
        // item, or from the item's playStartCallTime for later ones, to playStartCallbackTime.
        // Example: 1000 to 9000 gives 8000 ms. A time above HikLogBean.timeoutMillSecond triggers
        // a download test. If any timestamp is missing the check is skipped, as on an error event
        // before any start callback.
        var initPlayTime: Long?
        var initPlayErrorTime: Long?
        if (curItem == null) {
            initPlayTime = logBean.initPlayTime
            initPlayErrorTime = logBean.initPlayErrorTime
        } else {
            initPlayTime = if (curItem === logBean.playItemList.first()) {
                logBean.initPlayTime
            } else {
                curItem.playStartCallTime
            }
            initPlayErrorTime = curItem.playStartCallbackTime
            KyLog.d(LOGTAG, "logReportTime:" + System.currentTimeMillis(), true)
        }
        if (initPlayTime == null || initPlayErrorTime == null) {
            return
        }
        if (initPlayErrorTime - initPlayTime > HikLogBean.timeoutMillSecond) {
            downloadSpeedTest(curItem)
        }
    }

    /**
     * 网络下载速度测试
     */
    private fun downloadSpeedTest(curItem: PlayItemLogBean?) {
        // The executor is shut down right after the task is queued; shutdown still lets that task
        // run. The task only enqueues an OkHttp call, so the download and the speed calculation
        // run on that client's dispatcher thread. The bytes-per-second result goes to curItem, or
        // to logBean when curItem is null.
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute {
            val request: Request = Request.Builder().url("https://static.example/common/pictures/R6.0.rp").build()
            val client = OkHttpClient()
            // Timing starts before the call is enqueued, so connection setup counts toward the
            // measured time.
            val startTime = System.currentTimeMillis()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    releaseClient(client)
                }
                override fun onResponse(call: Call, response: Response) {
                    // The body is read to its end in 2048-byte chunks only to count bytes; the
                    // content is discarded.
                    val buffer = ByteArray(2048)
                    var len: Int
                    var inputStream: InputStream? = null
                    try {
                        if (response.body() != null) {
                            var totalLen = 0
                            inputStream = response.body()?.byteStream()
                            len = inputStream!!.read(buffer)
                            while (len != -1) {
                                totalLen += len
                                len = inputStream.read(buffer)
                            }
                            // Multiplied before dividing, so 1500 bytes in 1000 ms give 1500. A
                            // download finishing within the same millisecond divides by zero, which
                            // the catch below absorbs.
                            val speed = totalLen * 1000L / (System.currentTimeMillis() - startTime)
                            KyLog.d(LOGTAG, "setNetworkRate:$speed", true)
                            if (curItem == null) {
                                logBean.networkRate = speed
                            } else {
                                curItem.networkRate = speed
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Runs on every outcome: the stream is closed and this test's own client
                        // is shut down.
                        try {
                            inputStream?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        releaseClient(client)
                    }
                }
            })
        }
        executorService.shutdown()
    }

    /**
     * Shuts down the client's dispatcher executor and evicts its pooled connections, releasing
     * that client's threads and sockets.
     */
    private fun releaseClient(client: OkHttpClient) {
        client.dispatcher().executorService().shutdown()
        client.connectionPool().evictAll()
    }

    /**
     * 播放模式下监听码流数据
     */
    private fun streamReport() {
        // Stores each reported stream-rate value, keyed by the current time, in the attempt that
        // is actually playing. That is the last log item once its start callback has arrived, or
        // the previous item while the new one is still starting and the previous has not ended.
        // Values with no started, unended item are only logged. onPause removes this observer when
        // finishing.
        FlowDataManager.getInstance().observer.observe(this) { aLong: Long ->
            var logItemBean: PlayItemLogBean? = null
            if (!logBean.playItemList.isEmpty()) {
                logItemBean = logBean.playItemList.last()
                if (logItemBean != null) {
                    if (logItemBean.playStartCallbackTime == null && mLastLogItemBean != null && mLastLogItemBean!!.playEndTime == null) {
                        logItemBean = mLastLogItemBean
                    }
                    if (logItemBean != null && logItemBean.playStartCallbackTime != null && logItemBean.playEndTime == null) {
                        val map: MutableMap<String, Long> =
                                HashMap()
                        map[System.currentTimeMillis().toString() + ""] = aLong
                        logItemBean.segmentStreamRate.add(map)
                    }
                }
            }
            KyLog.d(LOGTAG, "统计取流数据：====$aLong", true)
        }
    }

}
