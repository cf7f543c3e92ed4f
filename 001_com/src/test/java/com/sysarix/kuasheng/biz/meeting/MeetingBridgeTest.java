package com.sysarix.kuasheng.biz.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sysarix.kuasheng.api.IMeetingService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.google.gson.JsonObject;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.biz.meeting.wemeet.WemeetSdkHelper;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.tmsdk.util.TMState;
import com.sysarix.kuasheng.router.PluginService;
import com.tencent.wemeet.tmsdk.TMSDK;
import com.tencent.wemeet.tmsdk.ipc.WeMeetServiceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * The app's meeting bridge (IMeetingService, /biz_meeting/MeetingServiceImpl). The bridge binds
 * its MeetingAndroidService for a join; Android creates the service and hands its binder on, which the test does
 * as the device would.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingBridgeTest {

    /**
     * The app's start sets the meeting SDK up (IMeetingService.initSDK): in the main process TMSDK preloads its
     * ":wemeet" process, starting and binding the SDK's WeMeetService, and then waits for the SDK's initialisation
     * (which the SDK's login does).
     */
    @Test
    public void theAppsStartPreloadsTheMeetingSdk() throws Exception {
        assertTrue(MeetingSdk.sdkAnswers(() -> WeMeetServiceHost.INSTANCE.getWaitForInit()));
        assertTrue(WeMeetServiceHost.INSTANCE.getRemoteService() != null); // WeMeetService's binder
        assertFalse(TMSDK.INSTANCE.isInitialized());
    }

    /**
     * The app's login logs the SDK in with the app account (the SDK token and id token the gateway
     * gives the employee); the Messages tab's bar shows the meeting in progress the gateway lists for the user, and
     * tapping it joins that meeting through TMSDK with its code; the app's logout logs the SDK out.
     */
    @Test
    public void theMessagesBarRejoinsTheMeetingInProgressThroughTheSdk() throws Exception {
        MeetingSdk.sdkProcessStarted();
        Activity home = CoreUi.logIn("100001");
        MeetingSdk.bridgeServiceIsBound();
        MeetingSdk.bridgeCommandsRun(); // the login's action_login
        assertTrue(MeetingSdk.sdkAnswers(TMState.INSTANCE::isAuthorized)); // before any join
        assertTrue(CoreUi.texts(home).toString(), CoreUi.settleUntil(() -> CoreUi.texts(home).contains("【移动端周会】正在进行中")));
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "【移动端周会】正在进行中"));
        assertTrue(MeetingSdk.sdkAnswers(() -> lastCall(1, 0) != null && "512340678".equals(lastCall(1, 0).get("meeting_code"))));
        JsonObject tokens = Gateway.shared().find("meetingTokens", "employeeNumber", "100001");
        assertTrue(String.valueOf(lastCall(0, 0)), String.valueOf(lastCall(0, 0)).contains("id_token=" + tokens.get("idToken").getAsString()));

        assertTrue(CoreUi.settleUntil(WemeetSdkHelper.INSTANCE::isJoinMeeting));
        PluginService.getService(IUserService.class).logout(null, false, false);
        assertTrue(MeetingSdk.sdkAnswers(() -> {
            MeetingSdk.bridgeCommandsRun(); // the logout's action_logout
            return lastCall(0, 1) != null && !TMState.INSTANCE.isAuthorized();
        }));
    }

    /** The last call [func] the core's TMSDK service [type] was handed, or null. */
    static Map<?, ?> lastCall(int type, int func) {
        MeetingCore.Svc svc = MeetingCore.service("tm_sdk", type);
        Map<?, ?> last = null;
        for (MeetingCore.Call c : svc == null ? List.<MeetingCore.Call>of() : svc.calls()) {
            if (c.func == func) {
                last = c.params instanceof Map ? (Map<?, ?>) c.params : Map.of();
            }
        }
        return last;
    }

    /** A meeting link is turned into its code by the gateway; a link of no meeting gives none. */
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

    /** Joining with an empty code is refused before the SDK is asked. */
    @Test
    public void anEmptyMeetingCodeIsRefused() throws Exception {
        Activity home = CoreUi.logIn("100001");
        MeetingSdk.bridgeServiceIsBound();
        List<Pair<Integer, String>> answers = new ArrayList<>();
        PluginService.getService(IMeetingService.class).joinMeeting(home, "", false, false, true, answers::add);
        CoreUi.settleUntil(() -> !answers.isEmpty());
        assertEquals(Integer.valueOf(-1), answers.get(0).getFirst());
        assertEquals("会议号有误！", answers.get(0).getSecond());
        assertTrue(Gateway.shared().calls("kuasheng.tencentMeeting.getToken").isEmpty());
    }
}
