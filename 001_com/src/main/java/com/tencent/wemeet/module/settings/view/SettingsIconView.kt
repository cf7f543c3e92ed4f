/*
 * An icon area in settings whose whole layout acts as one button. Each click the throttled
 * listener lets through sends action 1000 to the view model of metadata 1.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

@WemeetModule(name = "settings")
class SettingsIconView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    private val clickInterval by lazy { 1000 }

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata(1)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // clickInterval (1000) is passed as the throttle interval for the listener on the whole
        // layout.
        setOnThrottleClickListener(clickInterval) {
           viewModel.handle(1000)
        }
    }

}
