package com.tencent.wemeet.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.video.view.PipIconView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Picture-in-picture: the toolbar's PiP button shows the core's text, tells the core and puts the meeting in a small window. */
@RunWith(RobolectricTestRunner.class)
public class PipIconTest {
    @Test
    public void thePipButtonShrinksTheMeetingIntoASmallWindow() {
        InMeetingActivity activity = InMeetingScreen.open();
        InMeetingScreen.placeExtension("video", "extension:pip",
                MeetingCore.viewModel(com.tencent.wemeet.sdk.R.id._vm_toolbar_module_view_));
        PipIconView button = InMeetingScreen.find(
                activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar), PipIconView.class);
        MeetingCore.Vm vm = InMeetingScreen.viewModel("video", 23);

        vm.setProp(518483, "画中画");
        assertEquals("画中画", ((TextView) button.findViewById(R.id.tv)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(155079, vm.actions().get(vm.actions().size() - 1).func);
        assertTrue(activity.isInPictureInPictureMode());
    }
}
