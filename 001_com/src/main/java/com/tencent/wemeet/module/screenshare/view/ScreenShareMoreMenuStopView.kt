/*
 * Makes a button that, after inflation, sends a fixed command to its stateful view model on click,
 * with clicks throttled so rapid taps do not send it repeatedly.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "screen_share")
class ScreenShareMoreMenuStopView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0,
) : AppCompatButton(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Throttle interval handed to the click listener below.
     */
    private val oneSecond = 1000

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(4)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The listener is installed after inflation, and each click that passes the throttle calls
        // handle with the same command id.
        setOnThrottleClickListener(oneSecond) {
            getViewModel().handle(1006)
        }
    }
}
