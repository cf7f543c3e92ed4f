package com.sysarix.kuasheng.biz.calendar.ui.time

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.sysarix.kuasheng.biz.calendar.databinding.ActivityCalendarSchduleTimeBinding
import com.sysarix.kuasheng.biz.calendar.net.CalendarRepository
import com.sysarix.kuasheng.biz.calendar.ui.widget.calendar.WeekViewEvent
import com.sysarix.kuasheng.biz.calendar.util.ColorUtil
import com.sysarix.kuasheng.biz.calendar.util.DateFormatUtils
import com.sysarix.kuasheng.biz.calendar.util.clearDayO
import com.sysarix.kuasheng.biz.calendar.util.parseCalendar
import com.sysarix.kuasheng.common.ui.BaseActivity
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

/**
 * 查看参与人忙闲：所选日程那一天每位参与人的日程，以及服务端给出的空闲时间提示。
 * 参数：extra_employee_number 参与人工号，extra_time_start / extra_time_end 正在创建的日程起止时间。
 */
class CalendarScheduleTimeActivity : BaseActivity() {

    private lateinit var mBinding: ActivityCalendarSchduleTimeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCalendarSchduleTimeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.actionBar.setTitleTxt("查看忙闲")
        mBinding.actionBar.setBackOnClickListener { finish() }

        val employeeNumbers = intent.getStringArrayListExtra("extra_employee_number") ?: arrayListOf()
        val start = intent.getLongExtra("extra_time_start", System.currentTimeMillis())
        val end = intent.getLongExtra("extra_time_end", start)
        mBinding.tvDate.text = DateFormatUtils.long2Str(start, "MM月dd日 E")
        mBinding.weekView.setSelectedTime(start.parseCalendar(), end.parseCalendar())

        val dayStart = start.parseCalendar().clearDayO().timeInMillis
        val dayEnd = dayStart + 24L * 60 * 60 * 1000 - 1
        lifecycleScope.launch {
            val res = CalendarRepository.getParticipantCalendarList(
                scheduleAccounts = employeeNumbers.joinToString(","),
                startTime = dayStart,
                endTime = dayEnd,
            )
            if (!res.success) {
                res.showWarnMsg()
                return@launch
            }
            mBinding.tvDesc.text = res.data?.ksScheduleInfoTipVo?.remark ?: ""
            val people = res.data?.scheduleEmployeeVOList.orEmpty()
            mBinding.weekView.setColumns(
                people.map { it.name ?: it.employeeNumber ?: "" },
                people.map { person ->
                    person.ksScheduleInfoVoList.orEmpty().map { item ->
                        WeekViewEvent(item.id ?: 0L, item.title, null, (item.startTime ?: 0L).parseCalendar(), (item.endTime ?: 0L).parseCalendar(), false).apply {
                            color = ContextCompat.getColor(this@CalendarScheduleTimeActivity, ColorUtil.getSubscribeColor(item.scheduleColor))
                            data = item
                        }
                    }
                }
            )
        }
    }
}
