package com.tencent.wemeet.sdk.push;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * A meeting reminder opens its page (wemeet://page/premeeting/join_from_notification), bound to the core;
 * a later reminder reaching the open page hands the page's view model its router parameters again.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinFromNotificationTest {

    @Test
    public void aLaterReminderReachesTheOpenPage() {
        MeetingSdk.start();
        PushRemindActivity page = MeetingSdk.open("wemeet://page/premeeting/join_from_notification",
                Collections.singletonMap("meeting_id", "1001"), PushRemindActivity.class);
        MeetingCore.Vm vm = MeetingCore.viewModel(106);
        assertTrue(vm.attached());
        assertNull(vm.routerParams());

        page.onNewIntent(new Intent(page.getIntent()).putExtra("meeting_id", "1002"));
        assertNotNull(vm.routerParams());
    }
}
