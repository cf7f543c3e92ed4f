/*
 * Turns the whole layout into a throttled click target that sends action 1100, with no payload, to
 * a view model of type 1.
 */
package com.tencent.wemeet.module.quickmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

/**
 * Quick meeting entry view that forwards throttled clicks to its view model.
 */
@WemeetModule(name = "quick_meeting")
class QuickMeetingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    private val oneSecond = 1000

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Set in onFinishInflate, so a view built in code without inflation gets no click handler.
        setOnThrottleClickListener(oneSecond) {
            getViewModel().handle(1100)
        }
    }

    override val viewModelType: Int get() {
        return 1
    }
}
