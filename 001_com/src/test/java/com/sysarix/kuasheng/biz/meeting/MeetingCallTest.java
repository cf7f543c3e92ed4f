package com.sysarix.kuasheng.biz.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.meeting.service.MeetingAndroidService;
import com.sysarix.kuasheng.biz.meeting.ui.MeetingCallActivity;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The server's push of a meeting call (sys notify sub_cmd 27) rings on the phone: the bridge hands it to
 * its MeetingAndroidService (started as the device starts it), which opens the full-screen call; closing it tells
 * the gateway that this terminal has handled the call.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingCallTest {

    /** The intent if it starts [type], else null (the app's start and login start other components before). */
    private static Intent next(Intent intent, Class<?> type) {
        return intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName()) ? intent : null;
    }

    @Test
    public void aPushedMeetingCallRingsFullScreen() throws Exception {
        CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        ShadowKimSDK.pushSysNotify(10001L, "{\"cmd\":\"86022\",\"body\":{\"sub_cmd\":27,\"data\":{\"meetingId\":\"512340678\","
                + "\"initiatorImUserId\":10002,\"topicName\":\"移动端周会\",\"fullScreen\":true}}}");

        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        assertTrue(CoreUi.settleUntil(() -> { // the login's start of the SDK's login goes first
            Intent i = next(shadowOf(app).getNextStartedService(), MeetingAndroidService.class);
            started[0] = i != null && "action_nav_to_meeting_call".equals(i.getAction()) ? i : null;
            return started[0] != null;
        }));
        Robolectric.buildService(MeetingAndroidService.class, started[0]).create().startCommand(0, 1); // as the device runs it

        Intent[] call = new Intent[1];
        assertTrue(CoreUi.settleUntil(() -> {
            for (Intent i; call[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; ) call[0] = next(i, MeetingCallActivity.class);
            return call[0] != null;
        }));
        Activity ring = Robolectric.buildActivity(MeetingCallActivity.class, call[0]).setup().get();
        assertEquals("李娜邀请你加入", ((TextView) ring.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("移动端周会", ((TextView) ring.findViewById(R.id.tv_title)).getText().toString());

        ring.findViewById(R.id.tv_close).performClick();
        assertTrue(ring.isFinishing());
        Gateway gateway = Gateway.shared();
        assertTrue(CoreUi.settleUntil(() -> gateway.find("meetingCallReads", "meetingId", "512340678") != null));
    }
}
