package com.tencent.wemeet.module.appbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.appbox.view.InMeetingFloatingSwitchToToolBoxAppView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The modules' in-meeting view slots, with the tool box: the tool box's "switch to the tool box" button
 * takes its corner slot on the meeting screen, and a tap on it reaches the core.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingToolBoxButtonTest {
    @Test
    public void theCornerButtonTakesItsSlotAndReachesTheCore() {
        InMeetingActivity activity = InMeetingScreen.open();
        InMeetingScreen.placeExtension("appbox", "extension:inmeeting.floating_switch_to_toolbox_app",
                InMeetingScreen.viewModel("app", 224));
        View button = InMeetingScreen.find(activity.getWindow().getDecorView(), InMeetingFloatingSwitchToToolBoxAppView.class);
        assertNotNull(button);
        MeetingCore.Vm vm = InMeetingScreen.viewModel("appbox", 10);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(346166, vm.actions().get(vm.actions().size() - 1).func);
    }
}
