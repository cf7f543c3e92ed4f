package com.tencent.wemeet.sdk.meeting.historymeeting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A meeting's live/record list asks the core for the meeting it was opened for, lists the recordings the
 * core gives, and a tap on one asks the core to play it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRecordListTest {

    @Test
    public void theRecordingsShowAndATapReachesTheCore() {
        MeetingSdk.start();
        LiveRecordActivity page = MeetingSdk.open("wemeet://page/live_record_list",
                Collections.singletonMap("meeting_id", "1001"), LiveRecordActivity.class);
        MeetingCore.Vm vm = MeetingCore.viewModel(116);
        MeetingCore.Call asked = vm.actions().get(vm.actions().size() - 1);
        assertEquals(601357, asked.func);
        assertEquals("1001", ((Map<?, ?>) asked.params).get("meeting_id"));

        Map<String, Object> record = new LinkedHashMap<>();
        record.put("LiveRecordListMobileRecordListFields_kStringLiveRecordSubject", "移动端周会 的录制");
        record.put("LiveRecordListMobileRecordListFields_kStringLiveRecordDate", "12月14日 10:00");
        vm.setProp(635507, Collections.singletonList(record));
        MeetingSdk.settle();

        RecyclerView list = InMeetingScreen.find(page.getWindow().getDecorView(), RecyclerView.class);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("移动端周会 的录制", ((TextView) row.findViewById(R.id.theme)).getText().toString());
        row.findViewById(R.id.swipeContent).performClick();
        MeetingCore.Call play = vm.actions().get(vm.actions().size() - 1);
        assertEquals(306574, play.func);
        assertEquals(0L, ((Number) play.params).longValue());
    }
}
