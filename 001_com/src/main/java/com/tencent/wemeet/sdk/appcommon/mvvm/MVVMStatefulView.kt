package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * An MVVM view whose view model is named by [viewModelMetadata] (its type, and the module it
 * belongs to), and whose state arrives as [StatefulData] (state and data).
 */
interface MVVMStatefulView : MVVMView<StatefulViewModel> {
    val viewModelMetadata: ViewModelMetadata

    override val viewModelType: Int
        get() = viewModelMetadata.type

    override fun onStateChange(value: Variant.Map) {
        onStateChange(StatefulData(value))
    }

    fun onStateChange(value: StatefulData) {
    }
}
