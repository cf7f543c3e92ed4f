package com.tencent.wemeet.module.periodmeeting;

import static com.tencent.wemeet.module.periodmeeting.RepeatUntilDateTest.open;
import static com.tencent.wemeet.module.periodmeeting.RepeatUntilDateTest.seconds;
import static com.tencent.wemeet.module.periodmeeting.RepeatUntilDateTest.tapDateRule;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.periodmeeting.activity.MeetingFinishRepeatActivity;
import com.tencent.wemeet.sdk.base.widget.wheel.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Recurring meetings, "repeat until" a date: the day wheel follows the month picked on the month wheel. */
@RunWith(RobolectricTestRunner.class)
public class RepeatUntilDateMonthTest {

    @Test
    public void theDaysFollowTheMonth() throws Exception {
        MeetingSdk.start();
        MeetingFinishRepeatActivity activity = open(seconds(2027, 0, 1), seconds(2027, 11, 31), seconds(2027, 2, 31));
        tapDateRule(activity);

        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView month = picker.findViewById(R.id.month);
        assertEquals(2, month.getCurrentItem());
        // A tap on the row above the middle one turns the wheel from March to February.
        float rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, month.getResources().getDisplayMetrics()) * 2.2f;
        float x = month.getWidth() / 2f;
        float y = month.getHeight() / 2f - rowHeight;
        long now = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(1, month.getCurrentItem());
        picker.findViewById(R.id.btnSubmit).performClick();
        MeetingSdk.settle();

        MeetingCore.Vm vm = MeetingSdk.viewModel("period_meeting", 5);
        List<MeetingCore.Call> actions = vm.actions();
        MeetingCore.Call last = actions.get(actions.size() - 1);
        assertEquals(2, last.func);
        assertEquals(seconds(2027, 1, 28), ((Number) last.params).longValue());
    }
}
