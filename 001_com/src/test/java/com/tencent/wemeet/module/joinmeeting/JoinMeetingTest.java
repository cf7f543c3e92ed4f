package com.tencent.wemeet.module.joinmeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.joinmeeting.activity.JoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

/** Joining a meeting by its number from the SDK's join page (wemeet://page/premeeting/join). */
@RunWith(RobolectricTestRunner.class)
public class JoinMeetingTest {

    @Test
    public void theNumberTypedReachesTheCore() {
        MeetingSdk.start();
        JoinActivity activity = MeetingSdk.open("wemeet://page/premeeting/join", JoinActivity.class);
        TextView code = activity.findViewById(R.id.etMeetingCode);
        View joinButton = activity.findViewById(R.id.meetingJoinBtn);

        assertFalse(joinButton.isEnabled()); // no number yet: the code keeps the button off
        code.setText("123456789");
        MeetingSdk.settle();
        assertTrue(joinButton.isEnabled());
        joinButton.performClick();

        MeetingCore.Vm vm = MeetingSdk.viewModel("join_meeting", 2);
        List<MeetingCore.Call> actions = vm.actions();
        MeetingCore.Call last = actions.get(actions.size() - 1);
        assertEquals(1114, last.func);
        assertEquals("123456789", ((Map<?, ?>) last.params).get("meeting_code"));
    }
}
