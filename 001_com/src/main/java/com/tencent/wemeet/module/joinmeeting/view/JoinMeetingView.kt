/*
 * Makes the whole join-meeting entry view one clickable target. After inflation it installs a
 * throttled click listener that sends event 1000 to its view model. That view model is the one the
 * MVVM layer selects through viewModelType 1.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.joinmeeting.modules.JoinMeetingModuleConfig
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

@WemeetModule(name = JoinMeetingModuleConfig.NAME)
class JoinMeetingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel> {
    /**
     * Interval in milliseconds handed to setOnThrottleClickListener.
     */
    private val oneSecond = 1000

    override val viewModelType: Int
        get() = 1

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnThrottleClickListener(oneSecond) {
            viewModel.handle(1000)
        }
    }
}
