// Stands in for the native side of the meeting SDK's module runtimes (ModuleRuntime, ServiceProvider,
// ViewModelProvider and ModuleRuntimeStateManager natives, in the SDK's core library, not to be had): what a
// runtime MeetingCore started hands out.
package com.sysarix.kuasheng.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime")
public class ShadowModuleRuntime {

    private static MeetingCore.Runtime rt(long ref) {
        return MeetingCore.get(ref, MeetingCore.Runtime.class);
    }

    @Implementation
    protected static long nativeGetRouterService(long runtime) {
        return rt(runtime).router;
    }

    @Implementation
    protected static long nativeGetNavigatorService(long runtime) {
        return rt(runtime).navigator;
    }

    @Implementation
    protected static long nativeGetExtensionViewService(long runtime) {
        return rt(runtime).extensionView;
    }

    @Implementation
    protected static long nativeGetServiceProvider(long runtime) {
        return rt(runtime).serviceProvider;
    }

    @Implementation
    protected static long nativeGetViewModelProvider(long runtime) {
        return rt(runtime).viewModelProvider;
    }

    /** ServiceProvider: a runtime's services, one per type. */
    @Implements(className = "com.tencent.wemeet.sdk.appcommon.modularization.ServiceProvider")
    public static class ShadowServiceProvider {
        @Implementation
        protected static long nativeGetService(long provider, int type) {
            return rt(provider).service(type);
        }

        @Implementation
        protected static long nativeGetRouterService(long provider) {
            return rt(provider).router;
        }
    }

    /** ViewModelProvider: builds a view model of the runtime. */
    @Implements(className = "com.tencent.wemeet.sdk.appcommon.modularization.ViewModelProvider")
    public static class ShadowViewModelProvider {
        @Implementation
        protected static long nativeBuildViewModel(long provider, int type) {
            return MeetingCore.buildViewModel(MeetingCore.get(provider, MeetingCore.VmProvider.class).runtime, type);
        }
    }

    /** ModuleRuntimeStateManager: restarts the runtimes of the modules a restored process had. */
    @Implements(className = "com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntimeStateManager")
    public static class ShadowModuleRuntimeStateManager {
        @Implementation
        protected static void nativeInitModuleRuntime(String[] names) {
            for (String name : names) {
                MeetingCore.startModule(name);
            }
        }
    }
}
