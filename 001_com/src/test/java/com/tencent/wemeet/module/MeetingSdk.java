package com.tencent.wemeet.module;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sysarix.kuasheng.biz.meeting.service.MeetingAndroidService;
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

import java.util.ArrayList;
import java.util.List;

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
        initModuleBase();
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

    /** What TMSDK's start runs in the SDK's process (":wemeet"): the modules' ModuleBase. */
    private static void initModuleBase() {
        try {
            java.lang.reflect.Method initModuleBase = TMSDK.class.getDeclaredMethod("initModuleBase");
            initModuleBase.setAccessible(true);
            initModuleBase.invoke(TMSDK.INSTANCE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The SDK's process (":wemeet") as the app's calls find it when TMSDK binds its service there, in this one JVM: its
     * start has run (ModuleBase), and an earlier start of this version copied the media engine's raw files out of the
     * assets (they are not in this tree; only the native media engine reads them).
     */
    public static void sdkProcessStarted() {
        initModuleBase();
        rawFilesCopied();
    }

    /**
     * An earlier start of this version copied the media engine's raw files out of the assets (CopyRawTask reads the mark
     * from the preferences of the application the SDK holds, an earlier test's when the JVM ran one before).
     */
    public static void rawFilesCopied() {
        List<Application> apps = new ArrayList<>();
        apps.add(RuntimeEnvironment.getApplication());
        try {
            apps.add(AppGlobals.INSTANCE.getApplication());
        } catch (RuntimeException notYetSet) {
            // the SDK has not been given an application yet
        }
        for (Application app : apps) {
            android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("app_version", com.tencent.wemeet.sdk.wmp.PlatformExt.getAppVersion() + "_"
                            + com.tencent.wemeet.sdk.VersionInfo.INSTANCE.getGetTinkerId())
                    .commit();
        }
    }

    /**
     * A process of its own in this one JVM: the SDK resolves its process name again (ProcessKt keeps the first it
     * resolved, the app's main process's at the app's start).
     */
    public static void processNameForgotten() {
        org.robolectric.util.ReflectionHelpers.setField(org.robolectric.util.ReflectionHelpers.getStaticField(
                com.tencent.wemeet.sdk.os.ProcessKt.class, "currentProcessNameLazy"), "mValue", null);
    }

    /**
     * What Android does when the app's meeting bridge binds its MeetingAndroidService (as a join does): creates it and
     * hands its binder to the caller.
     */
    public static void bridgeServiceIsBound() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MeetingAndroidService.class);
        android.app.Service service = Robolectric.buildService(MeetingAndroidService.class, intent).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new android.content.ComponentName(app, MeetingAndroidService.class), service.onBind(intent));
    }

    /**
     * Waits (up to eight times CoreUi.settleUntil) for what the SDK's other process answers: one JVM holds both of the
     * SDK's processes, so the SDK's log calls from its service side travel the IPC too and queue on its request thread
     * ahead of the call; a busy machine needs longer than one wait.
     */
    public static boolean sdkAnswers(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 7; i++) {
            if (com.sysarix.kuasheng.biz.CoreUi.settleUntil(done)) {
                return true;
            }
        }
        return com.sysarix.kuasheng.biz.CoreUi.settleUntil(done);
    }

    /** What the device does with the commands the bridge started its MeetingAndroidService with: runs each, in order. */
    public static void bridgeCommandsRun() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && MeetingAndroidService.class.getName().equals(i.getComponent().getClassName())) {
                Robolectric.buildService(MeetingAndroidService.class, i).create().startCommand(0, 1);
            }
        }
    }

    /** The last action [action] that view model [vm] was handed. */
    public static MeetingCore.Call find(MeetingCore.Vm vm, int action) {
        for (int i = vm.actions().size() - 1; i >= 0; i--) {
            if (vm.actions().get(i).func == action) {
                return vm.actions().get(i);
            }
        }
        throw new AssertionError("no action " + action + " in " + vm.actions());
    }

    /** The last action that view model [vm] was handed. */
    public static MeetingCore.Call last(MeetingCore.Vm vm) {
        return vm.actions().get(vm.actions().size() - 1);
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
