/*
 * Keeps a registry mapping each MVVM view to the StatefulViewModel created for it, and moves those
 * view models through create, attach, visibility, detach and destroy. At each step it notifies the
 * view and every registered listener. createViewModel must run first for a view. The per-view
 * methods look the view up in the registry and throw IllegalArgumentException if it is absent. The
 * bulk methods walk the registry in creation order and reuse the same private detach and destroy
 * steps.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import androidx.annotation.MainThread
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.StatefulViewAnnotationProcessor
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.createViewModelOf
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.getModuleRuntime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 实现View和ViewModel的绑定/创建/销毁/Attach/Detach的管理。
 *
 * 除了遍历和注册相关的方法，以下定义的方法无需application/sdk调用，由app内部实现进行管理
 */
class ViewModelLifecycle(private val viewModelInitializer: ((view: View, viewModel: StatefulViewModel) -> Unit)?) {

    /**
     * Insertion order is kept, so bulk loops visit view models in creation order. Entries leave
     * only through destroyViewModel or the clear in detachAndDestroyAllViewModels.
     */
    private val mvvmViews = LinkedHashMap<MVVMView<*>, StatefulViewModel>()

    /**
     * Copy-on-write lets a listener add or remove listeners during dispatch; the running loop
     * keeps iterating its earlier snapshot.
     */
    private val listeners = CopyOnWriteArrayList<ViewModelLifecycleListener>()

    /**
     * The lookup gives null for a view never created or already destroyed.
     */
    @Suppress("UNCHECKED_CAST")
    @MainThread
    fun <T : MVVMView<VM>, VM> getViewModel(view: T): VM = mvvmViews[view] as VM

    //region create/destroy

    /**
     * 创建ViewModel
     */
    @MainThread
    internal fun createViewModel(view: View) {
        val mvvmView = view as MVVMView<StatefulViewModel>
        // Creating twice for one view is rejected before any module runtime or view model is
        // built.
        if (mvvmViews.containsKey(mvvmView)) {
            throw IllegalStateException("a view model already attached to view: $view")
        }

        val moduleRuntime = mvvmView.getModuleRuntime()

        val viewModel: StatefulViewModel = createViewModelOf(mvvmView, moduleRuntime)
        // Registered before any callback runs, so the initializer and listeners can already reach
        // it through getViewModel.
        mvvmViews[mvvmView] = viewModel

        // The order is PRE_CREATE, initializer, handler binding, annotation processing, CREATED,
        // created(), then onViewModelCreated. Handlers are bound before created(), so changes
        // raised from created() already reach the view.
        dispatchViewModelLifecycleEvent(ViewModelLifecycleEvent.PRE_CREATE(moduleRuntime), view, viewModel)
        viewModelInitializer?.invoke(view, viewModel)
        // Only the new map is forwarded; the old value is ignored.
        viewModel.bindStateful(object : StatefulViewModel.MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                (view as MVVMView<StatefulViewModel>).onStateChange(newValue)
            }
        })

        viewModel.bindStateless(object : StatefulViewModel.MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                (view as MVVMView<StatefulViewModel>).onStatelessInit(newValue)
            }
        })
        StatefulViewAnnotationProcessor.process(view, viewModel)
        dispatchViewModelLifecycleEvent(ViewModelLifecycleEvent.CREATED(moduleRuntime), view, viewModel)

        //viewModel回调created
        viewModel.created(mvvmView.mvvmContext.viewCreatedContext.variant)

        //MVVMView回调onViewModelCreated
        mvvmView.onViewModelCreated(viewModel)
    }

    /**
     * 将ViewModel绑定到View
     */
    @MainThread
    internal fun attachViewModel(view: View, reason: String) {
        withViewAndViewModel(view) { mvvmView, viewModel ->
            try {
                // The attach argument is the navigator context map plus view_params and
                // view_context entries, which overwrite any same-named keys.
                viewModel.attached(mvvmView.mvvmContext.navigatorContext.asMap().apply {
                    set("view_params", mvvmView.viewParams)
                    set("view_context", GlobalViewRefTable.getRef(view))
                }.variant)
            } catch (e: StatefulViewModel.IllegalAttachStateException) {
                throw StatefulViewModel.IllegalAttachStateException("Call attach on a attached view model: view = ${view.javaClass}, view model type = ${viewModel.viewModelType}")
            }

            //回调MVVMView
            dispatchViewModelLifecycleEvent(ViewModelLifecycleEvent.ATTACHED(reason), view, viewModel)
            mvvmView.onViewModelAttached(viewModel)
        }
    }

    /**
     * 解除ViewModel和View的绑定
     */
    @MainThread
    internal fun detachViewModel(view: View, reason: String) {
        // Looks the view up, then shares the private overload with the bulk methods.
        withViewAndViewModel(view) { mvvmView, viewModel ->
            detachViewModel(mvvmView, viewModel, reason)
        }
    }

    /**
     * 销毁ViewModel
     */
    @MainThread
    internal fun destroyViewModel(view: View, reason: String) {
        withViewAndViewModel(view) { mvvmView, viewModel ->
            destroyViewModel(mvvmView, viewModel, reason)
        }
    }

    /**
     * The model is detached first, then the DETACHED event is sent, then the view is told. A
     * second detach surfaces as IllegalAttachStateException with view details.
     */
    private fun detachViewModel(mvvmView: MVVMView<StatefulViewModel>, viewModel: StatefulViewModel, reason: String) {
        try {
            //viewModel回调detached
            viewModel.detached()
        } catch (e: StatefulViewModel.IllegalAttachStateException) {
            throw StatefulViewModel.IllegalAttachStateException("Call detach on a detached view model: " +
                    "view = $mvvmView, view model = $viewModel")
        }

        //回调MVVMView
        dispatchViewModelLifecycleEvent(ViewModelLifecycleEvent.DETACHED(reason), mvvmView as View, viewModel)
        mvvmView.onViewModelDetached()
    }

    /**
     * Does not detach first. removeFromMap is false only while iterating the map, where removing
     * would break the loop; the caller clears the map afterwards.
     */
    private fun destroyViewModel(mvvmView: MVVMView<StatefulViewModel>, viewModel: StatefulViewModel, reason: String, removeFromMap: Boolean = true) {
        viewModel.destroy()

        if (removeFromMap) {
            mvvmViews.remove(mvvmView)
        }
        // Sent after removal, so a listener calling getViewModel for this view gets null and must
        // use the passed viewModel.
        dispatchViewModelLifecycleEvent(ViewModelLifecycleEvent.DESTROYED(reason), mvvmView as View, viewModel)
    }

    //endregion

    //region loop

    internal fun forEachViewAndViewModel(action: (View, StatefulViewModel) -> Unit) {
        for ((view, viewModel) in mvvmViews) {
            action(view as View, viewModel)
        }
    }

    private fun forEachAttachedViewAndViewModel(action: (View, StatefulViewModel) -> Unit) {
        for ((view, viewModel) in mvvmViews) {
            // Skips view models that are not currently attached.
            if (viewModel.attached) {
                action(view as View, viewModel)
            }
        }
    }

    //endregion

    @MainThread
    internal fun setVisible(view: View, visible: Boolean) {
        withViewAndViewModel(view) { mvvmView, viewModel ->
            viewModel.visible = visible

            //回调onViewModelVisibilityChanged
            mvvmView.onViewModelVisibilityChanged(visible)
        }
    }

    //region listener

    @MainThread
    internal fun addLifecycleListener(listener: ViewModelLifecycleListener) {
        listeners.add(listener)
    }

    @MainThread
    internal fun removeLifecycleListener(listener: ViewModelLifecycleListener) {
        listeners.remove(listener)
    }

    //endregion

    @MainThread
    internal fun detachAndDestroyAllViewModels(reason: String) {
        // Detaches only attached models but destroys every one. With three views and one attached,
        // this sends one DETACHED and three DESTROYED events.
        forEachViewAndViewModel { view, viewModel ->
            val mvvmView = view as MVVMView<StatefulViewModel>

            if (viewModel.attached) {
                detachViewModel(mvvmView, viewModel, reason)
            }

            destroyViewModel(mvvmView, viewModel, reason, false)
        }
        mvvmViews.clear()
    }

    @MainThread
    internal fun detachAllViewModels(reason: String) {
        forEachViewAndViewModel { view, viewModel ->
            val mvvmView = view as MVVMView<StatefulViewModel>
            if (viewModel.attached) {
                detachViewModel(mvvmView, viewModel, reason)
            }
        }
    }

    @MainThread
    internal fun attachAllViewModels(reason: String) {
        forEachViewAndViewModel { view, viewModel ->
            if (!viewModel.attached) {
                // The attached check avoids the IllegalAttachStateException that attaching twice
                // would raise; attachViewModel repeats the registry lookup.
                attachViewModel(view, reason)
            }
        }
    }

    internal fun dispatchViewModelLifecycleEvent(
        event: ViewModelLifecycleEvent,
        view: View,
        viewModel: StatefulViewModel
    ) {
        // Every event is logged before listeners run, in the order they were added.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${event.name}: reason = ${event.reason}, vm = $viewModel, view = $view", null, "unknown_file", "unknown_method", 0)
        for (listener in listeners) {
            listener.onViewModelLifecycleEvent(event, view, viewModel)
        }
    }

    @MainThread
    private fun <R> withViewAndViewModel(view: View, func: (MVVMView<StatefulViewModel>, StatefulViewModel) -> R): R {
        val mvvmView = view as MVVMView<StatefulViewModel>
        // Fails for views never created or already destroyed, so the per-view calls need a prior
        // createViewModel.
        val viewModel =
            mvvmViews[mvvmView] ?: throw IllegalArgumentException("No view model attached to view: $view")
        return func(view, viewModel)
    }

    internal fun updateRouterParams() {
        // Iterates over a copied entry list, so changes to the registry during
        // setUpdateRouterParams cannot disturb the loop.
        for ((view, viewModel) in ArrayList(mvvmViews.entries)) {
            if (viewModel.attached) {
                viewModel.setUpdateRouterParams(view.mvvmContext.navigatorContext)
            }
        }
    }
}
