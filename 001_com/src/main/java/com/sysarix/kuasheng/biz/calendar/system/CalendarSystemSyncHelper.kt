/*
 * Mirrors server schedule items into the device calendar by tagging each written event's
 * description with a marker that holds the server id. querySystemCalendarEvent reads the calendar
 * account's events and groups those carrying the marker by that id, giving the shared lookup for
 * all three public entry points. syncCalendarToSystem fetches one month of items, then adds,
 * updates or deletes events against that map. setCalendarEvent copies an item onto an event and
 * rebuilds its reminder list. The two delete helpers reuse the same map to remove every tagged
 * event, or only those for the given ids.
 */
package com.sysarix.kuasheng.biz.calendar.system

import android.content.Context
import android.provider.CalendarContract
import com.sysarix.kuasheng.biz.calendar.model.CalendarItemModel
import com.sysarix.kuasheng.biz.calendar.model.getReminderIntervalList
import com.sysarix.kuasheng.biz.calendar.net.CalendarRepository
import com.sysarix.kuasheng.biz.calendar.util.UserUtil
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseResponse

object CalendarSystemSyncHelper {
    suspend fun syncCalendarToSystem(mContext: Context): Boolean {
        return withContext(Dispatchers.IO) {
            val calendar = Calendar.getInstance()
            // Truncates to local midnight today, so a call at 10:30 on 15 March gives a window
            // from 15 March 00:00 to 15 April 00:00.
            calendar.set(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE], 0, 0, 0)
            calendar[Calendar.MILLISECOND] = 0
            val startTime = calendar.timeInMillis
            calendar.add(Calendar.MONTH, 1)
            val endTime = calendar.timeInMillis
            val response: BaseResponse<List<CalendarItemModel>> =
                CalendarRepository.synchronizationSchedule(startTime, endTime, UserUtil.employeeNumber)
            // A failed response returns false before the calendar is touched.
            if (response.success) {
                //同步日程
                try {
                    val oldEvents = querySystemCalendarEvent(mContext)
                    val newEvents = response.data
                    if (newEvents != null) {
                        for (model in newEvents) {
                            val id = model.id
                            if (id != null) {
                                // Lookup uses the id's string form, matching the keys parsed from
                                // descriptions.
                                val old = oldEvents[id.toString()]
                                if (old.isNullOrEmpty()) {
                                    //新增
                                    val value = CalendarEvent()
                                    setCalendarEvent(mContext, value, model)
                                    CalendarProviderManager.addCalendarEvent(mContext, value)
                                } else {
                                    //更新
                                    val ce = old.find { model.startTime == it.start } ?: old.first()
                                    if (ce != null) {
                                        // Removing the event keeps it out of the delete pass and
                                        // stops a later item with the same id from reusing it.
                                        old.remove(ce)
                                        setCalendarEvent(mContext, ce, model)
                                        CalendarProviderManager.updateCalendarEvent(mContext, ce.id, ce)
                                    }
                                }
                            }
                        }
                    }
                    //删除多余的
                    val deleteEvents = oldEvents.values.flatten().map { it.id }
                    CalendarProviderManager.deleteCalendarEvents(mContext, deleteEvents)
                    true
                } catch (throwable: Exception) {
                    throwable.printStackTrace()
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * 获取符合条件的日程
     */
    private fun querySystemCalendarEvent(mContext: Context): HashMap<String, ArrayList<CalendarEvent>> {
        val list = CalendarProviderManager.queryAccountEvent(mContext, CalendarProviderManager.obtainCalendarAccountID(mContext))
        val map = hashMapOf<String, ArrayList<CalendarEvent>>()
        list?.forEach {
            // Only events whose description contains the marker text count, since splitting on it
            // then yields at least two pieces.
            if ((it.description?.split("跨声自动同步日程[ks#")?.size ?: 0) > 1) {
                // The text after the last marker is split on "]", so "...[ks#42]" gives ["42", ""]
                // and the key "42"; without a closing bracket the event is skipped.
                val idRaw = it.description?.split("跨声自动同步日程[ks#")?.last()?.split("]")
                if ((idRaw?.size ?: 0) > 1) {
                    val key = idRaw?.first().toString()
                    val arrayList = map[key] ?: ArrayList()
                    arrayList.add(it)
                    map[key] = arrayList
                }
            }
        }
        return  map
    }

    private fun setCalendarEvent(mContext: Context, value: CalendarEvent, model: CalendarItemModel){
        value.title = model.title
        // Appends the marker with the server id so querySystemCalendarEvent can find this event
        // again; a null remark becomes empty text.
        value.description = (model.remark ?: "") + "\n\n跨声自动同步日程[ks#${model.id}]"
        value.start = model.startTime ?: 0L
        value.end = model.endTime ?: 0L

        val reminders = value.reminders
        val newReminders = arrayListOf<CalendarEvent.EventReminders>()
        value.reminders = newReminders
        // Codes equal to 0 are skipped; 2 to 6 map to 5, 15, 30, 60 and 1440 minutes, and any
        // other code maps to 0 minutes.
        model.getReminderIntervalList().filter { it.toInt() != 0 }.forEach {
            val minutes = when(it.toInt()){
                2 -> 5
                3 -> 15
                4 -> 30
                5 -> 60
                6 -> 24 * 60
                else -> 0
            }
            // Reuses an existing reminder with the same minutes so it keeps its stored fields;
            // otherwise a new one uses the default method.
            val source =  reminders?.find { it.reminderMinute == minutes} ?: CalendarEvent.EventReminders().apply {
                reminderMinute = minutes
                reminderMethod = CalendarContract.Reminders.METHOD_DEFAULT
            }
            // Keeps one reminder per minute value, so two codes that both map to 0 appear once.
            if (newReminders.find { it.reminderMinute == source.reminderMinute } == null) {
                newReminders.add(source)
            }
        }
        // Reminders that are no longer wanted get removed from the provider
        reminders?.toMutableList()?.apply {
            // Reused reminders are the same instances as in the new list, so only the old
            // reminders no longer wanted remain.
            removeAll(value.reminders as ArrayList<CalendarEvent.EventReminders>)
        }?.forEach {
            mContext.contentResolver?.delete(CalendarContract.Reminders.CONTENT_URI, "(${CalendarContract.Reminders.EVENT_ID} = ?)", arrayOf(it.reminderEventID.toString()))
        }
    }

    fun delAllSystemCalendar(mContext: Context) {
        // Launches on the IO dispatcher and returns at once; failures are only printed.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val oldEvents = querySystemCalendarEvent(mContext)
                val deleteEvents = oldEvents.values.flatten().map { it.id }
                CalendarProviderManager.deleteCalendarEvents(mContext, deleteEvents)
            } catch (throwable: Exception) {
                throwable.printStackTrace()
            }
        }
    }

    fun syncCalendarDelToSystem(mContext: Context, ids: List<String>?) {
        try {
            val oldEvents = querySystemCalendarEvent(mContext)
            if (ids != null) {
                // Ids with no tagged event contribute nothing; the calendar is queried even when
                // ids is null.
                val delEvents = ids.flatMap { oldEvents.remove(it) ?: arrayListOf() }.map { it.id }
                CalendarProviderManager.deleteCalendarEvents(mContext, delEvents)
            }
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }
    }
}
