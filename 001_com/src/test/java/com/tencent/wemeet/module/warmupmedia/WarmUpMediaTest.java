package com.tencent.wemeet.module.warmupmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.warmupmedia.activity.WebinarWarmUpActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/** The webinar's warm-up page shows what the core sends, an invite tap reaches the core, and it closes when the core says so. */
@RunWith(RobolectricTestRunner.class)
public class WarmUpMediaTest {
    @Test
    public void theWarmUpPageShowsTheCoresTextsAndInvites() {
        InMeetingScreen.open();
        WebinarWarmUpActivity page = InMeetingScreen.openPage("warmup_media", "wemeet://page/warmup_media",
                WebinarWarmUpActivity.class);
        MeetingCore.Vm vm = InMeetingScreen.viewModel("warmup_media", 2);

        Map<String, Object> ui = new LinkedHashMap<>();
        ui.put("WarmupMediaUiDataFields_kStringWarmupTitle", "会议即将开始");
        ui.put("WarmupMediaUiDataFields_kStringInviteBtnText", "邀请");
        vm.setProp(1026451, ui);
        vm.setProp(660614, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("会议即将开始", ((TextView) page.findViewById(R.id.tvTipsText)).getText().toString());
        View invite = page.findViewById(R.id.warmUpInviteBtn);
        assertEquals(View.VISIBLE, invite.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        invite.performClick();
        assertEquals(818024, vm.actions().get(vm.actions().size() - 1).func);

        vm.setProp(884902, true); // the meeting starts: the core closes the warm-up
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
