package com.tencent.wemeet.sdk.meeting.premeeting.home;

import static org.junit.Assert.assertEquals;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guest guide opened by its scheme; "join a meeting" reaches the core. */
@RunWith(RobolectricTestRunner.class)
public class GuestGuideTest {

    @Test
    public void joinFromTheGuideReachesTheCore() {
        MeetingSdk.start();
        GuestGuideActivity guide = MeetingSdk.open("wemeet://page/guide", GuestGuideActivity.class);
        MeetingCore.Vm vm = MeetingCore.viewModel(252);

        guide.findViewById(R.id.btnJoinMeeting).performClick();
        assertEquals(1200, vm.actions().get(vm.actions().size() - 1).func);
    }
}
