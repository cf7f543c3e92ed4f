/*
 * Shows a month/week calendar above either a paged schedule list or a one-day timeline, and keeps
 * the two in step through a view model shared with the host activity. Day taps, week and month
 * paging, the Today button and list drags all go through update, which merges partial arguments
 * and passes them to setControl once withViewCreated emits. The observer in initDataObserve reads
 * the changeMod bits of controlModel to decide whether to switch views, relabel the date, reload
 * list or day data, or refetch red points. Results come back through calendarRedPoints,
 * dayModel.calendarListLD and listModel.listRefresh. onViewCreated runs views, then observers,
 * then initData, so the first update finds bound views and live observers.
 */
package com.sysarix.kuasheng.biz.calendar.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.adapter.CalendarListAdapter
import com.sysarix.kuasheng.biz.calendar.adapter.ScheduleAdapter
import com.sysarix.kuasheng.biz.calendar.databinding.FragmentCalendarBinding
import com.sysarix.kuasheng.biz.calendar.helper.CalendarDetailHelper
import com.sysarix.kuasheng.biz.calendar.model.CalendarContactItem
import com.sysarix.kuasheng.biz.calendar.model.CalendarItemModel
import com.sysarix.kuasheng.biz.calendar.model.DisplayModel
import com.sysarix.kuasheng.biz.calendar.model.WeekItemModel
import com.sysarix.kuasheng.biz.calendar.model.isDecryptable
import com.sysarix.kuasheng.biz.calendar.model.itemModelsInDay
import com.sysarix.kuasheng.biz.calendar.model.getReplaceTitle
import com.sysarix.kuasheng.biz.calendar.ui.widget.calendar.WeekViewEvent
import com.sysarix.kuasheng.biz.calendar.ui.widget.scheduleview.ScheduleEdit
import com.sysarix.kuasheng.biz.calendar.util.ColorUtil
import com.sysarix.kuasheng.biz.calendar.util.UserUtil
import com.sysarix.kuasheng.biz.calendar.util.clearDayO
import com.sysarix.kuasheng.biz.calendar.util.idp
import com.sysarix.kuasheng.biz.calendar.util.parseCalendar
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.CalendarUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.calendarview.CalendarBean
import com.sysarix.kuasheng.common.ui.calendarview.CalendarLayout
import com.sysarix.kuasheng.common.ui.calendarview.CalendarView
import com.sysarix.kuasheng.common.ui.calendarview.custom.CustomMonthView
import com.sysarix.kuasheng.common.ui.calendarview.custom.CustomWeekView
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.router.navigation.RouterManager
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import org.joda.time.LocalDate
import org.joda.time.Period

@Suppress("MemberVisibilityCanPrivate")
class CalendarFragment : BaseFragment(R.layout.fragment_calendar) {
    /**
     * Argument keys read once in initData; missing keys fall back to list mode, names hidden, edit
     * hidden and detail enabled.
     */
    companion object {
        const val EXTRA_STR_ACCOUNT = "extra_str_account"
        const val EXTRA_BOOL_IS_LIST = "extra_bool_is_list"
        const val EXTRA_BOOL_IS_SHOW_NAME = "extra_bool_is_show_name"
        const val EXTRA_BOOL_IS_SHOW_EDIT = "extra_bool_is_show_edit"
        const val EXTRA_BOOL_IS_CALENDAR_DETAIL_ENABLE = "extra_bool_is_calendar_detail_enable"
    }

    private val mBinding by FragmentBindingProperty(FragmentCalendarBinding::class.java)

    /**
     * Scoped to requireActivity(), so the view model outlives this fragment's view and is shared
     * with anything else using the activity as owner.
     */
    private val mViewModel by viewModels<CalendarViewModel>({ requireActivity() })

    /**
     * CalendarLayout asks the registered CalendarScrollView whether its content is at the top.
     * List mode registers a throwaway View whose answer is always false. Day mode answers true
     * only when no edit box is showing and the schedule is scrolled to zero.
     */
    private fun switchListOrDayView(isListView: Boolean) {
        if (isListView) {
            mBinding.recycler.visibility = View.VISIBLE
            mBinding.scheduleScrollView.visibility = View.GONE
            mBinding.weekView.visibility = View.GONE
            mBinding.llCalendarAllDayContainer.visibility = View.GONE
            mBinding.vCalendarBottomLine.visibility = View.GONE
            mBinding.calendarLayout.setScrollView(object : View(context), CalendarLayout.CalendarScrollView {
                override fun isScrollToTop(): Boolean {
                    return false
                }
            })
        } else {
            mBinding.recycler.visibility = View.GONE
            mBinding.scheduleScrollView.visibility = View.VISIBLE
            mBinding.weekView.visibility = View.VISIBLE
            // The all-day strip reappears only if refreshAllDay has already added rows to
            // llCalendarAllDay.
            mBinding.llCalendarAllDayContainer.visibility = if (mBinding.llCalendarAllDay.childCount > 0) View.VISIBLE else View.GONE
            mBinding.vCalendarBottomLine.visibility = View.GONE
            mBinding.calendarLayout.setScrollView(object : View(context), CalendarLayout.CalendarScrollView {
                override fun isScrollToTop(): Boolean {
                    return !mBinding.weekView.editIsShow() && mBinding.scheduleScrollView.scrollY == 0
                }
            })
        }
    }

    /**
     * Timed (not all-day) events from the latest day load. dayViewAdapter receives this same list,
     * and onItemClickListener indexes it by position, so it is cleared and refilled in place
     * rather than replaced.
     */
    private val weekViewEvents = ArrayList<WeekViewEvent>()

    @Suppress("JoinDeclarationAndAssignment")
    private val dayViewAdapter by lazy { ScheduleAdapter(mBinding.weekView) }

    private var onMonthChangeListener: ((Int, Int) -> Unit)? = null
    private var onSelDayChangeListener: ((Int, Int, Int) -> Unit)? = null

    private var listLayoutManager: LinearLayoutManager? = null
    private var calendarListAdapter: CalendarListAdapter? = null
    /**
     * True while the finger drags the list. It gates list-to-calendar syncing, and it makes
     * listScrollSelTime bail out so a programmatic jump does not fight the user's drag.
     */
    private var mIsClick: Boolean = false
    /**
     * When set from arguments, the day view prefixes each event title with the item's visibleName.
     */
    private var itemShowName: Boolean = false
    /**
     * Passed to CalendarDetailHelper.decodeOrToDetail and to the list adapter. initData overwrites
     * it from the arguments after the adapter has been created.
     */
    private var isCalendarDetailEnable = true

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecyclerView() {
        listLayoutManager = LinearLayoutManager(context)
        mBinding.recycler.layoutManager = listLayoutManager
        calendarListAdapter = CalendarListAdapter().apply {
            with(loadMoreModule) {
                // A preLoadNumber of 5 lets load-more start before the very last row is reached;
                // results come back through listRefresh.
                preLoadNumber = 5
                setOnLoadMoreListener {
                    mViewModel.listModel.onLoadMoreRequested()
                }
                loadMoreView = CustomLoadMoreView()
                isEnableLoadMore = true
            }
            with(upFetchModule) {
                setOnUpFetchListener {
                    // The flag is set before requesting, so the adapter does not ask again until
                    // the UpFetch branch of the listRefresh observer clears it.
                    upFetchModule.isUpFetching = true
                    mViewModel.listModel.onFetchMoreRequested()
                }
                isUpFetchEnable = true
            }
        }.apply {
            // Copies the default value at creation time; initData later pushes the argument value
            // into the adapter.
            this.isCalendarDetailEnable = isCalendarDetailEnable
        }
        mBinding.recycler.adapter = calendarListAdapter
        mBinding.recycler.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Scroll distance in pixels accumulated since the last sync or since the list went
            // idle.
            private var recyclerY = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        mIsClick = true
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        mIsClick = false
                        // Idle ends the drag, so a fling's remaining motion after release does not
                        // move the calendar.
                        recyclerY = 0
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerY += dy
                // The list drives the calendar only while the user is dragging, and only once the
                // accumulated scroll reaches 50px. The counter is reset each time it fires, so
                // the calendar is synced repeatedly during a drag and not on every pixel.
                if (mIsClick && abs(recyclerY) >= 50) {
                    recyclerY = 0
                    // A missing layout manager is treated as position 0. RecyclerView.NO_POSITION
                    // (-1) fails the check below and skips the sync.
                    val firstPosition = listLayoutManager?.findFirstVisibleItemPosition() ?: 0
                    KyLog.d("calendar_debug", "firstPosition:${firstPosition}", false)
                    if (firstPosition >= 0) {
                        // Adapter positions include header rows, so the header count is subtracted
                        // to get the index into the data list.
                        val data = calendarListAdapter?.getItem(firstPosition - (calendarListAdapter?.headerLayoutCount
                            ?: 0))
                        // Both row types carry a start time; any other row type yields null and
                        // nothing is synced.
                        when (data) {
                            is CalendarItemModel -> {
                                data.startTime?.parseCalendar()
                            }
                            is WeekItemModel -> {
                                data.startTime.parseCalendar()
                            }
                            else -> {
                                null
                            }
                        }?.let {
                            // Calendar.MONTH is zero-based, so 1 is added for scrollToCalendar;
                            // e.g. a row in March gives MONTH 2 and passes 3.
                            mBinding.calendarView.scrollToCalendar(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH), true)
                            // Also pushes the new day into the view model, so the date label and
                            // red points follow the list.
                            update(selDate = it.clearDayO().timeInMillis)
                        }
                    }
                }
            }
        })
    }

    /**
     * Scans the loaded list, in order, for the row that best matches the selected day. A row on
     * the same day wins at once. Within the selected week, the nearest row on either side is
     * picked, with ties going to the earlier one. Example: Wednesday is selected, and the week has
     * rows on Monday and Friday; both are two days away, so the scan picks index - 1, the Monday
     * row. A negative diffWeek stops the scan early.
     */
    private fun listScrollSelTime() {
        if (mIsClick) return
        // Any exception during the scan or the scroll is swallowed by runCatching, and the list
        // stays where it is.
        runCatching {
            var firstSel = -1
            val selTime = mViewModel.controlModel.value?.selDate ?: 0L
            calendarListAdapter?.data?.let {
                // last item of the selected week that starts before the selected time
                var beforeModel: CalendarItemModel? = null
                // week header of the selected week, used when no item matches
                var weekIndex = -1
                var index = 0
                while (index < it.size) {
                    val item = it[index]
                    if (item is CalendarItemModel) {
                        if (CalendarUtil.diff(item.startTime ?: 0L, selTime) == 0) {
                            firstSel = index
                            break
                        }
                        val diffWeek = CalendarUtil.diffWeek(item.startTime ?: 0L, selTime)
                        if (diffWeek < 0) break
                        if (diffWeek == 0) {
                            val startTime = item.startTime
                            if (startTime != null) {
                                if (startTime < selTime) {
                                    beforeModel = item
                                } else {
                                    // With no earlier row, beforeTime is 0, which is far from
                                    // selTime, so the later row at index is chosen.
                                    val beforeTime = beforeModel?.startTime ?: 0L
                                    firstSel = if (abs(beforeTime - selTime) <= abs(startTime - selTime)) index - 1 else index
                                    break
                                }
                            }
                        }
                    } else if (item is WeekItemModel) {
                        val diffWeek = CalendarUtil.diffWeek(item.startTime, selTime)
                        if (diffWeek < 0) break
                        if (diffWeek == 0) {
                            weekIndex = index
                        }
                    }
                    index++
                }
                // Nothing matched, so the week header is used; if there is no header either,
                // firstSel stays -1 and nothing scrolls.
                if (firstSel < 0) {
                    firstSel = weekIndex
                }
            }

            if (firstSel >= 0) {
                // The header count is added back to turn the data index into an adapter position;
                // an offset of 0 puts the row at the top.
                listLayoutManager?.scrollToPositionWithOffset((calendarListAdapter?.headerLayoutCount ?: 0) + firstSel, 0)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // The custom month and week cell views are set before any listener is attached.
        mBinding.calendarView.setMonthView(CustomMonthView::class.java)
        mBinding.calendarView.setWeekView(CustomWeekView::class.java)

        //设置日期单选
        mBinding.calendarView.setSelectSingleMode()

        // A week page change asks for data from the first to the last day shown on that page.
        mBinding.calendarView.setOnWeekChangeListener { newWeekCalendars ->
            update(dateRange = getCurrentStartEndTime(newWeekCalendars))
        }
        // The range starts on the 1st of the month and ends on the 1st of the next; e.g. month 3
        // sets MONTH 2, day 1, and after add gives MONTH 3, day 1. set() leaves the milliseconds
        // from getInstance untouched, so both ends carry the same sub-second offset.
        mBinding.calendarView.setOnMonthChangeListener { year, month ->
            onMonthChangeListener?.invoke(year, month)
            val instance = Calendar.getInstance()
            instance.set(year, month - 1, 1, 0, 0, 0)
            val startTime = instance.timeInMillis
            instance.add(Calendar.MONTH, 1)
            val endValue = instance.timeInMillis
            update(dateRange = Pair(startTime, endValue))
        }

        // The arrow icon is turned around its centre, 180° in month view and 0° in week view, and
        // the data range is then reset to the days now shown.
        mBinding.calendarView.setOnViewChangeListener { isMonthView ->
            mBinding.ivCalendarRaw.run {
                pivotX = (width / 2f)
                pivotY = (height / 2f)
                rotation = if (isMonthView) 180f else 0f
            }
            update(dateRange = getCurrentStartEndTime(if (isMonthView) mBinding.calendarView.currentMonthCalendars else mBinding.calendarView.currentWeekCalendars))
        }

        mBinding.ivCalendarRaw.setOnClickListener{
            if (mBinding.calendarLayout.isExpand) {
                mBinding.calendarLayout.shrink()
            } else {
                mBinding.calendarLayout.expand()
            }
        }

        // The single selection is cleared before scrolling to the current day, and the view model
        // then gets today's clearDayO value as selDate.
        mBinding.tvToday.setOnClickListener {
            mBinding.calendarView.clearSingleSelect()
            mBinding.calendarView.scrollToCurrent(true)
            val todayStartTime = Calendar.getInstance().clearDayO().timeInMillis
            update(selDate = todayStartTime)
        }
        mBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: CalendarBean?) {
            }

            // Selections with isClick false are ignored, so only taps push a new selDate. A null
            // bean falls back to 0.
            override fun onCalendarSelect(calendar: CalendarBean?, isClick: Boolean) {
                if (isClick) update(selDate = calendar?.timeInMillis?.parseCalendar()?.clearDayO()?.timeInMillis
                        ?: 0)
            }
        })

        // selTime is the selected day plus the time elapsed since today's clearDayO point. castFun
        // then replaces its hour, minute and second with the edit box's Period fields and zeroes
        // the milliseconds, so only the calendar day of selTime survives. Example: a startPeriod
        // of 9h 30m gives 09:30:00.000 on the selected day.
        mBinding.weekView.onCreateClickListener = {
            val editView: ScheduleEdit = it as ScheduleEdit
            val selTime = mViewModel.controlModel.value?.let {
                it.selDate + (System.currentTimeMillis() - Calendar.getInstance().clearDayO().timeInMillis)
            } ?: System.currentTimeMillis()
            val castFun: (Long, Period) -> Long = { selTime, pri ->
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = selTime
                calendar.set(Calendar.HOUR_OF_DAY, pri.hours)
                calendar.set(Calendar.MINUTE, pri.minutes)
                calendar.set(Calendar.SECOND, pri.seconds)
                calendar.set(Calendar.MILLISECOND, 0)
                calendar.timeInMillis
            }
            val startTime = castFun(selTime, editView.startPeriod)
            val endTime = castFun(selTime, editView.endPeriod)
            RouterManager.router(
                "/biz_calendar/CalendarAddActivity",
                mapOf(
                    "extra_time_start" to startTime,
                    "extra_time_end" to endTime,
                )
            )
        }
        // The position refers to weekViewEvents. After a decode, the event's name is replaced with
        // the new title, and the whole day view is redrawn.
        mBinding.weekView.onItemClickListener = { _, position ->
            val data = weekViewEvents[position].data as CalendarItemModel?
            if (data != null) {
                CalendarDetailHelper.decodeOrToDetail(data, isCalendarDetailEnable = isCalendarDetailEnable) {
                    weekViewEvents[position].name = data.getReplaceTitle()
                    dayViewAdapter.notifyAllChange()
                }

            }
        }

        // The current-time line is drawn only when the shown day is today; long-pressing an item
        // does nothing.
        mBinding.weekView.setOnlyTodayShowCurrentTime(true)
        mBinding.weekView.setItemLongClickListener(null)

        //设置适配器
        mBinding.weekView.setAdapter(dayViewAdapter)
        // The adapter is attached before any day data arrives, so the first draw uses an empty
        // event list.
        dayViewAdapter.notifyAllChange()
    }

    @SuppressLint("SetTextI18n")
    private fun initDataObserve() {
        // changeMod is a bit set. Kotlin's infix `and` binds tighter than `>`, so each test checks
        // the masked bit. Work is collected into flags first, so a single emission reloads the day
        // or the list at most once.
        mViewModel.controlModel.observe(viewLifecycleOwner) {
            var needDetectDayDate = false
            if (it.changeMod and 0x01 > 0) {
                switchListOrDayView(it.displayModel == DisplayModel.List)
                needDetectDayDate = it.displayModel == DisplayModel.Day
            }

            var needRedPoint = false
            var needDetectListDate = false
            if (it.changeMod and 0x02 > 0) {
                needRedPoint = true
                if (it.displayModel == DisplayModel.Day) {
                    needDetectDayDate = true
                } else {
                    needDetectListDate = true
                }
            }
            if (it.changeMod and 0x04 > 0) {
                selDateChange(it)
                when {
                    it.displayModel == DisplayModel.Day -> {
                        needDetectDayDate = true
                    }
                    // If the new day lies within the range the list has already loaded, the list
                    // only scrolls; otherwise the list is rebuilt from Init.
                    it.selDate in mViewModel.listModel.listStartTime..mViewModel.listModel.listEndTime -> {
                        listScrollSelTime()
                    }
                    else -> {
                        mViewModel.listModel.getListCalendar(CalendarListViewModel.LoadMore.Init)
                    }
                }
            }

            if (it.changeMod and 0x08 > 0) {
                needRedPoint = true
            }

            // Without a non-blank employeeNumber, an emission can only switch views and relabel
            // the date; no red points, day data or list data are requested.
            if (!it.account.employeeNumber.isNullOrBlank()) {
                if (needRedPoint) {
                    mViewModel.getCalendarRedPoint()
                }
                // Bit 0x10 forces a reload of whichever view is active, even when no other bit
                // asked for one.
                if (it.changeMod and 0x10 > 0) {
                    if (it.displayModel == DisplayModel.Day) {
                        needDetectDayDate = true
                    } else {
                        needDetectListDate = true
                    }
                }
                if (needDetectDayDate) {
                    mViewModel.dayModel.updateSelCalendar()
                }
                if (needDetectListDate) {
                    mViewModel.listModel.getListCalendar(CalendarListViewModel.LoadMore.Init)
                }
            }
        }

        mViewModel.calendarRedPoints.observe(viewLifecycleOwner) {
            it?.let {
                // Red points are keyed by their yyyyMMdd text, so several timestamps on the same
                // day collapse into one entry (the last wins). Each value is a CalendarBean with a
                // one-based month.
                mBinding.calendarView.setSchemeDate(it.map { yyyyMMdd.format(Date(it)) to it }.toMap().mapValues { en ->
                    Calendar.getInstance().apply {
                        timeInMillis = en.value
                    }.run {
                        CalendarBean().apply {
                            year = get(Calendar.YEAR)
                            month = get(Calendar.MONTH) + 1
                            day = get(Calendar.DAY_OF_MONTH)
                        }
                    }
                })
            }
        }

        // Day data is flattened into items per day, mapped to WeekViewEvent, and then split: timed
        // events go to the timeline, and all-day ones go to refreshAllDay.
        mViewModel.dayModel.calendarListLD.observe(viewLifecycleOwner) {
            try {
                val data = it?.flatMap { it.itemModelsInDay }?.map { item ->
                    val startTime = Calendar.getInstance().apply {
                        timeInMillis = item.startTime ?: 0L
                    }
                    val endTime = Calendar.getInstance().apply {
                        timeInMillis = item.endTime ?: 0L
                    }
                    val isAllDay = CalendarUtil.isAllDay(startTime, endTime)

                    // visibleName is written onto the model itself, so refreshAllDayGetAllDayText
                    // and this title build later use the same prefix.
                    if (itemShowName && item.employeeName != UserUtil.employeeNumber) {
                        item.visibleName = item.employeeName?.let { "$it" }.takeIf { !it.isNullOrBlank() } ?: ""
                    } else {
                        item.visibleName = ""
                    }

                    WeekViewEvent().apply {
                        this.isAllDay = isAllDay
                        id = item.id ?: 0L
                        this.data = item
                        name = "${item.visibleName}${item.getReplaceTitle() ?: ""}"
                        color = resources.getColor(ColorUtil.getSubscribeColor(item.scheduleColor))
                        lapsedColor = resources.getColor(ColorUtil.getSubscribeColorLapsed(item.scheduleColor))
                        strokeColor = Color.parseColor("#9AFFFFFF")
                        this.startTime = startTime
                        this.endTime = endTime
                    }
                } ?: emptyList()
                // The list is refilled in place because dayViewAdapter and the click handler hold
                // this same list.
                weekViewEvents.clear()
                weekViewEvents.addAll(data.filter { !it.isAllDay })
                // On today the timeline scrolls to the current time; on any other day it scrolls
                // to the first timed event's start, and it does not move when there are no events.
                if (CalendarUtil.isSameDay(System.currentTimeMillis(), mViewModel.controlModel.value?.selDate
                                ?: 0)) {
                    mBinding.weekView.scrollToCurTime()
                } else {
                    weekViewEvents.firstOrNull()?.let {
                        it.startTime?.run {
                            mBinding.weekView.scrollToTime(get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE))
                        }
                    }

                }

                refreshAllDay(data.filter { it.isAllDay })
                dayViewAdapter.update(weekViewEvents)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Init replaces the rows; UpFetch prepends them and clears the up-fetch flag; any other
        // mode appends them and ends the load-more spinner.
        mViewModel.listModel.listRefresh.observe(viewLifecycleOwner) {
            when (it.first) {
                CalendarListViewModel.LoadMore.Init -> {
                    calendarListAdapter?.setList(it.second)
                }
                CalendarListViewModel.LoadMore.UpFetch -> {
                    calendarListAdapter?.addData(0, it.second)
                    calendarListAdapter?.upFetchModule?.isUpFetching = false
                }
                else -> {
                    calendarListAdapter?.addData(it.second)
                    calendarListAdapter?.loadMoreModule?.loadMoreComplete()
                }
            }
            // A one-shot layout listener waits until the new rows are laid out, removes itself,
            // and then scrolls to the selected day; scrolling earlier would use stale positions.
            mBinding.recycler.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            mBinding.recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            listScrollSelTime()
                        }
                    }
            )
        }
    }

    /**
     * Builds the header label from a relative-day word plus month, day and weekday. Example: when
     * diff is 1, the label starts with 明天. A Sunday has DAY_OF_WEEK 1 and so reads index 0 of
     * week_string_array. Any diff outside -1..1 gets no prefix.
     */
    private fun selDateChange(it: ControlModel?) {
        it?.let {
            val date = System.currentTimeMillis()
            val diff = CalendarUtil.diff(date, it.selDate)
            val text = when (diff) {
                -1 -> {
                    "昨天"
                }
                0 -> {
                    "今天"
                }
                1 -> {
                    "明天"
                }
                else -> {
                    ""
                }
            }
            val selTimeCalendar = it.selDate.parseCalendar()
            val selYear = selTimeCalendar[Calendar.YEAR]
            val selMonth = selTimeCalendar[Calendar.MONTH] + 1
            val selDay = selTimeCalendar[Calendar.DATE]
            mBinding.tvDate.text = "$text${selMonth}月${selDay}日周" + context?.resources?.getStringArray(
                    com.sysarix.kuasheng.common.ui.R.array.week_string_array)?.get(selTimeCalendar[Calendar.DAY_OF_WEEK] - 1)
            // The Today button is disabled while today is already selected.
            mBinding.tvToday.isEnabled = diff != 0
            mBinding.weekView.setSelectedDate(LocalDate(it.selDate))

            // External listeners hear every change of the selected date, with a one-based month.
            onMonthChangeListener?.invoke(selYear, selMonth)
            onSelDayChangeListener?.invoke(selYear, selMonth, selDay)
        }
    }

    /**
     * Rebuilds the all-day strip from scratch, one 20-unit-high row per event. An ended event gets
     * the past colour and background. Tapping a row decodes or opens the item and then refreshes
     * only that row's text.
     */
    private fun refreshAllDay(data: List<WeekViewEvent>) {
        mBinding.llCalendarAllDay.removeAllViews()
        data.forEach { item ->
            mBinding.llCalendarAllDay.addView(TextView(context).apply {
                val itemModel = item.data as CalendarItemModel?
                val buildAllDayText = refreshAllDayGetAllDayText(itemModel)
                text = buildAllDayText.first
                textSize = 13f
                setTextColor(if (buildAllDayText.second) resources.getColor(R.color.color_888ea6) else Color.parseColor("#5D55FF"))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                minHeight = resources.idp(20)
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, resources.idp(20))
                setPadding(resources.idp(7), 0, 0, 0)
                setBackgroundResource(if (buildAllDayText.second) R.drawable.bg_schedule_item_past else R.drawable.bg_schedule_item_future)
                setOnClickListener {
                    if (itemModel != null) {
                        CalendarDetailHelper.decodeOrToDetail(itemModel, isCalendarDetailEnable = isCalendarDetailEnable) {
                            text = refreshAllDayGetAllDayText(itemModel).first
                        }
                    }
                }
            })
        }
        mBinding.llCalendarAllDayContainer.layoutParams = mBinding.llCalendarAllDayContainer.layoutParams.apply {
            // The container height is resources.idp(6 + 20 * size); e.g. three rows give idp(66),
            // and an empty list gives idp(6) before the container is hidden.
            height = resources.idp(6 + 20 * data.size)
        }
        mBinding.llCalendarAllDayContainer.visibility = if (mBinding.llCalendarAllDay.childCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * Returns the bold title and whether the event has ended. A null endTime counts as 0 and so as
     * ended. For decryptable items, only the title part after the visibleName prefix is coloured;
     * e.g. a 3-character prefix with a 5-character title colours the characters from 3 to 8.
     */
    private fun refreshAllDayGetAllDayText(model: CalendarItemModel?): Pair<SpannableStringBuilder, Boolean> {
        val name0 = "${model?.visibleName ?: ""}${model?.getReplaceTitle() ?: ""}"
        val st = SpannableStringBuilder()
        st.append(name0)
        st.setSpan(StyleSpan(Typeface.BOLD), 0, name0.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        val isAfterEndTime = (model?.endTime ?: 0) <= System.currentTimeMillis()

        if (model?.isDecryptable() == true) {
            st.setSpan(ForegroundColorSpan(Color.parseColor(if (isAfterEndTime) "#9B95FE" else "#7972fe")), model.visibleName?.length ?: 0, name0.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return st to isAfterEndTime
    }

    /**
     * The order matters: views and listeners, then observers, then initData's first update.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initDataObserve()
        initData()
    }

    private fun initView() {
        initRecyclerView()
        initListener()
    }

    /**
     * Formats red-point keys for setSchemeDate in the default locale; it is public and mutable.
     */
    var yyyyMMdd = SimpleDateFormat("yyyyMMdd")
    /**
     * The initial data range comes from the week page, even when the calendar starts in month
     * view. Defaults: list mode true, names hidden, detail enabled, edit hidden; tempCode is
     * always sent as 0 here.
     */
    private fun initData() {
        val monthTimeBean = getCurrentStartEndTime(mBinding.calendarView.currentWeekCalendars)
        val selDateTime = mBinding.calendarView.selectedCalendar.let {
            Calendar.getInstance().apply {
                timeInMillis = it.timeInMillis
            }
        }.clearDayO().timeInMillis
        val account = arguments?.getString(EXTRA_STR_ACCOUNT)
        val isList = arguments?.getBoolean(EXTRA_BOOL_IS_LIST, true) ?: true
        itemShowName = arguments?.getBoolean(EXTRA_BOOL_IS_SHOW_NAME) ?: false
        isCalendarDetailEnable = arguments?.getBoolean(EXTRA_BOOL_IS_CALENDAR_DETAIL_ENABLE, true) ?: true
        calendarListAdapter?.isCalendarDetailEnable = isCalendarDetailEnable
        mBinding.weekView.setShowEdit(arguments?.getBoolean(EXTRA_BOOL_IS_SHOW_EDIT) ?: false)
        update(
            displayModel = if (isList) DisplayModel.List else DisplayModel.Day,
            account = CalendarContactItem(employeeNumber = account),
            tempCode = 0,
            dateRange = monthTimeBean,
            selDate = selDateTime,
        )
    }

    /**
     * Both ends are the midnight of the first and last beans, with milliseconds left from
     * getInstance, so the end marks the start of the last day, not its end. An empty list makes
     * first() throw.
     */
    private fun getCurrentStartEndTime(list: List<CalendarBean>): Pair<Long, Long> {
        val calendar = Calendar.getInstance().apply {
            val calendarFirst = list.first()
            set(calendarFirst.year, calendarFirst.month - 1, calendarFirst.day, 0, 0, 0)
        }
        val monthStart = calendar.timeInMillis
        calendar.apply {
            val calendarLast = list.last()
            set(calendarLast.year, calendarLast.month - 1, calendarLast.day, 0, 0, 0)
        }
        val monthEnd = calendar.timeInMillis
        return Pair(monthStart, monthEnd)
    }

    /**
     * Forces both adapters to redraw on return, e.g. after a detail page has changed an item.
     */
    override fun onResume() {
        super.onResume()
        calendarListAdapter?.notifyDataSetChanged()
        dayViewAdapter.notifyAllChange()
    }

    /**
     * Pending arguments for setControl, in the order displayModel, account, tempCode, selDate,
     * dateRange; null means no change.
     */
    private var updateParams = Array<Any?>(5) { null }
    private var updateDisposable: Disposable? = null
    /**
     * Calls made before the pending subscription fires are merged. Example: update(selDate = x)
     * followed by update(dateRange = r) disposes the first subscription and sends one setControl
     * with both values. forceRefresh is not stored, so only the last call's value reaches
     * setControl. The slots are cleared after sending, so the next call carries only what changed.
     */
    fun update(
            displayModel: DisplayModel? = null,
            account: CalendarContactItem? = null,
            tempCode: Int? = null,
            selDate: Long? = null,
            dateRange: Pair<Long, Long>? = null,
            forceRefresh: Boolean = false,
    ) {
        KyLog.it("CalendarFragment",
            "update:displayModel=$displayModel;account=$account;tempCode=$tempCode;selDate=$selDate;dateRange=$dateRange;forceRefresh=$forceRefresh"
        )
        updateParams = arrayOf(
                displayModel ?: updateParams[0],
                account ?: updateParams[1],
                tempCode ?: updateParams[2],
                selDate ?: updateParams[3],
                dateRange ?: updateParams[4]
        )
        updateDisposable?.dispose()
        updateDisposable = withViewCreated().subscribe { _, _ ->
            mBinding.calendarView.updateCurrentDate()
            mViewModel.setControl(
                    updateParams[0] as DisplayModel?,
                    updateParams[1] as CalendarContactItem?,
                    updateParams[2] as Int?,
                    updateParams[3] as Long?,
                    updateParams[4] as Pair<Long, Long>?,
                    forceRefresh
            )
            updateParams = Array(5) { null }
        }
    }

    /**
     * Falls back to the current time when controlModel has not emitted yet.
     */
    fun getSelCalendarTime(): Long {
        return mViewModel.controlModel.value?.selDate ?: System.currentTimeMillis()
    }

    /**
     * The listener gets year and one-based month from both month paging and selected-date changes.
     */
    fun setOnMonthChangListener(listener: (Int, Int) -> Unit) {
        onMonthChangeListener = listener
    }

    /**
     * The listener is called on each selected-date change with year, one-based month and day.
     */
    fun setOnSelDayChangeListener(listener: (Int, Int, Int) -> Unit) {
        onSelDayChangeListener = listener
    }
}
