package com.tencent.wemeet.sdk.appcommon.remote

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

// The steps the web process asks of the main-process view models (ViewModelServer), run in order on
// the main thread. A step for an id that is unknown or already destroyed does nothing.

/** A view model created for the web process, and the client it reports to. */
internal class ViewModelHolder(val viewModel: StatefulViewModel, val callback: ViewModelCallbackInterface?)

/** The navigator context the web process stored under [id], or an empty one. */
private fun navigatorContextOf(id: Int): Variant = NavigatorContexts.getNavigatorContext(id) ?: Variant.newMap().variant

internal class ViewModelCreateTask(
    private val callback: ViewModelCallbackInterface?,
    private val viewType: Int,
    private val id: Int,
) : () -> Unit {
    override fun invoke() {
        val binder = callback?.asBinder()
        if (binder == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "create view model $viewType without a client", null, "unknown_file", "unknown_method", 0)
            return
        }
        CreateViewModelBinderAction(viewType, id, callback).invoke(binder)
    }
}

internal class ViewModelHandleTask(
    private val viewModelId: Int,
    private val action: Int,
    private val params: Map<Any, Any>?,
) : () -> Unit {
    override fun invoke() {
        val holder = ViewModelServer.getViewModelHolder(viewModelId) ?: return
        // RemoteViewModel.handle sends the action's parameters as the plain map they are
        holder.viewModel.handle(action, Variant.ofAny(params))
    }
}

internal class ViewModelAttachTask(private val id: Int, private val navigatorContextId: Int) : () -> Unit {
    override fun invoke() {
        val holder = ViewModelServer.getViewModelHolder(id) ?: return
        if (!holder.viewModel.attached) {
            holder.viewModel.attached(navigatorContextOf(navigatorContextId))
        }
    }
}

internal class ViewModelNewIntentTask(private val id: Int, private val navigatorContextId: Int) : () -> Unit {
    override fun invoke() {
        val holder = ViewModelServer.getViewModelHolder(id) ?: return
        if (holder.viewModel.attached) {
            holder.viewModel.setUpdateRouterParams(navigatorContextOf(navigatorContextId))
        }
    }
}

internal class ViewModelResumeTask(private val id: Int) : () -> Unit {
    override fun invoke() {
        ViewModelServer.getViewModelHolder(id)?.viewModel?.resume()
    }
}

/** The page of the web process closed: its view model goes, and so does the context stored for it. */
internal class ViewModelDestroyTask(private val navigatorContextId: Int, private val id: Int) : () -> Unit {
    override fun invoke() {
        NavigatorContexts.removeNavigatorContext(navigatorContextId)
        destroyViewModel(id)
    }
}

/** The web process died: its view models that are still there go. */
internal class ViewModelDestroyIfNeededTask(private val id: Int) : () -> Unit {
    override fun invoke() {
        destroyViewModel(id)
    }
}

private fun destroyViewModel(id: Int) {
    val holder = ViewModelServer.viewModels.remove(id) ?: return
    val viewModel = holder.viewModel
    if (viewModel.attached) {
        viewModel.detached()
    }
    viewModel.destroy()
}
