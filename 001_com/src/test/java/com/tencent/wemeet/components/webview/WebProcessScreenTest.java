package com.tencent.wemeet.components.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity;
import com.tencent.wemeet.sdk.launch.LoadLibraryTask;
import com.tencent.wemeet.sdk.launch.SetCommonStateTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK's web screen runs in its web process (":wemeet.web"); its view model is built in the
 * main process (":wemeet") and reached through MainService; the screen tells the core its page's user agent and loads
 * the page once the core answers with the one to use, and stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class WebProcessScreenTest {

    @Before
    public void inTheWebProcessWithTheMainProcessRunning() {
        WebProcess.enter();
    }

    @After
    public void done() {
        WebProcess.stop();
    }

    private static WebView webViewIn(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webViewIn(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void webScreenLoadsItsPageWithTheUserAgentTheCoreAnswers() throws InterruptedException {
        new LoadLibraryTask().run(); // the main process's launch: the core's app module
        new SetCommonStateTask().run(); // and the SDK's common state
        WebProcess.launch(); // the web process's launch binds MainService

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GestureUIWebViewActivity.Companion.openUrl(caller, "http://127.0.0.1/help", true, "帮助", false);
        Intent started = shadowOf(caller).getNextStartedActivity();
        GestureUIWebViewActivity screen = Robolectric.buildActivity(GestureUIWebViewActivity.class, started).setup().get();
        View root = screen.getWindow().getDecorView();
        WebProcess.idleUntil(() -> webViewIn(root) != null && shadowOf(webViewIn(root)).getLastLoadedUrl() != null);

        WebView page = webViewIn(root);
        assertFalse(screen.isFinishing());
        assertEquals("http://127.0.0.1/help", shadowOf(page).getLastLoadedUrl());
        MeetingCore.Vm vm = MeetingCore.viewModel(49); // the web screen's view model, in the main process
        assertTrue(vm.attached());
        assertEquals(page.getSettings().getUserAgentString(), vm.prop(130004));
    }
}
