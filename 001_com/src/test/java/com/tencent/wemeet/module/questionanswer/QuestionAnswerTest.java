package com.tencent.wemeet.module.questionanswer;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.components.webview.WebProcess;
import com.tencent.wemeet.module.questionanswer.activity.QuestionWebViewActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.LinkedHashMap;
import java.util.Map;

/** The in-meeting Q&A opens its page in the web screen and tells the core its plug-in is ready. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerTest {
    @After
    public void done() {
        WebProcess.stop();
    }

    @Test
    public void theQuestionPageLoadsAndReachesTheCore() throws InterruptedException {
        InMeetingScreen.open();
        WebProcess.start();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("url", "http://127.0.0.1/qa");
        QuestionWebViewActivity page = InMeetingScreen.openPage("question_answer", "wemeet://page/question_answer",
                params, QuestionWebViewActivity.class);
        WebProcess.idleUntil(() -> {
            WebView w = InMeetingScreen.find(page.getWindow().getDecorView(), WebView.class);
            return w != null && Shadows.shadowOf(w).getLastLoadedUrl() != null;
        });
        WebView web = InMeetingScreen.find(page.getWindow().getDecorView(), WebView.class);
        assertEquals("http://127.0.0.1/qa", Shadows.shadowOf(web).getLastLoadedUrl());

        MeetingCore.Vm vm = MeetingCore.viewModel(49);
        MeetingCore.Call ready = null;
        for (MeetingCore.Call c : vm.actions()) {
            if (c.func == 2) {
                ready = c;
            }
        }
        assertEquals("QuestionAnswerWebviewPulgin", ((Map<?, ?>) ready.params).get("module"));
        assertEquals(26, ((Number) ((Map<?, ?>) ready.params).get("action")).intValue());
    }
}
