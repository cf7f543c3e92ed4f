/*
 * Relays pushes from view model 5 to one optional listener and forwards clicks back to it. Each
 * push to property 1083469 is logged, then passed as a copy to whatever UiDataUpdate was last set
 * through setOnUiDataUpdate. doClick sends action 222871, and the view installs no click listener
 * of its own.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "record")
class RecordMainButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata get() =
        ViewModelMetadata(5)

    /**
     * Holds a single listener that each set call replaces; it is null until one is set.
     */
    private var uiDataUpdate: UiDataUpdate? = null

    fun interface UiDataUpdate {
        fun uiDataUpdate(data: Variant.Map)
    }

    fun setOnUiDataUpdate(uiDataUpdate: UiDataUpdate) {
        this.uiDataUpdate = uiDataUpdate
    }

    @VMProperty(name = 1083469)
    @Suppress("unused")
    fun onUiDataUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUiDataUpdate:$data", null, "unknown_file", "unknown_method", 0)
        // If no listener is set, the push is dropped after being logged.
        uiDataUpdate?.uiDataUpdate(data.copy())
    }

    fun doClick() {
        // Callers must invoke this themselves, since no click listener triggers it.
        viewModel.handle(222871)
    }
}
