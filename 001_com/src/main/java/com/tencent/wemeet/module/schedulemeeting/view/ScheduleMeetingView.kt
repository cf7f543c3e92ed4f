package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.define.ScheduleMeetingViewModelDefine
import com.tencent.wemeet.module.schedulemeeting.modules.ScheduleMeetingModuleConfig
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

/**
 * The meeting home's schedule button: a tap asks its view model to schedule a meeting.
 */
@WemeetModule(name = ScheduleMeetingModuleConfig.NAME)
class ScheduleMeetingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    private val oneSecond = 1000

    override val viewModelType: Int
        get() = ScheduleMeetingViewModelDefine.kViewModelScheduleMeeting

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnThrottleClickListener(oneSecond) {
            viewModel.handle(ScheduleMeetingViewModelDefine.ScheduleMeeting_kActionSchedule)
        }
    }
}
