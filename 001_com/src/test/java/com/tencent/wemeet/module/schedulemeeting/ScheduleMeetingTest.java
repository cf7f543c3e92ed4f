package com.tencent.wemeet.module.schedulemeeting;

import static com.tencent.wemeet.module.MeetingSdk.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.invite.view.InviteSettingInternalViewSchedule;
import com.tencent.wemeet.module.schedulemeeting.activity.AfterScheduledMeetingActivity;
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleActivity;
import com.tencent.wemeet.sdk.appcommon.Variant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Scheduling a meeting from the SDK's schedule page (wemeet://page/premeeting/schedule), then the after-scheduling guide. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMeetingTest {

    private static Map<String, Object> dateInfo(long begin, long end, String errTips) {
        Map<String, Object> info = new HashMap<>();
        info.put("begin_time", begin);
        info.put("begin_min_time", begin - 86400);
        info.put("begin_max_time", begin + 86400 * 30);
        info.put("end_time", end);
        info.put("end_min_time", begin);
        info.put("end_max_time", begin + 86400 * 30);
        info.put("err_tips", errTips);
        return info;
    }

    @Test
    public void theSubjectAndTimesReachTheCore() throws Exception {
        MeetingSdk.start();
        ScheduleActivity activity = MeetingSdk.open("wemeet://page/premeeting/schedule", ScheduleActivity.class);
        MeetingCore.Vm vm = MeetingSdk.viewModel("schedule_meeting", 1);

        ((TextView) activity.findViewById(R.id.etScheduleSubject)).setText("Weekly review");
        activity.findViewById(R.id.wmMeetingBeginTime).performClick();
        MeetingSdk.settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker != null && picker.isShowing());
        picker.findViewById(R.id.btnSubmit).performClick();
        MeetingSdk.settle();
        MeetingCore.Call picked = last(vm);
        assertEquals(5, picked.func);
        long begin = ((Number) ((Map<?, ?>) picked.params).get("time_stamp")).longValue();

        vm.setProp(560720, dateInfo(begin, begin - 1800, "The end is before the start"));
        assertTrue(CoreUi.settleUntil(() -> ShadowDialog.getLatestDialog() != picker
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null));
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        assertEquals("The end is before the start", tip.getText().toString());

        vm.setProp(560720, dateInfo(begin, begin + 3600, ""));
        MeetingSdk.settle();
        activity.findViewById(R.id.buttonNext).performClick();
        MeetingSdk.settle();
        MeetingCore.Call schedule = last(vm);
        assertEquals(1, schedule.func);
        Map<?, ?> sent = (Map<?, ?>) schedule.params;
        assertEquals("Weekly review", sent.get("subject"));
        assertEquals(begin, ((Number) sent.get("begin_time")).longValue());
        assertEquals(begin + 3600, ((Number) sent.get("end_time")).longValue());

        AfterScheduledMeetingActivity guide = MeetingSdk.open("wemeet://page/after_schedule_guide", AfterScheduledMeetingActivity.class);
        guide.findViewById(R.id.btnClose).performClick();
        MeetingSdk.settle();
        MeetingCore.Call close = last(MeetingSdk.viewModel("schedule_meeting", 7));
        assertEquals(804422, close.func);
        assertEquals("1", ((Map<?, ?>) close.params).get("page_number"));

        InviteSettingInternalViewSchedule invite = (InviteSettingInternalViewSchedule) LayoutInflater.from(activity)
                .inflate(R.layout.wm_invite_setting_internal_schedule, null); // the page's invite setting
        Map<String, Object> switches = new HashMap<>(); // the core: the hosts' title is not editable
        switches.put("InviteSettingInternalSelectorSwitchesFields_kIntegerType", 1);
        switches.put("InviteSettingInternalSelectorSwitchesFields_kBooleanEditable", false);
        invite.onUpdateSelectorSwitches(Variant.ofAny(switches).asMap());
        assertFalse(invite.findViewById(R.id.titleHosts).isClickable());
    }
}
