package com.tencent.wemeet.module.handsup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.handsup.view.HandsupIconView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Raising a hand from the in-meeting toolbar. */
@RunWith(RobolectricTestRunner.class)
public class RaiseHandTest {
    @Test
    public void theRaisedHandReachesTheCoreOncePerSecond() {
        InMeetingActivity activity = InMeetingScreen.open();
        MeetingCore.Vm toolbarVm = MeetingCore.viewModel(com.tencent.wemeet.sdk.R.id._vm_toolbar_module_view_);
        InMeetingScreen.placeExtension("handsup", "extension:handsup", toolbarVm);
        HandsupIconView hand = InMeetingScreen.find(activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar),
                HandsupIconView.class);
        MeetingCore.Vm handVm = InMeetingScreen.viewModel("handsup", 2);
        handVm.setProp(1001, "举手"); // the core's button text
        assertEquals("举手", hand.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the device has been up a while
        hand.performClick();
        hand.performClick(); // a double tap: the second is dropped
        assertEquals(1, count(handVm, 1100));

        handVm.setProp(1000, 1); // the core: the hand is up, the button now puts it down
        assertEquals(R.drawable.wm_handsdown_toolbar_icon,
                shadowOf(hand.getCompoundDrawables()[1]).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        hand.performClick();
        assertEquals(2, count(handVm, 1100));
    }

    private static int count(MeetingCore.Vm vm, int action) {
        int n = 0;
        for (MeetingCore.Call c : vm.actions()) {
            if (c.func == action) {
                n++;
            }
        }
        return n;
    }
}
