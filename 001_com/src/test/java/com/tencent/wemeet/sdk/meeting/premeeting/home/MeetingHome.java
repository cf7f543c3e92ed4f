package com.tencent.wemeet.sdk.meeting.premeeting.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.AppInitializer;
import com.tencent.wemeet.sdk.WeMeetInitParams;
import com.tencent.wemeet.sdk.launch.LoadLibraryTask;
import com.tencent.wemeet.sdk.launch.SetCommonStateTask;
import com.tencent.wemeet.tmsdk.TMSDK;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The meeting home's tests start in the SDK's process (":wemeet"), set up as TMSDK sets it up at the
 * application's start. The SDK keeps the first Application it is given for the process, so each test class (one JVM
 * per class) holds one test. The core's stand-in plays the native core: it opens the home through its router, and what
 * the home shows is what the core sets on the home's view models.
 */
final class MeetingHome {
    private MeetingHome() {
    }

    static final int STATEFUL = android.R.attr.theme; // the property StatefulViewModel.bindStateful binds

    static Application sdkProcess() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName() + ":wemeet"); // the home's process, as the manifest declares it
        // a process of its own: the SDK has not resolved its name yet (the app's start resolved the main process's)
        MeetingSdk.processNameForgotten();
        TMSDK.initOnApplicationCreate(app);
        new LoadLibraryTask().run();
        new SetCommonStateTask().run();
        AppInitializer.INSTANCE.setInitParams(new WeMeetInitParams("kuasheng", "sdk-1", "", "", "", "", "", false)); // as WeMeet.init
        AppInitializer.INSTANCE.createApplicationVm();
        return app;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** The core's router navigating to [scheme] (event 0 of the modules' routers) and the home it opens. */
    static HomeActivity coreOpensTheHome() {
        Application app = sdkProcess();
        MeetingCore.service("app", -1).publish(0, map("scheme", "wemeet://page/home", "params", new HashMap<>(), "action_flags", 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, started).setup().get();
    }

    /** The schemes handed to the core's router (call 0), in order. */
    static List<Object> schemesToCore() {
        List<Object> out = new ArrayList<>();
        for (MeetingCore.Call c : MeetingCore.service("app", -1).calls()) {
            if (c.func == 0) {
                out.add(((Map<?, ?>) c.params).get("scheme"));
            }
        }
        return out;
    }

    /** The actions the newest view model of [type] was handed. */
    static List<Integer> actions(int type) {
        List<Integer> out = new ArrayList<>();
        for (MeetingCore.Call c : MeetingCore.viewModel(type).actions()) {
            out.add(c.func);
        }
        return out;
    }
}
