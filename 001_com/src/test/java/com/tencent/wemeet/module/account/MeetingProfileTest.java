package com.tencent.wemeet.module.account;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.account.activity.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The profile shows the nickname and personal meeting code the core holds; tapping the name asks to edit it. */
@RunWith(RobolectricTestRunner.class)
public class MeetingProfileTest {

    @Test
    public void theProfileShowsTheCoresNickname() {
        MeetingSdk.start();
        ProfileActivity activity = MeetingSdk.open("wemeet://page/profile", ProfileActivity.class);
        MeetingCore.Vm vm = MeetingSdk.viewModel("account", 4);
        Map<String, Object> header = new HashMap<>();
        header.put("nick_name", "Wang Fang");
        header.put("nick_name_color", "#000000");
        header.put("nick_name_can_click", true);
        header.put("can_click", true);
        header.put("corp_name_visible", false);
        header.put("corp_name", "");
        header.put("corp_name_color", "#000000");
        header.put("pay_tag_visible", false);
        header.put("pay_tag", 0);
        Map<String, Object> pmi = new HashMap<>();
        pmi.put("title", "Personal meeting ID");
        pmi.put("tip_icon", 0);
        pmi.put("text", "888 123 456");
        pmi.put("text_color", "#000000");
        pmi.put("can_click", true);
        Map<String, Object> ui = new HashMap<>();
        ui.put("header", header);
        ui.put("pmi", pmi);
        ui.put("practice_center_list", Collections.emptyList());
        ui.put("list", Collections.emptyList());
        vm.setProp(442100, ui);
        MeetingSdk.settle();

        assertEquals("Wang Fang", ((TextView) activity.findViewById(R.id.tvProfileNickname)).getText().toString());
        assertEquals("888 123 456", ((TextView) activity.findViewById(R.id.tvPersonalMeetingCode)).getText().toString());

        activity.findViewById(R.id.tvProfileNickname).performClick();
        List<MeetingCore.Call> actions = vm.actions();
        assertEquals(0, actions.get(0).func);
        assertEquals(17, actions.get(actions.size() - 1).func);
    }
}
