package com.tencent.wemeet.components.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity;
import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.appcommon.remote.RemoteManager;
import com.tencent.wemeet.sdk.launch.LoadLibraryTask;
import com.tencent.wemeet.sdk.launch.SetCommonStateTask;
import com.tencent.wemeet.sdk.launch.WebLaunchManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.test.TestDispatchers;

/**
 * P13 job 9 with P14 job 18: the SDK's web screen runs in its web process (":wemeet.web"); its view model is built in the
 * main process (":wemeet") and reached through MainService; the screen tells the core its page's user agent and loads
 * the page once the core answers with the one to use, and stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class WebProcessScreenTest {

    @Before
    public void inTheWebProcessWithTheMainProcessRunning() {
        // one JVM holds every process: Robolectric binds the manifest's services as the device does
        System.setProperty("robolectric.bindRealServices", "true");
        // the main process's main thread is another thread than the web process's: the web screen's blocking calls into
        // the main process (ServiceServer.callSync, run there on Dispatchers.Main) run in place instead of waiting on the
        // one main thread they block
        TestDispatchers.setMain(Dispatchers.INSTANCE, Dispatchers.getMain().getImmediate());
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        ShadowApplication.setProcessName(pkg + ":wemeet.web");
        // a process of its own: the SDK has not resolved its name yet (the app's start resolved the main process's)
        MeetingSdk.processNameForgotten();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (String name : new String[] {pkg, pkg + ":wemeet", pkg + ":wemeet.web"}) {
            processes.add(new ActivityManager.RunningAppProcessInfo(name, android.os.Process.myPid(), new String[] {pkg}));
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
        AppGlobals.INSTANCE.init(app);
    }

    @After
    public void done() {
        System.clearProperty("robolectric.bindRealServices");
        TestDispatchers.resetMain(Dispatchers.INSTANCE);
        MeetingSdk.processNameForgotten(); // the web process ends
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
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
        WebLaunchManager.INSTANCE.initWebProcess(); // the web process's launch binds MainService
        idleUntil(() -> RemoteManager.INSTANCE.getCROSS_PROCESS_BIND_CONDITION());

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GestureUIWebViewActivity.Companion.openUrl(caller, "http://127.0.0.1/help", true, "帮助", false);
        Intent started = shadowOf(caller).getNextStartedActivity();
        GestureUIWebViewActivity screen = Robolectric.buildActivity(GestureUIWebViewActivity.class, started).setup().get();
        View root = screen.getWindow().getDecorView();
        idleUntil(() -> webViewIn(root) != null && shadowOf(webViewIn(root)).getLastLoadedUrl() != null);

        WebView page = webViewIn(root);
        assertFalse(screen.isFinishing());
        assertEquals("http://127.0.0.1/help", shadowOf(page).getLastLoadedUrl());
        MeetingCore.Vm vm = MeetingCore.viewModel(49); // the web screen's view model, in the main process
        assertTrue(vm.attached());
        assertEquals(page.getSettings().getUserAgentString(), vm.prop(130004));
    }
}
