package com.tencent.wemeet.sdk.appcommon.coroutines

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Work on the main thread that lasts as long as the view model: cancelled when it is destroyed. */
val StatefulViewModel.viewModelScope: CoroutineScope
    get() {
        internalScopeRef.get()?.let { return it as CoroutineScope }
        val scope = ViewModelCoroutineScopeImpl(this, SupervisorJob() + Dispatchers.Main.immediate)
        return if (internalScopeRef.compareAndSet(null, scope)) {
            scope.register()
            scope
        } else {
            internalScopeRef.get() as CoroutineScope
        }
    }

@OptIn(ExperimentalStdlibApi::class)
val MVVMView<*>.viewModelScope: CoroutineScope
    get() = viewModel.viewModelScope
