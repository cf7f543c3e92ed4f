package com.tencent.wemeet.module.periodmeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.periodmeeting.activity.MeetingFinishRepeatActivity;
import com.tencent.wemeet.module.periodmeeting.modules.ModuleApisKt;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.base.widget.wheel.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Recurring meetings: "repeat until" a date (wemeet://page/period_meeting_until_setting) through the wheel date picker. */
@RunWith(RobolectricTestRunner.class)
public class RepeatUntilDateTest {

    static long seconds(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, 10, 0, 0);
        return c.getTimeInMillis() / 1000;
    }

    static MeetingFinishRepeatActivity open(long min, long max, long selected) {
        ArrayList<Variant> rules = new ArrayList<>();
        Map<String, Object> byDate = new HashMap<>();
        byDate.put("rule_type", 0);
        byDate.put("rule_title", "Until a date");
        rules.add(Variant.ofAny(byDate));
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("rule_list", rules);
        extras.putLong("selected_rule_type", 0);
        extras.putLong("selected_date", selected);
        extras.putLong("rule_limit_min_date", min);
        extras.putLong("rule_limit_max_date", max);
        ModuleApisKt.navigate(RuntimeEnvironment.getApplication(), "wemeet://page/period_meeting_until_setting", extras, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MeetingFinishRepeatActivity activity = Robolectric.buildActivity(MeetingFinishRepeatActivity.class, started).setup().get();
        MeetingSdk.settle();
        return activity;
    }

    static void tapDateRule(MeetingFinishRepeatActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rlFinishRepeatList);
        assertTrue(CoreUi.settleUntil(() -> list.getChildCount() > 0));
        list.getChildAt(0).performClick();
        MeetingSdk.settle();
    }

    @Test
    public void thePickedDayReachesTheCore() throws Exception {
        MeetingSdk.start();
        MeetingFinishRepeatActivity activity = open(seconds(2027, 0, 1), seconds(2027, 11, 31), seconds(2027, 2, 10));
        tapDateRule(activity);

        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker != null && picker.isShowing());
        WheelView day = picker.findViewById(R.id.day);
        assertEquals(9, day.getCurrentItem());
        day.setCurrentItem(10);
        picker.findViewById(R.id.btnSubmit).performClick();
        MeetingSdk.settle();

        MeetingCore.Vm vm = MeetingSdk.viewModel("period_meeting", 5);
        List<MeetingCore.Call> actions = vm.actions();
        MeetingCore.Call last = actions.get(actions.size() - 1);
        assertEquals(2, last.func);
        assertEquals(seconds(2027, 2, 11), ((Number) last.params).longValue());
        assertTrue(activity.isFinishing());
    }
}
