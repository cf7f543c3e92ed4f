package com.tencent.wemeet.module.historicalmeetings;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.historicalmeetings.activity.HistoryMeetingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The meetings the core lists show as rows, and tapping one asks the core for that meeting. */
@RunWith(RobolectricTestRunner.class)
public class HistoryMeetingListTest {

    @Test
    public void theCoresMeetingsShowAsRows() {
        MeetingSdk.start();
        HistoryMeetingActivity activity =
                MeetingSdk.open("wemeet://page/history/meeting_list", HistoryMeetingActivity.class);
        MeetingCore.Vm vm = MeetingSdk.viewModel("historical_meetings", 2);
        Map<String, Object> group = new HashMap<>();
        group.put("item_type", 0);
        group.put("item_index", 0);
        group.put("item_selected", 0);
        group.put("meeting_date", "12-14");
        group.put("meeting_year", "2026");
        Map<String, Object> meeting = new HashMap<>();
        meeting.put("item_type", 1);
        meeting.put("item_index", 1);
        meeting.put("group_index", 0);
        meeting.put("meeting_code", "123 456 789");
        meeting.put("meeting_subject", "Weekly review");
        meeting.put("meeting_time_text", "10:00-11:00");
        meeting.put("meeting_creator", "Li Lei");
        meeting.put("meeting_type_visible", false);
        meeting.put("meeting_type_text", "");
        meeting.put("item_selected", 0);
        meeting.put("line_type", 0);
        Map<String, Object> data = new HashMap<>();
        data.put("meeting_list", Arrays.asList(group, meeting));
        data.put("is_edit", false);
        data.put("delete_text", "Delete");
        data.put("delete_enable", false);
        data.put("is_selected_all", false);
        data.put("state", 0);
        data.put("no_item", false);
        data.put("no_item_text", "");
        vm.setProp(0, data);
        MeetingSdk.settle();

        RecyclerView list = activity.findViewById(R.id.rvHistoryMeetingList);
        assertEquals(1, list.getChildCount());
        TextView subject = list.getChildAt(0).findViewById(R.id.tvTitle);
        assertEquals("Weekly review", subject.getText().toString());

        list.getChildAt(0).findViewById(R.id.historyCardView).performClick();
        List<MeetingCore.Call> actions = vm.actions();
        MeetingCore.Call open = actions.get(actions.size() - 1);
        assertEquals(0, open.func);
        assertEquals(1L, ((Map<?, ?>) open.params).get("item_index"));
    }
}
