/*
 * Coroutine scope tied to a StatefulViewModel. Its context is cancelled at construction if the
 * model is already destroyed, or later in onDestroy, which also removes the listener.
 */
package com.tencent.wemeet.sdk.appcommon.coroutines

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class ViewModelCoroutineScopeImpl(
    private val viewModel: StatefulViewModel,
    override val coroutineContext: CoroutineContext
) : CoroutineScope, StatefulViewModel.LifecycleCallback {

    init {
        if (viewModel.destroyed) {
            coroutineContext.cancel()
        }
    }

    override fun onCreated(vm: StatefulViewModel) {
        super.onCreated(vm)
    }

    fun register() {
        // Launched inside this scope on the main dispatcher, so a scope already cancelled in init
        // never registers, and registration happens on the main thread.
        launch(Dispatchers.Main.immediate) {
            viewModel.addLifecycleListener(this@ViewModelCoroutineScopeImpl)
        }
    }

    override fun onAttached(vm: StatefulViewModel) {
    }

    override fun onDetached(vm: StatefulViewModel) {
    }

    override fun onDestroy(vm: StatefulViewModel) {
        coroutineContext.cancel()
        vm.removeLifecycleListener(this)
    }
}
