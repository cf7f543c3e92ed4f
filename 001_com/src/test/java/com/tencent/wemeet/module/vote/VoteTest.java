package com.tencent.wemeet.module.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.components.webview.WebProcess;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;
import com.tencent.wemeet.sdk.meeting.inmeeting.VoteWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.LinkedHashMap;
import java.util.Map;

/** The in-meeting vote list opens its page in the web screen and closes when the core says the vote is done. */
@RunWith(RobolectricTestRunner.class)
public class VoteTest {
    @After
    public void done() {
        WebProcess.stop();
    }

    @Test
    public void theVoteListLoadsItsPageAndClosesWhenTheCoreSaysSo() throws InterruptedException {
        InMeetingScreen.open();
        WebProcess.start();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("vote_url", "http://127.0.0.1/vote");
        VoteWebViewActivity page = InMeetingScreen.openPage("vote", "wemeet://page/vote_list", params,
                VoteWebViewActivity.class);
        WebProcess.idleUntil(() -> {
            WebView w = InMeetingScreen.find(page.getWindow().getDecorView(), WebView.class);
            return w != null && Shadows.shadowOf(w).getLastLoadedUrl() != null;
        });
        WebView web = InMeetingScreen.find(page.getWindow().getDecorView(), WebView.class);
        assertEquals("http://127.0.0.1/vote", Shadows.shadowOf(web).getLastLoadedUrl());

        MeetingCore.Vm vm = MeetingCore.viewModel(49);
        Map<String, Object> closed = new LinkedHashMap<>();
        closed.put("callback_action", 369L);
        vm.setProp(130000, closed);
        WebProcess.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
    }
}
