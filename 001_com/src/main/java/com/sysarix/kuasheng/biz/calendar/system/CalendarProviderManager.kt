package com.sysarix.kuasheng.biz.calendar.system

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import java.util.TimeZone

/**
 * 读写系统日历：应用在系统日历中的本地账户，以及该账户下的事件与提醒。
 * 没有日历读写权限时不做任何操作（查询返回空）。
 */
object CalendarProviderManager {

    private const val CALENDAR_NAME = "跨声日程"
    private const val CALENDAR_ACCOUNT_NAME = "kuasheng"
    private const val CALENDAR_DISPLAY_NAME = "跨声"

    fun granted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED

    private fun syncAdapterUri(uri: Uri): Uri = uri.buildUpon()
        .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME)
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        .build()

    private fun findCalendarAccount(context: Context): Long {
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
            arrayOf(CALENDAR_ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getLong(0)
        }
        return -1
    }

    /**
     * 应用在系统日历中的账户 id，没有则创建；无权限或失败为 -1
     */
    fun obtainCalendarAccountID(context: Context): Long {
        if (!granted(context)) return -1
        val existing = findCalendarAccount(context)
        if (existing >= 0) return existing
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, CALENDAR_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDAR_ACCOUNT_NAME)
        }
        val uri = context.contentResolver.insert(syncAdapterUri(CalendarContract.Calendars.CONTENT_URI), values)
        return uri?.let { ContentUris.parseId(it) } ?: -1
    }

    /**
     * 删除应用在系统日历中的账户（连同其事件）
     */
    fun deleteCalendarAccountByName(context: Context?): Int {
        if (context == null || !granted(context)) return 0
        return context.contentResolver.delete(
            syncAdapterUri(CalendarContract.Calendars.CONTENT_URI),
            "${CalendarContract.Calendars.ACCOUNT_NAME} = ?",
            arrayOf(CALENDAR_ACCOUNT_NAME)
        )
    }

    /**
     * 账户下的全部事件（含提醒）
     */
    fun queryAccountEvent(context: Context, calId: Long): List<CalendarEvent>? {
        if (calId < 0 || !granted(context)) return null
        val list = mutableListOf<CalendarEvent>()
        context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            arrayOf(
                CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND
            ),
            "${CalendarContract.Events.CALENDAR_ID} = ?",
            arrayOf(calId.toString()),
            null
        )?.use { c ->
            while (c.moveToNext()) {
                list.add(CalendarEvent().apply {
                    id = c.getLong(0)
                    calID = calId
                    title = c.getString(1)
                    description = c.getString(2)
                    eventLocation = c.getString(3)
                    start = c.getLong(4)
                    end = c.getLong(5)
                    reminders = queryReminders(context, id)
                })
            }
        }
        return list
    }

    private fun queryReminders(context: Context, eventId: Long): List<CalendarEvent.EventReminders> {
        val list = mutableListOf<CalendarEvent.EventReminders>()
        context.contentResolver.query(
            CalendarContract.Reminders.CONTENT_URI,
            arrayOf(CalendarContract.Reminders._ID, CalendarContract.Reminders.MINUTES, CalendarContract.Reminders.METHOD),
            "${CalendarContract.Reminders.EVENT_ID} = ?",
            arrayOf(eventId.toString()),
            null
        )?.use { c ->
            while (c.moveToNext()) {
                list.add(CalendarEvent.EventReminders().apply {
                    reminderId = c.getLong(0)
                    reminderEventID = eventId
                    reminderMinute = c.getInt(1)
                    reminderMethod = c.getInt(2)
                })
            }
        }
        return list
    }

    private fun eventValues(calId: Long, event: CalendarEvent) = ContentValues().apply {
        put(CalendarContract.Events.CALENDAR_ID, calId)
        put(CalendarContract.Events.TITLE, event.title)
        put(CalendarContract.Events.DESCRIPTION, event.description)
        put(CalendarContract.Events.EVENT_LOCATION, event.eventLocation)
        put(CalendarContract.Events.DTSTART, event.start)
        put(CalendarContract.Events.DTEND, event.end)
        put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        put(CalendarContract.Events.HAS_ALARM, if (event.reminders.isNullOrEmpty()) 0 else 1)
    }

    private fun insertReminders(context: Context, eventId: Long, event: CalendarEvent) {
        event.reminders?.filter { it.reminderId == 0L }?.forEach { r ->
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventId)
                put(CalendarContract.Reminders.MINUTES, r.reminderMinute)
                put(CalendarContract.Reminders.METHOD, r.reminderMethod)
            })
        }
    }

    /** 新增事件，成功返回 0 */
    fun addCalendarEvent(context: Context, event: CalendarEvent): Int {
        val calId = obtainCalendarAccountID(context)
        if (calId < 0) return -1
        val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, eventValues(calId, event)) ?: return -1
        event.id = ContentUris.parseId(uri)
        event.calID = calId
        insertReminders(context, event.id, event)
        return 0
    }

    /** 更新事件，返回更新的行数 */
    fun updateCalendarEvent(context: Context, eventId: Long, event: CalendarEvent): Int {
        val calId = obtainCalendarAccountID(context)
        if (calId < 0) return 0
        val rows = context.contentResolver.update(
            ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
            eventValues(calId, event), null, null
        )
        insertReminders(context, eventId, event)
        return rows
    }

    /** 删除事件，返回删除的行数 */
    fun deleteCalendarEvents(context: Context, ids: List<Long>): Int {
        if (ids.isEmpty() || !granted(context)) return 0
        var rows = 0
        ids.forEach {
            rows += context.contentResolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, it), null, null)
        }
        return rows
    }
}
