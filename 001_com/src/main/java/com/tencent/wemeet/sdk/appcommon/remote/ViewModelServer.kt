/*
 * Serves view models to another process over binder. Each incoming call is wrapped in a task and
 * posted through AppGlobals.runOnMainThread, so the binder thread only enqueues work.
 * createViewModel picks ids from an atomic counter before its task runs. viewModels maps each id
 * to a holder of the view model and its optional remote callback. Property changes travel back
 * through ViewModelPropHandlerProxy to that callback.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import com.tencent.wemeet.ktextensions.runSafely
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

internal object ViewModelServer: ViewModelInterface.Stub () {
  /**
   * Keeps prop and viewModelId so each change reaches that id's callback. The holder is fetched
   * per change, so changes are dropped once the id leaves viewModels.
   */
  private class ViewModelPropHandlerProxy(val prop: Int, private val viewModelId: Int): StatefulViewModel.PropChangedHandler {
    override fun handlePropChanged(newValue: Variant, oldValue: Variant) {
      getViewModelHolder(viewModelId)?.let { holder ->
        holder.callback?.let { callback ->
          callback.asBinder().runSafely {
            callback.onPropChanged(prop, newValue.toRemoteMap())
          }
        }
      }
    }
  }

  /**
   * ConcurrentHashMap lets holders be read and written from different threads without extra
   * locking.
   */
  internal val viewModels = ConcurrentHashMap<Int, ViewModelHolder>()
  private val viewModelIdCounter = AtomicInteger()

  override fun handle(viewModelId: Int, action: Int, params: Map<Any, Any>?) {
    AppGlobals.runOnMainThread(ViewModelHandleTask(viewModelId, action, params))
  }

  override fun attach(id: Int, navigatorContextId: Int) {
    AppGlobals.runOnMainThread(ViewModelAttachTask(id, navigatorContextId))
  }

  override fun onNewIntent(id: Int, navigatorContextId: Int) {
    AppGlobals.runOnMainThread(ViewModelNewIntentTask(id, navigatorContextId))
  }

  override fun bindProp(id: Int, prop: Int) {
    // An unknown id ends the task silently. Otherwise every later change of prop is forwarded to
    // the remote callback.
    AppGlobals.runOnMainThread {
      LoggerHolder.log(7, LogTag.DEFAULT.name, "bindProp: id = ${id}, prop = ${prop}", null, "unknown_file", "unknown_method", 0)
      (getViewModelHolder(id) ?: return@runOnMainThread).viewModel.bindProp(prop, ViewModelPropHandlerProxy(prop, id))
    }
  }

  override fun createViewModel(viewType: Int, callback: ViewModelCallbackInterface?) {
    // The counter starts at 0, so the first id is 1, and concurrent binder calls still get
    // distinct ids.
    val id = viewModelIdCounter.incrementAndGet()
    LoggerHolder.log(6, LogTag.DEFAULT.name, "viewType = ${viewType}, id = ${id}", null, "unknown_file", "unknown_method", 0)
    LoggerHolder.log(6, LogTag.DEFAULT.name, "is app_common ready? = ${AppGlobals.application}", null, "unknown_file", "unknown_method", 0)
    AppGlobals.runOnMainThread(ViewModelCreateTask(callback, viewType, id))
  }

  override fun destroy(id: Int, navigatorContextId: Int) {
    AppGlobals.runOnMainThread(ViewModelDestroyTask(navigatorContextId, id))
  }

  override fun resume(id: Int) {
    AppGlobals.runOnMainThread(ViewModelResumeTask(id))
  }

  internal fun destroyIfNeeded(viewModelId: Int) {
    AppGlobals.runOnMainThread(ViewModelDestroyIfNeededTask(viewModelId))
  }

  internal fun getViewModelHolder(viewModelId: Int): ViewModelHolder? {
    // Yields null for any id not present in viewModels.
    return viewModels[viewModelId] ?: return null
  }

}
