/*
 * Events that ViewModelLifecycle sends to listeners, each with a log name and a reason. The two
 * creation events carry the module runtime and a fixed reason; the rest take the caller's reason.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

/**
 * viewModel提供了各种生命周期回调，为了方便app需要对页面生命周期进行管理和监控提供回调;
 */
sealed class ViewModelLifecycleEvent(val name: String, val reason: String) {

    class PRE_CREATE(val moduleRuntime: ModuleRuntime) : ViewModelLifecycleEvent("PRE_CREATE", "view created")
    /**
     * Its name string is "CREATE", which is what logs show.
     */
    class CREATED(val moduleRuntime: ModuleRuntime) : ViewModelLifecycleEvent("CREATE", "view created")
    class ATTACHED(reason: String) : ViewModelLifecycleEvent("ATTACHED", reason)
    class DETACHED(reason: String) : ViewModelLifecycleEvent("DETACHED", reason)
    class DESTROYED(reason: String) : ViewModelLifecycleEvent("DESTROYED", reason)
}
