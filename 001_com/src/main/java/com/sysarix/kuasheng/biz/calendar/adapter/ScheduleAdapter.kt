/*
 * Feeds a ScheduleView with one hour-and-minute time slot per calendar event and styles each
 * slot's label. update stores the events and converts each one into a Triple of start Period, end
 * Period and name. It fills list in the same order, so list[i] and mEvent[i] describe the same
 * event. bindView relies on that alignment: it finds the item's index in list and reads the
 * matching event's CalendarItemModel to build the spanned text and colors. notifyAllChange closes
 * any open edit view and then asks the view to redraw every item.
 */
package com.sysarix.kuasheng.biz.calendar.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.model.CalendarItemModel
import com.sysarix.kuasheng.biz.calendar.model.getReplaceTitle
import com.sysarix.kuasheng.biz.calendar.model.isDecryptable
import com.sysarix.kuasheng.biz.calendar.ui.widget.RoundBackgroundColorSpan
import com.sysarix.kuasheng.biz.calendar.ui.widget.calendar.WeekViewEvent
import com.sysarix.kuasheng.biz.calendar.ui.widget.scheduleview.ScheduleEdit
import com.sysarix.kuasheng.biz.calendar.ui.widget.scheduleview.ScheduleItem
import com.sysarix.kuasheng.biz.calendar.ui.widget.scheduleview.ScheduleView
import com.sysarix.kuasheng.biz.calendar.util.clearDayO
import com.sysarix.kuasheng.biz.calendar.util.DateFormatUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import java.util.Calendar
import org.joda.time.Duration
import org.joda.time.Period

class ScheduleAdapter(
    private val view: ScheduleView
) : ScheduleView.Adapter<Triple<Period, Period, String>>() {

    /**
     * Rebuilt by update; its order must match mEvent because bindView looks events up by position.
     */
    val list = mutableListOf<Triple<Period, Period, String>>()

    override val itemCount: Int
        get() = list.size

    override fun getItem(position: Int): Triple<Period, Period, String> {
        return list[position]
    }

    /**
     * Null until the first update; while null, bindView builds text from empty strings and sets
     * both colors to 0.
     */
    private var mEvent: ArrayList<WeekViewEvent>? = null

    override fun bindView(item: Triple<Period, Period, String>, itemView: ScheduleItem) {

        // indexOf compares Triples by value, so two entries with equal periods and name both
        // resolve to the first one's event; an index of -1 yields no event and empty text.
        val index = list.indexOf(item)

        val weekViewEvent = mEvent?.getOrNull(index)

        var businessName = ""

        var visibleName = ""
        var taskName = ""
        var startTime = ""
        var endTime = ""

        var isDecryptable = false

        weekViewEvent?.let {

            val bizType = it.data as CalendarItemModel?

            businessName = bizType?.businessType ?: ""

            visibleName = bizType?.visibleName ?: ""

            // The span offsets below depend on this exact concatenation of visibleName followed by
            // the replaced title.
            taskName = "$visibleName${bizType?.getReplaceTitle() ?: ""}"

            isDecryptable = bizType?.isDecryptable() ?: false

            startTime = DateFormatUtils.long2Str(bizType?.startTime ?: 0, "HH:mm")
            endTime = DateFormatUtils.long2Str(bizType?.endTime ?: 0, "HH:mm")
        }

        // The text is businessName, visibleName, replaced title, "，", start, "-", end. For
        // example, "AB", "x" and "yy" put the business tag at offsets 0-2 and the replaced title
        // at 3-5.
        val spannableStringBuilder = SpannableStringBuilder()
            .append(businessName)
            .append(taskName)
            .append("，")
            .append(startTime)
            .append("-")
            .append(endTime)

        if (businessName.isNotBlank()) {
            spannableStringBuilder.setSpan(
                RoundBackgroundColorSpan(
                    R.color.color_7972fe,
                    R.color.color_7972fe,
                    KyDisplayUtil.dp2px(2f)
                ), 0, businessName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Highlight the replaced title that follows the visible name
        if (isDecryptable) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        if (view.compareIsPast(
                                if (item.second.hours * 60 + item.second.minutes == 0) Duration.standardHours(24)
                                else item.second.toStandardDuration()
                            ))
                            "#9B95FE" else "#7972fe"
                    )
                ),
                businessName.length + visibleName.length,
                businessName.length + taskName.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        // Bold runs from just after the business tag through the end of the time range.
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD), businessName.length,
            spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        itemView.tvContent.text = spannableStringBuilder
        itemView.startPeriod = item.first
        itemView.endPeriod = item.second

        // The index search is repeated here; both colors stay unchanged when the item is not in
        // list.
        list.indexOf(item).takeIf { it >= 0 }?.let {
            itemView.color = mEvent?.get(it)?.color ?: 0
            itemView.lapsedColor = mEvent?.get(it)?.lapsedColor ?: 0
        }

    }

    /**
     * The edit view shows the event name held in the Triple's third field.
     */
    override fun bindEdit(item: Triple<Period, Period, String>, view: ScheduleEdit) {
        view.tvContent.text = item.third
        view.startPeriod = item.first
        view.endPeriod = item.second
    }

    override fun bindCreate(view: ScheduleEdit) {
        view.tvContent.text = "添加日程"
    }

    /**
     * Cancels an open edit view first, then redraws every item from the current list.
     */
    fun notifyAllChange() {
        if (view.editView.isShow) {
            view.cancelEdit()
        }
        view.notifyAllItem()
    }

    override fun update(weekViewEvents: ArrayList<WeekViewEvent>) {

        mEvent = weekViewEvents

        // Clearing before addAll keeps list the same length and order as the events just stored.
        this.list.clear()

        val temp =
            weekViewEvents
                .map { event ->

                    var startTime: Calendar? = event.startTime

                    // Short events are stretched; if that crosses midnight they are pinned to 23:30-24:00
                    val endTime: Calendar? = (
                        if (event.endTime!!.timeInMillis - event.startTime!!.timeInMillis < 2000000) {
                            // Checks whether the stretched end, start plus 2000000 ms, still falls
                            // on the start's day.
                            if (TimeUtil.isSameDay(
                                    event.startTime!!.timeInMillis + 2000000,
                                    event.startTime!!.timeInMillis
                                )
                            ) {
                                (event.endTime!!.clone() as Calendar)
                                    .apply {
                                        // The clone leaves the event's own Calendar unchanged. For
                                        // example, 10:00-10:10 becomes 10:00 to 10:33:20, which is
                                        // stored as 10h33m.
                                        timeInMillis = event.startTime!!.timeInMillis + 2000000
                                    }
                            } else {
                                (event.startTime!!.clone() as Calendar).apply {
                                    // For example, 23:50-23:55 cannot be stretched within the day,
                                    // so the start becomes 23:30. The end, 30 minutes later, rolls
                                    // to 00:00 of the next day and gives an end Period of 0h0m.
                                    clearDayO()
                                    set(Calendar.HOUR_OF_DAY, 23)
                                    set(Calendar.MINUTE, 30)
                                }.let { time ->

                                    startTime = time

                                    // Because startTime was just reassigned, the Triple below uses
                                    // 23:30 rather than the event's own start.
                                    time.clone().apply {
                                        (this as Calendar).timeInMillis = time.timeInMillis + 30 * 60000
                                    } as Calendar

                                }
                            }
                        } else {
                            // Events at least 2000000 ms long keep their own end Calendar.
                            event.endTime
                        }
                    )


                    // Only hour and minute are kept, so the date and seconds are dropped. Both the
                    // start and end Calendars must be non-null because of the !! operators.
                    Triple(
                        Period.hours(startTime!!.get(Calendar.HOUR_OF_DAY))
                            .withMinutes(startTime!!.get(Calendar.MINUTE)),
                        Period.hours(endTime!!.get(Calendar.HOUR_OF_DAY))
                            .withMinutes(endTime.get(Calendar.MINUTE)),
                        event.name ?: ""
                    )
                }

        this.list.addAll(temp)
        // Redraws only after list is fully rebuilt, so bindView sees the new events and the new
        // slots together.
        notifyAllChange()
    }

}
