package com.tencent.wemeet.module.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.invite.view.InviteIconView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Inviting from the meeting: the toolbar's invite button reaches the core, which has the share sheet shown. */
@RunWith(RobolectricTestRunner.class)
public class InMeetingInviteButtonTest {
    @Test
    public void theInviteButtonOpensTheShareSheet() {
        InMeetingActivity activity = InMeetingScreen.open();
        MeetingCore.Vm toolbarVm = MeetingCore.viewModel(com.tencent.wemeet.sdk.R.id._vm_toolbar_module_view_);
        InMeetingScreen.placeExtension("invite", "extension:invite", toolbarVm);
        InviteIconView icon = InMeetingScreen.find(activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar),
                InviteIconView.class);
        assertNotNull(icon);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        icon.performClick();
        MeetingCore.Vm vm = InMeetingScreen.viewModel("invite", 1);
        List<MeetingCore.Call> actions = vm.actions();
        assertEquals(1000, actions.get(actions.size() - 1).func);

        Map<String, Object> show = new HashMap<>();
        show.put("is_private_wework", false);
        vm.setProp(1001, show); // the core: show the share sheet
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = CoreUi.dialogWith(R.id.actionSheetHead);
        assertNotNull(sheet);
        assertEquals("选择分享方式", ((TextView) sheet.findViewById(R.id.actionSheetHead)).getText().toString());
    }
}
