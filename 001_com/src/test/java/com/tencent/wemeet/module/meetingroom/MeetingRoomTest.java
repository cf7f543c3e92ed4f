package com.tencent.wemeet.module.meetingroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.components.webview.WebProcess;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.meetingroom.activity.MeetingRoomWebViewActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.LinkedHashMap;
import java.util.Map;

/** Meeting rooms: the booking page opens at the address the scheme hands it and closes when the core says it timed out. */
@RunWith(RobolectricTestRunner.class)
public class MeetingRoomTest {
    @After
    public void done() {
        WebProcess.stop();
    }

    @Test
    public void theBookingPageLoadsAndClosesOnTheCoresTimeout() throws InterruptedException {
        MeetingSdk.start();
        WebProcess.start();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("meeting_room_url", "http://127.0.0.1/rooms");
        MeetingRoomWebViewActivity page = MeetingSdk.open("wemeet://page/meeting_room", params,
                MeetingRoomWebViewActivity.class);
        WebProcess.idleUntil(() -> {
            WebView w = InMeetingScreen.find(page.getWindow().getDecorView(), WebView.class);
            return w != null && Shadows.shadowOf(w).getLastLoadedUrl() != null;
        });
        WebView web = InMeetingScreen.find(page.getWindow().getDecorView(), WebView.class);
        assertEquals("http://127.0.0.1/rooms", Shadows.shadowOf(web).getLastLoadedUrl());

        Map<String, Object> timedOut = new LinkedHashMap<>();
        timedOut.put("callback_action", 198L);
        MeetingCore.viewModel(49).setProp(130000, timedOut);
        WebProcess.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
    }
}
