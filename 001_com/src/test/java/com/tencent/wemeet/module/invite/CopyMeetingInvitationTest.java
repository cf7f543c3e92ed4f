package com.tencent.wemeet.module.invite;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.invite.activity.MeetingSharingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inviting others from the meeting: the meeting's share page (wemeet://page/share/meeting) opened by the core
 * to copy the invitation asks the core for it, and the text the core composes is put on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class CopyMeetingInvitationTest {

    @Test
    public void copyingTheInvitationPutsTheCoresTextOnTheClipboard() {
        MeetingSdk.start();
        Map<String, Object> open = new HashMap<>();
        open.put("share_from", 15); // copy this meeting's invitation
        open.put("meeting_code", "123456789");
        MeetingSdk.open("wemeet://page/share/meeting", open, MeetingSharingActivity.class);
        MeetingCore.Vm sharing = MeetingSdk.viewModel("invite", 14);
        List<MeetingCore.Call> actions = sharing.actions();
        MeetingCore.Call copy = actions.get(actions.size() - 1);
        assertEquals(1, copy.func);
        assertEquals(2L, ((Number) ((Map<?, ?>) copy.params).get("type")).longValue());

        Map<String, Object> data = new HashMap<>();
        data.put("message", "Weekly review\nMeeting code: 123 456 789");
        Map<String, Object> state = new HashMap<>();
        state.put("state", 1);
        state.put("data", data);
        sharing.setProp(android.R.attr.theme, state); // the core's answer: the invitation's text
        MeetingSdk.settle();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Weekly review\nMeeting code: 123 456 789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
