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
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.periodmeeting.activity.MeetingFinishRepeatActivity;
import com.tencent.wemeet.module.periodmeeting.modules.ModuleApisKt;
import com.tencent.wemeet.sdk.appcommon.Variant;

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
import java.util.Map;

/** Recurring meetings: a "repeat until" range that ends before it starts is refused with the code's own message. */
@RunWith(RobolectricTestRunner.class)
public class RepeatUntilDateRefusedTest {

    private static long seconds(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, 10, 0, 0);
        return c.getTimeInMillis() / 1000;
    }

    private static MeetingFinishRepeatActivity open(long min, long max, long selected) {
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

    private static void tapDateRule(MeetingFinishRepeatActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rlFinishRepeatList);
        assertTrue(CoreUi.settleUntil(() -> list.getChildCount() > 0));
        list.getChildAt(0).performClick();
        MeetingSdk.settle();
    }

    @Test
    public void aRangeEndingBeforeItStartsIsRefused() throws Exception {
        MeetingSdk.start();
        MeetingFinishRepeatActivity activity = open(seconds(2027, 5, 1), seconds(2027, 0, 1), seconds(2027, 2, 10));
        tapDateRule(activity);

        assertTrue(CoreUi.settleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null));
        Dialog toast = ShadowDialog.getLatestDialog();
        TextView text = toast.findViewById(R.id.tvContent);
        assertEquals(activity.getString(R.string.wm_period_repeat_date_exception), text.getText().toString());
        assertTrue(toast.findViewById(R.id.day) == null);
        assertTrue(!activity.isFinishing());
    }
}
