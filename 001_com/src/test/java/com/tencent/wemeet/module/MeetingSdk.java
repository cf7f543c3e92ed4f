package com.tencent.wemeet.module;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.sdk.AppInitializer;
import com.tencent.wemeet.sdk.WeMeetInitParams;
import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.launch.InitThemeTask;
import com.tencent.wemeet.sdk.launch.LoadLibraryTask;
import com.tencent.wemeet.sdk.launch.ModuleInstallTask;
import com.tencent.wemeet.sdk.launch.SetCommonStateTask;
import com.tencent.wemeet.sdk.module.ModuleManager;
import com.tencent.wemeet.sdk.modules.common.DynamicModuleManagerImpl;
import com.tencent.wemeet.sdk.modules.ModuleApisKt;
import com.tencent.wemeet.sdk.modules.common.InternalModuleManagerImpl;
import com.tencent.wemeet.sdk.wmp.Constant;
import com.tencent.wemeet.tmsdk.TMSDK;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The meeting SDK's start in its process as TMSDK and LaunchManager run it (ModuleBase, libraries, module install,
 * the application view model, the UI kit's theme, the router navigator), on the test's thread; then a page opened by its scheme through
 * the core's router (navigateGlobally), as the SDK's screens open one another.
 */
public final class MeetingSdk {
    private MeetingSdk() {
    }

    public static void start() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.INSTANCE.init(app);
        try { // what TMSDK's start runs in the SDK's process (":wemeet"): the modules' ModuleBase
            java.lang.reflect.Method initModuleBase = TMSDK.class.getDeclaredMethod("initModuleBase");
            initModuleBase.setAccessible(true);
            initModuleBase.invoke(TMSDK.INSTANCE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        new LoadLibraryTask().run();
        ModuleManager.Companion.setDynamicInstance(new DynamicModuleManagerImpl());
        ModuleManager.Companion.setInternalInstance(new InternalModuleManagerImpl());
        new ModuleInstallTask().run();
        AppInitializer.INSTANCE.setInitParams(new WeMeetInitParams("kuasheng", "sdk-1", "", "", "", "", "", false));
        AppInitializer.INSTANCE.createApplicationVm();
        Thread theme = new Thread(new InitThemeTask()::run, "InitThemesTask"); // the launch graph's theme task, on its worker
        theme.setDaemon(true);
        theme.start();
        while (theme.isAlive() && theme.getState() != Thread.State.TIMED_WAITING) { // it has posted UiKitManager.init
            Thread.onSpinWait();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        new SetCommonStateTask().run();
    }

    /** The newest view model of [type] that module [module]'s runtime built. */
    public static MeetingCore.Vm viewModel(String module, int type) {
        MeetingCore.Vm found = null;
        for (MeetingCore.Vm vm : MeetingCore.viewModels(type)) {
            if (vm.runtime != null && vm.runtime.name.equals(module)) {
                found = vm;
            }
        }
        if (found == null) {
            throw new AssertionError("no view model " + type + " of " + module);
        }
        return found;
    }

    /** Opens [scheme] through the app runtime's router; returns the activity it started, created and resumed. */
    public static <T extends Activity> T open(String scheme, Class<T> expected) {
        return open(scheme, new java.util.HashMap<>(), expected);
    }

    /** Opens [scheme] with router parameters [params] (plain values), as a screen hands them to the next. */
    public static <T extends Activity> T open(String scheme, java.util.Map<String, Object> params, Class<T> expected) {
        ModuleApisKt.navigateGlobally(RuntimeEnvironment.getApplication(), scheme, Variant.ofAny(params).asMap(),
                Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null || !expected.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError(scheme + " started " + started);
        }
        T activity = Robolectric.buildActivity(expected, started).setup().get();
        settle();
        return activity;
    }

    /**
     * Lets the main thread run what is due within a second (layout passes, posted work); a device's clock has also
     * run on since it booted, so the SDK's click throttle (a click within its interval of the last, from boot) passes.
     */
    public static void settle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
