package com.sysarix.kuasheng.biz.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.sysarix.kuasheng.api.IMeetingService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.meeting.service.MeetingAndroidService;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;
import com.tencent.wemeet.tmsdk.TMSDK;
import com.tencent.wemeet.tmsdk.ipc.WeMeetServiceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * P08 jobs 22 and 26: the app's meeting bridge (IMeetingService, /biz_meeting/MeetingServiceImpl). The bridge binds
 * its MeetingAndroidService for a join; Android creates the service and hands its binder on, which the test does
 * as the device would.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingBridgeTest {

    /** What Android does when the bridge binds its service: creates it and hands its binder to the caller. */
    private static void bridgeServiceIsBound() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MeetingAndroidService.class);
        Service service = Robolectric.buildService(MeetingAndroidService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, MeetingAndroidService.class), service.onBind(intent));
    }

    /**
     * The app's start sets the meeting SDK up (IMeetingService.initSDK): in the main process TMSDK preloads its
     * ":wemeet" process, starting and binding the SDK's WeMeetService, and then waits for the SDK's initialisation
     * (which the SDK's login does).
     */
    @Test
    public void theAppsStartPreloadsTheMeetingSdk() throws Exception {
        assertTrue(CoreUi.settleUntil(() -> WeMeetServiceHost.INSTANCE.getWaitForInit()));
        assertTrue(WeMeetServiceHost.INSTANCE.getRemoteService() != null); // WeMeetService's binder
        assertFalse(TMSDK.INSTANCE.isInitialized());
    }

    /** Job 26: the Messages tab's bar shows the meeting in progress the gateway lists for the user. */
    @Test
    public void theMessagesBarShowsTheMeetingInProgress() throws Exception {
        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.texts(home).toString(), CoreUi.settleUntil(() -> CoreUi.texts(home).contains("【移动端周会】正在进行中")));
    }

    /** Job 22: a meeting link is turned into its code by the gateway; a link of no meeting gives none. */
    @Test
    public void aMeetingLinkGivesItsCode() throws Exception {
        CoreUi.logIn("100001");
        IMeetingService meetings = PluginService.getService(IMeetingService.class);
        List<String> codes = new ArrayList<>();
        meetings.matchUrlToMeetingId(Gateway.shared().baseUrl() + "meeting/j/512340678", codes::add);
        CoreUi.settleUntil(() -> codes.size() == 1);
        meetings.matchUrlToMeetingId(Gateway.shared().baseUrl() + "meeting/j/999999999", codes::add);
        CoreUi.settleUntil(() -> codes.size() == 2);
        assertEquals("512340678", codes.get(0));
        assertNull(codes.get(1));
    }

    /** Job 22: joining with an empty code is refused before the SDK is asked. */
    @Test
    public void anEmptyMeetingCodeIsRefused() throws Exception {
        Activity home = CoreUi.logIn("100001");
        bridgeServiceIsBound();
        List<Pair<Integer, String>> answers = new ArrayList<>();
        PluginService.getService(IMeetingService.class).joinMeeting(home, "", false, false, true, answers::add);
        CoreUi.settleUntil(() -> !answers.isEmpty());
        assertEquals(Integer.valueOf(-1), answers.get(0).getFirst());
        assertEquals("会议号有误！", answers.get(0).getSecond());
        assertTrue(Gateway.shared().calls("kuasheng.tencentMeeting.getToken").isEmpty());
    }
}
