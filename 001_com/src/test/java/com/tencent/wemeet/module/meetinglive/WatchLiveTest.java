package com.tencent.wemeet.module.meetinglive;

import static com.tencent.wemeet.module.MeetingSdk.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.meetinglive.activity.LivePlayerActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** Watching a meeting's live stream (wemeet://page/watch_live): the page asks the core for that meeting, shows its subject, and leaving reaches the core. */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest {
    @Test
    public void theLivePageAsksForItsMeetingAndLeaves() {
        InMeetingScreen.open();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("meeting_id", "876543210");
        params.put("type", 1);
        LivePlayerActivity page = InMeetingScreen.openPage("meeting_live", "wemeet://page/watch_live", params,
                LivePlayerActivity.class);
        MeetingCore.Vm vm = InMeetingScreen.viewModel("meeting_live", 12);
        MeetingCore.Call asked = find(vm, 275348);
        assertEquals("876543210", ((Map<?, ?>) asked.params).get("WatchLiveSetUpMeetingInfoFields_kStringMeetingId"));

        vm.setProp(492393, "季度发布会");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("季度发布会", ((TextView) page.findViewById(R.id.subjectTitle)).getText().toString());

        TextView summary = LayoutInflater.from(page).inflate(R.layout.wm_fragment_live_player_introduce, null)
                .findViewById(R.id.introduceContent); // the page's summary
        vm.setProp(581515, "本季度业绩回顾");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("本季度业绩回顾", summary.getText().toString());

        page.findViewById(R.id.leavePlayerBtn).performClick();
        MeetingCore.Call leave = vm.actions().get(vm.actions().size() - 1);
        assertEquals(697844, leave.func);
        assertEquals(1L, ((Number) ((Map<?, ?>) leave.params).get("WatchLiveUIControlEventFields_kIntegerEventType")).longValue());

        page.recreate(); // the page closed (and opened again, without the summary)
        shadowOf(Looper.getMainLooper()).idle();
        InMeetingScreen.viewModel("meeting_live", 12).setProp(581515, "下季度计划");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("本季度业绩回顾", summary.getText().toString()); // the closed page's summary is left as it was
    }
}
