package com.sysarix.kuasheng.biz.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.meeting.wemeet.WemeetSdkHelper;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The in-meeting invite, in a JVM of its own: the SDK's start in one test leaves TMSDK set up for the next. */
@RunWith(RobolectricTestRunner.class)
public class MeetingInviteTest {

    /**
     * In the meeting he joined through the app, 张伟 taps invite; the core hands the invite to the app (the
     * in-meeting service's invite event, which the join's callbacks asked for); the bridge opens the colleague picker
     * and the colleagues picked reach the gateway as the meeting's invitations.
     */
    @Test
    public void theInMeetingInviteInvitesTheColleaguesPicked() throws Exception {
        MeetingSdk.sdkProcessStarted();
        Activity home = CoreUi.logIn("100001");
        MeetingSdk.bridgeServiceIsBound();
        MeetingSdk.bridgeCommandsRun();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.tap(home.getWindow().getDecorView(), "【移动端周会】正在进行中")));
        assertTrue(MeetingSdk.sdkAnswers(WemeetSdkHelper.INSTANCE::isJoinMeeting));
        assertEquals("{enable=true, show=false, type=1}", String.valueOf(MeetingBridgeTest.lastCall(2, 1))); // the join asked for the invite

        MeetingCore.service("tm_sdk", 2).publish(1, Map.of("code", 0, "info", "{\"meeting_code\":\"512340678\"}"));
        Activity picker = CoreUi.next(home);
        assertTrue(CoreUi.texts(picker).toString(), CoreUi.settleUntil(() -> CoreUi.texts(picker).contains("王强")));
        CoreUi.tap(picker.getWindow().getDecorView(), "王强");
        CoreUi.tap(picker.getWindow().getDecorView(), "完成");
        JsonObject meeting = Gateway.shared().find("meetings", "meetingCode", "512340678");
        assertTrue(meeting.toString(), CoreUi.settleUntil(() -> meeting.getAsJsonArray("invites").contains(new JsonPrimitive("100003"))));
    }
}
