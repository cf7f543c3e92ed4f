package com.tencent.wemeet.module.chat;

import static com.tencent.wemeet.module.MeetingSdk.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.chat.view.InMeetingBulletControlView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** The in-meeting bullet chat; a message typed in its quick input reaches the core, and a message the core hands on runs as a bullet. */
@RunWith(RobolectricTestRunner.class)
public class BulletChatTest {
    @Test
    public void aTypedBulletReachesTheCoreAndAnIncomingOneIsShown() {
        InMeetingActivity activity = InMeetingScreen.open();
        InMeetingScreen.placeExtension("chat", "extension:chat.bullet", MeetingCore.viewModel(224));
        InMeetingBulletControlView bullet = InMeetingScreen.find(
                activity.findViewById(com.tencent.wemeet.sdk.R.id.floatContainer), InMeetingBulletControlView.class);
        assertNotNull(bullet);
        MeetingCore.Vm bulletVm = InMeetingScreen.viewModel("chat", 10);

        Map<String, Object> authority = new LinkedHashMap<>(); // the core: the host forbids chat, then allows it
        authority.put("allow_chat_only_host", false);
        authority.put("is_forbid_chat", true);
        bulletVm.setProp(180509, authority);
        bullet.findViewById(R.id.etBulletMsg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(View.VISIBLE, bullet.findViewById(R.id.layoutInput).getVisibility());
        Map<String, Object> allowed = new LinkedHashMap<>(authority);
        allowed.put("is_forbid_chat", false);
        bulletVm.setProp(180509, allowed);
        shadowOf(Looper.getMainLooper()).idle();

        bullet.findViewById(R.id.etBulletMsg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) bullet.findViewById(R.id.etMeetingMessage)).setText("声音有点小");
        bullet.findViewById(R.id.btnSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("声音有点小", ((Map<?, ?>) find(bulletVm, 1).params).get("msg_text"));

        Map<String, Object> msg = new LinkedHashMap<>(); // the core: a message from another attendee
        msg.put("update_type", 0);
        msg.put("msg_type", 0);
        msg.put("msg_id", "m-1");
        msg.put("msg_sender", "李雷");
        msg.put("msg_content", "我这边正常");
        bulletVm.setProp(180500, msg);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(com.sysarix.kuasheng.biz.CoreUi.find(bullet, "李雷: 我这边正常"));

        bullet.showSelectMember(); // the select-member sheet open when the screen is re-created (a rotation)
        shadowOf(Looper.getMainLooper()).idle();
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
