package com.tencent.wemeet.module.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.invite.activity.PSTNDialInviteActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.HideNumberEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

/** Inviting a phone into the meeting: no number, no invite; the number typed reaches the core. */
@RunWith(RobolectricTestRunner.class)
public class PstnDialInviteTest {

    @Test
    public void thePhoneTypedIsInvited() {
        MeetingSdk.start();
        PSTNDialInviteActivity activity = MeetingSdk.open("wemeet://page/pstninvite", PSTNDialInviteActivity.class);
        View invite = activity.findViewById(R.id.btnInviteUser);
        assertFalse(invite.isEnabled());

        ((EditText) activity.findViewById(R.id.etPhoneNumber)).setText("13800000002");
        MeetingSdk.settle();
        assertTrue(invite.isEnabled());
        invite.performClick();

        List<MeetingCore.Call> actions = MeetingSdk.viewModel("invite", 5).actions();
        MeetingCore.Call call = actions.get(actions.size() - 1);
        assertEquals(1100, call.func);
        assertEquals("13800000002", ((Map<?, ?>) call.params).get("phone_number"));

        // A picked contact shows a masked number; typing one digit over the whole field keeps that digit.
        HideNumberEditText phone = activity.findViewById(R.id.etPhoneNumber);
        phone.setNumber("138****0003", "13800000003");
        phone.setText("5");
        assertEquals("5", phone.getRawNumber());
    }
}
