/*
 * Drives live and playback video for one vehicle through a BSJVideo service and a VideoPlayer
 * view. initData(context, ...) has to run before initData(), because it stores the player, plate
 * and mode flag. initData() then searches for the vehicle, which fills ddParamsBean and calls
 * initVideo to start the service with videoEventCallback. Callback events feed the base class
 * LiveData: the channel list from type 3 and the playback file list from type 4, which fliterData
 * turns into seek-bar ranges before opening the first file. Decoded frames go to the player, and
 * throttled handler messages track the playback position.
 */
package com.sysarix.android.app.site.viewmodel

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.galravio.bysk.BSJVideo
import com.galravio.bysk.VideoPlayer
import com.galravio.bysk.entity.BackFile
import com.galravio.bysk.interfaces.EventCallBack
import com.google.gson.Gson
import com.sysarix.android.app.site.data.net.req.SearchVehicleReqInfo
import com.sysarix.android.app.site.entity.CarBean
import com.sysarix.android.app.site.entity.DDParamBean
import com.sysarix.android.app.site.entity.DriverByTimeBean
import com.sysarix.android.app.site.entity.SearchVehicle
import com.sysarix.android.app.site.entity.VideoDDParamsBean
import com.sysarix.android.app.site.widget.progress.KyeSeekBar
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.widget.timepicker.utils.DateTimeUtils
import java.net.InetSocketAddress
import java.util.Calendar
import java.util.Collections
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class PlayVideoDDViewModel(application: Application) : PlayVideoViewModel(application) {


    /**
     * Player view set by initData(context, ...). startPlayer, stopPlayer, pausePlayer and
     * resumePlayer dereference it with !!, so that initData call must come first.
     */
    private var mDDVideoPlayer: VideoPlayer? = null
    private var mContext: Context? = null


    /**
     * Module id from the caller. onData type 3 compares it with a fixed id to decide whether a
     * channel is relabelled in playback mode.
     */
    private var fromAppModuleId: String? = null
    /**
     * 通道号
     */
    private var mChannel: String? = null

    //当前的回放信息
    private var mBackFile: BackFile? = null
    //可播放的回封列表
    private var mBackFiles: MutableList<BackFile.ListFile>? = null

    //当前播放的回放文件
    private var mCurrentPlayBackFile: BackFile.ListFile? = null

    //当前数据和视频信息
    private val ddParamsBean: VideoDDParamsBean = VideoDDParamsBean()

    /**
     * Playback position in milliseconds, set by mHandler. resumePlayer subtracts the current
     * file's begintime from it to get the seek offset.
     */
    private var mCurVideoTime: Long = 0

    /**
     * Created in init, so it is bound to the looper of the thread that builds this view model.
     * onVideo posts time messages to it and onDataStart posts the delayed login.
     */
    private val mHandler: Handler

    /**
     * Wall-clock milliseconds of the last time message sent from onVideo, so at most one message
     * goes out per 1000 ms.
     */
    private var mCurTime: Long = 0
    /**
     * Index into mBackFiles. It is reset to 0 for a new file list or channel, set by
     * findBackListFile and the handler, and wrapped back to 0 in resumePlayer once it passes the
     * list size.
     */
    private var mBackFilesIndex: Int = 0

    private var mBSJVideo: BSJVideo? = null

    /**
     * Message code shared by the sender in onVideo and the check in handleMessage.
     */
    private val MSG_PLAY_BACK_TIME = 0x65;


    init {
        mBackFiles = Collections.synchronizedList(mutableListOf<BackFile.ListFile>());
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == MSG_PLAY_BACK_TIME) {
                    // msg.obj carries the channel value from onVideo, which is always above 10000
                    // here, shifted and read as seconds. For example, 30000 gives 1200 seconds,
                    // and 1,200,000 ms is stored below when a file matches.
                    var seconds = (msg.obj as Int - 28800).toLong()
                    //找到当前时间段的视频
                    var startTime = startTime.timeInMillis + (startPositionLD.value ?: 0L)
                    var isFind = false
                    mBackFiles?.let {
                        for (i in it.indices) {
                            var file = it[i]
                            var beginTime = file.begintime
                            var endTime = file.endtime
                            if (beginTime <= startTime && startTime <= endTime) {
                                isFind = true
                                mBackFilesIndex = i
                                var videoEndTime = endTime / 1000
                            }
                        }
                    }
                    // mCurVideoTime changes only when some file's inclusive [begintime, endtime]
                    // range covers the position.
                    if (isFind) {
                        mCurVideoTime = seconds * 1000
                    }
                }
            }
        }
    }

    /**
     * Only stores the caller's objects; nothing is requested here. The plate goes into
     * ddParamsBean.mVehicle, where searchVehicleData, showSignalTips and getDriverList read it.
     */
    fun initData(
        context: Context,
        mDDVideoPlayer: VideoPlayer?,
        isBack: Boolean,
        plateNumber: String?,
        fromAppModuleId: String?
    ) {
        this.isBack = isBack
        this.mDDVideoPlayer = mDDVideoPlayer
        ddParamsBean.mVehicle.plate = plateNumber
        this.fromAppModuleId = fromAppModuleId
        this.mContext = context
    }

    /**
     * After the base setup and the last-position lookup, live mode starts the vehicle search
     * (which in turn starts the video service) and the driver list. Playback mode starts neither
     * here.
     */
    override fun initData() {
        super.initData()
        showSignalTips()
        if (!isBack) {
            searchVehicleData(ddParamsBean.mVehicle.plate, "2", "");
            getDriverList()
        }

    }

    /**
     * Runs in viewModelScope and toggles isLoading around the request. On success it fills user,
     * vehicle and channel data into ddParamsBean from the response, then starts the service. On
     * failure it shows the response's warning.
     */
    fun searchVehicleData(queryValue: String?, queryFlag: String?, accFlag: String?) {
        isLoading.value = true
        var info = SearchVehicleReqInfo()
        info.accFlag = accFlag
        info.queryFlag = queryFlag
        info.queryValue = queryValue
        viewModelScope.launch {
            var result = repository?.searchVehicleData(info)
            isLoading.value = false
            result?.let {
                if (it.success) {
                    // The JSON in msg supplies the user name, token and device type. When parsing
                    // yields null, those fields keep their previous values.
                    var param = Gson().fromJson(it.msg, DDParamBean::class.java)
                    param?.let {
                        ddParamsBean.mUser.name = it.userName;
                        ddParamsBean.mUser.sid = it.token;
                        ddParamsBean.mVehicle.type = it.deviceTypeName;
                        ddParamsBean.mVehicle.token = it.token;
                        ddParamsBean.mVehicle.vid = it.deviceTypeCode;

                    }
                    // Only the first vehicle in data is used. With an empty or null list, a
                    // default SearchVehicle supplies state, ACC and channels.
                    var vehicle = SearchVehicle()
                    var vehicleList: MutableList<SearchVehicle>?
                    vehicleList = it.data as MutableList<SearchVehicle>?
                    if (!vehicleList.isNullOrEmpty()) {
                        vehicle = vehicleList[0]
                    }
                    // Both flags are normalised to 1 or 0: online must equal 1, and accStatus must
                    // be the string "1".
                    ddParamsBean.mVehicle.state = if (vehicle.onLine == 1) 1 else 0;
                    ddParamsBean.mVehicle.isAcc = if ("1" == vehicle.accStatus) 1 else 0;

                    var num: String? = vehicle.deviceSn
                    if (!TextUtils.isEmpty(num)) {
                        // A serial longer than 11 characters loses its first character, so a
                        // 12-character serial becomes 11. A serial of 11 or fewer characters is
                        // kept as is.
                        ddParamsBean.mVehicle.terminalNo = if (num!!.length > 11) num.substring(1) else num
                    }
                    var videoChannelList = mutableListOf<CarBean>()
                    val videoList = vehicle.videoBeanChannelList
                    for (channel in videoList) {
                        var videoBean = CarBean()
                        videoBean.vedioChannelCode = channel.channelCode
                        // A non-numeric channelNo becomes channel_no 0. url keeps the raw
                        // channelNo string, which getSingleVideo later passes to startPlayer.
                        videoBean.channel_no = channel.channelNo.toIntOrNull() ?: 0
                        videoBean.url = channel.channelNo
                        videoBean.vedioChannelName = channel.channelName
                        videoChannelList.add(videoBean)
                    }
                    ddParamsBean.videoChannelList = videoChannelList;
                    // The service starts only once the vehicle and channel data are in place,
                    // because the callback's type 3 handler reads videoChannelList.
                    initVideo(context);

                } else {
                    it.showWarnMsg()
                }
            }

        }
    }


    private fun showSignalTips() {
        getLastPlaceByCarNOs(ddParamsBean.mVehicle.plate)
    }


    /**
     * Splits the saved "host:port" at its last colon. The video port is the data port plus the
     * fixed gap between VIDEO_PORT and DATA_PORT, so "host:9000" gives 9000 and 9001. A value with
     * no colon keeps the whole string as the host and falls back to DATA_PORT, because the whole
     * string is not a number.
     */
    fun initVideo(context: Context?) {

        mBSJVideo = BSJVideo(context)
        // The platform's address comes from its setting when one is set.
        val address = KvUtils.decodeString(KV_PLATFORM_ADDRESS, null)
        val host = address?.substringBeforeLast(':') ?: HOSTNAME
        val dataPort = address?.substringAfterLast(':')?.toIntOrNull() ?: DATA_PORT
        //转发模块
        var mSocketAddress = InetSocketAddress(host, dataPort)
        //服务
        var mVideoSocketAddress = InetSocketAddress(host, dataPort + (VIDEO_PORT - DATA_PORT))
        mSocketAddress.let {
            // From here on, all device results arrive asynchronously through videoEventCallback.
            mBSJVideo!!.startService(videoEventCallback, mSocketAddress, mVideoSocketAddress);
        }
    }

    /**
     * Reports the player's own flag, and false while no player is set.
     */
    override fun isPlaying(): Boolean {
        return mDDVideoPlayer?.isPlay ?: false
    }


    /**
     * Always closes the current stream first through pausePlayer. Playback mode asks the device
     * for the whole day's file list for this channel, and the answer arrives in onData type 4.
     * Live mode opens the channel directly, with a non-numeric channel sent as 0. Exceptions are
     * caught and leave the status as it was at the failure point.
     */
    override fun startPlayer(url: String?) {
        try {
            pausePlayer()
            this.mChannel = url
            mDDVideoPlayer!!.isPlay = true
            if (isBack) {
                val startTime: Calendar = this.startTime
                // Calendar.MONTH counts from 0, hence the +1, so a day in March gives month 3. No
                // zero padding is added.
                ddParamsBean.mData.time = "${startTime.get(Calendar.YEAR)}-${startTime.get(Calendar.MONTH) + 1}-${startTime.get(
                    Calendar.DAY_OF_MONTH)}"
                ddParamsBean.mData.startTime = START_TIME
                ddParamsBean.mData.endTime = END_TIME
                ddParamsBean.mData.typeValue = "全部";
                ddParamsBean.mData.fileValue = "终端类型";
                ddParamsBean.mData.ChannelSelection = url
                isLoading.value = true
                mBSJVideo?.let {
                    it.playBackSearch(ddParamsBean.mData, ddParamsBean.mVehicle, ddParamsBean.mUser);
                }
            } else {
                this.isVedioLoading.value = true;
                mBSJVideo!!.openRealTimeVideo(ddParamsBean.mVehicle,
                    url?.toIntOrNull() ?: 0)
            }
            playerSataus.value = PlayerStatus.Playing
        } catch (e: Exception) {

        }

    }

    /**
     * stop() runs only while the play flag is set, but the flag is cleared, pauseDevRec is called
     * and the status becomes Stop in every case.
     */
    override fun stopPlayer() {
        try {
            if (mDDVideoPlayer!!.isPlay)
                mDDVideoPlayer!!.stop();
            mDDVideoPlayer!!.isPlay = false
            mDDVideoPlayer!!.pauseDevRec();
            playerSataus.value = PlayerStatus.Stop
        } catch (e: Exception) {

        }
    }

    /**
     * Closes only what is open for the current mode: the current playback file, or the live
     * channel when one is set. The status becomes Stop even when nothing was closed.
     */
    override fun pausePlayer() {
        try {
            mDDVideoPlayer!!.isPlay = false
            if (mBSJVideo != null && mDDVideoPlayer != null) {
                if (isBack) {
                    if (mCurrentPlayBackFile != null) {
                        mBSJVideo!!.closeDevRec(mCurrentPlayBackFile,
                            ddParamsBean.mVehicle,
                            ddParamsBean.mUser)
                    }
                } else {
                    if (!TextUtils.isEmpty(mChannel)) {
                        mBSJVideo!!.closeRealMedia(ddParamsBean.mVehicle,
                            "",
                            ddParamsBean.mUser,
                            mChannel!!.toIntOrNull() ?: 0,
                            1);
                    }
                }
            }
            playerSataus.value = PlayerStatus.Stop
        } catch (e: Exception) {

        }

    }

    /**
     * Playback mode seeks within the current file instead of reopening it. With no files, it
     * returns before the status changes. Live mode reopens the stored channel through startPlayer.
     */
    override fun resumePlayer() {
        try {
            mDDVideoPlayer!!.isPlay = true
            if (isBack) {
                if (mBackFiles.isNullOrEmpty()) {
                    return
                }
                if (mBackFilesIndex >= mBackFiles!!.size) {
                    mBackFilesIndex = 0
                }
                if (mBSJVideo != null && mCurrentPlayBackFile != null) {
                    // Offset in seconds from the file start. For example, a position of 1,200,000
                    // and a begintime of 1,080,000 give 120,000 ms, which is 120 s.
                    var startTime = this.mCurVideoTime - mCurrentPlayBackFile!!.begintime
                    mBSJVideo!!.controlPlayBackVideo(startTime.toInt() / 1000,
                        ddParamsBean.mVehicle,
                        mCurrentPlayBackFile);
                }
            } else {
                startPlayer(mChannel.toString())
            }

            playerSataus.value = PlayerStatus.Playing
        } catch (e: Exception) {

        }
    }

    /**
     * Without a token, the vehicle search has to run first. With a token, the stored channel and
     * day are set and startPlayer requests the file list.
     */
    override fun getHistoryVideoListByTime() {
        val tokenValue = ddParamsBean.mVehicle.token
        if (tokenValue.isNullOrBlank()) {
            isLoading.value = true
            searchVehicleData(ddParamsBean.mVehicle.plate, "2", "")
        } else {
            ddParamsBean.mData.ChannelSelection = mChannel.toString()
            ddParamsBean.mData.time =
                "${startTime.get(Calendar.YEAR)}-${startTime.get(Calendar.MONTH)}-${startTime.get(Calendar.DAY_OF_MONTH)}"
            startPlayer(mChannel.toString())
        }

    }

    /**
     * Rebuilds mBackFiles from a device list, keeping the first file for each begintime and
     * sorting by begintime. For begin times 100, 200 and 100, it keeps the first 100 and the 200.
     * The second 100 only joins that key's list in the local map. It then publishes seek-bar
     * ranges and opens the earliest file, stopping early when no channel list is known.
     */
    private fun fliterData(mutableList: List<BackFile.ListFile>) {
        if (mBackFiles == null)
            mBackFiles = Collections.synchronizedList(mutableListOf<BackFile.ListFile>())
        else mBackFiles!!.clear()
        var mutableListArray = mutableListOf<HashMap<Long, MutableList<BackFile.ListFile>?>>()
        mutableList.forEach { file ->
            var actionSuc: Boolean = false;
            if (mutableListArray.isNotEmpty()) {
                mutableListArray.forEach { map ->
                    if (map.containsKey(file.begintime)) {
                        actionSuc = true;
                        var list = map.get(file.begintime)
                        list?.add(file)
                        map[file.begintime] = list
                        return@forEach
                    }
                }
            }
            if (!actionSuc) {
                var mutableMap = HashMap<Long, MutableList<BackFile.ListFile>?>()
                var list = mutableListOf<BackFile.ListFile>()
                list.add(file)
                mutableMap[file.begintime] = list
                mutableListArray.add(mutableMap)
                mBackFiles!!.add(file)
            }
        }

        // Ascending by begintime, so index 0 is the earliest file and is the one opened below.
        mBackFiles!!.sortWith(Comparator { o1, o2 ->
            (o1.begintime - o2.begintime).toInt()
        })
        val videoChannelList = ddParamsBean.videoChannelList
        if (videoChannelList.isNullOrEmpty()) {
            return
        }
        mBackFilesIndex = 0
        if (mBackFiles != null && !mBackFiles!!.isEmpty()) {
            seekBarsLD.value = getSeekBarDatas(mBackFiles, startTime)
        }

        if (mBSJVideo == null || mBackFiles.isNullOrEmpty()) {
            return;
        }
        // The earliest file becomes the current file. pausePlayer and resumePlayer act on it
        // later.
        mCurrentPlayBackFile = mBackFiles!![mBackFilesIndex]
        isVedioLoading.value = true
        mBSJVideo!!.openPlayBackVideo(mCurrentPlayBackFile,
            ddParamsBean.mVehicle,
            ddParamsBean.mUser);
    }

    override fun getSingleVideo(bean: CarBean, position: Long) {
        // The channel comes from bean.url, the raw channelNo string set in searchVehicleData.
        mChannel = bean.url
        startPlayer(mChannel.toString())
    }

    /**
     * Stops the service and the player. The player stays assigned, so isPlaying still reads its
     * flag.
     */
    override fun release() {
        mBSJVideo?.stopService()
        mDDVideoPlayer?.stop()
    }

    /**
     * Clears the old channel's file list and index before opening the new channel by its numeric
     * channel_no.
     */
    override fun onClickItem(item: CarBean, curPosition: Int) {
        mBackFilesIndex = 0
        mBackFiles?.clear()
        startPlayer(item.channel_no.toString())
    }

    /**
     * startTime is absolute milliseconds, in the same units as begintime. For a file from
     * 1,000,000 to 1,100,000, seeking to 1,045,000 sends an offset of 45 s through
     * controlPlayBackVideo, without reopening the file.
     */
    override fun onSeekVideoProgress(startTime: Long) {
        val backFile = findBackListFile(startTime)
        if (backFile == null) {
            ToastUtil.showWarn("选择时间无历史视频")
            isLoading.value = false
            return
        }
        if (mDDVideoPlayer != null && mDDVideoPlayer!!.isPlay) {
            pausePlayer();
        }
        mDDVideoPlayer!!.isPlay = true
        this.mCurrentPlayBackFile = backFile
        if (mBSJVideo == null) {
            return
        }
        ddParamsBean.mData.ChannelSelection = mChannel.toString()
        val beginTime = mCurrentPlayBackFile!!.begintime
        val endTime = mCurrentPlayBackFile!!.endtime
        isVedioLoading.value = true
        mBSJVideo?.controlPlayBackVideo(((startTime - beginTime).toInt()) / 1000,
            ddParamsBean.mVehicle,
            mCurrentPlayBackFile)
        playerSataus.value = PlayerStatus.Playing

    }

    /**
     * Returns a clone of the first file whose inclusive range contains the time and records its
     * index. It returns null for an empty list or when no range matches.
     */
    private fun findBackListFile(startTime: Long): BackFile.ListFile? {
        if (mBackFiles.isNullOrEmpty()) {
            return null
        }
        for (i in mBackFiles!!.indices) {
            val file = mBackFiles!![i]
            val beginTime = file.begintime
            val endTime = file.endtime
            if (beginTime <= startTime && startTime <= endTime) {
                mBackFilesIndex = i
                return mBackFiles!![mBackFilesIndex].clone() as BackFile.ListFile
            }
        }
        return null
    }

    /**
     * Converts absolute file ranges into offsets from the day start, clamping the begin at 0. For
     * a start of 1,000,000, the file 990,000–1,030,000 becomes 0–30,000. A file ending at or
     * before its clamped begin is dropped.
     */
    private fun getSeekBarDatas(backFiles: List<BackFile.ListFile>?,
                                startTime: Calendar): List<KyeSeekBar.TimeBean>? {
        if (backFiles.isNullOrEmpty()) {
            return null
        }
        val timeBeans = mutableListOf<KyeSeekBar.TimeBean>()
        for (file in backFiles) {
            var beginTime = file.begintime - startTime.timeInMillis
            var endTime = file.endtime - startTime.timeInMillis
            if (beginTime < 0)
                beginTime = 0;
            if (endTime > beginTime)
                timeBeans.add(KyeSeekBar.TimeBean(beginTime, endTime))
        }
        return timeBeans;
    }

    /**
     * Playback mode queries with flag "2" and the date of startTime. Live mode queries with flag
     * "1" and no value. The result lands in driverByTimeBeans and clears isLoading.
     */
    override fun getDriverList() {
        var queryFlag = ""
        var queryValue = ""
        if (isBack) {
            queryFlag = "2"
            queryValue = DateTimeUtils.getStringDateByMounthDay(startTime.timeInMillis)
        } else {
            queryFlag = "1";
            queryValue = "";
        }
        getDriverList(queryFlag, ddParamsBean.mVehicle.plate, queryValue, object :
            MyLoadDataListener<List<DriverByTimeBean>?>() {
            override fun onSucceed(result: List<DriverByTimeBean>?) {
                isLoading.value = false
                driverByTimeBeans.value = result
            }
        })
    }

    /**
     * Receives every event from the service started in initVideo. The handlers update the base
     * class LiveData and show warnings.
     */
    private val videoEventCallback: EventCallBack = object : EventCallBack {
        override fun onDataDisconnect() {
            ToastUtil.showWarn("当前设备连接超时，请重新打开!")
            isLoading.value = false
        }

        // Logs in 500 ms after the data link starts, through mHandler, and only when mBSJVideo and
        // the user are set.
        override fun onDataStart() {
            if (mBSJVideo != null && ddParamsBean.mUser != null) {
                mHandler.postDelayed({
                    mBSJVideo!!.loginUserName(ddParamsBean.mUser)
                }, 500)
            }
        }

        override fun onDataTimeOut() {
            isLoading.value = false
            ToastUtil.showWarn("当前设备连接超时，请重新进入")
        }

        // Frames on channel 0 are ignored. Channels above 10000 are treated as playback: they pass
        // 58 to play and, for type 0 frames, send the throttled time message. Other channels pass
        // 0.
        override fun onVideo(video: ByteArray, channel: Int, type: Int) {

            if (mDDVideoPlayer == null) {
                return
            }
            if (channel != 0) {
                if (channel > 10000) {
                    if (type == 0) {
                        val curTime = System.currentTimeMillis()
                        if (curTime - mCurTime >= 1000) {
                            mCurTime = curTime
                            var msg = Message.obtain()
                            msg.what = MSG_PLAY_BACK_TIME
                            msg.obj = channel
                            mHandler?.sendMessage(msg)
                        }
                    }
                }

                try {
                    if (channel > 10000) {
                        mDDVideoPlayer!!.play(type, video, 58)
                    } else {
                        mDDVideoPlayer!!.play(type, video, 0);
                    }
                } catch (e: Exception) {

                }
            }
        }

        override fun onVideoStart() {
        }

        override fun onVoice(voice: ByteArray, channel: Int, type: Int) {

        }

        override fun onVoiceStart() {

        }

        override fun onVoiceStatus(status: Double, info: String) {

        }

        // Status 1 clears the video loading flag for every type. Each type then handles its own
        // result.
        override fun onData(type: Int, status: Int, str: String) {
            //type:1=实时视频
            //3=获取设备信息(获取通道等)
            //4=设备历史媒体列表(回放)
            //5=播放回放视频状态
            //str:返回的列表数据
            if (status == 1) {
                isVedioLoading.value = false
            }
            // Status 0 stops the player and warns. The video loading flag stays on only while the
            // status is 2.
            if (type == 1) {
                isLoading.value = false
                if (status == 0 || status == 1) {
                    if (status == 0) {
                        playerSataus.value = PlayerStatus.Stop
                        ToastUtil.showWarn("实时视频播放失败");
                    }
                }
                if (status != 2)
                    isVedioLoading.value = false
            } else if (type == 2) {
                if (status == 0) {
                    ToastUtil.showWarn("实时视频播放失败")
                    playerSataus.value = PlayerStatus.Stop
                }
                isLoading.value = false
            } else if (type == 3) {
                if (mBSJVideo == null) {
                    return;
                }
                val videoChannelList = ddParamsBean.videoChannelList
                if ((videoChannelList == null) || (videoChannelList.size <= 0)) {
                    return
                }
                KyLog.d("playVidio", "${fromAppModuleId}:${isBack}", false)

                // For one fixed module id, in playback mode only, the channel named "货箱" is shown
                // as "装卸回放".
                if ("9bd8c71a5aca46e385b102120ec06e43" == fromAppModuleId && isBack) {
                    for (videoList in videoChannelList) {
                        if ("货箱" == videoList.vedioChannelName) {
                            videoList.vedioChannelName = "装卸回放"
                        }
                    }
                }
                carBeans.value = videoChannelList;
            } else if (type == 4) {
                if (status == 0) {
                    ToastUtil.showWarn("当前时间无历史视频")
                    // After an empty result the loading flag is cleared.
                    isLoading.value = false
                } else if (status == 1) {
                    try {
                        // A parsed non-empty list goes to fliterData, which opens the first file,
                        // and the return skips the warning.
                        mBackFile = Gson().fromJson(str, BackFile::class.java)
                        if ((mBackFile != null) && (mBackFile!!.listFile != null) && (!mBackFile!!.listFile.isNullOrEmpty())) {
                            fliterData(mBackFile!!.listFile)
                            return
                        } else {
                            ToastUtil.showWarn("获取视频失败")
                        }
                    } catch (e: Exception) {
                        isLoading.value = false
                        ToastUtil.showWarn("获取视频失败")
                        e.printStackTrace()
                    }
                }
            } else if (type == 5) {
                // Status -4 and status 0 each show their own warning. The video loading flag stays
                // on only while the status is 2.
                isLoading.value = false
                if (status != 2) {
                    isVedioLoading.value = false
                }
                if (status == -4) {
                    ToastUtil.showWarn("其他用户正在查看当前车辆视频，请稍后查看")
                } else if (status == 0) {
                    ToastUtil.showWarn("获取视频失败，请重试")
                }
            }
        }
    }


    /**
     * Default platform host and ports, which a saved address overrides, plus the full-day search
     * window.
     */
    companion object {
        private const val TAG = "PlayVideoDDPresenterImpl"

        private const val HOSTNAME = "203.0.113.10"
        private const val DATA_PORT = 8900
        private const val VIDEO_PORT = DATA_PORT + 1
        /**
         * 视频平台地址设置（"host:数据端口"），设置后优先于 HOSTNAME 和 DATA_PORT
         */
        private const val KV_PLATFORM_ADDRESS = "kv_site_dd_platform_address"

        /**
         * Stores the "host:port" value that initVideo reads, so it takes effect the next time
         * initVideo starts the service.
         */
        @JvmStatic
        fun setPlatformAddress(address: String?) {
            KvUtils.encode(KV_PLATFORM_ADDRESS, address)
        }

        /**
         * Playback searches always cover the whole day, from 00:00 to 23:59.
         */
        private const val START_TIME = "00:00"
        private const val END_TIME = "23:59"
    }

}
