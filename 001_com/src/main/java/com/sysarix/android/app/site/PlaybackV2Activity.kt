/*
 * Plays one camera out of a list passed in the launch intent, either as a live view or as playback
 * of one day's recordings, inside a surface view with the camera list below it. onCreate parses
 * the list and asks the repository for a service token, which is then cached. It hands the token
 * to start, which sets up the SDK BasePlayer and either starts the live preview or, through the
 * back getter, queries the day's record list and plays from the start of that day. Playback
 * position lives in shared fields (status, startTime, progress, currentTime, index, list). The
 * player callback, the seek-bar listener, the background run loop and the lifecycle methods all
 * read and reset these fields. onDestroy clears start to end that loop, clears both handlers and
 * releases the player.
 */
package com.sysarix.android.app.site

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalsabex.opensdk.bean.PlayResultBean
import com.dalsabex.opensdk.bean.RecordTime
import com.dalsabex.opensdk.callback.CreatePlayerCallback
import com.dalsabex.opensdk.callback.GetRecordListCallback
import com.dalsabex.opensdk.play.BasePlayer
import com.dalsabex.opensdk.play.PlayCallBack
import com.dalsabex.opensdk.play.PlayerCode
import com.dalsabex.opensdk.play.PlayerI
import com.sysarix.android.app.site.adapter.PlayBackAdapter
import com.sysarix.android.app.site.data.net.SiteRepository
import com.sysarix.android.app.site.entity.MonitorBean
import com.sysarix.android.app.site.utils.ScreenUtils
import com.sysarix.android.app.site.widget.BottomDialogHelper
import com.sysarix.android.app.site.widget.PlayWindowContainer
import com.sysarix.android.app.site.widget.autohideview.FixedAutoHideView
import com.sysarix.android.app.site.widget.progress.KyeSeekBar
import com.sysarix.android.app.site.widget.view.CalendarView
import com.sysarix.android.app.site.widget.view.ICalendar
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.storage.StorageFileType
import com.sysarix.kuasheng.common.kit.storage.StorageUtil
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.loading.LoadingDialogHelper
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import unnamed.showWarnMsg

/**
 * @describe 回放V2
 */
class PlaybackV2Activity : AppCompatActivity() {

    /**
     * Created in start on first use and reused for every camera switch; it carries playCallBack
     * and hands out the PlayerI through its create callbacks. onDestroy nulls it only when a
     * player exists.
     */
    var basePlayer: BasePlayer? = null

    /**
     * 播放器
     */
    var player: PlayerI? = null

    /**
     * Render target passed to initPlayer; initEvent keeps the screen on through its holder.
     */
    var surfaceView: SurfaceView? = null
    /**
     * A header view is added in findViews, so item clicks are handled by id, and the header row
     * reports a negative id that the click handler skips.
     */
    var listView: ListView? = null

    /**
     * 显示获取画面的组合
     */
    protected var frameLayout: PlayWindowContainer? = null

    /**
     * 回放和返回的布局
     */
    protected var layoutBack: RelativeLayout? = null
    /**
     * Date button row, shown only in playback mode, that opens the bottom date dialog.
     */
    private var layoutBnt: LinearLayout? = null

    /**
     * Inline calendar overlay opened by the control view's date action; confirming reloads records
     * through getData.
     */
    private var picker: CalendarView? = null

    /**
     * 日期按钮
     */
    private var tvDate: TextView? = null

    /**
     * 设备组名
     */
    private var tvGroup: TextView? = null

    /**
     * 故障反馈
     */
    private var tvFaultFeedback: TextView? = null

    /**
     * 视频控制View
     */
    private var autoHideView: FixedAutoHideView? = null
    /**
     * Timeline under the video, shown in playback mode; its positions are millisecond offsets from
     * startC.
     */
    private var seekBar: KyeSeekBar? = null
    /**
     * Overlay timeline opened by showTimeLine; it gets the same segments and listener as seekBar,
     * but run updates it only while it is shown.
     */
    private var kyeSeekBar: KyeSeekBar? = null

    /**
     * Bottom-sheet date picker built once in loadData; both its buttons dismiss it, and confirm
     * also calls getData.
     */
    private var dialog: BottomSheetDialog? = null
    /**
     * Shows the frame captured at pause, so the picture stays on screen while the stream is
     * stopped.
     */
    protected var cover: ImageView? = null
    var LoadingView: LinearLayout? = null
    private var adapter: PlayBackAdapter? = null
    /**
     * Start of the queried day, set by getQueryDate; every seek offset and segment offset is
     * measured from it, so a segment starting at 01:30 maps to 5,400,000 ms.
     */
    private var startC: Calendar? = null
    /**
     * End of the queried range; endC minus startC is the total length given to both seek bars.
     */
    private var endC: Calendar? = null
    /**
     * Record segments returned for the queried day, in the order the SDK gives them; index points
     * at the one being played.
     */
    private var list: List<RecordTime>? = null
    /**
     * Position in datas of the camera playing; it comes from the intent and then from list clicks,
     * and fault feedback reads it.
     */
    private var curIndex = 0
    /**
     * Segment in list being played; run advances it near a segment's end, and a seek sets it with
     * getIndex.
     */
    private var index = 0
    /**
     * Wall-clock millisecond where the current playback run began; run adds progress seconds to it
     * to get currentTime.
     */
    private var startTime: Long = 0
    private var currentTime: Long = 0
    private var progress: Long = 0
    private val LOGTAG = "PlaybackV2Activity"
    /**
     * status begins at 0, which equals STOP, so nothing counts as playing until a start callback
     * arrives.
     */
    private var STOP = 0
    private val PLAYING = 1
    var status = 0
    /**
     * Set in onCreate when the type extra is "1": playback mode; otherwise live.
     */
    private var isBack = false
    /**
     * Cleared while a seek or segment switch restarts the stream and set again by start, loadData
     * and the stop callback; the start callback checks it before unlocking the bars.
     */
    private var showClose = false
    /**
     * While a finger is on a seek bar, run skips its tick, so the drag is not overwritten by
     * progress updates.
     */
    private var isTouch = false
    /**
     * Loop flag for run; onDestroy clears it so the loop ends after its current sleep.
     */
    private var start = true
    /**
     * Result of the last network check in run; ticks do nothing while it is false.
     */
    var isAvalible = true
    private val repository = SiteRepository()

    /**
     * 判断播放返回回调
     */
    var playCallBack: PlayCallBack = object : PlayCallBack {
        // Maps SDK result codes to UI state. Start codes mark PLAYING and show icon_start; error
        // codes mark STOP, show icon_pause and warn; stop codes mark STOP and set showClose. Every
        // branch, and the catch, hides the loading view and unlocks the seek bars.
        override fun playCall(result: PlayResultBean?) {
            try {
                if (result == null) {
                    KyLog.d(LOGTAG, "hiKCallback:PlayCallBack return result is null", true)
                    return
                }
                KyLog.d(
                    LOGTAG, "hiKCallback:timestamp:" + System.currentTimeMillis() + ",code" + result.code
                            + "-" + result.detailCode + ",errMsg:" + result.msg + "::" + result.detail,
                    true
                )
                if (result.code == PlayerCode.REALPLEY_START
                    || result.code == PlayerCode.BACKPLAY_START
                ) {
                    // Keeps the ipcCode reported with the start result in the public field.
                    ipcCode = result.ipcCode
                    LoadingView!!.visibility = View.GONE
                    if (showClose) {
                        LoadingView!!.visibility = View.GONE
                        setMove(true)
                    }
                    // icon_start is the drawable shown while playing and icon_pause while stopped;
                    // pause() in initEvent follows the same pairing.
                    autoHideView!!.setPause(R.drawable.icon_start)
                    status = PLAYING
                } else if (result.code == PlayerCode.REALPLEY_ERROR
                    || result.code == PlayerCode.BACKPLAY_ERROR
                ) {
                    status = STOP
                    LoadingView!!.visibility = View.GONE
                    setMove(true)
                    autoHideView!!.setPause(R.drawable.icon_pause)
                    ToastUtil.showWarn("视频播放失败")
                } else if (result.code == PlayerCode.REALPLEY_STOP
                    || result.code == PlayerCode.BACKPLAY_STOP
                ) {
                    status = STOP
                    // Stop results set showClose, so the next start result unlocks the bars in its
                    // own branch too.
                    showClose = true
                    LoadingView!!.visibility = View.GONE
                    autoHideView!!.setPause(R.drawable.icon_pause)
                    Log.w("playback", "播放停止" + result.code)
                } else {
                    LoadingView!!.visibility = View.GONE
                    setMove(true)
                    Log.w("playback", "返回值" + result.code)
                }
                setMove(true)
                Log.i("playback", result.code.toString() + "===>" + result.detailCode)
            } catch (e: Exception) {
                e.printStackTrace()
                LoadingView!!.visibility = View.GONE
                setMove(true)
            }
        }
    }
    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * Created with the looper of the thread that builds the activity; it holds the seek restart
     * and the delayed unlock, and both progressListener and onDestroy clear it whole.
     */
    private val mUIHandler = Handler()
    /**
     * Posted 5 s after a seek restart, so the bars unlock even if no callback does it first.
     */
    private val mMoveRunnable = Runnable {
        setMove(
            true
        )
    }

    private var groupName: String? = null
    private var type: String? = null
    private var mTopBar: KyeActionBar? = null
    private var cameraIndexCode: String? = null
    private var token: String? = null
    /**
     * Parsed camera list; each bean's playing flag tells the adapter which row is active.
     */
    private var datas: List<MonitorBean>? =
        ArrayList()
    /**
     * Shared by the date button, the landscape back bar and the fault-feedback header item; every
     * click is reported to the click tracker at the end.
     */
    var onClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            val id = v.id
            if (id == R.id.layout_bnt) {
                if (dialog != null)
                    dialog!!.show()
            } else if (id == R.id.layout_back) {
                // layout_back is visible only in landscape (see showOrHideControlArea); forcing
                // portrait leads to the portrait layout in layoutViews.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                autoHideView!!.hideDate()
            } else if (id == R.id.tv_fault_feedback) {
                // Builds the work-app payload: a data object with the user's IM id and a location
                // made of groupName plus the current camera name, wrapped in bizParam. If the work
                // service is not available nothing starts; JSON errors are only printed.
                try {
                    val bizParamObj = JSONObject()
                    bizParamObj.put("id", "IT-008")
                    bizParamObj.put("type", 1)
                    val dataObj = JSONObject()
                    val imUserId =
                        PluginService.getService(IUserService::class.java)?.getImUserId() ?: ""
                    dataObj.put("applyId", imUserId)
                    dataObj.put("officeLocation", "")
                    dataObj.put("eventType", "20")
                    dataObj.put("completeTime", "")
                    var cameraName = ""
                    // Without this bounds check the camera name would be read past the list; it
                    // stays empty instead.
                    if (!ListUtil.listEmpty(datas) && curIndex < datas!!.size) {
                        cameraName = datas!![curIndex].getName()
                    }
                    dataObj.put("detailLocation", groupName + cameraName)
                    dataObj.put("applyReason", "设备故障")
                    bizParamObj.put("data", dataObj)
                    val jsonObj = JSONObject()
                    // bizParam is stored as a JSON string, not a nested object, so the outer
                    // payload carries it encoded.
                    jsonObj.put("bizParam", bizParamObj.toString())
                    val workService = PluginService.getService(IWorkService::class.java)
                    workService?.startWorkApp("fab2a8fa50a7431ea43eb38e5d52890e", jsonObj.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            ClickTracker.trackViewOnClick(v)
        }
    }
    /**
     * Hides the loading view when run.
     */
    var runnable: Runnable = Runnable {
        LoadingView!!.visibility = View.GONE
    }
    /**
     * Second handler, used for the delayed record query, the delayed playback start and the resume
     * restart; onDestroy clears it as well.
     */
    var handler: Handler? = Handler()
    var ipcCode = ""
    /**
     * Order matters here: isBack must be set before findViews picks the title. finish() does not
     * leave this method, so initEvent and loadData still run on bad data and need the views found
     * above.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playbackv2)
        StatusBarUtil.setLightMode(this)
        curIndex = intent.getIntExtra("index", 0)
        groupName = intent.getStringExtra("groupName")
        type = intent.getStringExtra("type")
        val datas = intent.getStringExtra("list")
        if ("1" == type) {
            isBack = true
        }
        // The views are found before the token is asked for: a reply that comes before the request
        // suspends starts the player at once.
        findViews()
        if (!TextUtils.isEmpty(datas)) {
            // When parsing yields null or an empty list, a warning is shown and the activity
            // finishes.
            this.datas = datas?.tryParseArray(MonitorBean::class.java)
            if (this.datas != null && this.datas!!.isNotEmpty()) {
                // Marks the starting camera as playing and uses its index code for the token
                // request and for initPlayer.
                this.datas!![curIndex].setPlaying(true)
                cameraIndexCode = this.datas!![curIndex].getIndexCode()
                getToken(cameraIndexCode)
            } else {
                ToastUtil.showWarn("数据有误，请重试")
                finish()
            }
        } else {
            ToastUtil.showWarn("数据有误，请重试")
            finish()
        }
        initEvent()
        loadData()
    }

    /**
     * findviews
     *
     */
    protected fun findViews() {
        // Also inflates the list header holding the group label and the fault-feedback button; it
        // must run before loadData sets the adapter.
        listView = findViewById(R.id.listView)
        surfaceView = findViewById(R.id.surfaceView)
        LoadingView = findViewById(R.id.loadingView)
        frameLayout = findViewById(R.id.frame_layout)
        layoutBack = findViewById(R.id.layout_back)
        autoHideView = findViewById(R.id.auto_hide_view)
        layoutBnt = findViewById<View>(R.id.layout_bnt) as LinearLayout
        tvDate = findViewById(R.id.tv_date)
        picker = findViewById(R.id.picker)
        seekBar = findViewById(R.id.horizontal_scale)
        kyeSeekBar = findViewById(R.id.kyeSeekBar)
        cover = findViewById(R.id.video_cover)
        val view = LayoutInflater.from(this)
            .inflate(R.layout.view_playback_head, null)
        tvGroup = view.findViewById(R.id.tv_group)
        tvFaultFeedback = view.findViewById(R.id.tv_fault_feedback)
        tvFaultFeedback?.setOnClickListener(onClickListener)
        listView?.addHeaderView(view)
        mTopBar = findViewById(R.id.mTopBar)
        // The title depends on isBack, which onCreate sets before calling here.
        mTopBar?.setTitleTxt(if (isBack) "视频回放" else "实时播放")
    }

    /**
     * 初始化事件
     *
     */
    protected fun initEvent() {
        // The handler uses id as the index into datas. The header reports a negative id, so it
        // fails the first check; clicking the camera already playing is also ignored.
        listView!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            if (id.toInt() >= 0 && !datas.isNullOrEmpty() && curIndex != id.toInt()) {
                curIndex = id.toInt()
                var cameraIndexCode = ""
                // Marks only the clicked camera as playing so the adapter highlights a single row.
                for (i in datas!!.indices) {
                    val fatherBean = datas!![i]
                    if (i == id.toInt()) {
                        fatherBean.setPlaying(true)
                        cameraIndexCode = fatherBean.getIndexCode()
                        continue
                    }
                    fatherBean.setPlaying(false)
                }
                adapter!!.notifyDataSetChanged()
                // A switch starts a fresh stream, so the play icon, the cover still and the
                // paused-row marker are reset first.
                autoHideView!!.setPause(R.drawable.icon_start)
                cover!!.visibility = View.GONE
                setPauseIndex(-1)
                if (!TextUtils.isEmpty(cameraIndexCode)) {
                    // Stops the current stream before getToken; with the token cached, getToken
                    // calls start directly and initPlayer gets the new camera code.
                    if (player != null) {
                        if (isBack) {
                            player!!.stopPlayback()
                        } else {
                            player!!.stopLive()
                        }
                    }
                    this.cameraIndexCode = cameraIndexCode
                    getToken(cameraIndexCode)
                }
            }
            ClickTracker.trackListView(parent, view, position)
        }
        layoutBack!!.setOnClickListener(onClickListener)
        layoutBnt!!.setOnClickListener(onClickListener)
        surfaceView!!.holder.setKeepScreenOn(true)
        // A tap first closes the overlay timeline, then the calendar, and only when neither is
        // shown toggles the control bar.
        frameLayout!!.setOnClickListener {
            if (kyeSeekBar!!.isShown) {
                kyeSeekBar!!.visibility = View.GONE
                return@setOnClickListener
            }
            if (picker!!.isShown) {
                picker!!.visibility = View.GONE
                return@setOnClickListener
            }
            if (autoHideView!!.isVisible()) {
                autoHideView!!.hide()
            } else {
                autoHideView!!.show()
            }
        }
        autoHideView!!.setAutoListener(object : FixedAutoHideView.onAutoListener {
            // Saves a frame into the image directory under a millisecond timestamp name. On
            // success it broadcasts a media-scan intent so the gallery picks the file up. Nothing
            // happens without a player.
            override fun carture() {
                if (player != null) {
                    val path: String = StorageUtil.getDirectoryByDirType(StorageFileType.TYPE_IMAGE) + File.separator
                    val name = Date().time.toString() + ".jpg"
                    if (player!!.capture(path, name)) {
                        ToastUtil.showWarn("已保存至相册")
                        //通知多媒体数据库更新
                        val file =
                            File(StorageUtil.getDirectoryByDirType(StorageFileType.TYPE_IMAGE), name)
                        if (file.exists()) {
                            val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                            intent.data = Uri.fromFile(file)
                            sendBroadcast(intent)
                        }
                    } else {
                        ToastUtil.showWarn("图片保存失败")
                    }
                }
            }

            // Toggles the stream. While playing it captures a frame for the cover, stops, marks
            // STOP and records the paused row. Otherwise it restarts from currentTime in playback,
            // or from the start form with 0, or restarts live. status turns PLAYING again only in
            // playCallBack.
            override fun pause() {
                if (player != null) {
                    if (status == PLAYING) {
                        autoHideView!!.setPause(R.drawable.icon_pause)
                        val path: String = StorageUtil.getDirectoryByDirType(StorageFileType.TYPE_IMAGE) + File.separator
                        val name = Date().time.toString() + ".jpg"
                        if (player!!.capture(path, name)) {
                            val capture =
                                BitmapFactory.decodeFile("$path$name")
                            if (capture != null) {
                                cover!!.setImageBitmap(capture)
                                cover!!.visibility = View.VISIBLE
                            }
                        }
                        if (isBack) {
                            player!!.stopPlayback()
                        } else {
                            player!!.stopLive()
                        }
                        status = STOP
                        // A non-negative pausedIndex tells onResume that the user paused, so it
                        // does not restart the stream.
                        setPauseIndex(curIndex)
                    } else {
                        autoHideView!!.setPause(R.drawable.icon_start)
                        LoadingView!!.visibility = View.VISIBLE
                        cover!!.visibility = View.GONE
                        if (isBack) {
                            if (currentTime > 0) {
                                val instance = Calendar.getInstance()
                                instance.timeInMillis = currentTime
                                player!!.startPlayback(instance, -1)
                            } else {
                                // The same null-calendar form run uses with a segment index, here
                                // 0.
                                player!!.startPlayback(null, 0)
                            }
                        } else {
                            player!!.startLive()
                        }
                        setPauseIndex(-1)
                    }
                }
            }

            override fun showDate() {
                picker!!.visibility = View.VISIBLE
            }

            override fun showTimeLine() {
                kyeSeekBar!!.visibility = View.VISIBLE
            }
        })
        picker!!.setonIClickListener(object : CalendarView.IClickListener {
            override fun onConfirmClick(dayBean: ICalendar.DayBean) {
                picker!!.visibility = View.GONE
                getData(dayBean)
            }

            override fun cancel() {
                picker!!.visibility = View.GONE
            }
        })
        seekBar!!.setListener(progressListener)
        kyeSeekBar!!.setListener(progressListener)
    }

    /**
     * Linear scan for the segment whose start and end (both inclusive) contain time; it returns -1
     * for a null or empty list or a gap. With segments 01:00–02:00 and 03:00–04:00, 02:30 gives -1
     * and a seek keeps the previous index.
     */
    private fun getIndex(time: Long): Int {
        if (list != null && list!!.isNotEmpty()) {
            for (i in list!!.indices) {
                val timeBean = list!![i]
                if (time >= timeBean.startTime.timeInMillis
                    && time <= timeBean.endTime.timeInMillis
                ) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Stores the picked date for getQueryDate, which subtracts 1 from month, so DayBean months are
     * 1-based: March arrives as 3 and becomes Calendar month 2.
     */
    private fun getData(dayBean: ICalendar.DayBean) {
        try {
            year = dayBean.year
            month = dayBean.month
            day = dayBean.day
            tvDate!!.text =
                dayBean.year.toString() + "年" + dayBean.month + "月" + dayBean.day + "日"
            LoadingView!!.visibility = View.VISIBLE
            autoHideView!!.setPause(R.drawable.icon_start)
            cover!!.visibility = View.GONE
            // The new date plays, so the paused marker is cleared, as a camera switch does.
            setPauseIndex(-1)
            // Only playback mode reloads; in live mode the date label changes but the stream does
            // not.
            if (isBack) {
                currentTime = 0
                if (status == PLAYING) {
                    showClose = false
                    player?.stopPlayback()
                }
                list = null
                index = 0
                status = STOP
                progress = 0
                currentTime = 0
                // The lambda only reads back; reading that property runs the record query and
                // starts playback, here 500 ms after the reset.
                handler?.postDelayed({ back }, 500)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载数据
     *
     */
    protected fun loadData() {
        showClose = true
        if (isBack) {
            layoutBnt!!.visibility = View.VISIBLE
            seekBar!!.visibility = View.VISIBLE
            val instance = Calendar.getInstance()
            // Sets the calendar to the day before today. Calendar is lenient by default, so on
            // January 1 the day 0 rolls back to December 31 of the previous year.
            instance[instance[Calendar.YEAR], instance[Calendar.MONTH]] = instance[Calendar.DAY_OF_MONTH] - 1
            tvDate!!.text = Utils.getStringDateByMounthDay(instance.timeInMillis)
        }
        // Tells the control view which mode it serves.
        autoHideView!!.setBack(isBack)

        // 选择日期的对话框
        dialog = BottomDialogHelper.createDatePickerDialog(
            this,
            object : CalendarView.IClickListener {
                override fun onConfirmClick(dayBean: ICalendar.DayBean) {
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                    getData(dayBean)
                }

                override fun cancel() {
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                }
            })
        // Adapter set after the header was added in findViews; isBack is passed to it as well.
        adapter = PlayBackAdapter(this, datas, isBack)
        listView!!.adapter = adapter
        listView!!.setSelection(curIndex)
        if (isBack) {
            // The polling loop runs on the executor only in playback mode; onDestroy ends it by
            // clearing start.
            KyExecutor.execute(0, run)
        }
        if (datas != null && datas!!.isNotEmpty()) {
            // Counts beans whose online flag is "1", so 3 of 5 online shows as group(3/5).
            var size = 0
            for (datasBean in datas!!) {
                if ("1" == datasBean.getIsOnline()) {
                    size++
                }
            }
            tvGroup!!.text = groupName + "(" + size + "/" + datas!!.size + ")"
        }
    }

    private val progressListener: KyeSeekBar.ProgressListener = object : KyeSeekBar.ProgressListener {
        // x is a millisecond offset from startC; x of 3,600,000 means 01:00 of the queried day.
        // Offsets of 0 or less, or a missing player, are ignored.
        override fun onProgress(x: Long, total: Long) {
            if (x > 0 && player != null) {
                // Cancels a pending restart and unlock from an earlier seek, so rapid seeks don't
                // restart at a stale position or unlock the bars early.
                mUIHandler.removeCallbacksAndMessages(null)
                showClose = false
                // Locks both bars while the stream restarts; the start result or mMoveRunnable
                // unlocks them.
                setMove(false)
                if (status == PLAYING) {
                    if (player != null) {
                        player!!.stopPlayback()
                    }
                }
                status = STOP
                progress = 0
                currentTime = 0
                startTime = startC!!.timeInMillis + x
                val index = getIndex(startTime)
                // A position in a gap between segments keeps the previous index.
                if (index >= 0) {
                    this@PlaybackV2Activity.index = index
                }
                val instance = Calendar.getInstance()
                instance.timeInMillis = startTime
                LoadingView!!.visibility = View.VISIBLE
                // The restart waits 1 s after the stop and resets the counters again, so a tick
                // from run in between cannot move currentTime forward.
                mUIHandler.postDelayed({
                    status = STOP
                    progress = 0
                    currentTime = 0
                    if (player != null) {
                        player?.startPlayback(instance, -1)
                        mUIHandler.postDelayed(mMoveRunnable, 5000)
                    }
                }, 1000)
            }
        }

        override fun onTouch(isTouch: Boolean) {
            this@PlaybackV2Activity.isTouch = isTouch
        }
    }
    /**
     * Background loop that wakes about every 1020 ms. It works only when online, in playback,
     * PLAYING, not touched and not paused, and currentTime is set only once startTime is above 0.
     */
    var run = Runnable {
        try {
            while (start) {
                isAvalible=  NetworkUtils.isAvailable(AppGlobals.get() as Context)
                if (isAvalible) {
                    if (status == PLAYING) {
                        if (isBack) {
                            if (!isTouch) {
                                if (startTime > 0 && !pause) {
                                    // Estimated position: with startTime 08:00:00.000 and progress
                                    // 30, currentTime is 08:00:29.995.
                                    currentTime = startTime + progress * 1000 - 5
                                    val finalP = currentTime - startC!!.timeInMillis
                                    // Views and the player are touched only inside this block
                                    // posted to the main thread; progress is counted on the loop
                                    // thread.
                                    runOnUiThread {
                                        if (finalP > 0) {
                                            if (seekBar != null) {
                                                seekBar!!.updateProgress(finalP)
                                            }
                                            if (kyeSeekBar != null && kyeSeekBar!!.isShown) {
                                                kyeSeekBar!!.updateProgress(finalP)
                                            }
                                        }
                                        if (status == PLAYING) {
                                            if (currentTime > 0) {
                                                // Segment switching needs more than one segment and
                                                // never runs past the last one.
                                                if (list != null && list!!.size > 1) {
                                                    val index = index
                                                    if (index != list!!.size - 1) {
                                                        // 20L * 100 is 2000 ms: once currentTime is within 2
                                                        // s of the segment's end, the next segment starts.
                                                        // For an end at 09:00:00, 08:59:58.5 switches.
                                                        if (currentTime + 20L * 100 >= list!![index].endTime.timeInMillis) {
                                                            this@PlaybackV2Activity.index++
                                                            showClose = false
                                                            autoHideView!!.setPause(R.drawable.icon_pause)
                                                            LoadingView!!.visibility = View.VISIBLE
                                                            if (player != null) {
                                                                player!!.stopPlayback()
                                                            }
                                                            // Waits 300 ms between stop and start; this runs
                                                            // inside the main-thread block.
                                                            SystemClock.sleep(300)
                                                            if (player != null) {
                                                                player!!.startPlayback(
                                                                    null,
                                                                    this@PlaybackV2Activity.index
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    progress++
                                }
                            }
                        }
                    }
                }
                // A Thread.sleep interruption or any other exception ends the loop through the
                // catch below.
                Thread.sleep(1020)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Turns segments into offsets from startC. A start before startC is clamped to 0, and segments
     * ending at or before startC are dropped. A segment from 23:50 of the previous day to 00:10
     * becomes (0, 600000).
     */
    private fun setSeekBarDatas(list: List<RecordTime>?) {
        if (list != null && list.isNotEmpty()) {
            val datas: MutableList<KyeSeekBar.TimeBean> =
                ArrayList()
            for (timeBean in list) {
                var finalD = timeBean.startTime.timeInMillis - startC!!.timeInMillis
                val finalT = timeBean.endTime.timeInMillis - startC!!.timeInMillis
                if (finalD < 0) {
                    finalD = 0
                }
                if (finalT > 0) {
                    datas.add(KyeSeekBar.TimeBean(finalD, finalT))
                }
            }
            // For a full day from 00:00:00 to 23:59:59 the total is 86,399,000 ms; both bars reset
            // to 0. A null or empty list leaves the bars unchanged.
            seekBar!!.setTotalProgressX(endC!!.timeInMillis - startC!!.timeInMillis, datas)
            seekBar!!.updateProgress(0)
            kyeSeekBar!!.setTotalProgressX(endC!!.timeInMillis - startC!!.timeInMillis, datas)
            kyeSeekBar!!.updateProgress(0)
        }
    }

    /**
     * The callback is attached only when the player is first made; the token and the camera code
     * are given to initPlayer on every call. The bare back expression runs the record query in
     * playback mode.
     */
    private fun start(token: String?) {
        try {
            showClose = true
            LoadingView!!.visibility = View.VISIBLE
            if (basePlayer == null) {
                basePlayer = BasePlayer()
                basePlayer?.setPlayCallBack(playCallBack)
            }
            basePlayer?.setToken(token)
            basePlayer?.initPlayer(application, cameraIndexCode, surfaceView)
            if (isBack) {
                back
            } else {
                starLive()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /***
     * 实时画面
     */
    private fun starLive() {
        // On success it enables the controls, keeps the player and starts live; on failure it
        // shows the SDK error code and message.
        basePlayer?.startCreatePreview(object : CreatePlayerCallback {
            override fun onCreatePlayerSuccess(p: PlayerI) {
                autoHideView!!.setDisable(false)
                player = p
                player?.startLive()
            }

            override fun onCreatePlayerFail(error: Int, msg: String) {
                ToastUtil.showWarn("错误码：$error  信息：$msg")
            }
        })
    }

    /**
     * true lets the user drag either bar; false blocks drags while a restart is pending. Missing
     * bars are skipped.
     */
    private fun setMove(bool: Boolean) {
        try {
            if (seekBar != null) {
                seekBar!!.setCanMove(bool)
            }
            if (kyeSeekBar != null) {
                kyeSeekBar!!.setCanMove(bool)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 计算查询录像的起止时间
     */
    private fun getQueryDate(): Array<Calendar?> {
        // Three cases. year 0 (no date picked) gives yesterday 00:00:00–23:59:59. A picked day
        // other than today gives that whole day. Picking today sets startC to 00:00:00 and leaves
        // endC at the current time with milliseconds zeroed, so at 14:20 the range ends 14:20.
        // Callers use the fields, not the array.
        try {
            startC = Calendar.getInstance()
            endC = Calendar.getInstance()
            if (year == 0) {
                startC?.apply { set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0) }
                endC?.apply { set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH) - 1, 23, 59, 59) }
            } else if (year > 0
                && !(startC?.get(Calendar.YEAR) == year
                        && startC?.get(Calendar.MONTH) == month - 1
                        && startC?.get(Calendar.DAY_OF_MONTH) == day)
            ) {
                startC?.set(year, month - 1, day, 0, 0, 0)
                endC?.set(year, month - 1, day, 23, 59, 59)
            } else {
                startC?.apply { set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0) }
            }
            startC?.set(Calendar.MILLISECOND, 0)
            endC?.set(Calendar.MILLISECOND, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return arrayOf(startC, endC)
    }

    /**
     * Set by onPause and cleared by the delayed block in onResume; while it is set, run does not
     * advance progress.
     */
    private var pause = false
    /**
     * Camera position the user paused, or -1 when none is paused.
     */
    private var pausedIndex = -1
    /**
     * Stops the stream only when PLAYING; status itself is changed later by the stop callback.
     */
    override fun onPause() {
        super.onPause()
        pause = true
        if (LoadingView != null) {
            LoadingView?.visibility = View.GONE
        }
        if (player != null && status == PLAYING) {
            if (isBack) {
                player!!.stopPlayback()
            } else {
                player!!.stopLive()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            LoadingView!!.visibility = View.VISIBLE
            // After 1 s: a user pause only hides the loading view and stays stopped. A pause that
            // came from onPause restarts from currentTime or with the start form, or restarts
            // live. On the first resume after onCreate pause is false, so neither branch runs.
            handler?.postDelayed({
                if (player != null && pause && pausedIndex >= 0) {
                    LoadingView!!.visibility = View.GONE
                    pause = false
                } else if (player != null && pause) {
                    autoHideView!!.setPause(R.drawable.icon_start)
                    cover!!.visibility = View.GONE
                    if (isBack) {
                        if (currentTime > 0) {
                            val instance = Calendar.getInstance()
                            instance.timeInMillis = currentTime
                            player!!.startPlayback(instance, -1)
                        } else {
                            player!!.startPlayback(null, 0)
                        }
                    } else {
                        player!!.startLive()
                    }
                    pause = false
                }
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ends the loop and clears both handlers, so delayed starts cannot reach a released player.
     * Exceptions are swallowed so super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            start = false
            mUIHandler.removeCallbacksAndMessages(null)
            handler?.removeCallbacksAndMessages(null)
            if (player != null) {
                if (status == PLAYING) {
                    player!!.stopPlayback()
                }
                player!!.release()
                basePlayer?.setPlayCallBack(null)
                basePlayer = null
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * 获取token
     */
    fun getToken(code: String?) {
        if (token != null && !TextUtils.isEmpty(token)) {
            start(token)
        } else {
            LoadingDialogHelper.showLoadingDialog(this, true, "请求中...")
            lifecycleScope.launch {
                val responses = repository.serviceToken(code ?: "")
                if (!responses.success) {
                    LoadingDialogHelper.dismissLoadingDialog()
                    responses.showWarnMsg("获取视频失败")
                    return@launch
                }
                LoadingDialogHelper.dismissLoadingDialog()
                try {
                    val jsonObject: JSONObject = JSONObject(responses.data.toString())
                    if (!TextUtils.isEmpty(jsonObject.optString("token"))) {
                        // Cached so later camera switches start without a new request.
                        token = jsonObject.optString("token")
                        start(jsonObject.optString("token"))
                    } else {
                        ToastUtil.showWarn("设备连接异常，无法打开监控")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * 获取录像列表并开始回放
     */
    private val back: Unit
        get() {
            getQueryDate()
            basePlayer?.startCreatePlayback(
                startC,
                endC,
                object : GetRecordListCallback {
                    override fun onGetRecordList(
                        p: PlayerI,
                        recordTimes: List<RecordTime>
                    ) {
                        try {
                            player = p
                            list = recordTimes
                            setSeekBarDatas(recordTimes)
                            index = 0
                            progress = 0
                            currentTime = 0
                            startTime = startC!!.timeInMillis
                            if (status == PLAYING) {
                                player?.stopPlayback()
                            }
                            handler?.postDelayed({
                                try {
                                    autoHideView!!.setDisable(false)
                                    player?.startPlayback(startC, -1)
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }, 500)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onGetRecordListError(error: Int, msg: String?) {
                        LoadingView!!.visibility = View.GONE
                        ToastUtil.showWarn(msg ?: "错误码：$error")
                    }
                },
                object : CreatePlayerCallback {
                    // Only a notice; the player kept is the one passed to onGetRecordList.
                    override fun onCreatePlayerSuccess(player: PlayerI) {
                        ToastUtil.showWarn("创建录像播放器成功")
                    }

                    override fun onCreatePlayerFail(error: Int, msg: String?) {
                        LoadingView!!.visibility = View.GONE
                        ToastUtil.showWarn(msg ?: "错误码：$error")
                    }
                }
            )
        }


    /**
     * 横竖屏切换
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        layoutViews()
    }

    /**
     * 调整布局
     */
    private fun layoutViews() {
        val params = frameLayout!!.layoutParams
        if (ScreenUtils.isPortrait(this)) {
            MyUtils.cancelFullScreen(this)
            params.height = KyDisplayUtil.dp2px(200f)
            showOrHideControlArea(true)
            frameLayout!!.layoutParams = params
            picker!!.visibility = View.GONE
            kyeSeekBar!!.visibility = View.GONE
        } else if (ScreenUtils.isLandscape(this)) {
            MyUtils.setFullScreen(this)
            showOrHideControlArea(false)
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            frameLayout!!.layoutParams = params
        }
    }

    /**
     * gonFlag is the inverse of visibleFlag, so the back bar shows exactly when the list and
     * toolbar are hidden; seekBar is touched only in playback mode.
     */
    private fun showOrHideControlArea(show: Boolean) {
        val visibleFlag = if (show) View.VISIBLE else View.GONE
        val gonFlag = if (show) View.GONE else View.VISIBLE
        mTopBar!!.visibility = visibleFlag
        listView!!.visibility = visibleFlag
        tvGroup!!.visibility = visibleFlag
        if (isBack) {
            seekBar!!.visibility = visibleFlag
        }
        layoutBack!!.visibility = gonFlag
    }

    /**
     * 设置暂停的列表位置
     *
     */
    private fun setPauseIndex(index: Int) {
        pausedIndex = index
        if (adapter != null) {
            adapter!!.setPausedIndex(index)
        }
    }

    /**
     * list must be a JSON array of MonitorBean, and type "1" selects playback. The activity starts
     * for a result with request code 10011.
     */
    companion object {
        // 启动页面
        fun startPlaybackActivity(
            context: Activity, index: Int,
            groupName: String?, type: String?, list: String?
        ) {
            val intent = Intent(context, PlaybackV2Activity::class.java)
            intent.putExtra("index", index)
            intent.putExtra("groupName", groupName)
            intent.putExtra("type", type)
            intent.putExtra("list", list)
            context.startActivityForResult(intent, 10011)
        }
    }
}
