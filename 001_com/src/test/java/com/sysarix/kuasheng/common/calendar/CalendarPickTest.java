package com.sysarix.kuasheng.common.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.ui.calendar.CalendarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

/** The month calendar (opened by an intent, as the team-file search does) returns the tapped day. */
@RunWith(RobolectricTestRunner.class)
public class CalendarPickTest {

    @Test
    public void tappedDayIsReturned() throws Exception {
        Activity picker = Start.launch(CalendarActivity.class.getName());
        Calendar now = Calendar.getInstance();
        String thisMonth = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月";
        CoreUi.settleUntil(() -> CoreUi.texts(picker).contains(thisMonth));
        assertTrue(CoreUi.texts(picker).toString(), CoreUi.texts(picker).contains(thisMonth));

        assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "1"));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Calendar picked = Calendar.getInstance();
        picked.setTime((Date) shadowOf(picker).getResultIntent().getSerializableExtra("data"));
        assertEquals(1, picked.get(Calendar.DAY_OF_MONTH));
    }
}
