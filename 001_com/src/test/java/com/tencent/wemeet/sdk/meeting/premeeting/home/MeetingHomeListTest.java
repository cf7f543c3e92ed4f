package com.tencent.wemeet.sdk.meeting.premeeting.home;

import static com.tencent.wemeet.sdk.meeting.premeeting.home.MeetingHome.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.MeetingCore;

import org.junit.Test;

import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The home lists the meetings the core gives; a tap asks the core for that meeting and opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MeetingHomeListTest {

    @Test
    public void theListShowsTheCoresMeetingsAndATapOpensOne() {
        Activity home = MeetingHome.coreOpensTheHome();
        Map<String, Object> meeting = map("meeting_id", 7001L, "subject", "产品周会", "formatted_meeting_code", "512 340 678",
                "begin_time", 1797238800L, "end_time", 1797242400L, "week", "周一", "state_text", "待开始",
                "action_menu", map("default_visible", true, "items", Arrays.asList(map("enabled", true, "title", "进入会议"))));
        MeetingCore.viewModel(12).setProp(MeetingHome.STATEFUL, map("state", 4, "data", map("meeting_list", Arrays.asList(meeting))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list lays its rows out

        List<String> texts = CoreUi.texts(home);
        assertTrue(texts.toString(), texts.contains("产品周会") && texts.contains("512 340 678") && texts.contains("待开始") && texts.contains("进入会议"));
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "产品周会"));
        List<MeetingCore.Call> asked = MeetingCore.viewModel(12).actions();
        MeetingCore.Call last = asked.get(asked.size() - 1);
        assertEquals(0, last.func);
        assertEquals(7001L, ((Number) last.params).longValue());

        // the core answers with the meeting's page, which the list opens through the core's router
        MeetingCore.viewModel(12).setProp(480503, map("action", 0, "scheme_url", "wemeet://page/premeeting/meetinginfo",
                "param", map("meeting_id", 7001L)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MeetingHome.schemesToCore().contains("wemeet://page/premeeting/meetinginfo"));
    }
}
