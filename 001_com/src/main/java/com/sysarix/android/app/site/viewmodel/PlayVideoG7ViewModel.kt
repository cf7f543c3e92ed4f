/*
 * Runs the video screen for one vehicle in two modes, chosen by isBack: live and playback. In live
 * mode, a timer ticks every seven seconds and posts a message; the handler for that message
 * refetches the live stream list into carBeans. In playback mode, getHistoryVideoListByTime loads
 * recorded segments, and fliterData groups them by name into lineMap and builds seek-bar ranges;
 * selecting or seeking then fetches and plays one segment's playback URL. Player commands go
 * through the CustomManager found by the player view's key, and playerSataus mirrors them. The
 * four-argument initData must run before the no-argument one, which uses the view and isBack.
 */
package com.sysarix.android.app.site.viewmodel

import android.app.Application
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.sysarix.android.app.site.data.net.req.HisVedioReqInfo
import com.sysarix.android.app.site.data.net.req.LivingReqInfo
import com.sysarix.android.app.site.data.net.req.VedioListReqInfo
import com.sysarix.android.app.site.data.net.req.VediovControlReqInfo
import com.sysarix.android.app.site.entity.CarBean
import com.sysarix.android.app.site.entity.DriverByTimeBean
import com.sysarix.android.app.site.entity.VideoDetailBean
import com.sysarix.android.app.site.utils.CustomManager
import com.sysarix.android.app.site.utils.MyTimeTask
import com.sysarix.android.app.site.utils.StaticHandler
import com.sysarix.android.app.site.widget.player.MyGSYVideoPlayer
import com.sysarix.android.app.site.widget.progress.KyeSeekBar
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.loading.LoadingDialogHelper
import com.sysarix.kuasheng.common.ui.widget.timepicker.utils.DateTimeUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import unnamed.BaseResponse
import unnamed.getWarnMsg
import unnamed.showWarnMsg
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.LinkedHashMap
import java.util.TimerTask

class PlayVideoG7ViewModel(application: Application) : PlayVideoViewModel(application) {

    /**
     * Last URL given to startPlayer; a request for the same URL is ignored, so callers set this to
     * null to force a reload.
     */
    private var currentUrl: String? = null
    private var myHandler: MyHandler? = null
    /**
     * Created only in live mode; while it is null, startTask and stopTask do nothing.
     */
    private var getRealVideoTask: MyTimeTask? = null
    private var fromAppModuleId: String? = null
    private var mG7VideoView: MyGSYVideoPlayer? = null

    companion object {
        private val TAG = "PlayVideoG7PresenterImpl"
        private val MSG_REQUEST_REAL_VIDEO_URL: Int = 101
        /**
         * Polling period of the live stream list: 7000 ms.
         */
        private val DELAY_TIME = 1000 * 7L
    }

    /**
     * Segments grouped by channel name, in the order names first appear. currentIndex indexes into
     * its keys, so key order decides which group is current.
     */
    private var lineMap: LinkedHashMap<String, MutableList<CarBean>>? = null
    private var videoDetailBean: VideoDetailBean? = null
    /**
     * Device number read from the first element of the history response; every playback URL and
     * control request sends it.
     */
    private var gpsno: String? = null
    private var gpsNo: String? = null
    /**
     * currentIndex picks the group in lineMap. playIndex picks the segment inside that group's
     * sorted list; onSeekVideoProgress compares it to choose between a seek command and a reload.
     */
    private var currentIndex: Int = 0
    private var playIndex: Int = 0

    fun initData(
        plateNumber: String?,
        isBack: Boolean,
        mG7VideoView: MyGSYVideoPlayer?,
        fromAppModuleId: String?
    ) {
        this.plateNumber = plateNumber
        this.isBack = isBack
        this.fromAppModuleId = fromAppModuleId
        this.mG7VideoView = mG7VideoView
    }

    override fun initData() {
        // Order matters: the base setup runs first, then the view is configured, then live-only
        // polling starts; signal tips run in both modes.
        super.initData()
        initG7VideoView()
        if (!isBack) {
            isLoading.value = false
            myHandler = MyHandler(this)
            // Live mode only: build the seven-second timer, start it, and request drivers with
            // type "1".
            getRealVideoTask = MyTimeTask(DELAY_TIME)
            startTask()
            getDriverList()
        }
        showSignalTips()
    }

    private fun showSignalTips() {
        getLastPlaceByCarNOs(plateNumber)
    }

    private fun stopTask() {
        if (getRealVideoTask != null) {
            // Besides stopping the timer, queued messages are removed, so a tick that was already
            // posted does not fetch after release.
            getRealVideoTask!!.stop()
            myHandler!!.removeMessages(MSG_REQUEST_REAL_VIDEO_URL)
        }
    }

    private fun startTask() {
        if (this.getRealVideoTask != null) {
            // Pending messages are removed before restarting, so an old tick and a new one do not
            // both trigger a fetch.
            myHandler!!.removeMessages(MSG_REQUEST_REAL_VIDEO_URL)
            this.getRealVideoTask!!.start(object : TimerTask() {
                override fun run() {
                    // The timer only posts a message, so getRealVideoList runs through the handler
                    // and not directly on the timer's thread.
                    myHandler!!.sendEmptyMessage(MSG_REQUEST_REAL_VIDEO_URL)
                }
            })
        }
    }

    override fun isPlaying(): Boolean {
        // Returns false when there is no view or no key.
        val key: String? = mG7VideoView?.key
        if (key != null) {
            return CustomManager.getCustomManager(key).isPlaying()
        }
        return false
    }

    private fun initG7VideoView() {
        // The tag joins TAG, the plate and the mode, so live and playback players for the same
        // vehicle get different tags. The position is 1 for playback and 0 for live.
        mG7VideoView!!.setPlayTag("${TAG}$plateNumber$isBack")
        mG7VideoView!!.setPlayPosition(if (isBack) 1 else 0)
        mG7VideoView!!.titleTextView.visibility = View.GONE
        mG7VideoView!!.backButton.visibility = View.GONE
        mG7VideoView!!.setReleaseWhenLossAudio(false)
        // 是否可以滑动界面改变进度，false表示不可以
        mG7VideoView!!.setIsTouchWiget(true)
    }

    override fun startPlayer(url: String?) {
        // The same URL, including null twice, returns early and leaves the player and status
        // untouched; any other URL releases the player, sets it up uncached and starts it.
        if (TextUtils.equals(url, currentUrl)) return
        currentUrl = url

        mG7VideoView!!.release()
        mG7VideoView!!.setUp(url, false, "")
        mG7VideoView!!.startPlayLogic()

        playerSataus.value = PlayerStatus.Playing
    }

    override fun stopPlayer() {
        // Releases the media player but keeps currentUrl, so a later startPlayer with the same URL
        // is still skipped.
        val customManager = CustomManager.getCustomManager(mG7VideoView!!.key)
        customManager.releaseMediaPlayer()
        playerSataus.value = PlayerStatus.Stop//播放暂停
    }

    override fun pausePlayer() {
        val customManager = CustomManager.getCustomManager(mG7VideoView!!.key)
        if (customManager.isPlaying()) {
            customManager.onPause(mG7VideoView!!.key)
        }
        // Status becomes Stop even when nothing was playing.
        playerSataus.value = PlayerStatus.Stop
    }

    override fun resumePlayer() {
        // Playback resumes only if the selected instant lies inside a segment of the current
        // group, with both bounds inclusive. Example: startTime 10:00 and offset 90000 ms give
        // 10:01:30; a segment from 10:01 to 10:05 contains it, so playback resumes. Otherwise a
        // warning toast appears and the status is unchanged.
        if (isBack) {
            // If lineMap is null or currentIndex is past its keys, the instant counts as not
            // contained.
            val containPosition: Boolean = if (lineMap != null && lineMap!!.size > currentIndex) {
                val selectPosition: Long = startPositionLD.value ?: 0
                val selectTimeMills: Long = startTime.timeInMillis + selectPosition
                val list: MutableList<CarBean>? =
                    lineMap!![lineMap!!.keys.toTypedArray()[currentIndex]]
                if (list != null) {
                    var isContain = false
                    for (carbean in list) {
                        val fromLong: Long =
                            DateTimeUtils.getOderTime(carbean.from)
                        val toLong: Long = DateTimeUtils.getOderTime(carbean.to)
                        if (selectTimeMills in fromLong..toLong) {
                            isContain = true
                            break
                        }
                    }
                    isContain
                } else {
                    false
                }
            } else {
                false
            }

            if (containPosition) {
                val customManager = CustomManager.getCustomManager(mG7VideoView!!.key)
                customManager.onResume(mG7VideoView!!.key, false)
                playerSataus.value = PlayerStatus.Playing
            } else {
                ToastUtil.showWarn("当前时间无历史视频")
            }
        } else {
            val customManager = CustomManager.getCustomManager(mG7VideoView!!.key)
            customManager.onResume(mG7VideoView!!.key, false)
            playerSataus.value = PlayerStatus.Playing
        }
    }

    fun getRealVideoList() {
        val reqInfo = LivingReqInfo()
        reqInfo.vehicleNo = plateNumber
        reqInfo.deviceType = "1"

        viewModelScope.launch {
            val result: BaseResponse<List<CarBean>>? = repository?.getRealTime(reqInfo)
            // Success with a non-empty list publishes it. Success with an empty list posts an
            // error and clears carBeans. Failure, or a null result, clears loading and posts the
            // warning text, falling back to "error".
            if (result?.success == true) {
                val datas: List<CarBean>? = result.data
                if (datas != null && datas.isNotEmpty()) {
                    carBeans.value = datas
                } else {
                    loginError.value = "获取视频失败"
                    carBeans.value = null
                }
            } else {
                isLoading.value = false
                val error: String? = result?.getWarnMsg()?.toString() ?: "error"
                loginError.value = error
            }
        }
    }

    //获取历史视频
    override fun getHistoryVideoListByTime() {
        // Clears the player's cached data before a new time range loads.
        val customManager = CustomManager.getCustomManager(mG7VideoView?.key)
        customManager?.clearAllDefaultCache(context)
        //播放历史视频
        isLoading.value = true
        val startTimes: String = DateTimeUtils.getStringTime(startTime.timeInMillis)
        val endTimes: String = DateTimeUtils.getStringTime(endTime.timeInMillis)
        val reqInfo = VedioListReqInfo().apply {
            deviceType = 1 //查询视频类型
            vehicleNo = plateNumber //查询车辆的车牌号
            this.startTime = startTimes //开始查询时间点
            this.endTime = endTimes //结束查询时间点
        }
        viewModelScope.launch {
            val result: BaseResponse<Any>? = repository?.getHisVideoListByTime(reqInfo)
            if (result?.success == true) {
                try {
                    isLoading.value = false
                    LoadingDialogHelper.dismissLoadingDialog()
                    val bodyJson= CommonHelper.toJson(result.data)
                    // The response body is turned back into JSON text and parsed. Only the array's
                    // first element is used: its gpsNo field and its data array of segments.
                    val jsonArray = JSONArray(bodyJson)
                    // An empty array shows nothing and leaves carBeans unchanged.
                    if (jsonArray.length() > 0) {
                        val `object` = jsonArray.optJSONObject(0)
                        gpsno = `object`.optString("gpsNo")
                        val dataJsonArrayStr = `object`.optString("data")
                        val bodyList: List<CarBean>? =
                            dataJsonArrayStr.tryParseArray(CarBean::class.java)
                        if (bodyList != null && bodyList.isNotEmpty()) {
                            // Marks the first segment in response order, before grouping and
                            // sorting.
                            bodyList[0].isPlaying = true
                            val list = fliterData(bodyList)
                            carBeans.value = list
                        } else {
                            ToastUtil.showWarn("获取视频失败")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.showWarn("获取视频失败")
                }
            } else {
                isLoading.value = false
                LoadingDialogHelper.dismissLoadingDialog()
                result?.showWarnMsg("获取视频失败")
            }
        }
    }

    override fun getSingleVideo(bean: CarBean, seekTime: Long) {
        //播放历史视频
        val reqInfo = HisVedioReqInfo()
        reqInfo.gpsNo = gpsno
        reqInfo.startTime = bean.from
        reqInfo.endTime = bean.to
        reqInfo.channelNo = bean.channel_no
        reqInfo.deviceType = 1
        reqInfo.memType = "" + bean.mem_type
        reqInfo.streamType = "" + bean.stream_type
        reqInfo.avitemType = "" + bean.avitem_type
        viewModelScope.launch {
            val result: BaseResponse<Any>? = repository?.getHisVedio(reqInfo)
            if (result?.success == true) {
                try {
                    LoadingDialogHelper.dismissLoadingDialog()
                    val json= result.data.toString()
                    val `object` = JSONObject(json)
                    // An empty playback_flv_url leads to a warning toast and no playback.
                    val flvUrl: String = `object`.optString("playback_flv_url")
                    if (!TextUtils.isEmpty(flvUrl)) {
                        playerSataus.value = PlayerStatus.Playing
                        startPlayer(flvUrl)
                        // A positive seekTime also sends control "5" to move to that time.
                        // onClickItem passes 0, which plays the segment from its start.
                        if (seekTime > 0) {
                            controlVideo(gpsno, bean.channel_no, seekTime, "5")
                        }
                    } else {
                        ToastUtil.showWarn("获取视频失败")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.showWarn("获取视频失败")
                }
            } else {
                LoadingDialogHelper.dismissLoadingDialog()
                result?.showWarnMsg("获取视频失败")
            }
        }
    }

    //接口控制视频时间进度
    fun getSingleVideo(
        gpsno: String?,
        channelNo: Int,
        seekTime: Long,
        contlType: String?,
        listener: LoadDataListener<*>
    ) {
        // Calls listener.onStart and then sends the same control request as controlVideo; this
        // method calls nothing else on the listener.
        listener.onStart()
        // A null or empty control type falls back to "5".
        val control = if (TextUtils.isEmpty(contlType)) "5" else contlType
        val reqInfo = VediovControlReqInfo()
        reqInfo.gpsno = gpsno
        reqInfo.control = control
        reqInfo.quickType = "1"
        reqInfo.channelNo = channelNo
        // The target time is formatted as a date string from seekTime.
        reqInfo.positionTime = DateTimeUtils.getStringTime(seekTime)
        viewModelScope.launch {
            val result: BaseResponse<Any>? = repository?.playbackControl(reqInfo)
            if (result?.success == true) {
                KyLog.e("playbackControl", "请求成功", true)
            } else {
                result?.showWarnMsg("获取司机数据失败")
                KyLog.e(
                    "playbackControl",
                    "errCode:${result?.code ?: -1}:msg:${result?.msg ?: "error"}",
                    true
                )
            }
        }
    }

    fun controlVideo(
        gpsno: String?,
        channelNo: Int,
        seekTime: Long,
        contlType: String?
    ) {
        // Sends a playback control command whose result is only logged, with a warning toast on
        // failure. The log shows code -1 and "error" when the result is null.
        val control = if (TextUtils.isEmpty(contlType)) "5" else contlType
        val reqInfo = VediovControlReqInfo()
        reqInfo.gpsno = gpsno
        reqInfo.control = control
        reqInfo.quickType = "1"
        reqInfo.channelNo = channelNo
        reqInfo.positionTime = DateTimeUtils.getStringTime(seekTime)
        viewModelScope.launch {
            val result: BaseResponse<Any>? = repository?.playbackControl(reqInfo)
            if (result?.success == true) {
                KyLog.e("playbackControl", "请求成功", true)
            } else {
                result?.showWarnMsg("获取司机数据失败")
                KyLog.e(
                    "playbackControl",
                    "errCode:${result?.code ?: -1}:msg:${result?.msg ?: "error"}",
                    true
                )
            }
        }
    }


    /**
     * Receives the view model, which may be null, and routes MSG_REQUEST_REAL_VIDEO_URL to
     * getRealVideoList; it ignores any other message code.
     */
    private class MyHandler(viewModel: PlayVideoG7ViewModel) : StaticHandler<PlayVideoG7ViewModel>(viewModel) {
        override fun handleMessage(viewModel: PlayVideoG7ViewModel?, msg: Message?) {
            msg?.let {
                when (msg.what) {
                    MSG_REQUEST_REAL_VIDEO_URL -> {
                        viewModel?.getRealVideoList()
                    }
                }
            }
        }
    }

    override fun release() {
        // Stops polling first, then clears every video manager.
        stopTask()
        CustomManager.clearAllVideo()
    }

    //回放界面选中当前视频
    override fun onClickItem(bean: CarBean, curIndex: Int) {
        // fliterData returns one entry per lineMap key, in key order, so an index into that list
        // also selects the matching key here.
        currentIndex = curIndex
        if (isBack) {
            //停止播放
            stopPlayer()

            val carBeans = lineMap!![bean.name]
            if (carBeans != null) {
                // Playback: reset to the group's first segment (its earliest after sorting),
                // rebuild the seek bar for this group and play it from its start.
                playIndex = 0
                seekBarsLD.value = getSeekBarDatas(carBeans, startTime)
                val playBean = carBeans[0]
                getSingleVideo(playBean, 0L)
            }
        } else {
            stopPlayer()
            // Live: currentUrl is cleared, because otherwise startPlayer would skip a URL equal to
            // the last one.
            currentUrl = null
            startPlayer(bean.url)
        }
    }

    override fun onSeekVideoProgress(startTime: Long) {
        // startTime is compared with getOderTime values, so it uses the same clock as segment
        // bounds, not a seek-bar offset. The first containing segment wins. If it is the current
        // one, playback starts when idle and control "2" jumps within it. Otherwise the player is
        // released and that segment is fetched at startTime. Example: in segments 10:00–10:05 and
        // 10:10–10:20 with playIndex 0, seeking to 10:12 loads index 1; seeking to 10:07 pauses.
        val carBeans = lineMap!![lineMap!!.keys.toTypedArray()[currentIndex]]
        carBeans?.let {
            var isInVideo = false
            for (index in carBeans.indices) {
                val carBean = carBeans[index]
                val from: Long = DateTimeUtils.getOderTime(carBean.from)
                val to: Long = DateTimeUtils.getOderTime(carBean.to)
                if (startTime in from..to) {
                    isInVideo = true
                    if (playIndex == index) {
                        val isPlaying = CustomManager.getCustomManager(mG7VideoView!!.key).isPlaying()
                        if (!isPlaying) {
                            mG7VideoView!!.startPlayLogic() //开始播放
                        }
                        controlVideo(gpsno, carBean.channel_no, startTime, "2")
                    } else {
                        mG7VideoView!!.release()
                        playIndex = index
                        getSingleVideo(carBeans[index], startTime)
                    }
                    break
                }
            }
            if (!isInVideo) {
                pausePlayer()
            }
        }

    }

    override fun getDriverList() {
        // Playback asks with type "2" and the day of startTime; live asks with type "1" and an
        // empty date. On success, loading is cleared and the drivers are published.
        val type = if (isBack) "2" else "1"
        val startTime = if (isBack) DateTimeUtils.getStringDateByMounthDay(startTime.timeInMillis) else ""

        getDriverList(type, plateNumber, startTime, object :
                PlayVideoViewModel
                .MyLoadDataListener<List<DriverByTimeBean>?>() {
            override fun onSucceed(data: List<DriverByTimeBean>?) {
                isLoading.value = false
                driverByTimeBeans.value = data
            }
        })
    }


    //过滤视频数据(播放列表只显示第一条)
    private fun fliterData(carBeanList: List<CarBean>): List<CarBean> {
        // Groups segments by name, sorts each group and returns one representative per group. It
        // also sets the seek bar to the first group's ranges.
        val resultList: MutableList<CarBean> = ArrayList()
        // A new map replaces the old one on every call, so earlier groups are dropped.
        lineMap = LinkedHashMap()
        for (carBean in carBeanList) {
            if (lineMap!!.containsKey(carBean.name)) {
                lineMap!![carBean.name]?.add(carBean)
            } else {
                val lines: MutableList<CarBean> = ArrayList()
                lines.add(carBean)
                lineMap!![carBean.name] = lines
            }
        }
        for (key in lineMap!!.keys) {
            val carBeans = lineMap!![key]
            if (carBeans != null && carBeans.isNotEmpty()) {
                // Orders segments by the text of their from field, so the first entry of each
                // group is the lowest from string.
                Collections.sort(carBeans, Comparator { o1: CarBean, o2: CarBean ->
                    if (!TextUtils.isEmpty(o1.from)) o1.from!!.compareTo(o2.from!!) else -1
                })
                resultList.add(carBeans[0])
            }
        }

        // The seek bar shows only the first group's segments; onClickItem replaces it when another
        // group is chosen.
        if (resultList.size > 0) {
            val playCarBean = resultList[0]
            val carBeans = lineMap!![playCarBean.name]
            val timeBeans: List<KyeSeekBar.TimeBean>? = getSeekBarDatas(carBeans, startTime)
            seekBarsLD.value = timeBeans!!
        }

        KyLog.d("playVidio", "$fromAppModuleId:$isBack", false)
        // For one fixed module id, in playback mode only, a matching channel name is relabelled in
        // the returned list.
        if (TextUtils.equals(fromAppModuleId, "9bd8c71a5aca46e385b102120ec06e43") && isBack) {
            for (carBean in resultList) {
                if (TextUtils.equals("货箱", carBean.vedioChannelName)) {
                    carBean.vedioChannelName = "装卸回放"
                }
            }
        }

        return resultList
    }

    /*设置进度条*/
    private fun getSeekBarDatas(
        bodys: List<CarBean>?,
        startCalendar: Calendar
    ): List<KyeSeekBar.TimeBean>? {
        // Each segment becomes offsets in milliseconds from startCalendar. A start before it is
        // clipped to 0, and a segment ending at or before it is dropped. Example: start 10:00 and
        // segment 09:58–10:03 give (0, 180000); 09:50–09:59 ends at -60000 and is skipped. A null
        // or empty input returns null.
        if (bodys != null && bodys.isNotEmpty()) {
            val list: MutableList<KyeSeekBar.TimeBean> = ArrayList()

            for (body in bodys) {
                var startMills =
                    DateTimeUtils.getOderTime(body.from) - startCalendar.timeInMillis
                val endMills =
                    DateTimeUtils.getOderTime(body.to) - startCalendar.timeInMillis
                if (startMills < 0) {
                    startMills = 0
                }
                if (endMills > 0) {
                    list.add(KyeSeekBar.TimeBean(startMills, endMills))
                }
            }
            return list
        }
        return null
    }
}
