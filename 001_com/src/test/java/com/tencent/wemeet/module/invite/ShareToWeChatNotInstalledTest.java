package com.tencent.wemeet.module.invite;

import static org.junit.Assert.assertEquals;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.invite.activity.AfterScheduleShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The invite's error path: the after-scheduling share sheet asked by the core to share the meeting to WeChat
 * (60701), where WeChat is not installed, says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToWeChatNotInstalledTest {

    @Test
    public void sharingToWeChatWithoutWeChatSaysItIsNotInstalled() {
        MeetingSdk.start();
        MeetingSdk.open("wemeet://page/share/after_schedule", AfterScheduleShareActivity.class);
        MeetingCore.Vm vm = MeetingSdk.viewModel("invite", 21);
        Map<String, Object> card = new HashMap<>();
        card.put("subject", "Weekly review");
        vm.setProp(60700, card);
        Map<String, Object> meeting = new HashMap<>();
        meeting.put("meeting_code", "123456789");
        vm.setProp(60701, meeting); // the core: share this meeting to WeChat
        MeetingCore.Vm sharing = MeetingSdk.viewModel("invite", 14);
        List<MeetingCore.Call> actions = sharing.actions();
        Map<?, ?> params = (Map<?, ?>) actions.get(actions.size() - 1).params;
        assertEquals(2L, ((Number) params.get("sub_type")).longValue());
        assertEquals("123456789", ((Map<?, ?>) params.get("meeting_item")).get("meeting_code"));

        Map<String, Object> data = new HashMap<>();
        data.put("subject", "Weekly review");
        data.put("summary", "Tomorrow 10:00-11:00");
        data.put("url", "https://meeting.example/123456789");
        data.put("sub_type", 2);
        Map<String, Object> state = new HashMap<>();
        state.put("state", 1);
        state.put("data", data);
        sharing.setProp(android.R.attr.theme, state); // the core's answer: what to share
        MeetingSdk.settle();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }
}
