/*
 * Plays back recorded camera video for a time window passed in the launching Intent, drawing onto
 * a SurfaceView through the player SDK's BasePlayer and PlayerI. load reads the extras and binds
 * the views, then start builds a fresh BasePlayer, registers playCallBack and calls getBack, which
 * requests the record segments and starts playback at sTime. playCallBack reacts to start, error
 * and stop codes by updating status, the loading overlay and segment switching, while the
 * background loop in run raises timeCount and feeds the progress bar through mHandler. The speed
 * buttons and onResume go through playAction, which shifts the window and rebuilds the player.
 * Timings and stream rates are collected in logBean, with one PlayItemLogBean per getBack call.
 */
package com.sysarix.android.app.site

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.dalsabex.opensdk.bean.PlayResultBean
import com.dalsabex.opensdk.bean.RecordTime
import com.dalsabex.opensdk.callback.CreatePlayerCallback
import com.dalsabex.opensdk.callback.GetRecordListCallback
import com.dalsabex.opensdk.play.BasePlayer
import com.dalsabex.opensdk.play.FlowDataManager
import com.dalsabex.opensdk.play.PlayCallBack
import com.dalsabex.opensdk.play.PlayerCode
import com.dalsabex.opensdk.play.PlayerI
import com.sysarix.android.app.site.databinding.ActivityPlaybackBinding
import com.sysarix.android.app.site.entity.HikLogBean
import com.sysarix.android.app.site.entity.PlayItemLogBean
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.widget.timepicker.utils.DateTimeUtils
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Callback
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Date
import java.util.HashMap

//回放
class PlaybackActivity : BaseActivity() {
    private val TIME = 10 * 60000  //回放时长，10分钟
    lateinit var time: TextView
    lateinit var startTime: TextView
    lateinit var endTime: TextView

    /**
     * Passed to initPlayer in start to choose the camera.
     */
    private var cameraNumber: String? = null
    lateinit var fast10: LinearLayout
    lateinit var fast30: LinearLayout
    lateinit var slow10: LinearLayout
    lateinit var slow30: LinearLayout
    var listView: ListView? = null
    var surfaceView: SurfaceView? = null
    /**
     * Set only when the record list arrives in getBack, so it stays null until then, and the list
     * and surface handlers depend on that.
     */
    var player: PlayerI? = null
    /**
     * Replaced by a new instance on every start call and cleared in handleDestroy.
     */
    var basePlayer: BasePlayer? = null
    /**
     * Segments from the latest successful list request; index, list clicks and segment switching
     * all index into it.
     */
    private var list: List<RecordTime>? = null
    /**
     * Segment being played: advanced by playCallBack, set by list clicks and reused by
     * surfaceCreated when playback resumes.
     */
    private var index = 0
    /**
     * Compared only against STOP (0) and PLAYING (1), so it starts as STOP.
     */
    var status //播放状态：STOP或PLAYING
            = 0

    private var isOver = false //是否结束
    private var STOP = 0
    private val PLAYING = 1
    internal val LOGTAG: String = "playbackActivity"
    /**
     * Loop condition of run; handleDestroy sets it to false, which ends the background loop.
     */
    private var start = true //是否开始
    var token: String? = null
    var bar: ProgressBar? = null
    /**
     * sTime and eTime hold the window currently shown and queried; getQueryDate turns them into
     * Calendars, and playAction and list clicks move them.
     */
    private var sTime: Long = 0 //开始时间
    private var eTime: Long = 0 //结束时间

    private var currentTime: Long = 0 //当前播放器时间
    /**
     * Copied from eTime by the first start callback after a stop; once currentTime reaches it,
     * playback is stopped.
     */
    var overtime: Long = 0 //播放到该时间后停止回放
    /**
     * run adds 10 to it on each pass and it is reset to 0 under the activity lock whenever a new
     * segment or position starts; 20000 is the ceiling that run and playCallBack check.
     */
    private var timeCount = 0 //播放时间计数器，单位：毫秒
    private var count = 0
    /**
     * Saved from playTime in surfaceDestroyed while playing; surfaceCreated resumes from it only
     * when it is above 0.
     */
    private var position: Long = 0 //播放位置
    /**
     * st and et keep the range from the Intent, are not changed after load, and clamp the first
     * and last segment times in the list click handler.
     */
    private var st: Long = 0 //开始时间
    private var et: Long = 0 //结束时间
    var isAvalible = true //当前网络是否可用
    var retry = 0 //加载中点击速度按钮的重试次数，最大可重试3次
    var showToast = true //是否提示网络不可用
    /**
     * A start callback hides the loading overlay only while this is true; the stop callback and
     * loadData set it to true, and every explicit restart sets it to false.
     */
    private var showClose = false //播放开始时是否隐藏加载提示
    var handler: Handler? = Handler()
    /**
     * Item that was playing when getBack added a new one, so the next stop callback stamps its end
     * time on the item that actually stopped.
     */
    private var mLastLogItemBean: PlayItemLogBean? = null //上一个播放日志项
    var logBean: HikLogBean = HikLogBean()
    /**
     * Lets onResume skip the restart on the first resume, which follows onCreate.
     */
    private var isResumeFirst = true
    // BaseActivity.onPause sets isFinished before this class checks it, so teardown keeps its own flag.
    private var tornDown = false

    /**
     * 倒计时如果超过20s,主动停止播放
     */
    var timeDown: Runnable = object : Runnable {
        override fun run() {
            if (status == PLAYING && bar != null) {
                timeCount += 1
                if (timeCount <= 20) {
                    //设置进度条
                    count = timeCount * 100
                    binding!!.loadingView.visibility = View.GONE //隐藏加载提示
                    handler!!.postDelayed(this, 1000) //每次循环间隔一秒
                    KyExecutor.execute(0, mRunnable) //更新进度条
                } else {
                    //超过20秒
                    handler!!.removeCallbacks(this)
                    player!!.stopPlayback()
                }
            }
        }
    }

    /**
     * Created on the main thread with the activity, so it receives on the main looper; a positive
     * what is a progress value and -1 means the network is gone.
     */
    var mHandler: Handler? = object : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                if (msg.what > 0) {
                    bar!!.progress = msg.what
                    // 20 * 1000 is the same ceiling that run applies to timeCount, so a progress
                    // value at that point ends the playback.
                    if (player != null && msg.what >= 20 * 1000) {
                        player!!.stopPlayback()
                    }
                } else if (msg.what == -1) {
                    //当前网络不可用，提示
                    if (showToast) {
                        ToastUtil.showWarn("当前网络不可用，请检查网络设置")
                        // Cleared so one outage warns only once; run sets it back to true once the
                        // network is up and playback is running.
                        showToast = false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends count, count+1 … count+100 to mHandler about 9 ms apart so the bar moves in small
     * steps; with count = 300 the bar goes from 300 to 400, and near the 20-tick mark a final 2000
     * is sent.
     */
    var mRunnable = Runnable {
        var i = 0
        while (i <= 100) {
            val message = mHandler!!.obtainMessage() //实例化消息
            message.what = count + i //存入播放时间
            i++
            try {
                Thread.sleep(9)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            mHandler!!.sendMessage(message) //发送消息
        }
        if ((status == STOP && timeCount >= 18) || timeCount >= 20) {
            val message = mHandler!!.obtainMessage() //实例化消息
            message.what = 2000 //存入播放时间
            mHandler!!.sendMessage(message) //发送消息
        }
    }

    /**
     * 初始化时间显示
     */
    private fun setTimeText() {
        // Refreshes the three labels from sTime and eTime, so callers change those fields first
        // and then call this.
        time!!.text = DateTimeUtils.getStringDate2(sTime)
        startTime!!.text = DateTimeUtils.getStringDate3(sTime)
        endTime!!.text = DateTimeUtils.getStringDate3(eTime)
    }

    /* 初始化视频 */
    private fun getBack() {
        //获取日志列表最后一个item
        if (!logBean.playItemList.isEmpty()) {
            // The previous item is kept before a new one is appended, so the stop callback for the
            // playback being replaced still finds it.
            mLastLogItemBean = logBean.playItemList.last()
        }
        //新建日志item
        var itemLogBean: PlayItemLogBean = PlayItemLogBean()
        // playCallBack and streamReport always write into the last item, so from here on callbacks
        // land in this new one.
        logBean.playItemList.add(itemLogBean)
        // Computed once, so the list query and startPlayback below use the same start Calendar
        // taken from sTime.
        val dates = getQueryDate()
        KyLog.d(LOGTAG, "getListTime:" + System.currentTimeMillis(), true)
        // Each log stamp is written only while still null, so the first time recorded wins.
        if (itemLogBean.getListTime == null) itemLogBean.getListTime = System.currentTimeMillis()
        basePlayer!!.startCreatePlayback(dates[0], dates[1], object : GetRecordListCallback {
            /**
             * 获取视频列表成功
             * @param p1 录像片段列表
             */
            override fun onGetRecordList(p0: PlayerI, p1: List<RecordTime>) {
                KyLog.d(LOGTAG, "getListCallback:" + System.currentTimeMillis(), true)
                if (itemLogBean.getListCallbackTime == null) itemLogBean.getListCallbackTime =
                    System.currentTimeMillis()
                // The SDK hands over the player here; start releases it before the next BasePlayer
                // is built.
                player = p0
                list = p1 //保存录像片段列表
                binding!!.tvLoadingTxt.text = "视频加载中..."
                if (status == PLAYING) {
                    player!!.stopPlayback() //正在播放时先停止播放
                }
                KyLog.d(LOGTAG, "playStart:" + System.currentTimeMillis(), true)
                if (itemLogBean.playStartCallTime == null) itemLogBean.playStartCallTime =
                    System.currentTimeMillis()
                // This class uses two forms of startPlayback: a Calendar with index -1 plays from
                // a time, and null with a segment index plays that segment.
                player!!.startPlayback(dates[0], -1) //开始按照原定时间播放视频
            }

            /**
             * 获取视频列表失败
             * @param p0 error码
             * @param p1 error信息
             */
            override fun onGetRecordListError(p0: Int, p1: String?) {
                KyLog.d(LOGTAG, "getListFail:" + System.currentTimeMillis(), true)
                if (itemLogBean.getListFailTime == null) itemLogBean.getListFailTime =
                    System.currentTimeMillis()
                // Hides the overlay so the screen does not stay in loading; the message falls back
                // to the error code when the SDK gives no text.
                binding!!.loadingView.visibility = View.GONE
                ToastUtil.showWarn(p1 ?: "错误码：$p0")
            }
        }, object : CreatePlayerCallback {
            /**
             * 创建PlayerI成功
             * @param p0 播放器
             */
            override fun onCreatePlayerSuccess(p0: PlayerI) {
                ToastUtil.showWarn("创建录像播放器成功")
            }

            /**
             * 创建PlayerI失败
             * @param p0 error码
             * @param p1 error信息
             */
            override fun onCreatePlayerFail(p0: Int, p1: String) {
                binding!!.loadingView.visibility = View.GONE
                ToastUtil.showWarn(p1)
            }
        })
    }


    /**
     * Each speed button is guarded against fast double taps and maps to an offset in seconds: +10,
     * +30, -10 or -30.
     */
    var onClickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.fast10 -> {
                if (ViewClickUtil.isFastDoubleClick(v)) {
                    return@OnClickListener
                }
                playAction(10)
            }

            R.id.fast30 -> {
                if (ViewClickUtil.isFastDoubleClick(v)) {
                    return@OnClickListener
                }
                playAction(30)
            }

            R.id.slow10 -> {
                if (ViewClickUtil.isFastDoubleClick(v)) {
                    return@OnClickListener
                }
                playAction(-10)
            }

            R.id.slow30 -> {
                if (ViewClickUtil.isFastDoubleClick(v)) {
                    return@OnClickListener
                }
                playAction(-30)
            }
        }
    }

    /**
     * Runs on the executor until start becomes false, checking the network about every 9 ms. While
     * online and playing it adds 10 to timeCount and posts the value as progress; while offline it
     * posts -1. Past 20000 nothing is posted.
     */
    var run = Runnable {
        try {
            while (start) {
                val wifi = NetworkUtils.isAvailable(AppGlobals.get())
                isAvalible = wifi
                val message = mHandler!!.obtainMessage() //实例化消息
                if (timeCount <= 20000 && wifi && status == PLAYING) {
                    //每个视频播放时间不能超过20S,发送时间
                    showToast = true //重新显示提示
                    // The same activity lock guards every reset of timeCount, so the increment and
                    // the read happen together.
                    synchronized(this@PlaybackActivity) {
                        timeCount += 10
                        message.what = timeCount
                    }
                    mHandler!!.sendMessage(message)
                } else if (!wifi) {
                    //当前网络不可用
                    message.what = -1
                    mHandler!!.sendMessage(message)
                }
                Thread.sleep(9)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var ipcCode = ""
    var playCallBack: PlayCallBack = PlayCallBack { bean: PlayResultBean? ->
        try {
            if (bean == null) {
                KyLog.d(LOGTAG, "hiKCallback:PlayCallBack return result is null", true)
                return@PlayCallBack
            }
            //保存结果和时间
            val map: MutableMap<String, String> = HashMap<String, String>(1)
            map.put(bean.code.toString(), System.currentTimeMillis().toString() + "")
            KyLog.d(
                LOGTAG,
                "hiKCallback:timestamp:" + System.currentTimeMillis() + ",code" + bean.code + "-" + bean.detailCode + ",errMsg:" + bean.msg + "::" + bean.detail,
                true
            )
            //获取PlayItemLogBean
            if (logBean.playItemList.isEmpty()) {
                logBean.playItemList.add(PlayItemLogBean())
            }
            var itemLogBean: PlayItemLogBean = logBean.playItemList.last()
            itemLogBean.callbackDetail.add(map)
            //处理结果
            if (bean.code == PlayerCode.REALPLEY_START
                || bean.code == PlayerCode.BACKPLAY_START
            ) {
                ipcCode = bean.ipcCode

                if (showClose) binding!!.loadingView.visibility = View.GONE
                // playTime is used only when positive; otherwise the previous currentTime, which
                // starts at sTime in load, is kept.
                if (player!!.playTime > 0) currentTime = player!!.playTime //当前播放器时间，需要大于0

                // overtime is fixed from eTime on the first start callback after a stop; later
                // start callbacks while PLAYING leave it as it is.
                if (status != PLAYING) {
                    overtime = eTime
                }

                // With three segments and index 0 ending at T, once currentTime + 2000 reaches T,
                // index becomes 1, the timer resets, the overlay shows and segment 1 starts. The
                // last segment is never advanced past.
                if (timeCount < 20000 && currentTime < overtime) {
                    //回放成功时，当前时间小于结束时间
                    if (list!!.size > 1) {
                        //有多段视频
                        if (index != list!!.size - 1) {
                            val cTime = currentTime + 2000 //提前2秒切换到下一段
                            if (cTime >= list!![index].endTime.timeInMillis) {
                                index++
                                showClose = false
                                synchronized(this@PlaybackActivity) { timeCount = 0 } //每个视频起始计时为0
                                binding!!.loadingView.visibility = View.VISIBLE
                                player!!.stopPlayback() //停止当前片段
                                SystemClock.sleep(300)
                                player!!.startPlayback(null, index) //播放下一段
                            }
                        }
                    }
                } else {
                    // Reached when timeCount hit 20000 or currentTime passed overtime.
                    if (player != null) {
                        binding!!.loadingView.visibility = View.GONE //取消加载中弹窗
                        player!!.stopPlayback() //超过结束时间停止播放
                    }
                }
                status = PLAYING
                KyLog.d(LOGTAG, "playStartCallback:" + System.currentTimeMillis(), true)
                if (itemLogBean.playStartCallbackTime == null) itemLogBean.playStartCallbackTime =
                    System.currentTimeMillis()
                //起播耗时过长时测速
                logSpeedTest(itemLogBean)
            } else if (bean.code == PlayerCode.REALPLEY_ERROR
                || bean.code == PlayerCode.BACKPLAY_ERROR
            ) {
                //播放失败
                status = STOP
                // An error leaves status STOP and hides the overlay so the user is not kept
                // waiting.
                binding!!.loadingView.visibility = View.GONE
                ToastUtil.showWarn("错误" + bean.code + ":" + bean.detail)
                //起播耗时过长时测速
                logSpeedTest(itemLogBean)
            } else if (bean.code == PlayerCode.REALPLEY_STOP
                || bean.code == PlayerCode.BACKPLAY_STOP
            ) {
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

                // showClose becomes true so the next start callback hides the loading overlay.
                status = STOP
                showClose = true
                KyLog.d(LOGTAG, "playback, 播放停止" + bean.code, true)
            } else {
                KyLog.d(LOGTAG, "playback, 返回值" + bean.code, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before load, because load and the callbacks use
        // binding.loadingView.
        binding = ActivityPlaybackBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        load(savedInstanceState)
    }

    lateinit var binding: ActivityPlaybackBinding
    fun load(savedInstanceState: Bundle?) {
        // startTime and endTime must be decimal millisecond strings; a missing or non-numeric
        // extra throws here, before any view is set up.
        var startTime = intent.getStringExtra("startTime")!!.toLong()
        st = startTime
        var endTime = intent.getStringExtra("endTime")!!.toLong()
        et = endTime
        var token = intent.getStringExtra("token")
        this.token = token
        var no = intent.getStringExtra("no")
        var cameraNumber = intent.getStringExtra("cameraNumber")
        this.cameraNumber = cameraNumber
        logBean.startTime = st
        logBean.endTime = et
        logBean.token = token
        logBean.no = no
        logBean.cameraNumber = cameraNumber
        logBean.networkStatus = NetworkUtils.getNetWorkTypeName(AppGlobals.get())

        KyLog.d(
            LOGTAG,
            "startTime:" + startTime + ",endTime:" + endTime + ",no:" + no + ",cameraNumber:" + cameraNumber +",netWork:"+NetworkUtils.getNetWorkTypeName(this),
            true
        )
        sTime = st //日期跳转
        eTime = et //日期跳转
        currentTime = sTime //播放器位置也从新初始化
        // Order matters: the views are found before their listeners are attached, then loadData
        // starts the player and the network loop, and streamReport subscribes to stream rates.
        findViews()
        initEvent()
        loadData()
        streamReport()
    }

    /**
     * 获取流速
     */
    private fun streamReport() {
        // Observes stream-rate values with this activity as lifecycle owner; each sample is logged
        // and also stored with a timestamp in the item currently playing.
        FlowDataManager.getInstance().observer.observe(this as LifecycleOwner) {
            val speed = (it as Number).toLong()
            if (!logBean.playItemList.isEmpty()) {
                // The previous item gets the sample only when the last item has no start callback
                // yet and the previous one has not ended; otherwise the last item gets it.
                var bean =
                    if (logBean.playItemList.last()?.playStartCallbackTime != null || mLastLogItemBean == null || mLastLogItemBean!!.playEndTime != null) logBean.playItemList.last() else mLastLogItemBean
                // Samples are kept only between an item's start callback and its end time.
                if (bean != null && bean.playStartCallbackTime != null && bean.playEndTime == null) {
                    val map: MutableMap<String, Long> = HashMap()
                    map[System.currentTimeMillis().toString() + ""] = speed
                    bean.segmentStreamRate.add(map)
                }
            }
            KyLog.d(LOGTAG, "统计取流数据：====" + speed, true)
        }
    }

    protected fun findViews() {
        listView = findViewById<ListView>(R.id.listView)
        surfaceView = findViewById<SurfaceView>(R.id.surfaceView)
        slow30 = findViewById<LinearLayout>(R.id.slow30)
        slow10 = findViewById<LinearLayout>(R.id.slow10)
        fast10 = findViewById<LinearLayout>(R.id.fast10)
        fast30 = findViewById<LinearLayout>(R.id.fast30)
        time = findViewById<TextView>(R.id.time)
        startTime = findViewById<TextView>(R.id.startTime)
        endTime = findViewById<TextView>(R.id.endTime)
        bar = findViewById<ProgressBar>(R.id.progress) //进度显示
    }

    protected fun initEvent() {
        // Works only once player exists. calendars is read from sTime before this handler changes
        // it, and row 0 starts from calendars[0].
        listView!!.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position1: Int, id: Long ->
            val calendars = getQueryDate()
            if (player != null) {
                index = position1
                showClose = false
                sTime = list!![position1].startTime.timeInMillis //开始播放列表时显示正确的时间
                eTime = list!![position1].endTime.timeInMillis //开始播放列表时显示正确的时间
                // The first and last segments are clamped to the requested range, so a segment
                // recorded from 09:50 shows 10:00 when st is 10:00.
                if (position1 == 0) sTime =
                    st //第一个片段，开始时间为设置的时间
                if (position1 == list!!.size - 1) eTime =
                    et //最后一个片段，结束时间为设置的时间
                setTimeText()
                binding!!.loadingView.visibility = View.VISIBLE
                if (status == PLAYING) {
                    player!!.stopPlayback() //正在播放时先停止播放
                    // Waits 500 ms after stopping before starting the chosen segment.
                    SystemClock.sleep(500)
                }
                synchronized(this@PlaybackActivity) { timeCount = 0 }
                if (position1 == 0) {
                    player!!.startPlayback(calendars[0], -1) //第一个片段从设置的开始时间播放
                } else {
                    player!!.startPlayback(null, position1)
                }
            }
        }

        slow30!!.setOnClickListener(onClickListener)
        slow10!!.setOnClickListener(onClickListener)
        fast10!!.setOnClickListener(onClickListener)
        fast30!!.setOnClickListener(onClickListener)

        // Keeps the screen on while this surface is shown.
        surfaceView!!.getHolder().setKeepScreenOn(true)
        surfaceView!!.getHolder().addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // position is above 0 only after surfaceDestroyed saved it during playback, so
                // player is already set here.
                if (position > 0) {
                    //恢复播放
                    synchronized(this@PlaybackActivity) { timeCount = 0 }
                    showClose = false
                    binding!!.loadingView.visibility = View.VISIBLE
                    var calendar: Calendar = Calendar.getInstance()
                    calendar.setTimeInMillis(position)
                    player!!.startPlayback(calendar, index) //从记录的位置继续播放
                }
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                if (status == PLAYING) position =
                    player!!.playTime //记录当前播放位置
            }
        })
    }


    /**
     * 加载数据
     */
    protected fun loadData() {
        // showClose starts true so that the first start callback hides the overlay.
        showClose = true
        setTimeText()
        //初始化播放sdk
        start(token)
        //判断是否有网络
        KyExecutor.execute(0, run)
    }

    /**
     * 速度调整
     */
    private fun playAction(s: Int) {
        // Refuses while offline; while the overlay is visible the first three presses are refused
        // and the fourth goes through, after which retry returns to 0.
        try {
            if (!isAvalible) {
                ToastUtil.showWarn("当前网络不可用，请检查网络设置")
                return //当前网络不可用
            } else if (binding!!.loadingView.visibility == View.VISIBLE && retry < 3) {
                //加载中时提示稍后，最多3次
                retry = retry + 1
                ToastUtil.showWarn("视频加载中，请稍后")
                return
            }
            retry = 0
            if (player != null && sTime > 0) {
                binding!!.loadingView.visibility = View.VISIBLE
                // sTime = 1_000_000 and s = 30 give a new start of 1_030_000 and an eTime of
                // 1_050_000, a 20-second window. With s = 0, from onResume, the same start is
                // kept.
                val currentTime = sTime + s * 1000.toLong() //新的开始时间
                showClose = false
                if (status == PLAYING) {
                    player!!.stopPlayback()
                }
                status = STOP
                bar?.progress = 0
                sTime = currentTime
                eTime = sTime + 20000
                setTimeText()
                synchronized(this@PlaybackActivity) { timeCount = 0 }
                // start rebuilds the player and requests the record list for the new window.
                start(token)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化sdk
     */
    private fun start(token: String?) {//初始化sdk
        // A null or empty token finishes the activity instead of playing.
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showWarn("token不存在")
            finish()
            return
        }
        // Releases the previous player before the new BasePlayer is built.
        player?.release()
        basePlayer = BasePlayer()
        basePlayer!!.setPlayCallBack(playCallBack)
        KyLog.d(LOGTAG, "initSDK:" + System.currentTimeMillis(), true)
        // Both stamps are set together and only once per activity; initPlayTime feeds logSpeedTest
        // for the first item, and initPlayCallbackTime lets onResume restart.
        if (logBean.initPlayTime == null) logBean.initPlayTime = System.currentTimeMillis()
        if (logBean.initPlayCallbackTime == null) logBean.initPlayCallbackTime =
            System.currentTimeMillis()
        basePlayer!!.setToken(token)
        basePlayer!!.initPlayer(application, cameraNumber, surfaceView)
        getBack()
    }

    /**
     * Returns the start and end Calendars from sTime and eTime; if setting them fails, both keep
     * the current time.
     */
    private fun getQueryDate(): Array<Calendar> {
        val calendarS = Calendar.getInstance()
        val calendarE = Calendar.getInstance()
        try {
            calendarS.setTime(Date(sTime))
            calendarE.setTime(Date(eTime))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return arrayOf(calendarS, calendarE)
    }

    override fun onResume() {
        super.onResume()
        // Later resumes restart at the current sTime through playAction(0), but only after the
        // player was set up once.
        if (!isResumeFirst && logBean.initPlayCallbackTime != null) {
            //非首次进入时重新播放
            if (ViewClickUtil.isFastDoubleClick(surfaceView)) {
                return
            }
            playAction(0)
        } else {
            isResumeFirst = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the overlay and stops playback on every pause, not only when finishing.
        if (binding!!.loadingView != null) binding!!.loadingView.visibility = View.GONE
        if (player != null && status == PLAYING) {
            player!!.stopPlayback()
        }
        // Teardown runs only when the activity is really finishing, and tornDown ensures it runs
        // once.
        if (this.isFinishing && !tornDown) {
            tornDown = true
            KyLog.d(LOGTAG, "removeObserversFlowDataManager", true)
            // Removes the flow observer before teardown, so no more samples reach logBean.
            FlowDataManager.getInstance().observer.removeObservers(this as LifecycleOwner)
            handleDestroy()
        }
    }

    override fun onDestroy() {
        // Tears down here when onPause did not see isFinishing; tornDown keeps it to a single run.
        if (!tornDown) {
            tornDown = true
            handleDestroy()
        }
        super.onDestroy()
    }

    private fun handleDestroy() {
        try {
            // start = false ends the loop in run.
            start = false
            if (player != null) {
                if (status == PLAYING) {
                    player!!.stopPlayback()
                }
                player!!.release()
                // Detaches playCallBack from basePlayer before it is dropped.
                basePlayer!!.setPlayCallBack(null)
                basePlayer = null
            }
            // Drops pending progress messages and runnables on both handlers.
            if (handler != null) handler!!.removeCallbacksAndMessages(null)
            if (mHandler != null) {
                mHandler!!.removeCallbacksAndMessages(null)
            }
            if (!TextUtils.isEmpty(this.token)) {
                KyLog.d(LOGTAG, "logReportTime:" + System.currentTimeMillis(), true)
                // createTime is stamped only when a token exists; exceptions during teardown are
                // ignored.
                logBean.createTime = System.currentTimeMillis()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 起播耗时超过超时时间时测试网络速度
     * @param itemLogBean
     */
    private fun logSpeedTest(itemLogBean: PlayItemLogBean?) {
        // For the first item the start is initPlayTime, otherwise playStartCallTime; the end is
        // playStartCallbackTime. With start 1000 and end 9000, 8000 ms is compared with
        // HikLogBean.timeoutMillSecond. From the error branch the end can be null, and then it
        // returns early.
        var start: Long?
        var end: Long?
        if (itemLogBean == null) {
            start = logBean.initPlayTime
            end = logBean.initPlayErrorTime
        } else {
            start = if (itemLogBean === logBean.playItemList.first()) logBean.initPlayTime else itemLogBean?.playStartCallTime
            end = itemLogBean?.playStartCallbackTime
            KyLog.d(LOGTAG, "logReportTime:" + System.currentTimeMillis(), true)

        }
        if (start == null || end == null) return//无意义的请求
        if (end - start > HikLogBean.timeoutMillSecond) {
            downloadSpeedTest(itemLogBean)
        }
    }


    /**
     * 测试网络下载速度
     */
    private fun downloadSpeedTest(itemLogBean: PlayItemLogBean?) {
        // Runs on the executor and enqueues an asynchronous OkHttp call; a failure records no
        // rate.
        KyExecutor.execute(0, Runnable {
            val url: String = "https://files.example/common/pictures/R6.0.rp"
            val client: OkHttpClient = OkHttpClient()
            val request = okhttp3.Request.Builder()
                .url(url)
                .build()
            val requestStartMillis = System.currentTimeMillis()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    //请求失败
                }

                override fun onResponse(call: Call, response: Response) {
                    var inputStream: InputStream? = null
                    val chunks = ByteArray(2 * 1024) // 将每次读取的内容放到这个数组中
                    var length = 0
                    var videoBytes = 0 //收到数据总包量
                    try {
                        if (response.body() != null) {
                            inputStream = response.body()?.byteStream()
                            // Reads the body in 2 KB chunks and counts only the bytes received.
                            while (inputStream!!.read(chunks).also { length = it } != -1) {
                                videoBytes += length
                            }
                            // Bytes per second: 500000 bytes in 2000 ms gives 250000.
                            val rate =
                                videoBytes * 1000L / (System.currentTimeMillis() - requestStartMillis)
                            KyLog.d(
                                LOGTAG,
                                "setNetworkRate:" + rate,
                                true
                            )
                            // With no item, the rate goes on logBean itself.
                            if (itemLogBean == null) logBean.networkRate = rate
                            else itemLogBean.networkRate = rate
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        try {
                            inputStream?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            })

        })
    }

    companion object {
        /**
         * Puts exactly the extras load reads; startTime and endTime must be millisecond strings or
         * load throws.
         */
        fun startPlaybackActivity(
            context: Activity,
            token: String?,
            startTime: String?,
            endTime: String?,
            no: String?,
            cameraNumber: String?
        ) {
            val intent = Intent(context, PlaybackActivity::class.java)
            intent.putExtra("token", token)
            intent.putExtra("startTime", startTime)
            intent.putExtra("endTime", endTime)
            intent.putExtra("no", no)
            intent.putExtra("cameraNumber", cameraNumber)
            context.startActivityForResult(intent, 10011)
        }
    }

}
