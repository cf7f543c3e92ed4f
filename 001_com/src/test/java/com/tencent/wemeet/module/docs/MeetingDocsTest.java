package com.tencent.wemeet.module.docs;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.components.webview.WebProcess;
import com.tencent.wemeet.module.docs.activity.DocsListWebViewActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.LinkedHashMap;
import java.util.Map;

/** Docs: the meeting's documents open in the web screen, which tells the core the meeting and the upload permission. */
@RunWith(RobolectricTestRunner.class)
public class MeetingDocsTest {
    @After
    public void done() {
        WebProcess.stop();
    }

    @Test
    public void theDocsListLoadsAndTellsTheCoreItsMeeting() throws InterruptedException {
        InMeetingScreen.open();
        WebProcess.start();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("docs_list_url", "http://127.0.0.1/docs");
        params.put("meeting_id", 8123L);
        params.put("upload_permission", true);
        params.put("subject", "周会");
        DocsListWebViewActivity page = InMeetingScreen.openPage("docs", "wemeet://page/docs", params,
                DocsListWebViewActivity.class);
        WebProcess.idleUntil(() -> {
            WebView w = InMeetingScreen.find(page.getWindow().getDecorView(), WebView.class);
            return w != null && Shadows.shadowOf(w).getLastLoadedUrl() != null;
        });
        WebView web = InMeetingScreen.find(page.getWindow().getDecorView(), WebView.class);
        assertEquals("http://127.0.0.1/docs", Shadows.shadowOf(web).getLastLoadedUrl());
        MeetingCore.Vm vm = MeetingCore.viewModel(49);
        MeetingCore.Call opened = null;
        for (MeetingCore.Call c : vm.actions()) {
            if (c.func == 2) {
                opened = c;
            }
        }
        Map<?, ?> param = (Map<?, ?>) ((Map<?, ?>) opened.params).get("param");
        assertEquals("DocsWebViewPlugin", ((Map<?, ?>) opened.params).get("module"));
        assertEquals(8123L, ((Number) param.get("meeting_id")).longValue());
        assertEquals(true, param.get("upload_permission"));
    }
}
