/*
 * Plays back recorded video from one camera for a single selected day, with a 24-hour seek bar
 * built from the recorded segments. Every position the code keeps is a millisecond offset from the
 * start of that day. The flow runs from a day selection (dayBean) to a query window
 * (startTime/endTime) to a record-list query (getBack), which swaps in a new player and clips the
 * segments to the day. Seeks, the rewind and fast-forward buttons and the once-per-second progress
 * timer all read and write the view model's startPositionLD, and its observer moves both seek
 * bars. The playback callback moves playerStatus between StartPlay, Playing and Stop and starts or
 * cancels the timer.
 */
package com.sysarix.android.app.site.ui.surveillance.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.dalsabex.opensdk.bean.PlayResultBean
import com.dalsabex.opensdk.bean.RecordTime
import com.dalsabex.opensdk.callback.CreatePlayerCallback
import com.dalsabex.opensdk.callback.GetRecordListCallback
import com.dalsabex.opensdk.play.BasePlayer
import com.dalsabex.opensdk.play.PlayCallBack
import com.dalsabex.opensdk.play.PlayerCode
import com.dalsabex.opensdk.play.PlayerI
import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.ui.dialog.HikCalendarSelTimeFragment
import com.sysarix.android.app.site.ui.dialog.SpeedFragment
import com.sysarix.android.app.site.ui.dialog.clearDayO
import com.sysarix.android.app.site.ui.surveillance.viewmodel.BaseHikViewModel.PlayerStatus
import com.sysarix.android.app.site.ui.surveillance.viewmodel.HikVideoPlaybackViewModel
import com.sysarix.android.app.site.utils.ScreenUtils
import com.sysarix.android.app.site.widget.bottomsheet.BottomSheetBaseDialogFragment
import com.sysarix.android.app.site.widget.progress.KyeSeekBar
import com.sysarix.android.app.site.widget.view.ICalendar.DayBean
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

/**
 * 回放
 */
class HikVideoPlaybackFragment : BaseHikVideoFragment() {
    /**
     * Scopes the view model to this fragment, so the day, speed and position it holds last only as
     * long as the fragment does.
     */
    override fun initViewModels(): HikVideoPlaybackViewModel {
        return ViewModelProvider(this).get(HikVideoPlaybackViewModel::class.java)
    }
    /**
     * Returns the base class's viewModel as the playback subtype, or null if it is another type;
     * every call below goes through this null-safe getter.
     */
    val getViewModel:HikVideoPlaybackViewModel? get() {
        val viewModel1 = viewModel
        return if(viewModel1 is HikVideoPlaybackViewModel)viewModel1 else null
    }

    private val LOGTAG = "HikVideoPlaybackFragment"
    /**
     * The record segments exactly as the last query returned them, before they are clipped to the
     * day; they are replaced on each query result.
     */
    private val seekbarDatas = mutableListOf<RecordTime>()
    /**
     * A Timer that syncs the progress each second. It is cancelled before every seek and on stop
     * or error, so only one runs at a time.
     */
    private var mProgressTimer: Timer? = null
    private var isInItData = false

    /**
     * @param token
     * 开始播放，需要先检测token是否存在再播放
     */
    override fun startPlayer(token: String) {
        // Returns before any player work when the token is null or empty, so no player is set up
        // without credentials.
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showWarn("token不存在")
            return
        }
        // Stops the current player unless it is already stopped; getBack releases and replaces
        // that player once the new record list comes back.
        player?.let {
            if(getViewModel?.playerStatus?.value != PlayerStatus.Stop){
                it.stopPlayback()
            }
        }
        // Marks the start of a play attempt and shows the loading state; the start or error
        // callback clears the loading flag.
        getViewModel?.playerStatus?.value = PlayerStatus.StartPlay
        getViewModel?.isVedioLoading?.value=true
        //1.创建播放器对象,并且设置回调函数
        if (basePlayer == null) {
            basePlayer = BasePlayer()
            basePlayer!!.setPlayCallBack(playCallBack)
        }
        KyLog.d(LOGTAG, "initSDK:" + System.currentTimeMillis(), true)
        basePlayer!!.setToken(token)
        basePlayer!!.initPlayer(activity?.application, this.getCurrCameraIndexCode(), binding.surfaceView)
        //2.查询录像并创建回放播放器
        getBack()
    }

    //设备唯一标识码
    var ipcCode: String? = ""


    /**
     * Queries the records for the view model's startTime to endTime window. The first callback
     * gets the record list together with a new PlayerI, and the second reports whether creating
     * that player worked.
     */
    private fun getBack() {
        val calendars = getQueryDate()
        KyLog.d(LOGTAG, "getListTime:" + System.currentTimeMillis(), true)
        //开始查询录像，传入回放历史查询回调对象
        basePlayer?.startCreatePlayback(calendars[0], calendars[1], object : GetRecordListCallback {
            override fun onGetRecordList(p: PlayerI, recordTimes: List<RecordTime>) {
                KyLog.d(LOGTAG, "getListCallback:" + System.currentTimeMillis(), true)
                // The old player is stopped and released before the new one replaces it, so only
                // one player holds the surface.
                player?.stopPlayback()
                player?.release()
                player = p
                player?.enableSound(binding.hikPlayerControl.sound)
                seekbarDatas.clear()
                seekbarDatas.addAll(recordTimes)
                // day0 is a clone of the query start after clearDayO, so the view model's
                // startTime is not changed; it falls back to 0 when there is no start.
                val day0 = (calendars[0]?.clone() as Calendar?)?.let {
                    it.clearDayO()
                    it.timeInMillis
                } ?: 0L
                // Keeps only segments that overlap the 86,400,000 ms window starting at day0. A
                // segment with no start or end time is treated as 0.
                getViewModel?.seekBarsLD?.value = seekbarDatas.filter {
                    (it.startTime?.timeInMillis?:0L)  < (86400000+day0) && (it.endTime?.timeInMillis?:0L)  > day0
                }.map {
                    // Clips each segment to the window. For example, a segment from 23:30 the day
                    // before to 00:20 becomes 00:00–00:20.
                    val startTimeL = if((it.startTime?.timeInMillis?:0L)>day0) (it.startTime?.timeInMillis?:0L) else day0
                    val endTimeL = if((it.endTime?.timeInMillis?:0L)<(day0+86400000)) (it.endTime?.timeInMillis?:0L) else (day0+86400000)
                    KyLog.d(LOGTAG,"RecordTime:"+ TimeUtil.getDateTime2(startTimeL )+"-"+ TimeUtil.getDateTime2(endTimeL )+",", false)
                    // The seek bar gets offsets from day0; with the example above that is
                    // TimeBean(0, 1,200,000).
                    KyeSeekBar.TimeBean(startTimeL-day0, endTimeL -day0)
                }
                KyLog.d(LOGTAG, "playStart:" + System.currentTimeMillis(), true)
                binding.videoCover.visibility = View.GONE


                // A time picked earlier for this day takes priority; it is turned into a seek via
                // progressListener and then cleared, so it is used only once.
                val initStartTime  = getViewModel?.initStartTime
                if (initStartTime != null) {
                    // Uses only the hour and minute. For 14:35 that is (14·3600 + 35·60)·1000 =
                    // 52,500,000 ms.
                    progressListener.onProgress((initStartTime[Calendar.HOUR_OF_DAY]*3600+initStartTime[Calendar.MINUTE]*60L)*1000L,86400000L)
                    getViewModel?.initStartTime = null
                } else {
                    // Otherwise playback starts at the first segment's start offset added back to
                    // day0. With no segments it starts at the query start.
                    val startTime = getViewModel?.seekBarsLD?.value?.firstOrNull()?.startTime
                    val startPlayTime = if (startTime != null) {
                        val calender = Calendar.getInstance()
                        calender.timeInMillis = startTime + day0
                        calender
                    } else {
                        calendars[0]
                    }
                    // The -1 second argument is passed to every startPlayback call here. The
                    // position is then stored as an offset from day0 by getTimeOffset, which never
                    // goes below 0.
                    player?.startPlayback(startPlayTime, -1)
                    KyLog.d("hiKCallback", "startPlaybackTime:" + startPlayTime?.timeInMillis, false)
                    //默认以初始值开始
                    getViewModel?.startPositionLD?.value =
                        startPlayTime?.timeInMillis?.let { getTimeOffset(it) }
                    player?.enableSound(binding.hikPlayerControl.sound)
                }
            }

            // When the query fails, the loading flags are cleared and the message is shown, or the
            // error code if there is no message.
            override fun onGetRecordListError(error: Int, msg: String?) {
                getViewModel?.isVedioLoading?.value=false
                KyLog.d(LOGTAG, "getListFail:" + System.currentTimeMillis(), true)
                binding.loadingView.visibility = View.GONE
                ToastUtil.showWarn(msg ?: "错误码：$error")
            }
        }, object :CreatePlayerCallback {
            // Only a toast; the player itself is taken over in onGetRecordList.
            override fun onCreatePlayerSuccess(player: PlayerI) {
                ToastUtil.showWarn("创建录像播放器成功")
            }
            // Hides the loading view and shows the SDK's message when creating the player fails.
            override fun onCreatePlayerFail(error: Int, msg: String) {
                binding.loadingView.visibility = View.GONE
                ToastUtil.showWarn(msg)
            }
        })
    }

    /**
     * Returns [start, end] of the query window from the view model. Either entry may be null until
     * updateCalendarData has run.
     */
    private fun getQueryDate(): Array<Calendar?> {
        return arrayOf(getViewModel?.startTime,getViewModel?.endTime)
    }


    override fun initEvent() {
        super.initEvent()

        // The time picker returns epoch millis under "extra_time_start". The value is saved as
        // initStartTime before selectDay, so that a change of day, which reloads the video, starts
        // at that time in getBack.
        binding.hikSelTime.onSelConfirmListener = { it ->

            val startL = it.getLong("extra_time_start")
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = startL
            getViewModel?.initStartTime = calendar
            if (!selectDay(DayBean(calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH] + 1,calendar[Calendar.YEAR]))) {
                    // On the same day there is no reload, so the code seeks straight to the picked
                    // hour and minute.
                    this.progressListener.onProgress((calendar[Calendar.HOUR_OF_DAY]*3600+calendar[Calendar.MINUTE]*60L)*1000L,86400000L)
            }
            val dayBean = getViewModel?.dayBean?.value
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            binding.tvDate.text =  ((dayBean?.month?.toString() ?: "-") +"月"+
                    (dayBean?.day?.toString() ?: "-") +"日 "+
                    (if(hour<10)"0$hour" else "$hour")+":"+
                    (if(minute<10)"0$minute" else "$minute") )
            binding.hikSelTime.hide()
        }
        // Opens the picker already set to the shown day and the current position. For example, an
        // offset of 5,430,000 ms is 5430 s, which gives hour 1 and minute 30; seconds and
        // milliseconds are zeroed.
        binding.tvDate.setOnClickListener {
            val timePickerFragment = HikCalendarSelTimeFragment()
            val data = Bundle()
            val calendar = Calendar.getInstance()
            getViewModel?.dayBean?.value?.let {
                calendar.set(it.year, it.month - 1, it.day )
                calendar.set(Calendar.HOUR_OF_DAY,((getViewModel?.startPositionLD?.value?:0L)/1000L/3600).toInt())
                calendar.set(Calendar.MINUTE, ((getViewModel?.startPositionLD?.value?:0L)/1000L % 3600 / 60).toInt())
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND,0)
            }
            data.putLong("extra_time_start", calendar.timeInMillis)
            timePickerFragment.arguments = data
            val sheetBaseDialogFragment = BottomSheetBaseDialogFragment(
                "选择时间",
                timePickerFragment
            )
            // Confirming in the dialog saves the picker's selection in the view model and closes
            // the sheet.
            timePickerFragment.onSelConfirmListener = {
                timePickerFragment.initSelData?.let { it1 -> getViewModel?.saveInitStartTime(it1) }
                sheetBaseDialogFragment.dismiss()
            }
            sheetBaseDialogFragment.show(childFragmentManager)
        }
        binding.tvSpeedControl.setOnClickListener {
            val speedFragment = SpeedFragment()
            val data = Bundle()
            // These are the allowed step lengths in milliseconds (15 s to 10 min). The index of
            // the current speedMill is passed on, or -1 if it is not in the list; the default of
            // 600000 gives index 5.
            val intArray = arrayOf(15000, 30000, 60000, 180000,300000,600000)
            var value = -1
            for (i in intArray.indices) {
                val tt = intArray[i]
                val mmm = getViewModel?.speedMill?.value
                if (mmm != null && mmm == tt) {
                    value = i
                    break
                }
            }
            // The dialog's selection is stored through saveSpeedMill; the speedMill observer then
            // updates the label.
            data.putInt("extra_int_index", value)
            speedFragment.arguments = data
            val sheetBaseDialogFragment = BottomSheetBaseDialogFragment(
                "快进/退时长",
                speedFragment
            )
            speedFragment.onSelConfirmListener = {
                speedFragment.initSelData?.let { it1 ->  getViewModel?.saveSpeedMill(it1) }
                sheetBaseDialogFragment.dismiss()
            }
            sheetBaseDialogFragment.show(childFragmentManager)
        }

        // Listener for the main seek bar, whose progress is in seconds (0–86400). It only previews
        // the time while dragging; the seek happens on release.
        val onSeekBarChangeListener = object: SeekBar.OnSeekBarChangeListener{
            var mProgress = 0

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if(fromUser){
                    mProgress = progress

                    // Splits seconds into hours, minutes and seconds. For example, 45,296 gives
                    // 12:34:56.
                    val hourp = progress/3600
                    val minp  = progress%3600/60
                    val secondp = progress%60
                    val dateText  =(if(hourp<10)"0$hourp" else "$hourp")+ ":"+
                            (if(minp<10)"0$minp" else "$minp")+ ":"+
                            (if(secondp<10)"0$secondp" else "$secondp")
                    val mTvProgressTxt = binding.tvProgressTxt
                    if(mTvProgressTxt != null){
                        // Colours the first nine characters, the time and the slash, white, and
                        // leaves "24:00:00" in the view's own colour.
                        val builder = SpannableStringBuilder("$dateText/24:00:00")
                        builder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#ffffff")),
                            0,9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        mTvProgressTxt.setText(builder)
                    }
                    // Mirrors the dragged value onto the status progress bar, whose maximum is
                    // 86400 set in initView.
                    binding.sbProgressbarStutas.progress = progress
                }
            }

            // isTouch stops the progress timer from overwriting the position while the user drags.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isTouch = true
                binding.rlProgressMask.visibility = View.VISIBLE
            }

            // On release the mask is hidden, and the last dragged second is converted to
            // milliseconds and passed to progressListener, which stops, checks the segments and
            // restarts playback.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isTouch = false
                //移动服务端录像进度
                binding.rlProgressMask.visibility = View.GONE
                progressListener.onProgress(mProgress*1000L,86400000L)
            }

        }
        // Listener for the full-screen seek bar. It only remembers the dragged value and seeks on
        // release, without a text preview.
        val onFullSeekBarChangeListener = object: SeekBar.OnSeekBarChangeListener{
            var mProgress = 0

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if(fromUser){
                    mProgress = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isTouch = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isTouch = false
                progressListener.onProgress(mProgress*1000L,86400000L)
            }

        }
        binding.hikSeekBar.setOnProgressChangedListener(onSeekBarChangeListener)
        binding.sbFullSeebar.setOnProgressChangedListener(onFullSeekBarChangeListener)

        // Rewind by speedMill. The target must be at or after 0 and inside a clipped segment, or
        // nothing happens beyond a warning. Unlike fast-forward, it does not move to a nearby
        // segment.
        binding.hikSeekBar.setOnPreClickListener {
            // For example, a position of 3,600,000 (01:00) with a speed of 600,000 gives 3,000,000
            // (00:50).
            val newProgress = getViewModel?.startPositionLD?.value!! - getViewModel?.speedMill?.value!!
            if(newProgress>=0L){
                if(getViewModel?.seekBarsLD?.value?.any {
                        newProgress >= it.startTime && newProgress < it.endTime
                    } != true ){
                    ToastUtil.showWarn("该时间段没有视频")
                    return@setOnPreClickListener
                }
                getViewModel?.startPositionLD?.value = newProgress
                if (getViewModel?.playerStatus?.value != PlayerStatus.Stop) {
                    player?.stopPlayback()
                }
                mProgressTimer?.cancel()
                // The play time is the query start plus the offset, with the offset added as an
                // int. The stored position is then recomputed from the result.
                val startPlayTime = getViewModel?.startTime?.clone() as Calendar
                startPlayTime.add(Calendar.MILLISECOND, newProgress.toInt())
                binding.videoCover.visibility = View.GONE
                player?.startPlayback(startPlayTime, -1)
                getViewModel?.startPositionLD?.value = getTimeOffset(startPlayTime.timeInMillis)
                player?.enableSound(binding.hikPlayerControl.sound)


                val speed = getViewModel?.speedMill?.value!!
                // The label shows whole minutes from 60,000 ms upward and seconds below that;
                // 600,000 shows "10min" and 15,000 shows "15s". The toast hides itself after 2 s.
                binding.tvSpeedToast.text = "快退"+(if(speed>=60000)"${speed / 60000}min" else "${speed / 1000}s")
                binding.tvSpeedToast.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_hik_seekbar_pre_enable,
                    0,
                    0,
                    0)
                binding.tvSpeedToast.visibility = View.VISIBLE
                binding.tvSpeedToast.postDelayed({
                    binding.tvSpeedToast.visibility = View.GONE
                },2000L)
            }


        }

        // Fast-forward by speedMill, allowed up to 86,400,000 ms (end of day). The rest of the
        // steps match rewind.
        binding.hikSeekBar.setOnNextClickListener {
            var longA = getViewModel?.startPositionLD?.value!! + getViewModel?.speedMill?.value!!
            if(longA<=86400000L) {
                // 目标位置没有录像时，跳到其后最近一段录像的开始
                if(getViewModel?.seekBarsLD?.value?.any {
                        longA >= it.startTime && longA < it.endTime
                    } != true ){
                    // Takes the first segment in list order whose start is at or after the target.
                    // If there is none, it warns and does nothing.
                    val closestTime = getViewModel?.seekBarsLD?.value?.firstOrNull {
                        it.startTime >= longA
                    }?.startTime
                    if(closestTime == null){
                        ToastUtil.showWarn("该时间段没有视频")
                        return@setOnNextClickListener
                    }
                    longA = closestTime
                }
                getViewModel?.startPositionLD?.value = longA

                if (getViewModel?.playerStatus?.value != PlayerStatus.Stop) {
                    player?.stopPlayback()
                }
                mProgressTimer?.cancel()
                val startPlayTime = getViewModel?.startTime?.clone() as Calendar
                startPlayTime.add(Calendar.MILLISECOND, longA.toInt())
                binding.videoCover.visibility = View.GONE
                player?.startPlayback(startPlayTime, -1)
                getViewModel?.startPositionLD?.value = getTimeOffset(
                    startPlayTime.timeInMillis
                )
                player?.enableSound(binding.hikPlayerControl.sound)

                val speed = getViewModel?.speedMill?.value!!
                binding.tvSpeedToast.text = "快进"+(if(speed>=60000)"${speed / 60000}min" else "${speed / 1000}s")
                binding.tvSpeedToast.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    0,
                    R.mipmap.icon_hik_seekbar_next_enable,
                    0)
                binding.tvSpeedToast.visibility = View.VISIBLE
                binding.tvSpeedToast.postDelayed({
                    binding.tvSpeedToast.visibility = View.GONE
                },2000L)
            }
        }

        // A tap on the video closes the first open layer it finds, in order: the full-screen seek
        // bar, then the time picker. Otherwise it toggles the controls, and the right-side panel
        // is shown only in landscape.
        binding.frameLayout.setOnClickListener {
            if(binding.sbFullSeebar.isShown){
                binding.sbFullSeebar.visibility = View.GONE
            }else if(binding.hikSelTime.isShown){
                binding.hikSelTime.hide()
            }else{
                if(binding.autoHideView.isVisible){
                    binding.autoHideView.hide()
                    binding.autoHideViewRight.hide()
                }else{
                    binding.autoHideView.show()
                    if(ScreenUtils.isLandscape(context)){
                        binding.autoHideViewRight.show()
                    }
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)



        // Portrait always hides the right-side controls. Landscape shows them again only if the
        // main controls are showing.
        if(ScreenUtils.isPortrait(activity)){
            binding.autoHideViewRight.visibility = View.GONE
        }else if(ScreenUtils.isLandscape(context)){
            if(binding.autoHideView.isVisible){
                binding.autoHideViewRight.show()
            }
        }
        // resetShow runs after every orientation change, whichever branch was taken.
        binding.autoHideViewRight.resetShow()
    }

    /**
     * @param isShow
     * 隐藏或显示，视觉效果即手 松开和按下
     */
    override fun showOrHideControlArea(isShow: Boolean) {
        super.showOrHideControlArea(isShow)
        // The full-screen seek bar follows the control area's visibility.
        binding.sbFullSeebar.visibility = if(isShow) View.VISIBLE else View.GONE
    }

    /**
     * @return
     * 选择天
     */
    @SuppressLint("SetTextI18n")
    private  fun selectDay(mDayBean: DayBean):Boolean{
        // Returns false, with no change, when the same day is selected again. Otherwise it posts a
        // new DayBean, and the dayBean observer recomputes the window and reloads the video.
        val dayBean = getViewModel?.dayBean?.value
        return if (dayBean!=null && mDayBean.year == dayBean.year && mDayBean.month == dayBean.month && mDayBean.day == dayBean.day) {
            false
        }  else {
            getViewModel?.dayBean?.value = DayBean(mDayBean.day, mDayBean.month, mDayBean.year,mDayBean.days,mDayBean.showMonth,mDayBean.showYear)
            true
        }
    }

    /**
     * Seeking and the rewind/forward buttons start disabled. The seekBarsLD and startPositionLD
     * observers enable them once segments and a position exist.
     */
    override fun initView() {
        super.initView()
        binding.layoutTimeControl.setVisibility(View.VISIBLE)
        binding.hikSeekBar.setVisibility(View.VISIBLE)
        // 设置进度不可拖动
        binding.hikSeekBar.setProgressBarEnabled(false)
        binding.hikSeekBar.setNextBtnEnabled(false)
        binding.hikSeekBar.setPreBtnEnabled(false)
        binding.hikPlayerControl.setBack(true)
        // A maximum of 86400 makes one progress step equal one second of the day.
        binding.sbProgressbarStutas.max = 86400

    }

    @SuppressLint("SetTextI18n")
    override fun initObserve() {
        super.initObserve()
        // Each new day recomputes the query window, resets the date label to 00:00 and reloads the
        // channel video.
        getViewModel?.dayBean?.observe(this){
            updateCalendarData(it)
            binding.tvDate.text = it.month.toString()+"月"+it.day+"日 00:00"
            loadChannelVideo()
        }
        getViewModel?.seekBarsLD?.observe(this){
            // An empty or null segment list leaves the seek bar disabled and the position
            // unchanged. A non-empty list moves the position to the first segment's start offset.
            if(!it.isNullOrEmpty()) {
                binding.hikSeekBar.setProgressBarEnabled(true)
                val mDuration = getViewModel?.endTime?.timeInMillis?.minus(getViewModel?.startTime?.timeInMillis!!)
                getViewModel?.startPositionLD?.value = it[0].startTime
            }
        }

        // Negative offsets, which the timer allows down to -1 hour, are shown as 0. The
        // milliseconds are divided down to seconds for both seek bars.
        getViewModel?.startPositionLD?.observe(this){
            val position = if (it < 0L) 0L else it
            val positionProgress = position /1000L
            binding.sbFullSeebar.setProgress(positionProgress.toInt())
            // With speedMill 600,000, rewind is off below 600,000 ms (00:10) and fast-forward is
            // off at 85,800,000 ms (23:50) or later.
            binding.hikSeekBar.setProgress(positionProgress.toInt())

            //不足以快退
            if (position < (getViewModel?.speedMill?.value?:0)) {
                binding.hikSeekBar.setPreBtnEnabled(false)
            } else {
                binding.hikSeekBar.setPreBtnEnabled(true)
            }
            //不足以快进
            if (position >= (86400000 - (getViewModel?.speedMill?.value?:0))) {
                binding.hikSeekBar.setNextBtnEnabled(false)
            } else {
                binding.hikSeekBar.setNextBtnEnabled(true)
            }
        }
        // Keeps the speed label in step with speedMill, using the same minute/second format as the
        // toasts.
        getViewModel?.speedMill?.observe(this){
            val str = if(it>= 60000)"${it/60000}min" else "${it/1000}s"
            // The prefix "快进/退时长" is six characters long, so the highlight spans from index 6 to
            // the end of the value, for example "10min".
            binding.tvSpeedControl.text = SpannableStringBuilder("快进/退时长$str").apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#7972fe")),
                    6, 6+str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        // The default step is set first, because selectDay triggers the load, and that load reads
        // speedMill in the startPositionLD observer.
        getViewModel?.speedMill?.value=600000
        Calendar.getInstance().let {
            // Selecting today is what starts the first load through the dayBean observer.
            selectDay(DayBean(it[Calendar.DAY_OF_MONTH], it[Calendar.MONTH] + 1,it[Calendar.YEAR]))
        }
    }

    /**
     * Set by seek-bar touches, and by the progress listener's onTouch, to hold the timer off the
     * position.
     */
    private var isTouch = false

    /**
     * Replaces any running timer with a new one that fires right away and then every 1000 ms. The
     * day start is read once, when the timer is created.
     */
    private fun setProgressTimer() {
        mProgressTimer?.cancel()
        mProgressTimer = Timer()
        val timeOffset = getCurrTime0()
        mProgressTimer!!.schedule(object : TimerTask() {
            override fun run() {
                activity?.let{
                    it.runOnUiThread {

                        // 同步进度条
                        if (!isTouch) {
                            // The timer task runs on a background thread, so the UI work is posted
                            // to the activity. When there is no player, the current clock time is
                            // used.
                            val playTime = player?.playTime?:System.currentTimeMillis()
                            val l = playTime - timeOffset
                            // An offset outside [-1 h, 24 h) is treated as unusable, and the
                            // position is moved forward 1000 ms instead.
                            if(l !in (-60*60*1000)..<(24*60*60*1000)) {
                                getViewModel?.startPositionLD?.value=(getViewModel?.startPositionLD?.value?:0)+1000
                            }else{
                                getViewModel?.startPositionLD?.value = l
                            }
                        }
                    }
                }
            }
        }, 0, 1000)
    }


    /**
     * Converts an epoch time to an offset from the day start, clamped to at least 0. For example,
     * 00:05 on the selected day gives 300,000.
     */
    fun getTimeOffset(time:Long):Long{
        val v = time - getCurrTime0()
        return if(v<0) 0L else v
    }
    /**
     * Returns the query start after clearDayO, used as the day origin for all offsets; it requires
     * startTime to be set.
     */
    private fun getCurrTime0():Long{
        val instance = Calendar.getInstance()
        instance.timeInMillis = getQueryDate()[0]?.timeInMillis!!
        instance.clearDayO()
        return instance.timeInMillis
    }

    /**
     * The window starts at 00:00:00.000 of the chosen day. For a past or future day it ends at
     * 23:59:59.000; for today the end stays at the current time with its milliseconds cleared.
     */
    private fun updateCalendarData(mDayBean: DayBean){
        val instance = Calendar.getInstance()
        val mStartCalendar = Calendar.getInstance()
        val mEndCalendar = Calendar.getInstance()
        mStartCalendar[mDayBean.year, mDayBean.month - 1, mDayBean.day, 0, 0] = 0
        if (!(mDayBean.year == instance[Calendar.YEAR] && mDayBean.month - 1 == instance[Calendar.MONTH] && mDayBean.day == instance[Calendar.DAY_OF_MONTH])) {
            mEndCalendar[mDayBean.year, mDayBean.month - 1, mDayBean.day, 23, 59] = 59
        }
        mStartCalendar[Calendar.MILLISECOND] = 0
        mEndCalendar[Calendar.MILLISECOND] = 0
        getViewModel?.startTime = mStartCalendar
        getViewModel?.endTime = mEndCalendar
    }

    /**
     * Tears down only when the activity is finishing. isFinished makes sure handleDestroy runs
     * once.
     */
    override fun onPause() {
        super.onPause()
        if (requireActivity().isFinishing && !isFinished) {
            orientationUtils?.releaseListener()
            isFinished = true
            KyLog.d(LOGTAG, "removeObserversFlowDataManager", true)
            handleDestroy()

        }
    }
    /**
     * Stops if needed, then releases the player and detaches the callback, so no late callbacks
     * reach this fragment. It cancels the timer last.
     */
    private fun handleDestroy(){
        if (getViewModel?.playerStatus?.value != PlayerStatus.Stop) {
            player?.stopPlayback()
        }

        //停止播放，释放资源
        player?.release()
        player = null
        //注销播放回调
        basePlayer?.setPlayCallBack(null)
        basePlayer = null
        mProgressTimer?.cancel()
    }

    /**
     * Resume entry point, used only while the fragment is visible. With no player it reloads from
     * scratch; otherwise it restarts the existing player at the saved offset.
     */
    override fun startPlayer() {
        if (isVisibleToUser) {
            if (player == null) {
                loadChannelVideo()
            } else {
                getViewModel?.isVedioLoading?.setValue(true)
                mProgressTimer?.cancel()
                // The saved offset is added to the query start, so playback resumes at the same
                // time of day.
                val startPlayTime =
                    getQueryDate()[0]?.clone() as Calendar
                getViewModel?.startPositionLD?.value?.toInt()?.let {
                    startPlayTime.add(
                        Calendar.MILLISECOND,
                        it
                    )
                }
                binding.videoCover.setVisibility(View.GONE)
                player?.startPlayback(startPlayTime, -1)
                getViewModel?.startPositionLD?.value = getTimeOffset(
                    startPlayTime.timeInMillis
                )
                player?.enableSound(binding.hikPlayerControl.sound)
            }
        }
    }

    /**
     * Captures the current frame into the cover before stopping, so the surface does not go blank.
     */
    override fun stopPlayer() {
        if (player != null) {
            binding.videoCover.setImageBitmap(player?.capture())
            binding.videoCover.visibility = View.VISIBLE
        }
        player?.stopPlayback()
    }

    /**
     * The seek handler shared by the slider release, the picked start time and the time-picker
     * confirm. position is an offset in milliseconds, and total is ignored.
     */
    private val progressListener = object:KyeSeekBar.ProgressListener{

        override fun onProgress(position: Long, total: Long) {
            var playPosition = position
            if (getViewModel?.playerStatus?.value != PlayerStatus.Stop) {
                player?.stopPlayback()
            }
            mProgressTimer?.cancel()
            // 目标位置没有录像时，跳到其后最近一段录像的开始
            if(getViewModel?.seekBarsLD?.value?.let { it.any {  it.startTime<=playPosition&&it.endTime>playPosition}  }!=true ){
                val closestTime = getViewModel?.seekBarsLD?.value?.firstOrNull {
                    it.startTime >= playPosition
                }?.startTime
                closestTime?.let {
                    playPosition = it
                }?:run {
                    ToastUtil.showWarn("该时间段没有视频")
                    getViewModel?.isVedioLoading?.value=false
                    getViewModel?.isLoading?.value=false
                    return
                }
            }
            // Builds the absolute play time from the query start plus the offset. The stored
            // position is then recomputed from that time, not copied from the request.
            val startPlayTime =
                getViewModel?.startTime?.clone() as Calendar
            startPlayTime.add(
                Calendar.MILLISECOND,
                playPosition.toInt()
            )
            getViewModel?.isVedioLoading?.value=true
            binding.videoCover.setVisibility(View.GONE)

            player?.startPlayback(startPlayTime, -1)
            getViewModel?.startPositionLD?.value = getTimeOffset(
                startPlayTime.timeInMillis
            )
            player?.enableSound(binding.hikPlayerControl.sound)
        }

        // Lets the seek bar widget set isTouch directly during its own touch handling.
        override fun onTouch(isTouch: Boolean) {
            this@HikVideoPlaybackFragment.isTouch = isTouch
        }
    }






    /**
     * Set once teardown has started in onPause.
     */
    var isFinished = false
    private var orientationUtils: OrientationUtils? = null

    /**
     * Handles player events from the SDK. Any exception inside is caught and printed, so a failure
     * here does not propagate.
     */
    private val playCallBack = PlayCallBack { bean: PlayResultBean? ->
        //在播放回调中处理相关播放状态
        try{
            if(bean == null){
                KyLog.d(LOGTAG, "hiKCallback:PlayCallBack return result is null", true)
                return@PlayCallBack
            }
        KyLog.d(LOGTAG,
            "hiKCallback:" + "timestamp:" + System.currentTimeMillis() + "," + "code" + bean.code + "-" + bean.detailCode + "," + "ipcCode:" + bean.ipcCode + ",errMsg:" + bean.msg + "::" + bean.detail, true)
        // On start, the offset is taken from the player's play time when it falls in [-1 h, 24 h).
        // The callback then clears loading, starts the timer, marks the status Playing and shows
        // the controls.
        if (bean.code == PlayerCode.REALPLEY_START || bean.code == PlayerCode.BACKPLAY_START) {
            ipcCode = bean.ipcCode
            val playOffset = (player?.playTime?:System.currentTimeMillis())-getCurrTime0()
            if(-60*60*1000 <= playOffset && playOffset < (24*60*60*1000)){
                getViewModel?.startPositionLD?.value = playOffset
            }
            getViewModel?.isVedioLoading?.setValue(false)
            //设置进度条的timer
            setProgressTimer()
            //设置当前的播放状态
            getViewModel?.playerStatus?.value = PlayerStatus.Playing
            binding.autoHideView.show()
            if(ScreenUtils.isLandscape(context)){
                binding.autoHideViewRight.show()
            }
            player?.enableSound(binding.hikPlayerControl.sound)
            KyLog.d(LOGTAG, "playStartCallback:" + System.currentTimeMillis(), true)

        } else if (bean.code == PlayerCode.REALPLEY_ERROR || bean.code == PlayerCode.BACKPLAY_ERROR) {
            // On error, the timer stops and the status becomes Stop. The toast prefers
            // handleErrorCode's text, then msg, then detail.
            mProgressTimer?.cancel()
            getViewModel?.isVedioLoading?.setValue(false)
            getViewModel?.playerStatus?.value = PlayerStatus.Stop
            ToastUtil.showWarn((handleErrorCode(bean.detailCode.toString())?:bean.msg)?:bean.detail)
        } else if (bean.code == PlayerCode.REALPLEY_STOP || bean.code == PlayerCode.BACKPLAY_STOP) {
            // A stop only cancels the timer and marks the status Stop. There is no toast.
            mProgressTimer?.cancel()
            getViewModel?.playerStatus?.value = PlayerStatus.Stop
            KyLog.d(LOGTAG, "playback, 播放停止" + bean.detailCode, true)
        } else if (bean.code != PlayerCode.HEART_ERROR) {
            handleErrorCode(bean.detailCode.toString())?.let {
                if(it.isNotBlank()){
                    ToastUtil.showWarn(it)
                }
            }
            KyLog.d(LOGTAG, "playback, 返回值" + bean.detailCode, true)
        }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
