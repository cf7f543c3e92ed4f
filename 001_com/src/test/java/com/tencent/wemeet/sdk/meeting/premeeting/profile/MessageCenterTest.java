package com.tencent.wemeet.sdk.meeting.premeeting.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.components.webview.WebProcess;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The message centre opens its list page; its settings button asks the core for the settings, and a message
 * the core opens shows in the message detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    @After
    public void done() {
        WebProcess.stop();
    }

    @Test
    public void theListLoadsAndOpensAMessage() throws InterruptedException {
        MeetingSdk.start();
        WebProcess.start();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("url", "http://127.0.0.1/messages");
        MessageCenterActivity page = MeetingSdk.open("wemeet://page/profile/message_center", params,
                MessageCenterActivity.class);
        WebProcess.idleUntil(() -> {
            WebView w = InMeetingScreen.find(page.getWindow().getDecorView(), WebView.class);
            return w != null && Shadows.shadowOf(w).getLastLoadedUrl() != null;
        });
        WebView web = InMeetingScreen.find(page.getWindow().getDecorView(), WebView.class);
        assertEquals("http://127.0.0.1/messages", Shadows.shadowOf(web).getLastLoadedUrl());

        MeetingCore.Vm vm = MeetingCore.viewModel(49);
        MeetingSdk.settle();
        page.findViewById(R.id.btnRight).performClick();
        MeetingCore.Call settings = vm.actions().get(vm.actions().size() - 1);
        assertEquals(2, settings.func);
        assertEquals("MessageCenterWebViewPlugin", ((Map<?, ?>) settings.params).get("module"));
        assertEquals(5, ((Number) ((Map<?, ?>) settings.params).get("action")).intValue());

        Map<String, Object> open = new LinkedHashMap<>();
        open.put("callback_action", 248L);
        open.put("param", Collections.singletonMap("url", "http://127.0.0.1/messages/7"));
        vm.setProp(130000, open);
        WebProcess.idleUntil(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
        Intent detail = Shadows.shadowOf(page).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName().endsWith("MessageDetailActivity"));
        assertEquals("http://127.0.0.1/messages/7", detail.getStringExtra("url"));
    }
}
