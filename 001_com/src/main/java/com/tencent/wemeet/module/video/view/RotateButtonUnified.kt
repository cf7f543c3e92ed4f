/*
 * Shows or hides a rotate button from a Boolean the bound view model pushes, and reports the
 * current video layout back to that view model as an integer code. onVideoItemScrolled forwards a
 * code only when it differs from the last one sent.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.view.setVisible
import kotlinx.coroutines.launch

@WemeetModule(name = "video")
class RotateButtonUnified @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : RotateButtonBase(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    /**
     * Last layout code sent; it starts at 0, which no layout maps to, so the first call always
     * sends.
     */
    private var currentType: Int = 0

    @VMProperty(name = 676864)
    fun onButtonInfoChanged(param: Boolean) {
        setVisible(param)
    }

    internal fun onVideoItemScrolled(type: VideoViewType) {
        // BigSmall maps to 1, SecondBigSmall to 2 and every other type to 3, so two different
        // other types in a row send nothing the second time.
        val newType = when (type) {
            VideoViewType.BigSmall -> 1
            VideoViewType.SecondBigSmall -> 2
            else -> 3
        }
        if (newType != currentType) {
            currentType = newType
            viewModelScope.launch {
                getViewModel().handle(157636, Variant.ofInt(newType))
            }
        }
    }

    override val viewModelType get() = 7
}
