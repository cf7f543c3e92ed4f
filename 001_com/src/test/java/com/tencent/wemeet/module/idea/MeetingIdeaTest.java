package com.tencent.wemeet.module.idea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.components.webview.WebProcess;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.idea.activity.MeetingIdeaActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Meeting ideas: the ideas page opens at its address; a file the page hands out goes to the share chooser. */
@RunWith(RobolectricTestRunner.class)
public class MeetingIdeaTest {
    @After
    public void done() {
        WebProcess.stop();
    }

    @Test
    public void theIdeasPageLoadsAndSharesAFile() throws Exception {
        MeetingSdk.start();
        WebProcess.start();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("url", "http://127.0.0.1/ideas");
        MeetingIdeaActivity page = MeetingSdk.open("wemeet://page/meeting_idea", params, MeetingIdeaActivity.class);
        WebProcess.idleUntil(() -> {
            WebView w = InMeetingScreen.find(page.getWindow().getDecorView(), WebView.class);
            return w != null && Shadows.shadowOf(w).getLastLoadedUrl() != null;
        });
        WebView web = InMeetingScreen.find(page.getWindow().getDecorView(), WebView.class);
        assertEquals("http://127.0.0.1/ideas", Shadows.shadowOf(web).getLastLoadedUrl());

        File notes = new File(page.getFilesDir(), "meeting/ideas.txt");
        notes.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(notes)) {
            writer.write("会议想法");
        }
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("callback_action", 388L);
        share.put("param", Collections.singletonMap("path", notes.getPath()));
        MeetingCore.viewModel(49).setProp(130000, share);
        WebProcess.idleUntil(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);

        Intent chooser = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(file);
        assertEquals("content", file.getScheme());
    }
}
