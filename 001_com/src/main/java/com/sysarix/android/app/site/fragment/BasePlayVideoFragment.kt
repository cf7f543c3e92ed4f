/*
 * Shows a vehicle's camera channels and plays them, either live (isBack false) or as recorded
 * video for one chosen day (isBack true). onCreateView inflates the layout once and calls load.
 * load gets the view model from the subclass, reads the arguments stored by setParams, builds the
 * views and then subscribes to the view model's LiveData. A new channel list replaces datas and
 * starts a channel. A new day sets the day window and requests that day's videos and drivers. In
 * playback a 100 ms timer moves startPositionLD forward, and both seek bars follow it. datas,
 * curIndex and isTouch are shared by the observers, click handlers and timer, and destroy releases
 * the player only once.
 */
package com.sysarix.android.app.site.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.android.app.site.DriverListUtil
import com.sysarix.android.app.site.PlayVideoActivity
import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.VehicleTypeUtil
import com.sysarix.android.app.site.adapter.PlayVedioEmptyBinder
import com.sysarix.android.app.site.adapter.VideoListBinder
import com.sysarix.android.app.site.databinding.FragmentPlayVideoBinding
import com.sysarix.android.app.site.entity.CarBean
import com.sysarix.android.app.site.entity.DriverByTimeBean
import com.sysarix.android.app.site.utils.FeedBackUtil
import com.sysarix.android.app.site.utils.ScreenUtils
import com.sysarix.android.app.site.viewmodel.PlayVideoViewModel
import com.sysarix.android.app.site.widget.autohideview.FixedAutoHideView
import com.sysarix.android.app.site.widget.dialog.CalendarViewDialog
import com.sysarix.android.app.site.widget.progress.KyeSeekBar
import com.sysarix.android.app.site.widget.view.CalendarView
import com.sysarix.android.app.site.widget.view.ICalendar.DayBean
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

/**
 * Subclasses supply the view model, extra view setup and the screenshot action.
 */
abstract class BasePlayVideoFragment : BaseFragment() {
    protected var fromAppModuleId: String? = null

    /**
     * Set on the first visibility callback so that lazyLoad runs only once, and cleared again by
     * destroy.
     */
    protected var isInit = false
    var plateNumber: String? = null
    private var vehicleType: String? = null
    /**
     * Chooses between playback and live behaviour in almost every method, and is false when no
     * arguments were given.
     */
    var isBack: Boolean = false

    lateinit var viewModel: PlayVideoViewModel

    /**
     * Holds CarBean items, or a single empty-string placeholder when there are none, which the
     * adapter draws with PlayVedioEmptyBinder. The adapter is given this same list, so changes
     * show after notifyDataSetChanged.
     */
    private val datas = ArrayList<Any?>()
    private var mAdapter: KyeMultiTypeAdapter? = null

    private var mProgressTimer: Timer? = null

    /**
     * Index in datas of the channel that is playing. handlePlayBack resets it to 0, while live
     * updates keep it.
     */
    private var curIndex = 0
    /**
     * Set back to zero whenever the position jumps, on a seek or on new segments.
     */
    private var timeCount = 0

    //是否正在触发seekbar
    private var isTouch = false

    lateinit var binding: FragmentPlayVideoBinding

    /**
     * Stops destroy from releasing twice, because both onPause (while finishing) and onDestroy
     * call it.
     */
    private var isDestroyedd = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is kept between view recreations, and load only runs the first time. A
        // reused root is removed from its old parent first, since a view can only have one parent.
        if (mLayoutView == null) {
            binding = FragmentPlayVideoBinding.inflate(inflater)
            mLayoutView = binding.root
            load(savedInstanceState)
        } else {
            (mLayoutView?.parent as? ViewGroup)?.removeView(mLayoutView)
        }
        return mLayoutView
    }

    var mLayoutView: View? = null

    /**
     * Order matters: initView and the observers use viewModel, and initView reads isBack and
     * plateNumber, so both must be set before it runs.
     */
    fun load(savedInstanceState: Bundle?) {
        viewModel = initViewModels()
        initBundle(arguments)
        initView()

        initObserve()
    }

    /**
     * Must be called before the fragment is created, because load reads these arguments only once.
     * The keys match the companion constants.
     */
    fun setParams(
        plateNumber: String?,
        vehicleType: String?,
        isBack: Boolean,
        fromAppModuleId: String?,
    ) {
        val bundle = Bundle()
        bundle.putString("plateNumber", plateNumber)
        bundle.putString("vehicleType", vehicleType)
        bundle.putBoolean("isBack", isBack)
        bundle.putString("fromAppModuleId", fromAppModuleId)
        arguments = bundle
    }

    /**
     * With no bundle the defaults stay, so isBack is false and the screen works in live mode.
     */
    private fun initBundle(bundle: Bundle?) {
        if (bundle != null) {
            plateNumber = bundle.getString("plateNumber")
            isBack = bundle.getBoolean("isBack")
            vehicleType = bundle.getString("vehicleType")
            fromAppModuleId = bundle.getString("fromAppModuleId")
        }
    }

    private fun initObserve() {
        // In live mode the channel at curIndex is resumed; in playback the first channel is
        // loaded. The adapter is refreshed last so that an empty list gets its placeholder.
        viewModel.carBeans.observe(viewLifecycleOwner) {
            datas.clear()
            if (it != null && it.isNotEmpty()) {
                datas.addAll(it)
            }
            if (!isBack) {
                handleRealTime()
            } else {
                handlePlayBack()
            }
            setAdapterData()
        }

        viewModel.driverByTimeBeans.observe(viewLifecycleOwner) {
            // For playback the driver is looked up at an absolute time, the day start plus the
            // offset. For example, a midnight start plus 3,600,000 ms gives 01:00. Live mode
            // passes 0.
            val time = if (isBack) {
                viewModel.startTime.timeInMillis + (viewModel.startPositionLD.value ?: 0L)
            } else 0L
            handleDriverList(it, time)
        }

        viewModel.playerSataus.observe(viewLifecycleOwner) {
            if (it == PlayVideoViewModel.PlayerStatus.Playing) {
                binding.autoHideView.setPause(R.drawable.icon_start)
            } else {
                binding.autoHideView.setPause(R.drawable.icon_pause)
            }
        }

        viewModel.loginError.observe(viewLifecycleOwner) {
            if (it != null) {
                ToastUtil.showWarn(it)
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

        viewModel.isVedioLoading.observe(viewLifecycleOwner) {
            binding.loadingView.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.seekBarsLD.observe(viewLifecycleOwner) { list ->
            setSeekBarDatas(list)
        }

        // startPositionLD is an offset in ms from viewModel.startTime, and both the seek bar and
        // the scale copy it.
        viewModel.startPositionLD.observe(viewLifecycleOwner) {
            binding.kyeSeekBar.updateProgress(it)
            binding.horizontalScale.updateProgress(it)
        }

        // The day window is set first, so startTime and endTime already hold the new day when the
        // two requests below run.
        viewModel.dayBean.observe(viewLifecycleOwner) {
            //可选的开始结束时间
            updateCalendarData(it)
            binding.tvDate.text = "${it.month}月${it.day}日"
            viewModel.getHistoryVideoListByTime()
            viewModel.getDriverList()
        }

        viewModel.addressLD.observe(viewLifecycleOwner) {
            binding.tvLastLocation.text = it
        }
    }

    protected fun initView() {
        setVehicleDes()
        // The date picker row and the scale are shown only in playback mode.
        if (isBack) {
            binding.layoutDate.visibility = View.VISIBLE
            binding.horizontalScale.visibility = View.VISIBLE
        }
        binding.autoHideView.setBack(isBack)
        initRecyclerView()
        initCustomView()
        initEvent()
        // Does nothing in live mode.
        setProgressTimer()
    }

    private fun setVehicleDes() {
        binding.tvPlateNumber.text = plateNumber
        val carTypeV2ForVMS = VehicleTypeUtil.getCarTypeV2ForVMS(vehicleType)
        binding.tvVehicleDes.text = carTypeV2ForVMS
    }


    abstract fun initViewModels(): PlayVideoViewModel

    protected abstract fun initCustomView()

    protected abstract fun getScreenShot(): Unit?

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Has two binders. The String placeholder reloads through viewModel.initData when clicked,
        // and CarBean rows switch the playing channel.
        KyeMultiTypeAdapter().also { mAdapter = it }.apply {
            register(
                String::class.java,
                PlayVedioEmptyBinder { _, _ ->
                    viewModel.initData()
                }
            )

            register(
                CarBean::class.java, VideoListBinder(
                    requireContext(),
                    isBack,
                    plateNumber ?: ""
                ) { i, bean ->
                    if (i >= 0 && datas.size > 0) {
                        // Tapping the row that is already playing does nothing. For example, with
                        // 0 playing, tapping 2 clears item 0's flag, sets curIndex to 2, flags
                        // item 2, calls onClickItem(bean, 2) and refreshes the list.
                        if (curIndex != i) {
                            if (curIndex >= 0) {
                                val cur = datas[curIndex] as CarBean
                                cur.setPlaying(false)
                            }
                            curIndex = i
                            if (i < datas.size) {
                                val playBean = datas[i] as CarBean
                                binding.tvFullTitle.text = "${plateNumber}(${
                                    playBean.vedioChannelName
                                })"
                                playBean.setPlaying(true)
                                viewModel.onClickItem(playBean, curIndex)
                            }
                            setAdapterData()
                        }
                    }
                })
            // Shares the datas list itself, so later clear and add calls change what the adapter
            // shows.
            items = datas as List<Any>
        }
        binding.recyclerView.adapter = mAdapter
    }

    protected fun initEvent() {
        binding.layoutBack.setOnClickListener {
            // Only the requested orientation is forced back to portrait here; the layout change is
            // done in layoutViews.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            binding.autoHideView.hideDate()
        }
        binding.layoutDate.setOnClickListener {
            showCalendarViewDialog()
        }

        //全屏点击事件
        binding.frameLayout.setOnClickListener {
            // Each tap closes one layer in this order: the timeline, then the date picker, and
            // only then toggles the control overlay.
            if (binding.kyeSeekBar.isShown) {
                binding.kyeSeekBar.visibility = View.GONE
                return@setOnClickListener
            }
            if (binding.picker.isShown) {
                binding.picker.visibility = View.GONE
                return@setOnClickListener
            }
            if (binding.autoHideView.isVisible()) {
                binding.autoHideView.hide()
            } else {
                binding.autoHideView.show()
            }
        }
        binding.autoHideView.setAutoListener(object : FixedAutoHideView.onAutoListener {
            override fun carture() {
                getScreenShot()
            }

            // Acts as a toggle, and the icon follows through the playerSataus observer.
            override fun pause() {
                if (viewModel.isPlaying()) {
                    viewModel.pausePlayer()
                } else {
                    viewModel.resumePlayer()
                }
            }

            override fun showTimeLine() {
                binding.kyeSeekBar.visibility = View.VISIBLE
            }

            override fun showDate() {
                binding.picker.visibility = View.VISIBLE
            }
        })

        binding.picker.setonIClickListener(object : CalendarView.IClickListener {
            override fun onConfirmClick(dayBean: DayBean) {
                binding.picker.visibility = View.GONE
                selectDay(dayBean)
            }

            override fun cancel() {
                binding.picker.visibility = View.GONE
            }
        })

        // Both bars share one listener, so dragging either one seeks the same way.
        binding.horizontalScale.setListener(progressListener)

        binding.kyeSeekBar.setListener(progressListener)

    }

    private val progressListener = object : KyeSeekBar.ProgressListener {
        override fun onProgress(position: Long, total: Long) {
            // Only positive positions seek, so a seek to exactly 0 is ignored.
            if (position > 0) {
                val handler = Handler()
                // Clears isTouch one second after a seek even if onTouch(false) never came, so the
                // timer starts advancing again.
                handler.postDelayed({
                    isTouch = false
                }, 1000)
                // Turns the offset into an absolute time. For example, a midnight start plus
                // 5,400,000 ms gives 01:30.
                val start = viewModel.startTime.timeInMillis + position
                viewModel.startPositionLD.value = position
                timeCount = 0
                viewModel.onSeekVideoProgress(start)
                // Driver data not arrived yet is shown by its observer when it comes.
                viewModel.driverByTimeBeans.value?.let { handleDriverList(it, start) }
            }
        }

        // While the user is touching the bar, the timer stops moving the position so it does not
        // fight the drag.
        override fun onTouch(isTouching: Boolean) {
            isTouch = isTouching
        }
    }

    /**
     * The timer runs off the main thread and posts each tick to the UI thread. Every 100 ms while
     * playing and not touched it adds 100 ms, so ten ticks add 1,000 ms. A null position becomes
     * 100.
     */
    private fun setProgressTimer() {
        if (!isBack) {
            return
        }
        mProgressTimer = Timer()
        mProgressTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // After the fragment is detached, activity is null and the tick is skipped.
                activity?.runOnUiThread {
                    if (viewModel.isPlaying() && !isTouch) {
                        val startPosition = viewModel.startPositionLD.value
                        viewModel.startPositionLD.value = if (startPosition != null) {
                            startPosition + 100
                        } else 100
                    }
                }
            }
        }, 0, 100 /*毫秒*/)
    }

    /**
     * Created on first use and then reused, so the confirm listener is set only once.
     */
    private var calendarViewDialog: CalendarViewDialog? = null

    private fun showCalendarViewDialog() {
        if (activity == null) return
        if (calendarViewDialog == null) {
            calendarViewDialog = CalendarViewDialog(requireActivity())
            calendarViewDialog!!.setConfirmClickListener { dayBean ->
                selectDay(dayBean)
            }
        }
        calendarViewDialog!!.show()
    }

    /**
     * Returns null when the list is empty, the index is past the end or the entry is null;
     * otherwise it casts the entry.
     */
    private val currentItemBean: CarBean?
        get() = if (datas == null || datas.isEmpty() || curIndex >= datas.size || datas[curIndex] == null) null else datas[curIndex] as CarBean


    fun setSeekBarDatas(times: List<KyeSeekBar.TimeBean>?) {
        // A null or empty segment list leaves the bars and the position as they are.
        if (times == null || times.isEmpty()) {
            return
        }
        timeCount = 0
        // Length of the day window. A past day runs from 00:00:00 to 23:59:59, which is 86,399,000
        // ms; today ends at the current time.
        val duration = viewModel.endTime.timeInMillis - viewModel.startTime.timeInMillis
        // Moves the position to the start of the first recorded segment.
        viewModel.startPositionLD.value = times[0].startTime
        binding.horizontalScale.setTotalProgressX(duration, times)
        binding.kyeSeekBar.setTotalProgressX(duration, times)
        val start = viewModel.startTime.timeInMillis + times[0].startTime
        // As above, driver data may come after the segments.
        viewModel.driverByTimeBeans.value?.let { handleDriverList(it, start) }
    }

    private fun selectDay(dayBean: DayBean) {
        val cur = viewModel.dayBean.value
        // Writes only when the date differs, so picking the same day again does not repeat the
        // requests in the dayBean observer.
        if (cur == null || (dayBean.year != cur.year || dayBean.month != cur.month || dayBean.day != cur.day)) {
            viewModel.dayBean.value = DayBean(
                dayBean.day,
                dayBean.month,
                dayBean.year,
                dayBean.days,
                dayBean.showMonth,
                dayBean.showYear
            )
        }
    }

    /**
     * The start is 00:00:00 of the chosen day. The end is 23:59:59 for any other day, or the
     * current time for today. DayBean months start at 1 and Calendar months at 0, so month 3
     * becomes Calendar month 2.
     */
    private fun updateCalendarData(dayBean: DayBean) {
        val calStart = Calendar.getInstance()
        val calEnd = Calendar.getInstance()
        calStart[dayBean.year, dayBean.month - 1, dayBean.day, 0, 0] = 0
        val current = Calendar.getInstance()
        if (dayBean.year != current[Calendar.YEAR]
            || dayBean.month - 1 != current[Calendar.MONTH]
            || dayBean.day != current[Calendar.DAY_OF_MONTH]
        ) {
            calEnd[dayBean.year, dayBean.month - 1, dayBean.day, 23, 59] = 59
        }

        // set() leaves milliseconds from getInstance untouched, so they are zeroed here to make
        // the bounds exact.
        calStart[Calendar.MILLISECOND] = 0
        calEnd[Calendar.MILLISECOND] = 0
        viewModel.startTime = calStart
        viewModel.endTime = calEnd
    }

    /**
     * The placeholder is added only when there are no items, and then the whole list is redrawn.
     */
    private fun setAdapterData() {
        if (datas.size == 0) {
            setEmptyView()
        }
        mAdapter!!.notifyDataSetChanged()
    }

    private fun setEmptyView() {
        datas.clear()
        datas.add("")
    }


    /**
     * Returns when there is nothing valid at curIndex. A channel with an empty url is marked and
     * titled but the player is not started.
     */
    private fun handleRealTime() {
        if (datas.size == 0 || curIndex >= datas.size || datas[curIndex] !is CarBean) {
            return
        }
        val bean = datas[curIndex] as CarBean
        bean.setPlaying(true)
        val url = bean.url
        binding.tvFullTitle.text = "${plateNumber}(${
            bean.vedioChannelName
        })"
        if (!TextUtils.isEmpty(url)) {
            viewModel.startPlayer(url)
        }
    }

    /**
     * Playback always restarts at the first channel. datas holds only CarBean items here, because
     * the placeholder is added later by setAdapterData.
     */
    private fun handlePlayBack() {
        curIndex = 0
        if (datas.size == 0) {
            return
        }
        val bean = datas[0] as CarBean
        bean.setPlaying(true)
        binding.tvFullTitle.text = "${plateNumber}(${
            bean.vedioChannelName
        })"
        viewModel.getSingleVideo(bean, 0)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        layoutViews()
    }

    /**
     * 横竖屏切换 UI展示不同
     */
    private fun layoutViews() {
        // Portrait gives a 186dp card with margins, shows the controls and closes the overlays.
        // Landscape goes full screen with no margins and hides the controls. The casts expect
        // these parent layout types.
        val activity = activity
        if (activity == null) return
        val layoutParams = binding.frameLayoutCar.layoutParams as LinearLayout.LayoutParams
        val relPlayContainerTrp = binding.carView.layoutParams as RelativeLayout.LayoutParams
        if (ScreenUtils.isPortrait(activity)) {
            ScreenUtils.cancelFullScreen(activity)
            layoutParams.height = CommonHelper.dp2px(186f)
            layoutParams.leftMargin = CommonHelper.dp2px(10f)
            layoutParams.rightMargin = CommonHelper.dp2px(10f)
            layoutParams.bottomMargin = CommonHelper.dp2px(14f)
            relPlayContainerTrp.leftMargin = CommonHelper.dp2px(2f)
            relPlayContainerTrp.rightMargin = CommonHelper.dp2px(2f)
            relPlayContainerTrp.topMargin = CommonHelper.dp2px(4f)
            val padding = CommonHelper.dp2px(8f)
            binding.carView.setPadding(padding, padding, padding, padding)
            showOrHideControlArea(true)
            binding.picker.visibility = View.GONE
            binding.kyeSeekBar.visibility = View.GONE
            binding.autoHideView.setIsFull(false)
        } else if (ScreenUtils.isLandscape(context)) {
            ScreenUtils.setFullScreen(activity)
            showOrHideControlArea(false)
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.leftMargin = CommonHelper.dp2px(0f)
            layoutParams.rightMargin = CommonHelper.dp2px(0f)
            layoutParams.bottomMargin = CommonHelper.dp2px(0f)
            relPlayContainerTrp.leftMargin = CommonHelper.dp2px(0f)
            relPlayContainerTrp.rightMargin = CommonHelper.dp2px(0f)
            relPlayContainerTrp.topMargin = CommonHelper.dp2px(0f)
            binding.carView.setPadding(0, 0, 0, 0)
            binding.autoHideView.setIsFull(true)
        }
        // The params objects were changed in place. They are assigned back so the views are laid
        // out again.
        binding.frameLayoutCar.layoutParams = layoutParams
        binding.carView.layoutParams = relPlayContainerTrp
    }

    /**
     * 是否展示控制区域
     */
    private fun showOrHideControlArea(isShow: Boolean) {
        // The back button is shown exactly when the other controls are hidden, which is in
        // landscape.
        val layoutBackGone = if (!isShow) View.VISIBLE else View.GONE
        val recyclerViewGone = if (isShow) View.VISIBLE else View.GONE
        showTab(isShow)
        binding.recyclerView.visibility = recyclerViewGone
        // The timeline bar takes part only in playback mode.
        if (isBack) {
            binding.kyeSeekBar.visibility = recyclerViewGone
        }
        binding.abnormalFeedback.visibility = recyclerViewGone
        binding.tvLastLocation.visibility = recyclerViewGone
        binding.layoutBack.visibility = layoutBackGone
    }

    private fun showTab(isShow: Boolean) {
        if (activity == null) return
        // Expects the host activity to be a PlayVideoActivity, because of the cast.
        val activity = requireActivity() as PlayVideoActivity
        activity.setTabLayout(isShow)
    }

    /**
     * 处理驾驶员列表 驾驶员区间的数据
     */
    private fun handleDriverList(
        driverBeans: List<DriverByTimeBean>,
        time: Long,
    ) {
        // An empty name hides the field; any other name is shown with a leading "-".
        val name = DriverListUtil.getDriverName(driverBeans, isBack, time)
        if (TextUtils.isEmpty(name)) {
            binding.tvDriverName.visibility = View.GONE
            return
        }
        binding.tvDriverName.visibility = View.VISIBLE
        binding.tvDriverName.text = "-$name"
    }

    /**
     * 返回是否拦截
     */
    fun onBackPressed(): Boolean {
        // In landscape the back press is consumed to return to portrait. Otherwise the player is
        // released and false lets the caller go ahead.
        if (activity != null && ScreenUtils.isLandscape(context)) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            binding.autoHideView.hideDate()
            return true
        }
        viewModel.release()
        return false
    }


    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        // Only the first visibility change calls lazyLoad.
        if (isInit) {
            return
        }
        lazyLoad()
        isInit = true
    }

    /**
     * An empty hook for subclasses, called once by onUserVisibleChanged.
     */
    protected open fun lazyLoad() {

    }

    /**
     * Releases the player, stops the timer and clears the feedback state, then marks the fragment
     * so later calls return at once.
     */
    private fun destroy() {
        if (isDestroyedd) {
            return
        }
        viewModel.release()
        mProgressTimer?.cancel()
        FeedBackUtil.clearFeedBackSuccesed()
        isInit = false
        isDestroyedd = true
    }

    override fun onPause() {
        super.onPause()
        // Releases early when the activity is finishing instead of waiting for onDestroy.
        if (requireActivity().isFinishing) {
            destroy()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroy()
    }

    companion object {
        /**
         * These keys hold the same strings that setParams and initBundle use.
         */
        private val TAG: String = BasePlayVideoFragment::class.java.name
        const val PLATENUMBER = "plateNumber"
        const val ISBACK = "isBack"
        const val VEHICLETYPE = "vehicleType"
    }
}
