package com.tencent.wemeet.sdk.appcommon.remote;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.launch.SetCommonStateTask;
import com.tencent.wemeet.sdk.launch.WebLaunchManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's web process (":wemeet.web") binds the view-model service of its main process (MainService,
 * ":wemeet", as the manifest declares them) and gets the main process's view-model and service interfaces over it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebProcessConnectionTest {

    @Before
    public void inTheWebProcessWithTheMainProcessRunning() {
        // one JVM holds every process: Robolectric binds the manifest's services as the device does
        System.setProperty("robolectric.bindRealServices", "true");
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        ShadowApplication.setProcessName(pkg + ":wemeet.web");
        // a process of its own: the SDK has not resolved its name yet (in this JVM the app's start, as the main
        // process, resolved and kept the main process's name when it set the meeting SDK up)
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
        MeetingSdk.processNameForgotten(); // the web process ends
    }

    @Test
    public void webProcessLaunchBindsTheMainService() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        new SetCommonStateTask().run(); // the main process's launch: the SDK's common state is loaded
        WebLaunchManager.INSTANCE.initWebProcess(); // the web process's launch, as TMSDK runs it there

        // the launch tasks run on the launch threads; the connection arrives on the main thread
        for (int i = 0; i < 500 && !RemoteManager.INSTANCE.getCROSS_PROCESS_BIND_CONDITION(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        List<String> started = new ArrayList<>(); // the app's own start has started the SDK's WeMeetService (":wemeet") too
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) started.add(next.getComponent().getClassName());
        assertTrue(started.toString(), started.contains(MainService.class.getName()));
        assertTrue(RemoteManager.INSTANCE.getCROSS_PROCESS_BIND_CONDITION());
    }
}
