package com.sysarix.kuasheng.biz.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.calendar.ui.search.CalendarSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The calendar's search finds a colleague and shows the colleague's calendar. A class of
 * its own: the calendar screens of CalendarTest's other tests go on asking the gateway in the same
 * JVM, and a call of theirs refused after this test has signed in logs the shared session out.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarSearchTest {

    @Test
    public void searchShowsAColleaguesCalendar() throws Exception {
        OfficeUi.signIn("100001");
        CalendarTest.scheduleToday(902, "供应商洽谈", "100002");
        Activity calendar = Start.launch("/biz_calendar/CalendarMainActivity");
        calendar.findViewById(R.id.iv_actionbar_search).performClick();
        Activity search = Start.follow(calendar);
        assertEquals(CalendarSearchActivity.class, search.getClass());

        ((EditText) search.findViewById(R.id.edit_search)).setText("李娜");
        assertTrue(OfficeUi.texts(search).toString(), CoreUi.settleUntil(() -> OfficeUi.shows(search, "李娜") && search.findViewById(R.id.rv_Search).isShown()));
        assertTrue(CoreUi.tap(search.findViewById(R.id.rv_Search), "李娜"));
        assertTrue(OfficeUi.texts(search).toString(), CoreUi.settleUntil(() -> OfficeUi.shows(search, "供应商洽谈")));
    }
}
