package com.tencent.wemeet.components.webview;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.sysarix.kuasheng.biz.CoreUi;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.appcommon.remote.RemoteManager;
import com.tencent.wemeet.sdk.launch.WebLaunchManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.test.TestDispatchers;

/**
 * The SDK's web process (":wemeet.web") started beside its main process (":wemeet") in the one JVM, as
 * WebProcessScreenTest runs it: the web screens the main process opens run here, their view models in the main process.
 */
public final class WebProcess {
    private WebProcess() {
    }

    /** Enters the web process and runs its launch, which binds the main process's MainService. */
    public static void start() throws InterruptedException {
        enter();
        launch();
    }

    /** Enters the web process, the main process running beside it; its launch has not run yet. */
    public static void enter() {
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

    /** The web process's launch, which binds the main process's MainService. */
    public static void launch() throws InterruptedException {
        WebLaunchManager.INSTANCE.initWebProcess();
        idleUntil(() -> RemoteManager.INSTANCE.getCROSS_PROCESS_BIND_CONDITION());
    }

    /** The web process ends. */
    public static void stop() {
        System.clearProperty("robolectric.bindRealServices");
        TestDispatchers.resetMain(Dispatchers.INSTANCE);
        MeetingSdk.processNameForgotten();
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        CoreUi.settleUntil(done);
    }
}
