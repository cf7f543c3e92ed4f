package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.define.ViewModelDefine
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView

/**
 * A bottom sheet's invisible statistics view: it binds the dialog-statistics view model, through which
 * StatBottomSheetFragment reports how the sheet was dismissed.
 */
@WemeetModule(name = "app")
class DialogStatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = ViewModelDefine.kViewModelMeetingDialogStat

    init {
        visibility = GONE
    }
}
