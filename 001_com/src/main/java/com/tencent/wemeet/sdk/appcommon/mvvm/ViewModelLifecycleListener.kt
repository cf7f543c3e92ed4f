/*
 * Callback added to ViewModelLifecycle to observe each lifecycle event with its view and view
 * model.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel

interface ViewModelLifecycleListener {

    fun onViewModelLifecycleEvent(event: ViewModelLifecycleEvent, view: View, viewModel: StatefulViewModel)
}
