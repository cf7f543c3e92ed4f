package com.tencent.wemeet.sdk.meeting.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.call.view.SendInvitationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Calling someone into the meeting (wemeet://page/calling) shows the call as the core reports it; cancelling
 * reaches the core, and the callee's answer shows, then the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SendInvitationTest {

    @Test
    public void theCallShowsAndCancellingReachesTheCore() {
        MeetingSdk.start();
        SendInvitationActivity page = MeetingSdk.open("wemeet://page/calling", SendInvitationActivity.class);
        MeetingCore.Vm vm = MeetingCore.viewModel(258);
        vm.setProp(260800, "正在呼叫…");
        vm.setProp(260801, "取消呼叫");
        vm.setProp(260803, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("正在呼叫…", ((TextView) page.findViewById(R.id.invitationStatus)).getText().toString());
        TextView cancel = page.findViewById(R.id.btnCancel);
        assertEquals("取消呼叫", cancel.getText().toString());
        cancel.performClick();
        assertEquals(0, vm.actions().get(vm.actions().size() - 1).func);

        vm.setProp(260802, "对方已拒绝");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("对方已拒绝", ((TextView) page.findViewById(R.id.tvToast)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theCalleesNameStaysWhenTheAnswerComes() {
        SendInvitationView call = new SendInvitationView(Robolectric.buildActivity(Activity.class).setup().get());
        TextView name = call.findViewById(R.id.receiverName);
        name.setText("张三");
        call.onBindResponseText("对方已拒绝"); // the core's answer (260802)
        assertEquals("张三", name.getText().toString());
    }
}
