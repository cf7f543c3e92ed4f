package com.tencent.wemeet.module.appbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.components.webview.WebProcess;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.appbox.activity.ToolBoxWebViewActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tool box: a tool-box web app opens at its address, tells the core it handles the open-API and open-app
 * plugins' actions, and hides its floating button when the core says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolBoxTest {
    @After
    public void done() {
        WebProcess.stop();
    }

    @Test
    public void theWebAppLoadsAndTakesThePluginsActions() throws InterruptedException {
        MeetingSdk.start();
        WebProcess.start();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("url", "http://127.0.0.1/toolbox/app");
        ToolBoxWebViewActivity page = MeetingSdk.open("wemeet://page/web_app", params, ToolBoxWebViewActivity.class);
        WebProcess.idleUntil(() -> {
            WebView w = InMeetingScreen.find(page.getWindow().getDecorView(), WebView.class);
            return w != null && Shadows.shadowOf(w).getLastLoadedUrl() != null;
        });
        WebView web = InMeetingScreen.find(page.getWindow().getDecorView(), WebView.class);
        assertEquals("http://127.0.0.1/toolbox/app", Shadows.shadowOf(web).getLastLoadedUrl());

        MeetingCore.Vm vm = MeetingCore.viewModel(49);
        List<String> plugins = new ArrayList<>();
        for (MeetingCore.Call c : vm.actions()) {
            Map<?, ?> p = c.params instanceof Map ? (Map<?, ?>) c.params : Collections.emptyMap();
            if (c.func == 2 && p.get("action") instanceof Number && ((Number) p.get("action")).intValue() == 26) {
                plugins.add((String) p.get("module"));
            }
        }
        assertTrue(plugins.contains("OpenApiPlugin"));
        assertTrue(plugins.contains("OpenAppPlugin"));

        View floating = page.findViewById(R.id.floatingImg);
        assertEquals(View.VISIBLE, floating.getVisibility());
        Map<String, Object> hide = new LinkedHashMap<>();
        hide.put("callback_action", 240L);
        hide.put("param", Collections.singletonMap("visible", false));
        vm.setProp(130000, hide);
        WebProcess.idleUntil(() -> floating.getVisibility() == View.GONE);
        assertEquals(View.GONE, floating.getVisibility());
    }
}
