package com.sysarix.kuasheng.biz.calendar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.ICalendarService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With the calendar permission granted, home after login copies the coming month's
 * schedules into the phone's calendar; when the server says the schedules changed (sub_cmd 31) the
 * phone's copy follows (a renamed schedule renamed, a deleted one removed). The server's calendar
 * unread notice (sub_cmd 51) marks the calendar tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarSyncTest {

    /** The phone's calendar provider: calendars, events and reminders tables. */
    public static class PhoneCalendar extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, name TEXT, account_name TEXT, account_type TEXT,"
                    + " calendar_displayName TEXT, visible INTEGER, calendar_access_level INTEGER, sync_events INTEGER,"
                    + " calendar_timezone TEXT, ownerAccount TEXT)");
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, description TEXT,"
                    + " eventLocation TEXT, dtstart INTEGER, dtend INTEGER, eventTimezone TEXT, hasAlarm INTEGER)");
            db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id INTEGER, minutes INTEGER, method INTEGER)");
            return true;
        }

        private static String where(Uri uri, String selection) {
            if (uri.getPathSegments().size() > 1) {
                return "_id = " + ContentUris.parseId(uri) + (selection == null ? "" : " AND (" + selection + ")");
            }
            return selection;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return db.query(uri.getPathSegments().get(0), projection, where(uri, selection), args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), db.insert(uri.getPathSegments().get(0), null, values));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update(uri.getPathSegments().get(0), values, where(uri, selection), args);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete(uri.getPathSegments().get(0), where(uri, selection), args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        String titles() {
            StringBuilder out = new StringBuilder();
            try (Cursor c = db.rawQuery("SELECT title FROM events ORDER BY title", null)) {
                while (c.moveToNext()) {
                    out.append(c.getString(0)).append(';');
                }
            }
            return out.toString();
        }

        /** The start (dtstart) of the event with the title, or -1 when there is none. */
        long startOf(String title) {
            try (Cursor c = db.rawQuery("SELECT dtstart FROM events WHERE title = ?", new String[] {title})) {
                return c.moveToNext() ? c.getLong(0) : -1;
            }
        }
    }

    @Test
    public void schedulesReachThePhoneCalendarAndFollowChanges() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        PhoneCalendar phone = Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
        Gateway gateway = Gateway.shared();
        gateway.reset();
        CalendarTest.scheduleToday(903, "项目复盘", "100001");
        CalendarTest.scheduleToday(904, "招聘面试", "100001");

        CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        assertTrue(phone.titles(), CoreUi.settleUntil(() -> phone.titles().contains("项目复盘;") && phone.titles().contains("招聘面试;")));

        gateway.find("calendarItems", "id", 903).addProperty("title", "项目复盘会");
        gateway.list("calendarItems").remove(gateway.find("calendarItems", "id", 904));
        ShadowKimSDK.pushSysNotify(10001L, "{\"cmd\":\"86022\",\"body\":{\"sub_cmd\":31}}");
        assertTrue(phone.titles(), CoreUi.settleUntil(() -> phone.titles().contains("项目复盘会;") && !phone.titles().contains("招聘面试")));

        // moved one hour later: the phone's event follows instead of being dropped
        JsonObject review = gateway.find("calendarItems", "id", 903);
        long later = review.get("startTime").getAsLong() + 3600_000L;
        review.addProperty("startTime", later);
        review.addProperty("endTime", later + 3600_000L);
        ShadowKimSDK.pushSysNotify(10001L, "{\"cmd\":\"86022\",\"body\":{\"sub_cmd\":31}}");
        boolean followed = CoreUi.settleUntil(() -> phone.startOf("项目复盘会") == later);
        assertTrue(phone.titles(), followed);

        ShadowKimSDK.pushSysNotify(10001L, "{\"cmd\":\"86022\",\"body\":{\"sub_cmd\":51}}");
        ICalendarService calendarService = PluginService.getService(ICalendarService.class);
        assertTrue(CoreUi.settleUntil(() -> calendarService.getCalendarUnreadCount() == 1));
        Activity calendar = Start.launch("/biz_calendar/CalendarMainActivity");
        assertTrue(calendar.findViewById(R.id.tv_calendar_has_unread).isShown());
    }
}
