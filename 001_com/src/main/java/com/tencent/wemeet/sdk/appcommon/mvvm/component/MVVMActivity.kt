/*
 * Activity base class that, when enableMVVMLifecycle is true, builds an MVVMLifecycle in onCreate
 * whose callback passes each view and view-model pair to initViewModel, and also creates an
 * ActivityLifecycle. All layout inflation requests for this activity are answered with one lazily
 * built ObservableLayoutInflater that wraps the system inflater. A navigator context Variant is
 * taken from the intent extras and refreshed in place on onNewIntent. Listeners registered with
 * addPostDestroyListener run after super.onDestroy.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.component

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycle
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycleOwner
import com.tencent.wemeet.sdk.appcommon.mvvm.ObservableLayoutInflater
import com.tencent.wemeet.sdk.util.ValueHolder

import java.util.concurrent.CopyOnWriteArrayList

open class MVVMActivity : AppCompatActivity(), MVVMLifecycleOwner {

    override val decorView: ViewGroup
        get() = window.decorView as ViewGroup

    override val contentView: ViewGroup
        get() = decorView.findViewById(android.R.id.content)

    override val mvvmLifecycle: MVVMLifecycle
        get() = mMvvmLifecycle

    /**
     * Left unset when enableMVVMLifecycle is false, so reading mvvmLifecycle then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMvvmLifecycle: MVVMLifecycle

    /**
     * Stays null when enableMVVMLifecycle is false, because onCreate returns before assigning it.
     */
    private var activityLifecycle: ActivityLifecycle<MVVMActivity>? = null

    private val lazyLayoutInflater: ObservableLayoutInflater by lazy {
        // Calls super.getSystemService rather than this one, because the override below returns
        // lazyLayoutInflater for this name and would re-enter this initializer.
        ObservableLayoutInflater(super.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
    }

    override val observableLayoutInflater: ObservableLayoutInflater
        get() = lazyLayoutInflater

    override val navigatorContext: Variant get() = mNavigatorContext.getOrCreate()

    private val mNavigatorContext: ValueHolder<Variant> = ValueHolder {
        // Falls back to a new empty map Variant when there are no extras or the bundle yields no
        // context.
        intent.extras?.let { NavigatorContexts.getFromBundle(it) } ?: Variant.newMap().variant
    }

    open val enableMVVMLifecycle: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableMVVMLifecycle.let { enabled ->
            if (!enabled) {
                // Returning here skips both lifecycle objects, so initViewModel is never called
                // for this activity.
                return
            }
            mMvvmLifecycle = MVVMLifecycle(this) { view, viewModel ->
                initViewModel(view, viewModel)
            }
            activityLifecycle = ActivityLifecycle(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val params = intent.extras?.let { NavigatorContexts.getFromBundle(it) } ?: Variant.newMap().variant
        // The new params are assigned into the Variant already held, not swapped in, so the
        // instance returned by navigatorContext stays the same one.
        mNavigatorContext.getOrCreate().assign(params)
        // Skipped when the MVVM lifecycle was not created in onCreate.
        if (::mMvvmLifecycle.isInitialized) {
            // Runs only after the assign above, so the router update comes after the context has
            // changed.
            mMvvmLifecycle.viewModelLifecycle.updateRouterParams()
        }
    }

    /**
     * 建议调用父类的该方法。此方法默认返回由[android.view.LayoutInflater]构造的延迟初始化的[ObservableLayoutInflater]
     */
    override fun getSystemService(name: String): Any? {
        return when (name) {
            // LayoutInflater.from(this) goes through getSystemService, so inflation done through
            // this activity uses the observable inflater.
            LAYOUT_INFLATER_SERVICE -> lazyLayoutInflater
            else -> super.getSystemService(name)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; the copy-on-write list lets a listener remove itself while
        // this loop runs.
        postDestroyListeners.forEach { it.onActivityPostDestroy(this) }
    }

    /**
     * 注册一个回调函数，在当前[MVVMActivity] [onDestroy]之后执行
     *
     * @see [onDestroy]
     */
    internal fun addPostDestroyListener(listener: ActivityPostDestroyListener) {
        postDestroyListeners.add(listener)
    }

    /**
     * 移除[onDestroy]之后执行的回调
     *
     * @see [addPostDestroyListener]
     */
    internal fun removePostDestroyListener(listener: ActivityPostDestroyListener) =
        postDestroyListeners.remove(listener)

    private val postDestroyListeners = CopyOnWriteArrayList<ActivityPostDestroyListener>()

    internal fun interface ActivityPostDestroyListener {

        /**
         * 回调方法，在[onDestroy]后执行
         */
        fun onActivityPostDestroy(activity: MVVMActivity)
    }

    /**
     * Called through the MVVMLifecycle callback for each view and view-model pair; it does nothing
     * unless overridden.
     */
    protected open fun initViewModel(view: View, viewModel: StatefulViewModel) {
    }
}
