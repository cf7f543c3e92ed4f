package com.tencent.wemeet.module.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.idea.activity.MeetingIdeaActivity;
import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.appcommon.modularization.SchemeManager;
import com.tencent.wemeet.sdk.launch.LoadLibraryTask;
import com.tencent.wemeet.sdk.launch.ModuleInstallTask;
import com.tencent.wemeet.sdk.module.ModuleManager;
import com.tencent.wemeet.sdk.module.ModuleUpdateStateListener;
import com.tencent.wemeet.sdk.modules.common.DynamicModuleManagerImpl;
import com.tencent.wemeet.sdk.modules.common.InternalModuleManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The launch registers the app's modules; when the core asks for one (ModuleLoadApi.load, its call into the
 * app), its library loads, the core starts its runtime and its screens' schemes become known; an unknown module is
 * refused without a load.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleLoadTest {

    @Test
    public void moduleTheCoreAsksForLoadsAndItsSchemesResolve() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.INSTANCE.init(app);
        ModuleManager.Companion.setDynamicInstance(new DynamicModuleManagerImpl()); // as LaunchManager.startUp
        ModuleManager.Companion.setInternalInstance(new InternalModuleManagerImpl());
        new LoadLibraryTask().run();
        new ModuleInstallTask().run();
        List<String> ends = new ArrayList<>();
        ModuleManager.Companion.getInternal().registerStateListener(new ModuleUpdateStateListener() {
            @Override
            public void onStateUpdate(String name, int state, int loaderType) {
            }

            @Override
            public void onLoadEnd(String name, int lastState, int loaderType, int compileMode, String msg) {
                ends.add(name + ":" + lastState);
            }
        });
        assertNull(MeetingCore.runtime("idea"));

        ModuleLoadApi.INSTANCE.load("idea", "");
        ModuleLoadApi.INSTANCE.load("nonexistent", "");

        assertNotNull(MeetingCore.runtime("idea"));
        assertEquals("wemeet://page/meeting_idea", SchemeManager.INSTANCE.getSchemeByActivity(MeetingIdeaActivity.class));
        assertEquals(List.of("idea:70", "nonexistent:30"), ends);
    }
}
