package com.sysarix.kuasheng.biz.meeting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.MeetingCore;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;
import com.tencent.wemeet.module.MeetingSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * In the company group 跨声科技全员群 张伟 (100001) starts a meeting from the "+" panel (发起会议); the bridge
 * opens the group's member picker, he takes all (全选) and confirms: the gateway creates the group's meeting inviting
 * the other members, and the app joins it through TMSDK with the meeting's code.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingFromGroupTest {

    /** Follows [from] to the next screen started that is not home (the login restarts home late). */
    private static Activity nextScreen(Activity from) throws Exception {
        assertTrue(CoreUi.settleUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && (next.getComponent() == null || next.getComponent().getClassName().endsWith(".HomeActivity"))) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return false;
            }
            return next != null || shadowOf(from).peekNextStartedActivity() != null;
        }));
        return Start.follow(from);
    }

    @Test
    public void aGroupsMeetingIsCreatedAtTheGatewayAndJoined() throws Exception {
        MeetingSdk.sdkProcessStarted();
        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        MeetingSdk.bridgeServiceIsBound();
        MeetingSdk.bridgeCommandsRun(); // the login's action_login

        ImUiKit.INSTANCE.startTeamSession(home, 700001L, 2, 0L);
        Activity chat = nextScreen(home);
        assertTrue(CoreUi.settleUntil(() -> chat.findViewById(R.id.extImageView) != null));
        chat.findViewById(R.id.extImageView).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.tap(chat.getWindow().getDecorView(), "发起会议"));
        assertTrue(CoreUi.settleUntil(() -> {
            MeetingSdk.bridgeCommandsRun(); // action_to_create_meeting_from_team
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                    || shadowOf(chat).peekNextStartedActivity() != null;
        }));
        Activity picker = Start.follow(chat);
        assertTrue(CoreUi.texts(picker).toString(), CoreUi.settleUntil(() -> CoreUi.texts(picker).contains("王*"))); // names masked for him

        assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "全选"));
        picker.findViewById(com.sysarix.kuasheng.biz.selectcontacts.R.id.btnSelect).performClick();

        Gateway gateway = Gateway.shared();
        assertTrue(CoreUi.settleUntil(() -> gateway.find("meetings", "teamId", "700001") != null));
        JsonObject meeting = gateway.find("meetings", "teamId", "700001");
        JsonArray invited = meeting.getAsJsonArray("invites");
        assertTrue(invited.toString(), invited.toString().contains("100002") && invited.toString().contains("100003"));
        String code = meeting.get("meetingCode").getAsString();
        BooleanSupplier joined = () -> { // the join the app hands TMSDK, after the SDK's login
            MeetingCore.Svc preMeeting = MeetingCore.service("tm_sdk", 1);
            List<MeetingCore.Call> joins = preMeeting == null ? List.of() : preMeeting.calls();
            return !joins.isEmpty() && code.equals(((Map<?, ?>) joins.get(joins.size() - 1).params).get("meeting_code"));
        };
        assertTrue(MeetingSdk.sdkAnswers(joined));
    }
}
