/*
 * Forwards the host activity's lifecycle to the MVVM views and view models tracked by
 * viewModelLifecycle. The constructor subscribes to the activity lifecycle. Start, resume, pause
 * and stop then drive visibility and the view models, and destroy tears everything down. On start,
 * the whole view tree is walked to tell which fragment owns each view, so its visibility can
 * follow that fragment's. Fragment callbacks and hidden-change observers push later visibility
 * changes through onFragmentVisibilityChanged.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.component

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.ktextensions.viewTreeChildren
import com.tencent.wemeet.ktextensions.visibleToUser
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycleOwner
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelLifecycle
import com.tencent.wemeet.sdk.fragment.ObservableFragment
import com.tencent.wemeet.sdk.fragment.OnFragmentVisibilityChangedListener
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.HashMap

/**
 * 监听页面生命周期
 */
class ActivityLifecycle<A>(private val activity: A) : LifecycleObserver,
    OnFragmentVisibilityChangedListener where A : FragmentActivity, A : MVVMLifecycleOwner {

    /**
     * Comes from the activity's mvvmLifecycle, so every visibility change and lifecycle call below
     * works on the same registry of view and view model pairs.
     */
    internal val viewModelLifecycle: ViewModelLifecycle = (activity as MVVMLifecycleOwner).mvvmLifecycle.viewModelLifecycle

    /**
     * Each callback casts the fragment to ObservableFragment, so every fragment seen here must be
     * one, or the cast throws ClassCastException.
     */
    private val mFragmentLifecycleCallbacks =
        object : FragmentManager.FragmentLifecycleCallbacks() {

            // Attach this object as hidden-change observer from creation, so show and hide toggles
            // reach onFragmentVisibilityChanged.
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                (f as ObservableFragment).addOnHiddenChangedObserver(this@ActivityLifecycle)
            }

            // Detach on destruction so a destroyed fragment keeps no reference to this object.
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                (f as ObservableFragment).removeOnHiddenChangedObserver(this@ActivityLifecycle)
            }

            // fragment 启动时按用户可见性派发显隐
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                // Starting a fragment pushes its current visibility even when no hidden change has
                // fired.
                this@ActivityLifecycle.onFragmentVisibilityChanged(f, f.visibleToUser)
            }
        }

    init {
        // Subscribing in the constructor means events arrive from construction on;
        // onActivityDestroy removes the subscription again.
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onActivityCreate() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "activity = $activity", null, "unknown_file", "unknown_method", 0)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onActivityStart() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "activity = $activity", null, "unknown_file", "unknown_method", 0)
        // Views outside any fragment count as visible. A view under a fragment that is not visible
        // to the user is set invisible.
        iterateViewTree { view, fragment ->
            if (view !is MVVMView<*>) return@iterateViewTree
            val isVisible = fragment?.visibleToUser ?: true
            viewModelLifecycle.setVisible(view, isVisible)
        }
    }

    private fun iterateViewTree(action: (View, fragment: Fragment?) -> Unit) {
        // Maps each fragment's root view to its fragment, so the walk knows where a fragment's
        // subtree begins. Only fragments listed by supportFragmentManager.fragments are mapped;
        // views of fragments missing from that list inherit the enclosing fragment.
        val fragmentRootViews = HashMap<View, Fragment>()
        activity.supportFragmentManager.fragments.forEach {
            it.view?.let { view ->
                fragmentRootViews[view] = it
            }
        }
        // The walk starts at the window's decor view with no owning fragment.
        iterateViewTree(activity.window.decorView, null, fragmentRootViews, action)
    }

    private fun iterateViewTree(
        parent: View,
        parentFragment: Fragment?,
        fragmentRootViews: HashMap<View, Fragment>,
        action: (View, fragment: Fragment?) -> Unit
    ) {
        // Pre-order: the parent is visited before its children.
        action.invoke(parent, parentFragment)
        if (parent is ViewGroup) {
            parent.children.forEach {
                // A child that is a fragment root switches ownership; any other child inherits its
                // parent's. Example: decorView → container → root of fragment F → button, so the
                // button is attributed to F.
                val fragment = fragmentRootViews[it] ?: parentFragment
                if (it is ViewGroup) {
                    iterateViewTree(it, fragment, fragmentRootViews, action)
                } else {
                    // Leaves are visited here directly instead of through a recursive call.
                    action.invoke(it, fragment)
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "activity = $activity", null, "unknown_file", "unknown_method", 0)
        // Resumes the view model of every tracked pair.
        viewModelLifecycle.forEachViewAndViewModel { _, viewModel ->
            viewModel.resume()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPause() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "activity = $activity", null, "unknown_file", "unknown_method", 0)
        viewModelLifecycle.forEachViewAndViewModel { _, viewModel ->
            viewModel.pause()
        }
    }

    /**
     * This has no lifecycle annotation, so it runs only when called directly; it passes the router
     * parameters to every view model.
     */
    fun onActivityBringToFront(param: Variant) {
        viewModelLifecycle.forEachViewAndViewModel { _, viewModel ->
            viewModel.setUpdateRouterParams(param)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onActivityStop() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "activity = $activity", null, "unknown_file", "unknown_method", 0)
        // Read once, before the loop, so all views get the same decision.
        val currentActivityExist = AppGlobals.foregroundActivity != null
        viewModelLifecycle.forEachViewAndViewModel { view, viewModel ->
            viewModel.stop()
            val mvvmview = view as MVVMView<*>
            if (currentActivityExist) {
                // 已有其他页面在前台时，将本页面的 View 置为不可见
                viewModelLifecycle.setVisible(view, false)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "activity = $activity", null, "unknown_file", "unknown_method", 0)
        // ON_DESTROY is dispatched here because onLifecycleEvent skips it, and this happens before
        // the owner-destroy notice and observer removal.
        dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        activity.mvvmLifecycle.viewLifecycle.notifyViewTreeOwnerDestroy()
        activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(mFragmentLifecycleCallbacks)
        activity.lifecycle.removeObserver(this)
        // Without this check, ModuleRuntime.app would be read while no app runtime is set.
        if (ModuleRuntime.isAppModuleRuntimeSet) {
            ModuleRuntime.app.navigatorService.pageDidPop(activity.navigatorContext.asMap())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Excluding ON_DESTROY keeps views from getting it twice.
        if (event != Lifecycle.Event.ON_DESTROY) {
            dispatchLifecycleEvent(event)
        }
    }

    private fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "event = $event, activity = $activity", null, "unknown_file", "unknown_method", 0)
        // Each tracked view is cast to MVVMView before it receives the event.
        viewModelLifecycle.forEachViewAndViewModel { view, _ ->
            (view as MVVMView<*>).onActivityLifecycleEvent(event)
        }
    }

    private fun observeFragmentLifecycle() {
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(mFragmentLifecycleCallbacks, true)
    }

    override fun onFragmentVisibilityChanged(fragment: Fragment, visible: Boolean) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "fragment = $fragment, visible = ${visible}", null, "unknown_file", "unknown_method", 0)
        // If the fragment has no view, nothing happens; otherwise every MVVMView in its subtree
        // gets the new visibility.
        fragment.view?.viewTreeChildren?.forEach {
            if (it is MVVMView<*>) {
                viewModelLifecycle.setVisible(it, visible)
            }
        }
    }
}
