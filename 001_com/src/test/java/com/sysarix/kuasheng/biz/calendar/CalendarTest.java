package com.sysarix.kuasheng.biz.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.calendar.ui.add.CalendarAddActivity;
import com.sysarix.kuasheng.biz.calendar.ui.main.CalendarMainActivity;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * P08 jobs 1-2: logged in, the calendar lists the schedules the user takes part in; a schedule
 * created with "+" reaches the gateway and the calendar lists it when opened next.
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
}
