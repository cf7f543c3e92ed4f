/*
 * Installs and loads dynamic modules by name and reports each outcome to a single registered
 * listener, to ModuleManager and to Statistics. startInstall looks each module up in
 * ModuleManager; state 10 sends it to install, which runs DynamicModuleInstaller off the main
 * thread, and any other state sends it to load through DynamicModuleLoader. Every path ends in
 * notifyStateEnd, which reads and then clears the dex2oat and interpret flags set by installer and
 * loader callbacks. The remaining Task methods do no work and return a FakeTask.
 */
package com.google.android.play.core.splitinstall;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.FakeTask;
import com.google.android.play.core.tasks.Task;
import com.tencent.wemeet.df.Statistics;
import com.tencent.wemeet.df.installer.Dex2OatListener;
import com.tencent.wemeet.df.installer.DynamicModuleInstaller;
import com.tencent.wemeet.df.loader.DynamicModuleLoader;
import com.tencent.wemeet.df.loader.DynamicModuleLoader.InterpretListener;
import com.tencent.wemeet.df.loader.SplitCompatResourcesLoader;
import com.tencent.wemeet.sdk.app.ExecutorConfig;
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader;
import com.tencent.wemeet.sdk.module.LibLoader;
import com.tencent.wemeet.sdk.module.ModuleInfo;
import com.tencent.wemeet.sdk.module.ModuleManager;
import com.tencent.wemeet.sdk.module.ModuleMetaData;
import com.tencent.wemeet.sdk.module.ModuleResourceHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/*
 * 用于dynamic-delivry安装和加载模块，提供开发接口，功能包括：
 *    1、安装
 *    2、加载
 *    3、监听器
 *    4、dex2oat
 *    5、模块数据打点上报
 *
 */
final class SplitInstallService {

    /**
     * Bits packed into the listener's session_id by notifyStateEnd; FLAG_INIT is always set, so
     * the value ranges from 0x80 to 0x83.
     */
    private static final int FLAG_DEX2OAT = 0x1;
    private static final int FLAG_INTERPRET = 0x2;
    private static final int FLAG_INIT = 0x80;

    /**
     * Written by the dex2oat and interpret callbacks, read by the next notifyStateEnd and reset to
     * false there, so each outcome reports only what happened since the previous end.
     */
    private boolean isDex2OatSuc = false;
    private boolean isInterpretSuc = false;
    private DynamicModuleLoader dynamicModuleLoader;

    private final Context mContext;
    final String mPackageName;

    private SplitInstallService(
            Context context,
            String packageName) {
        this.mContext = context;
        this.mPackageName = packageName;
    }

    SplitInstallService(Context context) {
        this(context, context.getPackageName());
        dynamicModuleLoader = new DynamicModuleLoader(mDynamicLibLoader);
        mMainHandler = new Handler(Looper.getMainLooper());

        // splitcompat
        ModuleResourceHelper.INSTANCE.initCreateObserver();
        ModuleResourceHelper.INSTANCE.setImplLoader(SplitCompatResourcesLoader.INSTANCE.getSplitResourcesLoader());
    }

    /**
     * Passed to DynamicModuleLoader; it installs nothing and returns null, and loads a native
     * library by absolute path.
     */
    private LibraryLoader mDynamicLibLoader = new LibraryLoader() {

        @Override
        public String installLibrary(String pathList) {
            return null;
        }


        @Override
        public void loadLibrary(String libPath) {
            logInfo("dynamic loader load library " + libPath + " with System.load()");
            System.load(libPath);
        }

    };

    /**
     * Processes the names in order and synchronously starts each one; the returned FakeTask
     * carries no result, so callers learn outcomes only through the listener. An
     * IllegalStateException from load propagates out and skips the remaining names.
     */
    Task<Integer> startInstall(List<String> moduleNames) {
        logInfo("dynamic loader startInstall size = " + moduleNames.size());
        String moduleName;
        for (String name : moduleNames) {
            moduleName = name;
            installOrLoad(moduleName);
        }

        return new FakeTask();

    }

    /**
     * Both lookup failures end the module with code 10 and no duration or path, so the listener
     * receives 110.
     */
    private void installOrLoad(String moduleName) {
        logInfo("dynamic loader startInstall " + moduleName);

        HashMap<String, ModuleInfo> modulesMap = ModuleManager.Companion.getDynamic().getModules();
        ModuleInfo moduleInfo;
        if (modulesMap.containsKey(moduleName)) {
            moduleInfo = modulesMap.get(moduleName);
            if (moduleInfo == null) {
                notifyStateEnd(
                        moduleName,
                        10,
                        "ModuleManager get modules is null",
                        0,
                        "");
                return;
            }
        } else {
            // ModuleManager module 列表拿不到 module
            // 外部使用错误，根本没有在前期将miudle信息载入到ModuleManager中
            notifyStateEnd(
                    moduleName,
                    10,
                    moduleName + "is not in ModuleManager's modules",
                    0,
                    ""
            );
            return;
        }

        // 当前state为10时需要安装
        if (moduleInfo.getState() == 10) {
            install(moduleInfo);
        } else {
            // 否则转为load
            load(moduleInfo);
        }
    }

    /**
     * On the main thread the work is handed to the default executor so installation never blocks
     * it; on any other thread it runs inline. The catch mainly covers failures while scheduling,
     * since doInstallInThread catches its own Throwables.
     */
    private void install(ModuleInfo moduleInfo) {
        try {
            if (isMainThread()) {
                logInfo("installing called in mainThread");
                notifyStateChanged(moduleInfo.getMetaData().getName(), 10);
                // 线程池异步处理
                ExecutorConfig.INSTANCE.getDefaultExecutor()
                        .execute(
                                new Runnable() {
                                    public void run() {
                                        doInstallInThread(moduleInfo);
                                    }
                                });
            } else {
                // 可能不在主线程使用
                logInfo("installing called in subThread");
                notifyStateChanged(moduleInfo.getMetaData().getName(), 10);
                doInstallInThread(moduleInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String moduleName = moduleInfo.getMetaData().getName();
            String msg = moduleName + " install occur exception ";
            if (e.getMessage() != null) {
                msg = msg + "," + e.getMessage();
            }
            notifyStateEnd(moduleName, 10, msg,
                    0, "");
        }
    }

    /**
     * The caller reports state 10 first; this installs from the module's own file when it has one. Success
     * ends with code 20; on failure the installer's current state becomes the end code.
     */
    private void doInstallInThread(ModuleInfo moduleInfo) {
        // Measured here, so the reported duration covers only the installer's work and excludes
        // any time spent queued on the executor.
        long startTime = System.currentTimeMillis();
        ModuleMetaData metaData = moduleInfo.getMetaData();
        DynamicModuleInstaller installer = new DynamicModuleInstaller(metaData);
        // Only records the dex2oat result in isDex2OatSuc after the default listener's handling;
        // notifyStateEnd later turns it into the FLAG_DEX2OAT bit.
        installer.setDex2OatListener(new Dex2OatListener.DefaultDex2OatListener(mMainHandler) {
            @Override
            public void onFailed(String metaDateName, String filePath, int optResult, String message) {
                super.onFailed(metaDateName, filePath, optResult, message);
                isDex2OatSuc = false;
            }

            @Override
            public void onSuc(String metaName, String filePath, int optResult, boolean isNeedPrimary) {
                super.onSuc(metaName, filePath, optResult, isNeedPrimary);
                isDex2OatSuc = true;
            }

        });
        // Stays empty when the module has no file, in which case the no-argument install is used
        // and statistics receive an empty path.
        String installPath = "";
        if (moduleInfo.getFilePath() != null) {
            installPath = moduleInfo.getFilePath().getAbsolutePath();
        }
        try {
            if (moduleInfo.getFilePath() == null) {
                installer.install();
            } else {
                logInfo("dynamic loader install path = " + moduleInfo.getFilePath().getPath());
                installer.install(moduleInfo.getFilePath());
            }
            notifyStateEnd(metaData.getName(), 20,
                    "install module suc", getDuration(startTime), installPath);
        } catch (Throwable throwable) {
            String exceptionMessage = throwable.getMessage();
            if (exceptionMessage == null) {
                exceptionMessage = "";
            }
            // A null exception message is replaced with an empty string so the report never
            // contains the word null.
            String result = "dynamic loader install path = " + installPath + "  failed, exception: " + exceptionMessage;
            notifyStateEnd(metaData.getName(), installer.currentState(), result,
                    getDuration(startTime), installPath);
        }
    }

    /**
     * Elapsed wall-clock milliseconds since startTime.
     */
    private long getDuration(long startTime) {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * Called for every state other than 10. The end code comes from the loader's own currentState,
     * not a fixed value.
     */
    private void load(ModuleInfo moduleInfo) {
        long startTime = System.currentTimeMillis();
        String moduleName = moduleInfo.getMetaData().getName();
        logInfo("load module name = " + moduleInfo.getMetaData().getName());
        // The failure is reported first and then thrown, so the listener and statistics see code
        // 30 before the exception leaves startInstall.
        if (!ModuleManager.Companion.getDynamic().contains(moduleName)) {
            String errMsg = "Module[" + moduleName + "] loader info not register.";
            notifyStateEnd(moduleName, 30, errMsg,
                    getDuration(startTime), "");
            throw new IllegalStateException(errMsg);
        }
        String path = moduleInfo.getFilePath() != null ? moduleInfo.getFilePath()
                .getAbsolutePath() : "";
        String result = "load module " + moduleName + " suc, path = " + path;
        try {
            // Set before each load so the flags reflect this load only.
            dynamicModuleLoader.setInterpretListener(new InterpretListener() {
                @Override
                public void dex2OatResult(boolean isSuc) {
                    isDex2OatSuc = isSuc;
                }

                @Override
                public void interpretResult(boolean isSuc) {
                    isInterpretSuc = isSuc;
                }
            });
            // A false return still counts as handled; only the message changes to say the module
            // was already loaded rather than loaded successfully.
            if (dynamicModuleLoader.load(moduleName, path)) {
                logInfo(result);
            } else {
                result = "load module " + moduleName + " loaded, path = " + path;
                logInfo(result);
            }
        } catch (Throwable e) {
            if (e.getMessage() != null) {
                result = e.getMessage();
            } else {
                result = "load module " + moduleName + " exception";
            }
            // A Throwable is not rethrown; after the failure handler runs, finally still reports
            // with the loader's state and the exception message.
            LibLoader.INSTANCE.getLibraryLoadFailureHandler().onLibraryLoadFailure(e);
        } finally {
            notifyStateEnd(moduleName, dynamicModuleLoader.currentState(), result,
                    getDuration(startTime), path);
        }
    }

    /**
     * Only one listener is held; registering another replaces it.
     */
    private SplitInstallStateUpdatedListener listener;

    public void registerListener(SplitInstallStateUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Clears only when the same instance is passed, so a stale caller cannot remove a newer
     * listener.
     */
    public void unRegisterListener(SplitInstallStateUpdatedListener listener) {
        if (this.listener == listener)
            this.listener = null;
    }

    /**
     * Records the final code in ModuleManager, tells the listener, then reports statistics. The
     * listener receives the code plus 100; ModuleManager and the statistics receive the code
     * itself, as Statistics expects (it checks for 20 and 70).
     */
    private void notifyStateEnd(String moduleName, int code, String msg, long duration,
                                String modulePath) {

        // Stays 1 unless a listener is registered and interpretation succeeded, because it is only
        // raised inside the listener block.
        int optResult = 1;

        // 1、更新到status
        ModuleManager.Companion.getDynamic().updateModuleInfo(moduleName, code);
        // 2、CallBack
        SplitInstallStateUpdatedListener currentListener = listener;
        if (currentListener != null) {
            // Example: dex2oat succeeded and interpretation did not, giving 0x80 | 0x1 = 0x81;
            // both succeeding gives 0x83.
            int sessionId = FLAG_INIT;
            if (isDex2OatSuc) {
                sessionId |= FLAG_DEX2OAT;
            }

            if (isInterpretSuc) {
                optResult = 2;
                sessionId |= FLAG_INTERPRET;
            }

            Bundle dates = new Bundle();
            dates.putInt("status", 0);
            // Example: a successful install ends with code 20, so the listener sees 120 while
            // ModuleManager stores 20.
            dates.putInt("error_code", code + 100);
            dates.putInt("session_id", sessionId); // 安装都是针对一个事务
            ArrayList<String> modelNames = new ArrayList<>();
            modelNames.add(moduleName);
            dates.putStringArrayList("module_names", modelNames);
            SplitInstallSessionState state = SplitInstallSessionState.createFrom(dates);
            state.setMsg(msg);
            currentListener.onStateUpdate(state);
        }

        // 3、统计打点
        Statistics.INSTANCE.statInstallOrLoad(moduleName, code, 1, optResult, msg, duration, modulePath);
        // Reset after every end so flags from one module never leak into the next report.
        isDex2OatSuc = false;
        isInterpretSuc = false;
    }

    private Boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private Handler mMainHandler;

    // CallBack时，切回到主线程
    protected void notifyStateChanged(final String moduleName, final int state) {
        if (isMainThread().booleanValue()) {
            notifyStateChangedInUIThread(moduleName, state);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyStateChangedInUIThread(moduleName, state);
                }
            });
        }
    }

    /**
     * Unlike notifyStateEnd, passes the state unchanged as error_code with no +100 offset and no
     * session_id, so the listener can tell progress updates from end codes.
     */
    private void notifyStateChangedInUIThread(String moduleName, int state) {
        ModuleManager.Companion.getDynamic().updateModuleInfo(moduleName, state);
        if (listener != null) {
            Bundle dates = new Bundle();
            dates.putInt("status", 0);
            dates.putInt("error_code", state);
            ArrayList<String> modelNames = new ArrayList<>();
            modelNames.add(moduleName);
            dates.putStringArrayList("module_names", modelNames);
            SplitInstallSessionState sessionState = SplitInstallSessionState.createFrom(dates);
            listener.onStateUpdate(sessionState);
        }
    }

    /**
     * This method and the four after it perform no work and return a FakeTask.
     */
    Task<Void> deferredInstall(List<String> moduleNames) {
        return new FakeTask();
    }

    Task<Void> deferredUninstall(List<String> moduleNames) {
        return new FakeTask();
    }

    Task<SplitInstallSessionState> getSessionState(int sessionId) {
        return new FakeTask();
    }

    Task<List<SplitInstallSessionState>> getSessionStates() {
        return new FakeTask();
    }

    Task<Void> cancelInstall(int sessionId) {
        return new FakeTask();
    }

    /**
     * Produces one Bundle per name under the key module_name, in the collection's iteration order;
     * an empty collection yields an empty list.
     */
    static List<Bundle> wrapModuleNames(Collection<String> moduleNames) {
        List<Bundle> list = new ArrayList<Bundle>(moduleNames.size());
        for (String moduleName : moduleNames) {
            Bundle bundle = new Bundle();
            bundle.putString("module_name", moduleName);
            list.add(bundle);
        }

        return list;
    }

    /**
     * Returns a Bundle holding the fixed value 10010 under playcore_version_code.
     */
    static Bundle wrapVersionCode() {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", 10010);
        return bundle;
    }


    /**
     * Prefixes every message so this class's entries can be found in the split log.
     */
    void logInfo(String msg) {
        SplitLog.INSTANCE.logInfo("SplitInstallService|" + msg);
    }

}
