package com.tencent.wemeet.sdk.meeting.aftermeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * After the meeting its summary page asks the core about the meeting it was opened for and shows the
 * summary the core gives, and the placeholder text of the recordings section it sends; "back home" reaches the core.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterMeetingSummaryTest {

    @Test
    public void theSummaryOfTheMeetingShows() {
        MeetingSdk.start();
        AfterMeetingSummaryActivity page = MeetingSdk.open("wemeet://page/after_meeting_summary",
                Collections.singletonMap("meeting_id", "1001"), AfterMeetingSummaryActivity.class);
        MeetingCore.Vm vm = MeetingCore.viewModel(208);
        MeetingCore.Call asked = vm.actions().get(vm.actions().size() - 1);
        assertEquals(416459, asked.func);
        assertEquals("1001", ((Map<?, ?>) asked.params).get("meeting_id"));

        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("MeetingSummaryUiDataFields_kStringSubject", "移动端周会");
        summary.put("MeetingSummaryUiDataFields_kStringMeetingCode", "512 340 678");
        summary.put("MeetingSummaryUiDataFields_kStringHomeTitle", "返回首页");
        summary.put("MeetingSummaryUiDataFields_kStringHistoryHint", "可在历史会议中查看本次会议");
        summary.put("MeetingSummaryUiDataFields_kStringHistoryHintHightlight", "历史会议");
        vm.setProp(782471, summary);
        MeetingSdk.settle();

        assertEquals("移动端周会", ((TextView) page.findViewById(R.id.meetingTitle)).getText().toString());
        assertEquals("512 340 678", ((TextView) page.findViewById(R.id.meetingCode)).getText().toString());
        // the history hint's link covers just its highlighted words
        Spanned hint = (Spanned) ((TextView) page.findViewById(R.id.tvDesc)).getText();
        assertEquals("可在历史会议中查看本次会议", hint.toString());
        ClickableSpan[] links = hint.getSpans(0, hint.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(2, hint.getSpanStart(links[0]));
        assertEquals(6, hint.getSpanEnd(links[0]));

        Map<String, Object> videos = new LinkedHashMap<>();
        videos.put("MeetingSummaryVideoDataFields_kStringSectionTitle", "云录制");
        videos.put("MeetingSummaryVideoDataFields_kStringPlaceholderDescription", "本次会议暂无云录制");
        videos.put("MeetingSummaryVideoDataFields_kBooleanPlaceholderVisible", true);
        vm.setProp(372102, videos);
        MeetingSdk.settle();
        TextView placeholder = page.findViewById(R.id.tvPlaceholderDescription);
        assertEquals("本次会议暂无云录制", placeholder.getText().toString());
        assertTrue(placeholder.isShown());

        TextView home = page.findViewById(R.id.btnBackHome);
        assertEquals("返回首页", home.getText().toString());
        home.performClick();
        assertEquals(631865, vm.actions().get(vm.actions().size() - 1).func);
    }
}
