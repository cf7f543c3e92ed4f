package com.tencent.wemeet.sdk.wmp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sysarix.kuasheng.host.ShadowPlatformExt;
import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.launch.LastTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The meeting SDK watches the headset for its core, from the receivers its last launch task registers. */
@RunWith(RobolectricTestRunner.class)
public class DeviceWatchTest {

    @Test
    public void headsetPlugAndUnplugReachTheCore() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.INSTANCE.init(app);
        new LastTask().run();

        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowPlatformExt.headsetPlugged());

        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowPlatformExt.headsetPlugged());
    }
}
