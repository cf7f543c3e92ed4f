/*
 * Handles a binder once it arrives. It ties the binder's death to cleanup of one view model id,
 * creates the view model for viewType, records it with the optional callback, sends its toast
 * requests to that callback, and only then tells the callback the id is ready.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.app.Dialog
import android.os.IBinder
import com.tencent.wemeet.ktextensions.runSafely
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class CreateViewModelBinderAction(
    private val viewType: Int,
    private val id: Int,
    private val callback: ViewModelCallbackInterface?
) : (IBinder) -> Unit {
    override fun invoke(binder: IBinder) {
        // If the remote process dies, the id is handed to ViewModelServer.destroyIfNeeded.
        binder.linkToDeath({ onRemoteDeath(id) }, 0)
        val model = StatefulViewModel.create(ModuleRuntime.app, viewType)
        // The holder is stored before onViewModelCreated, so lookups by id work from that call on.
        ViewModelServer.viewModels[id] = ViewModelHolder(model, callback)

        LoggerHolder.log(7, LogTag.DEFAULT.name, "create: viewType = ${viewType}, id = ${id},------>Thread:${Thread.currentThread()}", null, "unknown_file", "unknown_method", 0)

        // forward toast requests of the view model to the remote callback
        model.bindToastUI(object : StatefulViewModel.UIAlertHandler() {
            override fun onBuild(param: Variant.Map, callbackId: Long): Dialog? {
                // The holder is looked up at toast time rather than captured, so once the id is
                // gone from viewModels the toast is dropped.
                ViewModelServer.getViewModelHolder(id)?.let { holder ->
                    holder.callback?.let { callback ->
                        callback.asBinder().runSafely {
                            callback.showToast(param.variant.toRemoteMap())
                        }
                    }
                }
                // No Dialog is built in this process; the request only goes to the callback.
                return null
            }
        })
        callback?.onViewModelCreated(id)
    }

    private fun onRemoteDeath(i: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "remote death: $i", null, "unknown_file", "unknown_method", 0)
        ViewModelServer.destroyIfNeeded(i)
    }
}
