package com.sysarix.kuasheng.biz.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.meeting.ui.MeetingInviteBigActivity;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The large invite card (MeetingInviteBigActivity, opened by the bridge with the meeting's
 * code as "extra_id") invites the colleagues picked as audience; the gateway keeps them as the
 * meeting's invitations.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingInviteBigTest {

    @Test
    public void theAudiencePickedIsInvitedToTheMeeting() throws Exception {
        Gateway gateway = SignedIn.as("100001");
        Start.bindRouter(RuntimeEnvironment.getApplication());
        Intent card = new Intent(RuntimeEnvironment.getApplication(), MeetingInviteBigActivity.class)
                .putExtra("extra_id", "512340678").putExtra("type", 0);
        Activity screen = Robolectric.buildActivity(MeetingInviteBigActivity.class, card).setup().get();
        TextView invite = screen.findViewById(R.id.tv_operation);
        assertEquals("立即邀请", invite.getText().toString());
        assertTrue(!invite.isEnabled());

        screen.findViewById(R.id.ll_audience).performClick();
        Activity picker = CoreUi.next(screen);
        CoreUi.settleUntil(() -> CoreUi.texts(picker).contains("王强"));
        CoreUi.tap(picker.getWindow().getDecorView(), "王强");
        CoreUi.tap(picker.getWindow().getDecorView(), "完成");
        CoreUi.settleUntil(() -> "已选1位观众".contentEquals(((TextView) screen.findViewById(R.id.tv_audience)).getText()));
        assertTrue(invite.isEnabled());

        invite.performClick();
        CoreUi.settleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("添加成员成功", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.sysarix.kuasheng.common.kit.R.id.tv_text)).getText().toString());
        assertTrue(gateway.find("meetings", "meetingCode", "512340678").getAsJsonArray("invites").contains(new JsonPrimitive("100003")));
    }
}
