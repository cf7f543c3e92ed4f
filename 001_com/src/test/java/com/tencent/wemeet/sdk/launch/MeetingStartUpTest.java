package com.tencent.wemeet.sdk.launch;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's main process (":wemeet") starts its runtime as its service does (LaunchManager.startUp): the core's
 * app module and the application view model come up, the SDK's common state is loaded, then it starts its web process.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingStartUpTest {
    private static final String WEB_STARTUP = "com.tencent.wemeet.sdk.appcommon.remote.WebStartupService";

    @Test
    public void startUpBringsTheRuntimeUpAndStartsTheWebProcess() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName() + ":wemeet");
        // a process of its own: the SDK has not resolved its name yet (the app's start resolved the main process's)
        MeetingSdk.processNameForgotten();
        AppGlobals.INSTANCE.init(app);
        // an earlier start of this version copied the media engine's raw files (not in this tree) out of the assets
        MeetingSdk.rawFilesCopied();

        LaunchManager.INSTANCE.startUp();

        List<String> started = new ArrayList<>(); // the app's own start has started the SDK's WeMeetService too
        for (int i = 0; i < 1000 && !started.contains(WEB_STARTUP); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) started.add(next.getComponent().getClassName());
            Thread.sleep(10);
        }
        assertTrue(AppCommonStates.INSTANCE.getAppCommonLoaded());
        assertNotNull(MeetingCore.runtime("app"));
        assertNotNull(MeetingCore.viewModel(1)); // the application view model
        assertTrue(started.toString(), started.contains(WEB_STARTUP));
    }
}
