/*
 * Reads and writes the device calendar through the calendar content provider and the system
 * "insert event" screen. Events are added to the first calendar the provider lists, with a
 * reminder row linked to the new event id. Delete, update and existence checks find events by
 * exact title match over every event row. Account listing and queryAccountEvents work together:
 * callers mark accounts as checked, and only events from those accounts are collected into a
 * Variant map. The lint check for missing permissions is suppressed, so callers must already hold
 * calendar read and write permission, or provider calls will throw.
 */
package com.tencent.wemeet.sdk.util

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarAccountBean
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("MissingPermission")
object CalendarUtil {

    /**
     * Day stamp in yyyyMMdd form stored as a number; 0 means updateHotStartUpTime has not been
     * called yet, and hasDateChanged relies on that.
     */
    private var startUpTime: Long = 0

    private const val CALENDAR_TYPE = "vnd.android.cursor.item/event"
    private const val CALENDER_URL = "content://com.android.calendar/calendars"
    private const val CALENDER_EVENT_URL = "content://com.android.calendar/events"
    private const val CALENDER_REMINDER_URL = "content://com.android.calendar/reminders"
    private const val DATE_FOR_DAY = "yyyyMMdd"

    /**
     * Inserts an event into the first listed calendar, then a reminder row that refers to the new
     * event's id; previousMinutes is the reminder lead time in minutes.
     */
    fun addCEvent(
        context: Context,
        title: String,
        description: String,
        startTime: Long,
        endTime: Long,
        previousMinutes: Long
    ): Boolean {

        // A negative id means no calendar row could be read, so nothing is inserted.
        val calId = checkAndAddCalendarAccount(context)
        if (calId < 0) {
            // 访问日历出错
            return false
        } else {
            /** 插入事件  */
            val event = ContentValues()
            event.put(CalendarContract.Events.TITLE, title)
            event.put(CalendarContract.Events.DESCRIPTION, description)
            event.put(CalendarContract.Events.CALENDAR_ID, calId)
            event.put(CalendarContract.Events.DTSTART, startTime)
            event.put(CalendarContract.Events.DTEND, endTime)
            event.put(CalendarContract.Events.HAS_ALARM, 1)
            event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai")
            var newEvent: Uri? = context.contentResolver.insert(Uri.parse(CALENDER_EVENT_URL), event)
            if (newEvent == null)
                return false
            // The provider returns a URI ending in the new row's id; that id is what links the
            // reminder row to this event.
            val eventId = ContentUris.parseId(newEvent)

            /** 事件提醒记录表    */
            val value = ContentValues()
            value.put(CalendarContract.Reminders.EVENT_ID, eventId)
            //提前previousMinutes分钟有提醒
            value.put(CalendarContract.Reminders.MINUTES, previousMinutes)
            value.put(
                CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.METHOD_ALERT
            )
            val uri: Uri? = context.getContentResolver().insert(
                Uri.parse(CALENDER_REMINDER_URL), value
            )
            // True only when both inserts succeed; if the reminder insert fails, the event row
            // already written is left in place.
            return uri != null
        }
    }

    /**
     * 删除日历事件
     *
     * @param title
     */
    fun deleteEvent(
        context: Context,
        title: String
    ): Boolean {
        // Reads every event row and compares titles one by one in Kotlin, not with a provider
        // selection; true only if a matching row was deleted.
        var isSuccess = false
        context.contentResolver.query(
            Uri.parse(CALENDER_EVENT_URL), null, null, null, null
        )?.use { eventCursor ->
            if (eventCursor.count > 0) {
                /** 遍历所有事件，找到title跟需要查询的title一样的项 */
                eventCursor.moveToFirst()
                while (!eventCursor.isAfterLast) {
                    val eventTitle =
                        eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.TITLE))
                    // With an empty title nothing ever matches, so the whole cursor is walked and
                    // false is returned.
                    if (!TextUtils.isEmpty(title)) {
                        if (title == eventTitle) {
                            val id =
                                eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Events._ID))//取得id
                            val deleteUri =
                                ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), id.toLong())
                            val rowCount = context.contentResolver.delete(deleteUri, null, null)
                            // 删除成功
                            if (rowCount > 0) {
                                isSuccess = true
                            }
                            // Stops at the first match, so when several events share the title
                            // only the first one in cursor order is deleted.
                            break
                        }
                    }
                    eventCursor.moveToNext()
                }
            }
        }
        return isSuccess
    }


    /**
     * 检测日历事件是否存在
     *
     * @param title
     * @return
     */
    fun checkEventIsExist(context: Context, title: String): Boolean {
        // Same full scan as deleteEvent; true as soon as one row's title equals title exactly, and
        // false for an empty title.
        var isExist = false
        context.contentResolver.query(
            Uri.parse(CALENDER_EVENT_URL), null, null, null, null
        )?.use { eventCursor ->
            if (eventCursor.count > 0) {
                /** 遍历所有事件，找到title跟需要查询的title一样的项  */
                eventCursor.moveToFirst()
                while (!eventCursor.isAfterLast) {
                    val eventTitle: String? = eventCursor.getString(
                        eventCursor
                            .getColumnIndex(CalendarContract.Events.TITLE)
                    )
                    if (!TextUtils.isEmpty(title)) {
                        if (title == eventTitle) {
                            isExist = true
                            break
                        } else {
                            isExist = false
                        }
                    }
                    eventCursor.moveToNext()
                }
            }
        }

        return isExist
    }


    /**
     * 更新日历事件
     *
     * @param title       事件标题,做查询条件
     * @param description 更新后的备注
     * @param startTime   更新后的开始时间
     * @param endTime     更新后的结束时间
     * @return
     */
    fun updateEvent(
        context: Context,
        title: String,
        description: String,
        startTime: Long,
        endTime: Long
    ): Boolean {
        // Changes description, start and end of the first event whose title matches; the title
        // itself is not written, so later lookups by the same title still find the event.
        var isSuccess = false
        context.contentResolver.query(
            Uri.parse(CALENDER_EVENT_URL),
            null,
            null,
            null,
            null
        )?.use { eventCursor ->
            if (eventCursor.count > 0) {
                /** 遍历所有事件，找到title跟需要查询的title一样的项  */
                eventCursor.moveToFirst()
                while (!eventCursor.isAfterLast) {
                    val eventTitle = eventCursor.getString(
                        eventCursor
                            .getColumnIndex(CalendarContract.Events.TITLE)
                    )
                    if (!TextUtils.isEmpty(title)) {
                        if (title == eventTitle) {
                            val id: Int = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Events._ID)) //取得id
                            val updateUri: Uri = ContentUris.withAppendedId(
                                Uri.parse(CALENDER_EVENT_URL),
                                id.toLong()
                            )
                            val eventValues = ContentValues()
                            eventValues.put(CalendarContract.Events.DESCRIPTION, description)
                            eventValues.put(CalendarContract.Events.DTSTART, startTime)
                            eventValues.put(CalendarContract.Events.DTEND, endTime)
                            val rowCount = context
                                .getContentResolver()
                                .update(updateUri, eventValues, null, null)
                            // Any count other than -1 counts as success, including 0 rows updated.
                            if (rowCount != -1) {
                                // 更新成功
                                isSuccess = true
                            }
                            break
                        }
                    }
                    eventCursor.moveToNext()
                }
            }
        }
        return isSuccess
    }

    /**
     * 以隐式intent的方式添加日历事件
     *
     * @param subject         事件名称
     * @param location        事件地点
     * @param begin           事件开始时间
     * @param end             事件结束时间
     * @param rrule           重复规则和到期时间 "FREQ=DAILY;UNTIL=20130601T130000"
     */
    fun addEventByIntent(
        context: Context,
        subject: String,
        location: String,
        begin: Long,
        end: Long,
        des: String?,
        packageName: String?,
        name: String?,
        addresses: Array<String>?,
        rrule: String?
    ): Boolean {
        val intent = composeIntent(
            subject,
            location,
            begin,
            end,
            des,
            packageName,
            name,
            addresses,
            rrule
        )
        // resolveActivity is null when no installed app handles the insert intent; the method then
        // returns false without starting anything.
        return if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            true
        } else {
            //没有日历app
            false
        }
    }

    /**
     * 获取所有可以添加日历事件的app
     *
     * @param context
     * @return
     */
    fun getAllCalendars(context: Context): List<ResolveInfo> {
        // Builds the same action, data, category and type as composeIntent without a component, so
        // the query returns every activity that could take an insert request.
        val intent = Intent(Intent.ACTION_INSERT)
        intent.data = CalendarContract.Events.CONTENT_URI
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.type = CALENDAR_TYPE
        return context.packageManager.queryIntentActivities(intent, 0)
    }

    /**
     * 能否添加事件，即是否有日历app
     *
     * @param context
     * @return
     */
    fun canAddEvent(context: Context): Boolean {
        return getAllCalendars(context).isNotEmpty()
    }


    /**
     * Builds the system insert-event intent; the event fields travel as extras, and the receiving
     * calendar app decides whether the event is saved.
     */
    private fun composeIntent(
        title: String,
        location: String,
        begin: Long,
        end: Long,
        des: String?,
        packageName: String?,
        name: String?,
        addresses: Array<String>?,
        rrule: String?
    ): Intent {
        val intent = Intent(Intent.ACTION_INSERT)
        intent.data = CalendarContract.Events.CONTENT_URI
        intent.type = CALENDAR_TYPE
        // Only when both package and class name are given is the intent made explicit; otherwise
        // the system picks a handler or shows a chooser.
        if (!packageName.isNullOrEmpty() && !name.isNullOrEmpty()) {
            intent.component = ComponentName(packageName, name)
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location)
        intent.putExtra(CalendarContract.Events.TITLE, title)
        intent.putExtra(CalendarContract.Events.DESCRIPTION, des)
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin)
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end)
        // Attendee emails and the recurrence rule are added only when present, so empty values
        // never reach the calendar app.
        if (addresses != null && addresses.isNotEmpty()) {
            intent.putExtra(Intent.EXTRA_EMAIL, addresses)
        }
        if (!rrule.isNullOrEmpty()) {
            intent.putExtra(CalendarContract.Events.RRULE, rrule)
        }
        return intent
    }

    /**
     * Returns an existing calendar id or -1; no calendar account is ever created here.
     */
    private fun checkAndAddCalendarAccount(context: Context): Int {
        val oldId = checkCalendarAccount(context)
        return if (oldId >= 0) {
            oldId
        } else {
            -1
        }
    }

    /**
     * 检查是否有现有账户，存在则返回账户id，否则返回-1
     */
    private fun checkCalendarAccount(context: Context): Int {
        // Takes the first row of the calendars table in provider order; an empty or null cursor
        // yields -1.
        context.contentResolver.query(
            Uri.parse(CALENDER_URL), null, null, null, null
        )?.use { cursor ->
            if (cursor.count > 0) {
                cursor.moveToFirst()
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
            } else {
                return -1
            }
        }
        return -1
    }

    /**
     * Lists every calendar row as a CalendarAccountBean, using the application context from
     * AppGlobals; null name or account type become empty strings.
     */
    fun getCalendarAccounts(): ArrayList<CalendarAccountBean> {
        val calendars = ArrayList<CalendarAccountBean>()

        AppGlobals.application.contentResolver.query(
            Uri.parse(CALENDER_URL), null, null, null, null
        )?.use { eventCursor ->
            if (eventCursor.count > 0) {
                // The first row is read before the loop and moveToNext walks the rest, so an empty
                // cursor yields an empty list.
                eventCursor.moveToFirst()
                val calendar = CalendarAccountBean()
                val name: String? =
                    eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME))
                val accountType: String? =
                    eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_TYPE))
                val calId: Int =
                    eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID))
                calendar.accountName = emptyIfNull(name)
                calendar.accountId = calId
                calendar.accountType = emptyIfNull(accountType)


                calendars.add(calendar)

                /** 遍历其余的日历账户  */

                while (eventCursor.moveToNext()) {
                    val tempCalendar = CalendarAccountBean()
                    val name: String? =
                        eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME))
                    val calId: Int =
                        eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID))
                    val accountType: String? =
                        eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_TYPE))
                    tempCalendar.accountName = emptyIfNull(name)
                    tempCalendar.accountType = emptyIfNull(accountType)
                    tempCalendar.accountId = calId
                    calendars.add(tempCalendar)
                }
                eventCursor.close()
            }
        }

        return calendars
    }

    /*
    1. 获取手机日历数据
    2. 添加到map map中增加字段表示总共选择了几个日历
     */
    fun queryAccountEvents(list: List<CalendarAccountBean>): Variant.Map {
        // Collects descriptions of events starting from one day ago up to about three months
        // ahead, from calendars marked checked in list, and returns them with a calendar count.
        val meetingUrls = Variant.newList()
        val calendarMap = Variant.newMap()
        val uri = Uri.parse(CALENDER_EVENT_URL)

        val currentTime = System.currentTimeMillis()
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, so events that began within the last day
        // are still included.
        val beginTime = currentTime - 24 * 60 * 60 * 1000


        // Guards against a clock set so early that the one-day offset would not be a positive
        // time.
        if (beginTime <= 0) {
            return calendarMap
        }
        val selection = CalendarContract.Events.DTSTART + ">=?"
        val selectionArgs = arrayOf(beginTime.toString())
        val result =
            AppGlobals.application.contentResolver.query(
                uri,
                null,
                selection,
                selectionArgs,
                CalendarContract.Events.DTSTART + " ASC"
            )
        if (result != null) {
            // 取出当前时间3个月内的日历
            while (result.moveToNext()) {
                val begin: Long = result.getLong(result.getColumnIndex(CalendarContract.Events.DTSTART))
                // 3 * 31 * 24 * 3600 * 1000L = 8,035,200,000 ms, about 93 days; rows are sorted by
                // DTSTART ascending, so every later row is also past the limit and the loop can
                // stop.
                if (begin - currentTime >= 3 * 31 * 24 * 3600 * 1000L) {
                    break
                }
                val accountName =
                    result.getString(result.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)) // 日历账号/邮箱
                val calId: Int =
                    result.getInt(result.getColumnIndex(CalendarContract.Events.CALENDAR_ID)) // 日历id
                var isSelected = false
                // Entries whose isCheck is false never select an event, even when name and id
                // match.
                list.forEach {
                    // Name and id are compared separately, so both must match the checked calendar.
                    if (it.accountName == accountName && it.accountId == calId && it.isCheck) { // 过滤所选账户
                        isSelected = true
                    }
                }
                if (!isSelected) {
                    continue
                }
                // A null or empty description is stored as "", so meeting_urls holds exactly one
                // entry per matching event.
                var description = result.getString(result.getColumnIndex(CalendarContract.Events.DESCRIPTION)) ?: ""
                if (TextUtils.isEmpty(description)) {
                    description = ""
                }
                meetingUrls.add(description)
            }
            result.close()
        }

        calendarMap.set("meeting_urls", meetingUrls)
        // Counts every entry passed in, whether checked or not.
        calendarMap.set("calendar_count", list.size) // 所选日历数量

        return calendarMap
    }

    // 检测热启动时刷新日历账号时间戳是否和调用处的startup时间是否有间隔
    fun hasDateChanged(): Boolean {
        // Before any start time has been recorded, no date change is reported.
        if (startUpTime == 0L) {
            return false
        }

        // yyyyMMdd read as a number grows with each later day, so any positive difference means
        // the day has changed; the same day gives 0 and false.
        return getDateForDayToLong() - startUpTime > 0
    }

    fun updateHotStartUpTime() {
        startUpTime = getDateForDayToLong()
    }

    private fun getDateForDayToLong(): Long {
        // Formats today's date with the device's default time zone and locale, then parses the
        // eight digits as a Long.
        return SimpleDateFormat(DATE_FOR_DAY).format(Date()).toLong()
    }

    private fun emptyIfNull(str: String?): String {
        return str ?: ""
    }
}
