package com.tencent.wemeet.module.schedulemeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleMeetingView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;
import com.tencent.wemeet.sdk.meeting.premeeting.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The meeting home's schedule button, placed by the core in the home's navigation bar; a tap asks the core to schedule. */
@RunWith(RobolectricTestRunner.class)
public class HomeScheduleButtonTest {

    @Test
    public void theHomesScheduleButtonAsksTheCoreToSchedule() {
        MeetingSdk.start();
        HomeActivity home = MeetingSdk.open("wemeet://page/home", HomeActivity.class);
        InMeetingScreen.placeExtension("schedule_meeting", "extension:schedule_meeting", InMeetingScreen.viewModel("app", 13));
        ScheduleMeetingView button = InMeetingScreen.find(home.findViewById(com.tencent.wemeet.sdk.R.id.buttonGroup),
                ScheduleMeetingView.class);
        assertNotNull(button);

        MeetingSdk.settle();
        button.performClick();
        List<MeetingCore.Call> actions = MeetingSdk.viewModel("schedule_meeting", 5).actions();
        assertEquals(1200, actions.get(actions.size() - 1).func);
    }
}
