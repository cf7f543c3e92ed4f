package com.tencent.wemeet.sdk.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.wmp.PlatformExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

/**
 * The core asks the platform to restart the app (PlatformExt.reboot): the app's other processes end, the
 * reboot service ends the SDK's process and opens the launcher again.
 */
@RunWith(RobolectricTestRunner.class)
public class RebootTest {

    private static ActivityManager.RunningAppProcessInfo process(String name, int pid, int uid) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(name, pid, null);
        info.uid = uid;
        return info;
    }

    @Test
    public void rebootEndsTheProcessesAndOpensTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        MeetingSdk.start();
        int uid = app.getApplicationInfo().uid;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(
                process(app.getPackageName(), 4101, uid), process(app.getPackageName() + ":wemeet", 4102, uid)));

        PlatformExt.reboot();

        assertTrue(ShadowProcess.wasKilled(4101));
        assertFalse(ShadowProcess.wasKilled(4102));
        Intent reboot; // after the services the SDK's start started
        do {
            reboot = shadowOf(app).getNextStartedService();
        } while (reboot != null && !RebootService.class.getName().equals(reboot.getComponent().getClassName()));
        assertNotNull(reboot);
        Robolectric.buildService(RebootService.class, reboot).create().startCommand(0, 1);

        assertTrue(ShadowProcess.wasKilled(4102));
        Intent launcher = shadowOf(app).getNextStartedActivity();
        assertEquals("com.sysarix.kuasheng.biz.splash.ui.SplashActivity", launcher.getComponent().getClassName());
    }
}
