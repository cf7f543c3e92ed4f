/*
 * Lets the user pick a to-do's stop date and time and its remind status, then returns both to the
 * caller as the activity result. The injected extras are read in onCreate before the views are set
 * up, so the calendar and the hmdp time picker open on the passed time, or on now when it is zero
 * or less. Both widgets write mStopTime. A calendar tap keeps the current clock time on the new
 * day and pushes it to the picker without firing the picker's callback. The picker's own callback
 * updates mStopTime and the shown text. The remind status is edited on a separate screen opened
 * with request code 4 and read back in onActivityResult.
 */
package com.sysarix.kuasheng.biz.todo.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.biz.todo.Const
import com.sysarix.kuasheng.biz.todo.R
import com.sysarix.kuasheng.biz.todo.databinding.ActivityTodoSelectTimeBinding
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.calendarview.CalendarBean
import com.sysarix.kuasheng.common.ui.calendarview.CalendarView
import com.sysarix.kuasheng.common.ui.calendarview.custom.CustomMonthView2
import com.sysarix.kuasheng.common.ui.calendarview.custom.CustomWeekView
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import java.util.Arrays

class TodoSelectTimeActivity : BaseActivity(), View.OnClickListener {

    /**
     * Nullable, so every view access goes through a safe call.
     */
    var binding: ActivityTodoSelectTimeBinding? = null

    private val TAG = "TodoSelectTimeActivity"

    @JvmField
    var mStopTime: Long = 0

    /**
     * Stays -1 when no extra is passed; it is handed as is to Const.getStopRemindStrId.
     */
    @JvmField
    var mStopRemindStatus = -1

    /**
     * The last selectable day for both the calendar range and the picker's end time; it also
     * limits the next-month arrow.
     */
    private val END_YEAR = 2050
    private val END_MONTH = 12
    private val END_DAY = 31

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before initViews, because the calendar and the picker both read mStopTime.
        ARouter.getInstance().inject(this)
        binding = ActivityTodoSelectTimeBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initViews()
        initEvent()
    }

    private fun initViews() {
        initCalendarView()
        initDatePicker()
        setRemindText()
    }

    private fun initEvent() {
        binding?.layoutClose?.setOnClickListener(this)
        binding?.layoutTodoStopTime?.setOnClickListener(this)
        binding?.layoutTodoRemind?.setOnClickListener(this)
        binding?.tvYearMonthPre?.setOnClickListener(this)
        binding?.tvYearMonthNext?.setOnClickListener(this)
        binding?.tvConfirm?.setOnClickListener(this)
    }

    private fun initCalendarView() {
        binding?.calendarView?.setMonthView(CustomMonthView2::class.java)
        binding?.calendarView?.setWeekView(CustomWeekView::class.java)
        binding?.calendarView?.setSelectSingleMode()

        val time = TimeUtil.getYearMonthDay(System.currentTimeMillis())
        // time is today; time2 is the day the calendar shows first.
        val time2 = TimeUtil.getYearMonthDay(if (mStopTime <= 0) System.currentTimeMillis() else mStopTime)
        KyLog.it(
            TAG,
            "initCalendarView: stopTime = ${Arrays.toString(time2).toString()}" + ", curTime = ${
                Arrays.toString(
                    time
                ).toString()
            }"
        )
        // The range starts today, so past days are out of range and go to onCalendarOutOfRange
        // instead of onCalendarSelect.
        binding?.calendarView?.setRange(time[0], time[1], time[2], END_YEAR, END_MONTH, END_DAY)
        binding?.calendarView?.scrollToCalendar(time2[0], time2[1], time2[2])

        //设置初始化年月文本
        binding?.tvYearMonth?.text = "${time2[0]}年${time2[1]}月"
        // The previous arrow is active only when the shown month is later than the current one:
        // today in month 5 and shown month 7 of the same year gives true, while shown month 5
        // gives false.
        setYearMonthPreSrc(time[0] < time2[0] || (time[0] == time2[0] && time[1] < time2[1]))
        // The next arrow stays active while the shown month is before END_MONTH of END_YEAR.
        setYearMonthNextSrc(time2[0] < END_YEAR || (time2[0] == END_YEAR && time2[1] < END_MONTH))
        //日历月份切换监听
        binding?.calendarView?.setOnMonthChangeListener { year, month ->
            KyLog.it(TAG, "onMonthChange: year = $year, month = $month")
            binding?.tvYearMonth?.text = "$year" + "年" + "$month" + "月"
            // time was captured when the screen opened, so these comparisons keep using that day.
            setYearMonthPreSrc(time[0] < year || (time[0] == year && time[1] < month))
            setYearMonthNextSrc(year < END_YEAR || (year == END_YEAR && month < END_MONTH))

        }
        //日历选中日期监听
        binding?.calendarView?.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: CalendarBean?) {
                calendar?.let {
                    KyLog.it(TAG, "onCalendarOutOfRange: calendar = $calendar")
                }
            }

            override fun onCalendarSelect(calendar: CalendarBean?, isClick: Boolean) {
                /*
                1. hms = 当前截止时间（未设置时为系统当前时间）的 时分秒
                2. 时分秒 + calendar.getTimeInMillis() = 选中的时间戳
                3. 设置 hmdp 显示选中的日期时间，但是不触发时间回调
                 */
                calendar?.let {

                    val curTime = if (mStopTime <= 0) System.currentTimeMillis() else mStopTime
                    // Adding the time-of-day part of curTime to the start of the selected day gives
                    // the same clock time on the picked date.
                    val hms = TimeUtil.getHourMinuteSecond(curTime)
                    // Subtracting the picked day's own time-of-day means the result does not
                    // depend on where timeInMillis falls within that day.
                    val selectTime = it.timeInMillis - TimeUtil.getHourMinuteSecond(it.timeInMillis) + hms
                    // Because the picker's callback does not fire here, mStopTime is assigned
                    // directly on the next line.
                    binding?.hmdp?.setSelectedTime(selectTime, false)
                    mStopTime = selectTime
                    KyLog.it(
                        TAG,
                        "onCalendarSelect: calendar = ${calendar.toString()}" +
                                ", calendar.getTimeInMillis() = ${calendar.timeInMillis}" +
                                ", hms = $hms" +
                                ", selectTime = $selectTime" +
                                ", isClick = $isClick"
                    )
                }
            }
        })
    }

    private fun setYearMonthPreSrc(canPre: Boolean) {
        // Only the icon changes; onClick still scrolls whatever the icon shows, and the calendar
        // range limits the move.
        binding?.tvYearMonthPre?.setImageResource(if (canPre) R.mipmap.ic_todo_date_pre_f else R.mipmap.ic_todo_date_pre)
    }

    private fun setYearMonthNextSrc(canNext: Boolean) {
        binding?.tvYearMonthNext?.setImageResource(if (canNext) R.mipmap.ic_todo_date_next_f else R.mipmap.ic_todo_date_next)
    }

    private fun initDatePicker() {
        // From here on mStopTime is positive, though later code still guards against zero.
        mStopTime = if (mStopTime <= 0) System.currentTimeMillis() else mStopTime
        //设置初始的时间文本
        binding?.tvStopTime?.text = TimeUtil.getDateTime8(mStopTime)

        val time = TimeUtil.getYearMonthDay(System.currentTimeMillis())
        // The picker window runs from midnight today to midnight at the start of the END day.
        // Months and days are not zero-padded.
        val beginTime = "${time[0]}-${time[1]}-${time[2]} 00:00"
        val endTime = "$END_YEAR-$END_MONTH-$END_DAY 00:00"

        KyLog.it(TAG, "initDatePicker: mStopTime = $mStopTime, beginTime = $beginTime, endTime = $endTime")
        //初始化时间选择控件
        binding?.hmdp?.initData({ timestamp: Long ->
            KyLog.it(TAG, "initDatePicker: onTimeSelected timestamp=$timestamp")
            // The picker callback keeps mStopTime and the shown text in step.
            mStopTime = timestamp
            binding?.tvStopTime?.text = TimeUtil.getDateTime8(timestamp)
        }, beginTime, endTime)

        // false stops this initial positioning from re-entering the callback above.
        binding?.hmdp?.setSelectedTime(mStopTime, false)
    }


    private fun setRemindText() {
        // Const maps the status to a string resource id.
        binding?.tvRemind?.text = getString(Const.getStopRemindStrId(mStopRemindStatus))
    }


    override fun onClick(v: View) {
        // A second click on the same view within 800 ms is dropped. Every path, this one included,
        // reports the click to ClickTracker exactly once.
        if (ViewClickUtil.isFastDoubleClick(v, 800)) {
            ClickTracker.trackViewOnClick(v)
            return
        }
        when {
            v.id == R.id.layout_todo_remind -> {
                RouterManager.jumpTodoStopRemindActivity(this, mStopRemindStatus, 4)
            }

            v.id == R.id.layout_todo_stop_time -> {
                // Toggles the picker; the text colour shows whether it is expanded.
                if (binding?.hmdp?.visibility == View.VISIBLE) {
                    binding?.hmdp?.visibility = View.GONE
                    binding?.tvStopTime?.setTextColor(Color.parseColor("#1B2240"))
                } else {
                    binding?.hmdp?.visibility = View.VISIBLE
                    // Re-syncs the picker on reopen, because calendar taps may have changed
                    // mStopTime while it was hidden.
                    binding?.hmdp?.setSelectedTime(
                        if (mStopTime > 0) mStopTime else System.currentTimeMillis(),
                        false
                    )
                    binding?.tvStopTime?.setTextColor(Color.parseColor("#5D55FF"))
                }
            }

            v.id == R.id.tv_year_month_pre -> {
                binding?.calendarView?.scrollToPre(true)
            }

            v.id == R.id.tv_year_month_next -> {
                binding?.calendarView?.scrollToNext(true)
            }

            v.id == R.id.tv_confirm -> {
                // Asks the picker whether its time fits, given the current time. A false result
                // shows a warning and keeps the screen open.
                val bl = binding?.hmdp?.isFitTime(System.currentTimeMillis())
                if (!bl!!) {
                    ToastUtil.showWarn("选中的时间不在可选范围内，请重新选择时间")
                    ClickTracker.trackViewOnClick(v)
                    return
                } else {
                    // Reuses the launch intent as the result data, so its original extras return
                    // too. The keys "stopTime" and "remindStatus" differ from the "stop_time" and
                    // "remind_status" keys read on entry.
                    val intent: Intent = intent
                    intent.putExtra("stopTime", mStopTime)
                    intent.putExtra("remindStatus", mStopRemindStatus)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            v.id == R.id.layout_close -> {
                // No result is set here, so the caller gets the default cancelled result.
                finish()
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4 matches the request code passed to jumpTodoStopRemindActivity. A missing status extra
        // reads as 0, and the text is refreshed only when the status changes.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            data?.let {
                val i: Int = it.getIntExtra("status", 0)
                if (mStopRemindStatus != i) {
                    mStopRemindStatus = i
                    setRemindText()
                }
            }
        }
    }

}
