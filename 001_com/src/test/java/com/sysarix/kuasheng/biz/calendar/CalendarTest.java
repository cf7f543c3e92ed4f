package com.sysarix.kuasheng.biz.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.calendar.ui.add.CalendarAddActivity;
import com.sysarix.kuasheng.biz.calendar.ui.contactlist.CalendarContactListActivity;
import com.sysarix.kuasheng.biz.calendar.ui.detail.CalendarDetailActivity;
import com.sysarix.kuasheng.biz.calendar.ui.main.CalendarMainActivity;
import com.sysarix.kuasheng.biz.calendar.ui.time.CalendarScheduleTimeActivity;
import com.sysarix.kuasheng.biz.calendar.ui.widget.calendar.WeekViewForSchedule;
import com.sysarix.kuasheng.biz.calendar.ui.widget.wheelview.WheelView;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * Logged in, the calendar lists the schedules the user takes part in; a schedule
 * created with "+" reaches the gateway and the calendar lists it when opened next, and one ending
 * before it starts is refused. A schedule tapped in the list shows its participants, and its
 * creator deletes it (the search: CalendarSearchTest). Editing a
 * schedule, "see the participants' free time" shows each participant's schedules of that day and
 * when all of them are free.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    @Test
    public void calendarListsMySchedulesAndOneICreate() throws Exception {
        OfficeUi.signIn("100001");
        Activity calendar = Start.launch("/biz_calendar/CalendarMainActivity");
        assertEquals(CalendarMainActivity.class, calendar.getClass());
        assertTrue(OfficeUi.texts(calendar).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(calendar, "部门周例会")));

        calendar.findViewById(R.id.addBtn).performClick();
        Activity add = Start.follow(calendar);
        assertEquals(CalendarAddActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.edtTitle)).setText("季度评审会");
        OfficeUi.settleUntil(() -> false);
        OfficeUi.tap(add, "完成");
        assertTrue(OfficeUi.settleUntil(add::isFinishing));

        boolean stored = false;
        for (JsonElement e : Gateway.shared().snapshot("calendarItems")) {
            stored |= e.getAsJsonObject().get("title").getAsString().equals("季度评审会")
                    && e.getAsJsonObject().get("employeeNumber").getAsString().equals("100001");
        }
        assertTrue(stored);

        Activity again = Start.launch("/biz_calendar/CalendarMainActivity");
        assertTrue(OfficeUi.texts(again).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(again, "季度评审会")));
    }

    @Test
    public void anEventEndingBeforeItStartsIsRefused() throws Exception {
        OfficeUi.signIn("100001");
        Activity add = Start.launch("/biz_calendar/CalendarAddActivity");
        add.findViewById(R.id.ll_time_container).performClick();
        assertTrue(OfficeUi.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.vg_end_time) != null));
        android.app.Dialog times = ShadowDialog.getLatestDialog();
        times.findViewById(R.id.vg_end_time).performClick();
        WheelView day = times.findViewById(R.id.day);
        day.setCurrentItem(day.getCurrentItem() - 1);
        OfficeUi.settleUntil(() -> false);
        times.findViewById(R.id.confirm).performClick();

        assertTrue(OfficeUi.settleUntil(() -> ShadowToast.getLatestToast() != null && "结束时间须晚于开始时间".contentEquals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.sysarix.kuasheng.common.kit.R.id.tv_text)).getText())));
        assertTrue(times.isShowing());
    }

    /** The public-scope sheet is showing when the screen turns: the screen comes back, without the sheet. */
    @Test
    public void aSheetShowingWhenTheScreenTurnsCloses() throws Exception {
        OfficeUi.signIn("100001");
        Activity opened = Start.launch("/biz_calendar/CalendarAddActivity");
        ActivityController<CalendarAddActivity> add = Robolectric.buildActivity(CalendarAddActivity.class, opened.getIntent()).setup();
        add.get().findViewById(R.id.ll_is_private).performClick();
        assertTrue(OfficeUi.settleUntil(() -> !add.get().getSupportFragmentManager().getFragments().isEmpty()));
        add.recreate();
        assertTrue(OfficeUi.settleUntil(() -> add.get().getSupportFragmentManager().getFragments().isEmpty()));
    }

    @Test
    public void editingATwoHourEventShowsItsRealEndInTheTimePicker() throws Exception {
        OfficeUi.signIn("100001");
        JsonObject meeting = scheduleToday(905, "战略长会", "100001");
        meeting.addProperty("endTime", meeting.get("startTime").getAsLong() + 2 * 3600_000L);
        try {
            Activity calendar = Start.launch("/biz_calendar/CalendarMainActivity");
            assertTrue(OfficeUi.texts(calendar).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(calendar, "战略长会")));
            OfficeUi.tapContaining(calendar, "战略长会");
            Activity detail = Start.follow(calendar);
            assertTrue(OfficeUi.settleUntil(() -> detail.findViewById(R.id.iv_toolbar_edit).isShown()));
            detail.findViewById(R.id.iv_toolbar_edit).performClick();
            Activity edit = Start.follow(detail);
            assertTrue(OfficeUi.settleUntil(() -> "02:00".contentEquals(((TextView) edit.findViewById(R.id.tv_end_time)).getText())));
            edit.findViewById(R.id.ll_time_container).performClick();
            assertTrue(OfficeUi.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_end_time) != null));
            TextView end = ShadowDialog.getLatestDialog().findViewById(R.id.tv_end_time);
            OfficeUi.settleUntil(() -> end.getText().length() > 0);
            assertEquals("02:00", end.getText().toString());
        } finally {
            Gateway.shared().list("calendarItems").remove(meeting); // the day's list in the tests after this one has room for two schedules only
        }
    }

    /** A schedule of today, 0:00 to 1:00 (before the seed's weekly Monday meeting, so first in the list), created by {@code creator} with the participants given. */
    static JsonObject scheduleToday(long id, String title, String creator, String... participants) throws Exception {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", title);
        item.addProperty("remark", "");
        item.addProperty("startTime", start.getTimeInMillis());
        item.addProperty("endTime", start.getTimeInMillis() + 3600_000L);
        item.addProperty("employeeNumber", creator);
        JsonArray list = new JsonArray();
        for (String p : participants) {
            list.add(p);
        }
        item.add("employeeNumberList", list);
        item.addProperty("repeatType", 0);
        item.addProperty("reminderInterval", "0");
        item.addProperty("authScope", 1);
        Gateway.shared().list("calendarItems").add(item);
        return item;
    }

    @Test
    public void anEventShowsItsParticipantsAndItsCreatorDeletesIt() throws Exception {
        OfficeUi.signIn("100001");
        scheduleToday(901, "客户回访", "100001", "100002", "100003");
        Activity calendar = Start.launch("/biz_calendar/CalendarMainActivity");
        assertTrue(OfficeUi.texts(calendar).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(calendar, "客户回访")));

        OfficeUi.tapContaining(calendar, "客户回访");
        Activity detail = Start.follow(calendar);
        assertEquals(CalendarDetailActivity.class, detail.getClass());
        assertTrue(OfficeUi.texts(detail).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(detail, "2位参与者")));
        assertTrue(OfficeUi.texts(detail).toString(), OfficeUi.shows(detail, "张伟"));

        detail.findViewById(R.id.view_contacts).performClick();
        Activity participants = Start.follow(detail);
        assertEquals(CalendarContactListActivity.class, participants.getClass());
        assertTrue(OfficeUi.texts(participants).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(participants, "李娜") && OfficeUi.shows(participants, "王强")));

        detail.findViewById(R.id.iv_toolbar_del).performClick();
        assertTrue(CoreUi.tapInDialogs("确定"));
        assertTrue(OfficeUi.settleUntil(() -> {
            try {
                return Gateway.shared().find("calendarItems", "id", 901) == null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
        assertTrue(OfficeUi.settleUntil(detail::isFinishing));
        assertNull(Gateway.shared().find("calendarItems", "id", 901));
    }

    @Test
    public void participantsTimesShowTheirSchedulesAndWhenAllAreFree() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.reset(); // the schedules the tests before this one stored stay in the shared stand-in
        gateway.list("calendarItems").remove(gateway.find("calendarItems", "id", 1)); // the seed's weekly meeting, on Mondays
        OfficeUi.signIn("100001");
        scheduleToday(903, "项目复盘", "100001", "100002");
        JsonObject visit = scheduleToday(904, "供应商洽谈", "100002");
        visit.addProperty("startTime", visit.get("startTime").getAsLong() + 14 * 3600_000L);
        visit.addProperty("endTime", visit.get("startTime").getAsLong() + 3600_000L);
        Activity calendar = Start.launch("/biz_calendar/CalendarMainActivity");
        assertTrue(OfficeUi.texts(calendar).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(calendar, "项目复盘")));
        OfficeUi.tapContaining(calendar, "项目复盘");
        Activity detail = Start.follow(calendar);
        assertTrue(OfficeUi.settleUntil(() -> detail.findViewById(R.id.iv_toolbar_edit).isShown()));
        detail.findViewById(R.id.iv_toolbar_edit).performClick();
        Activity edit = Start.follow(detail);
        assertTrue(OfficeUi.settleUntil(() -> edit.findViewById(R.id.tv_time_schedule).isShown()));

        edit.findViewById(R.id.tv_time_schedule).performClick();
        Activity times = Start.follow(edit);
        assertEquals(CalendarScheduleTimeActivity.class, times.getClass());
        TextView tip = times.findViewById(R.id.tv_desc);
        assertTrue(OfficeUi.settleUntil(() -> tip.getText().length() > 0));
        assertEquals("参与人共同空闲时间：01:00-14:00、15:00-23:59", tip.getText().toString());
        WeekViewForSchedule week = times.findViewById(R.id.weekView);
        assertTrue(OfficeUi.settleUntil(() -> week.getEventRects().size() == 2));
        assertEquals("项目复盘", week.getEventRects().get(0).getEvent().getName());
        assertEquals("供应商洽谈", week.getEventRects().get(1).getEvent().getName());
    }
}
