package com.tencent.wemeet.sdk.meeting.premeeting.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.base.ModuleBase;
import com.tencent.wemeet.sdk.appcommon.Variant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The schedule screen opens the invitee list (ModuleBase.inviteUserController, as TMSDK sets it); the
 * invitees it hands over reach the core, and the list shows the invitees the core keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteUserTest {

    @Test
    public void theInviteesReachTheCoreAndShow() {
        MeetingSdk.start();
        Map<String, Object> invitee = new LinkedHashMap<>();
        invitee.put("app_uid", "100001");
        invitee.put("nickname", "张三");
        List<Object> invitees = Collections.singletonList(invitee);
        Activity schedule = Robolectric.buildActivity(Activity.class).setup().get(); // the schedule screen
        ModuleBase.INSTANCE.getInviteUserController().startInviteeEditActivity(schedule, 0,
                new InviteItems(false, Variant.ofAny(invitees)));
        Intent started = shadowOf(schedule).getNextStartedActivity();
        InviteUserActivity page = Robolectric.buildActivity(InviteUserActivity.class, started).setup().get();
        MeetingSdk.settle();

        MeetingCore.Vm vm = MeetingCore.viewModel(25);
        MeetingCore.Call told = null;
        for (MeetingCore.Call c : vm.actions()) {
            if (c.func == 8) {
                told = c;
            }
        }
        assertEquals(invitees, ((Map<?, ?>) told.params).get("select_contact_list"));

        Map<String, Object> kept = new LinkedHashMap<>();
        kept.put("select_contact_list", invitees);
        kept.put("tmp_select_contact_list", Collections.emptyList());
        vm.setProp(560210, kept);
        MeetingSdk.settle();
        View root = page.getWindow().getDecorView();
        root.measure(0, 0);
        root.layout(0, 0, 1080, 1920);
        assertNotNull(withText(root, "张三"));
    }

    private static TextView withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
