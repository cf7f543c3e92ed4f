package com.tencent.wemeet.module.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.invite.activity.AfterScheduleShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inviting others after scheduling: the core opens the share sheet (wemeet://page/share/after_schedule)
 * with the scheduled meeting and its rows; the row tapped reaches the core.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterScheduleShareTest {

    private static Map<String, Object> row(int iconType, String title) {
        Map<String, Object> row = new HashMap<>();
        row.put("row_icon_type", iconType);
        row.put("row_title", title);
        return row;
    }

    @Test
    public void theSheetShowsTheMeetingAndItsRowsAndTheRowTappedReachesTheCore() {
        MeetingSdk.start();
        MeetingSdk.open("wemeet://page/share/after_schedule", AfterScheduleShareActivity.class);
        MeetingCore.Vm vm = MeetingSdk.viewModel("invite", 21);
        List<Object> rows = new ArrayList<>();
        rows.add(row(0, "Share to WeChat"));
        rows.add(row(1, "Add to calendar"));
        Map<String, Object> card = new HashMap<>();
        card.put("card_title", "Meeting scheduled");
        card.put("subject", "Weekly review");
        card.put("time_desc", "Tomorrow 10:00-11:00");
        card.put("share_items", rows);
        vm.setProp(60700, card); // the core: the card of the meeting scheduled
        MeetingSdk.settle();

        Dialog sheet = CoreUi.dialogWith(R.id.meetingTitle);
        assertNotNull(sheet);
        assertEquals("Weekly review", ((TextView) sheet.findViewById(R.id.meetingTitle)).getText().toString());
        assertNotNull(CoreUi.find(sheet.getWindow().getDecorView(), "Share to WeChat"));
        assertTrue(CoreUi.tapInDialogs("Add to calendar"));
        List<MeetingCore.Call> actions = vm.actions();
        MeetingCore.Call tapped = actions.get(actions.size() - 1);
        assertEquals(1500, tapped.func);
        assertEquals(1L, ((Number) ((Map<?, ?>) tapped.params).get("row_index")).longValue());
    }
}
