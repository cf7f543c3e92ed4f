package com.tencent.wemeet.module.quickmeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.CheckBox;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.quickmeeting.activity.QuickMeetingSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The quick meeting's settings show the core's switches; a switch the user turns reaches the core. */
@RunWith(RobolectricTestRunner.class)
public class QuickMeetingSettingTest {

    @Test
    public void turningOnVideoReachesTheCore() {
        MeetingSdk.start();
        QuickMeetingSettingActivity activity = MeetingSdk.open("wemeet://page/quick_meeting_setting", QuickMeetingSettingActivity.class);
        MeetingCore.Vm vm = MeetingSdk.viewModel("quick_meeting", 2);

        Map<String, Object> switches = new HashMap<>();
        switches.put("enable_video", false);
        switches.put("enable_personal_meeting_id", true);
        vm.setProp(101301, switches); // the core's switch state
        MeetingSdk.settle();
        CheckBox video = activity.findViewById(R.id.cbQuickMeetingOpenVideo);
        assertFalse(video.isChecked());
        int before = vm.actions().size();
        for (MeetingCore.Call c : vm.actions()) {
            assertTrue(c.func != 1001); // the core's own update is not sent back
        }

        video.performClick();

        List<MeetingCore.Call> actions = vm.actions();
        assertEquals(before + 1, actions.size());
        MeetingCore.Call set = actions.get(actions.size() - 1);
        assertEquals(1001, set.func);
        assertEquals(true, ((Map<?, ?>) set.params).get("enable_video"));
        assertEquals(true, ((Map<?, ?>) set.params).get("enable_personal_meeting_id"));
        assertTrue(video.isChecked());
    }
}
